/*
 * Shows folders of songs as an expandable list. Each Folder is a group row with its name, path and
 * song count, and each Song in it is a child row with its title, artist and formatted duration.
 * The thoughtbot ExpandableRecyclerViewAdapter base receives the folder list and calls the create
 * and bind methods below for group and child rows. Tapping a song row reports its folder and index
 * to the OnFolderClickListener given at construction. Group holders tick their checkbox when
 * expanded and clear it when collapsed.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.TimeFormatter;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Song;

import java.util.List;

public class PlaylistAdapter extends ExpandableRecyclerViewAdapter<PlaylistAdapter.FolderViewHolder, PlaylistAdapter.SongViewHolder> {
    Context context;
    List<Folder> folders;
    /**
     * Obtained once from the context's system service and reused for every group and child row
     * created.
     */
    private final LayoutInflater inflater;
    private final OnFolderClickListener listener;

    public PlaylistAdapter(Context context, List<Folder> folders, OnFolderClickListener listener) {
        super(folders);
        this.context = context;
        this.folders = folders;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public FolderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_song_folder, parent, false);
        return new FolderViewHolder(itemView);
    }

    @Override
    public SongViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_song, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override
    public void onBindGroupViewHolder(FolderViewHolder holder, int position, ExpandableGroup item) {
        final Folder folder = (Folder) item;
        int numsSong = folder.getSongs().size();
        holder.tvFolderName.setText(folder.getName());
        holder.tvFolderDesc.setText(folder.getPath());
        // Plural label only when the count is above one. For example, 3 gives "3 " plus the songs
        // string, while 1 or 0 gives the count plus the singular song string.
        holder.tvNumsSong.setText(numsSong + " "
                + (numsSong > 1
                ? context.getString(R.string.songs)
                : context.getString(R.string.song)));
    }

    @Override
    public void onBindChildViewHolder(SongViewHolder holder, int position, ExpandableGroup item, int songPosition) {
        final List<Song> items = ((Folder) item).getItems();
        final Song song = items.get(songPosition);
        holder.tvSongName.setText(song.getTitle());
        holder.tvSongArtist.setText(song.getArtist());
        holder.tvSongDuration.setText(TimeFormatter.formatDuration(song.getDuration()));
        // Hides the divider under the last song of a folder. With 4 songs, positions 0 to 2 show
        // it and position 3 hides it.
        holder.divider.setVisibility(songPosition ==
                items.size() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so a recycled row reports the folder and index it
        // currently shows, not those of its earlier binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFolderClick((Folder) item, songPosition);
            }
        });
    }

    public interface OnFolderClickListener {
        void onFolderClick(Folder folder, int position);
    }

    /**
     * An inner, non-static class because its constructor uses the adapter's context to load the
     * folder icon with Glide.
     */
    public class FolderViewHolder extends GroupViewHolder {
        @BindView(R.id.cb_active)
        AppCompatCheckBox cbActive;
        @BindView(R.id.tv_nums_song)
        TextView tvNumsSong;
        @BindView(R.id.tv_folder_name)
        TextView tvFolderName;
        @BindView(R.id.tv_folder_desc)
        TextView tvFolderDesc;
        @BindView(R.id.iv_icon)
        AppCompatImageView ivIcon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Glide.with(context).load(R.drawable.ic_albumfolder).into(ivIcon);
        }

        /**
         * The checkbox follows the group's expansion state: checked after expand, unchecked after
         * collapse.
         */
        @Override
        public void expand() {
            super.expand();
            cbActive.setChecked(true);
        }

        @Override
        public void collapse() {
            super.collapse();
            cbActive.setChecked(false);
        }
    }

    public class SongViewHolder extends ChildViewHolder {
        @BindView(R.id.tv_song_duration)
        TextView tvSongDuration;

        @BindView(R.id.tv_song_name)
        TextView tvSongName;

        @BindView(R.id.tv_song_artist)
        TextView tvSongArtist;

        @BindView(R.id.view_divider)
        View divider;

        public SongViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
