// Stand-in for the Crashlytics crash reporting kit: it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit, started with Fabric.with. The stand-in reports nothing.
 */
public class Crashlytics extends Kit {
}
