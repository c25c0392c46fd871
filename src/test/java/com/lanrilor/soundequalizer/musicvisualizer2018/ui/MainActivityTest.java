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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    /** ButterKnife's click debouncing is static: idle after each click, or it eats the next one. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pops started intents (newest first) until one whose URI contains what; the pager's
     * player page also asks for a permission. */
    static Intent started(Activity activity, String what) {
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.toUri(0).contains(what)) return i;
        }
        return null;
    }

    @Test
    public void tappingTabsShowsTheirPagesAndTitles() {
        MainActivity main = start(new Intent());
        assertEquals(2, page(main));

        click(main.findViewById(R.id.tab_equalizer));
        assertEquals(0, page(main));
        assertEquals("Equalizer", title(main));

        click(main.findViewById(R.id.tab_setting));
        assertEquals(4, page(main));
        assertEquals("Settings", title(main));

        click(main.findViewById(R.id.tab_booster));
        assertEquals(2, page(main));
        assertEquals("Sound Booster & Equalizer", title(main));
    }

    @Test
    public void navigateToExtraOpensItsPage() {
        MainActivity main = start(new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_SETTINGS"));
        assertEquals(4, page(main));
        // An unknown screen keeps the current page.
        String[] screens = {"SCREEN_EQUALIZER", "SCREEN_PLAYER", "SCREEN_MAIN", "SCREEN_PROFILES", "SCREEN_OTHER"};
        int[] pages = {0, 1, 2, 3, 3};
        for (int i = 0; i < screens.length; i++) {
            main.onNewIntent(new Intent().putExtra("EXTRA_NAVIGATE_TO", screens[i]));
            assertEquals(screens[i], pages[i], page(main));
        }
        // Only the profile route with a profile opens the profile boost.
        assertNull(started(main, "ProfileBoostActivity"));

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
        assertFalse(main.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void giftOpensTriggerAds() {
        MainActivity main = start(new Intent());
        click(main.findViewById(R.id.anim_toolbar_trigger));
        Intent next = started(main, "TriggerAdsActivity");
        assertEquals("n_trigger", next.getStringExtra("extras_ad_position_native"));
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        System.setProperty("update.latest.version", "1.1");
        try {
            MainActivity main = start(new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CheckUpdateDialog);
            assertTrue(dialog.isShowing());

            click(dialog.findViewById(R.id.tv_update_now));
            assertNotNull(started(main, "market://details?id=" + main.getPackageName()));
            assertTrue(dialog.isShowing());

            click(dialog.findViewById(R.id.tv_later));
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("update.latest.version");
        }
    }
}
