/*
 * Connects a TabsNavigation to the views of its inflated layout. The constructor finds each
 * required view in source, casts it and stores it in the target's fields, and gives each of the
 * five plain tab icons its own debounced listener, all calling the same onTabItemClicked. The
 * active icons, the pager indicator and the background are stored but get no listener. unbind()
 * clears the twelve fields first and then detaches the five listeners through the views kept here.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Binds TabsNavigation's icons and indicator, and sends clicks on the five inactive tab icons to
 * onTabItemClicked with the tapped view. unbind() undoes both, and only once.
 */
public class TabsNavigation_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null here is what marks the binding as already
   * undone.
   */
  private TabsNavigation target;

  /**
   * Each clickable tab is kept here so unbind() can detach its listener after the target's fields
   * are cleared.
   */
  private View viewTabEqualizer;

  private View viewTabVisualizer;

  private View viewTabBooster;

  private View viewTabProfile;

  private View viewTabSetting;

  /**
   * Must run on the UI thread after the layout is inflated, since every lookup is required and
   * fails if its id is absent from source.
   */
  @UiThread
  public TabsNavigation_ViewBinding(final TabsNavigation target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup's error says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tab_equalizer, "field 'tabEqualizer' and method 'onTabItemClicked'");
    // castView checks the found view against AppCompatImageView, so a change to the layout's view
    // type breaks binding here rather than at first use.
    target.tabEqualizer = Utils.castView(view, R.id.tab_equalizer, "field 'tabEqualizer'", AppCompatImageView.class);
    viewTabEqualizer = view;
    // The debounced listener drops a second click that arrives before ButterKnife re-enables its
    // shared static flag, so a double tap reaches onTabItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself; onTabItemClicked must tell the tabs apart from it, since
        // all five listeners call the same method.
        target.onTabItemClicked(p0);
      }
    });
    target.tabEqualizerActive = Utils.findRequiredViewAsType(source, R.id.tab_equalizer_active, "field 'tabEqualizerActive'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_visualizer, "field 'tabVisualizer' and method 'onTabItemClicked'");
    target.tabVisualizer = Utils.castView(view, R.id.tab_visualizer, "field 'tabVisualizer'", AppCompatImageView.class);
    viewTabVisualizer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabItemClicked(p0);
      }
    });
    target.tabVisualizerActive = Utils.findRequiredViewAsType(source, R.id.tab_visualizer_active, "field 'tabVisualizerActive'", AppCompatImageView.class);
    // Bound as UnderlinePageIndicator, so the layout's pager_indicator must be that class or the
    // cast fails.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", UnderlinePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.tab_profile, "field 'tabProfile' and method 'onTabItemClicked'");
    target.tabProfile = Utils.castView(view, R.id.tab_profile, "field 'tabProfile'", AppCompatImageView.class);
    viewTabProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabItemClicked(p0);
      }
    });
    target.tabProfileActive = Utils.findRequiredViewAsType(source, R.id.tab_profile_active, "field 'tabProfileActive'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_setting, "field 'tabSetting' and method 'onTabItemClicked'");
    target.tabSetting = Utils.castView(view, R.id.tab_setting, "field 'tabSetting'", AppCompatImageView.class);
    viewTabSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabItemClicked(p0);
      }
    });
    target.tabSettingActive = Utils.findRequiredViewAsType(source, R.id.tab_setting_active, "field 'tabSettingActive'", AppCompatImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_booster, "field 'tabBooster' and method 'onTabItemClicked'");
    target.tabBooster = Utils.castView(view, R.id.tab_booster, "field 'tabBooster'", AppCompatImageView.class);
    viewTabBooster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabItemClicked(p0);
      }
    });
    target.tabBoosterActive = Utils.findRequiredViewAsType(source, R.id.tab_booster_active, "field 'tabBoosterActive'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    TabsNavigation target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so the check above rejects every later call.
    this.target = null;

    target.tabEqualizer = null;
    target.tabEqualizerActive = null;
    target.tabVisualizer = null;
    target.tabVisualizerActive = null;
    target.pagerIndicator = null;
    target.tabProfile = null;
    target.tabProfileActive = null;
    target.tabSetting = null;
    target.tabSettingActive = null;
    target.ivBackground = null;
    target.tabBooster = null;
    target.tabBoosterActive = null;

    // Each listener captures target, so removing it drops the tab's reference back to the view.
    viewTabEqualizer.setOnClickListener(null);
    viewTabEqualizer = null;
    viewTabVisualizer.setOnClickListener(null);
    viewTabVisualizer = null;
    // Booster is detached third here though it was bound last; the order of the five steps does
    // not matter, but each view must be detached before its field is nulled.
    viewTabBooster.setOnClickListener(null);
    viewTabBooster = null;
    viewTabProfile.setOnClickListener(null);
    viewTabProfile = null;
    viewTabSetting.setOnClickListener(null);
    viewTabSetting = null;
  }
}
