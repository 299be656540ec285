/*
 * Turns a Uri into text naming what it points to. When an existing file stands behind it, that is
 * the file's path with "//" in front; otherwise it is the provider's display name. getPath chooses
 * what to query by scheme and, for document Uris, by authority. getDataColumn and getDisplayName
 * each run one ContentResolver query. They close the cursor and turn any exception into a logged
 * null. The Log wrapper is used so that a null exception message cannot itself throw.
 */
package com.ixrerel.pdfutility.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Resolves a file:// or content:// Uri. Documents of the external storage, downloads and media
     * providers and plain media Uris resolve to their file, returned as its path with "//" in
     * front; any other content (e.g. from another app's provider) gives its display name. Null
     * when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        // A file Uri's path is used as is, but it still has to pass the existence check below, or
        // it falls through to getDisplayName.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if (!"content".equalsIgnoreCase(uri.getScheme())) {
            // Schemes other than file and content, such as http, are never queried.
            return null;
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The limit of 2 keeps later colons in the path, so "primary:Docs/a:b.pdf" gives
                // "Docs/a:b.pdf". A volume id other than "primary" leaves path null.
                String[] split = docId.split(":", 2);
                // The length check covers a bare "primary" id with no colon; without it, split[1]
                // would throw.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id carries the absolute path itself, e.g.
                    // "raw:/sdcard/Download/a.pdf" gives "/sdcard/Download/a.pdf".
                    path = docId.substring(4);
                } else {
                    try {
                        // Numeric ids are looked up as rows of the public downloads table. A
                        // non-numeric id throws NumberFormatException, which is logged, and path
                        // stays null.
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":", 2);
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Types other than image, video and audio are looked up in the general Files
                    // table.
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                if (split.length > 1) {
                    // The part after the colon is the row id, e.g. "image:42" queries the images
                    // table with _id = 42.
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else {
            // Content Uris that are not documents, such as a MediaStore item Uri, are queried
            // directly with no selection.
            path = getDataColumn(context, uri, null, null);
        }
        // The existence check drops _data values that point nowhere. A path "/sdcard/a.pdf" is
        // returned as "///sdcard/a.pdf".
        if (path != null && new File(path).exists()) {
            return "//" + path;
        }
        return getDisplayName(context, uri);
    }

    /**
     * Reads the _data column (the file path) of the first row, or null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        // Try-with-resources closes the cursor and skips the close when query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider did not return the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the provider, ends in a null result.
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * The content's display name, or null.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return name;
    }
}
