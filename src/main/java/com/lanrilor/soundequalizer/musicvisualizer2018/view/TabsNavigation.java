/*
 * A five-tab bar kept in step with a ViewPager. Construction inflates the bar and builds two
 * index-aligned lists of inactive and active icons. setViewPager() subscribes to page changes and
 * syncs the underline indicator and the icons. A tab click looks up the icon's index and sets that
 * page, and the resulting onPageSelected() redraws the icons, so clicks and swipes share one
 * update path.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.UnderlinePageIndicator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

import java.util.ArrayList;
import java.util.List;

public class TabsNavigation extends RelativeLayout implements ViewPager.OnPageChangeListener {
  @BindView(R.id.tab_equalizer)
  AppCompatImageView tabEqualizer;
  @BindView(R.id.tab_equalizer_active)
  AppCompatImageView tabEqualizerActive;
  @BindView(R.id.tab_visualizer)
  AppCompatImageView tabVisualizer;
  @BindView(R.id.tab_visualizer_active)
  AppCompatImageView tabVisualizerActive;
  @BindView(R.id.pager_indicator)
  UnderlinePageIndicator pagerIndicator;
  @BindView(R.id.tab_profile)
  AppCompatImageView tabProfile;
  @BindView(R.id.tab_profile_active)
  AppCompatImageView tabProfileActive;

  @BindView(R.id.tab_setting)
  AppCompatImageView tabSetting;
  @BindView(R.id.tab_setting_active)
  AppCompatImageView tabSettingActive;

  @BindView(R.id.iv_background)
  AppCompatImageView ivBackground;
  @BindView(R.id.tab_booster)
  AppCompatImageView tabBooster;
  @BindView(R.id.tab_booster_active)
  AppCompatImageView tabBoosterActive;

  private ViewPager viewPager;
  private List<AppCompatImageView> inactiveIcons;
  private List<AppCompatImageView> activeIcons;
  private Animation fadeAnimation;

  public TabsNavigation(Context context) {
    super(context);
    initViews();
  }

  public TabsNavigation(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public TabsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public TabsNavigation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  private void initViews() {
    // The lists below capture the bound fields, so they must be built after inflate and bind, or
    // they would hold nulls.
    inflate(getContext(), R.layout.layout_tabs_navigation, this);
    ButterKnife.bind(this);

    // One Animation instance is reused for every tab that gets selected.
    fadeAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);

    // List order, not layout order, sets each tab's index and therefore the page it selects:
    // equalizer 0, visualizer 1, booster 2, profile 3, setting 4.
    inactiveIcons = new ArrayList<AppCompatImageView>() {{
      add(tabEqualizer);
      add(tabVisualizer);
      add(tabBooster);
      add(tabProfile);
      add(tabSetting);
    }};

    // Must keep the same order as inactiveIcons, because selectTab() and deselectTab() use one
    // index for both lists.
    activeIcons = new ArrayList<AppCompatImageView>() {{
      add(tabEqualizerActive);
      add(tabVisualizerActive);
      add(tabBoosterActive);
      add(tabProfileActive);
      add(tabSettingActive);
    }};
  }

  /**
   * Until this runs, viewPager is null, and a tab click only prints a stack trace.
   */
  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    this.viewPager.addOnPageChangeListener(this);
    pagerIndicator.setViewPager(viewPager);
    // Syncs the icons right away, since registering the listener reports nothing about the page
    // that is already current.
    updateTabs(viewPager.getCurrentItem());
  }

  private void updateTabs(int selectedIndex) {
    // Selects exactly one index and clears all the others. An index outside 0 to 4 clears every
    // tab.
    for (int index = 0; index < activeIcons.size(); index++) {
      if (index == selectedIndex) {
        selectTab(index);
      } else {
        deselectTab(index);
      }
    }
  }

  private void selectTab(int index) {
    // SRC_IN keeps the icon's shape and replaces its colour with white.
    inactiveIcons.get(index).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    AppCompatImageView imageView = activeIcons.get(index);
    imageView.setBackgroundResource(R.drawable.bg_menu_active);
    imageView.startAnimation(fadeAnimation);
  }

  private void deselectTab(int index) {
    inactiveIcons.get(index).clearColorFilter();
    // A transparent background hides the highlight without changing the view's visibility.
    activeIcons.get(index).setBackgroundResource(android.R.color.transparent);
  }

  @OnClick({R.id.tab_equalizer, R.id.tab_visualizer, R.id.tab_booster, R.id.tab_profile, R.id.tab_setting})
  void onTabItemClicked(View view) {
    try {
      // Views compare by identity, so the clicked view maps to its list position. Example:
      // tab_booster gives 2, setCurrentItem(2) follows, and onPageSelected(2) highlights tab 2 and
      // clears the rest.
      int index = inactiveIcons.indexOf(view);
      Log.e("TabsNavigation", "onTabItemClicked index = " + index);
      // The icons are not touched here; the pager's page-change callback updates them.
      viewPager.setCurrentItem(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The single place where the icons change after setup, fed both by swipes and by tab clicks.
    updateTabs(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
