/*
 * Lets the user pick a PDF, removes the pages that PDFBox reports as having no contents, saves the
 * result to a storage folder and offers to open or share it. Picking a file first passes the
 * storage permission check and, on Android 11 and later, all-files access; FilePickerActivity then
 * returns a path that is kept in strSelectedPDF. The delete button starts a background task that
 * reads that field, writes the new file and leaves its outcome in the task's isProcessSuccess,
 * message and filepath fields. onPostExecute turns those fields into a success or failure dialog.
 * A non-cancellable progress dialog, which onPause may also dismiss, covers the task.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityRemoveBlankPageBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class RemoveBlankPageActivity extends BaseActivity {
    /**
     * Request code for FilePickerActivity; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_CODE = 1;

    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Passed as true to FilePickerActivity, both from OnSelectFileClick and after a storage
     * permission grant.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";

    /**
     * Path returned by the picker. doInBackground reads this field directly rather than its
     * argument, so it should not change while a task runs.
     */
    private String strSelectedPDF;

    ActivityRemoveBlankPageBinding binding;

    /**
     * When Utils.isStoragePermissionGranted returns false, nothing happens here. The picker is
     * instead opened from onRequestPermissionsResult once a request with
     * Utils.REQUEST_CODE_STORAGE_PERMISSION is granted.
     */
    public void OnSelectFileClick(View view) {
        if (Utils.isStoragePermissionGranted(this)) {
            // On Android 10 and below, the storage permission is enough. On Android 11 and later,
            // the app must also hold all-files access before the picker opens.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()){
                // Opens the all-files access screen for this package only. The user must tap
                // select again after granting it, because no result is awaited here.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(intent);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one without data leaves any earlier selection in place.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        }
    }

    public void OnDeleteBlankPageClick(View view) {
        // A null or empty path means nothing has been picked yet. The Snackbar anchored on the
        // delete button tells the user to choose a PDF first.
        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
            new PDFRemoveBlankPageTask().execute(strSelectedPDF);
        } else {
            Snackbar.make(binding.btnDeleteBlankPages, getResources().getString(R.string.validation_message_deleteblankpage_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Remove blank Page", "Select file");
        }
    }

    // Removes pages without content from the selected PDF and saves the result
    private class PDFRemoveBlankPageTask extends AsyncTask<String, Void, String> {
        /**
         * Count of removed pages; it is only logged.
         */
        int NoOfPage = 0;
        /**
         * filepath is set only on success and is used by the Open and Share buttons. message holds
         * the text for whichever dialog onPostExecute shows.
         */
        String filepath, message;
        /**
         * Chooses between the success and failure dialogs. It becomes true only after
         * document.save returns.
         */
        boolean isProcessSuccess = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner cannot be cancelled by back or an outside touch, so it stays up until
            // onPostExecute or onPause dismisses it.
            progressDialog = new ProgressDialog(RemoveBlankPageActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            // This bundle is only sent, with exception details added, from the catch blocks.
            Bundle trackingBundle = new Bundle();
            trackingBundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REMOVE_BLANK_PAGES);
            PDDocument document = null;
            File file = null;
            try {
                document = PDDocument.load(new File(strSelectedPDF));
                // An encrypted file returns early with isProcessSuccess still false. The finally
                // block still closes the document, and the user sees the failure dialog with the
                // password message.
                if (document.isEncrypted()) {
                    Log.e("Password protected"," password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    return getResources().getString(R.string.message_pdf_deletedblankpage_successfully);
                }
                // Pages are walked from last to first because removePage shifts every later page
                // down by one. For example, with three pages where page 1 is blank, the loop
                // checks page 2, removes page 1, then checks page 0, and no index is skipped.
                int i = document.getNumberOfPages()-1;
                while (i >= 0){
                    try {
                        // A page counts as blank only by what hasContents reports, not by what it
                        // draws.
                        boolean hasContents = document.getPage(i).hasContents();
                        Log.e("has content","has content "+hasContents);
                        if (!hasContents) {
                            document.removePage(i);
                            NoOfPage++;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    i--;
                }

                String outputPath = session.getStoragePath();
                file = new File(outputPath);
                // The output keeps the input's file name, which is the text after its last '/',
                // with a suffix added when that path would be the input file itself. If
                // the stored folder no longer exists, a folder under external storage is used and
                // saved to the session for later runs.
                if (file.exists()){
                    outputPath = outputPath + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                }else {
                    //Create Folder
                    File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                    if (!folder.exists()) {
                        folder.mkdirs();
                        session.saveStoragePath(folder.getAbsolutePath());
                    }else {
                        session.saveStoragePath(folder.getAbsolutePath());
                    }
                    outputPath = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                }
                // The text after the last dot is replaced by "pdf". For example, an input of
                // /sdcard/Docs/report.PDF with an existing storage folder /sdcard/Out becomes
                // /sdcard/Out/report.pdf.
                outputPath = outputPath.substring(0,outputPath.lastIndexOf("."))+".pdf";
                // Comparing canonical paths catches the case where the storage folder is the
                // input's own folder, even through symlinks or relative parts. For example,
                // /sdcard/Out/report.pdf as input would be saved as /sdcard/Out/report_1.pdf
                // instead of overwriting the source.
                if (new File(outputPath).getCanonicalPath().equalsIgnoreCase(new File(strSelectedPDF).getCanonicalPath())) {
                    outputPath = outputPath.substring(0, outputPath.lastIndexOf(".")) + "_1.pdf";
                }
                file = new File(outputPath);
                FileUtil.getDocumentFile(file, false, false);
                document.save(file);

                Log.e("No of blank pages removed"," No of Page--> "+ NoOfPage);
                isProcessSuccess = true;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, ""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, trackingBundle);
                crashlytics.recordException(e);
            } catch (Error e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, ""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, trackingBundle);
                crashlytics.recordException(e);
            } catch (InvalidPasswordException e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, ""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, trackingBundle);
                crashlytics.recordException(e);
            } catch (IOException e) {
                e.printStackTrace();
                // The exception's own message, after a leading space, becomes the dialog text.
                message = " " + e.getMessage();
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, ""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, trackingBundle);
                crashlytics.recordException(e);
            } catch (Exception e) {
                e.printStackTrace();
                message = " " + e.getMessage();
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, trackingBundle);
                crashlytics.recordException(e);
            } finally {
                try {
                    if (document != null) {
                        document.close();
                    }
                    if (isProcessSuccess) {
                        message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(file.getAbsolutePath()));
                        filepath = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message = " " + e.getMessage();
                    trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                    trackingBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, trackingBundle);
                    crashlytics.recordException(e);
                }
            }
            // The success dialog's text comes from message, not from this returned string, and the
            // choice of dialog rests on isProcessSuccess.
            return getResources().getString(R.string.message_pdf_deletedblankpage_successfully);
        }

        @Override
        protected void onPostExecute(final String utilityMessage) {
            try {
                // onPause may already have dismissed and cleared the dialog, hence the null check.
                // Dismissing a dialog whose window is no longer attached can throw
                // IllegalArgumentException, which is recorded rather than allowed to crash.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                crashlytics.recordException(e);
            } catch (final Exception e) {
                crashlytics.recordException(e);
            } finally {
                // Cleared on every path so that a later onPause does not touch this dialog again.
                progressDialog = null;
            }

            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REMOVE_BLANK_PAGES);

            // All three success buttons dismiss the dialog and go through showInterstitial; Close
            // passes null because it has nothing to launch.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(RemoveBlankPageActivity.this)
                        .title(R.string.dialog_title_success)
                        .content(message)
                        .negativeText(R.string.dialog_button_close)
                        .neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Intent intent;
                                try {
                                    intent = new Intent(RemoveBlankPageActivity.this, Main2Activity.class);
                                    // Main2Activity receives the saved file's path from filepath,
                                    // which is set only when the process succeeded.
                                    intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();
                                    Bundle exceptionBundle = new Bundle();
                                    exceptionBundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_REMOVE_BLANK_PAGES);
                                    exceptionBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                                    exceptionBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION, exceptionBundle);
                                }

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("application/pdf");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    File newFile = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    Uri contentUri = FileProvider.getUriForFile(RemoveBlankPageActivity.this, getPackageName() + ".fileprovider", newFile);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                } else {
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }
                                showInterstitial(Intent.createChooser(shareIntent, getResources().getString(R.string.share_file)));
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                showInterstitial(null);
                            }
                        });
                showProcessSuccessFailureDialog("RemoveBlankPageActivity", builder);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(RemoveBlankPageActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("RemoveBlankPageActivity", builder);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set here before onActivityResult or the click methods use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_blank_page);
        // The layout receives this activity as its handler.
        binding.setHandler(this);
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_remove_blank_pages));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Any failure while trimming the cache is only logged, so destruction always
            // completes.
            BaseActivity.trimCache(this);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen. The item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from outliving the visible activity. Nulling it lets
        // onPostExecute skip a second dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    // When no rationale should be shown after a denial, the dialog's OK button
                    // opens this app's details page in system settings so the user can grant
                    // storage there.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Intent i = new Intent();
                                        i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(i);
                                    }
                                })
                                .show();
                    } else if (permissions == null || permissions.length <= 0
                            || !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                            && (permissions.length <= 1 || !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1]))) {
                        //Not in required scanarios, do noting.
                    } else {
                        // This dialog cannot be dismissed without pressing OK. OK calls
                        // Utils.isStoragePermissionGranted again and ignores its return value.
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
                    // Every denial is tracked, whichever dialog, if any, was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                break;
            default:
                break;
        }
    }
}
