/*
 * Loads and displays one native ad. Callers set the layout resource and ad unit id, then call
 * loadAd(), which asks AdManager for the ad. On success showAd() renders it into this layout and
 * makes it visible; on failure hideAd() removes the layout from view. Each callback is then
 * forwarded to adListener when one is set, and subclasses override showAd() to add behaviour after
 * the base rendering.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanrilor.soundequalizer.musicvisualizer2018.AdListener;
import com.lanrilor.soundequalizer.musicvisualizer2018.AdManager;

public class NativeAdLayout extends RelativeLayout {
  private int layoutRes;
  private String adUnitId;
  private AdListener adListener;

  public NativeAdLayout(Context context) {
    super(context);
  }

  public NativeAdLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Returns this so both setters can be chained before loadAd().
   */
  public NativeAdLayout setLayoutRes(int layoutRes) {
    this.layoutRes = layoutRes;
    return this;
  }

  public NativeAdLayout setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
    return this;
  }

  /**
   * adUnitId is passed now, and layoutRes is read later in showAd(), so both should be set before
   * this call.
   */
  public void loadAd() {
    AdManager.loadNativeAd(getContext(), adUnitId, new AdListener() {
      @Override
      public void onAdLoaded() {
        // The ad is shown before the callback is forwarded, so an outside listener already sees
        // the layout visible.
        showAd();
        if (NativeAdLayout.this.adListener != null) {
          NativeAdLayout.this.adListener.onAdLoaded();
        }
      }

      @Override
      public void onAdFailed() {
        hideAd();
        if (NativeAdLayout.this.adListener != null) {
          NativeAdLayout.this.adListener.onAdFailed();
        }
      }

      @Override
      public void onAdClicked() {
        if (NativeAdLayout.this.adListener != null) {
          NativeAdLayout.this.adListener.onAdClicked();
        }
      }

      @Override
      public void onAdImpression() {
        if (NativeAdLayout.this.adListener != null) {
          NativeAdLayout.this.adListener.onAdImpression();
        }
      }
    });
  }

  protected void showAd() {
    AdManager.showNativeAd(getContext(), adUnitId, this, layoutRes);
    setVisibility(VISIBLE);
  }

  public void hideAd() {
    // GONE rather than INVISIBLE, so a failed ad takes up no space.
    setVisibility(GONE);
  }
}
