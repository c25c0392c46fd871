// Stand-in for the MPAndroidChart library: a chart axis.
package com.github.mikephil.charting.components;

/**
 * An axis. The left axis' minimum and maximum give the vertical range of the chart.
 */
public class AxisBase extends ComponentBase {

    private float min = 0f;
    private float max = 100f;

    /** Sets the minimum value. */
    public void setAxisMinimum(float min) {
        this.min = min;
    }

    /** Sets the maximum value. */
    public void setAxisMaximum(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
