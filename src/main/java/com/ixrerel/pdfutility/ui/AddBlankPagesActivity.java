/*
 * Lets the user pick a PDF through FilePickerActivity and type page numbers and ranges. A
 * background task then inserts an A4 blank page before each listed page and writes the result
 * either over the source or to a "-new" copy. onActivityResult keeps the picked path in
 * strSelectedPDF, and the task reads it later, so a file must be chosen before the add button
 * starts the task. On Android 11 and up the picker opens only once all-files access is granted;
 * until then the system settings page for it is shown. The task reports through the shared message
 * and isProcessSuccess fields, which onPostExecute turns into a success dialog with open and share
 * actions or a failure dialog.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityAddblankPagesBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageTree;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.apache.commons.io.FileUtils;

/**
 * Inserts blank A4 pages into a PDF file before the page numbers given by the user.
 *
 */
public class AddBlankPagesActivity extends BaseActivity {

    /**
     * Request code for the picker. Both the click handler and the permission callback start the
     * picker with it, and onActivityResult accepts a result only when it matches.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Absolute path of the chosen PDF, null until a picker result arrives. The background task
     * reads this field rather than its string argument.
     */
    private String strSelectedPDF;
    /**
     * Extra key under which the picker's result intent carries the chosen path.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Extra key sent as true on every picker launch from this screen.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    // data binding object
    ActivityAddblankPagesBinding binding;

    /**
     * This is a handler click event for "Add Blank Page" button click. It validates for pdf file valid page number selection by the user.
     * @param view
     */
    public void OnAddBlankPageClick(View view) {

        // get the provided page number for which a blank page needs to be added
        String strAddBlankPageAt = binding.etAddBlankPageAt.getText().toString();

        // validate if user has selected the path of the PDF file
        if (strAddBlankPageAt != null && !strAddBlankPageAt.equalsIgnoreCase("") && strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
            // Execute and start the add blank page task
            new PDFAddBlankPageTask().execute(new String[]{strAddBlankPageAt, strSelectedPDF});
        }
        else if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
            // Reached only with a PDF chosen, so the first test failed because the page field is
            // empty.
            if (strAddBlankPageAt == null || strAddBlankPageAt.equalsIgnoreCase("")) {
                Snackbar.make(binding.btnAddBlankPage, getResources().getString(R.string.validation_message_addblankpage_add_number), Snackbar.LENGTH_LONG).show();
                Log.i("Add Blank Page", "Add blank at page");
            }
        } else {
            // No PDF chosen: this message wins even when page numbers were typed.
            Snackbar.make(binding.btnAddBlankPage, getResources().getString(R.string.validation_message_addblankpage_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Add Blank Page", "Select file");
        }
    }

    /**
     * Open the file chooser to select the file from the storage
     * @param view
     */
    public void OnSelectFileClick(View view) {

        // Check if storage permission is granted
        if (Utils.isStoragePermissionGranted(this)){

            // if storage permission is granted
            if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){

                // then open a file picker activity to select a pdf file
                Intent intent = new Intent(AddBlankPagesActivity.this, FilePickerActivity.class);
                // Reached on Android 10 and lower, or on 11 and up once all-files access is
                // granted.
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                // The chosen path comes back in onActivityResult under INTENT_EXTRA_SELECTED_PDF.
                startActivityForResult(intent, REQUEST_CODE);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()){
                // Opens the all-files-access settings screen for this package instead of the
                // picker, so after granting it the user has to tap select again.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so an earlier choice stays in
        // place.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // Replaces any earlier choice. A result without this extra sets it to null, after
            // which the add button asks for a file again.
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            // The label joins a resource prefix and the path, with the path passed again on its
            // own to makeSectionOfTextBold.
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instantiate the binding object
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addblank_pages);

        // set Handler
        binding.setHandler(this);

        // The hint text is set as the input layout's error so it stays visible beneath the field
        // from the start.
        binding.textInputLayoutAddBlankPageAt.setError(getResources().getString(R.string.addblank_page_hint));

        // Set title to the toolbar
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_add_blank_pages));
        // Must run before getSupportActionBar, which would return null with no action bar set.
        setSupportActionBar(binding.toolbarview.toolBar);

        // Add Home button to Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cache trimming exceptions are only printed, so they do not escape onDestroy.
        try {
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute runs on the UI thread, captures the checkbox and shows a spinner.
     * doInBackground edits and saves the PDF on a worker thread, then onPostExecute, back on the
     * UI thread, closes the spinner and shows the result. As an inner class it reads the
     * activity's fields, and its callbacks pass their outcome to each other through the fields
     * below.
     */
    private class PDFAddBlankPageTask extends AsyncTask<String, Void, String> {

        int NoOfFiles = -1;
        /**
         * message is the dialog text for either outcome. filepath is the saved file, used by the
         * Open and Share buttons.
         */
        String message, filepath;
        /**
         * Set true only after the file is written; onPostExecute picks the dialog from this flag.
         */
        boolean isProcessSuccess = false;
        /**
         * Copied from the checkbox in onPreExecute so the worker thread does not touch the view.
         */
        private boolean isSaveNewFile = false;


        /**
         * strings[0] is the typed page list. The PDF path comes from strSelectedPDF, and
         * strings[1] is not read.
         */
        @Override
        protected String doInBackground(String... strings) {
            // Analytics attributes for this task
            Bundle bundle = new Bundle();
            // The same bundle gains exception attributes in whichever catch block runs.
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_BLANK_PAGES);

            // Declared outside the try so the finally block can close it whether loading, editing
            // or saving fails.
            PDDocument pdfDocument = null;
            try {
                // load the selected pdf document
                pdfDocument = PDDocument.load(new File(strSelectedPDF));

                // Check if pdf file is locked with password
                if (pdfDocument.isEncrypted()) {
                    // Reached for PDFs that load without a password yet are encrypted. Files that
                    // need a user password make load throw InvalidPasswordException instead.
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    message = getResources().getString(R.string.message_pdf_password_protected);
                } else {

                    // find the pages before which blank pages are inserted
                    String[] pagesstring = strings[0].replaceAll("\\s", "").split(",");
                    // Collects page numbers in input order, duplicates included. Each entry
                    // inserts its own blank page, so "2,2" puts two blank pages before page 2.
                    ArrayList<Integer> pagelist = new ArrayList<>();
                    // Page list format is comma-separated numbers and from-to ranges, e.g. "2,5-7"
                    // gives 2,5,6,7. Spaces are dropped. Entries that fail to parse are skipped
                    // silently, including empty entries, "5-" and "-5". A reversed range such as
                    // "7-5" adds nothing. If nothing parses, the file is still saved unchanged and
                    // reported as a success.
                    if (pagesstring != null && pagesstring.length > 0) {
                        // collect the page numbers of each comma-separated entry
                        for (int i = 0; i < pagesstring.length; i++) {

                            // split the range
                            String[] pageRegion = pagesstring[i].split("-");

                            // Exactly two parts make a range with both ends included: "5-7" adds
                            // 5, 6 and 7.
                            if (pageRegion != null && pageRegion.length > 0 && pageRegion.length == 2) {

                                try {
                                    // A non-numeric end, such as the empty first part of "-5",
                                    // throws here and skips the whole entry.
                                    int start = Integer.parseInt(pageRegion[0]);
                                    int end = Integer.parseInt(pageRegion[1]);

                                    // Add each number to page arraylist
                                    for (int j = start; j <= end; j++) {
                                        // A wide range such as "1-5000" adds every number, even
                                        // those past the last page, which are filtered out later.
                                        pagelist.add(j);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            } else if (pageRegion != null && pageRegion.length == 1) {
                                try {
                                    // Parses the whole entry, not pageRegion[0], so "5-", which
                                    // splits to the single part "5", still fails and is skipped.
                                    int start = Integer.parseInt(pagesstring[i]);
                                    pagelist.add(start);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            else {
                                // Reached when an entry splits into three or more parts, as in
                                // "1-2-3". Numbers collected from earlier entries are dropped with
                                // it.
                                message = getResources().getString(R.string.message_invalid_page_range);
                                message = getResources().getString(R.string.message_invalid_page_range);
                                // invalid range: stop without saving, the failure message is shown
                                return getResources().getString(R.string.message_pdf_addblankpage_successfully);
                            }

                        }
                    }
                    // Inserting from the highest page down keeps each original page at its
                    // original index until its turn. For pages 2 and 5, the blank goes before
                    // index 4 first, then before index 1. In ascending order the second insertion
                    // would land before old page 4 instead.
                    Collections.sort(pagelist, comparator);

                    // total pages
                    int totalpages = pdfDocument.getNumberOfPages();
                    Log.e("pagelist.get(i)", " no of page " + pdfDocument.getNumberOfPages());


                    // Blank pages go into this tree, which is also re-read for each insertion
                    // target below.
                    PDPageTree pageTree = pdfDocument.getDocumentCatalog().getPages();

                    // loop to insert new blank PDFPage in pdf
                    for (int i = 0; i < pagelist.size(); i++) {
                        // Page numbers are 1-based and checked against the count taken before any
                        // insertion. 0, negatives and numbers past the last page are skipped
                        // without a message. Because the list runs high to low, page p is still at
                        // index p - 1 when its turn comes.
                        if (pagelist.get(i) >= 1 && pagelist.get(i) <= totalpages) {
                            // Every blank page is A4 size, whatever the size of its neighbours.
                            PDPage page = new PDPage(new PDRectangle(PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight()));
                            // The target is looked up after earlier insertions, but those were all
                            // at higher indices, so it is still the original page.
                            pageTree.insertBefore(page, pdfDocument.getDocumentCatalog().getPages().get(pagelist.get(i) - 1));
                        }
                    }

                    File objAddBlankPageDestFile;

                    // logic to save blank page pdf in user specific location
                    if(isSaveNewFile){
                        // Folder saved in the session, used as is when it exists on disk.
                        String strUserSpecificLocation = session.getStoragePath();
                        String strDestFilePath = null;

                        if (new File(strUserSpecificLocation).exists()){
                            // build the destination file name with "-new" suffix
                            int i = strSelectedPDF.lastIndexOf("/");
                            // Keeps only the name after the last slash. With folder /x and file
                            // /a/report.pdf this gives /x/report.pdf, which the next lines turn
                            // into /x/report-new.pdf.
                            String tempstr = strUserSpecificLocation+"/" + strSelectedPDF.substring(i+1);
                            int d = tempstr.lastIndexOf(".");
                            strDestFilePath = tempstr.substring(0,d)+"-new" +".pdf";
                        }else{

                            // Fallback when the saved folder is gone: a folder named by the
                            // folder_name resource at the root of external storage.
                            File objFileRootPath = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));

                            // checking directory exists or not
                            if (!objFileRootPath.exists()) {

                                // if directory not exists then create directory with given name
                                objFileRootPath.mkdirs();

                                // Stored in both branches, so later runs and the naming below use
                                // this folder.
                                session.saveStoragePath(objFileRootPath.getAbsolutePath());
                            } else {
                                session.saveStoragePath(objFileRootPath.getAbsolutePath());
                            }

                            // Same naming as above, reading back the session value just updated.
                            int i = strSelectedPDF.lastIndexOf("/");
                            String tempstr = session.getStoragePath()+"/" + strSelectedPDF.substring(i+1);
                            int d = tempstr.lastIndexOf(".");
                            strDestFilePath = tempstr.substring(0,d)+"-new"+".pdf";
                        }
                        objAddBlankPageDestFile = new File(strDestFilePath);
                    }else{
                        // Re-writting the old file
                        objAddBlankPageDestFile = new File(strSelectedPDF);
                    }

                    // Get the document file
                    FileUtil.getDocumentFile(objAddBlankPageDestFile,false,false);

                    // here is the save; the document still reads from the source, which may be
                    // the destination, so it is written out only after the source is closed
                    ByteArrayOutputStream savedBytes = new ByteArrayOutputStream();
                    // The whole output is held in memory, so a large file can end in the
                    // OutOfMemoryError branch below.
                    pdfDocument.save(savedBytes);
                    pdfDocument.close();
                    // Creates missing parent folders and overwrites any existing file at the
                    // destination, such as an earlier "-new" copy.
                    FileUtils.writeByteArrayToFile(objAddBlankPageDestFile, savedBytes.toByteArray());

                    // Success message
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(objAddBlankPageDestFile.getAbsolutePath()));
                    filepath  = objAddBlankPageDestFile.getAbsolutePath();
                    // Set last, so an exception thrown earlier leaves the failure dialog to show
                    // message.
                    isProcessSuccess = true;

                }
            }
            catch (java.lang.OutOfMemoryError ex) {
                // Caught before the general Error handler, as Java requires for a subclass; the
                // user sees the file-too-large message.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (java.lang.Error ex) {
                // Any other Error becomes a generic message; the task still finishes and the
                // failure dialog shows.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            } catch (InvalidPasswordException e) {
                // Must come before the IOException catch because this PDFBox exception extends
                // IOException.
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(e);

            } catch (IOException ex) {
                ex.printStackTrace();
                // Shows the raw exception text to the user, prefixed with a space.
                message = " " + ex.getMessage();

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (Exception ex) {
                // Catches runtime exceptions too. Unlike the branches above, the analytics values
                // here carry "MSG : " and "Stacktrace : " prefixes.
                ex.printStackTrace();
                message = " " + ex.getMessage();

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"MSG : "+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"Stacktrace : "+android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            finally {
                // Closes on every exit, including the early return for a bad entry. On the normal
                // path the document was already closed before writing.
                IOUtils.closeQuietly(pdfDocument);
            }
            // onPostExecute ignores the return value; the outcome travels in isProcessSuccess and
            // message.
            return getResources().getString(R.string.message_pdf_addblankpage_successfully);
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog may already be gone, because onPause dismisses it and sets the field to
            // null.
            try {
                // Dismiss the Progress Dialog if showing
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            catch (IllegalArgumentException iea) {
                // dismiss throws IllegalArgumentException when the dialog's window is no longer
                // attached, for example after the activity has gone away.
                crashlytics.recordException(iea);
            }
            catch (Exception e) {
                crashlytics.recordException(e);
            }
            finally {
                progressDialog = null;
            }

            // A fresh bundle, so exception attributes from doInBackground are not repeated in the
            // outcome event.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_BLANK_PAGES);
            if (isProcessSuccess) {

                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS,bundle);

                // Show Success Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddBlankPagesActivity.this)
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
                                    // Open hands an intent carrying the saved path for
                                    // Main2Activity to showInterstitial rather than starting it
                                    // directly.
                                    Intent intent1 = new Intent(AddBlankPagesActivity.this, Main2Activity.class);
                                    intent1.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();

                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_BLANK_PAGES);
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+e.getMessage());
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                                    crashlytics.recordException(e);
                                }
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                                // Share offers the saved PDF through the system chooser.
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("application/pdf");
                                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    share.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    File newFile = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    Uri contentUri = FileProvider.getUriForFile(AddBlankPagesActivity.this, getPackageName() + ".fileprovider", newFile);
                                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                                } else {
                                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                    share.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }

                                showInterstitial(Intent.createChooser(share, getResources().getString(R.string.share_file)));
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                showInterstitial(null);
                            }
                        });

                showProcessSuccessFailureDialog("AddBlankPagesActivity",builder);

            } else {
                // Failure is tracked with only the process type; exceptions were reported
                // separately in doInBackground.
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE,bundle);

                // Show failure Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddBlankPagesActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("AddBlankPagesActivity",builder);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Capture the status of check box
            isSaveNewFile = binding.cbSaveNewFile.isChecked();

            // Initialise progress dialog
            progressDialog = new ProgressDialog(AddBlankPagesActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back presses and outside taps cannot cancel it, so the user waits for the task,
            // though onPause may still dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    // sorts page numbers in descending order
    Comparator<Integer> comparator = new Comparator<Integer>() {
        @Override
        public int compare(Integer lhs, Integer rhs) {
            // The arguments are swapped to reverse natural order; duplicates compare equal and
            // stay next to each other.
            return rhs.compareTo(lhs);
        }
    };

    /**
     * An event has occurred, we have already asked user to give us access to storage.
     * Now below if user has selected storage option "yes" then open the file picker activity to choose a file, otherwise if user selected an option "dont ask again" then show a dialog that leads to the app settings, else show the rationale and ask for the storage permission again.
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the storage request code is handled; the case runs on into default, which does
            // nothing.
            case Utils.REQUEST_CODE_STORAGE_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Intent intent = new Intent(AddBlankPagesActivity.this, FilePickerActivity.class);
                    // Granted: the picker opens straight away, without the all-files-access check
                    // that OnSelectFileClick makes.
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // permission denied
                    Log.e("Permission denied", "Denied");

                    // Check if user opted for "dont ask again"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            // Only OK is offered, and it leads to this app's details page in
                            // system settings.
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
                                            intent.setData(Uri.fromParts("package", AddBlankPagesActivity.this.getPackageName(), null));
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                    }
                    else{
                        // Only the first two requested permissions are checked for
                        // WRITE_EXTERNAL_STORAGE.
                        if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))){
                            // This dialog cannot be dismissed by back or outside taps; OK runs the
                            // permission check again.
                            new MaterialDialog.Builder(this)
                                    .title(R.string.permission_dialog_title)
                                    .cancelable(false).canceledOnTouchOutside(false)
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

                    // Counted for both denial paths, even when neither dialog is shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED,new Bundle());
                }
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen, and super still runs afterwards.
        switch(item.getItemId()){
            case android.R.id.home:
                // Finish the activity
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismiss the Progress Dialog if showing
        if (progressDialog != null && progressDialog.isShowing()){
            // Dismissed so no dialog stays tied to a paused activity. A task still running then
            // finds the field null in onPostExecute.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
