// Stand-in for the view-animation builder library: one step of a chain, built with
// android.animation (one ObjectAnimator per view and property, played together in an AnimatorSet).
package com.github.a.a;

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
public class a {

    private final List<a> chain;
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
    b.a onStart;
    b.b_2 onStop;

    a(List<a> chain, View... views) {
        this.chain = chain;
        this.views = views;
        chain.add(this);
    }

    /** Alpha. */
    public a d(float... values) {
        return add(View.ALPHA, values);
    }

    /** Scale, X and Y. */
    public a g(float... values) {
        add(View.SCALE_X, values);
        return add(View.SCALE_Y, values);
    }

    /** Rotation in degrees. */
    public a j(float... values) {
        return add(View.ROTATION, values);
    }

    /** Translation Y, in px or in dp after {@link #a()}. */
    public a b(float... values) {
        return add(View.TRANSLATION_Y, toPx(values));
    }

    /** Translation X, in px or in dp after {@link #a()}. */
    public a c(float... values) {
        return add(View.TRANSLATION_X, toPx(values));
    }

    /** Pivot Y in px. */
    public a b(float pivotY) {
        this.pivotY = pivotY;
        return this;
    }

    /** Pivot X in px. */
    public a c(float pivotX) {
        this.pivotX = pivotX;
        return this;
    }

    /** Following translation values are dp. */
    public a a() {
        dp = true;
        return this;
    }

    /** Following translation values are px again (the default). */
    public a b() {
        dp = false;
        return this;
    }

    /** Duration in ms. */
    public a a(long duration) {
        this.duration = duration;
        return this;
    }

    /** Start delay in ms. */
    public a b(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    /** Repeat count, -1 for infinite. */
    public a a(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** Repeat mode: 1 restart, 2 reverse. */
    public a b(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public a a(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Begins the next step, which starts when this one ends. */
    public a a(View... views) {
        return new a(chain, views);
    }

    /** Called when this step starts. */
    public a a(b.a onStart) {
        this.onStart = onStart;
        return this;
    }

    /** Called when this step ends or is cancelled. */
    public a a(b.b_2 onStop) {
        this.onStop = onStop;
        return this;
    }

    /** Pulse. */
    public a h() {
        return g(1f, 1.1f, 1f);
    }

    /** Fade in. */
    public a i() {
        return d(0f, 1f);
    }

    /** Swing. */
    public a j() {
        return j(0f, 10f, -10f, 6f, -6f, 3f, -3f, 0f);
    }

    /** Tada: grow and shake. */
    public a k() {
        g(1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        return j(0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f);
    }

    /** Bounce up twice. */
    public a l() {
        float d = density();
        return add(View.TRANSLATION_Y, new float[]{0f, -30f * d, 0f, -15f * d, 0f});
    }

    /** Slide in from the left while fading in. */
    public a m() {
        d(0f, 1f);
        return add(View.TRANSLATION_X, new float[]{-100f * density(), 0f});
    }

    /** Starts the whole chain from its first step. */
    public c e() {
        c started = new c(chain);
        started.b();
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

    private a add(Property<View, Float> property, float[] values) {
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
