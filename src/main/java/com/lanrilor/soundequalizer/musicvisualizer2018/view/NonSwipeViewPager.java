/*
 * A ViewPager whose touch paging is off by default. setSwipeable(true) restores normal swiping,
 * and setCurrentItem() changes pages either way.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonSwipeViewPager extends ViewPager {
  private boolean swipeable = false;

  public NonSwipeViewPager(Context context) {
    super(context);
  }

  public NonSwipeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While disabled, && skips the super call, so the pager neither intercepts nor consumes
    // touches and child views still receive them.
    return swipeable && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return swipeable && super.onTouchEvent(ev);
  }

  public void setSwipeable(boolean swipeable) {
    this.swipeable = swipeable;
  }
}
