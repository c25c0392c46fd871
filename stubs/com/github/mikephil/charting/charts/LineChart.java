// Stand-in for the MPAndroidChart library: a line chart view that draws one data set as a line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws the data set's entries as a line: across the whole width from the first to the last x,
 * and between the left axis' minimum (bottom) and maximum (top). Entries are read at draw time.
 */
public class LineChart extends View {

    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final AxisBase xAxis = new AxisBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    // The stand-in draws only the line, from the left axis' range, and takes no touches: the
    // description, grid, borders, auto scaling and touch settings below change nothing.

    public void setDescription(Description description) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float minX = entries.get(0).getX();
        float spanX = entries.get(entries.size() - 1).getX() - minX;
        float minY = axisLeft.getMin();
        float spanY = axisLeft.getMax() - minY;

        path.reset();
        float lastX = 0f;
        float lastY = 0f;
        for (int n = 0; n < entries.size(); n++) {
            Entry entry = entries.get(n);
            float x = left + (entry.getX() - minX) / spanX * width;
            float y = top + height - (entry.getY() - minY) / spanY * height;
            if (n == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (lastX + x) / 2f;
                path.cubicTo(midX, lastY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
