/*
 * Binds AboutDialog's two views by id from the given source and releases them again. The
 * constructor throws if either id is missing or has the wrong type. unbind() nulls the dialog's
 * fields and throws IllegalStateException on a second call, because it clears its own target
 * first.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class AboutDialog_ViewBinding implements Unbinder {
  private AboutDialog target;

  @UiThread
  public AboutDialog_ViewBinding(AboutDialog target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", LottieAnimationView.class);
    target.tvAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'tvAppInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvAppInfo = null;
  }
}
