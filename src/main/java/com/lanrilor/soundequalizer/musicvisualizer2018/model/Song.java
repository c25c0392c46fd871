/*
 * Carries the metadata of one track between components: it is filled through the chained setters
 * and read through a few getters. It is flattened into a Parcel by writeToParcel and rebuilt by
 * the Parcel constructor, which must read the nine fields in the same order and with the same
 * types that writeToParcel writes them.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio file from the media store. Every setter returns this, so a song can be filled in a
 * single chained expression. Parcelable because it is the item type of a Folder's expandable group.
 */
public class Song implements Parcelable {
    /**
     * Only id is an int; duration and both ids below are longs, so readInt and writeInt belong to
     * this one field alone.
     */
    int id;
    String data;
    String displayName;
    String title;
    long duration;
    long artistId;
    String artist;
    long albumId;
    String album;

    public Song() {
    }

    /**
     * Mirrors writeToParcel field for field. A Parcel keeps no field names, so reading out of
     * order, for example a string where duration's long was written, silently shifts every later
     * value.
     */
    protected Song(Parcel in) {
        id = in.readInt();
        data = in.readString();
        displayName = in.readString();
        title = in.readString();
        duration = in.readLong();
        artistId = in.readLong();
        artist = in.readString();
        albumId = in.readLong();
        album = in.readString();
    }

    /**
     * Android finds this object through the static field named CREATOR when it unparcels a Song or
     * an array of them.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public Song setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * The file path, which the player uses as its data source.
     */
    public String getData() {
        return data;
    }

    public Song setData(String data) {
        this.data = data;
        return this;
    }

    public Song setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Song setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public Song setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Song setArtistId(long artistId) {
        this.artistId = artistId;
        return this;
    }

    public String getArtist() {
        return artist;
    }

    public Song setArtist(String artist) {
        this.artist = artist;
        return this;
    }

    public long getAlbumId() {
        return albumId;
    }

    public Song setAlbumId(long albumId) {
        this.albumId = albumId;
        return this;
    }

    public Song setAlbum(String album) {
        this.album = album;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as such and come back null from readString, so a song with only
        // its path set survives the round trip.
        dest.writeInt(id);
        dest.writeString(data);
        dest.writeString(displayName);
        dest.writeString(title);
        dest.writeLong(duration);
        dest.writeLong(artistId);
        dest.writeString(artist);
        dest.writeLong(albumId);
        dest.writeString(album);
    }

    @Override
    public String toString() {
        // Leaves out displayName, album and both ids, so two songs can print alike and still
        // differ.
        return "Song{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", duration=" + duration +
                ", data='" + data + '\'' +
                '}';
    }
}
