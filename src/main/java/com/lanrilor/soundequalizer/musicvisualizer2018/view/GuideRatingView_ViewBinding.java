/*
 * Binds ivBackground and tvRate5stars of a GuideRatingView from source and forwards debounced
 * tv_rate_5stars clicks to onRatingClicked; unbind detaches the listener and nulls both fields.
 * Both lookups are required, so source must contain iv_background and tv_rate_5stars or
 * construction throws IllegalStateException.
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

public class GuideRatingView_ViewBinding implements Unbinder {

    private GuideRatingView target;
    /**
     * The tv_rate_5stars view, kept so unbind can remove its listener.
     */
    private View clickedView;

    @UiThread
    public GuideRatingView_ViewBinding(GuideRatingView target, View source) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundedImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_rate_5stars, "field 'tvRate5stars' and method 'onRatingClicked'");
        target.tvRate5stars = Utils.castView(view, R.id.tv_rate_5stars, "field 'tvRate5stars'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRatingClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets this.target be cleared up front while the fields are still
        // reachable through the copy.
        GuideRatingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackground = null;
        target.tvRate5stars = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
