/*
 * Describes five sound profiles, each pairing target levels for several audio streams with an
 * icon, a name and a description resource. A Profile is built from a ProfileType, and the type's
 * ordinal picks its entries from three parallel resource lists, so the enum order and the order of
 * each list must stay aligned. The stream levels sit in a static map keyed by type; this class
 * stores them but reads nothing from them itself.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.model;

import android.media.AudioManager;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Profile implements Serializable {
    /**
     * Per type, a map from an AudioManager stream to a level from 0 to 1. MUSIC and GAME have no
     * STREAM_ALARM entry, so looking it up gives null for them.
     */
    public static HashMap<ProfileType, HashMap> PROFILES_CONFIGS_MAP = new HashMap<ProfileType, HashMap>() {{
        // Each inner map uses double-brace initialization: an anonymous HashMap subclass filled in
        // its instance initializer, keyed by AudioManager stream type constants.
        put(ProfileType.PROFILE_NORMAL, new HashMap<Integer, Float>() {{
            put(AudioManager.STREAM_RING, 0.5f);
            put(AudioManager.STREAM_MUSIC, 0.5f);
            put(AudioManager.STREAM_NOTIFICATION, 0.5f);
            put(AudioManager.STREAM_SYSTEM, 0.5f);
            put(AudioManager.STREAM_ALARM, 1f);
        }});
        put(ProfileType.PROFILE_MUSIC, new HashMap<Integer, Float>() {{
            put(AudioManager.STREAM_RING, 0f);
            put(AudioManager.STREAM_MUSIC, 1f);
            put(AudioManager.STREAM_NOTIFICATION, 0f);
            put(AudioManager.STREAM_SYSTEM, 0f);
        }});
        put(ProfileType.PROFILE_GAME, new HashMap<Integer, Float>() {{
            put(AudioManager.STREAM_RING, 0f);
            put(AudioManager.STREAM_MUSIC, 1f);
            put(AudioManager.STREAM_NOTIFICATION, 0f);
            put(AudioManager.STREAM_SYSTEM, 0f);
        }});
        put(ProfileType.PROFILE_MEETING, new HashMap<Integer, Float>() {{
            put(AudioManager.STREAM_RING, 0f);
            put(AudioManager.STREAM_MUSIC, 0f);
            put(AudioManager.STREAM_NOTIFICATION, 0f);
            put(AudioManager.STREAM_SYSTEM, 0f);
            put(AudioManager.STREAM_ALARM, 0f);
        }});
        put(ProfileType.PROFILE_SLEEP, new HashMap<Integer, Float>() {{
            put(AudioManager.STREAM_RING, 0f);
            put(AudioManager.STREAM_MUSIC, 0f);
            put(AudioManager.STREAM_NOTIFICATION, 0f);
            put(AudioManager.STREAM_SYSTEM, 0f);
            put(AudioManager.STREAM_ALARM, 1f);
        }});
    }};

    /**
     * Indexed by ProfileType ordinal, so PROFILE_GAME, ordinal 2, gets mode_game; the order must
     * match the enum.
     */
    static final List<Integer> PROFILES_ICONS_RES = new ArrayList<Integer>() {{
        add(R.drawable.mode_normal);
        add(R.drawable.mode_music);
        add(R.drawable.mode_game);
        add(R.drawable.mode_meeting);
        add(R.drawable.mode_sleep);
    }};

    /**
     * Same ordinal indexing as the icon list, so PROFILE_SLEEP, ordinal 4, gets R.string.sleep.
     */
    static final List<Integer> PROFILES_NAMES_RES = new ArrayList<Integer>() {{
        add(R.string.normal);
        add(R.string.music);
        add(R.string.game);
        add(R.string.meeting);
        add(R.string.sleep);
    }};

    /**
     * Same ordinal indexing again, so PROFILE_MUSIC, ordinal 1, gets msg_profile_music.
     */
    static final List<Integer> PROFILES_DESC_RES = new ArrayList<Integer>() {{
        add(R.string.msg_profile_normal);
        add(R.string.msg_profile_music);
        add(R.string.msg_profile_game);
        add(R.string.msg_profile_meeting);
        add(R.string.msg_profile_sleep);
    }};

    /**
     * The order here fixes the ordinals the constructor uses. A new constant needs an entry at the
     * same position in each of the three lists, or the constructor's get throws
     * IndexOutOfBoundsException.
     */
    public enum ProfileType {
        PROFILE_NORMAL,
        PROFILE_MUSIC,
        PROFILE_GAME,
        PROFILE_MEETING,
        PROFILE_SLEEP
    }

    ProfileType type;
    /**
     * The three resource ids are set once by the constructor from the type. Changing the type
     * later does not refresh them.
     */
    int iconRes;
    int nameRes;
    int descRes;

    /**
     * Example: PROFILE_MEETING has ordinal 3, giving mode_meeting, R.string.meeting and
     * msg_profile_meeting.
     */
    public Profile(ProfileType type) {
        this.type = type;
        this.iconRes = PROFILES_ICONS_RES.get(type.ordinal());
        this.nameRes = PROFILES_NAMES_RES.get(type.ordinal());
        this.descRes = PROFILES_DESC_RES.get(type.ordinal());
    }


    public ProfileType getType() {
        return type;
    }

    /**
     * Changes only the type. The icon, name and description keep the values of the type passed to
     * the constructor.
     */
    public void setType(ProfileType type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public void setDescRes(int descRes) {
        this.descRes = descRes;
    }

    @Override
    public String toString() {
        return "Profile{" +
                "type=" + type +
                ", iconRes=" + iconRes +
                ", nameRes=" + nameRes +
                ", descRes=" + descRes +
                '}';
    }
}
