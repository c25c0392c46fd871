// Stand-in for the view-animation builder library: one step of a chain, built with
// android.animation (one ObjectAnimator per view and property, played together in an AnimatorSet).
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of one step: its views, the properties to animate and the timing. Single values animate
 * from the current value.
 */
public class AnimationBuilder {

    private final List<AnimationBuilder> chain;
    private final View[] views;
    private final List<Property<View, Float>> properties = new ArrayList<>();
    private final List<float[]> values = new ArrayList<>();
    private Float pivotX;
    private Float pivotY;
    private boolean dp;
    private long duration = 1000;
    private long startDelay;
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;
    private Interpolator interpolator;
    AnimationListener.Start onStart;
    AnimationListener.Stop onStop;

    AnimationBuilder(List<AnimationBuilder> chain, View... views) {
        this.chain = chain;
        this.views = views;
        chain.add(this);
    }

    /** Alpha. */
    public AnimationBuilder alpha(float... values) {
        return add(View.ALPHA, values);
    }

    /** Scale, X and Y. */
    public AnimationBuilder scale(float... values) {
        add(View.SCALE_X, values);
        return add(View.SCALE_Y, values);
    }

    /** Rotation in degrees. */
    public AnimationBuilder rotation(float... values) {
        return add(View.ROTATION, values);
    }

    /** Translation Y, in px or in dp after {@link #dp()}. */
    public AnimationBuilder translationY(float... values) {
        return add(View.TRANSLATION_Y, toPx(values));
    }

    /** Translation X, in px or in dp after {@link #dp()}. */
    public AnimationBuilder translationX(float... values) {
        return add(View.TRANSLATION_X, toPx(values));
    }

    /** Pivot Y in px. */
    public AnimationBuilder pivotY(float pivotY) {
        this.pivotY = pivotY;
        return this;
    }

    /** Pivot X in px. */
    public AnimationBuilder pivotX(float pivotX) {
        this.pivotX = pivotX;
        return this;
    }

    /** Following translation values are dp. */
    public AnimationBuilder dp() {
        dp = true;
        return this;
    }

    /** Following translation values are px again (the default). */
    public AnimationBuilder px() {
        dp = false;
        return this;
    }

    /** Duration in ms. */
    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Start delay in ms. */
    public AnimationBuilder startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    /** Repeat count, -1 for infinite. */
    public AnimationBuilder repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** Repeat mode: 1 restart, 2 reverse. */
    public AnimationBuilder repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Begins the next step, which starts when this one ends. */
    public AnimationBuilder thenAnimate(View... views) {
        return new AnimationBuilder(chain, views);
    }

    /** Called when this step starts. */
    public AnimationBuilder onStart(AnimationListener.Start onStart) {
        this.onStart = onStart;
        return this;
    }

    /** Called when this step ends or is cancelled. */
    public AnimationBuilder onStop(AnimationListener.Stop onStop) {
        this.onStop = onStop;
        return this;
    }

    /** Pulse. */
    public AnimationBuilder pulse() {
        return scale(1f, 1.1f, 1f);
    }

    /** Fade in. */
    public AnimationBuilder fadeIn() {
        return alpha(0f, 1f);
    }

    /** Swing. */
    public AnimationBuilder swing() {
        return rotation(0f, 10f, -10f, 6f, -6f, 3f, -3f, 0f);
    }

    /** Tada: grow and shake. */
    public AnimationBuilder tada() {
        scale(1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        return rotation(0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f);
    }

    /** Bounce up twice. */
    public AnimationBuilder bounce() {
        float d = density();
        return add(View.TRANSLATION_Y, new float[]{0f, -30f * d, 0f, -15f * d, 0f});
    }

    /** Slide in from the left while fading in. */
    public AnimationBuilder slideLeft() {
        alpha(0f, 1f);
        return add(View.TRANSLATION_X, new float[]{-100f * density(), 0f});
    }

    /** Starts the whole chain from its first step. */
    public ViewAnimator start() {
        ViewAnimator started = new ViewAnimator(chain);
        started.start();
        return started;
    }

    /** Builds this step's animation; called each time the step starts. */
    Animator build() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            if (pivotX != null) view.setPivotX(pivotX);
            if (pivotY != null) view.setPivotY(pivotY);
            for (int n = 0; n < properties.size(); n++) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, properties.get(n), values.get(n));
                animator.setRepeatCount(repeatCount);
                animator.setRepeatMode(repeatMode);
                animators.add(animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        if (interpolator != null) set.setInterpolator(interpolator);
        return set;
    }

    private AnimationBuilder add(Property<View, Float> property, float[] values) {
        properties.add(property);
        this.values.add(values);
        return this;
    }

    private float[] toPx(float[] values) {
        if (!dp) return values;
        float[] px = values.clone();
        for (int n = 0; n < px.length; n++) px[n] *= density();
        return px;
    }

    private float density() {
        return views[0].getResources().getDisplayMetrics().density;
    }
}
