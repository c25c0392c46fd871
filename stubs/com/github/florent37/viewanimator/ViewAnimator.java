// Stand-in for the view-animation builder library: entry point and handle of a started chain.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of steps, played one after the other. Returned by {@link AnimationBuilder#start()}.
 */
public class ViewAnimator {

    private final List<AnimationBuilder> steps;
    private Animator running;

    ViewAnimator(List<AnimationBuilder> steps) {
        this.steps = steps;
    }

    /**
     * Starts a builder whose first step animates the given views.
     */
    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(new ArrayList<AnimationBuilder>(), views);
    }

    /**
     * Restarts the chain from its first step.
     */
    public void start() {
        cancel();
        play(0);
    }

    /**
     * Cancels the running step. Its on-stop callback still runs; the following steps do not.
     */
    public void cancel() {
        Animator animator = running;
        running = null;
        if (animator != null) animator.cancel();
    }

    private void play(final int index) {
        final AnimationBuilder step = steps.get(index);
        final Animator animator = step.build();
        running = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (step.onStart != null) step.onStart.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                boolean cancelled = running != animator;
                if (!cancelled) running = null;
                if (step.onStop != null) step.onStop.onStop();
                if (!cancelled && index + 1 < steps.size()) play(index + 1);
            }
        });
        animator.start();
    }
}
