/*
 * Opens MainActivity on the settings screen and checks its rows. The notification and smart-lock
 * switches flip and save to Hawk, and the notification follows its switch. The action rows pin a
 * shortcut, start outside intents or show the about dialog. Two smart-player views are built by
 * hand and tested on their own. click and started are shared helpers from MainActivityTest.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.LanriLorService;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.ShortcutActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.DisableSmartPlayerDialog;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.SlideTextView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.ButterKnife;

import static com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivityTest.click;
import static com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivityTest.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Each call builds a fresh activity, sent to the settings screen through the EXTRA_NAVIGATE_TO
     * extra.
     */
    private static MainActivity openSettings() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_SETTINGS")).setup().get();
    }

    @Test
    public void switchesFlipAndSaveAndTheNotificationFollows() {
        // Both flags start true, so both switches open checked and the first click on each turns
        // it off.
        Hawk.put("pref_notification_enabled", true);
        Hawk.put("pref_smartlock_enabled", true);
        MainActivity main = openSettings();
        // The service is only created, not started, and the notification checks below look it up
        // by id in the shadow NotificationManager.
        Robolectric.buildService(LanriLorService.class).create();
        NotificationManager nm = main.getSystemService(NotificationManager.class);
        SwitchCompat notification = main.findViewById(R.id.sw_setting_widget);
        assertTrue(notification.isChecked());

        click(main.findViewById(R.id.layout_setting_widget));
        // One assert covers both: it fails if the switch is still checked or the stored flag is
        // still true, and a missing key also fails because the default is true.
        assertFalse(notification.isChecked() || Hawk.get("pref_notification_enabled", true));
        // The notification under this id is gone after the switch turns off and back after it
        // turns on.
        assertNull(shadowOf(nm).getNotification(118899));
        click(main.findViewById(R.id.layout_setting_widget));
        assertTrue(Hawk.get("pref_notification_enabled", false));
        assertNotNull(shadowOf(nm).getNotification(118899));

        click(main.findViewById(R.id.layout_setting_smartlock));
        assertFalse(((SwitchCompat) main.findViewById(R.id.sw_setting_smartlock)).isChecked()
                || Hawk.get("pref_smartlock_enabled", true));
    }

    @Test
    public void actionRowsLeaveTheApp() {
        MainActivity main = openSettings();
        click(main.findViewById(R.id.layout_setting_shortcut));
        // Reads the first pinned shortcut, so this expects the row to pin exactly the shortcut
        // that opens ShortcutActivity.
        assertEquals(ShortcutActivity.class.getName(), main.getSystemService(ShortcutManager.class)
                .getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());

        click(main.findViewById(R.id.layout_setting_privacy));
        // Each row is checked by the URI of the intent it starts: the privacy policy URL, the
        // store page for this package and a mail address for feedback.
        assertNotNull(started(main, main.getString(R.string.privacy_policy_url)));
        click(main.findViewById(R.id.layout_setting_rating));
        assertNotNull(started(main, "market://details?id=" + main.getPackageName()));
        click(main.findViewById(R.id.layout_setting_feedback));
        assertNotNull(started(main, "mailto:" + main.getString(R.string.feedback_email)));

        click(main.findViewById(R.id.layout_setting_about));
        // The about row shows a dialog, and the latest shown dialog holds the app info line.
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.tv_app_info);
        assertEquals("Sound Booster & Equalizer v1.0", info.getText().toString());
    }

    // The smart (lock screen) player's views, which no layout here holds: the dialog is given
    // its two buttons, and the slide text is inflated the way LayoutInflater does it.

    @Test
    public void disableSmartPlayerDialogConfirmsThroughItsListener() {
        MainActivity main = openSettings();
        // A one-element array lets the lambda record the call, since a captured local must be
        // effectively final.
        boolean[] gone = {false};
        DisableSmartPlayerDialog dialog = new DisableSmartPlayerDialog(main, () -> gone[0] = true);
        LinearLayout buttons = new LinearLayout(main);
        for (int id : new int[] {R.id.tv_keep_it, R.id.tv_gone_it}) {
            TextView button = new TextView(main);
            button.setId(id);
            buttons.addView(button);
        }
        // The content must be set before ButterKnife.bind, because binding looks the two button
        // ids up in the dialog's views.
        dialog.setContentView(buttons);
        ButterKnife.bind(dialog);
        dialog.show();

        click(dialog.findViewById(R.id.tv_gone_it));
        // Tapping the second button both calls the listener and dismisses the dialog.
        assertTrue(gone[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void slideTextTicksOnlyWhileAttached() throws InterruptedException {
        MainActivity main = openSettings();
        ViewGroup content = main.findViewById(android.R.id.content);
        SlideTextView slide = new SlideTextView(main);
        // Run by hand since the view is built in code and never inflated.
        ReflectionHelpers.callInstanceMethod(slide, "onFinishInflate");
        content.addView(slide);
        // Attaching the view starts its ticker thread, found here among the live threads.
        Thread ticker = slideTicker();
        assertNotNull(ticker);

        content.removeView(slide);
        // Detaching must end the thread, and the 2 s join gives it time to finish before the
        // liveness check.
        ticker.join(2000);
        assertFalse(ticker.isAlive());
        content.addView(slide);
        // Attaching the same view again starts a new ticker.
        assertNotNull(slideTicker());
    }

    /**
     * Returns the first live thread whose class name ends in SlideTextView$FrameTicker, or null if
     * there is none.
     */
    private static Thread slideTicker() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("SlideTextView$FrameTicker")) return t;
        }
        return null;
    }
}
