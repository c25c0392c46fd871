/*
 * Connects a NativeAdCrossView to its four child views by id and routes debounced clicks on the
 * action label to onAdActionClicked(). unbind() clears the fields and the listener, and it throws
 * if called a second time.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class NativeAdCrossView_ViewBinding implements Unbinder {
  private NativeAdCrossView target;

  /**
   * Held separately because unbind() nulls target.tvAdAction before it removes the listener from
   * this view.
   */
  private View adActionView;

  @UiThread
  public NativeAdCrossView_ViewBinding(final NativeAdCrossView target, View source) {
    this.target = target;

    View view;
    target.ivAdBanner = Utils.findRequiredViewAsType(source, R.id.iv_ad_banner, "field 'ivAdBanner'", RoundedImageView.class);
    target.ivAdActionBg = Utils.findRequiredViewAsType(source, R.id.iv_ad_action_bg, "field 'ivAdActionBg'", RoundedImageView.class);
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ad_action, "field 'tvAdAction' and method 'onAdActionClicked'");
    target.tvAdAction = Utils.castView(view, R.id.tv_ad_action, "field 'tvAdAction'", TextView.class);
    adActionView = view;
    // Debouncing means several taps arriving before the listener re-enables give a single
    // onAdActionClicked() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdActionClicked();
      }
    });
    target.tvAdBody = Utils.findRequiredViewAsType(source, R.id.tv_ad_body, "field 'tvAdBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAdCrossView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so a repeated unbind() reaches the exception instead of
    // touching the fields again.
    this.target = null;

    target.ivAdBanner = null;
    target.ivAdActionBg = null;
    target.tvAdAction = null;
    target.tvAdBody = null;

    adActionView.setOnClickListener(null);
    adActionView = null;
  }
}
