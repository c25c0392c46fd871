/*
 * Binds the four views ProfileBoostActivity animates: it finds each by ID in source and stores it
 * in the matching field. unbind clears those fields once and throws if called again.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class ProfileBoostActivity_ViewBinding implements Unbinder {
    private ProfileBoostActivity boostTarget;

    @UiThread
    public ProfileBoostActivity_ViewBinding(ProfileBoostActivity target, View source) {
        this.boostTarget = target;

        // A missing ID or a view of another type makes the lookup throw, naming the field from the
        // quoted text.
        target.layoutAnimContainer = Utils.findRequiredViewAsType(source, R.id.layout_anim_container, "field 'layoutAnimContainer'", RelativeLayout.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
        target.layoutBoostingText = Utils.findRequiredViewAsType(source, R.id.layout_boosting_text, "field 'layoutBoostingText'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProfileBoostActivity target = this.boostTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the binding's own reference first turns any later unbind into the exception
        // above. No listeners were attached, so clearing the fields is all that remains.
        this.boostTarget = null;

        target.layoutAnimContainer = null;
        target.tvPercent = null;
        target.tvProfileName = null;
        target.layoutBoostingText = null;
    }
}
