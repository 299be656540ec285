/*
 * Lets the user pick several PDFs, reorder them by long-press drag in a list, and merge them in
 * list order into one file in the app's storage folder. The file picker returns its choice through
 * onActivityResult, which replaces selectedFiles and rebuilds the drag-drop manager and adapter
 * around it. The adapter reads and reorders that same list. The merge button runs PDFMergeTask,
 * which shows a spinner, merges with PDFBox on a background thread using temp files, and then
 * offers open, share or close in a result dialog. Opening the picker depends on the storage
 * permission and, from Android 11, on all-files access.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityMergePdfBinding;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class MergePdfActivity extends BaseActivity {

    /**
     * Set once in onCreate; gives access to the toolbar, the file list and the empty-list hint
     * text.
     */
    ActivityMergePdfBinding binding;
    /**
     * Intent extra key asking the picker to allow more than one selection.
     */
    public static String INTENT_EXTRA_ISREQUIRED_MULTISELECT = "multiselect";
    /**
     * Key used both for the list sent to the picker and for the list it sends back in the result.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";

    /**
     * Intent extra key sent as true so the picker deals in PDFs.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Matched in onActivityResult so that only picker results replace the selection.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Shared by the activity, the adapter and the merge task. Its order is the merge order,
     * because onMoveItem reorders it in place. It starts empty and is replaced as a whole by each
     * picker result.
     */
    private ArrayList<PDFSelected> selectedFiles = new ArrayList<>();
    /**
     * Stays null until the first picker result. Merging needs more than one item, and items only
     * arrive with a picker result, so the merge task never reaches it while it is null.
     */
    private DraggablePdfItemAdapterNew mAdapter;

    /**
     * Created in onCreate and released and recreated on every picker result.
     */
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * Menu item id for the toolbar add action, created in onCreateOptionsMenu and checked in
     * onOptionsItemSelected.
     */
    private final int MenuItem_AddId = 2;

    /**
     * Merges only when at least two files are selected. With zero or one file it shows a long
     * snackbar on the list instead.
     */
    public void OnMergeFileClick(View view) {
        if (selectedFiles != null && selectedFiles.size() > 1) {
            new PDFMergeTask().execute();
        } else {
            Snackbar.make(binding.rvSelectedFileList, getResources().getString(R.string.validation_message_please_select_min_2_filetomerge), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the picker only when Utils reports the storage permission and either the device runs
     * Android 10 or lower, or it runs Android 11+ with all-files access. On Android 11+ without
     * that access, it opens this package's all-files-access settings page instead. No result is
     * awaited, so the user has to tap again after granting. When Utils returns false, this method
     * does nothing more.
     */
    public void OnSelectFileClick(View view) {
        if (Utils.isStoragePermissionGranted(this)) {
            if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && Environment.isExternalStorageManager())
                    || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)) {
                Log.i("Select file", "Select File");
                Intent intent = new Intent(this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                intent.putExtra(INTENT_EXTRA_ISREQUIRED_MULTISELECT, true);
                // The current list goes out under the same key the result returns under, so the
                // picker receives the existing selection.
                intent.putExtra(INTENT_EXTRA_SELECTED_PDF, selectedFiles);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()) {
                    Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                    startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
                }
            }
        }
    }

    /**
     * Treats mounted and mounted read-only storage as readable. Any other state returns false.
     */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        // Only the fully mounted state counts here. Read-only mounted storage returns false,
        // unlike the readable check above.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or picks without data leave the current list and adapter untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            selectedFiles = data.getParcelableArrayListExtra(INTENT_EXTRA_SELECTED_PDF);
            // The old manager is released before a new one is attached to the same RecyclerView,
            // so the list is never served by two managers at once.
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();

            // drag & drop manager
            mRecyclerViewDragDropManager.setInitiateOnMove(false);
            // Dragging starts only on long press, not on touch-move, so a normal scroll does not
            // pick up a row.
            mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
            // The adapter serves rows from the selectedFiles field just assigned. Its constructor
            // arguments do not control which list it shows.
            mAdapter = new DraggablePdfItemAdapterNew(true, selectedFiles);
            binding.rvSelectedFileList.setLayoutManager(new LinearLayoutManager(this));
            // The RecyclerView gets the wrapper the manager creates, not mAdapter itself, so that
            // drag gestures go through the manager.
            binding.rvSelectedFileList.setAdapter(mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter));  // wrap for dragging
            mRecyclerViewDragDropManager.attachRecyclerView(binding.rvSelectedFileList);
            // Forces a rebind so the new selection's names and sizes are shown.
            mAdapter.notifyDataSetChanged();
            // The "add PDF" hint is shown only while the list is empty.
            if (selectedFiles.size() > 0) {
                binding.tvAddPdf.setVisibility(View.GONE);
            } else {
                binding.tvAddPdf.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout through data binding. All later view access goes through this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merge_pdf);

        // Registers this activity as the layout's handler object, which exposes the public click
        // methods such as OnMergeFileClick and OnSelectFileClick.
        binding.setHandler(this);

        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_merge));
        setSupportActionBar(binding.toolbarview.toolBar);
        // Shows the up arrow. Taps on it arrive as android.R.id.home in onOptionsItemSelected,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.rvSelectedFileList.setHasFixedSize(false);

        // Created here so that the first picker result has a manager to release.
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        showBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the toolbar "add PDF" action with the id that onOptionsItemSelected checks. It
        // always shows as an icon, never in the overflow.
        MenuItem item = menu.add(0, MenuItem_AddId, 0, R.string.add_pdf);
        item.setIcon(R.drawable.ic_action_add_document);
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the cache through the BaseActivity helper when the activity is destroyed. Any
        // failure is only printed, so it cannot crash teardown.
        try {
            BaseActivity.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the same permission and Android-version gating as OnSelectFileClick before opening
        // the picker.
        if (item.getItemId() == MenuItem_AddId) {
            if (Utils.isStoragePermissionGranted(this)) {
                if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && Environment.isExternalStorageManager())
                        || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)) {
                    Log.i("Select file", "Select File");
                    Intent intent = new Intent(this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    intent.putExtra(INTENT_EXTRA_ISREQUIRED_MULTISELECT, true);
                    intent.putExtra(INTENT_EXTRA_SELECTED_PDF, selectedFiles);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()) {
                        Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                        startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
                    }
                }
            }
            // Reports the add item as handled even when no screen was opened.
            return true;
        }
        // The up arrow closes this screen. The call still falls through to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the spinner if the activity pauses during a merge and clears the inherited
        // field. onPostExecute's null check then skips a second dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage-permission request code is handled. Other codes are ignored.
        switch (requestCode) {
            // storage permission request
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Intent intent = new Intent(this, FilePickerActivity.class);
                    // On this granted path the current selection is not passed to the picker,
                    // unlike the two other launches.
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    intent.putExtra(INTENT_EXTRA_ISREQUIRED_MULTISELECT, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // permission denied
                    Log.e("Permission denied", "Denied");
                    // When Android says no rationale should be shown, which happens after a
                    // permanent denial, the dialog's OK button leads to this app's details page in
                    // Settings, where the permission can be granted by hand.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // Redirect to Settings after showing Information about why you need the permission
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package URI tells Settings which app's details page
                                        // to open.
                                        intent.setData(Uri.fromParts("package", MergePdfActivity.this.getPackageName(), null));
                                        MergePdfActivity.this.startActivity(intent);
                                    }
                                })
                                .show();
                    } else if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                            || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
                        // When WRITE_EXTERNAL_STORAGE was the first or second requested
                        // permission, a dialog that cannot be dismissed by back or outside touch
                        // explains the need. Its OK button asks Utils again with the inherited
                        // mContext.
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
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
                    // Every denial is reported to analytics, whichever dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the empty-list hint each time the screen returns, including a null list.
        if (selectedFiles != null && selectedFiles.size() != 0) {
            binding.tvAddPdf.setVisibility(View.GONE);
        } else {
            binding.tvAddPdf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Runs one merge. doInBackground sets the three fields and onPostExecute reads them:
     * isProcessSuccess picks the success or failure dialog, message holds the dialog text, and
     * filepath is the output used by open and share.
     */
    private class PDFMergeTask extends AsyncTask<String, Void, String> {
        boolean isProcessSuccess = false;
        String message;
        String filepath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Stored in the field inherited from BaseActivity so that onPause and onPostExecute
            // can both dismiss it. It is not cancelable, so the user cannot leave the spinner
            // while the merge runs.
            progressDialog = new ProgressDialog(MergePdfActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Tagged with the merge process type so that any exception event below can be
            // attributed to merging.
            Bundle eventParams = new Bundle();
            eventParams.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_MERGE_PDF);
            // any throwable escaping the handlers below is silently ignored
            try {
                try {
                    PDFMergerUtility mainMerge = new PDFMergerUtility();
                    String path = session.getStoragePath();
                    File file = new File(path);

                    OutputStream output = null;
                    // Temp-file-only memory setting: PDFBox buffers merge data on disk instead of
                    // the heap, which lowers the risk of the OutOfMemoryError handled below.
                    MemoryUsageSetting memUsageSetting = MemoryUsageSetting.setupTempFileOnly();
                    File newfile;
                    String outputMergedPath;
                    Log.e("path", path);
                    // This check only writes a log line. It does not change where the file is
                    // written.
                    if (file.canWrite()) {
                        Log.e("aaa", "Yes can write");

                    } else {
                        Log.e("aaa", "Directory  created");
                    }

                    // The output is named after the first file in the current order. For example,
                    // storage path "/x/PDFs" and first file "/d/report.pdf" give
                    // "/x/PDFs/report.pdf", and then "/x/PDFs/report.merged.pdf". FileOutputStream
                    // overwrites any existing file with that name.
                    if (file.exists()) {
                        outputMergedPath = path + "/" + mAdapter.getPdfPath(0).substring(mAdapter.getPdfPath(0).lastIndexOf("/") + 1);
                        outputMergedPath = outputMergedPath.substring(0, outputMergedPath.lastIndexOf(".")) + ".merged.pdf";
                        newfile = new File(outputMergedPath);
                        FileUtil.getDocumentFile(newfile, false, false);
                        output = new FileOutputStream(newfile);
                    } else {
                        // fall back to the default app folder on external storage
                        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                        if (!folder.exists()) {
                            folder.mkdirs();
                            session.saveStoragePath(folder.getAbsolutePath());
                        } else {
                            session.saveStoragePath(folder.getAbsolutePath());
                        }
                        outputMergedPath = session.getStoragePath() + "/" + mAdapter.getPdfPath(0).substring(mAdapter.getPdfPath(0).lastIndexOf("/") + 1);
                        outputMergedPath = outputMergedPath.substring(0, outputMergedPath.lastIndexOf(".")) + ".merged.pdf";
                        newfile = new File(outputMergedPath);
                        FileUtil.getDocumentFile(newfile, false, false);
                        output = new FileOutputStream(newfile);
                    }

                    // Sources are added in selectedFiles order, which the user may have rearranged
                    // by dragging, so the pages follow the on-screen order.
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        mainMerge.addSource(new File(mAdapter.getPdfPath(i)));
                    }
                    mainMerge.setDestinationStream(output);
                    // The finally block always closes the output. If the merge throws, it also
                    // deletes the partial file so no truncated PDF is left behind. The exception
                    // still reaches the catch blocks below.
                    boolean merged = false;
                    try {
                        mainMerge.mergeDocuments(memUsageSetting);
                        merged = true;
                    } finally {
                        output.close();
                        if (!merged) {
                            newfile.delete();
                        }
                    }
                    // The path is wrapped with BidiFormatter so it displays in the right order
                    // inside right-to-left UI text.
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(outputMergedPath));
                    filepath = "" + outputMergedPath;
                    // Set only after the merge and the close both finish without throwing. Every
                    // catch branch leaves it false.
                    isProcessSuccess = true;
                } catch (InvalidPasswordException e) {
                    e.printStackTrace();
                    message = MergePdfActivity.this.getResources().getString(R.string.message_merge_error_password_protected);

                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, eventParams);
                    crashlytics.recordException(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    message = " " + e.getMessage();

                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, eventParams);
                    crashlytics.recordException(e);
                } catch (OutOfMemoryError e) {
                    message = MergePdfActivity.this.getResources().getString(R.string.message_error_out_of_memory);

                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, eventParams);
                    crashlytics.recordException(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    message = " " + e.getMessage();

                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, eventParams);
                    crashlytics.recordException(e);
                }
            } catch (Throwable ignored) {
            }

            // The same success string is returned on every path. onPostExecute decides the outcome
            // from isProcessSuccess, not from this value.
            return MergePdfActivity.this.getResources().getString(R.string.message_pdf_merged_successfully);
        }

        @Override
        protected void onPostExecute(final String result) {
            // The spinner may already be gone because onPause dismissed it and cleared the field.
            // Dismiss failures are recorded rather than thrown, and the finally block clears the
            // field in every case.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                crashlytics.recordException(e);
            } catch (final Exception e) {
                crashlytics.recordException(e);
            } finally {
                progressDialog = null;
            }

            Bundle eventParams = new Bundle();
            eventParams.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_MERGE_PDF);
            // Success and failure each send their own analytics event before showing the matching
            // dialog.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, eventParams);
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(MergePdfActivity.this)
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
                                    // Opening hands the merged file path to Main2Activity, and the
                                    // launch goes through showInterstitial.
                                    final Intent intent = new Intent(MergePdfActivity.this, Main2Activity.class);
                                    intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent);
                                }
                                // catch open pdf exception
                                catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();

                                    Bundle eventParams = new Bundle();
                                    eventParams.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_MERGE_PDF);
                                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                                    eventParams.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION, eventParams);
                                    crashlytics.recordException(e);
                                }
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                final Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("application/pdf");  // file type
                                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));
                                // Grant temporary read permission to the content URI
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    File fileToAttach = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    Uri fileURI = FileProvider.getUriForFile(MergePdfActivity.this, getPackageName() + ".fileprovider", fileToAttach);

                                    intent.putExtra(Intent.EXTRA_STREAM, fileURI);
                                } else {
                                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }
                                // The share intent is wrapped in a chooser so the user picks the
                                // target app, and the launch goes through showInterstitial.
                                showInterstitial(Intent.createChooser(intent, getResources().getString(R.string.share_file)));
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Close passes null, so showInterstitial is called with no
                                // follow-up screen.
                                showInterstitial(null);
                            }
                        });
                // The success dialog is shown through the inherited helper with this screen's tag.
                showProcessSuccessFailureDialog("MergePDFActivity", builder);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, eventParams);
                // The failure dialog offers only a close button. Its text is whatever message the
                // failing catch branch set.
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(MergePdfActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("MergePDFActivity", builder);
            }
        }
    }

    /**
     * Feeds the selection list to the RecyclerView and implements the drag callbacks. As an inner
     * class, it reads and reorders the enclosing activity's selectedFiles, so the shown order is
     * always the merge order.
     */
    public class DraggablePdfItemAdapterNew extends RecyclerView.Adapter<MergePdfActivity.DraggablePdfItemAdapterNew.MyViewHolder>
            implements DraggableItemAdapter<MergePdfActivity.DraggablePdfItemAdapterNew.MyViewHolder> {

        /**
         * Stable IDs are turned on regardless of the hasStableIds flag, and the passed list is not
         * stored. Rows come from the activity field.
         */
        public DraggablePdfItemAdapterNew(boolean hasStableIds, ArrayList<PDFSelected> selectedFiles) {
            // DraggableItemAdapter requires stable ID, and also
            // have to implement the getItemId() method appropriately.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // The ID of each row comes from its PDFSelected, because stable IDs are turned on.
            // Each selected file needs a distinct ID so that RecyclerView can follow rows while
            // they move.
            return selectedFiles.get(position).getId();
        }

        /**
         * Read by the merge task both for the source files and for the output name, which comes
         * from position 0.
         */
        public String getPdfPath(int position) {
            return selectedFiles.get(position).getPath();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View v = inflater.inflate(R.layout.list_item_draggable, parent, false);

            return new MergePdfActivity.DraggablePdfItemAdapterNew.MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MergePdfActivity.DraggablePdfItemAdapterNew.MyViewHolder holder, final int position) {
            PDFSelected selectedFile = selectedFiles.get(position);
            holder.textView.setText(selectedFile.getName());
            // The size text is produced by calculateFileSize from the file's byte count.
            holder.tvFileSize.setText(calculateFileSize(selectedFile.getFilesize()));
        }

        /**
         * Divides the byte count by 1024. Above 1, the quotient is shown with an " MB" suffix;
         * otherwise the raw byte count is shown with " KB". For example, 2048 gives 2.0, shown as
         * "2.00 MB", and 512 gives 0.5, so it shows "512.00 KB". Both use two decimal places.
         */
        public String calculateFileSize(long Filesize) {
            double filesizeinKB = (double) Filesize / 1024;
            String filesize = "";
            DecimalFormat df = new DecimalFormat("0.00");
            if (filesizeinKB > 1) {
                filesize = df.format(filesizeinKB).concat(" MB");
            } else {
                filesize = df.format(Filesize).concat(" KB");
            }
            return filesize;
        }

        @Override
        public int getItemCount() {
            return selectedFiles.size();
        }

        /**
         * Takes the item out of the shared list and reinserts it. toPosition is taken in the
         * already-shortened list, which matches notifyItemMoved. For example, moving 0 to 2 in
         * [A,B,C] gives [B,C] after the removal and [B,C,A] after the insert.
         */
        @Override
        public void onMoveItem(int fromPosition, int toPosition) {
            PDFSelected item = selectedFiles.remove(fromPosition);

            selectedFiles.add(toPosition, item);

            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Any row may be dragged, from any touch point within it.
         */
        @Override
        public boolean onCheckCanStartDrag(MergePdfActivity.DraggablePdfItemAdapterNew.MyViewHolder holder, int position, int x, int y) {
            // x, y --- relative from the itemView's top-left
            return true;
        }

        /**
         * Any drop position is accepted.
         */
        @Override
        public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
            return true;
        }

        /**
         * Returning null puts no range limit on dragging, so a row can move anywhere in the list.
         */
        @Override
        public ItemDraggableRange onGetItemDraggableRange(MergePdfActivity.DraggablePdfItemAdapterNew.MyViewHolder holder, int position) {
            return null;
        }


        /**
         * Needs no work: the list is already updated step by step in onMoveItem.
         */
        @Override
        public void onItemDragStarted(int position) {
        }

        /**
         * Needs no work: onMoveItem has already updated the list and notified the adapter.
         */
        @Override
        public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        }

        /**
         * Holds the name and size TextViews from list_item_draggable. It extends the library's
         * draggable holder so that the drag manager can track its drag state.
         */
        class MyViewHolder extends AbstractDraggableItemViewHolder {
            TextView textView, tvFileSize;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                tvFileSize = itemView.findViewById(R.id.tvFileSize);
            }
        }
    }
}
