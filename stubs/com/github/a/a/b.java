// Stand-in for the view-animation builder library: holder of the step callbacks.
package com.github.a.a;

/**
 * Callbacks a builder step can take.
 */
public final class b {

    private b() {
    }

    /**
     * Called when a step starts.
     */
    public interface a {
        void a();
    }

    /**
     * Called when a step ends or is cancelled.
     */
    public interface b_2 {
        void a();
    }
}
