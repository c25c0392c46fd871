package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Eq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility used to cache the device's equalizer presets and band level range.
 */
public class EqualizerCache {
    public static final Short MIN_BAND_LEVEL = -1500;
    public static final Short MAX_BAND_LEVEL = 1500;

    /**
     * Saves all available equalizer presets unless they are already stored.
     *
     * @param mediaPlayer The player whose audio session is used.
     */
    public static void cacheEqualizers(Context context, MediaPlayer mediaPlayer) {
        // Returns early only when Hawk.contains is true for all three keys.
        if (Hawk.contains("pref_equalizers_presets__")
                && Hawk.contains("pref_equalizers_band_min_level__")
                && Hawk.contains("pref_equalizers_band_max_level__")) {
            return;
        }

        Equalizer equalizer = null;
        try {
            List<Eq> equalizers = new ArrayList<>();

            // Priority 0 attaches the effect to the player's audio session.
            equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                String presetName = equalizer.getPresetName(i);
                // Applying the preset is what makes getBandLevel report that preset's levels, so
                // it must come before the band loop.
                equalizer.usePreset(i);
                short[] bandLevels = new short[equalizer.getNumberOfBands()];
                for (short j = 0; j < equalizer.getNumberOfBands(); j++) {
                    // Levels are in millibels.
                    bandLevels[j] = equalizer.getBandLevel(j);
                }
                equalizers.add(new Eq().setPreset(i).setName(presetName).setBandLevels(bandLevels));
                //Log the preset
                Log.i("SoundUtils", "cacheEqualizers: Equalizer[" + i + "]=" + presetName + " BandLevels=" + Arrays.toString(bandLevels));
            }

            // Index 0 is the lowest supported band level and index 1 the highest.
            short bandMin = equalizer.getBandLevelRange()[0];
            short bandMax = equalizer.getBandLevelRange()[1];
            Log.i("SoundUtils", "cacheEqualizers: bandMin=" + bandMin);
            Log.i("SoundUtils", "cacheEqualizers: bandMax=" + bandMax);

            //Save the equalizers
            Hawk.put("pref_equalizers_presets__", equalizers);
            Hawk.put("pref_equalizers_band_min_level__", bandMin);
            Hawk.put("pref_equalizers_band_max_level__", bandMax);

        } catch (Exception ex) {
            // Failures, such as an unsupported effect, are logged. The three Hawk.put calls are then
            // skipped.
            ex.printStackTrace();
        } finally {
            if (equalizer != null) {
                // Released in finally because the effect holds native audio resources.
                equalizer.release();
            }
        }
    }
}
