/*
 * A RelativeLayout rating card that either hides itself or inflates layout_guide_rating, depending
 * on the stored pref_rating_guide_clicked flag. A tap on tv_rate_5stars sets that flag in Hawk and
 * calls AppActions.rateApp. The next instance built then finds the flag true, hides once, and
 * clears it again. That flag is the only state shared between instances.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;

public class GuideRatingView extends RelativeLayout {

    @BindView(R.id.iv_background)
    RoundedImageView ivBackground;
    @BindView(R.id.tv_rate_5stars)
    TextView tvRate5stars;

    public GuideRatingView(Context context) {
        super(context);
        initLayout();
    }

    public GuideRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GuideRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideRatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        // After a rating click the guide stays hidden once, then the flag is reset
        if (Hawk.contains("pref_rating_guide_clicked") && Hawk.get("pref_rating_guide_clicked", false)) {
            Hawk.put("pref_rating_guide_clicked", false);
            // In this branch nothing is inflated or bound, so ivBackground and tvRate5stars stay
            // null and the view has no children.
            setVisibility(View.GONE);
        } else {
            inflate(getContext(), R.layout.layout_guide_rating, this);
            ButterKnife.bind(this);
            Glide.with(getContext()).load(R.drawable.bg_rate).into(ivBackground);
        }
    }

    @OnClick(R.id.tv_rate_5stars)
    void onRatingClicked() {
        // The flag is set before rateApp is called. Example: tap now, and the next card built
        // hides; the card built after that shows again.
        Hawk.put("pref_rating_guide_clicked", true);
        AppActions.rateApp(getContext());
    }
}
