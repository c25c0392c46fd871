/*
 * Extends the native ad layout with a "show more" control. After the base class shows the ad, a
 * click on that control hides the control and expands the media container to 200dp.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;

public class NativeAdCollapseLayout extends NativeAdLayout {
  public NativeAdCollapseLayout(Context context) {
    super(context);
  }

  public NativeAdCollapseLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NativeAdCollapseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NativeAdCollapseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void showAd() {
    // The base show runs first, handing the layout to AdManager and making it visible before the
    // show-more handler is attached.
    super.showAd();
    try {
      findViewById(R.id.native_ad_show_more).setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The control hides itself, so the expansion happens at most once per shown ad.
          v.setVisibility(GONE);
          View mediaContainer = findViewById(R.id.native_ad_media_container);
          if (mediaContainer != null) {
            // Changes the existing LayoutParams in place, so requestLayout() is needed for the
            // 200dp height to take effect.
            mediaContainer.getLayoutParams().height = DisplayUtils.dpToPx(getContext(), 200);
            mediaContainer.requestLayout();
          }
        }
      });
    } catch (Exception e) {
      // If the ad layout has no show-more view, the null lookup throws and is caught here, and the
      // ad stays shown without the control.
      e.printStackTrace();
    }
  }
}
