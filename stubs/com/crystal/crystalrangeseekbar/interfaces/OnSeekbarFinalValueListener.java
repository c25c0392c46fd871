// Stand-in for the Crystal Range Seekbar library: listener for the value chosen by the user.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the value when the user lets go of the thumb.
 */
public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);
}
