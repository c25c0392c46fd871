// Stand-in for the in-house update SDK: asks for the store's latest version. The store's answer
// here is the system property update.latest.version on this machine.
package com.lanrilor.soundequalizer.musicvisualizer2018;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Compares the installed version name with the latest published one.
 */
public final class UpdateChecker {

    /** System property holding the latest published version name, e.g. "1.2.0". */
    private static final String LATEST_VERSION_PROPERTY = "update.latest.version";

    private UpdateChecker() {
    }

    /**
     * Calls onUpdateAvailable on the main thread when the latest version is newer than the installed
     * one; otherwise does nothing.
     */
    public static void checkForUpdate(Context context, final UpdateListener listener) {
        String latest = System.getProperty(LATEST_VERSION_PROPERTY);
        if (latest == null) return;
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (compare(latest, installed) > 0) {
            AppBootstrap.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpdateAvailable();
                }
            });
        }
    }

    /** Compares dotted version names number by number; missing or non-numeric parts count as 0. */
    static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int n = 0; n < Math.max(pa.length, pb.length); n++) {
            int diff = Integer.compare(part(pa, n), part(pb, n));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int n) {
        if (n >= parts.length) return 0;
        String digits = parts[n].replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
