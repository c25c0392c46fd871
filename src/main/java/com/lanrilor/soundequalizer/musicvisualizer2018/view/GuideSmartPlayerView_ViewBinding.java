/*
 * Attaches a GuideSmartPlayerView to source. ivBackground and tvActivate are looked up with
 * required checks, and a debouncing listener calls onActivateClicked for taps on tv_activate.
 * unbind clears both fields and the listener, and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideSmartPlayerView_ViewBinding implements Unbinder {

    private GuideSmartPlayerView target;
    /**
     * Kept so unbind can detach the tv_activate listener.
     */
    private View clickedView;

    @UiThread
    public GuideSmartPlayerView_ViewBinding(GuideSmartPlayerView target, View source) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundedImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_activate, "field 'tvActivate' and method 'onActivateClicked'");
        // castView throws IllegalStateException, naming the field in the message, if tv_activate
        // is not a TextView.
        target.tvActivate = Utils.castView(view, R.id.tv_activate, "field 'tvActivate'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onActivateClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideSmartPlayerView target = this.target;
        // The null check above makes unbind single-use per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.tvActivate = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
