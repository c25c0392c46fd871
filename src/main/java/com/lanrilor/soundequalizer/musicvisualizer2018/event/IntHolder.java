/*
 * Wraps a single int; setValue stores it and returns this for chaining.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.event;

public class IntHolder {
    int value;

    public IntHolder setValue(int value) {
        this.value = value;
        return this;
    }
}
