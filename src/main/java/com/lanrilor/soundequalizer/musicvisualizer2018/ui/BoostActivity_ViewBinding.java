/*
 * Fills BoostActivity's ten bound view fields from the inflated layout and clears them again on
 * unbind. Every lookup is required: a missing id throws with the field name in the message, and
 * the typed lookups also fail when the view isn't of the declared class.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class BoostActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what guards against a second unbind.
   */
  private BoostActivity target;

  /**
   * Searches the source view by id, so it must run after BoostActivity has set its content view,
   * as ButterKnife.bind in onCreate does.
   */
  @UiThread
  public BoostActivity_ViewBinding(BoostActivity target, View source) {
    this.target = target;

    target.layoutBoostChannelsButtons = Utils.findRequiredViewAsType(source, R.id.layout_boost_channels_buttons, "field 'layoutBoostChannelsButtons'", RelativeLayout.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackgroundUnder = Utils.findRequiredView(source, R.id.view_background_under, "field 'viewBackgroundUnder'");
    target.tvBoostingChannel = Utils.findRequiredViewAsType(source, R.id.tv_boosting_channel, "field 'tvBoostingChannel'", TextView.class);
    target.layoutBoostingText = Utils.findRequiredViewAsType(source, R.id.layout_boosting_text, "field 'layoutBoostingText'", LinearLayout.class);
    target.centerPoint = Utils.findRequiredView(source, R.id.center_point, "field 'centerPoint'");
    target.layoutBoostingIcons = Utils.findRequiredViewAsType(source, R.id.layout_boosting_icons, "field 'layoutBoostingIcons'", LinearLayout.class);
    target.layoutBoostingContainer = Utils.findRequiredViewAsType(source, R.id.layout_boosting_container, "field 'layoutBoostingContainer'", RelativeLayout.class);
    target.layoutAnimContainer = Utils.findRequiredViewAsType(source, R.id.layout_anim_container, "field 'layoutAnimContainer'", RelativeLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity target = this.target;
    // A second call throws instead of passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected; after this, any use of these fields in
    // BoostActivity gets null.
    target.layoutBoostChannelsButtons = null;
    target.viewBackground = null;
    target.viewBackgroundUnder = null;
    target.tvBoostingChannel = null;
    target.layoutBoostingText = null;
    target.centerPoint = null;
    target.layoutBoostingIcons = null;
    target.layoutBoostingContainer = null;
    target.layoutAnimContainer = null;
    target.tvPercent = null;
  }
}
