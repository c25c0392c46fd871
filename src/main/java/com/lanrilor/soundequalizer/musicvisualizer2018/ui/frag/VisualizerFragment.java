/*
 * Drives the player screen: the current song, the cover, the elapsed time and seekbar, the play
 * and pause controls, a folder playlist and a storage-permission prompt. It talks to the player
 * only through the default EventBus. It posts commands such as a folder selection, a seek level
 * and numbered control actions. It redraws itself from the playing-info, complete, error and
 * not-playing events it receives while started. onResume asks for the current state, so each
 * return to the screen repaints from the player's reply, and between updates a Handler ticks the
 * elapsed time once a second while a ViewAnimator spins the cover.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.IntHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PermissionResult;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.NotPlayingEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingCompleteEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingErrorEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.EventPlayingInfo;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingInfoRequestEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.LevelHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.FolderSelection;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PositionHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.adapter.PlaylistAdapter;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.MediaFolderScanner;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.TimeFormatter;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Song;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisualizerFragment extends TitledFragment
    implements PlaylistAdapter.OnFolderClickListener {
  Unbinder unbinder;

  @BindString(R.string.timer_zero) String timerZero;

  @BindString(R.string.timer_duration_holder) String timerDurationHolder;

  @BindView(R.id.bubble_thumb_seekbar) CrystalSeekbar seekbarPlaying;

  @BindView(R.id.iv_control_shuffle) AppCompatImageView ivControlShuffle;
  @BindView(R.id.iv_control_prev) AppCompatImageView ivControlPrev;
  @BindView(R.id.anim_control_play) AppCompatImageView animControlPlay;
  @BindView(R.id.anim_control_pause) AppCompatImageView animControlPause;
  @BindView(R.id.iv_control_next) AppCompatImageView ivControlNext;
  @BindView(R.id.iv_control_repeat) AppCompatImageView ivControlRepeat;

  @BindView(R.id.layout_playing_container) RelativeLayout layoutPlayingContainer;
  @BindView(R.id.layout_playing_error) LinearLayout layoutPlayingError;
  @BindView(R.id.tv_playing_current) TextView tvPlayingCurrent;
  @BindView(R.id.tv_playing_total) TextView tvPlayingTotal;
  @BindView(R.id.iv_playing_cover) ImageView ivPlayingCover;
  @BindView(R.id.tv_playing_song_name) TextView tvPlayingSongName;
  @BindView(R.id.tv_playing_song_desc) TextView tvPlayingSongDesc;

  @BindView(R.id.recycler_playlist) RecyclerView recyclerPlaylist;
  @BindView(R.id.layout_playlist_container) RelativeLayout layoutPlaylistContainer;
  @BindView(R.id.layout_controllers) RelativeLayout layoutControllers;

  @BindView(R.id.iv_playlist_chooser) AppCompatImageView ivPlaylistChooser;
  @BindView(R.id.layout_permission_container) RelativeLayout layoutPermissionContainer;
  @BindView(R.id.btn_allow) TextView btnAllow;
  @BindView(R.id.tv_alert_no_song) TextView tvAlertNoSong;

  /**
   * Holds the running cover spin so it can be cancelled before a new one starts, when playback
   * pauses, or when the view is destroyed.
   */
  private ViewAnimator artAnimator;
  /**
   * Bound to the looper of the thread that builds the fragment; it carries only the progress
   * ticks, so stopProgressTimer can clear it wholesale.
   */
  Handler progressHandler = new Handler();

  /**
   * Receives the seekbar's final value and posts it, truncated to int, as the seek level; the
   * player side decides what the number means.
   */
  OnSeekbarFinalValueListener seekFinalListener = new OnSeekbarFinalValueListener() {
    @Override
    public void finalValue(Number value) {
      Log.e("VisualizerFragment", "finalValue=" + value);
      int newPosition = value.intValue();
      seekTo(newPosition);
    }
  };

  /**
   * The title travels in the arguments bundle under EXTRA_TITLE, which the framework restores with
   * the fragment, so getTitle still works after recreation.
   */
  public static VisualizerFragment newInstance(String title) {
    VisualizerFragment fragment = new VisualizerFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_TITLE", title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_visualizer, container, false);
    // Binding must come before setupViews, which reads the bound views; the unbinder is kept for
    // onDestroyView.
    unbinder = ButterKnife.bind(this, v);
    setupViews();
    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here, before onResume posts its request, lets the reply reach this fragment;
    // after onStop, events are no longer delivered to it.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().post(new PlayingInfoRequestEvent());
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The endless cover rotation would keep running on the old view; onResume's info request
    // starts it again on the new one.
    stopArtRotation();
    unbinder.unbind();
  }

  @Override
  public String getTitle() {
    return getArguments().getString("EXTRA_TITLE");
  }

  /**
   * Also re-run after permission is granted or the app settings screen returns. Each run rescans
   * folders, builds a new adapter and re-sets the listeners.
   */
  private void setupViews() {
    updatePermissionViews();

    updateShuffleIcon();
    updateRepeatIcon();

    Glide.with(getContext()).load(R.drawable.bg_cover_default).into(ivPlayingCover);
    seekbarPlaying.setOnSeekbarFinalValueListener(seekFinalListener);

    // Playlist
    List<Folder> folders = MediaFolderScanner.getAllFoldersWithSongs(getContext());
    // Passing this as the listener routes taps on a folder row to onFolderClick.
    PlaylistAdapter playlistAdapter = new PlaylistAdapter(getContext(), folders, this);
    recyclerPlaylist.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerPlaylist.setAdapter(playlistAdapter);
  }

  private void updatePermissionViews() {
    // Passing true means every call made without the grant also raises the system permission
    // dialog. The four views then show either the prompt or the player and playlist.
    boolean permitted = checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    layoutPermissionContainer.setVisibility(permitted ? View.GONE : View.VISIBLE);
    layoutPlaylistContainer.setVisibility(permitted ? View.VISIBLE : View.GONE);
    layoutPlayingContainer.setVisibility(permitted ? View.VISIBLE : View.GONE);
    ivPlaylistChooser.setVisibility(!permitted ? View.GONE : View.VISIBLE);
  }

  private void showSong(Folder folder, Song song) {
    try {
      // The cover is looked up in the media store's album-art table by the song's album id, with
      // the default cover shown while it loads. Exceptions are only printed, so the text below
      // still updates.
      Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
      Uri uri = ContentUris.withAppendedId(artworkUri, song.getAlbumId());
      Glide.with(getContext()).load(uri).placeholder(R.drawable.bg_cover_default).into(ivPlayingCover);
    } catch (Exception e) {
      e.printStackTrace();
    }

    startArtRotation();

    tvPlayingSongName.setText(song.getTitle());
    tvPlayingSongDesc.setText(song.getArtist());
    tvPlayingTotal.setText(TimeFormatter.formatDuration(song.getDuration()));

    // Hidden as hidePlaylist leaves it, so the playlist icon's next tap shows it again.
    layoutPlaylistContainer.setVisibility(View.GONE);
    layoutPlaylistContainer.setAlpha(0.0f);
    layoutPlayingContainer.setAlpha(1.0f);
    ivPlaylistChooser.setImageResource(R.drawable.ic_playlist_selector);
  }

  private void updateProgress(int position, long duration) {
    tvPlayingCurrent.setText(TimeFormatter.formatDuration(position));
    tvPlayingTotal.setText(TimeFormatter.formatDuration(duration));

    // A zero or negative duration skips the seekbar, avoiding a division by zero; the labels are
    // still set.
    if (duration > 0) {
      // Percent of the track played: for example, position 30000 of duration 120000 gives 3000000
      // / 120000 = 25.
      int pos = (int) (position * 100 / duration);

      seekbarPlaying.setMinStartValue(pos);
      seekbarPlaying.apply();
    }
  }

  void updateShuffleIcon() {
    // Both toggles are read from Hawk with false as the default; full opacity means on and half
    // opacity means off.
    Boolean isShuffled = Hawk.get("pref_player_shuffle", false);
    ivControlShuffle.setAlpha(isShuffled ? 1.0f : 0.5f);
  }

  void updateRepeatIcon() {
    Boolean isRepeated = Hawk.get("pref_player_repeat", false);
    ivControlRepeat.setAlpha(isRepeated ? 1.0f : 0.5f);
  }

  private void startArtRotation() {
    // Cancelling first keeps a single animator on the cover, since showSong runs on every
    // playing-info event that carries a folder.
    stopArtRotation();

    // One full turn every 30 seconds at constant speed, repeated without end until cancelled.
    artAnimator = ViewAnimator.animate(ivPlayingCover)
        .rotation(0, 360)
        .duration(30000L)
        .interpolator(new LinearInterpolator())
        .repeatCount(ValueAnimator.INFINITE)
        .repeatMode(ValueAnimator.RESTART)
        .start();
  }

  private void stopArtRotation() {
    if (artAnimator != null) artAnimator.cancel();
  }

  /**
   * Puts the time labels back to their idle strings, moves the seekbar to the start and stops the
   * once-a-second ticking.
   */
  void resetPlayback() {
    resetState();
    tvPlayingCurrent.setText(timerZero);
    tvPlayingTotal.setText(timerDurationHolder);
    seekbarPlaying.setMinStartValue(0.0f);
    seekbarPlaying.apply();
    stopProgressTimer();
  }

  void clearError() {
  }

  void resetState() {
  }

  /**
   * Seeking is enabled only in the playing state; showPaused disables it and also stops the cover
   * spin.
   */
  private void showPlaying() {
    animControlPlay.setVisibility(View.INVISIBLE);
    animControlPause.setVisibility(View.VISIBLE);
    seekbarPlaying.setEnabled(true);
  }

  private void showPaused() {
    animControlPlay.setVisibility(View.VISIBLE);
    animControlPause.setVisibility(View.GONE);
    seekbarPlaying.setEnabled(false);
    stopArtRotation();
  }

  /**
   * Fades the player out in 200 ms while the playlist slides in from 20 dp to the right. The
   * chooser icon is swapped to its close image as its own animation starts.
   */
  void showPlaylist() {
    ViewAnimator.animate(layoutPlayingContainer).alpha(1.0f, 0.0f).duration(200L).start();

    layoutPlaylistContainer.setVisibility(View.VISIBLE);
    ViewAnimator.animate(layoutPlaylistContainer)
        .dp()
        .translationX(20f, 0)
        .alpha(0, 1)
        .duration(400L)
        .start();

    ViewAnimator.animate(ivPlaylistChooser)
        .alpha(0.f, 1.f)
        .dp()
        .translationX(16.f, -2.f, 0.f)
        .duration(400L)
        .onStart(new AnimationListener.Start() {
          @Override
          public void onStart() {
            ivPlaylistChooser.setImageResource(R.drawable.bt_closeplaylist_selector);
          }
        })
        .start();
  }

  /**
   * Reverses showPlaylist. The playlist is set to GONE only when its fade-out ends, and its alpha
   * of 0 is what onIconPlaylistClicked reads to decide that the next tap shows it again.
   */
  void hidePlaylist() {
    ViewAnimator.animate(layoutPlayingContainer).alpha(0.0f, 1.0f).duration(400L).start();

    ViewAnimator.animate(layoutPlaylistContainer)
        .dp()
        .translationX(0.f, 20.f)
        .alpha(1, 0)
        .duration(200L)
        .onStop(new AnimationListener.Stop() {
          @Override
          public void onStop() {
            try {
              layoutPlaylistContainer.setVisibility(View.GONE);
            } catch (Exception e) {
              // Ignored
            }

          }
        })
        .start();

    ViewAnimator.animate(ivPlaylistChooser)
        .alpha(0.f, 1.f)
        .dp()
        .translationX(-16.f, 2.f, 0.f)
        .duration(400L)
        .onStart(new AnimationListener.Start() {
          @Override
          public void onStart() {
            ivPlaylistChooser.setImageResource(R.drawable.ic_playlist_selector);
          }
        })
        .start();
  }

  private void startProgressTimer(long startPosition, long duration) {
    // A one-element array lets the Runnable advance its own position between runs.
    final long[] position = { startPosition };
    // Stopping first removes any earlier tick chain, so two timers never update the labels at
    // once.
    stopProgressTimer();
    progressHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          updateProgress((int) position[0], duration);
          position[0] += 1000;
          // Ticks stop once the position passes the duration. For example, starting at 58000 of
          // 60000 shows 58000, 59000 and 60000; then 61000 exceeds the duration and nothing more
          // is posted.
          if (position[0] <= duration) progressHandler.postDelayed(this, 1000);
        } catch (Exception e) {
          // ignored
        }
      }
    });
  }

  private void stopProgressTimer() {
    // A null token removes every pending callback on this handler.
    progressHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Returns true below Android M, where permissions are granted at install time; otherwise it
   * returns true only if the permission is granted. When it is not granted, the method either asks
   * with request code 101 or, with asking turned off, switches the allow button to open app
   * settings once the system reports that no rationale should be shown.
   */
  boolean checkPermission(String permission, boolean requestIfNot) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(getContext(), permission)
          != PackageManager.PERMISSION_GRANTED) {
        if (requestIfNot) {
          ActivityCompat.requestPermissions(getActivity(),
              new String[] { permission },
              101);
        } else {
          if (!getActivity().shouldShowRequestPermissionRationale(permission)) {
            btnAllow.setText(R.string.go_to_settings);
            btnAllow.setTag("SETTING");
          }
        }
        return false;
      } else {
        return true;
      }
    }
    return true;
  }

  @OnClick(R.id.btn_allow) public void onAllowPermClicked() {
    // The SETTING tag set by checkPermission decides between opening this app's details page in
    // system settings and showing the permission dialog again.
    if ("SETTING".equals(btnAllow.getTag())) {
      Intent i = new Intent();
      i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
      // The same code 101 is checked in onActivityResult, so coming back from settings rebuilds
      // the views.
      startActivityForResult(i, 101);
    } else {
      checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    }
  }

  @Subscribe public void onEventPermissionResult(PermissionResult event) {
    // Checks without requesting, so a denial does not reopen the dialog; only a grant rebuilds the
    // views and loads the playlist.
    if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
      setupViews();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 101) setupViews();
  }

  @Subscribe public void onEventPlayingInfo(EventPlayingInfo event) {
    Log.e("VisualizerFragment", "onEventPlayingInfo " + event.toString());
    // Events with no folder are ignored, leaving the screen as it is.
    if (event.getFolder() != null) {
      Folder folder = event.getFolder();
      Song song = event.getSong();
      resetState();
      showSong(folder, song);
      updateProgress(event.getCurrentPos(), event.getDuration());

      // While preparing, only the total time is set from the song, and the play/pause state and
      // timer are left alone. Playing starts ticking from the reported position; anything else
      // shows paused.
      if (event.isPreparing()) {
        tvPlayingTotal.setText(TimeFormatter.formatDuration(event.getSong().getDuration()));
      } else if (event.isPlaying()) {
        showPlaying();
        startProgressTimer(event.getCurrentPos(), event.getDuration());
      } else {
        showPaused();
        stopProgressTimer();
      }
    }
  }

  @Subscribe public void onEventPlayingComplete(PlayingCompleteEvent event) {
    showPaused();
    resetPlayback();
  }

  @Subscribe public void onEventPlayingError(PlayingErrorEvent event) {
    Log.e("VisualizerFragment", "onEventPlayingError " + event.toString());
    clearError();
    showPaused();
    stopProgressTimer();
  }

  @Subscribe public void onEventBufferingUpdated(IntHolder event) {

  }

  /**
   * When nothing is playing, the screen resets and brings up the playlist so a folder can be
   * chosen.
   */
  @Subscribe public void onEventNotPlaying(NotPlayingEvent event) {
    showPaused();
    resetPlayback();
    showPlaylist();
  }

  private void playFolder(Folder folder, int position) {
    // The playing look is shown right away, before the player confirms it through a playing-info
    // event.
    showPlaying();
    FolderSelection selection = new FolderSelection().setFolder(folder).setPosition(position);
    EventBus.getDefault().post(selection);
  }

  private void seekTo(int position) {
    LevelHolder level = new LevelHolder().setLevel(position);
    EventBus.getDefault().post(level);
  }

  @OnClick(R.id.anim_control_play) void onPlayClicked() {
    resetState();
    showPlaying();
    // Control actions are sent as numbers: play 1, pause 2, next 3 and previous 4, so any receiver
    // of PositionHolder must use the same mapping.
    PositionHolder positionHolder = new PositionHolder().setPosition(1);
    EventBus.getDefault().post(positionHolder);
  }

  @OnClick(R.id.anim_control_pause) void onPauseClicked() {
    showPaused();
    PositionHolder positionHolder = new PositionHolder().setPosition(2);
    EventBus.getDefault().post(positionHolder);
  }

  @OnClick(R.id.iv_control_prev) void onPrevClicked() {
    resetPlayback();
    showPlaying();
    PositionHolder positionHolder = new PositionHolder().setPosition(4);
    EventBus.getDefault().post(positionHolder);
  }

  @OnClick(R.id.iv_control_next) void onNextClicked() {
    resetPlayback();
    showPlaying();
    PositionHolder positionHolder = new PositionHolder().setPosition(3);
    EventBus.getDefault().post(positionHolder);
  }

  @OnClick(R.id.iv_control_shuffle) void onShuffleClicked() {
    // Flips the stored flag and redraws the icon; the value is read from Hawk each time rather
    // than kept in a field.
    Boolean shuffle = Hawk.get("pref_player_shuffle", false);
    Hawk.put("pref_player_shuffle", !shuffle);
    updateShuffleIcon();
  }

  @OnClick(R.id.iv_control_repeat) void onRepeatClicked() {
    Boolean repeat = Hawk.get("pref_player_repeat", false);
    Hawk.put("pref_player_repeat", !repeat);
    updateRepeatIcon();
  }

  @OnClick(R.id.iv_playlist_chooser) public void onIconPlaylistClicked() {
    // An alpha of exactly zero, left by showSong or by hidePlaylist's fade, means the playlist is
    // hidden and this tap opens it.
    if (layoutPlaylistContainer.getAlpha() == 0.0f) {
      showPlaylist();
    } else {
      hidePlaylist();
    }
  }

  /**
   * Taps from the playlist adapter close the list and start the chosen folder at the tapped
   * position.
   */
  @Override public void onFolderClick(Folder folder, int position) {
    hidePlaylist();
    playFolder(folder, position);
  }
}
