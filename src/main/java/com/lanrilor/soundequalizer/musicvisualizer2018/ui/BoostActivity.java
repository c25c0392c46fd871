/*
 * Plays a timed boost sequence, then calls VolumeUtils.boostVolumes and shows the result. On
 * creation the channel buttons scale up for 500 ms; when that ends the backgrounds appear, eight
 * stacked icons start looping and a 0 to 100% counter runs for 5 s, while the buttons fade for
 * another 500 ms. After the fade, each channel from the EXTRAS_SELECTED_CHANNELS extra is
 * highlighted in turn, and finishBoosting boosts, starts ResultActivity with the returned percent
 * and finishes this screen. Timed steps share one Handler and the looping animations are tracked
 * so onDestroy can stop them; back presses are ignored throughout.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.ChannelIconView;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BoostActivity extends AppCompatActivity {

    @BindView(R.id.layout_boost_channels_buttons)
    RelativeLayout layoutBoostChannelsButtons;
    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.view_background_under)
    View viewBackgroundUnder;
    @BindView(R.id.tv_boosting_channel)
    TextView tvBoostingChannel;
    @BindView(R.id.layout_boosting_text)
    LinearLayout layoutBoostingText;
    @BindView(R.id.center_point)
    View centerPoint;
    @BindView(R.id.layout_boosting_icons)
    LinearLayout layoutBoostingIcons;
    @BindView(R.id.layout_boosting_container)
    RelativeLayout layoutBoostingContainer;
    @BindView(R.id.layout_anim_container)
    RelativeLayout layoutAnimContainer;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    /**
     * Filled by finishBoosting and read later by the delayed ResultActivity launch; stays 0 when
     * the channels extra is missing.
     */
    float boostedPercent;
    // What still runs for this screen: onDestroy stops it, so a destroyed screen neither keeps
    // spinning nor boosts again and opens ResultActivity a second time.
    private final Handler handler = new Handler();
    /**
     * Holds the start chain plus the nine repeating loops that animateBoostIcons adds: eight icons
     * and the container.
     */
    private final List<ViewAnimator> runningAnimations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        ButterKnife.bind(this);

        startAnimations();
    }

    /**
     * The second onStop fires only after the fade, so channel steps begin about 1000 ms after
     * onCreate, about 500 ms into the counter.
     */
    private void startAnimations() {
        //show boosters
        runningAnimations.add(ViewAnimator.animate(layoutBoostChannelsButtons)
                .scale(1, 10)
                .duration(500L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The backgrounds, icon loops and counter all start at the same moment,
                        // when the scale-up ends.
                        viewBackground.setVisibility(View.VISIBLE);
                        viewBackgroundUnder.setVisibility(View.VISIBLE);

                        animateBoostIcons();
                        startPercentCounter();
                    }
                })
                .thenAnimate(layoutBoostChannelsButtons)
                .alpha(1, 0)
                .duration(500L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        showSelectedChannels();
                    }
                })
                .start());
    }

    private void animateBoostIcons() {
        // The eight drawables boost_profile_0 to boost_profile_7 are found by name; the
        // animIcons.get(0..7) calls below need exactly this count.
        int iconCount = 8;
        List<AppCompatImageView> animIcons = new ArrayList<>();
        for (int i = 0; i < iconCount; i++) {
            // getIdentifier returns 0 when no drawable has that name.
            int resId = getResources().getIdentifier("boost_profile_" + i, "drawable", getPackageName());
            AppCompatImageView imageView = new AppCompatImageView(this);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Centers every icon on top of the others.
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(rlp);
            imageView.setImageResource(resId);
            imageView.setPadding(0, DisplayUtils.dpToPx(this, 30), 0, DisplayUtils.dpToPx(this, 30));
            // Each icon starts transparent and fades in after i * 100 ms, so icon 7 starts at 700
            // ms and is fully shown at 1700 ms.
            imageView.setAlpha(0f);
            animIcons.add(imageView);
            layoutAnimContainer.addView(imageView);
            ViewAnimator.animate(imageView)
                    .duration(1000L)
                    .alpha(0, 1)
                    .scale(0.5f, 1.1f, 1f)
                    .startDelay(i * 100L)
                    .start();
        }

        //anim each icons
        runningAnimations.add(ViewAnimator.animate(animIcons.get(0))
                .rotation(0, 1440)
                .duration(5000L)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start());
        // Icons 1 and 2 turn once every 20 s in opposite directions. Icons 0, 5 and 6 use REVERSE,
        // so they spin out over 5 s and back over the next 5 s: icons 0 and 5 make four turns,
        // icon 6 six turns the other way.
        runningAnimations.add(ViewAnimator.animate(animIcons.get(1))
                .rotation(0, 360)
                .duration(20000L)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(animIcons.get(2))
                .rotation(0, -360)
                .duration(20000L)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        // Icons 3 and 4 also pulse in scale and alpha; icon 4 runs at twice the speed, 2.5 s per
        // cycle.
        runningAnimations.add(ViewAnimator.animate(animIcons.get(3))
                .rotation(0, 360)
                .duration(5000L)
                .scale(1, 1.25f, 1)
                .alpha(1, 0.4f, 1)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(animIcons.get(4))
                .rotation(0, -360)
                .duration(2500L)
                .scale(1, 1.25f, 1)
                .alpha(1, 0.4f, 1)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        runningAnimations.add(ViewAnimator.animate(animIcons.get(5))
                .rotation(0, 1440)
                .duration(5000L)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start());
        runningAnimations.add(ViewAnimator.animate(animIcons.get(6))
                .rotation(0, -2160)
                .duration(5000L)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).start());
        runningAnimations.add(ViewAnimator.animate(animIcons.get(7))
                .tada().repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        // Pulsing the container scales all the stacked icons together, on top of their own loops.
        runningAnimations.add(ViewAnimator.animate(layoutAnimContainer)
                .scale(1f, 1.1f, 1f)
                .repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());

    }

    private void startPercentCounter() {
        // Counts 0 to 100 over 5000 ms, showing for example "37%". It doesn't read the boost; the
        // real figure goes to ResultActivity.
        ValueAnimator va = ValueAnimator.ofInt(0, 100);
        va.setDuration(5000);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                tvPercent.setText(animation.getAnimatedValue().toString() + "%");
            }
        });
        va.start();
    }

    private void showSelectedChannels() {
        Intent intent = getIntent();
        // Null when the extra is missing; null and empty both go straight to finishBoosting.
        final ArrayList<Channel> channels = intent.getParcelableArrayListExtra("EXTRAS_SELECTED_CHANNELS");
        if (channels != null && !channels.isEmpty()) {
            for (Channel channel : channels) {
                ChannelIconView channelIconView = new ChannelIconView(this);
                channelIconView.setImageResource(channel.getIconRes());
                layoutBoostingIcons.addView(channelIconView);
            }
            // A one-element array lets the anonymous Runnable advance a counter, which a plain
            // local can't do because captured locals must be effectively final.
            final int[] currentStep = {0};
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(currentStep[0] == channels.size()) {
                        finishBoosting(channels);
                    } else {
                        // Child i is expected to be the icon added above for channel i.
                        View viewShow = BoostActivity.this.layoutBoostingIcons.getChildAt(currentStep[0]);
                        ViewAnimator.animate(viewShow)
                                .alpha(0.4f, 1)
                                .duration(250L)
                                .start();
                        tvBoostingChannel.setText(
                                getString(channels.get(currentStep[0]).getNameRes()));
                        ViewAnimator.animate(layoutBoostingText)
                                .alpha(0, 1)
                                .dp()
                                .translationX(60, -12, 0)
                                .duration(500L)
                                .start();
                        currentStep[0] = currentStep[0] + 1;
                        // this is the Runnable, so it reposts itself. The delay splits 5000 ms by
                        // integer division: 4 channels give 1250 ms steps, 3 give 1666 ms; one
                        // extra run after the last step calls finishBoosting.
                        handler.postDelayed(this, 5000 / channels.size());
                    }
                }
            });
        } else {
            finishBoosting(channels);
        }
    }

    private void finishBoosting(ArrayList<Channel> channels) {
        if(channels != null) {
            // An empty, non-null list still reaches boostVolumes.
            boostedPercent = VolumeUtils.boostVolumes(this, channels);
        }
        long animDelay = 250;
        long animDuration = 500;
        // Example: a 1920 px tall display makes the boosting container rise 640 px while it
        // shrinks and fades over 500 ms.
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        ViewAnimator.animate(layoutAnimContainer)
                .alpha(1, 0)
                .duration(animDuration)
                .scale(1, 0)
                .start();
        ViewAnimator.animate(layoutBoostingContainer)
                .alpha(1, 0)
                .duration(animDuration)
                .translationY(0, -screenHeight / 3)
                .scale(1, 0)
                .start();
        // ResultActivity starts 250 ms in, while the exit animations still run;
        // overridePendingTransition(0, 0) drops the window transition.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BoostActivity.this, ResultActivity.class);
                intent.putExtra("EXTRAS_BOOSTED_PERCENT", boostedPercent);
                startActivity(intent);
                BoostActivity.this.overridePendingTransition(0, 0);
            }
        }, animDelay);
        // This screen finishes at 3000 ms (500 × 6). If it is destroyed earlier, onDestroy removes
        // these pending runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BoostActivity.this.finish();
            }
        }, animDuration * 6);
    }

    /**
     * The start chain is cancelled first. Its stop callback still runs and may add the icon loops
     * (the index loop reaches them too) or post the channel steps, which are removed next.
     */
    @Override
    protected void onDestroy() {
        for (int i = 0; i < runningAnimations.size(); i++) runningAnimations.get(i).cancel();
        // Null removes every pending callback on this handler, including the delayed
        // ResultActivity launch and the finish.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The empty override keeps back from interrupting the sequence; the screen closes only through
     * finishBoosting.
     */
    @Override
    public void onBackPressed() {
        //just prevent back action
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context lets Calligraphy apply its fonts to views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
