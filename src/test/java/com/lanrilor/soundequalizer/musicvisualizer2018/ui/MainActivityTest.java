/*
 * Covers MainActivity navigation: tab taps and EXTRA_NAVIGATE_TO extras select ViewPager pages,
 * back must be pressed twice close together to exit, and a version property raises an update
 * dialog. The file also holds static helpers that other UI tests import. click idles after a
 * click, runFrames steps the looper in frame-sized slices, and started searches launched intents.
 * The page indices asserted here are 0 equalizer, 1 player, 2 main, 3 profiles and 4 settings.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.CheckUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** ButterKnife's click debouncing is static: idle after each click, or it eats the next one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper frame by frame. With ShadowChoreographer paused, animations then keep
     * pace with the clock instead of running out at the first idle.
     */
    public static void runFrames(long millis) {
        // 16 ms is about one frame at 60 fps, so runFrames(2000) idles 125 times. A partial last
        // slice rounds up: 1000 ms runs 63 slices, or 1008 ms.
        for (long t = 0; t < millis; t += 16) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Pops started intents, newest first, until one whose URI contains what. */
    public static Intent started(Activity activity, String what) {
        // Reads the application's queue, so it sees launches from any activity in the test, not
        // only the one passed. Each intent it passes over is removed, and null means the queue ran
        // dry with no match.
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.toUri(0).contains(what)) return i;
        }
        return null;
    }

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @Test
    public void tabsShowTheirPagesAndTitlesAndGiftOpensTriggerAds() {
        MainActivity main = start(new Intent());
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        // MainActivity opens on page 2 when started with no navigation extra.
        assertEquals(2, page(main));
        click(main.findViewById(R.id.tab_equalizer));
        assertEquals(0, page(main));
        assertEquals("Equalizer", title.getText().toString());
        click(main.findViewById(R.id.tab_setting));
        assertEquals(4, page(main));
        assertEquals("Settings", title.getText().toString());

        // The toolbar gift launches TriggerAdsActivity with the n_trigger native placement.
        click(main.findViewById(R.id.anim_toolbar_trigger));
        assertEquals("n_trigger", started(main, "TriggerAdsActivity").getStringExtra("extras_ad_position_native"));
    }

    @Test
    public void navigateToExtraOpensItsPage() {
        MainActivity main = start(new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_SETTINGS"));
        assertEquals(4, page(main));
        // An unknown screen keeps the current page.
        String[] screens = {"SCREEN_EQUALIZER", "SCREEN_PLAYER", "SCREEN_MAIN", "SCREEN_PROFILES", "SCREEN_OTHER"};
        // The pairs run in order, so SCREEN_OTHER keeps the page 3 left by SCREEN_PROFILES.
        int[] pages = {0, 1, 2, 3, 3};
        for (int i = 0; i < screens.length; i++) {
            main.onNewIntent(new Intent().putExtra("EXTRA_NAVIGATE_TO", screens[i]));
            assertEquals(screens[i], pages[i], page(main));
        }
        // Navigating to the profiles page alone must not start a profile boost.
        assertNull(started(main, "ProfileBoostActivity"));

        // Adding EXTRA_BOOST_PROFILE both opens the profiles page and starts ProfileBoostActivity
        // for that profile.
        main.onNewIntent(new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_PROFILES")
                .putExtra("EXTRA_BOOST_PROFILE", new Profile(Profile.ProfileType.PROFILE_GAME)));
        assertEquals(3, page(main));
        assertNotNull(started(main, "ProfileBoostActivity"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start(new Intent());
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next press counts as a new first press. The
        // press 1000 ms after that falls inside its window and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // Setting this property makes MainActivity show CheckUpdateDialog at startup. The finally
        // block clears it because system properties outlive the test in the same JVM.
        System.setProperty("update.latest.version", "1.1");
        try {
            MainActivity main = start(new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CheckUpdateDialog && dialog.isShowing());
            // Update now opens the store page for this package; later only dismisses the dialog.
            click(dialog.findViewById(R.id.tv_update_now));
            assertNotNull(started(main, "market://details?id=" + main.getPackageName()));
            click(dialog.findViewById(R.id.tv_later));
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("update.latest.version");
        }
    }
}
