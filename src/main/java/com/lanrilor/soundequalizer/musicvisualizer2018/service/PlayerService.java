/*
 * A started Android service that plays the songs of a selected folder through one MediaPlayer,
 * applies a stored equalizer to that player's audio session, and shows a foreground notification
 * with playback controls. Commands come in two ways: EventBus events from the UI (folder
 * selection, control codes, seek, info request, equalizer change) and ACTION_* intents from the
 * notification buttons, delivered to onStartCommand. Both lead to the same play, pause, resume,
 * next, previous and stop methods, which share currentFolder, songPosition, playingSong and the
 * preparing and stopped flags. Playback is asynchronous: playSong calls prepareAsync, onPrepared
 * starts the player, and onCompletion moves on following the shuffle and repeat settings in Hawk.
 * After each change the service posts an EventPlayingInfo and rebuilds the notification.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.IntHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.EqualizerChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.NotPlayingEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingCompleteEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingErrorEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.EventPlayingInfo;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PlayingInfoRequestEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.LevelHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.FolderSelection;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PositionHolder;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.EqualizerCache;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Eq;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Song;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivity;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerService extends Service implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * These action strings are set on the notification's PendingIntents and matched in
     * onStartCommand; renaming one needs both ends to agree.
     */
    public static final String ACTION_PLAY = "ACTION_PLAY";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final String ACTION_NEXT = "ACTION_NEXT";
    public static final String ACTION_PREV = "ACTION_PREV";

    /**
     * Created in onCreate and released in onDestroy; between songs it is reset, not recreated.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created lazily by updateEqualizer on the player's audio session. It stays null if
     * construction throws, and the next updateEqualizer call tries again.
     */
    private Equalizer equalizer;
    private Song playingSong;
    private Folder currentFolder;
    /**
     * Index into currentFolder.getSongs(). Navigation changes it, and postPlayingInfo reads the
     * song at it.
     */
    private int songPosition;
    /**
     * True from prepareAsync until onPrepared or onError, and reported to subscribers so the UI
     * can tell loading from paused.
     */
    private boolean preparing;
    /**
     * Set by stopPlayback and cleared by playSong. While set, updateNotification does nothing and
     * info requests are also answered with NotPlayingEvent.
     */
    private boolean stopped;

    @Override
    public void onCreate() {
        super.onCreate();

        // Without registration none of the @Subscribe methods receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        // A partial wake lock keeps the CPU running while the player plays with the screen off.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

        EqualizerCache.cacheEqualizers(this, mediaPlayer);

        // Applies the saved equalizer state now that the player, and with it its audio session id,
        // exists.
        updateEqualizer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound; clients reach it
        // through EventBus and intents.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from reaching the player while it is being released.
        EventBus.getDefault().unregister(this);

        stopPlayback();
        // The Equalizer (null if the device refused it) and the player hold native resources.
        if (equalizer != null) {
            equalizer.release();
        }
        mediaPlayer.release();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("VolumePlayerService", "onStartCommand intent=" + intent);
        if ((intent != null) && (!TextUtils.isEmpty(intent.getAction()))) {
            // Actions not listed here fall through and do nothing.
            switch (intent.getAction()) {
                case ACTION_PLAY:
                    resumePlayback();
                    break;
                case ACTION_PAUSE:
                    pausePlayback();
                    break;
                case ACTION_NEXT:
                    playNext();
                    break;
                case ACTION_PREV:
                    playPrevious();
                    break;
                case ACTION_STOP:
                    stopPlayback();
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after killing it; the redelivered
        // intent is then null, which the check above ignores.
        return START_STICKY;
    }

    @Subscribe
    public void onEventStartPlay(FolderSelection folderSelection) {
        Log.e("VolumePlayerService", "onEventStartPlay");
        // This handler has no null or range check: the folder must have songs and the position
        // must be a valid index, or get throws here.
        currentFolder = folderSelection.folder;
        songPosition = folderSelection.position;
        playingSong = currentFolder.getSongs().get(songPosition);

        playSong(playingSong);
    }

    @Subscribe
    public void onEventPlayingAction(PositionHolder positionHolder) {
        // no folder or songs selected: report playback as stopped
        if (currentFolder == null || currentFolder.getSongs() == null || currentFolder.getSongs().isEmpty()) {
            postPlayingStopped();
            return;
        }

        // 1 = resume, 2 = pause, 3 = next, 4 = previous
        switch (positionHolder.getPosition()) {
            case 1:
                resumePlayback();
                break;
            case 2:
                pausePlayback();
                break;
            case 3:
                playNext();
                break;
            case 4:
                playPrevious();
                break;
        }
    }

    @Subscribe
    public void onEventRequestPlayingInfo(PlayingInfoRequestEvent requestEvent) {
        // no folder or songs selected: report playback as stopped
        if (currentFolder == null || currentFolder.getSongs() == null || currentFolder.getSongs().isEmpty()) {
            postPlayingStopped();
            return;
        }

        postPlayingInfo();

        // Info is posted first, so subscribers still learn the song and position, and then
        // NotPlayingEvent follows when playback was stopped.
        if (stopped){
            postPlayingStopped();
        }
    }

    @Subscribe
    public void onEventSeekTo(LevelHolder levelHolder) {
        Log.e("VolumePlayerService", "onEventSeekTo " + levelHolder.getLevel());
        // Seeking only works while playing; a seek on a paused track is ignored.
        if (mediaPlayer.isPlaying()) {
            // The level is a percentage of the duration, for example a 200000 ms track at level 25
            // seeks to 50000 ms. The int product stays in range while duration times level is
            // below Integer.MAX_VALUE.
            int seekValue = mediaPlayer.getDuration() * levelHolder.getLevel() / 100;

            mediaPlayer.seekTo(seekValue);

            postPlayingInfo();
        }
    }

    @Subscribe
    public void onEventEqualizerChanged(EqualizerChangedEvent equalizerChanged) {
        Log.e("VolumePlayerService", "onEventEqualizerChanged");
        updateEqualizer();
    }

    /**
     * Builds a snapshot of the playback state and posts it on EventBus, then refreshes the
     * notification. Any exception, for example a null currentFolder or an out-of-range
     * songPosition, is caught, and then nothing is posted and the notification is not updated.
     */
    void postPlayingInfo() {
        try {
            boolean playing = mediaPlayer.isPlaying();
            // MediaPlayer reports -1 when no duration is known, so negative values are clamped to
            // 0 for subscribers.
            int duration = mediaPlayer.getDuration() > 0 ? mediaPlayer.getDuration() : 0;
            int currentPos = mediaPlayer.getCurrentPosition() > 0 ? mediaPlayer.getCurrentPosition() : 0;

            EventPlayingInfo playingInfo = new EventPlayingInfo()
                    .setFolder(currentFolder)
                    .setSong(currentFolder.getSongs().get(songPosition))
                    .setDuration(duration)
                    .setCurrentPos(currentPos)
                    .setPlaying(playing)
                    .setPreparing(preparing);

            EventBus.getDefault().post(playingInfo);

            updateNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void postPlaybackEnded() {
        EventBus.getDefault().post(new PlayingCompleteEvent());
        updateNotification();
    }

    /**
     * Nothing here replays the song. It posts PlayingErrorEvent and refreshes the notification
     * 1500 ms later, on the Looper of the calling thread.
     */
    void postPlaybackRetry() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PlayingErrorEvent());
                updateNotification();
            }
        }, 1500);
    }

    /**
     * Wraps MediaPlayer's buffering percent in an IntHolder event.
     */
    void postBufferingUpdate(int percent) {
        IntHolder bufferingUpdate = new IntHolder()
                .setValue(percent);
        EventBus.getDefault().post(bufferingUpdate);
    }

    void postPlayingStopped(){
        EventBus.getDefault().post(new NotPlayingEvent());
    }

    /**
     * Called with null, it resets the player and posts info, so subscribers see an idle player.
     */
    private void playSong(Song song) {
        if (song == null) {
            resetPlayer();
            postPlayingInfo();
            return;
        }

        try {
            // Cleared first so updateNotification works again for the new song.
            stopped = false;

            // setDataSource is only allowed in the Idle state, and the player may be playing,
            // paused or stopped here, so reset has to come first.
            resetPlayer();
            mediaPlayer.setDataSource(song.getData());
            // Playback starts in onPrepared. preparing is set only once prepareAsync returns; a
            // failing data source goes to onError below, which clears the flag.
            mediaPlayer.prepareAsync();

            preparing = true;

            // This first snapshot carries preparing = true and usually a duration of 0, because
            // the player is not prepared yet.
            postPlayingInfo();
        } catch (Exception e) {
            Log.e("VolumePlayerService", e.toString());

            // Sends the failure down the same path as player errors: a retry is scheduled.
            onError(mediaPlayer, 0, 0);

            e.printStackTrace();
        }
    }

    private void pausePlayback() {
        Log.e("VolumePlayerService", "pauseSong | pos = " + songPosition);

        // Pausing is only done while playing; otherwise the method just reports the current state.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        postPlayingInfo();
    }

    private void resumePlayback() {
        try {
            Log.e("VolumePlayerService", "resumeSong | pos = " + songPosition + " mPlayingSong = " + playingSong);
            // A position above 0 means there is progress to resume. At 0, after a reset or a stop,
            // the song at songPosition is played from the start instead.
            if (mediaPlayer.getCurrentPosition() > 0) {
                mediaPlayer.start();
                postPlayingInfo();
            } else {
                playingSong = currentFolder.getSongs().get(songPosition);
                playSong(playingSong);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playPrevious() {
        try {
            // songPosition changes before the lookup. getPreviousPosition throws on an empty list,
            // and the catch below handles it.
            songPosition = getPreviousPosition();
            playingSong = currentFolder.getSongs().get(songPosition);

            Log.e("VolumePlayerService", "prevSong | pos = " + songPosition + " mPlayingSong = " + playingSong);

            playSong(playingSong);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playNext() {
        try {
            // Moves to the next index first, then loads and plays that song.
            songPosition = getNextPosition();
            playingSong = currentFolder.getSongs().get(songPosition);

            Log.e("VolumePlayerService", "nextSong | pos = " + songPosition + " mPlayingSong = " + playingSong);

            playSong(playingSong);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateEqualizer() {
        try {
            if (equalizer == null) {
                // Priority 0, attached to the player's audio session, so only this player's output
                // is shaped. It is created once and reused afterwards.
                equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            }

            // Hawk returns the default false when nothing has been saved under this key.
            boolean enabled = Hawk.get("pref_equalizers_enabled__", false);

            if (!enabled) {
                equalizer.setEnabled(false);
            } else {
                Eq activatingEq = Hawk.get("pref_equalizers_activating__");

                Log.d("VolumePlayerService", "updateEqualizer: eq=" + activatingEq);

                // Enabled but with no stored Eq, the effect is switched off rather than left with
                // old levels.
                if(activatingEq == null) {
                    equalizer.setEnabled(false);
                } else {
                    // Levels are in millibels. If the Eq holds more bands than the device has,
                    // setBandLevel throws, the catch takes it, and setEnabled(true) is skipped.
                    for (short i = 0; i < activatingEq.getBandLevels().length; i++) {
                        equalizer.setBandLevel(i, activatingEq.getBandLevels()[i]);
                    }

                    equalizer.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With shuffle, any index in [0, size) may come up, the current one included. Otherwise, for 5
     * songs: position 0 with repeat gives 4, position 0 without repeat stays 0, and position 3
     * gives 2.
     */
    private int getPreviousPosition() {
        boolean shuffle = Hawk.get("pref_player_shuffle", false);
        boolean repeat = Hawk.get("pref_player_repeat", false);

        if (shuffle) {
            Random random = new Random();
            return random.nextInt(currentFolder.getSongs().size());
        } else if (repeat && songPosition == 0) {
            return currentFolder.getSongs().size() - 1;
        } else {
            return songPosition != 0 ? songPosition - 1 : songPosition;
        }
    }

    /**
     * Mirrors getPreviousPosition. For 5 songs: position 4 with repeat gives 0, position 4 without
     * repeat stays 4, and position 2 gives 3. An empty list makes nextInt or get throw.
     */
    private int getNextPosition() {
        boolean shuffle = Hawk.get("pref_player_shuffle", false);
        boolean repeat = Hawk.get("pref_player_repeat", false);

        if (shuffle) {
            Random random = new Random();
            return random.nextInt(currentFolder.getSongs().size());
        } else if (repeat && songPosition == currentFolder.getSongs().size() - 1) {
            return 0;
        } else {
            return songPosition != currentFolder.getSongs().size() - 1 ? songPosition + 1 : songPosition;
        }
    }

    void resetPlayer() {
        mediaPlayer.reset();
    }

    /**
     * Stop and then reset leave the player Idle, so the next resume sees position 0 and replays
     * the current song. stopForeground(true) removes the notification, and the stopped flag keeps
     * updateNotification from posting it again.
     */
    void stopPlayback() {
        stopped = true;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        postPlayingInfo();
        postPlayingStopped();

        stopForeground(true);
    }

    /**
     * With shuffle or repeat, playback always continues. Otherwise it ends only at the last index,
     * where getNextPosition returns the same index: for 3 songs, position 2 gives 2, so the player
     * resets and PlayingCompleteEvent is posted; position 1 gives 2, so the next song plays.
     */
    void onTrackCompleted() {
        boolean shuffle = Hawk.get("pref_player_shuffle", false);
        boolean repeat = Hawk.get("pref_player_repeat", false);
        int nextPosition = getNextPosition();

        if (shuffle || repeat) {
            playNext();
        } else if (songPosition == nextPosition && nextPosition == currentFolder.getSongs().size() - 1) {
            resetPlayer();
            postPlaybackEnded();
        } else {
            playNext();
        }
    }

    // region MediaPlayer callbacks

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e("VolumePlayerService", "onPrepared");
        // Cleared before start, so the snapshot posted below shows the song as playing, not
        // loading.
        preparing = false;

        mediaPlayer.start();

        postPlayingInfo();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        postBufferingUpdate(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("VolumePlayerService", "onCompletion");
        // MediaPlayer does not call this after an error when onError returned true.
        onTrackCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("VolumePlayerService", "onError");
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        // A failed preparation ends preparing, and a retry is scheduled for every error.
        preparing = false;
        postPlaybackRetry();
        return true;
    }

    // endregion

    void updateNotification() {
        Log.e("VolumePlayerService", "updateNotification");

        // No notification is built after a stop or before any song has been chosen.
        if(stopped || playingSong == null) return;

        Intent contentIntent = new Intent(this, MainActivity.class);
        contentIntent.putExtra("EXTRA_NAVIGATE_TO", "SCREEN_PLAYER");
        // Request codes come from the clock. Intents with different actions already make the
        // service PendingIntents distinct, and FLAG_UPDATE_CURRENT refreshes the extras of an
        // existing one.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(this, newRequestCode(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent playPlaybackIntent = new Intent(this, PlayerService.class);
        playPlaybackIntent.setAction(ACTION_PLAY);
        PendingIntent playPlaybackPendingIntent = PendingIntent.getService(this, newRequestCode(), playPlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pausePlaybackIntent = new Intent(this, PlayerService.class);
        pausePlaybackIntent.setAction(ACTION_PAUSE);
        PendingIntent pausePlaybackPendingIntent = PendingIntent.getService(this, newRequestCode(), pausePlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent nextPlaybackIntent = new Intent(this, PlayerService.class);
        nextPlaybackIntent.setAction(ACTION_NEXT);
        PendingIntent nextPlaybackPendingIntent = PendingIntent.getService(this, newRequestCode(), nextPlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent prevPlaybackIntent = new Intent(this, PlayerService.class);
        prevPlaybackIntent.setAction(ACTION_PREV);
        PendingIntent prevPlaybackPendingIntent = PendingIntent.getService(this, newRequestCode(), prevPlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopPlaybackIntent = new Intent(this, PlayerService.class);
        stopPlaybackIntent.setAction(ACTION_STOP);
        PendingIntent stopPlaybackPendingIntent = PendingIntent.getService(this, newRequestCode(), stopPlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // The song's album id is appended as the last path segment of the media store's album art
        // URI.
        Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), playingSong.getAlbumId());

        RemoteViews smallContentView = new RemoteViews(getPackageName(), R.layout.layout_notif_small);
        // The default cover is set first, so the view shows an image even if no album art gets
        // loaded.
        smallContentView.setImageViewResource(R.id.iv_playing_cover, R.drawable.bg_cover_default);
        smallContentView.setTextViewText(R.id.tv_playing_song_name, playingSong.getTitle());
        smallContentView.setTextViewText(R.id.tv_playing_song_desc, playingSong.getArtist());
        smallContentView.setOnClickPendingIntent(R.id.iv_control_play, playPlaybackPendingIntent);
        smallContentView.setOnClickPendingIntent(R.id.iv_control_pause, pausePlaybackPendingIntent);
        smallContentView.setOnClickPendingIntent(R.id.iv_control_next, nextPlaybackPendingIntent);

        // While playing, pause shows and play turns INVISIBLE; otherwise pause is GONE. INVISIBLE
        // keeps the play button's space in the layout, GONE does not.
        smallContentView.setViewVisibility(R.id.iv_control_pause, mediaPlayer.isPlaying() ? View.VISIBLE : View.GONE);
        smallContentView.setViewVisibility(R.id.iv_control_play, mediaPlayer.isPlaying() ? View.INVISIBLE : View.VISIBLE);

        // Load errors from the art request are caught, so the notification is still built.
        try {
            final int notificationId = 116699;
            Picasso.with(this)
                    .load(albumArtUri)
                    .resize(200, 200)
                    .into(smallContentView, R.id.iv_playing_cover, new int[]{notificationId});
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The expanded view has the same controls plus previous and stop, which the small view
        // lacks.
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.layout_notif_big);
        bigContentView.setImageViewResource(R.id.iv_playing_cover, R.drawable.bg_cover_default);
        bigContentView.setTextViewText(R.id.tv_playing_song_name, playingSong.getTitle());
        bigContentView.setTextViewText(R.id.tv_playing_song_desc, playingSong.getArtist());
        bigContentView.setOnClickPendingIntent(R.id.iv_control_play, playPlaybackPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.iv_control_pause, pausePlaybackPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.iv_control_next, nextPlaybackPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.iv_control_prev, prevPlaybackPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.tv_control_stop, stopPlaybackPendingIntent);

        bigContentView.setViewVisibility(R.id.iv_control_pause, mediaPlayer.isPlaying() ? View.VISIBLE : View.GONE);
        bigContentView.setViewVisibility(R.id.iv_control_play, mediaPlayer.isPlaying() ? View.INVISIBLE : View.VISIBLE);

        try {
            final int notificationId = 116699;
            Picasso.with(this)
                    .load(albumArtUri)
                    .resize(200, 200)
                    .into(bigContentView, R.id.iv_playing_cover, new int[]{notificationId});

        } catch (Exception e) {
            e.printStackTrace();
        }

        // createNotificationChannel with an existing id leaves that channel's settings as they
        // are, so calling it on every update is harmless. Low importance shows the controls in the
        // shade without sound.
        final int notificationChannelPriority = NotificationManager.IMPORTANCE_LOW;
        String notificationChannelId = "CH_Volume";
        // Channels exist only from Android O on; before that, NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelName = getString(R.string.app_name);

            NotificationChannel notificationChannel = new NotificationChannel(
                    notificationChannelId, notificationChannelName, notificationChannelPriority);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, notificationChannelId)
                .setContentTitle(getText(R.string.app_name))
                .setContentText(getText(R.string.music_is_playing))
                .setContentIntent(contentPendingIntent)
                .setSmallIcon(R.drawable.ic_music_node)
                .setCustomContentView(smallContentView)
                .setCustomBigContentView(bigContentView)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(0);

        // The same id is used each time, so each update replaces the shown notification and keeps
        // the service in the foreground.
        startForeground(116699, mNotifyBuilder.build());
    }

    private int newRequestCode() {
        // Truncates the millisecond clock to an int; the value only needs to vary between calls.
        return (int) System.currentTimeMillis();
    }
}
