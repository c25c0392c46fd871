/*
 * Binds SplashActivity's four views and the two click handlers for the policy text and continue
 * button. Each clickable view is found once, cast for its field and kept for listener removal.
 * unbind nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View policyView;

  private View continueView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_policy_agreement, "field 'tvPolicyAgreement' and method 'onPolicyClicked'");
    target.tvPolicyAgreement = Utils.castView(view, R.id.tv_policy_agreement, "field 'tvPolicyAgreement'", TextView.class);
    policyView = view;
    // Debounced, so a quick double tap opens the privacy policy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
    continueView = view;
    // Debounced, so a double tap writes the settings and calls launchMain once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    // The logo is bound here, before onCreate adds its animator listener right after
    // ButterKnife.bind returns.
    target.logoAnimView = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoAnimView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBackground = null;
    target.tvPolicyAgreement = null;
    target.btnContinue = null;
    target.logoAnimView = null;

    // The anonymous listeners capture the activity, so clearing them drops that reference from the
    // views.
    policyView.setOnClickListener(null);
    policyView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
