/*
 * Tests ResultActivity's cards, each screen opened with no intent extras. Guide buttons close it
 * and open MainActivity on a named page. Action cards send mail, rate, pin a shortcut or enable
 * smart lock, then hide. The cross-promo card installs or opens another app, depending on whether
 * a launcher activity for its package exists. Hidden cards stay hidden on the next open(), and the
 * rating card comes back on the open after that. Intents are found with MainActivityTest.started,
 * which searches the whole application's launch queue.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.GuideRatingView;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.GuideShortcutView;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.GuideSmartPlayerView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivityTest.click;
import static com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivityTest.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static ActivityController<ResultActivity> open() {
        return Robolectric.buildActivity(ResultActivity.class).setup();
    }

    /**
     * Returns the visibility of the first child of the card container that is an instance of type.
     * It returns -1 when none matches, which equals no visibility constant, so the assertion
     * fails.
     */
    private static int cardVisibility(ResultActivity result, Class<? extends View> type) {
        ViewGroup cards = result.findViewById(R.id.layout_boosted_more_container);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (type.isInstance(cards.getChildAt(i))) return cards.getChildAt(i).getVisibility();
        }
        return -1;
    }

    @Test
    public void guideCardsCloseAndOpenMainOnTheirPage() {
        int[] buttons = {R.id.tv_profile_change, R.id.tv_adjust, R.id.tv_play_now};
        String[] screens = {"SCREEN_PROFILES", "SCREEN_EQUALIZER", "SCREEN_PLAYER"};
        // Each button gets a fresh screen, because each click finishes it.
        for (int i = 0; i < buttons.length; i++) {
            ActivityController<ResultActivity> controller = open();
            click(controller.get().findViewById(buttons[i]));
            assertTrue(controller.get().isFinishing());
            // MainActivity starts within 400 ms of the click, after the screen is already
            // finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(screens[i], started(controller.get(), "MainActivity").getStringExtra("EXTRA_NAVIGATE_TO"));
            // Moves the finished screen out of the foreground before the next pass opens a new
            // one.
            controller.pause().stop();
        }

        ResultActivity result = open().get();
        click(result.findViewById(R.id.iv_toolbar_back));
        assertTrue(result.isFinishing());
    }

    @Test
    public void actionCardsActAndHide() {
        ResultActivity result = open().get();
        click(result.findViewById(R.id.tv_send_email));
        assertNotNull(started(result, "mailto:"));
        click(result.findViewById(R.id.tv_rate_5stars));
        assertNotNull(started(result, "market://details?id=" + result.getPackageName()));
        // The shadow ShortcutManager records the pin request, so one pinned shortcut shows the
        // card created it.
        click(result.findViewById(R.id.tv_create_shortcut));
        assertEquals(1, result.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        click(result.findViewById(R.id.tv_activate));
        assertTrue(Hawk.get("pref_smartlock_enabled", false));
        // The tapped cards hide after a delay, and 600 ms covers it.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, cardVisibility(result, GuideShortcutView.class));
        assertEquals(View.GONE, cardVisibility(result, GuideSmartPlayerView.class));

        // After a rating the rating card stays away the next time only; the others stay away.
        ResultActivity next = open().get();
        // The rating card was tapped earlier in this test, so it is hidden here; the open after
        // this shows it again.
        assertEquals(View.GONE, cardVisibility(next, GuideRatingView.class));
        assertEquals(View.GONE, cardVisibility(next, GuideShortcutView.class));
        assertEquals(View.GONE, cardVisibility(next, GuideSmartPlayerView.class));
        assertEquals(View.VISIBLE, cardVisibility(open().get(), GuideRatingView.class));
    }

    @Test
    public void crossPromoInstallsOrOpensAndAdSlotsFill() {
        ResultActivity result = open().get();
        // Both native ad slots hold a view right after setup.
        for (int slot : new int[]{R.id.ad_native_fb_1, R.id.ad_native_fb_2}) {
            assertTrue(((ViewGroup) result.findViewById(slot)).getChildCount() > 0);
        }

        // The promoted package is read from resources, so the expected store URI follows it.
        String pkg = result.getString(R.string.ad_wifi_package);
        TextView action = result.findViewById(R.id.tv_ad_action);
        assertEquals("Install now", action.getText().toString());
        click(action);
        assertNotNull(started(result, "market://details?id=" + pkg));

        ComponentName promo = new ComponentName(pkg, "promo.Launcher");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering an activity with a MAIN/LAUNCHER filter makes the package launchable. A new
        // screen is opened because the label is chosen at setup.
        shadowOf(result.getPackageManager()).addActivityIfNotPresent(promo);
        shadowOf(result.getPackageManager()).addIntentFilterForActivity(promo, launcher);
        action = open().get().findViewById(R.id.tv_ad_action);
        assertEquals("Open now", action.getText().toString());
        click(action);
        // The old result is passed, but started searches the application queue, so it finds the
        // second screen's launch.
        assertNotNull(started(result, "promo.Launcher"));
    }
}
