/*
 * Assigns ProfileFragment's RecyclerView field from the inflated layout, and unbind sets it back
 * to null.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

/**
 * Binds only the RecyclerView. unbind() clears it and throws IllegalStateException if called a second
 * time.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or it is not a RecyclerView; the quoted field name
    // appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
