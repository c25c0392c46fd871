/*
 * Plays a five-second boost screen for a Profile passed in the intent, then applies that profile
 * and hands over to ResultActivity. onCreate reads the profile and starts three independent
 * animations: layered spinning images, a 0 to 100 percent counter and a sliding caption. When the
 * counter ends, the profile is stored and applied and ProfileChangedEvent is posted. The shared
 * handler then plays the exit, launches ResultActivity and finishes. Endless animations and
 * pending posts stay reachable from fields so onDestroy can stop them.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.ProfileChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileBoostActivity extends Activity {

    @BindView(R.id.layout_anim_container)
    RelativeLayout layoutAnimContainer;
    @BindView(R.id.layout_boosting_text)
    LinearLayout layoutBoostingText;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;

    /**
     * Read from the "extras_profile" extra; null when the extra is missing.
     */
    private Profile profile;
    // What still runs for this screen: onDestroy stops it, so a destroyed screen neither keeps
    // spinning nor applies the profile and opens ResultActivity a second time.
    private final Handler handler = new Handler();
    /**
     * Lists only the endlessly repeating animations; the one-shot fade-ins end on their own.
     */
    private final List<ViewAnimator> runningAnimations = new ArrayList<>();
    /**
     * Kept in a field so onDestroy can remove its listeners and cancel it.
     */
    private ValueAnimator intAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_boost);
        ButterKnife.bind(this);

        profile = (Profile) getIntent().getSerializableExtra("extras_profile");

        setupViews();
    }

    private void setupViews() {
        if (profile != null) {
            tvProfileName.setText(profile.getNameRes());
        }

        startBoostBubbles();
        startPercentCounter();
        animateBoostingText();
    }

    private void startBoostBubbles() {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < 8; i++) {
            // Layers are looked up by name, boost_profile_0 to boost_profile_7, and the index
            // picks both the drawable and the motion given to that layer below.
            int resId = getResources().getIdentifier("boost_profile_" + i, "drawable", getPackageName());
            AppCompatImageView imageView = new AppCompatImageView(this);
            // Every layer fills the container and is centred, so the eight images stack on top of
            // each other.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            imageView.setLayoutParams(params);
            imageView.setImageResource(resId);
            imageView.setPadding(0, DisplayUtils.dpToPx(this, 30), 0, DisplayUtils.dpToPx(this, 30));
            imageView.setAlpha(0);

            views.add(imageView);
            layoutAnimContainer.addView(imageView);

            // Each layer fades in over 1000 ms while growing from half size, overshooting to 1.1
            // and settling at 1. The delay is 100 ms times the index, so layer 7 starts at 700 ms.
            ViewAnimator.animate(imageView).duration(1000L).alpha(0, 1).scale(0.5f, 1.1f, 1).startDelay(100 * i).start();
        }

        // All of this motion repeats forever. Layer 0 makes 1440 degrees (four turns) in 5000 ms
        // and then unwinds because of REVERSE mode. Layers 1 and 2 turn once in opposite
        // directions every 20000 ms at constant speed, and layers 3 and 4 spin while pulsing in
        // size and opacity.
        runningAnimations.add(ViewAnimator.animate(views.get(0)).rotation(0, 1440).duration(5000L).interpolator(new AccelerateDecelerateInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start());
        runningAnimations.add(ViewAnimator.animate(views.get(1)).rotation(0, 360).duration(20000L).interpolator(new LinearInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(views.get(2)).rotation(0, -360).duration(20000L).interpolator(new LinearInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(views.get(3)).rotation(0, 360).duration(5000L).scale(1, 1.25f, 1).alpha(1, 0.4f, 1).interpolator(new LinearInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(views.get(4)).rotation(0, -360).duration(2500L).scale(1, 1.25f, 1).alpha(1, 0.4f, 1).interpolator(new LinearInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(views.get(5)).rotation(0, 1440).duration(5000L).interpolator(new AccelerateDecelerateInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start());
        runningAnimations.add(ViewAnimator.animate(views.get(6)).rotation(0, -2160).duration(5000L).interpolator(new AccelerateDecelerateInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start());
        runningAnimations.add(ViewAnimator.animate(views.get(7)).tada().repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());

        // The whole container also pulses between scale 1 and 1.1, with no duration set here.
        runningAnimations.add(ViewAnimator.animate(layoutAnimContainer).scale(1, 1.1f, 1).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
    }

    private void animateBoostingText() {
        // dp() makes the translation values density-independent: the caption slides in from 60 dp
        // to the right, passes 12 dp to the left and settles at 0 over 500 ms.
        ViewAnimator.animate(layoutBoostingText).alpha(0, 1).dp().translationX(60, -12, 0).duration(500L).startDelay(200L).start();
    }

    private void startPercentCounter() {
        // Counts 0 to 100 over 5000 ms; with ValueAnimator's default accelerate-decelerate
        // interpolator the numbers change slowly at both ends.
        intAnimation = ValueAnimator.ofInt(0, 100);
        intAnimation.setDuration(5000);

        intAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvPercent.setText(animation.getAnimatedValue().toString() + "%");
            }
        });
        intAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the count is the only trigger for applying the profile and leaving
                // this screen.
                applyBoostProfile();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        intAnimation.start();
    }

    /**
     * Applies the profile and posts ProfileChangedEvent on the default EventBus. The exit
     * sequence starts 500 ms later.
     */
    private void applyBoostProfile() {
        // Saving comes before the event post below, so subscribers to ProfileChangedEvent run only
        // after the put call has returned.
        Hawk.put("pref_activated_profile__", profile);

        VolumeUtils.applyProfile(this, profile);
        EventBus.getDefault().post(new ProfileChangedEvent());

        // handler was made with the activity on the main thread, where animator callbacks run
        // too.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitToResult();
            }
        }, 500);
    }

    private void exitToResult() {
        Display display = getWindowManager().getDefaultDisplay();
        // The caption rises by a third of the display height while shrinking and fading; on a 1920
        // px tall display it ends at -640 px after 500 ms.
        ViewAnimator.animate(layoutBoostingText).alpha(1, 0).duration(500L).translationY(0, -display.getHeight() / 3).scale(1, 0).start();
        ViewAnimator.animate(layoutAnimContainer).alpha(1, 0).duration(500L).scale(1, 0).start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 250 ms into the 500 ms fade-out. The profile's display name travels as
                // EXTRAS_BOOSTED_PROFILE, which leads ResultActivity to show its activated-profile
                // message.
                Intent intent = new Intent(ProfileBoostActivity.this, ResultActivity.class);
                intent.putExtra("EXTRAS_BOOSTED_PROFILE", getString(profile.getNameRes()));

                startActivity(intent);
                // Zero resource IDs turn off the window transition, so the result screen replaces
                // the fading content directly.
                overridePendingTransition(0, 0);
            }
        }, 250);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing waits until long after ResultActivity has started, 3500 ms after the
                // counter ends (500 + 3000).
                finish();
            }
        }, 3000);
    }

    /**
     * The counter's listeners go first, since cancel() also calls onAnimationEnd, which would
     * apply the profile.
     */
    @Override
    protected void onDestroy() {
        intAnimation.removeAllListeners();
        intAnimation.cancel();
        for (ViewAnimator animation : runningAnimations) animation.cancel();
        // Passing null removes every runnable still pending on this handler, including exit and
        // launch steps that have not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back is ignored while boosting
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
