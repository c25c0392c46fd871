/*
 * Fills the three fields of a GuideShortcutView from source and sends debounced tv_create_shortcut
 * clicks to onCreateShortcutClicked. Each lookup is required: a missing id, or a view of the wrong
 * type, throws IllegalStateException with the field description passed here in its message. unbind
 * must follow exactly once; a second call throws.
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

public class GuideShortcutView_ViewBinding implements Unbinder {

    private GuideShortcutView target;
    /**
     * Only the tv_create_shortcut view gets a listener, so only that view is kept.
     */
    private View clickedView;

    @UiThread
    public GuideShortcutView_ViewBinding(GuideShortcutView target, View source) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundedImageView.class);
        target.ivGuideIcon = Utils.findRequiredViewAsType(source, R.id.iv_guide_icon, "field 'ivGuideIcon'", AppCompatImageView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        View view = Utils.findRequiredView(source, R.id.tv_create_shortcut, "field 'tvCreateShortcut' and method 'onCreateShortcutClicked'");
        target.tvCreateShortcut = Utils.castView(view, R.id.tv_create_shortcut, "field 'tvCreateShortcut'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateShortcutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideShortcutView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.ivGuideIcon = null;
        target.tvCreateShortcut = null;

        // Removing the listener drops the anonymous class, which holds the target card.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
