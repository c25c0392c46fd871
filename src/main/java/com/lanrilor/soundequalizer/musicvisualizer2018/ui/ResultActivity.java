/*
 * Shows the outcome of a boost. The intent extras pick a message, the page plays an entrance
 * animation once its first layout is done, and three ad views are loaded. While started it listens
 * on the default EventBus for three guide events, each of which closes this screen and opens
 * MainActivity on a named screen.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.GuideEqualizerClickedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.GuideProfileClickedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.GuideVisualizerClickedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdCollapseLayout;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdCrossView;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdDecorLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ResultActivity extends AppCompatActivity {

    @BindView(R.id.view_background)
    View viewBackground;

    @BindView(R.id.iv_boosted_tick)
    AppCompatImageView ivBoostedTick;

    @BindView(R.id.tv_boosted_percent)
    TextView tvBoostedPercent;

    @BindView(R.id.layout_boosted_text)
    LinearLayout layoutBoostedText;

    @BindView(R.id.layout_boosted_container)
    RelativeLayout layoutBoostedContainer;

    @BindView(R.id.iv_toolbar_back)
    AppCompatImageView ivToolbarIcon;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.toolbar_container)
    RelativeLayout toolbarContainer;

    @BindView(R.id.layout_boosted_more_container)
    LinearLayout layoutBoostedMoreContainer;

    @BindView(R.id.tv_boosted_message)
    TextView tvBoostedMessage;

    @BindView(R.id.ad_cross_view)
    NativeAdCrossView nativeAdCrossView;

    @BindView(R.id.ad_native_fb_1)
    NativeAdDecorLayout adNativeFb1;

    @BindView(R.id.ad_native_fb_2)
    NativeAdCollapseLayout adNativeFb2;

    @BindView(R.id.anim_arrow_up)
    LottieAnimationView animArrowUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);

        populateContent();
        setupAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events reach this activity only while it is started
        // and it is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void populateContent() {
        boolean hasBoosted = getIntent().getBooleanExtra("EXTRAS_HAS_BOOSTED", false);
        float boostedPercent = getIntent().getFloatExtra("EXTRAS_BOOSTED_PERCENT", 0);
        String profileName = getIntent().getStringExtra("EXTRAS_BOOSTED_PROFILE");

        // There are three cases. Already boosted, or a negative percent, hides the number;
        // otherwise a non-empty profile name wins over the percent. ProfileBoostActivity sends
        // only the name, so it lands in the profile branch.
        if (hasBoosted || boostedPercent < 0) {
            tvBoostedMessage.setText(getString(R.string.msg_has_been_boosted));
            tvBoostedPercent.setVisibility(View.GONE);

        } else {
            if (!TextUtils.isEmpty(profileName)) {
                // activate boost profile
                tvBoostedMessage.setText(getString(R.string.activated_profile));
                tvBoostedPercent.setText(profileName);

            } else {
                tvBoostedMessage.setText(getString(R.string.volume_boosted_by));
                // One decimal and a literal percent sign: 12.34 becomes "12.3%", and a missing
                // extra defaults to 0 and shows "0.0%".
                tvBoostedPercent.setText(String.format("%.1f%%", boostedPercent));
            }
        }

        Glide.with(this).load(R.drawable.ic_boosted).into(ivBoostedTick);

        // When already boosted, the background starts fully shown; otherwise it starts hidden and
        // the entrance animation fades it in from this alpha.
        viewBackground.setAlpha(hasBoosted ? 1 : 0);

        layoutBoostedContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before running so the entrance plays on the first layout only; waiting
                // for layout makes the container's height available for the offset used there.
                layoutBoostedContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playEntranceAnimation();
            }
        });
    }

    // setup all relate to ADs
    private void setupAds() {
        // The cross view gets a drawable and two strings; each native ad view is given its layout
        // and unit ID before loadAd is called.
        nativeAdCrossView.bind(R.drawable.ad_banner_wifibooster, getString(R.string.ad_wifi_body), getString(R.string.ad_wifi_package));
        adNativeFb1.setLayoutRes(R.layout.layout_ad_decor).setAdUnitId("n_result_1").loadAd();
        adNativeFb2.setLayoutRes(R.layout.layout_ad_collapse).setAdUnitId("n_result_2").loadAd();
    }

    private void playEntranceAnimation() {
        Display display = getWindowManager().getDefaultDisplay();

        // Starting from the current alpha keeps an already shown background at 1 instead of
        // flashing it to 0.
        ViewAnimator.animate(viewBackground).alpha(viewBackground.getAlpha(), 1).duration(500L).startDelay(500L).start();
        ViewAnimator.animate(toolbarContainer).alpha(0, 1).duration(500L).startDelay(1000L).start();

        // Downward offset: two fifths of the display height, minus half the container height,
        // minus 48 dp. Example: a 1920 px display, a 400 px container and 48 dp at 3x density (144
        // px) give 768 - 200 - 144 = 424 px.
        int textTranslateY = display.getHeight() * 2 / 5 - layoutBoostedContainer.getHeight() / 2 - DisplayUtils.dpToPx(this, 48);

        // These steps run one after another. The two zero-length steps jump the container,
        // enlarged to 1.25, and the lower block down by the offset. The tick then pulses in and
        // bounces, the container returns, and the lower block fades in as it rises back: 2000 ms
        // in all.
        ViewAnimator.animate(layoutBoostedContainer).scale(1, 1.25f).translationY(0, textTranslateY).duration(0L)
                .thenAnimate(layoutBoostedMoreContainer).translationY(0, textTranslateY).duration(0L)
                .thenAnimate(ivBoostedTick).pulse().alpha(0.5f, 1).duration(500L)
                .thenAnimate(ivBoostedTick).bounce().duration(500L)
                .thenAnimate(layoutBoostedContainer).scale(1.25f, 1).translationY(textTranslateY, 0).duration(500L)
                .thenAnimate(layoutBoostedMoreContainer).alpha(0, 1).translationY(textTranslateY, 0).duration(500L).start();

        // Runs alongside the chain, starting 1000 ms in.
        ViewAnimator.animate(layoutBoostedText).fadeIn().duration(500L).startDelay(1000L).start();

        // The arrow swings once, 5000 ms after the entrance begins.
        ViewAnimator.animate(animArrowUp).swing().duration(500L).startDelay(5000L).start();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onToolbarBackClicked() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /*--- events zone ---*/
    @Subscribe
    public void onEventGuideProfileClicked(GuideProfileClickedEvent e) {
        navigateToMain("SCREEN_PROFILES");
    }

    @Subscribe
    public void onEventGuideEqualizerClicked(GuideEqualizerClickedEvent e) {
        navigateToMain("SCREEN_EQUALIZER");
    }

    @Subscribe
    public void onEventGuideVisualizerClicked(GuideVisualizerClickedEvent e) {
        navigateToMain("SCREEN_PLAYER");
    }

    private void navigateToMain(final String to) {
        // This screen is finished at once, and MainActivity starts 400 ms later with the target
        // screen key in EXTRA_NAVIGATE_TO.
        finish();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                intent.putExtra("EXTRA_NAVIGATE_TO", to);
                startActivity(intent);
            }
        }, 400);
    }
}
