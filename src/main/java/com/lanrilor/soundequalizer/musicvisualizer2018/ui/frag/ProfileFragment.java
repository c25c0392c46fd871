/*
 * Lists five fixed profile types in a vertical RecyclerView and highlights the one stored as
 * activated. It reads that stored profile again on every resume, so a change made elsewhere shows
 * when the user comes back. Tapping a profile opens ProfileBoostActivity with that profile as an
 * intent extra and a fade-in transition.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.adapter.ProfileAdapter;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.ProfileBoostActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends TitledFragment implements ProfileAdapter.OnProfileClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;

    private ProfileAdapter adapter;

    public static ProfileFragment newInstance(String title) {

        ProfileFragment f = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public String getTitle() {
        // Relies on the arguments set by newInstance; otherwise getArguments() returns null.
        return getArguments().getString("EXTRA_TITLE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before setupRecycler, which uses recyclerView.
        unbinder = ButterKnife.bind(this, view);

        setupRecycler();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // May be null if no profile has been saved; the value is handed to the adapter unchanged.
        // onResume runs after onCreateView, so the adapter already exists.
        Profile activeProfile = Hawk.get("pref_activated_profile__");
        adapter.setSelectedProfile(activeProfile);
        adapter.notifyDataSetChanged();
    }

    private void setupRecycler(){
        // The list is fixed by type and order; nothing here reads profiles from storage.
        List<Profile> regularProfiles = new ArrayList<>();
        regularProfiles.add(new Profile(Profile.ProfileType.PROFILE_NORMAL));
        regularProfiles.add(new Profile(Profile.ProfileType.PROFILE_MUSIC));
        regularProfiles.add(new Profile(Profile.ProfileType.PROFILE_GAME));
        regularProfiles.add(new Profile(Profile.ProfileType.PROFILE_MEETING));
        regularProfiles.add(new Profile(Profile.ProfileType.PROFILE_SLEEP));

        adapter = new ProfileAdapter(getContext(), regularProfiles, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView is null until the next onCreateView binds it again.
        unbinder.unbind();
    }

    @Override
    public void onProfileClick(Profile profile){
        openProfileBoost(getActivity(),profile);
    }

    /**
     * Static and needs only an Activity, so it can be called without this fragment. The enter
     * animation fades in, and 0 means the current screen does not animate out.
     */
    public static void openProfileBoost(Activity activity, Profile profile){
        Intent intent = new Intent(activity,ProfileBoostActivity.class);
        intent.putExtra("extras_profile", profile);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,0);
    }

}
