package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

/**
 * Binds StartAdActivity's views. btn_close is both the btnClose field and the onCloseClicked
 * target.
 */
public class StartAdActivity_ViewBinding implements Unbinder {
  private StartAdActivity target;

  private View closeView;

  @UiThread
  public StartAdActivity_ViewBinding(final StartAdActivity target, View source) {
    this.target = target;

    View view;
    view = butterknife.a.b.a(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    target.btnClose = butterknife.a.b.b(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    // closeView keeps the clicked view so unbind can detach its listener.
    closeView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onCloseClicked();
      }
    });
    target.container = butterknife.a.b.a(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvCountdown = butterknife.a.b.a(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivWaveAds = butterknife.a.b.a(source, R.id.iv_wave_ads, "field 'ivWaveAds'", AppCompatImageView.class);
    target.ivAdDecor = butterknife.a.b.a(source, R.id.iv_ad_decor, "field 'ivAdDecor'", AppCompatImageView.class);
  }

  /**
   * Throws if already unbound. target is cleared first so repeated calls fail, and then the fields
   * and listener are released.
   */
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

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
