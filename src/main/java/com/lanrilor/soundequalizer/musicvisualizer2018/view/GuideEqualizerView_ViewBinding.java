/*
 * Wires a GuideEqualizerView to the views found under a source view. It fills ivBackground and
 * tvAdjust, sends clicks on tv_adjust to onAdjustClicked, and undoes all of that in unbind. The
 * constructor must run before unbind, and unbind may run only once.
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

public class GuideEqualizerView_ViewBinding implements Unbinder {

    private GuideEqualizerView target;
    /**
     * The tv_adjust view that gets a click listener here; it is kept so unbind can remove that
     * listener.
     */
    private View clickedView;

    @UiThread
    public GuideEqualizerView_ViewBinding(GuideEqualizerView target, View source) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundedImageView.class);
        // Throws IllegalStateException, with this description in the message, if tv_adjust is
        // absent from source.
        View view = Utils.findRequiredView(source, R.id.tv_adjust, "field 'tvAdjust' and method 'onAdjustClicked'");
        target.tvAdjust = Utils.castView(view, R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAdjustClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideEqualizerView target = this.target;
        // Because this.target is cleared next, a second call always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.tvAdjust = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
