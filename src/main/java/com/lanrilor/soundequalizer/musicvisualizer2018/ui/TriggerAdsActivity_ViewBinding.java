/*
 * Binds TriggerAdsActivity's layout views to its fields and sends taps on the refresh icon and the
 * close button to its onClicked method. The constructor looks each view up in source, failing at
 * once if one is missing, and keeps the two clicked views so unbind can take their listeners off
 * later.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class TriggerAdsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the check in unbind tests.
   */
  private TriggerAdsActivity target;

  private View viewIvRefresh;

  private View viewBtnClose;

  @UiThread
  public TriggerAdsActivity_ViewBinding(final TriggerAdsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in source; the quoted text names the field in that
    // error.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.lightBoxAnimation = Utils.findRequiredViewAsType(source, R.id.lightBoxAnimation, "field 'lightBoxAnimation'", LottieAnimationView.class);
    target.giftAnimationView = Utils.findRequiredViewAsType(source, R.id.giftAnimationView, "field 'giftAnimationView'", LottieAnimationView.class);
    // Both taps reach the same onClicked, which receives the tapped view and can tell the two
    // apart by it.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClicked'");
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TriggerAdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything is released, so any later unbind call fails the check above.
    this.target = null;

    target.layoutContainer = null;
    target.adContainer = null;
    target.lightBoxAnimation = null;
    target.giftAnimationView = null;

    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
