package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * A utility class for media and audio methods.
 */
public class VolumeUtils {

    /**
     * Maximizes all channels volume for the given list.
     * @param context The context to be used.
     * @param channels The system's audio channels list.
     * @return The percentage of the total volume that was missing before boosting.
     */
    public static float boostVolumes(Context context, ArrayList<Channel> channels) {

        //increase all channels volume to its max
        float totalVolume = 0;
        // Float totals avoid integer division when the percentage is computed.
        float totalMaxVolume = 0;

        for (Channel channel : channels) {
            // Levels are read before maximizeChannel runs, so the totals describe the state before
            // boosting.
            int volume = getChannelVolume(context,channel.getType());
            int maxVolume = getChannelMaxVolume(context, channel.getType());
            totalVolume += volume;
            totalMaxVolume += maxVolume;
            // Failures here are swallowed per channel, so the remaining channels are still
            // processed.
            maximizeChannel(context, channel.getType());
            Log.i("VolumeUtils","boostVolumes: Channel="+channel.getType()+" VOL="+volume+" MAX_VOL="+maxVolume);
        }
        // Example: media 5/15 and ring 3/7 give 8/22, so volumePercent is about 36.4 and the
        // result about 63.6. An empty list gives 0/0 and returns NaN.
        float volumePercent = totalVolume*100 / totalMaxVolume;
        return 100 - volumePercent;




    }


    /**
     * Checks if a channel is the maximum volume possible.
     *
     * @param context    The context to be used.
     * @param channels   The list of channels to be checked.
     * @return True if all are maxed.
     */
    public static boolean isAllChannelsMax(Context context, ArrayList<Channel> channels) {
        // A null context returns false. An empty list returns true.
        if(context!=null){
            for (Channel channel : channels) {
                if (getChannelVolume(context,channel.getType()) < getChannelMaxVolume(context,channel.getType())) {
                    return false;
                }
            }
            return true;
        }
        else {
            return false;
        }

    }

    /**
     * Gets the volume for the given channel.
     *
     * @param context     The context to be used.
     * @param channelType The channel for the volume.
     * @return THe volume of the channel.
     */
    public static int getChannelVolume(Context context, Channel.ChannelType channelType) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int vol = 0;
        // Channel types not listed leave the volume at 0. A null type throws NullPointerException
        // from the switch.
        switch (channelType) {
            case TYPE_RINGTONE:
                vol = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                break;
            case TYPE_MEDIA:
                vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                break;
            case TYPE_NOTIFICATION:
                vol = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                break;
            case TYPE_SYSTEM:
                vol = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
                break;
            case TYPE_ALARM:
                vol = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                break;
        }
        return vol;
    }

    /**
     * Gets the maximum possible volume for the given channel.
     *
     * @param context     The context to be used.
     * @param channelType The channel for the volume.
     * @return THe maximum possible volume of the channel.
     */
    public static int getChannelMaxVolume(Context context, Channel.ChannelType channelType) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int vol = 0;
        // Mirrors getChannelVolume. Unlisted types give 0.
        switch (channelType) {
            case TYPE_RINGTONE:
                vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                break;
            case TYPE_MEDIA:
                vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                break;
            case TYPE_NOTIFICATION:
                vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                break;
            case TYPE_SYSTEM:
                vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                break;
            case TYPE_ALARM:
                vol = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                break;
        }
        return vol;
    }

    /**
     * Maximizes a channels volume.
     *
     * @param context     The context to be used.
     * @param channelType The channel type to be maximized.
     */
    private static void maximizeChannel(Context context, Channel.ChannelType channelType) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            switch (channelType) {
                // Flags 0 change the volume without showing the system volume UI or playing a
                // sound.
                case TYPE_RINGTONE:
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
                    break;
                case TYPE_MEDIA:
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    break;
                case TYPE_NOTIFICATION:
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 0);
                    break;
                case TYPE_SYSTEM:
                    audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), 0);
                    break;
                case TYPE_ALARM:
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the stream volume configuration of the given profile.
     */
    public static void applyProfile(Context context, Profile profile) {
        if (profile == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Maps stream constants to a fraction of that stream's maximum.
        HashMap<Integer, Float> configuration = Profile.PROFILES_CONFIGS_MAP.get(profile.getType());
        for (int stream : configuration.keySet()) {

            // Each stream has its own try, so one rejected stream does not stop the rest.
            // setStreamVolume can throw SecurityException when the change would alter Do Not
            // Disturb state.
            try {
                float ratio = configuration.get(stream);
                float maxVolume = audioManager.getStreamMaxVolume(stream);
                // The cast truncates. Example: 0.5 of max 15 gives 7.
                int vol = (int) (ratio * maxVolume);
                audioManager.setStreamVolume(stream, vol, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Checks whether every stream in config sits exactly at the level applyProfile would set. An
     * empty config returns true.
     */
    public static boolean isProfileApplied(Context context, HashMap<Integer, Float> config) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        for (int stream : config.keySet()) {
            float ratio = config.get(stream);
            float maxVolume = audioManager.getStreamMaxVolume(stream);
            // Must use the same truncating formula as applyProfile, or a freshly applied profile
            // would not compare equal.
            int volumeToCheck = (int) (ratio * maxVolume);

            if (audioManager.getStreamVolume(stream) != volumeToCheck) {
                return false;
            }
        }

        return true;
    }
}
