/*
 * An event holding one int level, set through a chained setter and read with getLevel.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.event;

public class LevelHolder {

    private int level;

    public int getLevel() {
        return level;
    }

    public LevelHolder setLevel(int level) {
        this.level = level;
        return this;
    }
}
