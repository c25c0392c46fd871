// Stand-in for the in-house update SDK: the listener of an update check.
package com.lanrilor.soundequalizer.musicvisualizer2018;

/**
 * Told on the main thread when the store has a newer version.
 */
public interface UpdateListener {
    void onUpdateAvailable();
}
