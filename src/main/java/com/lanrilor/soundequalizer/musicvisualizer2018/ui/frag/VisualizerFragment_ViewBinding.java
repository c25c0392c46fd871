/*
 * Connects a VisualizerFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's package-visible fields, wires eight clickable
 * views to the fragment's handler methods and copies two string resources into the fragment. The
 * eight clicked views are also kept in this object, because unbind() needs them to detach their
 * listeners. unbind() reverses that work and may run only once; after it returns, the fragment's
 * view fields are null again.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class VisualizerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); null here means the bindings are
   * already released.
   */
  private VisualizerFragment target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind() can remove it;
   * views bound without a listener are not kept here.
   */
  private View viewPlaylistChooser;

  private View viewControlPrev;

  private View viewControlNext;

  private View viewControlShuffle;

  private View viewControlRepeat;

  private View viewControlPause;

  private View viewControlPlay;

  private View viewAllow;

  /**
   * Every lookup throws IllegalStateException, quoting its description string, when the id is
   * missing from source or the view has another type. A layout without any of these twenty-one
   * views therefore fails here at bind time rather than later with a null.
   */
  @UiThread
  public VisualizerFragment_ViewBinding(final VisualizerFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener: findRequiredView
    // fetches it once, castView checks its type, then the same object is kept for unbind() and
    // given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_playlist_chooser, "field 'ivPlaylistChooser' and method 'onIconPlaylistClicked'");
    target.ivPlaylistChooser = Utils.castView(view, R.id.iv_playlist_chooser, "field 'ivPlaylistChooser'", AppCompatImageView.class);
    viewPlaylistChooser = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable from the view until unbind() removes it. DebouncingOnClickListener drops a click
    // that arrives while an earlier click is still being debounced, so a fast double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconPlaylistClicked();
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and the type check
    // in one call.
    target.recyclerPlaylist = Utils.findRequiredViewAsType(source, R.id.recycler_playlist, "field 'recyclerPlaylist'", RecyclerView.class);
    target.tvAlertNoSong = Utils.findRequiredViewAsType(source, R.id.tv_alert_no_song, "field 'tvAlertNoSong'", TextView.class);
    target.layoutPlaylistContainer = Utils.findRequiredViewAsType(source, R.id.layout_playlist_container, "field 'layoutPlaylistContainer'", RelativeLayout.class);
    target.layoutPlayingContainer = Utils.findRequiredViewAsType(source, R.id.layout_playing_container, "field 'layoutPlayingContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_control_prev, "field 'ivControlPrev' and method 'onPrevClicked'");
    target.ivControlPrev = Utils.castView(view, R.id.iv_control_prev, "field 'ivControlPrev'", AppCompatImageView.class);
    viewControlPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_next, "field 'ivControlNext' and method 'onNextClicked'");
    target.ivControlNext = Utils.castView(view, R.id.iv_control_next, "field 'ivControlNext'", AppCompatImageView.class);
    viewControlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_shuffle, "field 'ivControlShuffle' and method 'onShuffleClicked'");
    target.ivControlShuffle = Utils.castView(view, R.id.iv_control_shuffle, "field 'ivControlShuffle'", AppCompatImageView.class);
    viewControlShuffle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShuffleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_repeat, "field 'ivControlRepeat' and method 'onRepeatClicked'");
    target.ivControlRepeat = Utils.castView(view, R.id.iv_control_repeat, "field 'ivControlRepeat'", AppCompatImageView.class);
    viewControlRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatClicked();
      }
    });
    // The field name and the id differ here (seekbarPlaying and bubble_thumb_seekbar), so search
    // by the id when editing the layout.
    target.seekbarPlaying = Utils.findRequiredViewAsType(source, R.id.bubble_thumb_seekbar, "field 'seekbarPlaying'", CrystalSeekbar.class);
    target.tvPlayingCurrent = Utils.findRequiredViewAsType(source, R.id.tv_playing_current, "field 'tvPlayingCurrent'", TextView.class);
    target.tvPlayingTotal = Utils.findRequiredViewAsType(source, R.id.tv_playing_total, "field 'tvPlayingTotal'", TextView.class);
    target.layoutControllers = Utils.findRequiredViewAsType(source, R.id.layout_controllers, "field 'layoutControllers'", RelativeLayout.class);
    target.ivPlayingCover = Utils.findRequiredViewAsType(source, R.id.iv_playing_cover, "field 'ivPlayingCover'", ImageView.class);
    target.tvPlayingSongName = Utils.findRequiredViewAsType(source, R.id.tv_playing_song_name, "field 'tvPlayingSongName'", TextView.class);
    target.tvPlayingSongDesc = Utils.findRequiredViewAsType(source, R.id.tv_playing_song_desc, "field 'tvPlayingSongDesc'", TextView.class);
    // Play and pause are two separate views, each with its own handler, rather than one toggling
    // view.
    view = Utils.findRequiredView(source, R.id.anim_control_play, "field 'animControlPlay' and method 'onPlayClicked'");
    target.animControlPlay = Utils.castView(view, R.id.anim_control_play, "field 'animControlPlay'", AppCompatImageView.class);
    viewControlPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.anim_control_pause, "field 'animControlPause' and method 'onPauseClicked'");
    target.animControlPause = Utils.castView(view, R.id.anim_control_pause, "field 'animControlPause'", AppCompatImageView.class);
    viewControlPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClicked();
      }
    });
    target.layoutPlayingError = Utils.findRequiredViewAsType(source, R.id.layout_playing_error, "field 'layoutPlayingError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_allow, "field 'btnAllow' and method 'onAllowPermClicked'");
    target.btnAllow = Utils.castView(view, R.id.btn_allow, "field 'btnAllow'", TextView.class);
    viewAllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllowPermClicked();
      }
    });
    target.layoutPermissionContainer = Utils.findRequiredViewAsType(source, R.id.layout_permission_container, "field 'layoutPermissionContainer'", RelativeLayout.class);

    // Both strings are read once from the source view's context, so they reflect the resources in
    // effect at bind time.
    Resources res = source.getContext().getResources();
    target.timerZero = res.getString(R.string.timer_zero);
    target.timerDurationHolder = res.getString(R.string.timer_duration_holder);
  }

  /**
   * The field is copied to a local and nulled before any other work, so a second call sees null
   * and throws instead of repeating the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisualizerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree; any code that touches
    // these fields after unbind() gets null.
    target.ivPlaylistChooser = null;
    target.recyclerPlaylist = null;
    target.tvAlertNoSong = null;
    target.layoutPlaylistContainer = null;
    target.layoutPlayingContainer = null;
    target.ivControlPrev = null;
    target.ivControlNext = null;
    target.ivControlShuffle = null;
    target.ivControlRepeat = null;
    target.seekbarPlaying = null;
    target.tvPlayingCurrent = null;
    target.tvPlayingTotal = null;
    target.layoutControllers = null;
    target.ivPlayingCover = null;
    target.tvPlayingSongName = null;
    target.tvPlayingSongDesc = null;
    target.animControlPlay = null;
    target.animControlPause = null;
    target.layoutPlayingError = null;
    target.btnAllow = null;
    target.layoutPermissionContainer = null;

    // Removing each listener breaks the path from the view back to the fragment held by the
    // anonymous class. These calls rely on the constructor having set all eight fields.
    viewPlaylistChooser.setOnClickListener(null);
    viewPlaylistChooser = null;
    viewControlPrev.setOnClickListener(null);
    viewControlPrev = null;
    viewControlNext.setOnClickListener(null);
    viewControlNext = null;
    viewControlShuffle.setOnClickListener(null);
    viewControlShuffle = null;
    viewControlRepeat.setOnClickListener(null);
    viewControlRepeat = null;
    viewControlPlay.setOnClickListener(null);
    viewControlPlay = null;
    viewControlPause.setOnClickListener(null);
    viewControlPause = null;
    viewAllow.setOnClickListener(null);
    viewAllow = null;
  }
}
