package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import java.util.concurrent.TimeUnit;

/**
 * This class will be used to format the given time from milliseconds
 * in a form: (m)m:ss
 */
public class TimeFormatter {

    /**
     * Gets the given time formatted.
     *
     * @param duration The duration in milliseconds.
     * @return The time as a string.
     */
    public static String formatDuration(long duration) {
        // Minutes are not wrapped at hours. Examples: 125000 ms gives "2:05", and 3725000 ms gives
        // "62:05".
        return String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }
}
