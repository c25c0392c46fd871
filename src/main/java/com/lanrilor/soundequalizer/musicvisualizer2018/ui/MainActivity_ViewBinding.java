/*
 * Wires MainActivity to its inflated layout: the constructor finds six views by ID inside source
 * and stores them in the activity's fields. It also attaches a click handler to the toolbar
 * trigger and copies five string resources into the activity. unbind reverses the view part, so it
 * must come after the constructor and may run only once per binding.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.TabsNavigation;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity mainTarget;
    /**
     * Held only so unbind can detach the click listener; the trigger view itself is never stored
     * on the activity.
     */
    private View toolbarTriggerView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.mainTarget = target;

        // Each lookup throws if the ID is absent from source or the view has another type; the
        // quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabNavigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tabNavigation'", TabsNavigation.class);
        target.ivToolbarIcon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_icon, "field 'ivToolbarIcon'", AppCompatImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
        target.ivBackgroundVisual = Utils.findRequiredViewAsType(source, R.id.iv_background_visual, "field 'ivBackgroundVisual'", AppCompatImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.anim_toolbar_trigger, "method 'onToolbarAdClicked'");
        this.toolbarTriggerView = view;
        // The debouncing listener ignores clicks that follow the previous one too closely before
        // they reach onToolbarAdClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarAdClicked();
            }
        });

        // The strings are read once, through the source view's context; nothing refreshes them
        // later, and unbind leaves them set.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.strEqualizer = resources.getString(R.string.equalizer);
        target.strVisualizer = resources.getString(R.string.visualizer);
        target.strAppName = resources.getString(R.string.app_name);
        target.strProfile = resources.getString(R.string.profile);
        target.strSettings = resources.getString(R.string.settings);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.mainTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before anything else, so a second unbind call hits the
        // exception above instead of clearing the fields again.
        this.mainTarget = null;

        target.viewPager = null;
        target.tabNavigation = null;
        target.ivToolbarIcon = null;
        target.tvToolbarTitle = null;
        target.toolbarContainer = null;
        target.ivBackgroundVisual = null;

        // Detaching the listener drops the trigger view's hold on the activity through the
        // anonymous class.
        this.toolbarTriggerView.setOnClickListener(null);
        this.toolbarTriggerView = null;
    }
}
