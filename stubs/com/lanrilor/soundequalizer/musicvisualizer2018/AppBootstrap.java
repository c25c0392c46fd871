// Stand-in for the in-house ad and update SDK: its start, holding what AdManager and
// UpdateChecker share.
package com.lanrilor.soundequalizer.musicvisualizer2018;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the SDK. Call once from the application before any ad or update call.
 */
public final class AppBootstrap {

    /** Every SDK answer is posted to the main thread through this handler. */
    static Handler mainHandler;
    /** Placements whose ad has finished loading since the start. */
    static Set<String> loadedPlacements;

    private AppBootstrap() {
    }

    public static void init(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        loadedPlacements = new HashSet<>();
    }
}
