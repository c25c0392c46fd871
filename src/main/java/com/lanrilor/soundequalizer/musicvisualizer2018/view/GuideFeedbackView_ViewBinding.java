/*
 * Connects a GuideFeedbackView to its children under source. ivGuideIcon and tvSendEmail are
 * looked up and cast, and a debouncing listener forwards clicks on tv_send_email to
 * onSendEmailClicked. unbind reverses each step and throws if it is run a second time.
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

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideFeedbackView_ViewBinding implements Unbinder {

    private GuideFeedbackView target;
    /**
     * Held only so unbind can detach the click listener from tv_send_email.
     */
    private View clickedView;

    @UiThread
    public GuideFeedbackView_ViewBinding(GuideFeedbackView target, View source) {
        this.target = target;
        target.ivGuideIcon = Utils.findRequiredViewAsType(source, R.id.iv_guide_icon, "field 'ivGuideIcon'", AppCompatImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_send_email, "field 'tvSendEmail' and method 'onSendEmailClicked'");
        target.tvSendEmail = Utils.castView(view, R.id.tv_send_email, "field 'tvSendEmail'", TextView.class);
        clickedView = view;
        // ButterKnife's debouncing listener skips clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSendEmailClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideFeedbackView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call hits the null check above.
        this.target = null;

        target.ivGuideIcon = null;
        target.tvSendEmail = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
