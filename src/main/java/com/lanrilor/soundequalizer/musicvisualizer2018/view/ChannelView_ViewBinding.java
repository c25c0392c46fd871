/*
 * Binds ChannelView's four child views by id from the given source and clears them again. Each
 * lookup throws when the id is absent or the view has a different type, so a layout change that
 * drops or retypes one of these children fails at bind time. No listeners are set, so unbind()
 * only nulls the view's fields. It clears its own target first and throws IllegalStateException on
 * a second call.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class ChannelView_ViewBinding implements Unbinder {
  private ChannelView target;

  @UiThread
  public ChannelView_ViewBinding(ChannelView target, View source) {
    this.target = target;

    target.ivChannelIcon = Utils.findRequiredViewAsType(source, R.id.iv_channel_icon, "field 'ivChannelIcon'", AppCompatImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.ivChannelIconBg = Utils.findRequiredViewAsType(source, R.id.iv_channel_icon_bg, "field 'ivChannelIconBg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannelIcon = null;
    target.tvChannelName = null;
    target.layoutContainer = null;
    target.ivChannelIconBg = null;
  }
}
