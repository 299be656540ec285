/*
 * Downloads one Dropbox file into the public Downloads directory on a background thread and
 * reports the local File, or the failure, back on the main thread through Callback. The file to
 * fetch comes from the FileMetadata passed to execute or, when that is null, from the name, path
 * and revision given to the constructor. Failures in doInBackground are stored in mException
 * rather than thrown, and onPostExecute uses that field to choose between onError and
 * onDownloadComplete.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class DownloadFileTask extends AsyncTask<FileMetadata, Void, File> {

    private final Context mContext;
    private final DbxClientV2 mDbxClient;
    private final Callback mCallback;
    /**
     * Written on the background thread and read in onPostExecute; when it is non-null, onError is
     * called instead of onDownloadComplete, whatever file was returned.
     */
    private Exception mException;
    private String mFileName;
    private String mFilePath;
    private String mFileRev;

    public interface Callback {
        void onDownloadComplete(File result);
        void onError(Exception e);
    }

    /**
     * This constructor leaves the name, path and revision null, so a non-null FileMetadata must be
     * passed to execute.
     */
    DownloadFileTask(Context context, DbxClientV2 dbxClient, Callback callback) {
        mContext = context;
        mDbxClient = dbxClient;
        mCallback = callback;
    }

    DownloadFileTask(Context context, String fileName, String filePath, String rev, DbxClientV2 dbxClient, Callback callback) {
        mContext = context;
        mDbxClient = dbxClient;
        mCallback = callback;

        mFileName = fileName;
        mFilePath = filePath;
        mFileRev = rev;
    }

    @Override
    protected File doInBackground(FileMetadata... params) {
        // Only the first argument is used; execute must pass at least one value, which may be
        // null, or this index throws.
        FileMetadata metadata = params[0];
        try {
            File path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(path, ((metadata != null) ? metadata.getName() : mFileName));

            // Make sure the Downloads directory exists.
            if (!path.exists()) {
                if (!path.mkdirs()) {
                    mException = new RuntimeException("Unable to create directory: " + path);
                }
            } else if (!path.isDirectory()) {
                mException = new IllegalStateException("Download path is not a directory: " + path);
                return null;
            }

            // Download the file unless a non-empty copy already exists, then let the media scanner know.
            if (file.exists() && file.length() > 0) {
                // A file with the same name and non-zero length is reused without contacting
                // Dropbox, whatever revision it holds; only the media scan broadcast is sent.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                mContext.sendBroadcast(mediaScanIntent);
            } else {
                // The try-with-resources block closes the stream before the catch clause runs, so
                // the delete below acts on a closed file.
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    if (metadata != null) {
                        mDbxClient.files().download(metadata.getPathLower(), metadata.getRev())
                                .download(outputStream);
                    } else {
                        mDbxClient.files().download(mFilePath, mFileRev)
                                .download(outputStream);
                    }
                } catch (DbxException | IOException e) {
                    // Removing the partial file keeps the non-empty check above from treating an
                    // interrupted download as a complete copy on the next run.
                    file.delete();
                    // Rethrown so the outer catch records it in mException and the method returns
                    // null.
                    throw e;
                }

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                mContext.sendBroadcast(mediaScanIntent);
            }
            return file;
        } catch (DbxException | IOException e) {
            mException = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        if (mException != null) {
            mCallback.onError(mException);
        } else {
            mCallback.onDownloadComplete(result);
        }
    }
}
