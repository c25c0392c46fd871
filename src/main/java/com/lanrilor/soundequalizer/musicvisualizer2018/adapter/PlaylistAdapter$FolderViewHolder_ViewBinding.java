/*
 * Connects a playlist folder row's views to the fields of PlaylistAdapter.FolderViewHolder and
 * disconnects them again. The constructor looks up each view by resource id inside the row's root
 * view and stores it on the holder. unbind later nulls those fields and forgets the holder, so it
 * can succeed only once per binding.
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

public class PlaylistAdapter$FolderViewHolder_ViewBinding implements Unbinder {
    private PlaylistAdapter.FolderViewHolder target;

    @UiThread
    public PlaylistAdapter$FolderViewHolder_ViewBinding(PlaylistAdapter.FolderViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming the field, if its id is absent from the
        // row or the view has another class, so the layout must hold all five ids with matching
        // widget types.
        target.cbActive = Utils.findRequiredViewAsType(source, R.id.cb_active, "field 'cbActive'", AppCompatCheckBox.class);
        target.tvNumsSong = Utils.findRequiredViewAsType(source, R.id.tv_nums_song, "field 'tvNumsSong'", TextView.class);
        target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
        target.tvFolderDesc = Utils.findRequiredViewAsType(source, R.id.tv_folder_desc, "field 'tvFolderDesc'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistAdapter.FolderViewHolder target = this.target;
        // Reached on a second unbind, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.cbActive = null;
            target.tvNumsSong = null;
            target.tvFolderName = null;
            target.tvFolderDesc = null;
            target.ivIcon = null;
        }
    }
}
