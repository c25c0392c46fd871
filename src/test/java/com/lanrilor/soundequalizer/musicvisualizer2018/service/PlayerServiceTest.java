/*
 * Exercises PlayerService through the EventBus: the test class subscribes itself to capture the
 * latest EventPlayingInfo and to count completion and error events, then posts control codes and
 * folder selections. setUp registers three fake 200000 ms songs A, B and C with Robolectric's
 * ShadowMediaPlayer and starts the folder at B, so every test begins with B playing. Notification
 * buttons are tested by inflating the expanded foreground notification, clicking a view and
 * delivering the recorded service intent through the controller.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.EventPlayingInfo;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.FolderSelection;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingCompleteEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingErrorEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingInfoRequestEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PositionHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Song;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    /**
     * Created fresh in setUp; destroyReleasesThePlayerAndItsEqualizer is the only test that
     * destroys it.
     */
    private ServiceController<PlayerService> controller;
    /**
     * Overwritten by each info event the service posts, so the assertions read the latest state.
     */
    private EventPlayingInfo info;
    private int completions;
    private int errors;

    @Subscribe
    public void onInfo(EventPlayingInfo event) {
        info = event;
    }

    @Subscribe
    public void onComplete(PlayingCompleteEvent event) {
        completions++;
    }

    @Subscribe
    public void onError(PlayingErrorEvent event) {
        errors++;
    }

    @Before
    public void setUp() {
        // Registering before the service exists lets the subscribers catch the events it posts
        // from the first song on; the test application resets the default bus between tests.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildService(PlayerService.class).create();
        List<Song> songs = new ArrayList<>();
        for (String title : new String[]{"A", "B", "C"}) {
            String path = "/sdcard/Music/" + title + ".mp3";
            // MediaInfo gives a 200000 ms duration and no preparation delay, so each song prepares
            // at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(200000, 0));
            songs.add(new Song().setData(path).setTitle(title).setArtist("by " + title).setDuration(200000));
        }
        // Position 1 is zero-based and selects B; idling lets the service start it.
        EventBus.getDefault().post(new FolderSelection().setFolder(new Folder("Music", "/sdcard/Music", songs)).setPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationShowsThePlayingSongAndItsButtonsActOnThePlayer() {
        assertEquals("B", notificationText(R.id.tv_playing_song_name));
        assertEquals("by B", notificationText(R.id.tv_playing_song_desc));

        tap(R.id.iv_control_next);
        assertEquals("C", notificationText(R.id.tv_playing_song_name));
        // Previous returns from C to B, so the paused song checked below is B.
        tap(R.id.iv_control_prev);
        tap(R.id.iv_control_pause);
        assertEquals("B", info.getSong().getTitle());
        assertFalse(info.isPlaying());
        tap(R.id.iv_control_play);
        assertTrue(info.isPlaying());

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is posted while playing, and stop removes it.
        assertEquals(1, shadowOf(manager).size());
        // A channel of no importance would keep the controls out of the shade.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, manager.getNotificationChannel("CH_Volume").getImportance());
        tap(R.id.tv_control_stop);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void nextAndPreviousStopAtTheEndsUnlessRepeatWrapsAndShufflePicksAnySong() {
        List<String> titles = new ArrayList<>();
        // From B, codes 3, 3, 4, 4, 4 give C, C, B, A, A: 3 steps forward and 4 steps back, each
        // holding at the folder's ends.
        for (int code : new int[]{3, 3, 4, 4, 4}) titles.add(press(code));
        Hawk.put("pref_player_repeat", true);
        // With repeat on, 4 at A wraps to C and 3 at C wraps to A.
        titles.add(press(4));
        titles.add(press(3));
        assertEquals("[C, C, B, A, A, C, A]", titles.toString());

        Hawk.put("pref_player_shuffle", true);
        Set<String> shuffled = new HashSet<>();
        // Shuffle only needs more than one distinct title in 30 presses, which a random pick among
        // three songs meets with near certainty.
        for (int i = 0; i < 30; i++) shuffled.add(press(3));
        assertTrue(shuffled.toString(), shuffled.size() > 1);
    }

    @Test
    public void aCompletedSongPlaysTheNextAndTheLastEndsTheFolderUnlessRepeat() {
        // One song length ends B and starts C without a completion event; ending C, the last song,
        // then posts one and leaves the player stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200000));
        assertEquals("C", info.getSong().getTitle());
        assertEquals(0, completions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200000));
        assertEquals(1, completions);
        assertFalse(player().isPlaying());

        Hawk.put("pref_player_repeat", true);
        press(1);
        // With repeat on, one song length plus a millisecond after press(1) the finished last song
        // has wrapped to A, still with no new completion event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200001));
        assertEquals("A", info.getSong().getTitle());
        assertEquals(1, completions);
    }

    @Test
    public void aSongThatFailsToPrepareIsReportedAndNoLongerPreparing() {
        // A negative preparation delay keeps C from ever finishing preparing, so the player stays
        // in the preparing state until the error is injected.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/C.mp3"), new ShadowMediaPlayer.MediaInfo(200000, -1));
        press(3);
        assertTrue(info.isPreparing());
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // Idles 1.5 s so the error handling has run; a fresh info request then shows that the
        // preparing flag was reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, errors);
        EventBus.getDefault().post(new PlayingInfoRequestEvent());
        assertFalse(info.isPreparing());
    }

    @Test
    public void destroyReleasesThePlayerAndItsEqualizer() {
        MediaPlayer player = player();
        // Read reflectively from the service's private field, as the player is below.
        Equalizer equalizer = (Equalizer) ReflectionHelpers.getField(controller.get(), "equalizer");
        assertFalse(equalizer.getEnabled());
        controller.destroy();
        // END is the shadow player's state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // A released effect refuses every call.
        assertThrows(IllegalStateException.class, equalizer::getEnabled);
    }

    private MediaPlayer player() {
        return (MediaPlayer) ReflectionHelpers.getField(controller.get(), "mediaPlayer");
    }

    /**
     * Posts a control code and returns the title from the info the service posts in reply; this
     * relies on the service answering before post returns, since info is read straight after.
     */
    private String press(int code) {
        EventBus.getDefault().post(new PositionHolder().setPosition(code));
        return info.getSong().getTitle();
    }

    /**
     * Uses the expanded bigContentView of the service's last foreground notification, applied with
     * no parent.
     */
    private View notificationView() {
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        return notification.bigContentView.apply(RuntimeEnvironment.getApplication(), null);
    }

    private String notificationText(int id) {
        return ((TextView) notificationView().findViewById(id)).getText().toString();
    }

    /** Clicks a notification button and hands the intent it sends to the service, as Android does. */
    private void tap(int id) {
        // Cleared so getNextStartedService returns the intent this click sends; Robolectric only
        // records it, so it is handed to the service by hand and the looper is idled to run what
        // the service posts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        notificationView().findViewById(id).performClick();
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
