/*
 * Lists audio profiles in a RecyclerView, one row per Profile, with its icon, name and description
 * taken from resource ids. A row's checkbox is ticked only when it matches the profile given to
 * setSelectedProfile and VolumeUtils reports that profile's configuration as applied; every other
 * row is unticked. Clicking a row hands its Profile to the OnProfileClickListener. bindItem reads
 * the selection only when a row is bound, so a new selection appears only after the rows are bound
 * again.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;

import java.util.HashMap;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter {
    Context context;
    List<Profile> profiles;
    private final OnProfileClickListener listener;
    /**
     * Null until setSelectedProfile is called. Rows are matched against it by getType(), not by
     * object identity.
     */
    private Profile selectedProfile;

    public ProfileAdapter(Context context, List<Profile> profiles, OnProfileClickListener listener) {
        this.context = context;
        this.profiles = profiles;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place this adapter creates
        // holders.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_profile, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        final Profile profile = profiles.get(position);

        holder.ivProfileIcon.setImageResource(profile.getIconRes());
        holder.tvProfileName.setText(profile.getNameRes());
        holder.tvProfileDesc.setText(profile.getDescRes());

        // Matching is by type, so a different Profile object of the same type still counts. That
        // type's config map is looked up in Profile.PROFILES_CONFIGS_MAP and checked against the
        // current settings on every bind of the matching row.
        if (selectedProfile != null && selectedProfile.getType() == profile.getType()) {
            HashMap configsMap = Profile.PROFILES_CONFIGS_MAP.get(selectedProfile.getType());
            boolean isProfileApplied = VolumeUtils.isProfileApplied(context, configsMap);
            holder.cbProfileActive.setChecked(isProfileApplied);
        } else {
            holder.cbProfileActive.setChecked(false);
        }

        // The last row has no divider. With 5 profiles, position 4 hides it and positions 0 to 3
        // show it.
        holder.viewDivider.setVisibility(position == profiles.size() - 1 ? View.GONE : View.VISIBLE);

        // The listener captures this row's profile and is set again on each bind, so a recycled
        // row reports the profile it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProfileClick(profile);
            }
        });
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    public void setSelectedProfile(Profile profile) {
        selectedProfile = profile;
    }

    public interface OnProfileClickListener {
        void onProfileClick(Profile profile);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_icon)
        AppCompatImageView ivProfileIcon;

        @BindView(R.id.cb_profile_active)
        AppCompatCheckBox cbProfileActive;

        @BindView(R.id.tv_profile_name)
        TextView tvProfileName;

        @BindView(R.id.tv_profile_desc)
        TextView tvProfileDesc;

        @BindView(R.id.view_divider)
        View viewDivider;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
