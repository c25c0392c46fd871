package com.lanrilor.soundequalizer.musicvisualizer2018.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One system audio stream that can be boosted: a type plus the icon and name resources looked up
 * for it. Parcelable so a list of channels can travel to BoostActivity in an intent.
 */
public class Channel implements Parcelable {
    /**
     * This list and the one below are indexed by ChannelType.ordinal(), so entries must follow
     * enum declaration order.
     */
    static final List<Integer> CHANNELS_ICONS_RES = new ArrayList<Integer>() {{
        add(R.drawable.ic_channel_ringtone);
        add(R.drawable.ic_channel_media);
        add(R.drawable.ic_channel_notification);
        add(R.drawable.ic_channel_system);
        add(R.drawable.ic_channel_alarm);
    }};

    static final List<Integer> CHANNELS_NAMES_RES = new ArrayList<Integer>() {{
        add(R.string.channel_ringtone);
        add(R.string.channel_media);
        add(R.string.channel_notification);
        add(R.string.channel_system);
        add(R.string.channel_alarm);
    }};

    public enum ChannelType {
        TYPE_RINGTONE,
        TYPE_MEDIA,
        TYPE_NOTIFICATION,
        TYPE_SYSTEM,
        TYPE_ALARM
    }

    ChannelType type;

    public Channel(ChannelType type) {
        this.type = type;
    }

    protected Channel(Parcel in) {
        this(ChannelType.values()[in.readInt()]);
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public ChannelType getType() {
        return type;
    }

    public int getIconRes() {
        return CHANNELS_ICONS_RES.get(type.ordinal());
    }

    public int getNameRes() {
        return CHANNELS_NAMES_RES.get(type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
    }
}
