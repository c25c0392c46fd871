// Stand-in for the MPAndroidChart library: one chart entry.
package com.github.mikephil.charting.d;

/**
 * A point of a data set.
 */
public class i {

    private final float x;
    private final float y;

    public i(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
