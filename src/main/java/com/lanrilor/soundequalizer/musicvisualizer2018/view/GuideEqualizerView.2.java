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

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

/**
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
     */
    private void init() {
        inflate(getContext(), R.layout.layout_guide_equalizer, this);
        ButterKnife.bind(this);
    }

    @OnClick
    void onAdjustClicked() {
    }
}
