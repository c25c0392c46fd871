// Stand-in for the view-animation builder library: entry point and handle of a started chain.
package com.github.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of steps, played one after the other. Returned by {@link a#e()}.
 */
public class c {

    private final List<a> steps;
    private Animator running;

    c(List<a> steps) {
        this.steps = steps;
    }

    /**
     * Starts a builder whose first step animates the given views.
     */
    public static a a(View... views) {
        return new a(new ArrayList<a>(), views);
    }

    /**
     * Restarts the chain from its first step.
     */
    public void b() {
        c();
        play(0);
    }

    /**
     * Cancels the running step. Its on-stop callback still runs; the following steps do not.
     */
    public void c() {
        Animator animator = running;
        running = null;
        if (animator != null) animator.cancel();
    }

    private void play(final int index) {
        final a step = steps.get(index);
        final Animator animator = step.build();
        running = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (step.onStart != null) step.onStart.a();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                boolean cancelled = running != animator;
                if (!cancelled) running = null;
                if (step.onStop != null) step.onStop.a();
                if (!cancelled && index + 1 < steps.size()) play(index + 1);
            }
        });
        animator.start();
    }
}
