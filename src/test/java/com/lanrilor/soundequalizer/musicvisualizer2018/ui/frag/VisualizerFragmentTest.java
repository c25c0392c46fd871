/*
 * Exercises MainActivity's player screen against a PlayerService built by Robolectric, with songs
 * from MediaFolderScannerTest.serveSongs. The tests cover asking for storage permission, browsing
 * folders, playing a tapped song, the controls, player errors, the end of the last song, and
 * reopening while playing. setUp creates a fresh service before each test, and the tests read its
 * private mediaPlayer or send it intents. Time passes only when the main looper is idled, so open
 * and click idle after each action, and idleFor moves the clock for delays and song ends.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.PlayerService;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanrilor.soundequalizer.musicvisualizer2018.util.MediaFolderScannerTest.serveSongs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisualizerFragmentTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private ServiceController<PlayerService> service;
    private MainActivity main;

    @Before
    public void setUp() {
        // Only created, not started; later tests start commands on this controller directly.
        service = Robolectric.buildService(PlayerService.class).create();
    }

    @Test
    public void askedPermissionThenFoldersThenTappedSongPlays() {
        // Each row is path, title, artist and duration in ms, out of path order so the grouping
        // and song order are visible.
        serveSongs(new Object[]{"/sdcard/Music/a.mp3", "Alpha", "Ann", 125000},
                new Object[]{"/sdcard/Download/c.mp3", "Gamma", "Cid", 60000},
                new Object[]{"/sdcard/Music/b.mp3", "Beta", "Bob", 200000});
        open();
        // Storage is not granted yet, so the permission panel shows.
        assertEquals(View.VISIBLE, visibility(R.id.layout_permission_container));
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        click(R.id.btn_allow);
        // Tapping Allow asks again, so the last request is a new one and asks only for storage.
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        assertArrayEquals(new String[]{STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The grant is recorded in the shadow application and the result callback is called
        // directly with the granted permission.
        main.onRequestPermissionsResult(101, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.GONE, visibility(R.id.layout_permission_container));
        RecyclerView list = main.findViewById(R.id.recycler_playlist);
        // One row per folder in order of first appearance: name, path and count, with "1 song" in
        // the singular.
        assertEquals(Arrays.asList("Music", "/sdcard/Music", "2 songs", "Download", "/sdcard/Download", "1 song"), texts(list));
        list.getChildAt(0).performClick();
        idle();
        // An open folder lists its header and then each song as duration, title and artist, so
        // 125000 ms shows as 2:05 and 200000 as 3:20.
        assertEquals(Arrays.asList("Music", "/sdcard/Music", "2 songs", "2:05", "Alpha", "Ann", "3:20", "Beta", "Bob"),
                texts(list).subList(0, 9));

        // Child 0 is the folder header, so child 2 is Beta, the second song.
        list.getChildAt(2).performClick();
        idle();
        assertEquals(Arrays.asList("Beta", "Bob", "3:20"), Arrays.asList(text(R.id.tv_playing_song_name),
                text(R.id.tv_playing_song_desc), text(R.id.tv_playing_total)));
        // The pause control showing means playback runs, and the playlist gives way to the player.
        assertEquals(View.VISIBLE, visibility(R.id.anim_control_pause));
        assertEquals(View.GONE, visibility(R.id.layout_playlist_container));
    }

    @Test
    public void controlsActOnThePlayerAndItsEndsReachTheScreen() {
        // Hour-long songs keep any song from ending before the one-hour idle below.
        serveSongs(new Object[]{"/sdcard/Music/a.mp3", "Alpha", "Ann", 3600000},
                new Object[]{"/sdcard/Music/b.mp3", "Beta", "Bob", 3600000},
                new Object[]{"/sdcard/Music/c.mp3", "Gamma", "Cid", 3600000});
        // Loading b.mp3 throws, which the Next tap below runs into.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/b.mp3"), new IOException("unreadable"));
        // Granted up front, so the folder list shows on open without the permission panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        open();
        MediaPlayer player = ReflectionHelpers.getField(service.get(), "mediaPlayer");
        RecyclerView list = main.findViewById(R.id.recycler_playlist);
        list.getChildAt(0).performClick();
        idle();
        list.getChildAt(1).performClick();
        idle();
        // Child 1 of the opened folder is its first song.
        assertEquals("Alpha", text(R.id.tv_playing_song_name));

        // A player error while playing reaches the screen 1.5 s later and stops its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Fires the player's error listener after 2 s of play.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, visibility(R.id.anim_control_play));
        // The shown time must stay the same for 2 more seconds, so the clock has stopped.
        String stoppedAt = text(R.id.tv_playing_current);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stoppedAt, text(R.id.tv_playing_current));

        // Beta's file cannot be read: the error reaches the screen 1.5 s later.
        click(R.id.iv_control_next);
        // Right after the tap the play control is hidden, and it comes back once the failed load
        // reaches the screen.
        assertEquals(View.INVISIBLE, visibility(R.id.anim_control_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, visibility(R.id.anim_control_play));

        // A second Next moves on to Gamma, past the unreadable file.
        click(R.id.iv_control_next);
        assertEquals("Gamma", text(R.id.tv_playing_song_name));
        click(R.id.anim_control_pause);
        assertFalse(player.isPlaying());
        click(R.id.anim_control_play);
        assertTrue(player.isPlaying());
        View seekbar = main.findViewById(R.id.bubble_thumb_seekbar);
        // Aims at a quarter of the track, taken to start 8 px in from each edge, and a quarter of
        // Gamma's 3,600,000 ms is the 900,000 ms seek checked below.
        float x = 8 + (seekbar.getWidth() - 16) * 0.25f;
        long t = SystemClock.uptimeMillis();
        seekbar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        seekbar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(900000, shadowOf(player).getPendingSeek());

        // The last song ends without repeat: the player and the screen reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // The title stays, the time goes back to 0:00 and the total shows -:--.
        assertEquals(Arrays.asList("Gamma", "0:00", "-:--"), Arrays.asList(text(R.id.tv_playing_song_name),
                text(R.id.tv_playing_current), text(R.id.tv_playing_total)));
        assertEquals(View.VISIBLE, visibility(R.id.anim_control_play));

        click(R.id.iv_control_repeat);
        click(R.id.iv_control_shuffle);
        // Both controls show full alpha while on.
        assertEquals(Arrays.asList(1f, 1f), Arrays.asList(main.findViewById(R.id.iv_control_repeat).getAlpha(),
                main.findViewById(R.id.iv_control_shuffle).getAlpha()));
        // Turns shuffle off again and leaves repeat on, so Next from the last song wraps to Alpha
        // and Prev wraps back to Gamma.
        click(R.id.iv_control_shuffle);
        click(R.id.iv_control_next);
        assertEquals("Alpha", text(R.id.tv_playing_song_name));
        click(R.id.iv_control_prev);
        assertEquals("Gamma", text(R.id.tv_playing_song_name));

        // A stop command sent straight to the service brings the playlist back on screen.
        service.withIntent(new Intent(PlayerService.ACTION_STOP)).startCommand(0, 1);
        assertEquals(View.VISIBLE, visibility(R.id.layout_playlist_container));
    }

    @Test
    public void reopenedWhilePlayingTheScreenShowsThePlaylistOnTheFirstTap() {
        serveSongs(new Object[]{"/sdcard/Music/a.mp3", "Alpha", "Ann", 3600000});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        open();
        RecyclerView list = main.findViewById(R.id.recycler_playlist);
        list.getChildAt(0).performClick();
        idle();
        // Child 0 opens the only folder and child 1 plays its only song.
        list.getChildAt(1).performClick();
        idle();

        // Opened again, e.g. from the notification: the playing song hides the playlist.
        open();
        assertEquals("Alpha", text(R.id.tv_playing_song_name));
        assertEquals(View.GONE, visibility(R.id.layout_playlist_container));
        // The chooser shows the playlist icon while the player is in front.
        assertEquals(R.drawable.ic_playlist_selector, chooserIcon());
        click(R.id.iv_playlist_chooser);
        // The chooser tap shows the playlist after 1 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, visibility(R.id.layout_playlist_container));

        // The next song, e.g. from the notification, hides it again and shows the player.
        service.withIntent(new Intent(PlayerService.ACTION_NEXT)).startCommand(0, 1);
        idle();
        assertEquals(View.GONE, visibility(R.id.layout_playlist_container));
        // The player pane is fully opaque again, not left faded from the playlist switch.
        assertEquals(1f, main.findViewById(R.id.layout_playing_container).getAlpha(), 0f);
        assertEquals(R.drawable.ic_playlist_selector, chooserIcon());
    }

    private int chooserIcon() {
        // Compares by the resource id the drawable was created from.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_playlist_chooser)).getDrawable()).getCreatedFromResId();
    }

    private void open() {
        // Builds a new activity each time, sent to the player screen, so a second call stands for
        // reopening the app.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_PLAYER")).setup().get();
        // Runs the main-thread work posted while the activity opened before any check.
        idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private void idle() {
        // Runs only tasks already due and does not move the clock, unlike idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Collects depth first, in child order, the text of every TextView that is shown on screen and
     * not empty.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
