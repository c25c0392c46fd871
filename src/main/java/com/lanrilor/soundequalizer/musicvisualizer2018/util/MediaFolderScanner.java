/*
 * Reads every music track from external storage through MediaStore and groups the tracks by parent
 * directory into Folder objects, each holding its Song list. Folders keep the order in which their
 * first track is seen. The folder path and name come from slicing the track's DATA path. If the
 * query or a row fails, the folders collected up to that point are returned, so the result may be
 * empty or partial.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of methods for working with the systems media.
 */
public class MediaFolderScanner {



    /**
     * Gets list of folder which contain songs saved in the device.
     */
    public static List<Folder> getAllFoldersWithSongs(Context context) {
        // Grouping uses contains and indexOf, which rely on Folder.equals, so each row costs a
        // linear scan of this list.
        List<Folder> folders = new ArrayList<>();
        final String[] columns = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ALBUM,
        };

        Cursor cursor = null;
        try {
            // Rows whose IS_MUSIC flag is zero are left out.
            String where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, where, null, null);
            // A null cursor skips the loop, and an empty list is returned.
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                long artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));

                // Example: data "/storage/music/a.mp3" gives folderPath "/storage/music" and
                // folderName "music".
                String folderPath = getParentPath(data);
                String folderName = getFileName(folderPath);
                Song song = new Song()
                        .setId(id)
                        .setData(data)
                        .setDisplayName(displayName)
                        .setTitle(title)
                        .setDuration(duration)
                        .setArtistId(artistId)
                        .setArtist(artist)
                        .setAlbumId(albumId)
                        .setAlbum(album);

                // This Folder carries only the path and serves as a lookup key against the folders
                // already collected.
                Folder folder = new Folder()
                        .setPath(folderPath);

                if (folders.contains(folder)) {
                    folders.get(folders.indexOf(folder)).getSongs().add(song);
                } else {
                    List<Song> songsList = new ArrayList<>();
                    songsList.add(song);

                    // A new folder starts with the current song, and later rows with the same path
                    // append to its list.
                    folders.add(new Folder(folderName, folderPath, songsList));
                }
            }
        } catch (Exception e) {
            // An exception ends the scan early, but the finally block still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        for (int i = 0; i < folders.size(); i++) {
            Log.i("MediaUtils","getAllFolderWithSongs: "+folders.get(i));
        }

        return folders;
    }

    /**
     * Gets the parent directory of the path given.
     */
    private static String getParentPath(String path) {
        // The slice stops before the last '/', so "/a.mp3" gives an empty string.
        return TextUtils.substring(path, 0, TextUtils.lastIndexOf(path, '/'));
    }

    /**
     * Gets the file name from a given path.
     */
    private static String getFileName(String path) {
        // When the path has no '/', lastIndexOf returns -1, so the slice starts at 0 and the whole
        // string is returned.
        return TextUtils.substring(path, TextUtils.lastIndexOf(path, '/') + 1, path.length());
    }

}
