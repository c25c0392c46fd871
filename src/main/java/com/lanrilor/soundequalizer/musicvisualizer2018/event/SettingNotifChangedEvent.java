/*
 * Data-free marker type; instances differ in nothing but object identity.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.event;

public class SettingNotifChangedEvent {
    public SettingNotifChangedEvent() {
    }
}
