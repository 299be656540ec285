/*
 * Lets the user pick a PDF, choose one of three split modes and write the resulting parts into a
 * folder named after the source file. The chosen path comes back from FilePickerActivity through
 * onActivityResult into strSelectedPDF. OnSplitFileClick validates the page fields and starts
 * PDFSplitTask, which loads the file with PDFBox on a background thread and saves each part. The
 * task reports through its message and isProcessSuccess fields, which onPostExecute turns into a
 * success or failure dialog and an analytics event. The progressDialog field is shared by the
 * task, onPause and onDestroy.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.Activity;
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
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivitySplitPdf2Binding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.multipdf.Splitter;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that collects a source PDF and split settings and hands them to PDFSplitTask; storage
 * permission results and the picker result both return here.
 */
public class SplitPdfActivity extends BaseActivity {

    /**
     * Binding for activity_split_pdf2, created in onCreate. PDFSplitTask also reads it from the
     * background thread to learn which split mode is checked.
     */
    ActivitySplitPdf2Binding binding;

    /**
     * Request code for the file picker. onActivityResult accepts a result only with this code,
     * whether the picker was opened from OnSelectFileClick or from onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Intent extra to get selected pdf path from FilePickerActivity
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";


    /**
     * Intent extra to check required pdf from FilePickerActivity
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";


    /**
     * String variable used to save selected file path
     */
    private String strSelectedPDF;


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflates the layout and returns the binding that every other method uses, so it has to
        // run before any binding access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_pdf2);


        // Hands this activity to the layout as its handler variable, so layout expressions can
        // reach the public listener methods below.
        binding.setHandler(this);

        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_split));
        setSupportActionBar(binding.toolbarview.toolBar);
        // getSupportActionBar is not null here because setSupportActionBar ran on the line above.
        // The up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showBannerAd();

        /**
         * Initialise PDFBox resources before any PDF is loaded
         */
        PDFBoxResourceLoader.init(getApplicationContext());
    }


    /**
     * OnClickListener set on File Picker Button, used to slect PDF from file picker
     */
    public void OnSelectFileClick(View view) {

        // When this returns false, nothing else happens here. The picker can then be opened from
        // onRequestPermissionsResult once the storage request comes back granted.
        if (Utils.isStoragePermissionGranted(this)) {

            // On Android 11 and later, the app also needs all-files access. Without it, the
            // settings screen is opened instead of the picker, and the user has to tap again after
            // granting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {

                // The package URI points the all-files-access settings screen at this app's own
                // entry.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
            }else{
                // The extra set to true asks FilePickerActivity for a PDF. Its result returns to
                // onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }


    /**
     * OnClickListener set on Split Button, used to validate input and split the selected PDF
     */
    public void OnSplitFileClick(View view) {


        //Check validation for require fields
        String strNoOfpageSelected = binding.etSplitFrom.getText().toString();
        // The "to" field is read in every mode but is only checked and passed on when the
        // specific-range option is selected.
        String strNoOfpageSelectedTo = binding.etSplitTo.getText().toString();

        // An empty first field gets one of two prompts. If no file has been chosen yet, the user
        // is asked to select one; otherwise they are asked for a page number, so a missing file is
        // always reported first.
        if (strNoOfpageSelected == null || strNoOfpageSelected.equalsIgnoreCase("")) {

            if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {

                Snackbar.make(binding.btnSplitFile,
                        getResources().getString(R.string.validation_message_split_select_pdf),
                        Snackbar.LENGTH_LONG).show();

                Log.i("Split file", "Select file");


            } else {
                Snackbar.make(binding.btnSplitFile,
                        getResources().getString(R.string.validation_message_split_add_split_number),
                        Snackbar.LENGTH_LONG).show();

                Log.i("Split file", "Add split at page");
            }
        } else {

            // The first field is filled but no file is selected, so the task is not started.
            if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {

                Snackbar.make(binding.btnSplitFile,
                        getResources().getString(R.string.validation_message_split_select_pdf),
                        Snackbar.LENGTH_LONG).show();
                Log.i("Split file", "Select file");

            } else {

                // Only range mode needs both fields. The task then gets three arguments: from
                // page, file path and to page.
                if (binding.rbSpecificRange.isChecked()) {

                    if (strNoOfpageSelectedTo == null || strNoOfpageSelectedTo.equalsIgnoreCase("")) {

                        Snackbar.make(binding.btnSplitFile,
                                getResources().getString(R.string.validation_message_split_add_split_number),
                                Snackbar.LENGTH_LONG).show();
                        Log.i("Split file", "Add split page number");

                    } else {

                        // Input containing a minus sign, such as "-3", is rejected here. Any other
                        // text that is not a whole number reaches Integer.parseInt inside the
                        // task, and the NumberFormatException there ends in the generic Exception
                        // handler.
                        if (strNoOfpageSelected.contains("-") || strNoOfpageSelectedTo.contains("-")) {
                            Snackbar.make(binding.btnSplitFile,
                                    getResources().getString(R.string.validation_message_split_add_valid_number),
                                    Snackbar.LENGTH_LONG).show();
                        } else {
                            //Call SplitPdf task to split pdf
                            new PDFSplitTask().execute(new String[]{strNoOfpageSelected, strSelectedPDF, strNoOfpageSelectedTo});
                        }
                    }
                } else {

                    // Page-count and file-count modes use only the first field. The task gets just
                    // two arguments, so args[2] must not be read in those modes.
                    if (strNoOfpageSelected.contains("-")) {
                        Snackbar.make(binding.btnSplitFile,
                                getResources().getString(R.string.validation_message_split_add_valid_number),
                                Snackbar.LENGTH_LONG).show();
                    } else {
                        //Call SplitPdf task to split pdf
                        new PDFSplitTask().execute(new String[]{strNoOfpageSelected, strSelectedPDF});
                    }

                }


            }

        }


    }


    /**
     * radio button's check event listener to change labels and action on change
     */
    public void OnSplitTypeCheckedListener(RadioGroup group, int checkedId) {

        //configure views based on the selected split option
        if (checkedId == R.id.rbNumberofPage) {

            // In page-count mode the single field holds the number of pages per output file.
            binding.etSplitTo.setVisibility(View.GONE);
            binding.tvSplitHint.setText(getResources().getString(R.string.spilit_page_hint1));

        } else if (checkedId == R.id.rbNumberofFile) {

            // In file-count mode the single field holds the number of output files wanted. The
            // task turns this into pages per file.
            binding.etSplitTo.setVisibility(View.GONE);
            binding.tvSplitHint.setText(getResources().getString(R.string.spilit_page_hint2));

        } else if (checkedId == R.id.rbSpecificRange) {

            // Range mode shows the second field and relabels both fields as from and to. The other
            // two branches only hide the second field and change the hint text.
            binding.etSplitTo.setVisibility(View.VISIBLE);
            binding.etSplitFrom.setHint(getResources().getString(R.string.from)); // set edit text hint
            binding.etSplitTo.setHint(getResources().getString(R.string.to)); // set edit text hint
            binding.tvSplitHint.setText(getResources().getString(R.string.spilit_page_hint4));
        }
    }


    // This task is used to split pdf in multiple files based on user preference
    private class PDFSplitTask extends AsyncTask<String, Void, String> {


        /**
         * Stays -1 until the splitter's result size is known. Range mode never sets it, so its
         * getFileNo calls receive -1.
         */
        int NoOfFiles = -1;
        // set to true once the split has completed
        boolean isProcessSuccess = false;
        /**
         * Starts as null. The save loop sets the success state only while it is still null, so any
         * earlier error text blocks success.
         */
        String message;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Assigns the activity's shared progressDialog field, which onPostExecute and
            // dismissProgressDialog later clear. It cannot be cancelled, so the user cannot
            // dismiss it while the split runs.
            progressDialog = new ProgressDialog(SplitPdfActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }


        @Override
        protected String doInBackground(String... args) {

            // Analytics parameters reused by every error handler below, each of which adds the
            // exception's message and stack trace.
            Bundle param = new Bundle();
            param.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_SPLIT_PDF);

            PDDocument document = null;
            try {

                //no of splits, or first page of the range
                int iSplits = Integer.parseInt(args[0]);
                // The source path is read from the strSelectedPDF field, not from args[1],
                // although both hold the same value when the click handler starts the task.
                String located_path = strSelectedPDF;
                //Load selected pdf file to pdf box document
                document = PDDocument.load(new File(located_path));

                //check if selected document is password protected
                if (document.isEncrypted()) {

                    // An encrypted document is not split at all. isProcessSuccess stays false, so
                    // onPostExecute shows the failure title with this message.
                    message = getResources().getString(R.string.message_pdf_password_protected);

                    Log.e("Password protected", " password protected");

                    message = getResources().getString(R.string.message_pdf_password_protected);

                } else {

                    //used to save splitted files
                    Splitter pdfSplitter;
                    // Filled by the splitter in the page-count and file-count modes. Range mode
                    // builds its own documents and returns before this list is used.
                    List<PDDocument> lstSplittedpdf = new ArrayList<PDDocument>();
                    String strSplittedFileName;
                    String strExternalStoragePath;
                    String strSplitFolderPath;

                    // The output root is the saved storage path if that directory still exists.
                    // Otherwise it falls back to the application folder on external storage.
                    String userSelectedPath = session.getStoragePath();
                    File exisitingPath = new File(userSelectedPath);
                    if (exisitingPath.exists()) {
                        // The folder name is the file name without its extension. For
                        // /sdcard/docs/report.pdf it is "report", which gives the folder
                        // <root>/report.
                        String strFolderName = strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1, strSelectedPDF.lastIndexOf("."));
                        File childPath = new File(userSelectedPath, strFolderName);
                        childPath.mkdirs();
                        strSplitFolderPath = childPath.getAbsolutePath();
                        String outputPathBase = childPath.getAbsolutePath();
                        outputPathBase += "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        // Builds the prefix for every part, for example
                        // <root>/report/report-part_. A file number and ".pdf" are appended to it
                        // for each saved part.
                        strExternalStoragePath = outputPathBase.substring(0, outputPathBase.lastIndexOf(".")) + "-part_";

                        Log.e("outputPathBase", "outputPathBase " + strExternalStoragePath);
                    } else {

                        // Fallback when the saved path is missing: a folder under the external
                        // storage root, named by the folder_name string.
                        File dir = Environment.getExternalStorageDirectory();
                        String strApplicationFolderName = getResources().getString(R.string.folder_name);
                        File applicationFolder = new File(dir, strApplicationFolderName);

                        //Check if application folder not exist
                        boolean res = applicationFolder.exists();
                        if (!res) {
                            //create application folder
                            applicationFolder.mkdirs();
                            // Both branches save the folder path, so later splits find an existing
                            // directory and take the first branch.
                            session.saveStoragePath(applicationFolder.getAbsolutePath());
                        } else {
                            session.saveStoragePath(applicationFolder.getAbsolutePath());
                        }
                        //set sub folder with name of locked file
                        userSelectedPath = session.getStoragePath();
                        String strFolderName = strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1, strSelectedPDF.lastIndexOf("."));
                        File childPath = new File(userSelectedPath, strFolderName);
                        childPath.mkdirs();
                        strSplitFolderPath = childPath.getAbsolutePath();
                        String outputPathBase = childPath.getAbsolutePath();
                        outputPathBase += "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        strExternalStoragePath = outputPathBase.substring(0, outputPathBase.lastIndexOf(".")) + "-part_";
                    }


                    pdfSplitter = new Splitter();
                    //split selected file based on user preference
                    if (binding.rbNumberofPage.isChecked()) {

                        // Each output document gets this many pages. For example, 10 pages split
                        // at 3 gives four files of 3, 3, 3 and 1 pages.
                        pdfSplitter.setSplitAtPage(iSplits);
                        lstSplittedpdf = pdfSplitter.split(document);
                    } else if (binding.rbNumberofFile.isChecked()) {

                        // Pages per file are rounded up, e.g. 7 pages into 3 files gives parts of
                        // 3, 3 and 1 pages. A count of 0 throws ArithmeticException, which the
                        // generic Exception handler catches.
                        pdfSplitter.setSplitAtPage((document.getNumberOfPages() + iSplits - 1) / iSplits);
                        lstSplittedpdf = pdfSplitter.split(document);
                    } else if (binding.rbSpecificRange.isChecked()) {

                        // A to page lower than the from page stops the task with a validation
                        // message. isProcessSuccess stays false, so the dialog shows the failure
                        // title.
                        if (Integer.parseInt(args[2]) < iSplits) {
                            message = getResources().getString(R.string.validation_message_split_add_valid_number);
                            return message;
                        }

                        // pages before the selected range
                        PDDocument firstPart = new PDDocument();
                        // Converts the 1-based from page into a 0-based page index. From page 3
                        // becomes index 2.
                        int iFromIndex = iSplits - 1;
                        int iFileIndex = 0;

                        // Copies the pages before the range. With from page 3, indexes 0 and 1
                        // (pages 1 and 2) go into the first part.
                        for (int i = 0; i < iFromIndex; i++) {
                            firstPart.addPage(document.getPage(i));
                        }

                        // Nothing is written when the range starts at page 1. In that case the
                        // range part takes file index 0, because iFileIndex stays 0.
                        if (firstPart.getNumberOfPages() > 0) {
                            try {
                                //save generated file to external storage path
                                strSplittedFileName = strExternalStoragePath + getFileNo(NoOfFiles, 0) + ".pdf";
                                File fileSplittedFile = new File(strSplittedFileName);
                                FileUtil.getDocumentFile(fileSplittedFile, false, false);
                                //save file
                                firstPart.save(fileSplittedFile.getAbsolutePath());
                                firstPart.close();
                                iFileIndex = 1;
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Rethrowing sends the failure to the outer IOException handler,
                                // which sets the message and skips the remaining parts.
                                throw e;
                            }
                        }

                        // pages within the selected range
                        int iToPage = Integer.parseInt(args[2]);
                        // A to page past the end is clamped. For a 10-page file with to page 15,
                        // the range part ends at page 10 and no last part is written.
                        if (iToPage > document.getNumberOfPages()) {
                            iToPage = document.getNumberOfPages();
                        }

                        PDDocument rangePart = new PDDocument();
                        // Page indexes iFromIndex up to iToPage - 1. From 3 to 5 copies indexes 2,
                        // 3 and 4, which are pages 3 to 5.
                        for (int i = iFromIndex; i < iToPage; i++) {
                            rangePart.addPage(document.getPage(i));
                        }

                        if (rangePart.getNumberOfPages() > 0) {
                            try {
                                //save generated file to external storage path
                                strSplittedFileName = strExternalStoragePath + getFileNo(NoOfFiles, iFileIndex) + ".pdf";
                                File fileSplittedFile = new File(strSplittedFileName);
                                FileUtil.getDocumentFile(fileSplittedFile, false, false);
                                //save file
                                rangePart.save(fileSplittedFile.getAbsolutePath());
                                rangePart.close();
                                iFileIndex++;
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            }
                        }

                        // pages after the selected range
                        PDDocument lastPart = new PDDocument();
                        // Copies everything after the range. In a 10-page file with a range of 3
                        // to 5, that is indexes 5 to 9, written as the third file.
                        for (int i = iToPage; i < document.getNumberOfPages(); i++) {
                            lastPart.addPage(document.getPage(i));
                        }

                        if (lastPart.getNumberOfPages() > 0) {
                            try {
                                //save generated file to external storage path
                                strSplittedFileName = strExternalStoragePath + getFileNo(NoOfFiles, iFileIndex) + ".pdf";
                                File fileSplittedFile = new File(strSplittedFileName);
                                FileUtil.getDocumentFile(fileSplittedFile, false, false);
                                //save file
                                lastPart.save(fileSplittedFile.getAbsolutePath());
                                lastPart.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            }
                        }

                        // Range mode finishes here with success, skipping the shared save loop
                        // below.
                        message = getResources().getString(R.string.message_file_splitted_at) + strSplitFolderPath;
                        isProcessSuccess = true;
                        return getResources().getString(R.string.message_pdf_splitted_successfully);
                    }

                    // The number of parts the splitter produced. It sets both how many times the
                    // loop runs and the count passed to getFileNo.
                    NoOfFiles = lstSplittedpdf.size();
                    Log.e("File Splitted", lstSplittedpdf.size() + " NoOfFiles " + NoOfFiles);

                    //iterate list to get list of splitted files to generate file
                    int i = 0;
                    // Saves each part in order under the prefix built above. A part that fails to
                    // save is recorded, and the loop moves on to the next one.
                    while (i < NoOfFiles) {
                        //Genrate file name
                        strSplittedFileName = strExternalStoragePath + getFileNo(NoOfFiles, i) + ".pdf";
                        Log.e("aa", "aa " + strSplittedFileName);
                        File fileSplittedFile = new File(strSplittedFileName);

                        //save generated file to external storage path
                        PDDocument splitDocument = lstSplittedpdf.get(i);
                        // An IOException on one part is handled inside the loop, so later parts
                        // are still written. Because message is then not null, success is never
                        // reached for the whole run.
                        try {
                            FileUtil.getDocumentFile(fileSplittedFile, false, false);
                            //save file
                            splitDocument.save(new FileOutputStream(fileSplittedFile));
                            // Each split document is closed right after it is saved. The source
                            // document is closed in the finally block.
                            splitDocument.close();

                            // saving the last file completes the split
                            if ((lstSplittedpdf.size() == 1 || i == lstSplittedpdf.size() - 1) && message == null) {
                                message = getResources().getString(R.string.message_file_splitted_at) + strSplitFolderPath;
                                isProcessSuccess = true;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            message = " " + e.getMessage();
                            param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                            param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                            trackEvents(AnalyticsEvents.EXCEPTION, param);
                            crashlytics.recordException(e);
                        }

                        i++;
                    }

                }
            } catch (OutOfMemoryError oom) {
                // OutOfMemoryError is caught before the general Error handler, and
                // InvalidPasswordException before IOException, because Java requires a subclass to
                // be caught before its parent type.
                oom.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + oom.getMessage());
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(oom));
                trackEvents(AnalyticsEvents.EXCEPTION, param);
                crashlytics.recordException(oom);
            } catch (InvalidPasswordException e) {
                e.printStackTrace();
                // Raised by PDDocument.load for a file that cannot be opened without a password.
                // This is separate from the isEncrypted check, which covers files that loaded.
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, param);
                crashlytics.recordException(e);
            } catch (IOException e) {
                e.printStackTrace();
                // A leading space is put before the exception text, which becomes the dialog
                // content.
                message = " " + e.getMessage();
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, param);
                crashlytics.recordException(e);
            } catch (Error e) {
                e.printStackTrace();
                // Any other Error, apart from out-of-memory, gets a generic message instead of its
                // own text.
                message = getResources().getString(R.string.message_something_went_wrong);
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, param);
                crashlytics.recordException(e);
            } catch (Exception e) {
                e.printStackTrace();
                // Reached by NumberFormatException from parseInt, the ArithmeticException from a
                // zero file count, and any other runtime failure.
                message = " " + e.getMessage();
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                param.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, param);
                crashlytics.recordException(e);
            } finally {

                // Closes the source document on every path, including the early returns and every
                // exception handler.
                IOUtils.closeQuietly(document);

                // A return in finally replaces any value returned earlier, so onPostExecute always
                // receives this string. The outcome it shows comes from message and
                // isProcessSuccess instead.
                return getResources().getString(R.string.message_pdf_splitted_successfully);
            }
        }


        /**
         * Executes after the task has completed
         * <p> Used to hide progressbar and update UI
         */
        @Override
        protected void onPostExecute(String file_url) {

            // Runs on the UI thread. The dialog may already have been dismissed by onPause, which
            // is why the isShowing check and the catches are here.
            try {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                crashlytics.recordException(ex);
            } catch (Exception e) {
                crashlytics.recordException(e);
            } finally {
                // Clearing the shared field means a later dismissProgressDialog call does nothing.
                progressDialog = null;
            }

            // The title set here is replaced below according to isProcessSuccess. The content is
            // always the message field filled in by doInBackground.
            MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(SplitPdfActivity.this)
                    .title(R.string.dialog_title_success)
                    .content(message)
                    .negativeText(R.string.dialog_button_close)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            dialog.dismiss();
                            // Once the result dialog is closed, the parent's interstitial helper
                            // is called.
                            showInterstitial(null);
                        }
                    });

            Bundle param = new Bundle();
            param.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_SPLIT_PDF);

            // Success and failure each pick their own dialog title and analytics event. The bundle
            // sent with both carries the split process type.
            if (isProcessSuccess) {
                materialDialogBuilder.title(R.string.dialog_title_success);
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, param);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, param);
                materialDialogBuilder.title(R.string.dialog_title_failure);
            }
            // The finished builder is handed to the parent, together with this screen's name.
            showProcessSuccessFailureDialog("SplitPdfActivity", materialDialogBuilder);
        }

    }


    /**
     * Callback of startActivityForResult from file picker activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, results for other requests and a missing intent are ignored, which
        // leaves any earlier selection in place.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            // This path is what OnSplitFileClick checks and what doInBackground loads.
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        }
    }

    /**
     * Called before the activity is destroyed.
     * <p> Usage: 1. Release the resources
     */
    @Override
    public void onDestroy() {
        // Dismiss the progress dialog
        dismissProgressDialog();

        //delete temp files and cache
        try {
            // Exceptions from clearing the cache are caught so that super.onDestroy still runs.
            BaseActivity.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * onPause is called when activity enters onPaused state, swiping from
     * recent apps window also treated as onPause state
     * <p>
     * Usage: Pause ongoing event such as dismiss dialog
     */
    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed when the activity pauses. A running task still calls
        // onPostExecute later, which checks the field for null.
        dismissProgressDialog();
    }


    /**
     * Dialogs are bound to the activity lifecycle, so the progress dialog is
     * dismissed in onDestroy and onPause
     */
    private void dismissProgressDialog() {

        // Dismiss the progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            // Nulling the field only after a successful dismiss leaves a dialog that is not
            // showing still referenced.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Handle call back of ActivityCompat.requestPermissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage permission request code is handled; other codes fall through to the
        // parent's handling called above.
        switch (requestCode) {

            // storage permission request
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {

                // If the first permission in the request is granted, the picker opens straight
                // away under REQUEST_CODE, as in OnSelectFileClick.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {

                    Log.e("Permission denied", "Denied");

                    //If application should show request dialog
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //ERROR message to show storage permission not granted

                        if (permissions != null && permissions.length > 0 &&
                                (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                                        || (permissions.length > 1
                                        && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])
                                ))
                        ) {

                            // Android still allows asking again in this branch. Confirming this
                            // dialog repeats the storage permission check, provided write storage
                            // was among the first two permissions requested.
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
                                            // Repeats the permission check through the same helper
                                            // OnSelectFileClick uses, so a new request can start
                                            // from here.
                                            Utils.isStoragePermissionGranted(mContext);
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // When no rationale may be shown, for example after the user chose not to
                        // be asked again, the dialog sends them to this app's system settings
                        // page.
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
                                        // The package URI makes the details screen open on this
                                        // app rather than a general list.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                    // Analytics
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                // Returning here means the denial event is tracked only for the storage request
                // code.
                return;
            }
        }
    }


    /**
     * Handle click on back arrow on toolbar, It must act as on back button
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow closes this screen like the back button. The call then still
                // continues to the superclass handler.
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
