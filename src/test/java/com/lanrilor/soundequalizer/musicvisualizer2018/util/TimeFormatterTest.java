/*
 * Checks that formatDuration drops leftover ms, pads seconds to two digits and keeps counting
 * minutes past an hour, so 3,725,000 ms shows as 62:05.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    @Test
    public void formatsMinutesAndZeroPaddedSecondsWithoutWrappingHours() {
        assertEquals("0:00", TimeFormatter.formatDuration(999));
        assertEquals("2:05", TimeFormatter.formatDuration(125000));
        assertEquals("62:05", TimeFormatter.formatDuration(3725000));
    }
}
