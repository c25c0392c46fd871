/*
 * Binds ShortcutActivity's views and click handlers. The constructor looks up each id in the given
 * root view, stores it in the activity's package-visible fields and attaches two debounced click
 * listeners. unbind reverses that by clearing the fields and both listeners, and it may be called
 * only once. The two listener views are kept in their own fields so unbind can still reach them
 * after the target's fields are nulled.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdLayout;

public class ShortcutActivity_ViewBinding implements Unbinder {
  private ShortcutActivity target;

  private View closeView;

  private View resultView;

  @UiThread
  public ShortcutActivity_ViewBinding(final ShortcutActivity target, View source) {
    this.target = target;

    View view;
    target.ivBoostNormalOutside = Utils.findRequiredViewAsType(source, R.id.iv_boost_normal_outside, "field 'ivBoostNormalOutside'", AppCompatImageView.class);
    target.ivBoostNormalInside = Utils.findRequiredViewAsType(source, R.id.iv_boost_normal_inside, "field 'ivBoostNormalInside'", AppCompatImageView.class);
    target.ivBoostVolumeIcon = Utils.findRequiredViewAsType(source, R.id.iv_boost_volume_icon, "field 'ivBoostVolumeIcon'", AppCompatImageView.class);
    target.layoutBoostNormal = Utils.findRequiredViewAsType(source, R.id.layout_boost_normal, "field 'layoutBoostNormal'", RelativeLayout.class);
    target.layoutBoostingText = Utils.findRequiredViewAsType(source, R.id.layout_boosting_text, "field 'layoutBoostingText'", RelativeLayout.class);
    // The close icon is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept as closeView for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    closeView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so closeBoostResult
    // is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.tvBoostedMessage = Utils.findRequiredViewAsType(source, R.id.tv_boosted_message, "field 'tvBoostedMessage'", TextView.class);
    target.layoutBoostBoosted = Utils.findRequiredViewAsType(source, R.id.layout_boost_boosted, "field 'layoutBoostBoosted'", RelativeLayout.class);
    target.adNativeFB = Utils.findRequiredViewAsType(source, R.id.ad_native_fb, "field 'adNativeFB'", NativeAdLayout.class);
    // This id has no matching field in the activity, so the view is kept only in resultView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_boosted_result, "method 'onResultClicked'");
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResultClicked();
      }
    });
  }

  /**
   * target is read and nulled before anything else, so a second call finds null and throws instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShortcutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBoostNormalOutside = null;
    target.ivBoostNormalInside = null;
    target.ivBoostVolumeIcon = null;
    target.layoutBoostNormal = null;
    target.layoutBoostingText = null;
    target.ivClose = null;
    target.tvBoostedMessage = null;
    target.layoutBoostBoosted = null;
    target.adNativeFB = null;

    // The anonymous listeners capture the activity, so detaching them drops that reference from
    // the views.
    closeView.setOnClickListener(null);
    closeView = null;
    resultView.setOnClickListener(null);
    resultView = null;
  }
}
