/*
 * Lets the user pick a PDF, extracts all of its text into a .txt file and then offers to open or
 * share that file. A file picker is started only once storage permission is in place, and the
 * chosen path returns through onActivityResult into strSelectedPDF. The extract button starts
 * PDFExtractTextTask, which loads the PDF with PdfBox on a worker thread, writes the text into the
 * storage folder kept by the session and reports the outcome on the main thread through a dialog.
 * The task and onPause share the inherited progressDialog field, and onCreate must initialise the
 * PdfBox resource loader before any task runs.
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
import com.ixrerel.pdfutility.databinding.ActivityExtractTextBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Comparator;

public class ExtractTextActivity extends BaseActivity {


    /**
     * Extra key used to read the picked file's path from the picker's result intent.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Extra that both picker launch paths send with the value true.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Request code that onActivityResult matches before it accepts a picked file.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Absolute path of the chosen PDF; it stays null until the picker first returns OK with data,
     * and the task reads it directly.
     */
    private String strSelectedPDF;
    ActivityExtractTextBinding binding;
    Comparator<Integer> comparator = new Comparator<Integer>() {

        @Override
        public int compare(Integer lhs, Integer rhs) {
            return rhs.compareTo(lhs);
        }
    };

    /**
     * Called from the layout through the handler set in onCreate; the task's parameters are not
     * read, because doInBackground uses strSelectedPDF itself.
     */
    public void OnExtractTextClick(View view) {

        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {

            new PDFExtractTextTask().execute("", strSelectedPDF);


        } else if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {

            Snackbar.make(binding.btnSelectFile, "Please select pdf to extract text.", Snackbar.LENGTH_LONG).show();

            Log.i("Extract Text", "Select file");
        }

    }

    /**
     * When the check returns false, no picker starts here; the grant then arrives in
     * onRequestPermissionsResult, which starts the same picker itself.
     */
    public void OnSelectFileClick(View view) {

        if (Utils.isStoragePermissionGranted(this)) {
            Intent filePickerIntent = new Intent(ExtractTextActivity.this, FilePickerActivity.class);
            filePickerIntent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
            startActivityForResult(filePickerIntent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data for REQUEST_CODE changes the selection, so a cancelled
        // picker keeps the earlier choice.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
                    // The label joins the resource text, a space and the path, and the path is
                    // also passed on its own as the section argument.
                    binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setHandler lets the layout's click bindings call OnSelectFileClick and
        // OnExtractTextClick on this instance.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extract_text);
        binding.setHandler(this);

        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_extract_text));
        setSupportActionBar(binding.toolbarview.toolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();

        // PdfBox needs its resources loaded before PDDocument.load runs in the task, so this must
        // stay in onCreate.
        PDFBoxResourceLoader.init(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from clearing the cache is only printed, so it never stops the activity
        // from being destroyed.
        try {
            // clean up cached files
            BaseActivity.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing and clearing the dialog here means that a task finishing after the pause
        // finds null in onPostExecute and skips its own dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three outcomes: granted starts the picker, denied without a rationale sends the user to
        // the app's settings, and denied with a rationale explains why and asks again.
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent filePickerIntent = new Intent(ExtractTextActivity.this, FilePickerActivity.class);
                    filePickerIntent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(filePickerIntent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    // A false rationale after a denial is taken to mean that the system will no
                    // longer show the prompt, so only the settings page can grant it.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ExtractTextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // If User checked Never show again then below dialog will be visible.
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The "package" scheme with this app's package name makes
                                        // the settings screen open on this app's own details page.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }).show();
                    } else {
                        // Only the first two entries are checked for the write permission; if it
                        // is at neither index, no dialog appears and only the denial is tracked.
                        if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
                            // This dialog cannot be dismissed by tapping outside or going back, so
                            // the user must press OK, which runs the permission check again.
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
                                    }).show();

                        }
                    }
                    // Tracked in both denied branches, whichever dialog was shown or skipped.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs the extraction off the main thread; message, isProcessSuccess and filepath are written
     * in doInBackground and read in onPostExecute, and AsyncTask makes those writes visible there,
     * since the returned string is always the same.
     */
    private class PDFExtractTextTask extends AsyncTask<String, Void, String> {
        String message;
        int NoOfFiles = -1;
        boolean isProcessSuccess = false;
        String filepath;

        @Override
        protected String doInBackground(String... params) {
            // Holds the analytics attributes; it is sent only when one of the catches below
            // records an error.
            Bundle bundlenew = new Bundle();
            bundlenew.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_TEXT);
            try {


                PDDocument document = null;
                try {
                    document = PDDocument.load(new File(strSelectedPDF));
                    // An encrypted document sets only a message, so isProcessSuccess stays false
                    // and the failure dialog shows it.
                    if (document.isEncrypted()) {
                        Log.e("Password protected", " password protected");
                        message = "PDF is password protected";
                    } else {


                        String outtextfile = "";


                        // The session's saved folder is used if it exists; otherwise a folder
                        // under external storage is created if needed and saved to the session, so
                        // later runs use it.
                        String settingsPath = session.getStoragePath();
                        File mPath = new File(settingsPath);
                        // check if path exists when select Output Folder is selected while saving the file.
                        if (mPath.exists()) {
                            // Get last index of . (dot)
                            outtextfile = settingsPath + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                            // Example: picked "/sdcard/Docs/report.pdf" with folder "/sdcard/Out"
                            // gives "/sdcard/Out/report.pdf", and cutting at the last dot gives
                            // "/sdcard/Out/report.txt".
                            int index = outtextfile.lastIndexOf(".");
                            // get part of the string form 0 to .
                            outtextfile = outtextfile.substring(0, index).concat(".txt");

                        } else {
                            // source folder path
                            File assetsDir = new File(Environment.getExternalStorageDirectory(),
                                    getResources().getString(R.string.folder_name));

                            // Both branches save the same absolute path, so the session holds it
                            // whether or not the folder had to be created.
                            if (!assetsDir.exists()) {
                                assetsDir.mkdirs();
                                session.saveStoragePath(assetsDir.getAbsolutePath());
                            } else {
                                session.saveStoragePath(assetsDir.getAbsolutePath());
                            }

                            // Same naming as above; a path with no dot gives index -1, substring
                            // throws, and the Exception catch below sets the message.
                            outtextfile = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                            int index = outtextfile.lastIndexOf(".");
                            // get part of the string form 0 to .
                            outtextfile = outtextfile.substring(0, index).concat(".txt");

                        }


                        File newpath = new File(outtextfile);
                        FileUtil.getDocumentFile(newpath, false, false);


                        // FileWriter creates the file or overwrites an earlier one of the same
                        // name, and encodes with the platform default charset.
                        Writer writer = new FileWriter(newpath);
                        try {

                        StringBuilder sbBuilder = new StringBuilder();

                        PDFTextStripper stripper = new PDFTextStripper();

                        // Position sorting orders text by where it sits on the page rather than by
                        // content-stream order; beads keep article threads apart, and extra
                        // formatting adds paragraph separators.
                        stripper.setSortByPosition(true);
                        stripper.setShouldSeparateByBeads(true);
                        stripper.setAddMoreFormatting(true);
                        stripper.setStartPage(0);
                        // Setting the end page to the page count makes the range run through the
                        // last page, so the whole document is stripped.
                        stripper.setEndPage(document.getNumberOfPages());
                        String s = stripper.getText(document);
                        sbBuilder.append(s);

                        writer.append(sbBuilder);
                        writer.flush();
                        } finally {
                            // The writer closes even when stripping throws, and the exception then
                            // reaches the catches below with the document still open.
                            writer.close();
                        }


                        // Closing and nulling on success makes the finally's closeQuietly do
                        // nothing; on a failure path the document is still set and is closed
                        // there.
                        document.close();
                        document = null;


                        // The path is wrapped by BidiFormatter so that it keeps its order inside
                        // the message in right-to-left locales.
                        message = String.format(getResources().getString(R.string.textfile_content),
                                BidiFormatter.getInstance().unicodeWrap(newpath.getAbsolutePath()));
                        filepath = newpath.getAbsolutePath();
                        isProcessSuccess = true;
                    }
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                    message = "PDF size is too large";

                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + error.getMessage());
                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(error));
                    trackEvents(AnalyticsEvents.EXCEPTION, bundlenew);
                    crashlytics.recordException(error);

                } catch (Error ex) {
                    ex.printStackTrace();
                    message = "Something went wrong. Please try again";

                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + ex.getMessage());
                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(ex));
                    trackEvents(AnalyticsEvents.EXCEPTION, bundlenew);
                    crashlytics.recordException(ex);

                } catch (IOException e) {

                    e.printStackTrace();
                    // Failure text is a leading space followed by the exception's own message,
                    // which the failure dialog shows as it stands.
                    message = " " + e.getMessage();

                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, bundlenew);
                    crashlytics.recordException(e);

                } catch (Exception e) {
                    e.printStackTrace();
                    message = " " + e.getMessage();

                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION, bundlenew);
                    crashlytics.recordException(e);
                } finally {
                    // Runs on every path: the writer is already closed and the document is null
                    // after success, so this only closes a document left open by a failure.
                    IOUtils.closeQuietly(document);
                }


            } catch (Throwable ex) {

            }
            // The outcome travels in message and isProcessSuccess; this string is returned
            // whatever happened.
            return "Text extracted successfully.";
        }

        @Override
        protected void onPostExecute(final String s) {

            try {
                // The dialog may already be null after onPause, and a dismiss failure is only
                // recorded, so the result dialog below still shows.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                crashlytics.recordException(ex);
            } catch (Exception ex) {
                crashlytics.recordException(ex);
            } finally {
                progressDialog = null;
            }

            Bundle bundlenew = new Bundle();
            bundlenew.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_TEXT);
            // Success offers Open, Share and Close; failure offers only Close, with the message
            // set in doInBackground.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundlenew);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ExtractTextActivity.this)
                        .title(R.string.dialog_title_success)
                        .content(message)
                        .negativeText(R.string.dialog_button_close)
                        .neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Open file after click on Open button
                                dialog.dismiss();
                                try {
                                    Log.e("Open file", " File open");
                                    // Opening hands the text file to TextviewerActivity as the
                                    // intent's data URI.
                                    Intent openPDFIntent = new Intent(ExtractTextActivity.this, TextviewerActivity.class);
                                    // From Android N a content URI from FileProvider is used under
                                    // the authority package name plus ".fileprovider", which must
                                    // match the app's declared provider; older versions get a
                                    // plain file URI.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                        File file = new File(filepath);
                                        Log.e("Package Name", "Name: " + getApplicationContext().getPackageName());
                                        Uri fileContentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                                        openPDFIntent.setData(fileContentUri);

                                    } else {
                                        openPDFIntent.setData(Uri.parse("file://" + filepath));
                                    }
                                    startActivity(openPDFIntent);
                                    // This screen finishes after the viewer starts, so Back does
                                    // not come back to it.
                                    finish();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The message is overwritten only for the log line, because
                                    // the success dialog is already dismissed.
                                    message = " " + e.getMessage();

                                    Log.e("Open file", " File open " + message);
                                    Bundle bundlenew = new Bundle();
                                    bundlenew.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_TEXT);
                                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                                    bundlenew.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION, bundlenew);
                                    crashlytics.recordException(e);
                                }

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing File...");
                                Uri fileContentUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
                                    // the content URI; the older file URI path does not set it.
                                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    File file = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    fileContentUri = FileProvider.getUriForFile(ExtractTextActivity.this, getPackageName() + ".fileprovider", file);
                                    sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileContentUri);

                                } else {
                                    sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }
                                // A chooser lets the user pick the target app each time.
                                startActivity(Intent.createChooser(sendIntent, "Share File"));

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Close shows the interstitial through the base class, passing
                                // null.
                                showInterstitial(null);
                            }
                        });
                showProcessSuccessFailureDialog("ExtractTextActivity", builder);

            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundlenew);

                // Failure is tracked before this dialog, whose text is whichever message
                // doInBackground set.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ExtractTextActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("ExtractTextActivity", builder);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(ExtractTextActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            progressDialog.show();

        }

    }


}
