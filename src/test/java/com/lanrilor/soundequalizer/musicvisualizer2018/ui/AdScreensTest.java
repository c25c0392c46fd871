/*
 * Exercises the two ad screens and the splash hand-off to them on Robolectric's paused main
 * looper, where idleFor advances the fake clock and runs the handlers and timers that fall due.
 * The start-ad tests drive a countdown by clock time. The trigger-ad test waits on a Lottie gift
 * animation that runs on wall time, using a helper that polls the looper. The splash test reads
 * the started intents back in stack order. Checking the same view before and after idling is what
 * shows a timer ran or stopped.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.AdManager;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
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
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * The countdown starts at 5 and drops one per second. After 1000 ms it reads 4, and after a
     * further 4200 ms (5.2 s in total) it has hidden itself and revealed the close button. Back is
     * ignored until then, so the first onBackPressed leaves the screen open and only the press
     * after the countdown finishes it.
     */
    @Test
    public void startAdCountsDownThenLetsItBeClosed() {
        StartAdActivity ad = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        TextView countdown = ad.findViewById(R.id.tv_countdown);
        assertEquals("5", countdown.getText().toString());
        // The ad container must already hold a child right after setup.
        assertTrue(((ViewGroup) ad.findViewById(R.id.container)).getChildCount() > 0);
        ad.onBackPressed();
        assertFalse(ad.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("4", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.btn_close).getVisibility());
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
    }

    /**
     * Keeps a reference to the first instance's countdown view. If that instance's timer kept
     * running after recreate, 5.2 s more would carry the old view past 4, so still reading 4 shows
     * it was stopped.
     */
    @Test
    public void startAdRecreatedMidCountdownStopsTheOldCountdown() {
        ActivityController<StartAdActivity> controller = Robolectric.buildActivity(StartAdActivity.class).setup();
        TextView countdown = controller.get().findViewById(R.id.tv_countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        assertEquals("4", countdown.getText().toString());
    }

    /** Lottie animates on real time: idle until the gift animation is gone (at most 5 s). */
    private static void idleUntilGone(View view) {
        // The loop is bounded by wall-clock time rather than by a count, because a 50 ms looper
        // step need not move a real-time animation. If the gift never hides, the loop gives up
        // after 5 s and the following assertions fail instead of hanging.
        for (long end = System.currentTimeMillis() + 5000; view.getVisibility() != View.GONE
                && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Flow: the gift animation plays first, then the layout with the ad appears; refresh brings
     * the gift back and swaps in a different ad view; close finishes the screen.
     */
    @Test
    public void triggerAdRevealsRefreshesAndCloses() {
        TriggerAdsActivity ad = Robolectric.buildActivity(TriggerAdsActivity.class).setup().get();
        View gift = ad.findViewById(R.id.giftAnimationView);
        ViewGroup adContainer = ad.findViewById(R.id.ad_container);
        idleUntilGone(gift);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.layout_container).getVisibility());
        assertTrue(adContainer.getChildCount() > 0);
        // With no placement extras it uses its default placements.
        assertTrue(AdManager.isAdLoaded(ad, "n_trigger"));

        // Holds the first ad view so the same-instance check can prove that refresh replaced it.
        View shownAd = adContainer.getChildAt(0);
        ad.findViewById(R.id.iv_refresh).performClick();
        assertEquals(View.VISIBLE, gift.getVisibility());
        idleUntilGone(gift);
        assertNotSame(shownAd, adContainer.getChildAt(0));

        // Uses click so the idle after it lets ButterKnife's static debounce settle.
        click(ad.findViewById(R.id.btn_close));
        assertTrue(ad.isFinishing());

        // The extra names the native placement, so a fresh screen given n_other loads that
        // placement instead of its default.
        Intent given = new Intent().putExtra("extras_ad_position_native", "n_other");
        ad = Robolectric.buildActivity(TriggerAdsActivity.class, given).setup().get();
        assertTrue(AdManager.isAdLoaded(ad, "n_other"));
    }

    @Test
    public void acceptedSplashOpensStartAdAboveMain() {
        // With the policy already accepted, the splash goes on by itself without a continue tap,
        // and 5 s of clock is enough for it to launch.
        Hawk.put("POLICY_ACCEPTED", true);
        Intent fromNotification = new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_MAIN");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, fromNotification).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        // Newest first: the ad screen, then MainActivity below it with the incoming extras, once.
        assertEquals(StartAdActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("SCREEN_MAIN", main.getStringExtra("EXTRA_NAVIGATE_TO"));
        // A null here means there was no third launch, so MainActivity was started once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
