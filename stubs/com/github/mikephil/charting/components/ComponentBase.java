// Stand-in for the MPAndroidChart library: a chart part that can be switched off (legend, axes).
package com.github.mikephil.charting.components;

/**
 * A chart part with an on/off switch.
 */
public class ComponentBase {

    /** Shows or hides this part. The stand-in chart draws no legend or axis lines, so it is a no-op. */
    public void setEnabled(boolean enabled) {
    }
}
