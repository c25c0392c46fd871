/*
 * A LinearLayout that inflates layout_guide_keepapp into itself, binds ivWarning, and queues a
 * one-off tada animation on that icon. Every constructor funnels into the same initLayout, so a
 * new animation is scheduled each time an instance is built.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideKeepAppView extends LinearLayout {

    @BindView(R.id.iv_warning)
    AppCompatImageView ivWarning;

    public GuideKeepAppView(Context context) {
        super(context);
        initLayout();
    }

    public GuideKeepAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GuideKeepAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideKeepAppView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.layout_guide_keepapp, this);
        ButterKnife.bind(this);
        // Starts 3000 ms after construction and runs for 1000 ms, so the shake ends about 4 s
        // after the view is created. ivWarning must already be bound at this point.
        ViewAnimator.animate(ivWarning)
                .tada()
                .duration(1000L)
                .startDelay(3000L)
                .start();
    }
}
