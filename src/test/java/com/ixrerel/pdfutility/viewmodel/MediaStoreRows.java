/*
 * Serves MediaStore files queries and file opens from the real disk, for the app's listing code
 * under Robolectric. register() installs it under the media authority over a fresh list of
 * folders. Each query walks those folders again, so ids follow the order the walk finds files in.
 * openFile() repeats the same walk to turn an id back into a file.
 */
package com.ixrerel.pdfutility.viewmodel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's media store as the host keeps it, for the files table: one row per file found under
 * the registered folders (mime application/pdf for ".pdf"). It answers the query AllFilesViewModel
 * makes: selection args are the mime type, then optionally a "folder/%" LIKE pattern on _data. A
 * Uri ending in a file's id (counted from 1) reads and opens that file alone, as a viewer does.
 */
public class MediaStoreRows extends ContentProvider {

    /**
     * Static because Robolectric creates the provider instance. Each register() call replaces the
     * folders of the call before it.
     */
    private static final List<File> roots = new ArrayList<>();

    public static void register(File... folders) {
        roots.clear();
        roots.addAll(Arrays.asList(folders));
        // Installs it under the MediaStore authority, so queries and opens on media Uris reach
        // this provider.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns used when the caller passes no projection.
        if (projection == null) {
            projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        List<File> files = files();
        for (File file : files) {
            String mime = file.getName().endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            // The selection string is ignored; only the arguments count. Without arguments the
            // Uri's last segment picks a file by id, so ".../2" keeps the second file found. With
            // arguments the mime must equal args[0], and a second argument loses its last
            // character: "/card/%" becomes the prefix "/card/".
            if (selectionArgs == null ? !uri.getLastPathSegment().equals(String.valueOf(files.indexOf(file) + 1)) : !mime.equals(selectionArgs[0]) || selectionArgs.length > 1
                    && !file.getPath().startsWith(selectionArgs[1].substring(0, selectionArgs[1].length() - 1))) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    // The id is the file's 1-based place in this walk, so it is stable only while
                    // the folders do not change.
                    case MediaStore.Files.FileColumns._ID: row[i] = files.indexOf(file) + 1; break;
                    case MediaStore.Files.FileColumns.DATA: row[i] = file.getPath(); break;
                    case MediaStore.Files.FileColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                    case MediaStore.Files.FileColumns.SIZE: row[i] = file.length(); break;
                    // The media store counts this column in seconds, while File gives
                    // milliseconds.
                    case MediaStore.Files.FileColumns.DATE_MODIFIED: row[i] = file.lastModified() / 1000; break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static List<File> files() {
        List<File> files = new ArrayList<>();
        for (File root : roots) {
            collect(root, files);
        }
        return files;
    }

    private static File file(Uri uri) {
        // Id 1 maps to index 0. An id past the walk throws IndexOutOfBoundsException, and a
        // non-numeric segment throws NumberFormatException.
        return files().get(Integer.parseInt(uri.getLastPathSegment()) - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode argument is ignored; files always open read-only.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing folder or a plain file, so such a root adds no rows.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Depth first; siblings come in listFiles order, which File does not promise to sort.
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Changes are not applied: delete and update report zero rows, and insert returns null.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
