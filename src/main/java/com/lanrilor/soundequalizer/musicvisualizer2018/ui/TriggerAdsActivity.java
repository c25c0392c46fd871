/*
 * Plays gift animations while a native ad loads for a position passed in the Intent, then slides
 * the ad panel in. If the native ad fails, it loads an interstitial instead and closes afterwards.
 * Two triggers show the native ad, and both depend on the gift animation's state: the load
 * callback shows it when the gift is idle, and otherwise the gift's end listener does. Refresh
 * hides the panel, restarts the animations and loads again. Close and both interstitial outcomes
 * call finish, which fades the screen out.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.AdListener;
import com.lanrilor.soundequalizer.musicvisualizer2018.AdManager;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TriggerAdsActivity extends AppCompatActivity {

    @BindView(R.id.lightBoxAnimation) LottieAnimationView lightBoxAnimation;
    @BindView(R.id.giftAnimationView) LottieAnimationView giftAnimationView;
    @BindView(R.id.layout_container) RelativeLayout layoutContainer;
    @BindView(R.id.ad_container) RelativeLayout adContainer;

    /**
     * Ad position strings read from the Intent in onCreate, with n_trigger and p_trigger as
     * defaults.
     */
    private String interstitialAdPosition;
    private String nativeAdPosition;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_trigger);
        ButterKnife.bind(this);

        // Any exception while reading the extras selects both defaults; an absent extra yields
        // null instead, which the checks below replace one by one.
        try {
            nativeAdPosition = getIntent().getStringExtra("extras_ad_position_native");
            interstitialAdPosition = getIntent().getStringExtra("extras_ad_position_interstitial");
        } catch (Exception ignored) {
            nativeAdPosition = "n_trigger";
            interstitialAdPosition = "p_trigger";
        }
        if (nativeAdPosition == null) {
            nativeAdPosition = "n_trigger";
        }
        if (interstitialAdPosition == null) {
            interstitialAdPosition = "p_trigger";
        }

        giftAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            @Override public void onAnimationEnd(Animator animation) {
                // Shows an ad that finished loading while giftAnimationView.isAnimating() was true
                // and so was skipped in onAdLoaded.
                if (AdManager.isAdLoaded(TriggerAdsActivity.this, nativeAdPosition)) {
                    showNativeAd();
                }
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        loadAd();
    }

    // Falls back to an interstitial when the native ad fails to load
    private void loadAd() {
        // A fresh listener is passed on each call, so a load started by refresh can again fall
        // back to the interstitial.
        AdManager.loadNativeAd(this, nativeAdPosition, new AdListener() {
            @Override public void onAdLoaded() {
                // When isAnimating() is true, showing is left to the animation-end listener.
                if (!giftAnimationView.isAnimating()) showNativeAd();
            }

            @Override public void onAdFailed() {
                showInterstitial();
            }
        });
    }

    /**
     * Reveals the panel first, which also stops the gift animations, then has AdManager fill
     * adContainer using layout_ad_trigger.
     */
    private void showNativeAd() {
        revealContainer();

        AdManager.showNativeAd(this, nativeAdPosition, adContainer, R.layout.layout_ad_trigger);
    }

    private void showInterstitial() {
        // The interstitial is requested only after the native failure. The screen closes right
        // after showing it, or after a short toast if it fails too.
        AdManager.loadInterstitialAd(this, interstitialAdPosition, new AdListener() {
            @Override public void onAdLoaded() {
                AdManager.showInterstitialAd(TriggerAdsActivity.this, interstitialAdPosition);
                finish();
            }

            @Override public void onAdFailed() {
                Toast.makeText(TriggerAdsActivity.this, "Oops… Try again later…", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Slides the panel in over 300 ms. The gift animations are cancelled at once, but their views
     * are hidden only when the slide stops, so they stay visible under the moving panel.
     */
    private void revealContainer() {
        layoutContainer.setVisibility(View.VISIBLE);
        ViewAnimator.animate(layoutContainer)
                .slideLeft()
                .duration(300L)
                .onStop(new AnimationListener.Stop() {
                    @Override public void onStop() {
                        lightBoxAnimation.setVisibility(View.GONE);
                        giftAnimationView.setVisibility(View.GONE);
                    }
                })
                .start();

        lightBoxAnimation.cancelAnimation();
        giftAnimationView.cancelAnimation();
    }

    /**
     * Reverses revealContainer: the panel slides 200 px left and fades to zero alpha while staying
     * VISIBLE. Both Lottie views are shown and restarted, so the next onAdLoaded defers to the
     * gift's end listener.
     */
    private void hideContainer() {
        ViewAnimator.animate(layoutContainer)
                .translationX(0.0f, -200.0f)
                .alpha(1.0f, 0.0f)
                .duration(200L)
                .start();

        lightBoxAnimation.setVisibility(View.VISIBLE);
        giftAnimationView.setVisibility(View.VISIBLE);

        lightBoxAnimation.playAnimation();
        giftAnimationView.playAnimation();
    }

    /**
     * Every exit goes through here, from close or either interstitial callback, and each uses no
     * enter animation plus the platform fade-out.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Dispatches on the view id: close finishes, and refresh hides the panel and starts a new
     * load.
     */
    @OnClick({R.id.iv_refresh, R.id.btn_close}) public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close: {
                finish();
                break;
            }
            case R.id.iv_refresh: {
                hideContainer();
                loadAd();
            }
        }
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
