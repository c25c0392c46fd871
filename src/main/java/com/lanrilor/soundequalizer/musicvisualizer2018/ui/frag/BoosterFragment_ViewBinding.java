/*
 * Binds BoosterFragment's views to its fields and its click handlers to those views. Each view
 * that is both a field and a click target is looked up once, cast to the field's type and kept in
 * a private field so that unbind can take its listener off. The three boost button parts share
 * onLayoutBoostNormalClicked, and the five channels share onChannelClicked. The picker layout
 * calls onBoostButtonsClicked. unbind nulls every field that the constructor set and may run only
 * once.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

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
import com.lanrilor.soundequalizer.musicvisualizer2018.view.ChannelView;

public class BoosterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private BoosterFragment target;

  /**
   * These references exist only so unbind can remove each click listener; each is the same object
   * as the matching target field.
   */
  private View viewLayoutBoostChannelsButtons;

  private View viewIvBoostNormalOutside;

  private View viewIvBoostNormalInside;

  private View viewChannel3;

  private View viewChannel2;

  private View viewChannel1;

  private View viewChannel4;

  private View viewChannel5;

  private View viewIvBoostVolumeIcon;

  @UiThread
  public BoosterFragment_ViewBinding(final BoosterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not of the
    // field's type; the quoted text names the field in either message.
    view = Utils.findRequiredView(source, R.id.layout_boost_channels_buttons, "field 'layoutBoostChannelsButtons' and method 'onBoostButtonsClicked'");
    target.layoutBoostChannelsButtons = Utils.castView(view, R.id.layout_boost_channels_buttons, "field 'layoutBoostChannelsButtons'", RelativeLayout.class);
    viewLayoutBoostChannelsButtons = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBoostButtonsClicked();
      }
    });
    target.tvBoost = Utils.findRequiredViewAsType(source, R.id.tv_boost, "field 'tvBoost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_boost_normal_outside, "field 'ivBoostNormalOutside' and method 'onLayoutBoostNormalClicked'");
    target.ivBoostNormalOutside = Utils.castView(view, R.id.iv_boost_normal_outside, "field 'ivBoostNormalOutside'", AppCompatImageView.class);
    viewIvBoostNormalOutside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutBoostNormalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boost_normal_inside, "field 'ivBoostNormalInside' and method 'onLayoutBoostNormalClicked'");
    target.ivBoostNormalInside = Utils.castView(view, R.id.iv_boost_normal_inside, "field 'ivBoostNormalInside'", AppCompatImageView.class);
    viewIvBoostNormalInside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutBoostNormalClicked();
      }
    });
    target.layoutBoostNormal = Utils.findRequiredViewAsType(source, R.id.layout_boost_normal, "field 'layoutBoostNormal'", RelativeLayout.class);
    // Bound as a plain View with no cast, because the field is declared as View.
    target.centerPoint = Utils.findRequiredView(source, R.id.center_point, "field 'centerPoint'");
    target.viewBoostOutlineStroke = Utils.findRequiredViewAsType(source, R.id.view_boost_outline_stroke, "field 'viewBoostOutlineStroke'", AppCompatImageView.class);
    // The channels are bound in the annotation's order, 3, 2, 1, 4, 5; the fragment takes each
    // channel's index from channelViews, not from this order.
    view = Utils.findRequiredView(source, R.id.channel_3, "field 'channel3' and method 'onChannelClicked'");
    target.channel3 = Utils.castView(view, R.id.channel_3, "field 'channel3'", ChannelView.class);
    viewChannel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam passes the tapped view to onChannelClicked as a ChannelView and throws if it
        // is another type; the fragment uses it to find which channel was tapped.
        target.onChannelClicked(Utils.castParam(v, "doClick", 0, "onChannelClicked", 0, ChannelView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_2, "field 'channel2' and method 'onChannelClicked'");
    target.channel2 = Utils.castView(view, R.id.channel_2, "field 'channel2'", ChannelView.class);
    viewChannel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelClicked(Utils.castParam(v, "doClick", 0, "onChannelClicked", 0, ChannelView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_1, "field 'channel1' and method 'onChannelClicked'");
    target.channel1 = Utils.castView(view, R.id.channel_1, "field 'channel1'", ChannelView.class);
    viewChannel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelClicked(Utils.castParam(v, "doClick", 0, "onChannelClicked", 0, ChannelView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_4, "field 'channel4' and method 'onChannelClicked'");
    target.channel4 = Utils.castView(view, R.id.channel_4, "field 'channel4'", ChannelView.class);
    viewChannel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelClicked(Utils.castParam(v, "doClick", 0, "onChannelClicked", 0, ChannelView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_5, "field 'channel5' and method 'onChannelClicked'");
    target.channel5 = Utils.castView(view, R.id.channel_5, "field 'channel5'", ChannelView.class);
    viewChannel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelClicked(Utils.castParam(v, "doClick", 0, "onChannelClicked", 0, ChannelView.class));
      }
    });
    // Bound without a listener, so unbind only nulls this field.
    target.layoutBoostChannels = Utils.findRequiredViewAsType(source, R.id.layout_boost_channels, "field 'layoutBoostChannels'", RelativeLayout.class);
    // The volume icon is the third tap target for onLayoutBoostNormalClicked, alongside the outer
    // and inner rings.
    view = Utils.findRequiredView(source, R.id.iv_boost_volume_icon, "field 'ivBoostVolumeIcon' and method 'onLayoutBoostNormalClicked'");
    target.ivBoostVolumeIcon = Utils.castView(view, R.id.iv_boost_volume_icon, "field 'ivBoostVolumeIcon'", AppCompatImageView.class);
    viewIvBoostVolumeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutBoostNormalClicked();
      }
    });
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.ivBoostGlass = Utils.findRequiredViewAsType(source, R.id.iv_boost_glass, "field 'ivBoostGlass'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything is released, so the
    // check rejects any later call.
    BoosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not read these fields until it is bound again.
    target.layoutBoostChannelsButtons = null;
    target.tvBoost = null;
    target.ivBoostNormalOutside = null;
    target.ivBoostNormalInside = null;
    target.layoutBoostNormal = null;
    target.centerPoint = null;
    target.viewBoostOutlineStroke = null;
    target.channel3 = null;
    target.channel2 = null;
    target.channel1 = null;
    target.channel4 = null;
    target.channel5 = null;
    target.layoutBoostChannels = null;
    target.ivBoostVolumeIcon = null;
    target.tvAlert = null;
    target.ivBoostGlass = null;

    // Each removed listener held the fragment through the captured target, so the views stop
    // referencing it.
    viewLayoutBoostChannelsButtons.setOnClickListener(null);
    viewLayoutBoostChannelsButtons = null;
    viewIvBoostNormalOutside.setOnClickListener(null);
    viewIvBoostNormalOutside = null;
    viewIvBoostNormalInside.setOnClickListener(null);
    viewIvBoostNormalInside = null;
    viewChannel3.setOnClickListener(null);
    viewChannel3 = null;
    viewChannel2.setOnClickListener(null);
    viewChannel2 = null;
    viewChannel1.setOnClickListener(null);
    viewChannel1 = null;
    viewChannel4.setOnClickListener(null);
    viewChannel4 = null;
    viewChannel5.setOnClickListener(null);
    viewChannel5 = null;
    viewIvBoostVolumeIcon.setOnClickListener(null);
    viewIvBoostVolumeIcon = null;
  }
}
