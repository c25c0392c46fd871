/*
 * Attaches CheckUpdateDialog's two click handlers to views found by id in source. Neither view is
 * stored on the dialog, so only this object keeps them, for unbind(). Both listeners are
 * ButterKnife's debouncing kind. unbind() works on the target field directly: it throws
 * IllegalStateException once target is null, then removes both listeners so the views no longer
 * reference the dialog.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class CheckUpdateDialog_ViewBinding implements Unbinder {
  private CheckUpdateDialog target;

  private View viewUpdateNow;

  private View viewLater;

  @UiThread
  public CheckUpdateDialog_ViewBinding(final CheckUpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_now, "method 'onUpdateNowClicked'");
    viewUpdateNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'onLaterClicked'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewUpdateNow.setOnClickListener(null);
    viewUpdateNow = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
  }
}
