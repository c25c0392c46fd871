package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.ShortcutActivity;

/**
 * Actions that leave the app: the store page, the browser, the mail app and the launcher.
 */
public class AppActions {

    /**
     * Opens the privacy policy in the browser.
     */
    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.privacy_policy_url))));
    }

    /**
     * Opens the store page of the given package, in the store app when there is one, otherwise in
     * the browser.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Ratings are given on this app's store page.
     */
    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /**
     * Updates are installed from this app's store page.
     */
    public static void openUpdatePage(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /**
     * Opens the mail app with the feedback address and the app name as the subject.
     */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }

    /**
     * Asks the launcher to pin a shortcut that opens ShortcutActivity, the one-tap boost.
     */
    public static void createShortcut(Context context) {
        Intent intent = new Intent(context, ShortcutActivity.class).setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "shortcut_boost")
                .setIntent(intent)
                .setShortLabel(context.getString(R.string.shortcut_boost))
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut))
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
