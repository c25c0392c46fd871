/*
 * Fills GuideKeepAppView.ivWarning from source and clears it again in unbind. It fails with
 * IllegalStateException if iv_warning is missing or is not an AppCompatImageView. No click
 * listener is set, so there is no view to detach.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideKeepAppView_ViewBinding implements Unbinder {

    private GuideKeepAppView target;

    @UiThread
    public GuideKeepAppView_ViewBinding(GuideKeepAppView target, View source) {
        this.target = target;
        target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideKeepAppView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw.
        this.target = null;

        target.ivWarning = null;
    }
}
