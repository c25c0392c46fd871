/*
 * Connects DisableSmartPlayerDialog to its keep and gone text views. Each view is fetched once by
 * id from source, cast to TextView, stored on the dialog, kept in this object and given a
 * debouncing click listener that calls the dialog's handler. unbind() throws IllegalStateException
 * if it has already run, then nulls the dialog's two fields and removes both listeners.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class DisableSmartPlayerDialog_ViewBinding implements Unbinder {
  private DisableSmartPlayerDialog target;

  private View viewKeepIt;

  private View viewGoneIt;

  @UiThread
  public DisableSmartPlayerDialog_ViewBinding(final DisableSmartPlayerDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_keep_it, "field 'tvKeepIt' and method 'onKeepItClicked'");
    target.tvKeepIt = Utils.castView(view, R.id.tv_keep_it, "field 'tvKeepIt'", TextView.class);
    viewKeepIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeepItClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gone_it, "field 'tvGoneIt' and method 'onGoneItClicked'");
    target.tvGoneIt = Utils.castView(view, R.id.tv_gone_it, "field 'tvGoneIt'", TextView.class);
    viewGoneIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoneItClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisableSmartPlayerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeepIt = null;
    target.tvGoneIt = null;

    // Each anonymous listener holds the final target, so removing it stops these views from
    // keeping the dialog reachable.
    viewKeepIt.setOnClickListener(null);
    viewKeepIt = null;
    viewGoneIt.setOnClickListener(null);
    viewGoneIt = null;
  }
}
