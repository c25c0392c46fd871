/*
 * A native ad layout that also loads the bg_ad_bottom drawable through Glide into the
 * iv_ad_decor_bottom image view each time the ad is shown.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class NativeAdDecorLayout extends NativeAdLayout {
  public NativeAdDecorLayout(Context context) {
    super(context);
  }

  public NativeAdDecorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NativeAdDecorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NativeAdDecorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void showAd() {
    // The base show runs first, so the ad is displayed and the layout made visible even if loading
    // the decor fails.
    super.showAd();
    // Any failure is swallowed, such as a missing view or one that is not a RoundedImageView, and
    // the decor is left empty.
    try {
      Glide.with(getContext())
          .load(R.drawable.bg_ad_bottom)
          .into((RoundedImageView) findViewById(R.id.iv_ad_decor_bottom));
    } catch (Exception ignored) {
    }
  }
}
