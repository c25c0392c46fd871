/*
 * An event that pairs a Folder with an index, exposed as public fields and filled through chained
 * setters that return the same object.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.event;

import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;

public class FolderSelection {

    public Folder folder;
    public int position;

    public FolderSelection setFolder(Folder folder) {
        this.folder = folder;
        return this;
    }

    public FolderSelection setPosition(int position) {
        this.position = position;
        return this;
    }
}
