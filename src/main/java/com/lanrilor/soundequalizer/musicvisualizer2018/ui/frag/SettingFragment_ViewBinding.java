/*
 * Connects SettingFragment's layout to the fragment: the constructor looks up each view by id,
 * stores it in the fragment's fields, and wires the seven setting rows so a click calls the
 * matching fragment handler. unbind undoes this by clearing the fragment's fields and detaching
 * every listener. It can run only once per binding, after construction.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

/**
 * Holds the bound fragment until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Each of these private fields keeps a row view that got a click listener, so unbind can still
   * detach the listener after the fragment's own field has been nulled.
   */
  private View shortcutView;

  private View widgetView;

  private View smartlockView;

  private View privacyView;

  private View ratingView;

  private View feedbackView;

  private View aboutView;

  /**
   * Must run on the UI thread, with source as the inflated root. The lookups throw if a required
   * id is absent or has another type, and the quoted field and method names only appear in that
   * error message.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The shared local view is reused for each clickable row: it is found once, cast into the
    // fragment's field, remembered in a private field, then given its listener.
    view = Utils.findRequiredView(source, R.id.layout_setting_shortcut, "field 'layoutSettingShortcut' and method 'onLayoutSettingShortcutClicked'");
    target.layoutSettingShortcut = Utils.castView(view, R.id.layout_setting_shortcut, "field 'layoutSettingShortcut'", RelativeLayout.class);
    shortcutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingShortcutClicked();
      }
    });
    // The switches get only a field and no listener here, so taps on them are not routed to any
    // handler in this class.
    target.swSettingWidget = Utils.findRequiredViewAsType(source, R.id.sw_setting_widget, "field 'swSettingWidget'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.layout_setting_widget, "field 'layoutSettingWidget' and method 'onLayoutSettingWidgetClicked'");
    target.layoutSettingWidget = Utils.castView(view, R.id.layout_setting_widget, "field 'layoutSettingWidget'", RelativeLayout.class);
    widgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingWidgetClicked();
      }
    });
    target.swSettingSmartlock = Utils.findRequiredViewAsType(source, R.id.sw_setting_smartlock, "field 'swSettingSmartlock'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.layout_setting_smartlock, "field 'layoutSettingSmartlock' and method 'onLayoutSettingSmartlockClicked'");
    target.layoutSettingSmartlock = Utils.castView(view, R.id.layout_setting_smartlock, "field 'layoutSettingSmartlock'", RelativeLayout.class);
    smartlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingSmartlockClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_privacy, "field 'layoutSettingPrivacy' and method 'onLayoutSettingPrivacyClicked'");
    target.layoutSettingPrivacy = Utils.castView(view, R.id.layout_setting_privacy, "field 'layoutSettingPrivacy'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_rating, "field 'layoutSettingRating' and method 'onLayoutSettingRatingClicked'");
    target.layoutSettingRating = Utils.castView(view, R.id.layout_setting_rating, "field 'layoutSettingRating'", RelativeLayout.class);
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingRatingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_feedback, "field 'layoutSettingFeedback' and method 'onLayoutSettingFeedbackClicked'");
    target.layoutSettingFeedback = Utils.castView(view, R.id.layout_setting_feedback, "field 'layoutSettingFeedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_about, "field 'layoutSettingAbout' and method 'onLayoutSettingAboutClicked'");
    target.layoutSettingAbout = Utils.castView(view, R.id.layout_setting_about, "field 'layoutSettingAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSettingAboutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so the check above catches any later call while the
    // remaining steps run on the local copy.
    this.target = null;

    target.layoutSettingShortcut = null;
    target.swSettingWidget = null;
    target.layoutSettingWidget = null;
    target.swSettingSmartlock = null;
    target.layoutSettingSmartlock = null;
    target.layoutSettingPrivacy = null;
    target.layoutSettingRating = null;
    target.layoutSettingFeedback = null;
    target.layoutSettingAbout = null;

    // Listeners are removed through the saved private views because the fragment's fields were
    // just nulled; each private view is then nulled to drop its reference.
    shortcutView.setOnClickListener(null);
    shortcutView = null;
    widgetView.setOnClickListener(null);
    widgetView = null;
    smartlockView.setOnClickListener(null);
    smartlockView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
