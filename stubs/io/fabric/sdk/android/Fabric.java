// Stand-in for the Fabric SDK: starting the kits. There is no crash reporting service here, so
// starting does nothing.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Entry point of the kits.
 */
public final class Fabric {

    private Fabric() {
    }

    /** Starts the given kits; the stand-in has nothing to start. */
    public static void with(Context context, Kit... kits) {
    }
}
