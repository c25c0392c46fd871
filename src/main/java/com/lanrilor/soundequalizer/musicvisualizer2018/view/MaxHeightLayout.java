/*
 * Limits a RelativeLayout's height to 320dp by rewriting the height measure spec before
 * RelativeLayout measures its children, and passes the width spec through unchanged.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;

public class MaxHeightLayout extends RelativeLayout {
  public MaxHeightLayout(Context context) {
    super(context);
  }

  public MaxHeightLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  // Caps the measured height at 320dp.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Converts dp to pixels through DisplayUtils. At a density of 2 the cap is 640px.
    int maxHeight = DisplayUtils.dpToPx(getContext(), 320);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    // With a 640px cap, AT_MOST 500 stays 500, AT_MOST 900 becomes 640, and EXACTLY 900 becomes
    // EXACTLY 640.
    switch (MeasureSpec.getMode(heightMeasureSpec)) {
      case MeasureSpec.AT_MOST:
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            Math.min(heightSize, maxHeight),
            MeasureSpec.AT_MOST
        );
        break;
      // An unbounded parent gives no size, so the cap becomes an AT_MOST limit and the content may
      // still come out shorter.
      case MeasureSpec.UNSPECIFIED:
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            maxHeight,
            MeasureSpec.AT_MOST
        );
        break;
      // EXACTLY keeps its mode, so a parent that forces a size below the cap still gets exactly
      // that size.
      case MeasureSpec.EXACTLY:
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            Math.min(heightSize, maxHeight),
            MeasureSpec.EXACTLY
        );
        break;
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
