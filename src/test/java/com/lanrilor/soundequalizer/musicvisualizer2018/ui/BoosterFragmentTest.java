/*
 * Drives the booster tab of MainActivity end to end: choosing channels in its picker, tapping
 * boost, and running BoostActivity until it hands off to ResultActivity. It checks both the stream
 * volumes on Robolectric's AudioManager and the result text. The channel choice is persisted in
 * Hawk under pref_selected_channels, and the second run in the first test relies on that saved
 * choice. A static helper, also called from ProfileFragmentTest, pauses the Choreographer and
 * steps frames to check that a boost screen destroyed mid-animation stops animating and does not
 * open the result a second time.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivityTest.runFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoosterFragmentTest {

    /**
     * Robolectric's shadow AudioManager is shared state: the tests set volumes before starting
     * screens and read them afterwards. The boosted values asserted below, 15 for music and 7 for
     * ring, are those streams' maxima.
     */
    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(AudioManager.class);

    /** Opens the booster tab's channel picker and taps the given channels. */
    private MainActivity openPicker(int... channelIds) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears whatever setup launched, so the next popped intent can only come from the boost
        // tap.
        shadowOf(main).clearNextStartedActivities();
        // Tapping the inner boost ring opens the channel picker; the 1 s idle lets it appear
        // before its channel views are looked up.
        main.findViewById(R.id.iv_boost_normal_inside).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        for (int id : channelIds) {
            // Each tap toggles one channel. Idling after it lets the click and its saved choice
            // settle before the next tap.
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    private static Intent tapBoost(MainActivity main) {
        main.findViewById(R.id.layout_boost_channels_buttons).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Returns null when the tap started nothing, which is what the no-channel test expects.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    /**
     * Trace: music at 5 of 15 and ring at 3 of 7 are raised to 15 and 7. That adds 10 + 4 = 14 of
     * the 22 total, and 14 / 22 = 63.6%. The unchosen streams keep 0.
     */
    @Test
    public void boostRaisesChosenStreamsAndResultShowsMissingPercent() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        // All five start chosen; notification, system and alarm are unticked.
        MainActivity main = openPicker(R.id.channel_3, R.id.channel_4, R.id.channel_5);
        // Channels are stored as indices. Ticking off the last three leaves 0 and 1, and those two
        // travel as Channel parcelables in the boost intent.
        assertEquals(Arrays.asList(0, 1), Hawk.get("pref_selected_channels"));

        Intent boost = tapBoost(main);
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        ArrayList<Channel> channels = boost.getParcelableArrayListExtra("EXTRAS_SELECTED_CHANNELS");
        assertEquals(2, channels.size());

        BoostActivity boosting = Robolectric.buildActivity(BoostActivity.class, boost).setup().get();
        // Ten seconds of clock is enough for the boost to raise the volumes and launch
        // ResultActivity.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        Intent shown = shadowOf(boosting).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
        assertEquals("Volume boosted by 63.6%",
                text(result, R.id.tv_boosted_message) + text(result, R.id.tv_boosted_percent));

        // The saved choice comes back on the next start; both streams are at max now.
        Intent again = tapBoost(openPicker());
        assertEquals(ResultActivity.class.getName(), again.getComponent().getClassName());
        result = Robolectric.buildActivity(ResultActivity.class, again).setup().get();
        assertEquals("Your volume has already been boosted!", text(result, R.id.tv_boosted_message));
        assertEquals(View.GONE, result.findViewById(R.id.tv_boosted_percent).getVisibility());
    }

    /**
     * Unticking all five leaves an empty saved list; the boost tap then starts nothing and shows a
     * toast instead.
     */
    @Test
    public void boostWithNoChannelChosenOnlyAsksForOne() {
        MainActivity main = openPicker(R.id.channel_1, R.id.channel_2, R.id.channel_3,
                R.id.channel_4, R.id.channel_5);
        assertEquals(0, ((List<?>) Hawk.get("pref_selected_channels")).size());

        assertNull(tapBoost(main));
        assertEquals("Choose at least one channel", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Boosts the media channel only, built by hand rather than through the picker.
     */
    @Test
    public void rotationMidBoostOpensResultOnce() {
        ArrayList<Channel> channels = new ArrayList<>(Arrays.asList(new Channel(Channel.ChannelType.TYPE_MEDIA)));
        assertRotationMidBoostOpensResultOnce(BoostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BoostActivity.class)
                        .putParcelableArrayListExtra("EXTRAS_SELECTED_CHANNELS", channels));
    }

    /** Shared with ProfileFragmentTest: a boost screen recreated mid-boost opens ResultActivity once. */
    static <T extends Activity> void assertRotationMidBoostOpensResultOnce(Class<T> screen, Intent boost) {
        // Frames wait for the clock, so the animations run in step with it (see runFrames).
        ShadowChoreographer.setPaused(true);
        // The first instance runs 2000 ms of frames, part way through its boost animation, before
        // being torn down.
        ActivityController<T> controller = Robolectric.buildActivity(screen, boost).setup();
        runFrames(2000);
        // Child 0 is the percent text, child 2 an icon that spins on.
        View spinning = ((ViewGroup) controller.get().findViewById(R.id.layout_anim_container)).getChildAt(2);
        // As on rotation: the screen is destroyed and a new one starts over.
        controller.pause().stop().destroy();
        // The new instance gets the same intent; 10 s of frames lets it finish and launch the
        // result.
        controller = Robolectric.buildActivity(screen, boost).setup();
        runFrames(10000);

        // The old screen's loops and steps stop with it; only the new screen opens the result.
        float angle = spinning.getRotation();
        // Another second of frames; an old animation still running would move the captured icon's
        // rotation.
        runFrames(1000);
        assertEquals(angle, spinning.getRotation(), 0f);
        assertEquals(ResultActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Null means the destroyed instance did not also launch a result.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
