/*
 * An event holding one int position; setPosition returns the same instance, so the holder can be
 * created and filled in one expression.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.event;

public class PositionHolder {

    private int position;

    public PositionHolder setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getPosition() {
        return position;
    }
}
