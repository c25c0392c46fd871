/*
 * Serves a fake device media store and tests how MediaFolderScanner groups its songs. serveSongs,
 * which the screen tests also use, stores the rows for MediaRows to return and registers each path
 * with ShadowMediaPlayer at the given duration. It then registers MediaRows under the media
 * store's authority, so queries for external audio reach it.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import com.lanrilor.soundequalizer.musicvisualizer2018.model.Folder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaFolderScannerTest {

    /** The device's media store: serves one audio row per song, {path, title, artist, duration}. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so serveSongs can fill it before the provider exists, and each later query reads
         * whatever was stored last.
         */
        static Object[][] songs;

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Any URI other than external audio gets no cursor.
            if (!Media.EXTERNAL_CONTENT_URI.equals(uri)) return null;
            MatrixCursor rows = new MatrixCursor(new String[]{Media._ID, Media.DATA, Media.DISPLAY_NAME,
                    Media.TITLE, Media.DURATION, Media.ARTIST_ID, Media.ARTIST, Media.ALBUM_ID, Media.ALBUM});
            for (int id = 0; id < songs.length; id++) {
                Object[] s = songs[id];
                // A song's index serves as its id and as its artist and album ids, so D at index 3
                // becomes id=3.
                rows.addRow(new Object[]{id, s[0], "file.mp3", s[1], s[3], id, s[2], id, "Album"});
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Registers the songs in the media store and as playable media of their length. */
    public static void serveSongs(Object[]... songs) {
        MediaRows.songs = songs;
        for (Object[] s : songs) {
            // Each path becomes playable media lasting the given ms, so players report these
            // durations.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) s[0]),
                    new ShadowMediaPlayer.MediaInfo((Integer) s[3], 0));
        }
        // "media" is the media store's authority, so queries for external audio reach MediaRows.
        Robolectric.buildContentProvider(MediaRows.class).create("media");
    }

    @Test
    public void groupsSongsByWholeParentPathInOrderOfFirstAppearance() {
        serveSongs(new Object[]{"/sdcard/Music/a.mp3", "A", "Ann", 1000},
                new Object[]{"/sdcard/Music/Rock/b.mp3", "B", "Bob", 2000},
                new Object[]{"/storage/card/Music/c.mp3", "C", "Cid", 3000},
                new Object[]{"/sdcard/Music/d.mp3", "D", "Dan", 4000});

        List<Folder> folders = MediaFolderScanner.getAllFoldersWithSongs(RuntimeEnvironment.getApplication());

        // Rock is its own folder despite sitting inside /sdcard/Music, and the two "Music" folders
        // stay apart by full path. D joins the first folder even though it comes last, and folders
        // keep the order of first appearance.
        assertEquals("[Folder{name='Music', path=/sdcard/Music, songs=[A, D, ]}, "
                + "Folder{name='Rock', path=/sdcard/Music/Rock, songs=[B, ]}, "
                + "Folder{name='Music', path=/storage/card/Music, songs=[C, ]}]", folders.toString());
        assertEquals("Song{id=3, title='D', artist='Dan', duration=4000, data='/sdcard/Music/d.mp3'}",
                folders.get(0).getSongs().get(1).toString());
    }
}
