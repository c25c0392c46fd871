/*
 * Looks up tv_profile_change under source, stores it in GuideProfilesView.tvProfileChange, and
 * routes its clicks through a debouncing listener to onChangedClicked. unbind clears the field and
 * the listener, and may be called only once per binding.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class GuideProfilesView_ViewBinding implements Unbinder {

    private GuideProfilesView target;
    /**
     * Kept so unbind can remove the listener. The listener captures target, so clearing it drops
     * the view's reference to the card.
     */
    private View clickedView;

    @UiThread
    public GuideProfilesView_ViewBinding(GuideProfilesView target, View source) {
        this.target = target;
        // Throws IllegalStateException if the id is absent; castView throws the same way if the
        // view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_profile_change, "field 'tvProfileChange' and method 'onChangedClicked'");
        target.tvProfileChange = Utils.castView(view, R.id.tv_profile_change, "field 'tvProfileChange'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangedClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideProfilesView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProfileChange = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
