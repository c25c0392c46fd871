/*
 * Groups songs under a folder name and a path, as an ExpandableGroup whose title is the name and
 * whose child items are the songs. Two folders count as equal when their paths match. toString
 * lists the song titles rather than whole Song objects.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.model;

import android.text.TextUtils;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.Iterator;
import java.util.List;

public class Folder extends ExpandableGroup<Song> {
    String name;
    String path;
    List<Song> songs;

    /**
     * Passes a null title and null items to the superclass, and name, path and songs stay null
     * until the setters fill them.
     */
    public Folder() {
        super(null, null);
    }

    /**
     * The same list goes to the superclass as its items and to the songs field. setSongs later
     * replaces only the field, so the two can then differ.
     */
    public Folder(String name, String path, List<Song> songs) {
        super(name, songs);
        this.name = name;
        this.path = path;
        this.songs = songs;
    }

    public String getName() {
        return name;
    }

    public Folder setName(String name) {
        this.name = name;
        return this;
    }

    public String getPath() {
        return path;
    }

    public Folder setPath(String path) {
        this.path = path;
        return this;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public Folder setSongs(List<Song> songs) {
        this.songs = songs;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Folder) {
            // TextUtils.equals also treats two null paths as equal, so two folders built with the
            // no-argument constructor match.
            return TextUtils.equals(((Folder) obj).getPath(), getPath());
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // Each title is followed by a comma and a space, so songs titled A and B print as
        // songs=[A, B, ].
        String songTitles = "[";
        // The no-argument constructor leaves songs null; such a folder prints no songs.
        if (songs != null) {
            for (Song song : songs) {
                songTitles += song.getTitle() + ", ";
            }
        }
        songTitles += "]";

        return "Folder{" +
                "name='" + name + '\'' +
                ", path=" + path +
                ", songs=" + songTitles +
                '}';
    }
}
