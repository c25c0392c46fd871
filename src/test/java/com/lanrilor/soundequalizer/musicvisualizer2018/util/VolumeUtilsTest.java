/*
 * Tests VolumeUtils against Robolectric's AudioManager. isAllChannelsMax looks only at the
 * channels passed in. boostVolumes returns the percentage that was missing before it raises them.
 * applyProfile sets levels that isProfileApplied then recognises. channels builds the channel
 * lists and levels reads back the five streams.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;
import android.media.AudioManager;

import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VolumeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audio = context.getSystemService(AudioManager.class);

    /**
     * One Channel per type, in the given order.
     */
    private static ArrayList<Channel> channels(Channel.ChannelType... types) {
        ArrayList<Channel> list = new ArrayList<>();
        for (Channel.ChannelType type : types) list.add(new Channel(type));
        return list;
    }

    @Test
    public void allChannelsMaxLooksOnlyAtTheGivenChannels() {
        ArrayList<Channel> mediaAndAlarm = channels(Channel.ChannelType.TYPE_MEDIA, Channel.ChannelType.TYPE_ALARM);
        // Media at 15 is full, but the alarm is still short, so the pair is not all at max.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        assertFalse(VolumeUtils.isAllChannelsMax(context, mediaAndAlarm));
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 7, 0);
        // Ring, notification and system are still at 0.
        assertTrue(VolumeUtils.isAllChannelsMax(context, mediaAndAlarm));
        // A null context gives false rather than failing.
        assertFalse(VolumeUtils.isAllChannelsMax(null, mediaAndAlarm));
    }

    @Test
    public void boostVolumesReturnsShareMissingBeforeTheBoost() {
        // Media full at 15 and system at 3 of 7 give 18 of 22, so the 4 missing is 100 × 4 / 22,
        // about 18.18.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 3, 0);
        ArrayList<Channel> mediaAndSystem = channels(Channel.ChannelType.TYPE_MEDIA, Channel.ChannelType.TYPE_SYSTEM);
        // 18 of 22 was there.
        assertEquals(100f * 4 / 22, VolumeUtils.boostVolumes(context, mediaAndSystem), 0.001f);
        // Only listed channels are raised: system goes to its max of 7 and ring stays at 0.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        // A second boost finds nothing missing and returns 0.
        assertEquals(0f, VolumeUtils.boostVolumes(context, mediaAndSystem), 0f);
    }

    @Test
    public void applyProfileSetsTruncatedLevelsThatIsProfileAppliedRecognises() {
        HashMap normal = Profile.PROFILES_CONFIGS_MAP.get(Profile.ProfileType.PROFILE_NORMAL);
        HashMap game = Profile.PROFILES_CONFIGS_MAP.get(Profile.ProfileType.PROFILE_GAME);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);

        // Game sets ring, notification and system to 0 and music to its full 15.
        VolumeUtils.applyProfile(context, new Profile(Profile.ProfileType.PROFILE_GAME));
        // Game has no alarm level: the alarm stays where it was.
        assertEquals(Arrays.asList(0, 15, 0, 0, 2), levels());
        assertTrue(VolumeUtils.isProfileApplied(context, game));
        assertFalse(VolumeUtils.isProfileApplied(context, normal));

        VolumeUtils.applyProfile(context, new Profile(Profile.ProfileType.PROFILE_NORMAL));
        // Music gets 7 of 15 and ring, notification and system get 3 of 7, halves truncated, while
        // the alarm sits at 7.
        assertEquals(Arrays.asList(3, 7, 3, 3, 7), levels());
        assertTrue(VolumeUtils.isProfileApplied(context, normal));
        // Half of 7 rounded would be 4: not the profile's level.
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
        assertFalse(VolumeUtils.isProfileApplied(context, normal));

        // A null profile changes nothing, so the hand-set ring level of 4 stays.
        VolumeUtils.applyProfile(context, null);
        assertEquals(Arrays.asList(4, 7, 3, 3, 7), levels());
    }

    /** Ring, music, notification, system, alarm. */
    private List<Integer> levels() {
        return Arrays.asList(audio.getStreamVolume(AudioManager.STREAM_RING),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                audio.getStreamVolume(AudioManager.STREAM_SYSTEM),
                audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }
}
