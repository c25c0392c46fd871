// Stand-in for the view-animation builder library: holder of the step callbacks.
package com.github.florent37.viewanimator;

/**
 * Callbacks a builder step can take.
 */
public final class AnimationListener {

    private AnimationListener() {
    }

    /**
     * Called when a step starts.
     */
    public interface Start {
        void onStart();
    }

    /**
     * Called when a step ends or is cancelled.
     */
    public interface Stop {
        void onStop();
    }
}
