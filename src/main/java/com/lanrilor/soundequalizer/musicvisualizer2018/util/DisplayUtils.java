package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;

/**
 * Conversions between display units.
 */
public class DisplayUtils {

    /**
     * Converts dp to pixels for the context's screen density, e.g. 22 dp gives 66 px at 3x.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
