/*
 * Rotates pages of a chosen PDF by an angle picked from a spinner, then saves the result either
 * over the original file or as a new copy. The user picks a file through FilePickerActivity and
 * chooses all pages or types a page list. The rotate handler then starts PDFRotatePageTask with
 * the page list and the angle as its two string arguments. onPreExecute reads the save-as-new
 * checkbox and shows a progress dialog; doInBackground parses the list, adds the angle to each
 * chosen page's rotation and writes the file; onPostExecute shows a success or failure dialog. The
 * progressDialog field is shared by the task and onPause, either of which may dismiss it.
 */
package com.ixrerel.pdfutility.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityRotatePagesBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.apache.commons.io.FileUtils;

/**
 * Rotates all pages, or the page numbers given by the user, of a PDF file by the chosen angle.
 */
public class RotatePagesActivity extends BaseActivity {

    /**
     * Used to launch the file picker and to pass permission results on; onActivityResult accepts
     * only results carrying this code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Path of the chosen PDF; null until the picker returns one, and both the click check and the
     * background task depend on it.
     */
    private String strSelectedPDF;
    /**
     * Extra key under which the picker's result intent carries the chosen path.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Extra passed to FilePickerActivity, always set to true when the picker is opened from here.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    // data binding object
    ActivityRotatePagesBinding binding;

    /**
     * This is a handler click event for "Rotate Pages" button click. It validates for pdf file and, for specific pages, the page numbers given by the user.
     * @param view
     */
    public void OnRotatePageClick(View view) {

        // get the provided page numbers to rotate
        String strRotateAt = binding.etRotateAt.getText().toString();
        // The angle is the spinner's text and is later parsed as an integer, so every entry of the
        // angle array must be a plain whole number; otherwise the parse in the task fails and the
        // failure dialog appears.
        String strAngle = binding.spSetAngle.getSelectedItem().toString();

        // A file is required first. With all pages selected the typed list is ignored; with
        // specific pages a non-empty list is required, but its format is checked only inside the
        // task.
        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
            if (binding.rbAllPages.isChecked()) {
                // An empty page list is what doInBackground treats as "all pages".
                new PDFRotatePageTask().execute(new String[]{"", strAngle});
            } else if (strRotateAt != null && !strRotateAt.equalsIgnoreCase("")) {
                new PDFRotatePageTask().execute(new String[]{strRotateAt, strAngle});
            } else {
                // Specific pages is chosen but nothing was typed, so no task is started.
                Snackbar.make(binding.btnRotatePage, getResources().getString(R.string.validation_message_rotatepage_add_number), Snackbar.LENGTH_LONG).show();
                Log.i("Rotate Page", "Rotate at page");
            }
        } else {
            Snackbar.make(binding.btnRotatePage, getResources().getString(R.string.validation_message_rotatepage_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Rotate Page", "Select file");
        }
    }

    /**
     * Bound to the page-selection radio group: the page-number field is shown only for
     * rbSpecificPages and is hidden, taking no space, for any other choice. Its text is kept while
     * it is hidden, but OnRotatePageClick ignores it unless specific pages is checked.
     */
    public void OnPageSelectionCheckedListener(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rbSpecificPages) {
            binding.textInputLayoutRotateAt.setVisibility(View.VISIBLE);
        } else {
            binding.textInputLayoutRotateAt.setVisibility(View.GONE);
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
                Intent intent = new Intent(RotatePagesActivity.this, FilePickerActivity.class);
                // Reached on Android 10 and lower, or on 11 and higher with all-files access; the
                // picker is opened for a result so that onActivityResult can store the path.
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()){
                // On Android 11 and higher without all-files access, the settings screen for this
                // package opens instead and the user must tap again after granting it; if the
                // storage check fails, this method does nothing more.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent keeps the previous selection;
        // otherwise the label shows the prefix and the path, with the path also passed as the
        // section to set off.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instantiate the binding object
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rotate_pages);

        // set Handler
        binding.setHandler(this);

        // The expected page-list format is shown through the layout's error text rather than as a
        // hint.
        binding.textInputLayoutRotateAt.setError(getResources().getString(R.string.rotate_page_hint));

        // angles offered for the rotation, clockwise
        ArrayAdapter<CharSequence> adapterAngle = ArrayAdapter.createFromResource(this, R.array.rotation_angle_array, android.R.layout.simple_spinner_item);
        // The open dropdown uses the platform's dropdown row layout, while the closed spinner uses
        // the simple item layout.
        adapterAngle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spSetAngle.setAdapter(adapterAngle);

        // Set title to the toolbar
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_rotate_pages));
        // The toolbar becomes the action bar before getSupportActionBar is called, so the up
        // button belongs to it.
        setSupportActionBar(binding.toolbarview.toolBar);

        // Add Home button to Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cleanup failures are only printed, so that destroying the activity is not
            // interrupted.
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the pages off the UI thread. strings[0] is the page list (empty for all pages),
     * strings[1] the angle in degrees. Success is signalled through isProcessSuccess and message.
     */
    private class PDFRotatePageTask extends AsyncTask<String, Void, String> {

        /**
         * message is the text for the result dialog, either the success text with the path or an
         * error text; filepath is set only on success and is read by the open and share buttons.
         */
        String message, filepath;
        /**
         * Set only after the bytes are written, so a bad page range, an encrypted file or any
         * caught error leads to the failure dialog.
         */
        boolean isProcessSuccess = false;
        /**
         * Copied from the checkbox in onPreExecute on the UI thread, so doInBackground never reads
         * the view; false means the source file itself is overwritten.
         */
        private boolean isSaveNewFile = false;


        @Override
        protected String doInBackground(String... strings) {
            // Analytics attributes for this task
            Bundle bundle = new Bundle();
            // Each catch below adds its exception details to this bundle before sending it.
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ROTATE_PAGES);

            // Declared outside the try so that the finally block can close it; closeQuietly also
            // accepts the null left when loading throws.
            PDDocument pdfDocument = null;
            try {
                // load the selected pdf document
                pdfDocument = PDDocument.load(new File(strSelectedPDF));

                // Check if pdf file is locked with password
                if (pdfDocument.isEncrypted()) {
                    // A file that opens without a password but is still encrypted lands here,
                    // while one needing a password makes load throw InvalidPasswordException;
                    // nothing is written in this branch.
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    pdfDocument.close();
                } else {

                    // total pages
                    int totalpages = pdfDocument.getNumberOfPages();

                    // the pages to rotate; an empty list means all pages
                    ArrayList<Integer> pagelist = new ArrayList<>();
                    // strings[0] is never null here, because the click handler passes either an
                    // empty string or the non-empty typed text.
                    if (strings[0].equalsIgnoreCase("")) {
                        for (int i = 1; i <= totalpages; i++) {
                            pagelist.add(i);
                        }
                    } else {
                        // Page list format is comma-separated numbers and from-to ranges, e.g.
                        // "2,5-7" gives 2,5,6,7. Entries that fail to parse are skipped.
                        String[] pagesstring = strings[0].replaceAll("\\s", "").split(",");
                        // Whitespace was removed before splitting, so "2, 5 - 7" reads like
                        // "2,5-7". Split drops trailing empty entries, so a trailing comma adds
                        // nothing, while an empty entry in the middle, as in "2,,3", fails to
                        // parse and is skipped.
                        for (int i = 0; i < pagesstring.length; i++) {

                            // split the range
                            String[] pageRegion = pagesstring[i].split("-");

                            // Two parts make a range, both ends included. A reversed range such as
                            // "7-5" adds nothing because the loop never runs, and "-3" fails
                            // because its first part is empty.
                            if (pageRegion.length == 2) {
                                try {
                                    int start = Integer.parseInt(pageRegion[0]);
                                    int end = Integer.parseInt(pageRegion[1]);

                                    for (int j = start; j <= end; j++) {
                                        pagelist.add(j);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (pageRegion.length == 1) {
                                try {
                                    // A single part is parsed from the whole entry, not from
                                    // pageRegion[0]. This matters for "5-", which split turns into
                                    // one part, so parsing "5-" fails and the entry is skipped.
                                    pagelist.add(Integer.parseInt(pagesstring[i]));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // More than one '-' in an entry, e.g. "1-2-3": nothing is saved
                                // and the failure dialog shows this message.
                                message = getResources().getString(R.string.message_invalid_page_range);
                                pdfDocument.close();
                                // The return happens as soon as the bad entry is reached, even
                                // after valid entries before it; the returned text matches the
                                // success text, since onPostExecute looks only at
                                // isProcessSuccess.
                                return getResources().getString(R.string.message_pdf_rotatepage_successfully);
                            }
                        }
                    }

                    // Parsed after the page list, so a page-list error is reported before a bad
                    // angle; a non-numeric angle throws NumberFormatException, which the generic
                    // Exception catch handles.
                    int angle = Integer.parseInt(strings[1]);

                    // Each page is turned once, however often its number is listed; numbers
                    // outside the document are skipped.
                    for (int i = 1; i <= totalpages; i++) {
                        if (pagelist.contains(i)) {
                            // Page numbers are 1-based in the list and 0-based in getPage, hence i
                            // - 1.
                            PDPage page = pdfDocument.getPage(i - 1);
                            // The angle is added to the page's existing rotation and kept below
                            // 360: a page already at 270 turned by 180 gives 450 % 360 = 90.
                            page.setRotation((page.getRotation() + angle) % 360);
                        }
                    }

                    // Either a new "-rotated" copy in the storage folder or the path of the source
                    // itself, depending on the checkbox.
                    File objRotatePageDestFile;

                    // logic to save rotated pdf in user specific location
                    if (isSaveNewFile) {
                        // The saved storage path is used if it still exists. Otherwise a folder
                        // under external storage is created if needed and stored in the session
                        // for later runs.
                        String strUserSpecificLocation = session.getStoragePath();
                        if (!new File(strUserSpecificLocation).exists()) {
                            File objFileRootPath = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));

                            // checking directory exists or not
                            if (!objFileRootPath.exists()) {
                                objFileRootPath.mkdirs();
                            }
                            session.saveStoragePath(objFileRootPath.getAbsolutePath());
                            strUserSpecificLocation = session.getStoragePath();
                        }

                        // build the destination file name with "-rotated" suffix, e.g.
                        // "/sdcard/Docs/report.pdf" gives "<storage>/report-rotated.pdf"
                        int i = strSelectedPDF.lastIndexOf("/");
                        String tempstr = strUserSpecificLocation + "/" + strSelectedPDF.substring(i + 1);
                        int d = tempstr.lastIndexOf(".");
                        objRotatePageDestFile = new File(tempstr.substring(0, d) + "-rotated" + ".pdf");
                    } else {
                        // Re-writting the old file
                        objRotatePageDestFile = new File(strSelectedPDF);
                    }

                    // Get the document file
                    FileUtil.getDocumentFile(objRotatePageDestFile, false, false);

                    // here is the save; written out only after the source is closed
                    ByteArrayOutputStream savedBytes = new ByteArrayOutputStream();
                    // Saving to memory first lets the document be closed before the file is
                    // written. This matters when the destination is the source file itself, which
                    // is the case when isSaveNewFile is false. The whole output is held in memory
                    // meanwhile.
                    pdfDocument.save(savedBytes);
                    pdfDocument.close();
                    // Commons IO writes the bytes, creating missing parent folders and replacing
                    // any file already at that path.
                    FileUtils.writeByteArrayToFile(objRotatePageDestFile, savedBytes.toByteArray());

                    // Success message
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(objRotatePageDestFile.getAbsolutePath()));
                    // Only the message wraps the path for bidirectional text; filepath keeps the
                    // plain path for the open and share actions.
                    filepath = objRotatePageDestFile.getAbsolutePath();
                    isProcessSuccess = true;
                }
            }
            catch (java.lang.OutOfMemoryError ex) {
                // OutOfMemoryError is caught before Error, its superclass, as Java requires; large
                // files get a size message rather than the generic one.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (java.lang.Error ex) {
                // Other Errors are caught as well, so the task still finishes with a failure
                // message.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            } catch (InvalidPasswordException e) {
                // InvalidPasswordException extends IOException, so it must come before the
                // IOException handler to get its own message.
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(e);

            } catch (IOException ex) {
                ex.printStackTrace();
                // The raw exception text follows a leading space; a null message reads as " null".
                message = " " + ex.getMessage();

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                message = " " + ex.getMessage();

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"MSG : "+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"Stacktrace : "+android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            } finally {
                // Runs on every path, including the early return for a bad range, so a document
                // left open by a thrown error is released; errors from closing are swallowed.
                IOUtils.closeQuietly(pdfDocument);
            }
            // The same success string is returned whatever happened; the outcome is read from
            // isProcessSuccess instead.
            return getResources().getString(R.string.message_pdf_rotatepage_successfully);
        }

        @Override
        protected void onPostExecute(String s) {
            // onPause may already have dismissed the dialog and set it to null; dismissing can
            // also throw if its window is detached, which is only recorded. The field is set to
            // null in every case.
            try {
                // Dismiss the Progress Dialog if showing
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            catch (IllegalArgumentException iea) {
                crashlytics.recordException(iea);
            }
            catch (Exception e) {
                crashlytics.recordException(e);
            }
            finally {
                progressDialog = null;
            }

            // A fresh bundle, so the outcome event carries only the process type and no exception
            // details.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ROTATE_PAGES);
            if (isProcessSuccess) {

                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS,bundle);

                // Show Success Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(RotatePagesActivity.this)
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
                                    // The viewer is started through showInterstitial with the
                                    // saved path as an extra; an exception is reported to
                                    // analytics and crash reporting rather than ending the app.
                                    Intent intent1 = new Intent(RotatePagesActivity.this, Main2Activity.class);
                                    intent1.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();

                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ROTATE_PAGES);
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

                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("application/pdf");
                                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    share.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    File newFile = new File(filepath);
                                    Uri contentUri = FileProvider.getUriForFile(RotatePagesActivity.this, getPackageName() + ".fileprovider", newFile);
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

                showProcessSuccessFailureDialog("RotatePagesActivity",builder);

            } else {
                // The failure dialog has only a close button, and its text is whatever message the
                // task set, such as the invalid-range text or an exception message.
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE,bundle);

                // Show failure Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(RotatePagesActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("RotatePagesActivity",builder);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Capture the status of check box
            isSaveNewFile = binding.cbSaveNewFile.isChecked();

            // Initialise progress dialog
            progressDialog = new ProgressDialog(RotatePagesActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Neither the back button nor a touch outside can cancel the dialog, so it stays until
            // onPostExecute or onPause removes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on with REQUEST_CODE to the shared handling in
        // onStoragePermissionResult.
        onStoragePermissionResult(requestCode, permissions, grantResults, REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Only the toolbar's up button is handled: it finishes the activity, and the item
            // still goes to the superclass.
            case android.R.id.home:
                // Finish the activity
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismiss the Progress Dialog if showing
        if (progressDialog != null && progressDialog.isShowing()){
            // Because the field is set to null when the activity pauses, onPostExecute later finds
            // null and skips its own dismiss.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
