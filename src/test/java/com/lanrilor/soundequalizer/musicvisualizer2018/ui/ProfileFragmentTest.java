/*
 * Checks the profiles page of MainActivity. Tapping a profile row starts ProfileBoostActivity,
 * which sets stream volumes to the profile's levels, saves the profile in Hawk under
 * pref_activated_profile__, and opens ResultActivity naming it. Back on MainActivity, a row's
 * checkbox is ticked only while the current volumes still match that profile. The check runs again
 * when the activity resumes. The second test reuses the shared rotation helper from
 * BoosterFragmentTest.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private static boolean ticked(RecyclerView list, int row) {
        // Reads the checkbox inside the row's laid-out child view, so the row must be on screen.
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.cb_profile_active)).isChecked();
    }

    @Test
    public void tappedProfileIsAppliedSavedShownAndTickedWhileItHolds() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Alarm starts at 2, so its move to full (7) shows the profile set it.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        assertFalse(ticked(list, 0));

        list.getChildAt(0).performClick();
        Intent boost = shadowOf(main).getNextStartedActivity();
        // Pausing and stopping MainActivity as the boost screen covers it means the later restart
        // goes through resume again.
        controller.pause().stop();
        ProfileBoostActivity boosting = Robolectric.buildActivity(ProfileBoostActivity.class, boost).setup().get();
        // Six seconds of clock lets the profile boost apply the levels and launch the result.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        // Normal: half of each max, truncated (7 → 3, 15 → 7), alarm full.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(Profile.ProfileType.PROFILE_NORMAL,
                ((Profile) Hawk.get("pref_activated_profile__")).getType());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(boosting).getNextStartedActivity()).setup().get();
        assertEquals("Activated profile", ((TextView) result.findViewById(R.id.tv_boosted_message)).getText());
        assertEquals("Normal", ((TextView) result.findViewById(R.id.tv_boosted_percent)).getText());

        // On restart MainActivity re-reads the volumes. They now match Normal, so row 0 is ticked
        // and row 1 is not.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ticked(list, 0));
        assertFalse(ticked(list, 1));

        // Once a level moves away from the profile, the tick goes.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ticked(list, 0));
    }

    @Test
    public void rotationMidBoostOpensResultOnce() {
        // The Music profile is passed as the extras_profile extra.
        BoosterFragmentTest.assertRotationMidBoostOpensResultOnce(ProfileBoostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileBoostActivity.class)
                        .putExtra("extras_profile", new Profile(Profile.ProfileType.PROFILE_MUSIC)));
    }
}
