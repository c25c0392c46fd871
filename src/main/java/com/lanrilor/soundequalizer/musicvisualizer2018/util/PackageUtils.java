package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Utility methods for packages.
 */
public class PackageUtils {

    /**
     * Gets the version name of the app version.
     */
    public static String getVersionName(Context context) {
        // Returned as is when the lookup throws.
        String version = "1.0";

        try {
            // Looks up this app's own package. A null versionName is returned as null, not
            // replaced by the default.
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;

        } catch (Exception ignored) {

        }

        return version;
    }

    /**
     * Checks if an app is installed for a given package name.
     *
     * @param context     The context to be used.
     * @param packageName The package name of the application.
     * @return True if the app is installed, false otherwise.
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Flags 0 are enough, since only the existence of the package is tested.
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Launches the app for the package given.
     */
    public static void launchApp(Context context, String packageName) {
        try {
            PackageManager manager = context.getPackageManager();
            // Returns null when the package has no launcher activity.
            Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
            // A null intent throws here, which leads to the catch and the store page. NEW_TASK is
            // required because the context may not be an activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            //no launchable app for the package
            AppActions.openStorePage(context, packageName);
        }
    }


}
