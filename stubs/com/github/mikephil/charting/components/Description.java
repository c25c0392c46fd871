// Stand-in for the MPAndroidChart library: the chart description.
package com.github.mikephil.charting.components;

/**
 * Description text of a chart.
 */
public class Description {

    /** Sets the text. The stand-in chart draws no description, so it is a no-op. */
    public void setText(String text) {
    }
}
