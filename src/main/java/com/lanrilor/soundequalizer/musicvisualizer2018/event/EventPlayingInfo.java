/*
 * Carries a snapshot of playback state as one event object: the folder and song, the duration and
 * current position, and whether playback is running or still preparing. Every setter returns the
 * same instance, so a sender can fill all fields in one chained expression. toString prints every
 * field for logging.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.event;

import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Song;

public class EventPlayingInfo {
    /**
     * These fields are package-private and hold null, 0 or false until their setters are called.
     */
    Folder folder;
    Song song;
    int duration;
    int currentPos;
    boolean playing;
    boolean preparing;

    public Folder getFolder() {
        return folder;
    }

    public EventPlayingInfo setFolder(Folder folder) {
        this.folder = folder;
        return this;
    }

    public Song getSong() {
        return song;
    }

    public EventPlayingInfo setSong(Song song) {
        this.song = song;
        return this;
    }

    /**
     * Widens the stored int to long, while setDuration accepts only an int.
     */
    public long getDuration() {
        return duration;
    }

    public EventPlayingInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public EventPlayingInfo setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        return this;
    }

    public boolean isPlaying() {
        return playing;
    }

    public EventPlayingInfo setPlaying(boolean playing) {
        this.playing = playing;
        return this;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public EventPlayingInfo setPreparing(boolean preparing) {
        this.preparing = preparing;
        return this;
    }

    @Override
    public String toString() {
        return "EventPlayingInfo{" +
                "folder=" + folder +
                ", song=" + song +
                ", duration=" + duration +
                ", currentPos=" + currentPos +
                ", isPlaying=" + playing +
                ", isPreparing=" + preparing +
                '}';
    }
}
