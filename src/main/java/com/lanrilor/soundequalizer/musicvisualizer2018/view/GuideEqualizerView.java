package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.GuideEqualizerClickedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Guide panel with a rounded background image and an adjust button.
 * Guide card built from layout_guide_equalizer. Every constructor ends in init(), so the views are
 * bound however the view is created.
 */
public class GuideEqualizerView extends RelativeLayout {
    @BindView(R.id.iv_background)
    RoundedImageView ivBackground;
    @BindView(R.id.tv_adjust)
    TextView tvAdjust;

    public GuideEqualizerView(Context context) {
        super(context);
        init();
    }

    public GuideEqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideEqualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideEqualizerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflation must come before binding, because ButterKnife finds iv_background and tv_adjust
     * among the children this call attaches.
     * Inflate and bind must precede the Glide load, because ivBackground is null until binding
     * sets it.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_guide_equalizer, this);
        ButterKnife.bind(this);
        Glide.with(getContext()).load(R.drawable.bg_guide_equalizer).into(ivBackground);
    }

    /**
     * A new GuideEqualizerClickedEvent is built on every click. This view keeps no reference to whatever
     * handles it.
     */
    @OnClick(R.id.tv_adjust)
    void onAdjustClicked() {
        EventBus.getDefault().post(new GuideEqualizerClickedEvent());
    }
}
