/*
 * Lets the user pick a PDF and extract its images into a folder named after the file, inside a
 * storage directory saved in the session. OnSelectFileClick checks storage access and opens
 * FilePickerActivity, and onActivityResult stores the chosen path in strSelectedPDF.
 * OnExtractImagesClick then starts ExtractImageTask, which shows a spinner, runs the extraction in
 * the background and reports the result in a dialog. The progressDialog field is shared by the
 * task, onPause and onPostExecute, and each nulls it after dismissing it.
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
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityExtractImagesBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;

import org.apache.pdfboxjava.ExtractImages;

import static com.ixrerel.pdfutility.utils.AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT;
import static com.ixrerel.pdfutility.utils.AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE;
import static com.ixrerel.pdfutility.utils.AnalyticsEvents.ATTRIBUTE_EXTRACT_IMAGE;
import static com.ixrerel.pdfutility.utils.AnalyticsEvents.EXCEPTION;
import static com.ixrerel.pdfutility.utils.AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE;
import static com.ixrerel.pdfutility.utils.AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS;
import static com.ixrerel.pdfutility.utils.AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE;

/**
 * Activity for PDF Image extract utility related operations
 */
public class ExtractImagesActivity extends BaseActivity {

    /**
     * Matches the picker's result to this screen in onActivityResult; both places that start
     * FilePickerActivity use it.
     */
    private static final int REQUEST_CODE = 1;
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Sent as true with every picker launch here, under this key.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Absolute path of the chosen PDF. It stays null until the picker returns, and both the
     * extract click and the background task read it.
     */
    private String strSelectedPDF;

    /**
     * The home arrow is enabled in onCreate, so tapping it closes this screen; the item still goes
     * to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismissing here and clearing the field means onPostExecute sees null if the task ends while
     * the activity is paused, so it skips its own dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    ActivityExtractImagesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnSelectFileClick and OnExtractImagesClick take a View, the form data-binding click
        // handlers use; setHandler hands this activity to the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extract_images);
        binding.setHandler(this);
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_extract_images));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();
    }

    /**
     * On API R and above the picker opens only once all-files access is granted; otherwise the
     * system settings page opens and the user must tap again after granting it. API Q and below
     * need only the Utils check.
     */
    public void OnSelectFileClick(View view) {
        if (Utils.isStoragePermissionGranted(ExtractImagesActivity.this)) {
            if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    && Environment.isExternalStorageManager())
                    || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)) {
                Intent intent = new Intent(ExtractImagesActivity.this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                // The picked path comes back in onActivityResult under the
                // INTENT_EXTRA_SELECTED_PDF key.
                startActivityForResult(intent, REQUEST_CODE);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    && !Environment.isExternalStorageManager()) {
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                Intent allFilesAccessIntent = new Intent(Settings
                        .ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(allFilesAccessIntent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves any earlier selection and its label as they
        // are.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            // The label is the resource text, a space and the path, with only the path in bold.
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        }
    }

    public void OnExtractImagesClick(View view) {
        // Both null and the empty string count as no selection, so the task never starts without a
        // path.
        if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {
            Log.i("Extract Images", "Select file");
            Snackbar.make(binding.btnExtractImages, getResources().getString(R.string.validation_message_extractpdfimage_select_pdf), Snackbar.LENGTH_LONG).show();
        } else {
            new ExtractImageTask().execute(strSelectedPDF);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled; other codes go only to super.
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // An empty grantResults array counts as a denial, not a grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ExtractImagesActivity.this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    // When the rationale check is false, asking again will not show a system
                    // prompt, so the dialog sends the user to this app's details page in settings.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(ExtractImagesActivity.this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    } else if (permissions != null && permissions.length > 0 &&
                            (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) ||
                                    permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1]))) {
                        new MaterialDialog.Builder(ExtractImagesActivity.this)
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
                    // Recorded once for every denial, whichever dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                break;
            }
        }
    }

    /**
     * Runs extraction off the UI thread. resultMessage and isProcessSuccess are written in
     * doInBackground and read in onPostExecute, which the AsyncTask contract orders.
     */
    private class ExtractImageTask extends AsyncTask<String, Void, String> {
        String resultMessage;
        /**
         * Starts false, so any exception, or a result without "Images", is shown as a failure.
         */
        boolean isProcessSuccess = false;

        @Override
        protected String doInBackground(String... filepath) {
            Bundle bundle = new Bundle();
            bundle.putString(PDF_UTILITY_PROCESS_TYPE, ATTRIBUTE_EXTRACT_IMAGE);
            String strFolderPath;
            try {
                // The output folder is a subfolder of the saved storage path. If that path no
                // longer exists, a folder named by the folder_name resource under the external
                // storage root is saved as the new path.
                String strStoredPath = session.getStoragePath();
                File file = new File(strStoredPath);
                if (file.exists()) {
                    // The subfolder name is the part between the last "/" and the last "."; for
                    // "/sdcard/Docs/report.pdf" it is "report". A name with no dot gives -1 as the
                    // end index, so substring throws, and the generic catch below reports it.
                    strFolderPath = new File(strStoredPath, strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1, strSelectedPDF.lastIndexOf("."))).getAbsolutePath();
                    new File(strFolderPath).mkdirs();
                } else {
                    File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                    if (!folder.exists()) {
                        folder.mkdirs();
                        // The path is saved whether or not the folder had to be created, so later
                        // runs use the existing-path branch.
                        session.saveStoragePath(folder.getAbsolutePath());
                    } else {
                        session.saveStoragePath(folder.getAbsolutePath());
                    }
                    strStoredPath = session.getStoragePath();
                    strFolderPath = new File(strStoredPath, strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1, strSelectedPDF.lastIndexOf("."))).getAbsolutePath();
                    new File(strFolderPath).mkdirs();
                }
                ExtractImages pdfExtractImages = new ExtractImages();
                resultMessage = getResources().getString(R.string.message_pdf_extractedimage_successfully);
                // The input is filepath[0], the same string passed to execute, which is
                // strSelectedPDF. The message is the success text followed by whatever the
                // extractor returns.
                resultMessage += pdfExtractImages.extract(filepath[0], "", strFolderPath);
                // The check is case-sensitive and covers the whole combined string, success text
                // included.
                if (resultMessage.contains("Images"))
                    isProcessSuccess = true;

            } catch (IOException e) {
                e.printStackTrace();
                // This replaces the success text, so the dialog shows only a space and the
                // exception message, which reads " null" when there is none.
                resultMessage = " " + e.getMessage();
                bundle.putString(ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Exception e) {
                e.printStackTrace();
                resultMessage = " " + e.getMessage();
                bundle.putString(ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(EXCEPTION, bundle);
                crashlytics.recordException(e);
            } finally {
                // This returns the same string on every path, and onPostExecute ignores it. The
                // dialog shows resultMessage instead, which the catches replace with the
                // exception message.
                return getResources().getString(R.string.message_pdf_extractedimage_successfully);
            }
        }

        /**
         * Runs on the UI thread after doInBackground, so it reads resultMessage and
         * isProcessSuccess from there.
         */
        @Override
        protected void onPostExecute(String result) {
            try {

                // Dismissing after the window is gone can throw; each exception is recorded
                // instead of crashing, and the field is cleared in every case.
                if ((progressDialog != null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                crashlytics.recordException(e);
            } catch (final Exception e) {
                crashlytics.recordException(e);
            } finally {
                progressDialog = null;
            }
            // The title set here is replaced just below from isProcessSuccess, so a failure never
            // shows the success title.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(ExtractImagesActivity.this)
                    .title(R.string.dialog_title_success)
                    .content(resultMessage)
                    .negativeText(R.string.dialog_button_close)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Passing null to showInterstitial happens only after the user closes
                            // the result dialog.
                            showInterstitial(null);
                        }
                    });
            Bundle bundle = new Bundle();
            bundle.putString(PDF_UTILITY_PROCESS_TYPE, ATTRIBUTE_EXTRACT_IMAGE);
            // The analytics bundle carries only the process type; exception details were already
            // sent from doInBackground.
            if (isProcessSuccess) {
                trackEvents(PDF_UTILITY_PROCESS_SUCCESS, bundle);
                builder.title(R.string.dialog_title_success);
            } else {
                trackEvents(PDF_UTILITY_PROCESS_FAILURE, bundle);
                builder.title(R.string.dialog_title_failure);
            }
            showProcessSuccessFailureDialog("ExtractImagesActivity", builder);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ExtractImagesActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }
}
