/*
 * getAllPDF starts a background task on each call and returns the view model's single LiveData at
 * once. The task queries the media store's Files table for rows with the PDF MIME type, builds
 * PDFSelected items from them, and sets the list on the main thread. refreshData lets the screen
 * replace the list directly without a query. The task gets only the resolver, the directory and
 * the LiveData, so it holds no reference to the view model.
 */
package com.ixrerel.pdfutility.viewmodel;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrerel.pdfutility.model.PDFSelected;

import java.util.ArrayList;
import java.util.List;

/**
 * The list shown by AllFilesFragment: the device's PDF files as the media store knows them, all of
 * them or only those under one directory. Each getAllPDF call queries the media store again.
 */
public class AllFilesViewModel extends ViewModel {

    private final MutableLiveData<List<PDFSelected>> allPDFList = new MutableLiveData<>();

    /**
     * directory null lists every PDF; otherwise only the files below it.
     */
    public LiveData<List<PDFSelected>> getAllPDF(ContentResolver contentResolver, String directory) {
        // Calls that overlap each set the value when they finish, so the task that finishes last
        // decides the list.
        new LoadAllPDFTask(contentResolver, directory, allPDFList).execute();
        return allPDFList;
    }

    public void refreshData(List<PDFSelected> pdfList) {
        // setValue must be called on the main thread.
        allPDFList.setValue(pdfList);
    }

    private static class LoadAllPDFTask extends AsyncTask<Void, Void, List<PDFSelected>> {
        private final ContentResolver contentResolver;
        private final String directory;
        private final MutableLiveData<List<PDFSelected>> liveData;

        LoadAllPDFTask(ContentResolver contentResolver, String directory, MutableLiveData<List<PDFSelected>> liveData) {
            this.contentResolver = contentResolver;
            this.directory = directory;
            this.liveData = liveData;
        }

        @Override
        protected List<PDFSelected> doInBackground(Void... voids) {
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
            String selection = MediaStore.Files.FileColumns.MIME_TYPE + " = ?";
            String[] selectionArgs = {"application/pdf"};
            if (directory != null) {
                selection += " AND " + MediaStore.Files.FileColumns.DATA + " LIKE ?";
                // The slash is required, so for directory "/a/Docs" the pattern "/a/Docs/%"
                // matches "/a/Docs/x.pdf" and "/a/Docs/Sub/y.pdf" but not "/a/Docs2/z.pdf".
                selectionArgs = new String[]{"application/pdf", directory + "/%"};
            }
            List<PDFSelected> pdfList = new ArrayList<>();
            Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), projection,
                    selection, selectionArgs, null);
            if (cursor == null) {
                // With no cursor the observers get an empty list, not null.
                return pdfList;
            }
            try {
                while (cursor.moveToNext()) {
                    // Indexes 0 to 3 follow the projection order (id, path, size, date modified),
                    // so the two must change together.
                    pdfList.add(new PDFSelected(cursor.getLong(0), cursor.getString(1), false,
                            cursor.getLong(2), cursor.getLong(3)));
                }
            } finally {
                // The finally block closes the cursor even if reading a row throws.
                cursor.close();
            }
            return pdfList;
        }

        @Override
        protected void onPostExecute(List<PDFSelected> pdfList) {
            // onPostExecute runs on the main thread, where setValue is allowed.
            liveData.setValue(pdfList);
        }
    }
}
