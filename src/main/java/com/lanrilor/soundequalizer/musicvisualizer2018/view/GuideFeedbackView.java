/*
 * A RelativeLayout card that inflates layout_guide_feedback into itself and binds its icon and
 * send-email text with ButterKnife. It loads a drawable into the icon through Glide, and a click
 * on tv_send_email hands the view's context to AppActions.sendFeedback. All four constructors run
 * the same setup, so the card looks the same whether it is built in code or from XML.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;

public class GuideFeedbackView extends RelativeLayout {

    @BindView(R.id.iv_guide_icon)
    AppCompatImageView ivGuideIcon;
    @BindView(R.id.tv_send_email)
    TextView tvSendEmail;

    public GuideFeedbackView(Context context) {
        super(context);
        initLayout();
    }

    public GuideFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GuideFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideFeedbackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    /**
     * Order matters: inflate adds the children, bind then finds them, and only after that is
     * ivGuideIcon non-null for Glide.
     */
    private void initLayout() {
        inflate(getContext(), R.layout.layout_guide_feedback, this);
        ButterKnife.bind(this);
        Glide.with(getContext()).load(R.drawable.bg_guide_feedsback_logo).into(ivGuideIcon);
    }

    /**
     * The generated binding attaches this handler to tv_send_email.
     */
    @OnClick(R.id.tv_send_email)
    void onSendEmailClicked() {
        // The context passed on is the one the card was constructed with.
        AppActions.sendFeedback(getContext());
    }
}
