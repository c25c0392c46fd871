/*
 * A RelativeLayout card whose activate action stores two flags, pref_smartlock_confirmed and
 * pref_smartlock_enabled, in Hawk. On construction it inflates layout_guide_smartplayer, binds its
 * views, and stays visible unless both flags are true. A tap on tv_activate writes both flags as
 * true and fades the card out. Later instances then start hidden, as long as neither flag is
 * changed elsewhere.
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
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideSmartPlayerView extends RelativeLayout {

    @BindView(R.id.iv_background)
    RoundedImageView ivBackground;
    @BindView(R.id.tv_activate)
    TextView tvActivate;

    public GuideSmartPlayerView(Context context) {
        super(context);
        initLayout();
    }

    public GuideSmartPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GuideSmartPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideSmartPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.layout_guide_smartplayer, this);
        ButterKnife.bind(this);
        // Hawk returns the default false for an absent key, so with no stored values the card
        // shows.
        Boolean isConfirmed = Hawk.get("pref_smartlock_confirmed", false);
        Boolean isEnabled = Hawk.get("pref_smartlock_enabled", false);
        // Both flags must be true for the card to hide. Example: confirmed true and enabled false
        // still shows it.
        if (isConfirmed && isEnabled)
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_activate)
    void onActivateClicked() {
        // Both keys are written so the check in initLayout passes the next time a card is built.
        Hawk.put("pref_smartlock_confirmed", true);
        Hawk.put("pref_smartlock_enabled", true);
        ViewAnimator.animate(this)
                .alpha(1f, 0f)
                .duration(500L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        setVisibility(View.GONE);
                    }
                })
                .start();
    }
}
