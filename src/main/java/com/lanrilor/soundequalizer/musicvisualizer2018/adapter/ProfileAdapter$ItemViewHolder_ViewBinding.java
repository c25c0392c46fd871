/*
 * Attaches the icon, checkbox, name, description and divider views of a profile row to the fields
 * of ProfileAdapter.ItemViewHolder, and detaches them in unbind. Each required lookup throws if
 * its id is missing from the row view. The typed lookups also throw if the view has a different
 * class than the field expects.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class ProfileAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ProfileAdapter.ItemViewHolder target;

    @UiThread
    public ProfileAdapter$ItemViewHolder_ViewBinding(ProfileAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.ivProfileIcon = Utils.findRequiredViewAsType(source, R.id.iv_profile_icon, "field 'ivProfileIcon'", AppCompatImageView.class);
        target.cbProfileActive = Utils.findRequiredViewAsType(source, R.id.cb_profile_active, "field 'cbProfileActive'", AppCompatCheckBox.class);
        target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
        target.tvProfileDesc = Utils.findRequiredViewAsType(source, R.id.tv_profile_desc, "field 'tvProfileDesc'", TextView.class);
        // An untyped lookup, matching the holder's plain View field for the divider.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileAdapter.ItemViewHolder target = this.target;
        // target is set to null on the first unbind, so a second call reaches this exception
        // instead of clearing the holder's fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivProfileIcon = null;
            target.cbProfileActive = null;
            target.tvProfileName = null;
            target.tvProfileDesc = null;
            target.viewDivider = null;
        }
    }
}
