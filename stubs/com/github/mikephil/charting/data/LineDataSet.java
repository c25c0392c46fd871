// Stand-in for the MPAndroidChart library: a line data set.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Entries of one line, sorted by x, with how to draw it. The list is kept, not copied, so changes
 * the caller makes to it show on the next draw.
 */
public class LineDataSet {

    /** Line drawing modes. */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private Mode mode = Mode.LINEAR;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    /** Sets the drawing mode. */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Sets the line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Sets the line width in dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Extra drawing flag (values, circles, fill); this chart draws only the line. */
    public void a(boolean enabled) {
    }

    /** Extra drawing flag (values, circles, fill); this chart draws only the line. */
    public void b(boolean enabled) {
    }

    /** Extra drawing flag (values, circles, fill); this chart draws only the line. */
    public void c(boolean enabled) {
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public Mode getMode() {
        return mode;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
