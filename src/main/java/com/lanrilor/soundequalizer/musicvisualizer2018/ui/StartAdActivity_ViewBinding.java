/*
 * Binds StartAdActivity's five views and sends taps on the close button to onCloseClicked through
 * a debounced listener. The close button is found once as a plain View, cast for its field and
 * kept in closeView so unbind can detach the listener after nulling the fields. A second unbind
 * throws.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class StartAdActivity_ViewBinding implements Unbinder {
  private StartAdActivity target;

  private View closeView;

  @UiThread
  public StartAdActivity_ViewBinding(final StartAdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    closeView = view;
    // Debouncing keeps a double tap from calling onCloseClicked twice before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // The remaining views are lookups only; each must exist in the inflated layout with the named
    // type or binding fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivWaveAds = Utils.findRequiredViewAsType(source, R.id.iv_wave_ads, "field 'ivWaveAds'", AppCompatImageView.class);
    target.ivAdDecor = Utils.findRequiredViewAsType(source, R.id.iv_ad_decor, "field 'ivAdDecor'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnClose = null;
    target.container = null;
    target.tvCountdown = null;
    target.ivWaveAds = null;
    target.ivAdDecor = null;

    // The listener captures the activity, so detaching it drops that reference from the button.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
