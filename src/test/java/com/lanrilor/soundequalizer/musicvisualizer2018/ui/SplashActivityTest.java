/*
 * Tests SplashActivity's two paths. On a first launch it shows the policy agreement and a continue
 * button. Continue records acceptance along with notification and smart-lock defaults, then starts
 * the start ad above MainActivity. An accepted launch that is backed out of before its logo
 * finishes must start nothing afterwards. MainActivity is then built from the splash's intent to
 * check it lands on page 2.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunContinueAcceptsPolicyAndOpensMainOnBoosterPage() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View policy = splash.findViewById(R.id.tv_policy_agreement);
        View continueButton = splash.findViewById(R.id.btn_continue);
        assertEquals(View.VISIBLE, policy.getVisibility());
        assertEquals(View.VISIBLE, continueButton.getVisibility());

        continueButton.performClick();

        // Continue saves three flags at once; the false default in each get makes a missing key
        // fail.
        assertTrue(Hawk.get("POLICY_ACCEPTED", false));
        assertTrue(Hawk.get("pref_notification_enabled", false));
        assertTrue(Hawk.get("pref_smartlock_enabled", false));
        // The start ad has loaded during the splash, so its screen goes above MainActivity.
        assertEquals(StartAdActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Five pages, opening on page 2, the same page SCREEN_MAIN selects.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void backOnAcceptedSplashOpensNothingLater() {
        Hawk.put("POLICY_ACCEPTED", true);
        // Frames wait for the clock, so the logo still plays (and has not launched) at back.
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Destroying after back mirrors the system tearing the screen down; the 5 s of clock that
        // follow would pass any delayed launch.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Null shows that no timer or animation end outliving the screen queued a launch.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
