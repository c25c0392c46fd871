/*
 * Shows the splash logo and a privacy-policy gate, then forwards to MainActivity and, once the
 * start ad has loaded, to StartAdActivity on top. Acceptance is stored in Hawk under
 * POLICY_ACCEPTED. Without it, the policy text and continue button appear and only the button
 * moves on. With it, a 5-second handler timer launches the next screen, and the end of the logo
 * animation can launch it sooner. The handler field also marks a pending launch: the timer clears
 * it itself, so the logo listener and onDestroy act only while a launch is queued.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.orhanobut.hawk.Hawk;
import com.lanrilor.soundequalizer.musicvisualizer2018.AdManager;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.SettingNotifChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.iv_background) ImageView ivBackground;
    @BindView(R.id.tv_policy_agreement) TextView tvPolicyAgreement;
    @BindView(R.id.btn_continue) TextView btnContinue;
    @BindView(R.id.iv_logo) LottieAnimationView logoAnimView;

    /**
     * Non-null only while the delayed launch is queued; created in setupPolicyState and nulled by
     * its own runnable.
     */
    private Handler handler;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setupPolicyState();

        // Preloading here lets the ad load during the splash, so the logo listener and launchMain
        // can find it ready.
        AdManager.preloadNativeAd(this, "n_start");
        logoAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }

            @Override public void onAnimationEnd(Animator animation) {
                // Skip the remaining splash delay once the start ad is ready
                if (Hawk.get("POLICY_ACCEPTED", false) &&
                        AdManager.isAdLoaded(SplashActivity.this, "n_start")) {
                    // handler is null if the timer already launched or if the policy was just
                    // accepted through the button, which launches on its own; either way
                    // launchMain is not called a second time.
                    if (null != handler) {
                        // Drops the queued runnable so the timer cannot launch again after this
                        // early launch.
                        handler.removeCallbacksAndMessages(null);
                        launchMain();
                    }
                }
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void setupPolicyState() {
        // The policy string is parsed as HTML so its markup shows as formatted text.
        tvPolicyAgreement.setText(Html.fromHtml(getString(R.string.policy_agreement)));

        if (!Hawk.get("POLICY_ACCEPTED", false)) {
            tvPolicyAgreement.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
        } else {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler = null;
                    launchMain();
                }
            }, 5000L);
        }
    }

    @OnClick(R.id.tv_policy_agreement) void onPolicyClicked() {
        AppActions.openPrivacyPolicy(this);
    }

    /**
     * Enables two settings in Hawk and posts an event so subscribers pick up the change.
     * Acceptance is recorded before launching, so later starts take the timed path.
     */
    @OnClick(R.id.btn_continue) void onContinueClicked() {
        Hawk.put("pref_smartlock_enabled", true);
        Hawk.put("pref_notification_enabled", true);
        EventBus.getDefault().post(new SettingNotifChangedEvent());
        Hawk.put("POLICY_ACCEPTED", true);
        launchMain();
    }

    /**
     * Copies the incoming Intent, extras included, and retargets it to MainActivity, so a value
     * such as the shortcut screen's EXTRA_NAVIGATE_TO reaches it. If that throws, a bare Intent is
     * used. StartAdActivity is started after MainActivity so it lands on top, then the splash
     * finishes.
     */
    private void launchMain() {
        try {
            Intent intent = new Intent(getIntent());
            intent.setComponent(new ComponentName(this, MainActivity.class));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(this, MainActivity.class));
        }

        if (AdManager.isAdLoaded(this, "n_start")) startActivity(new Intent(this, StartAdActivity.class));
        finish();
    }

    /**
     * Leaving the splash (back, or a recreate) drops the pending launch, so the destroyed screen
     * opens nothing later.
     */
    @Override protected void onDestroy() {
        if (null != handler) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
