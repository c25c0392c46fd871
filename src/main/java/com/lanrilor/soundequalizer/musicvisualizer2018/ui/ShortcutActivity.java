/*
 * Plays a boost animation on launch, then raises the volume of five audio channels through
 * VolumeUtils and shows the outcome in a result panel. onCreate binds the views, starts the
 * animations and loads a native ad into the bound ad layout. The end callback of the rotation
 * chain calls showBoostResult. The close icon or the result panel then runs closeBoostResult,
 * which finishes the screen when its fade ends. runningAnimations keeps the looping and chained
 * animators so onDestroy can cancel them, while the one-shot entrance animators are not kept.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ShortcutActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate from the matching ids in activity_shortcut and null
     * until then, so nothing that touches these views may run before binding.
     */
    @BindView(R.id.iv_boost_normal_outside) AppCompatImageView ivBoostNormalOutside;
    @BindView(R.id.iv_boost_normal_inside) AppCompatImageView ivBoostNormalInside;
    @BindView(R.id.iv_boost_volume_icon) AppCompatImageView ivBoostVolumeIcon;
    @BindView(R.id.layout_boost_normal) RelativeLayout layoutBoostNormal;
    @BindView(R.id.layout_boosting_text) RelativeLayout layoutBoostingText;
    @BindView(R.id.iv_close) AppCompatImageView ivClose;
    @BindView(R.id.tv_boosted_message) TextView tvBoostedMessage;
    @BindView(R.id.layout_boost_boosted) RelativeLayout layoutBoostBoosted;

    /**
     * Native ad view; setupAd gives it a position string and a layout before it loads.
     */
    @BindView(R.id.ad_native_fb) NativeAdLayout adNativeFB;

    // The two endless loops and the boost chain, stopped in onDestroy: a closed screen stops
    // animating, and a destroyed one (e.g. on rotation) does not boost before the new one does.
    private final List<ViewAnimator> runningAnimations = new ArrayList<>();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        ButterKnife.bind(this);

        initAnimations();
        setupAd();
    }

    /**
     * All animators start together and their delays set the timeline. The entrance pop (0.5 to 1.2
     * to 1.0 scale) runs for 500 ms, and the pulse follows from 500 ms. The outer ring spins from
     * the start, the inner ring from 200 ms, and the boosting text enters at 1000 ms.
     */
    private void initAnimations() {
        ViewAnimator.animate(layoutBoostNormal)
                .alpha(0.0f, 1.0f)
                .scale(0.5f, 1.2f, 1.0f)
                .duration(500L)
                .start();

        // Delayed 500 ms so the endless pulse only begins once the entrance scale has settled at
        // 1.0 on the same view.
        runningAnimations.add(ViewAnimator.animate(layoutBoostNormal)
                .scale(1.0f, 1.1f, 1.0f)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.RESTART)
                .startDelay(500L)
                .start());

        // A linear interpolator with RESTART keeps each 1.5 s turn at constant speed, and -360
        // lands on the same angle as 0, so the restart shows no jump.
        runningAnimations.add(ViewAnimator.animate(ivBoostNormalOutside)
                .rotation(0.0f, -360.0f)
                .duration(1500L)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.RESTART)
                .interpolator(new LinearInterpolator())
                .start());

        // This chain's end callback is the only caller of showBoostResult, so volumes change only
        // after this sequence has run to its end, or when onDestroy cancels it in its last step.
        runningAnimations.add(ViewAnimator.animate(ivBoostNormalInside)
                .rotation(0.0f, 6000.0f)
                .duration(5000L)
                .startDelay(200L)
                .thenAnimate(layoutBoostNormal, layoutBoostingText)
                .alpha(1.0f, 0.0f)
                .scale(1.0f, 1.2f, 0.0f)
                .duration(500L)
                .onStop(new AnimationListener.Stop() {
                    // Runs after the 500 ms fade of both layouts, which follows the inner ring's
                    // 6000-degree spin (about 16.7 turns in 5 s after a 200 ms delay), so about
                    // 5.7 s after start.
                    @Override public void onStop() {
                        showBoostResult();
                    }
                })
                .start());

        // Starts at 1000 ms, while the inner ring still spins: the text fades in and slides from
        // 120 px right, overshoots to -12 and settles at 0; it is not kept for cancellation.
        ViewAnimator.animate(layoutBoostingText)
                .alpha(0.0f, 1.0f)
                .translationX(120.0f, -12.0f, 0.0f)
                .duration(500L)
                .startDelay(1000L)
                .start();
    }

    /**
     * The position string and layout resource are set on the same call chain before loadAd runs.
     */
    private void setupAd() {
        adNativeFB.setAdUnitId("n_shortcut")
                .setLayoutRes(R.layout.layout_ad_shortcut)
                .loadAd();
    }

    /**
     * Builds descriptors for the five channels. If VolumeUtils reports every one at max, volumes
     * are left alone and the already-boosted text is shown; otherwise they are boosted and the
     * returned percentage is shown.
     */
    private void showBoostResult() {
        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(new Channel(Channel.ChannelType.TYPE_RINGTONE));
        channels.add(new Channel(Channel.ChannelType.TYPE_MEDIA));
        channels.add(new Channel(Channel.ChannelType.TYPE_NOTIFICATION));
        channels.add(new Channel(Channel.ChannelType.TYPE_SYSTEM));
        channels.add(new Channel(Channel.ChannelType.TYPE_ALARM));

        if (VolumeUtils.isAllChannelsMax(this, channels)) {
            tvBoostedMessage.setText(R.string.msg_has_been_boosted);
        } else {
            float boostPercent = VolumeUtils.boostVolumes(this, channels);
            String msg = getString(R.string.volume_boosted_by);
            // The message string is followed directly by the value to one decimal and a percent
            // sign, e.g. 12.345 gives "12.3%" after it; the decimal separator follows the default
            // locale.
            tvBoostedMessage.setText(String.format("%s%.1f%%", msg, boostPercent));
        }

        // Made visible first because the animator only changes scale and alpha, growing the panel
        // from half size and zero alpha.
        layoutBoostBoosted.setVisibility(View.VISIBLE);
        ViewAnimator.animate(layoutBoostBoosted)
                .scale(0.5f, 1.0f)
                .alpha(0.0f, 1.0f)
                .duration(500L)
                .start();
    }

    /**
     * Shrinks and fades the panel over 200 ms. finish waits for the stop callback, and the zero
     * arguments suppress the window transition after that fade.
     */
    private void closeBoostResult() {
        ViewAnimator.animate(layoutBoostBoosted)
                .scale(1.0f, 0.5f)
                .alpha(1.0f, 0.0f)
                .duration(200L)
                .onStop(new AnimationListener.Stop() {
                    @Override public void onStop() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                })
                .start();
    }

    /**
     * Starts SplashActivity with a navigation extra while the close fade is still running;
     * SplashActivity copies this Intent, extras included, into the one it sends to MainActivity.
     */
    @OnClick(R.id.layout_boosted_result) void onResultClicked() {
        closeBoostResult();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("EXTRA_NAVIGATE_TO", "SCREEN_MAIN");
        startActivity(intent);
    }

    /**
     * Only closes the panel and the screen; no other screen is started.
     */
    @OnClick(R.id.iv_close) void onCloseClicked() {
        closeBoostResult();
    }

    /**
     * Cancelling the boost chain in its last step still runs its stop callback, showBoostResult;
     * once the chain has ended, cancelling does nothing.
     */
    @Override protected void onDestroy() {
        for (ViewAnimator animation : runningAnimations) animation.cancel();
        super.onDestroy();
    }

    // Back press is ignored on this screen.
    @Override public void onBackPressed() {
    }

    /**
     * Wraps the base context with Calligraphy so inflated text views get its configured fonts.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
