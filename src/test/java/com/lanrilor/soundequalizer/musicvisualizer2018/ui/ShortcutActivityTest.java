/*
 * Tests ShortcutActivity, the screen a pinned shortcut starts. It raises all five streams to their
 * maxima behind an animation, then reveals a result card. The card's text reports the share of
 * total volume the boost added, or says the volume was already full. Tapping the card opens
 * SplashActivity toward the main screen, and close finishes the screen. The rotation test pauses
 * the Choreographer and steps frames, so a destroyed instance can be seen to stop animating and to
 * leave the boost to the new instance.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivityTest.runFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audio = context.getSystemService(AudioManager.class);
    /**
     * The five streams the shortcut raises, looped over by the first two tests.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC,
            AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM};

    /** Starts the screen from the pinned shortcut's intent and lets its animation run out. */
    private ShortcutActivity startFromShortcut() {
        Intent launch = new Intent(context, ShortcutActivity.class).setAction(Intent.ACTION_MAIN);
        ActivityController<ShortcutActivity> controller =
                Robolectric.buildActivity(ShortcutActivity.class, launch).create().start().resume();
        // Before visible() the result layout is still hidden, showing the boost does not complete
        // during create, start and resume alone.
        assertEquals(View.GONE, controller.get().findViewById(R.id.layout_boost_boosted).getVisibility());
        controller.visible();
        // Seven seconds of clock lets the boost animation end and the result layout appear.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_boost_boosted).getVisibility());
        return controller.get();
    }

    private static String message(ShortcutActivity shortcut) {
        return ((TextView) shortcut.findViewById(R.id.tv_boosted_message)).getText().toString();
    }

    /**
     * Trace: the maxima total 15 + 4 × 7 = 43, of which 5 is present. The boost adds 38 of 43, or
     * 88.37%, shown with one decimal as 88.4%.
     */
    @Test
    public void shortcutBoostsAllStreamsAndCardOpensApp() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ShortcutActivity shortcut = startFromShortcut();
        for (int stream : STREAMS) {
            assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
        // 5 of 15 + 4 * 7 was there: 5 / 43 gives 88.4% missing.
        assertEquals("Volume boosted by 88.4%", message(shortcut));

        // Within 500 ms, tapping the card starts SplashActivity with SCREEN_MAIN and finishes this
        // screen.
        shortcut.findViewById(R.id.layout_boosted_result).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SCREEN_MAIN", next.getStringExtra("EXTRA_NAVIGATE_TO"));
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void shortcutAtMaxSaysBoostedAndCloseFinishes() {
        // With every stream at max nothing is missing, so the message switches to the
        // already-boosted text.
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        ShortcutActivity shortcut = startFromShortcut();
        assertEquals("Your volume has already been boosted!", message(shortcut));

        shortcut.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void rotationMidBoostStillShowsTheBoost() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Frames wait for the clock, so the animations run in step with it (see runFrames).
        ShadowChoreographer.setPaused(true);
        ActivityController<ShortcutActivity> controller =
                Robolectric.buildActivity(ShortcutActivity.class).setup();
        // 2000 ms of frames puts the first instance mid-animation.
        runFrames(2000);
        View ring = controller.get().findViewById(R.id.iv_boost_normal_outside);
        // As on rotation: the screen is destroyed and a new one starts over.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ShortcutActivity.class).setup();
        // Captures the old ring's rotation after destroy; 500 ms more of frames must leave it
        // unchanged.
        float angle = ring.getRotation();
        runFrames(500);
        assertEquals(angle, ring.getRotation(), 0f);

        // 7000 ms lets the new instance finish. Music is still 5 when it starts, so its message
        // gives the same 88.4% as an undisturbed run.
        runFrames(7000);
        // Only the new screen boosts, so it shows what its boost added.
        assertEquals("Volume boosted by 88.4%", message(controller.get()));
    }
}
