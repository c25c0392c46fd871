/*
 * Wires a GuideVisualizerView to its inflated views. The constructor looks up three child views by
 * id into the target's fields and routes clicks on the play-now view to target.onPlayNowClicked().
 * unbind() reverses all of it, and it can run only once because a second call throws.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideVisualizerView_ViewBinding implements Unbinder {
  private GuideVisualizerView target;

  /**
   * Kept so unbind() can still detach the click listener after the target's tvPlayNow field has
   * been cleared.
   */
  private View playNowView;

  @UiThread
  public GuideVisualizerView_ViewBinding(final GuideVisualizerView target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundedImageView.class);
    target.ivGuideIcon = Utils.findRequiredViewAsType(source, R.id.iv_guide_icon, "field 'ivGuideIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_now, "field 'tvPlayNow' and method 'onPlayNowClicked'");
    target.tvPlayNow = Utils.castView(view, R.id.tv_play_now, "field 'tvPlayNow'", TextView.class);
    playNowView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap runs onPlayNowClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayNowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideVisualizerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above makes any second unbind()
    // fail.
    this.target = null;

    target.ivBackground = null;
    target.ivGuideIcon = null;
    target.tvPlayNow = null;

    playNowView.setOnClickListener(null);
    playNowView = null;
  }
}
