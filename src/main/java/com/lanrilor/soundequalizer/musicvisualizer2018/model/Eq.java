/*
 * Holds one equalizer setting: a preset number, a name and one level per band. Each setter returns
 * the object, so calls chain. PlayerService reads the stored instance from Hawk and hands
 * bandLevels[i] to band i of an Android Equalizer.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.model;

import java.util.Arrays;

public class Eq {
    /**
     * The index is used as the band number. The getter and setter hand out and keep this same
     * array without copying it.
     */
    short[] bandLevels;
    short preset;
    String name;

    public short getPreset() {
        return preset;
    }

    public Eq setPreset(short preset) {
        this.preset = preset;
        return this;
    }

    public String getName() {
        return name;
    }

    public Eq setName(String name) {
        this.name = name;
        return this;
    }

    public short[] getBandLevels() {
        return bandLevels;
    }

    public Eq setBandLevels(short[] bandLevels) {
        this.bandLevels = bandLevels;
        return this;
    }

    @Override
    public String toString() {
        return "Eq{" +
                "preset=" + preset +
                ", name='" + name + '\'' +
                ", bandLevels=" + Arrays.toString(bandLevels) +
                '}';
    }
}
