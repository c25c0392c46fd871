/*
 * Binds the fourteen views ResultActivity uses: it finds each by ID inside source and stores it in
 * the activity's fields. It also routes clicks on the toolbar back icon to onToolbarBackClicked.
 * unbind undoes both and works once per binding; a second call throws.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdCollapseLayout;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdCrossView;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.NativeAdDecorLayout;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity resultTarget;
    /**
     * The back icon, kept so unbind can remove its click listener.
     */
    private View toolbarBackView;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target, View source) {
        this.resultTarget = target;

        // The field is a plain View, so the found view is stored without a type check.
        target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.ivBoostedTick = Utils.findRequiredViewAsType(source, R.id.iv_boosted_tick, "field 'ivBoostedTick'", AppCompatImageView.class);
        target.tvBoostedPercent = Utils.findRequiredViewAsType(source, R.id.tv_boosted_percent, "field 'tvBoostedPercent'", TextView.class);
        target.layoutBoostedText = Utils.findRequiredViewAsType(source, R.id.layout_boosted_text, "field 'layoutBoostedText'", LinearLayout.class);
        target.layoutBoostedContainer = Utils.findRequiredViewAsType(source, R.id.layout_boosted_container, "field 'layoutBoostedContainer'", RelativeLayout.class);

        View view;
        // One lookup serves both the field and the click handler; the quoted text names both in
        // the error raised when the ID is missing.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarIcon' and method 'onToolbarBackClicked'");
        // castView checks that the found view is an AppCompatImageView and throws, naming the
        // field, if it is not.
        target.ivToolbarIcon = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarIcon'", AppCompatImageView.class);
        this.toolbarBackView = view;
        // Repeat clicks that come too close together are dropped before reaching
        // onToolbarBackClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarBackClicked();
            }
        });

        // The remaining lookups throw the same way when a view is missing or cannot be cast to its
        // declared class, including the three ad views and the Lottie view.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
        target.layoutBoostedMoreContainer = Utils.findRequiredViewAsType(source, R.id.layout_boosted_more_container, "field 'layoutBoostedMoreContainer'", LinearLayout.class);
        target.tvBoostedMessage = Utils.findRequiredViewAsType(source, R.id.tv_boosted_message, "field 'tvBoostedMessage'", TextView.class);
        target.nativeAdCrossView = Utils.findRequiredViewAsType(source, R.id.ad_cross_view, "field 'nativeAdCrossView'", NativeAdCrossView.class);
        target.adNativeFb1 = Utils.findRequiredViewAsType(source, R.id.ad_native_fb_1, "field 'adNativeFb1'", NativeAdDecorLayout.class);
        target.adNativeFb2 = Utils.findRequiredViewAsType(source, R.id.ad_native_fb_2, "field 'adNativeFb2'", NativeAdCollapseLayout.class);
        target.animArrowUp = Utils.findRequiredViewAsType(source, R.id.anim_arrow_up, "field 'animArrowUp'", LottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResultActivity target = this.resultTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind reaches the exception above.
        this.resultTarget = null;

        target.viewBackground = null;
        target.ivBoostedTick = null;
        target.tvBoostedPercent = null;
        target.layoutBoostedText = null;
        target.layoutBoostedContainer = null;
        target.ivToolbarIcon = null;
        target.tvToolbarTitle = null;
        target.toolbarContainer = null;
        target.layoutBoostedMoreContainer = null;
        target.tvBoostedMessage = null;
        target.nativeAdCrossView = null;
        target.adNativeFb1 = null;
        target.adNativeFb2 = null;
        target.animArrowUp = null;

        // Removing the listener drops the back icon's hold on the activity through the anonymous
        // class.
        this.toolbarBackView.setOnClickListener(null);
        this.toolbarBackView = null;
    }
}
