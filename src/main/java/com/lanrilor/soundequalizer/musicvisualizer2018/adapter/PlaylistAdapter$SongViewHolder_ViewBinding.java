/*
 * Connects a song row's views to PlaylistAdapter.SongViewHolder. The constructor fills the three
 * text views and the divider from the row view. unbind clears them along with the holder
 * reference, and a repeated unbind throws.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class PlaylistAdapter$SongViewHolder_ViewBinding implements Unbinder {
    private PlaylistAdapter.SongViewHolder target;

    @UiThread
    public PlaylistAdapter$SongViewHolder_ViewBinding(PlaylistAdapter.SongViewHolder target, View source) {
        this.target = target;

        target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tv_song_duration, "field 'tvSongDuration'", TextView.class);
        target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", TextView.class);
        target.tvSongArtist = Utils.findRequiredViewAsType(source, R.id.tv_song_artist, "field 'tvSongArtist'", TextView.class);
        // The divider is fetched with findRequiredView, without a type check, because the holder
        // field is a plain View.
        target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistAdapter.SongViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields so that any later unbind call hits the
            // IllegalStateException branch instead of clearing twice.
            this.target = null;

            target.tvSongDuration = null;
            target.tvSongName = null;
            target.tvSongArtist = null;
            target.divider = null;
        }
    }
}
