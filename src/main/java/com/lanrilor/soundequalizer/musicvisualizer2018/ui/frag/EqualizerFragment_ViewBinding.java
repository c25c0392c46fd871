/*
 * Looks up each annotated view of EqualizerFragment in the inflated layout by id, assigns it to
 * the fragment's field, and attaches click listeners that forward to onSwitchEqualizerClicked and
 * onLayoutCustomClicked. ButterKnife.bind in the fragment creates this binding, and the fragment's
 * onDestroyView calls unbind. After that the fields are null and the listeners are removed.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

/**
 * Wires the fragment's fields and click handlers to views in the inflated layout; unbind() undoes all
 * of it.
 */
public class EqualizerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private EqualizerFragment target;

  private View swEqualizerView;

  private View layoutCustomContainerView;

  @UiThread
  public EqualizerFragment_ViewBinding(final EqualizerFragment target, View source) {
    this.target = target;

    View view;
    // This view carries both a field and a click handler, so it is also kept in swEqualizerView
    // for unbind() to detach the listener.
    view = Utils.findRequiredView(source, R.id.sw_equalizer, "field 'swEqualizer' and method 'onSwitchEqualizerClicked'");
    target.swEqualizer = Utils.castView(view, R.id.sw_equalizer, "field 'swEqualizer'", SwitchCompat.class);
    swEqualizerView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchEqualizerClicked();
      }
    });
    // Views without a click handler are found and cast in one call; a missing view or a view of
    // the wrong type throws.
    target.chartEq = Utils.findRequiredViewAsType(source, R.id.chart_eq, "field 'chartEq'", LineChart.class);
    target.seek60hz = Utils.findRequiredViewAsType(source, R.id.seek60hz, "field 'seek60hz'", VerticalSeekBar.class);
    target.seek230hz = Utils.findRequiredViewAsType(source, R.id.seek230hz, "field 'seek230hz'", VerticalSeekBar.class);
    target.seek910hz = Utils.findRequiredViewAsType(source, R.id.seek910hz, "field 'seek910hz'", VerticalSeekBar.class);
    target.seek3600hz = Utils.findRequiredViewAsType(source, R.id.seek3600hz, "field 'seek3600hz'", VerticalSeekBar.class);
    target.seek14000hz = Utils.findRequiredViewAsType(source, R.id.seek14000hz, "field 'seek14000hz'", VerticalSeekBar.class);
    view = Utils.findRequiredView(source, R.id.layout_custom_container, "field 'layoutCustomContainer' and method 'onLayoutCustomClicked'");
    target.layoutCustomContainer = Utils.castView(view, R.id.layout_custom_container, "field 'layoutCustomContainer'", LinearLayout.class);
    layoutCustomContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutCustomClicked();
      }
    });
    target.tvEqName = Utils.findRequiredViewAsType(source, R.id.tv_eq_name, "field 'tvEqName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqualizerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call throws instead of working on a
    // half-cleared fragment.
    this.target = null;

    target.swEqualizer = null;
    target.chartEq = null;
    target.seek60hz = null;
    target.seek230hz = null;
    target.seek910hz = null;
    target.seek3600hz = null;
    target.seek14000hz = null;
    target.layoutCustomContainer = null;
    target.tvEqName = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    swEqualizerView.setOnClickListener(null);
    swEqualizerView = null;
    layoutCustomContainerView.setOnClickListener(null);
    layoutCustomContainerView = null;
  }
}
