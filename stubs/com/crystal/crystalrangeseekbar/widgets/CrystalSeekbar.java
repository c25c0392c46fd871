// Stand-in for the Crystal Range Seekbar library: a 0–100 seek bar with a draggable thumb.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

/**
 * Horizontal seek bar from 0 to 100: a track, its filled part and a round thumb. Dragging moves
 * the thumb; letting go reports the value to the listener.
 */
public class CrystalSeekbar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private float value;
    private float pendingValue;
    private boolean dragging;
    private OnSeekbarFinalValueListener listener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes the sizes, the colours and the 0–100 range in code and reads no seek bar
        // attributes from the layout, unlike the library, which takes values such as min_value,
        // max_value and bar_color from XML.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackHeight = 3 * density;
        trackPaint.setColor(0x66FFFFFF);
        fillPaint.setColor(0xFFFF4081);
    }

    /** Sets the value (0–100) that {@link #apply()} shows. */
    public void setMinStartValue(float value) {
        pendingValue = value;
    }

    /** Shows the value given to {@link #setMinStartValue(float)}, unless the user is dragging the thumb. */
    public void apply() {
        if (dragging) return;
        value = pendingValue;
        invalidate();
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = left + (right - left) * value / 100f;
        float half = trackHeight / 2f;
        canvas.drawRect(left, centerY - half, right, centerY + half, trackPaint);
        canvas.drawRect(left, centerY - half, thumbX, centerY + half, fillPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        moveThumb(event.getX());
        if (action == MotionEvent.ACTION_UP) {
            dragging = false;
            if (listener != null) listener.finalValue(Math.round(value));
        }
        return true;
    }

    private void moveThumb(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        value = Math.max(0f, Math.min(100f, (x - left) / (right - left) * 100f));
        invalidate();
    }
}
