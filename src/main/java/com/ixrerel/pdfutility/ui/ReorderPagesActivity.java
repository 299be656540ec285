/*
 * Lets the user pick a PDF, shows one draggable row per page, and writes a copy of the file with
 * its pages in the order the rows were left in. OnSelectFileClick checks storage access and opens
 * FilePickerActivity, and onActivityResult stores the returned path in strSelectedPDF and starts
 * PDFLoadTask. That task counts the pages off the UI thread, swaps the finished list into
 * mPDFPageList and attaches a fresh drag manager and adapter. Dragging rows changes the order of
 * mPDFPageList in place. OnReOrderPageClick then runs PDFPageReorderTask, which copies source
 * pages in that order into a new document and saves it. The two tasks share strSelectedPDF,
 * mPDFPageList and the inherited progressDialog, so a file must be picked and loaded before a
 * reorder does anything.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityReorderPagesBinding;
import com.ixrerel.pdfutility.model.PDFPages;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class ReorderPagesActivity extends BaseActivity{

    /**
     * Set up in onCreate, which also passes this activity to the layout as its handler; every view
     * touched by the tasks and the adapter is reached through it.
     */
    ActivityReorderPagesBinding binding;
    /**
     * Request code for the file picker, checked in onActivityResult; the permission callback
     * launches the picker with the same code so its result comes back the same way.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Key under which FilePickerActivity returns the picked file's path.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Sent as true to FilePickerActivity each time this screen launches it.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    final private int MenuItem_AddId = 2;
    private String strSelectedPDF;
    /**
     * Created in onCreate and replaced after each successful load; the old one is released first,
     * so at most one manager is attached to the list at a time.
     */
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private DraggablePdfItemAdapterNew mAdapter;
    private DiskLruCache diskLruCache;
    private LruCache<String, Bitmap> memoryCache;
    private final Object diskCacheLock = new Object();
    private boolean diskCacheStarting = true;
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10MB
    private static final String DISK_CACHE_SUBDIR = "thumbnails";
    /**
     * Output page order. Each entry's id is the zero-based index of a page in the source document,
     * and the adapter reads this field directly, so anything that reassigns it changes what the
     * list shows.
     */
    private ArrayList<PDFPages> mPDFPageList = new ArrayList<PDFPages>();


    /**
     * Runs the reorder only when there are at least two pages, since one page has nothing to
     * reorder; with an empty list (nothing picked, or a failed load) or a one-page file it shows a
     * snackbar instead.
     */
    public void OnReOrderPageClick(View view){
        if(mPDFPageList!=null && mPDFPageList.size()>1) {
            PDFPageReorderTask pdfPageReorderTask = new PDFPageReorderTask();
            pdfPageReorderTask.execute();
        }
        else
        {
            String errormessage = getResources().getString(R.string.validation_message_reorderpdfpage_select_pdf);
            Snackbar.make(binding.rvSelectedFileList, errormessage
                    , Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing further when Utils.isStoragePermissionGranted returns false; the picker is then
     * opened from onRequestPermissionsResult once the storage request code comes back granted.
     */
    public void OnSelectFileClick(View view){
        if (Utils.isStoragePermissionGranted(this)) {
            // On Android 11 and later the picker opens only with all-files access; on Android 10
            // and earlier the storage permission alone is enough.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) ||
                    (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)) {
                Log.i("Select file","Select File");
                Intent intent = new Intent(this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()){
                Uri uri = Uri.parse("package:" + this.getApplicationContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * Acts only on this screen's picker request with RESULT_OK and non-null data. The old page
     * list is replaced with an empty one and the adapter is told, so the rows of a previous file
     * disappear while the new one loads. If that load fails, the list stays empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
                binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " +
                        strSelectedPDF,strSelectedPDF));
                mPDFPageList.clear();
                mPDFPageList = null;
                mPDFPageList = new ArrayList<PDFPages>();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                PDFLoadTask pdfLoadTask = new PDFLoadTask();
                pdfLoadTask.execute();
            }
        }
    }

    /**
     * The drag manager is created here so that the release call in PDFLoadTask always has an
     * instance, even on the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = (ActivityReorderPagesBinding) DataBindingUtil.setContentView(this,R.layout.activity_reorder_pages);
        binding.setHandler(this);
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_reorder_pages));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.rvSelectedFileList.setHasFixedSize(false);
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();

        showBannerAd();
    }
    /**
     * Any exception from trimCache is printed and swallowed, so destroy still completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            trimCache(this);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismissing here and setting the field to null means a task that finishes after the pause
     * sees null and skips its own dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Handles only the storage request code. A grant opens the picker directly. After a denial, if
     * the system will not show a rationale, a dialog leads to this app's details page in Settings.
     * Otherwise, when WRITE_EXTERNAL_STORAGE was the first or second permission asked for, a
     * dialog that cannot be cancelled calls Utils.isStoragePermissionGranted again on OK. Both
     * denial paths log PERMISSION_DENIED.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Check if the only required permission has been granted
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(ReorderPagesActivity.this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied","Denied");
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", ReorderPagesActivity.this.getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                    else {
                        if (permissions != null && permissions.length > 0
                                && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                                || permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1]))
                        ) {
                            new MaterialDialog.Builder(this)
                                    .title(R.string.permission_dialog_title)
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .content(getResources().getString(R.string.error_msg_storagepermission))
                                    .positiveText(R.string.dialog_button_ok)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            Utils.isStoragePermissionGranted(mContext);
                                        }
                                    })
                                    .show();
                        }
                    }
                    Bundle bundle = new Bundle();
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, bundle);
                }
                return;
            }
        }
    }
    /**
     * Shows the "add PDF" hint only while no pages are loaded, so it stays correct after returning
     * from the picker or from Settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mPDFPageList!=null && mPDFPageList.size()!=0) {
            binding.tvAddPdf.setVisibility(View.GONE);
        }
        else {
            binding.tvAddPdf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * This task opens the picked file only to count its pages, builds a list with one entry per
     * page that replaces mPDFPageList, and then builds the draggable list. The fields carry the outcome from the
     * background thread to onPostExecute.
     */
    private class PDFLoadTask extends AsyncTask<String, Void, String> {

        /**
         * Set only when an unencrypted document was opened and counted; onPostExecute decides
         * between the list and the failure dialog from this flag alone.
         */
        boolean isProcessSuccess = false;
        boolean isSizeLimitExceed = false;
        /**
         * Filled on the background thread and handed to mPDFPageList only in onPostExecute, so the
         * adapter never reads a half-built list.
         */
        ArrayList<PDFPages> loadedPages = new ArrayList<PDFPages>();
        /**
         * Holds the failure text shown in onPostExecute; each failure path sets it.
         */
        String message;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ReorderPagesActivity.this,R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REORDER_PAGES);
            try {
                PDDocument document = null;
                document = PDDocument.load(new File(strSelectedPDF));
                // A document that opens but reports encryption is still refused: it is closed, and
                // isProcessSuccess stays false, so the password message is shown.
                if(document.isEncrypted()) {
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    String messageContent = getResources().getString(R.string.message_pdf_password_protected);
                    document.close();
                }
                else
                {
                    // Pages are numbered from 1 for display and from 0 for the id. For example, a
                    // three-page file gives (0, "Page 1"), (1, "Page 2"), (2, "Page 3"). The
                    // reorder task later passes the id to sourcePages.get.
                    int intPageCount = 0;
                    while(intPageCount < document.getNumberOfPages())
                    {
                        intPageCount++;
                        loadedPages.add(new PDFPages(intPageCount-1,"Page "+intPageCount));
                    }
                    isProcessSuccess = true;
                    document.close();
                }

            }
            catch (InvalidPasswordException e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_unabletoload);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            catch (IOException e){
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            catch (OutOfMemoryError e){
                message = getResources().getString(R.string.message_error_out_of_memory);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            catch (Exception e){
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            // Returned on every path, including failures; onPostExecute ignores this value and
            // relies on isProcessSuccess and message.
            return getResources().getString(R.string.message_pdf_loaded_successfully);
        }

        @Override
        protected void onPostExecute(final String message1) {

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                // Handle or log or ignore
                crashlytics.recordException(e);
            } catch (final Exception e) {
                // Handle or log or ignore
                crashlytics.recordException(e);
            } finally {
                progressDialog = null;
            }

            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REORDER_PAGES);
            if (isProcessSuccess) {
                // The swap happens on the UI thread before the adapter is built, because the
                // adapter reads mPDFPageList instead of the list passed to it.
                mPDFPageList = loadedPages;
                // Releases the previous manager from the view before creating a new one. The new
                // manager needs its own wrapped adapter and attachRecyclerView call, in that
                // order, for dragging to work.
                mRecyclerViewDragDropManager.release();
                mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
                // start drag-n-drop operation by long-press only
                mRecyclerViewDragDropManager.setInitiateOnMove(false);
                mRecyclerViewDragDropManager.setInitiateOnLongPress(true);

                mAdapter = new DraggablePdfItemAdapterNew(true, mPDFPageList);
                binding.rvSelectedFileList.setLayoutManager(new LinearLayoutManager(ReorderPagesActivity.this));
                binding.rvSelectedFileList.setAdapter(mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter));
                mRecyclerViewDragDropManager.attachRecyclerView(binding.rvSelectedFileList);
                mAdapter.notifyDataSetChanged();

                // A document with zero pages still counts as a success but leaves the list empty,
                // so the hint stays visible.
                if (mPDFPageList.size() > 0) {
                    binding.tvAddPdf.setVisibility(View.GONE);
                } else {
                    binding.tvAddPdf.setVisibility(View.VISIBLE);
                }
                trackEvents(AnalyticsEvents.PDF_UTILITY_PDF_LOADING_PROCESS_SUCCESS, bundle);
            }
            else
            {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PDF_LOADING_PROCESS_FAILURE, bundle);
                new MaterialDialog.Builder(ReorderPagesActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close)
                        .show();
            }
        }
    }

    private class PDFPageReorderTask extends AsyncTask<String, Void, String> {

        /**
         * Set only after the reordered document has been saved and both message and filepath are
         * filled in.
         */
        boolean isProcessSuccess = false;
        String message;
        /**
         * Absolute path of the saved file, used by the open and share buttons of the success
         * dialog.
         */
        String filepath;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ReorderPagesActivity.this,R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REORDER_PAGES);
            File filePath = null;
            // Created outside the try so the finally block can always close it, whether or not
            // loading or saving fails.
            PDDocument document = new PDDocument();
            List<PDPage> sourcePages = null;
            PDDocument sourceDocument = null;
            try {
                // The source stays open until the finally block, after save, because the pages
                // added to the new document are taken from it.
                sourceDocument = PDDocument.load(new File(strSelectedPDF));
                // If the saved storage directory exists, the output goes there. Otherwise the
                // folder named by R.string.folder_name under external storage is created if
                // needed, and its path is stored as the new storage path.
                String customPath = session.getStoragePath();
                String outputDocumentName = "";
                File newFile = new File(customPath);
                if(newFile.exists()) {
                    // Output name is the source's file name with "reorder" inserted before ".pdf".
                    // For example, "/sdcard/Docs/report.pdf" with storage path "/storage/out"
                    // gives "/storage/out/reportreorder.pdf".
                    customPath = customPath + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                    outputDocumentName = customPath.substring(0, customPath.lastIndexOf(".")) + "reorder.pdf";
                    File file = new File(outputDocumentName, strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1,strSelectedPDF.lastIndexOf(".")) );

                    filePath = new File(outputDocumentName);
                    // If a file of that name already exists, document.save below writes over it.
                    if(!filePath.exists()) {
                        FileUtil.getDocumentFile(filePath, false, false);
                    }
                }
                else
                {
                    File rootPath = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                    if (!rootPath.exists()) {
                        rootPath.mkdirs();
                        session.saveStoragePath(rootPath.getAbsolutePath());
                    } else {
                        session.saveStoragePath(rootPath.getAbsolutePath());
                    }
                    // Same naming as the branch above, now based on the storage path that was just
                    // saved.
                    customPath = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                    outputDocumentName = customPath.substring(0, customPath.lastIndexOf(".")) + "reorder.pdf";
                    File file = new File(outputDocumentName, strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1,strSelectedPDF.lastIndexOf(".")));

                    filePath = new File(outputDocumentName);
                    if(!filePath.exists()) {
                        filePath.createNewFile();
                    }

                }

                // Copies the page tree into a list so pages can be fetched by index in the loop
                // below.
                sourcePages = Lists.newArrayList(sourceDocument.getPages().iterator());

                // copy the pages into the new document in the order shown in the list
                int pageIndex = 0;
                // One output page per list entry, in list order. For example, after dragging, ids
                // [2, 0, 1] give an output whose pages are source pages 3, 1 and 2.
                while(pageIndex < mPDFPageList.size())
                {
                    document.addPage(sourcePages.get(mPDFPageList.get(pageIndex).getId()));
                    pageIndex++;
                }
                document.save(filePath);
                document.close();
                // The path is wrapped with BidiFormatter so it keeps its left-to-right order
                // inside text of a right-to-left locale.
                message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(outputDocumentName));
                filepath = filePath.getAbsolutePath();
                isProcessSuccess = true;
            }
            catch (InvalidPasswordException e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_unabletoreorder_page);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            catch (IOException e){
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            catch (OutOfMemoryError e){
                message = getResources().getString(R.string.message_error_out_of_memory);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            catch (Exception e){
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            }
            finally {
                try {
                    if (sourceDocument != null) {
                        sourceDocument.close();
                    }
                    document.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    message = " " + e.getMessage();
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                    crashlytics.recordException(e);
                }
            }
            // As in PDFLoadTask, this return value is ignored; the outcome travels in
            // isProcessSuccess, message and filepath.
            return getResources().getString(R.string.message_pdf_reorder_pages_successfully);
        }

        @Override
        protected void onPostExecute(final String message1) {

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                // Handle or log or ignore
                crashlytics.recordException(e);
            } catch (final Exception e) {
                // Handle or log or ignore
                crashlytics.recordException(e);
            } finally {
                progressDialog = null;
            }

            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REORDER_PAGES);
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ReorderPagesActivity.this)
                        .title(R.string.dialog_title_success)
                        .content(message)
                        .negativeText(R.string.dialog_button_close)
                        .neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                try {
                                    Intent intent = new Intent(ReorderPagesActivity.this, Main2Activity.class);
                                    // Main2Activity receives the saved file's absolute path as
                                    // EXTRA_FILE_PATH.
                                    intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // Any failure while opening is only logged and reported;
                                    // message is updated but not shown again, because the dialog
                                    // has already been dismissed.
                                    message = " " + ex.getMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REORDER_PAGES);
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + ex.getMessage());
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(ex));
                                    trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                                    crashlytics.recordException(ex);
                                }
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                                intentShareFile.setType("application/pdf");
                                intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                                        getResources().getString(R.string.sharing_file));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    File fileWithinMyDir = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    // Use the FileProvider to get a content URI
                                    Uri fileUri = FileProvider.getUriForFile(
                                            ReorderPagesActivity.this,
                                            getPackageName() + ".fileprovider",
                                            fileWithinMyDir);
                                    intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);

                                } else {
                                    // Before Android 7.0 a plain file URI built from the saved
                                    // path is enough.
                                    intentShareFile.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                    intentShareFile.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }

                                showInterstitial(Intent.createChooser(intentShareFile, getResources().getString(R.string.share_file)));
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Closing also goes through showInterstitial, with null since
                                // there is nothing to launch.
                                showInterstitial(null);
                            }
                        });
                showProcessSuccessFailureDialog("ReorderPagesActivity",builder);

            }
            else
            {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ReorderPagesActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("ReorderPagesActivity",builder);
            }
        }
    }
    /**
     * Adapter for the page rows. Its constructor arguments are not kept: every method reads the
     * activity's mPDFPageList, so the rows always show whatever list that field holds. Stable ids
     * are enabled because the drag manager tracks the dragged row by its id.
     */
    public class DraggablePdfItemAdapterNew
            extends RecyclerView.Adapter<DraggablePdfItemAdapterNew.MyViewHolder>
            implements DraggableItemAdapter<DraggablePdfItemAdapterNew.MyViewHolder> {

        class MyViewHolder extends AbstractDraggableItemViewHolder {
            TextView textView;
            TextView tvFileSize;
            /**
             * Looks up the row's title view and its size view once, so binding a row needs no
             * further lookups.
             */
            public MyViewHolder(View v) {
                super(v);
                textView = v.findViewById(R.id.text);
                tvFileSize = v.findViewById(R.id.tvFileSize);
            }
        }

        public DraggablePdfItemAdapterNew(boolean hasMarginAdjustment, ArrayList<PDFPages> pdfList) {
            setHasStableIds(true);
        }

        /**
         * The zero-based source page index; each page occurs once in the list, so ids are unique
         * and stay with a page when it moves.
         */
        @Override
        public long getItemId(int position) {
            return mPDFPageList.get(position).getId();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_draggable, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The row shows the page's "Page n" label from loading; the size view is hidden
            // because pages carry no size.
            final PDFPages item = mPDFPageList.get(position);
            holder.textView.setText(item.getName());
            holder.tvFileSize.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return mPDFPageList.size();
        }

        /**
         * Any point on a row can start a drag; drags begin only by long press, as set on the
         * manager.
         */
        @Override
        public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
            return true;
        }

        @Override
        public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {
            // Null means rows can be dragged to any position in the list.
            return null;
        }

        /**
         * The only place the page order changes; the reorder task reads the result. For example,
         * [Page 1, Page 2, Page 3] moved from 0 to 2 becomes [Page 2, Page 3] after the remove,
         * then [Page 2, Page 3, Page 1] after the add.
         */
        @Override
        public void onMoveItem(int fromPosition, int toPosition) {
            final PDFPages item = mPDFPageList.remove(fromPosition);

            mPDFPageList.add(toPosition, item);
            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * A drop is accepted at any point, so every move reported through onMoveItem stands.
         */
        @Override
        public boolean onCheckCanDrop(int x, int y) {
            return true;
        }

        /**
         * Nothing is needed when a drag starts, since no state is kept outside the list.
         */
        @Override
        public void onItemDragStarted(int position) {
        }

        /**
         * Left empty because onMoveItem has already updated mPDFPageList during the drag, so no
         * final step is needed when the drag ends.
         */
        @Override
        public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

        }
    }
}
