/*
 * Builds a new PDF in which each pair of pages of a chosen file sits side by side on one wider
 * sheet. The user first picks a file through FilePickerActivity, whose result sets strSelectedPDF.
 * The Generate handler then starts PDFPageMergeTask, which shows a progress dialog on the UI
 * thread, builds and saves the file in the background, and reports the outcome in a dialog that
 * offers open, share or close. The task and onPause share the progressDialog field, so either one
 * may dismiss it, and both set it to null afterwards. Errors during the build are caught, reported
 * to analytics and crash reporting, and turned into the failure message.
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

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityPdfPagemergeBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.multipdf.LayerUtility;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.util.Matrix;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

/**
 * Two-side pages: puts each pair of pages of a PDF file side by side on one page of a new PDF.
 */
public class PdfPageMergeActivity extends BaseActivity {

    /**
     * Used both to launch the file picker and when passing permission results on, and checked in
     * onActivityResult so that only the picker's result sets the selected file.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Path of the chosen PDF as returned by the picker; null until a file is picked, and read both
     * by the Generate check and by the background task.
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
    ActivityPdfPagemergeBinding binding;

    /**
     * This is a handler click event for "Generate" button click. It validates that the user has selected a pdf file.
     * @param view
     */
    public void OnGenerateClick(View view) {

        // validate if user has selected the path of the PDF file
        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
            // Execute and start the two-side page task
            new PDFPageMergeTask().execute();
        } else {
            // Without a chosen file no task is started; the message is anchored to the generate
            // button's view.
            Snackbar.make(binding.btn2SidePagePDF, getResources().getString(R.string.validation_message_pagemerge_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("PDF Page Merge", "Select file");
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
                Intent intent = new Intent(PdfPageMergeActivity.this, FilePickerActivity.class);
                // Reached on Android 10 and lower, or on 11 and higher once all-files access is
                // granted; the picker is opened for a result so that onActivityResult can store
                // the chosen path.
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()){
                // On Android 11 and higher without all-files access, the system settings screen
                // for this package opens instead and nothing is picked, so the user must tap again
                // after granting access. If the storage check above fails, this method does
                // nothing more.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent leaves the earlier selection
        // in place; the label is the localized prefix followed by the path, with the path also
        // passed on its own as the section to set off.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instantiate the binding object
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_pagemerge);

        // set Handler
        binding.setHandler(this);

        // Set title to the toolbar
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_pdf_pagemerge));
        // The toolbar is installed as the action bar before getSupportActionBar is called, so the
        // up button is added to this toolbar.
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
     * Builds the two-side PDF off the UI thread. Success is signalled through isProcessSuccess and
     * message.
     */
    private class PDFPageMergeTask extends AsyncTask<String, Void, String> {

        /**
         * message holds the text for the result dialog, either the success text with the saved
         * path or an error text; filepath is set only on success and is used by the open and share
         * buttons.
         */
        String message, filepath;
        /**
         * Stays false on every path except a completed save, so the encrypted branch and every
         * caught error end in the failure dialog.
         */
        boolean isProcessSuccess = false;


        @Override
        protected String doInBackground(String... strings) {
            // Analytics attributes for this task
            Bundle bundle = new Bundle();
            // Each catch below adds its exception details to this same bundle before it is sent.
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_PDF_PAGEMERGE);

            // Both documents are declared outside the try so that the finally block can close them
            // on any path; closeQuietly also accepts the null left when loading fails early.
            PDDocument pdfDocument = null;
            PDDocument outDocument = null;
            try {
                // load the selected pdf document
                pdfDocument = PDDocument.load(new File(strSelectedPDF));

                // Check if pdf file is locked with password
                if (pdfDocument.isEncrypted()) {
                    // A file that opens without a password but is still encrypted lands here,
                    // while one that needs a password makes load throw InvalidPasswordException
                    // instead; no output is written in this branch.
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    pdfDocument.close();
                } else {

                    // total pages
                    int totalpages = pdfDocument.getNumberOfPages();

                    // The new document starts with no pages; LayerUtility is bound to it, so each
                    // imported page becomes a form object inside outDocument.
                    outDocument = new PDDocument();
                    LayerUtility layerUtility = new LayerUtility(outDocument);

                    // Pages 1 and 2 go side by side on the first new page, 3 and 4 on the second,
                    // and so on. A last odd page stands alone on the left of its sheet, whose right
                    // half stays blank and as wide as the page.
                    for (int i = 0; i < totalpages; i += 2) {
                        // The crop box, which is the visible area of each page, sets the size of
                        // its half of the sheet. For an odd last page the right box reuses the
                        // left one, so a 5-page file gives 3 sheets and the third is twice as wide
                        // as page 5. A file with no pages adds no sheets.
                        PDRectangle leftBox = pdfDocument.getPage(i).getCropBox();
                        PDRectangle rightBox = (i + 1 < totalpages) ? pdfDocument.getPage(i + 1).getCropBox() : leftBox;

                        // the sheet holds both pages, top-aligned
                        float width = leftBox.getWidth() + rightBox.getWidth();
                        // Worked example: a 612 x 792 left page and an 842 x 595 right page give a
                        // sheet of 1454 x 792.
                        float height = Math.max(leftBox.getHeight(), rightBox.getHeight());
                        PDPage page = new PDPage(new PDRectangle(width, height));
                        outDocument.addPage(page);

                        // One content stream per sheet; the finally block closes it even if
                        // importing a page throws, and it has to be closed before the document is
                        // saved.
                        PDPageContentStream contentStream = new PDPageContentStream(outDocument, page);
                        try {
                            PDFormXObject leftForm = layerUtility.importPageAsForm(pdfDocument, i);
                            // Saving and restoring the graphics state keeps the left page's shift
                            // from carrying over to the right page.
                            contentStream.saveGraphicsState();
                            // PDF coordinates start at the bottom left, so moving up by the height
                            // difference lines the page's top up with the sheet's top; in the
                            // example above the left page moves up by 792 - 792 = 0.
                            contentStream.transform(Matrix.getTranslateInstance(0, height - leftBox.getHeight()));
                            contentStream.drawForm(leftForm);
                            contentStream.restoreGraphicsState();

                            if (i + 1 < totalpages) {
                                PDFormXObject rightForm = layerUtility.importPageAsForm(pdfDocument, i + 1);
                                contentStream.saveGraphicsState();
                                // The right page starts where the left page's width ends; in the
                                // example it moves 612 to the right and 792 - 595 = 197 up, so
                                // both pages' tops meet the top edge of the sheet.
                                contentStream.transform(Matrix.getTranslateInstance(leftBox.getWidth(), height - rightBox.getHeight()));
                                contentStream.drawForm(rightForm);
                                contentStream.restoreGraphicsState();
                            }
                        } finally {
                            contentStream.close();
                        }
                    }

                    // The saved storage path is used if it still exists. Otherwise a folder under
                    // external storage is created if needed and stored in the session, so later
                    // runs use it too.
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

                    // build the destination file name with "-twoside" suffix, e.g.
                    // "/sdcard/Docs/report.pdf" gives "<storage>/report-twoside.pdf"
                    int i = strSelectedPDF.lastIndexOf("/");
                    String tempstr = strUserSpecificLocation + "/" + strSelectedPDF.substring(i + 1);
                    int d = tempstr.lastIndexOf(".");
                    File objPageMergeDestFile = new File(tempstr.substring(0, d) + "-twoside" + ".pdf");

                    // Get the document file
                    FileUtil.getDocumentFile(objPageMergeDestFile, false, false);

                    // here is the save; the source stays open until the imported pages are written
                    outDocument.save(objPageMergeDestFile);
                    // The forms made by importPageAsForm draw on objects of pdfDocument, which is
                    // why the source is closed only after outDocument has been saved.
                    outDocument.close();
                    pdfDocument.close();

                    // Success message
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(objPageMergeDestFile.getAbsolutePath()));
                    // Only the message wraps the path for bidirectional text; filepath keeps the
                    // plain path for the open and share actions.
                    filepath = objPageMergeDestFile.getAbsolutePath();
                    isProcessSuccess = true;
                }
            }
            catch (java.lang.OutOfMemoryError ex) {
                // OutOfMemoryError has to be caught before Error, its superclass, or Java rejects
                // the later catch; large files get a size message here rather than the generic
                // one.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (java.lang.Error ex) {
                // Other Errors are caught as well, so the task still finishes and shows a failure
                // message.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            } catch (InvalidPasswordException e) {
                // InvalidPasswordException is a kind of IOException, so it is caught before the
                // IOException handler in order to get its own message.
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
            }
            finally {
                // Runs on every path, so a document left open by a thrown error is still released;
                // any exception from closing is swallowed.
                IOUtils.closeQuietly(outDocument);
                IOUtils.closeQuietly(pdfDocument);
            }
            // Every path returns the same success string; onPostExecute decides from
            // isProcessSuccess, not from this value.
            return getResources().getString(R.string.message_pdf_pagemerge_successfully);
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog may already be gone because onPause dismissed it and set the field to
            // null; dismissing can also throw if its window has been detached, and that is only
            // recorded. The field is set to null in every case.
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

            // A fresh bundle, so the outcome event carries only the process type and none of the
            // exception details added in doInBackground.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_PDF_PAGEMERGE);
            if (isProcessSuccess) {

                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS,bundle);

                // Show Success Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(PdfPageMergeActivity.this)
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
                                    // saved path as an extra; an exception here is reported to
                                    // analytics and crash reporting rather than ending the app.
                                    Intent intent1 = new Intent(PdfPageMergeActivity.this, Main2Activity.class);
                                    intent1.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();

                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_PDF_PAGEMERGE);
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
                                    Uri contentUri = FileProvider.getUriForFile(PdfPageMergeActivity.this, getPackageName() + ".fileprovider", newFile);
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

                showProcessSuccessFailureDialog("PdfPageMergeActivity",builder);

            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE,bundle);

                // Show failure Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(PdfPageMergeActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("PdfPageMergeActivity",builder);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Initialise progress dialog
            progressDialog = new ProgressDialog(PdfPageMergeActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Neither the back button nor a touch outside can cancel the dialog, so it stays up
            // until onPostExecute or onPause removes it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on together with REQUEST_CODE to the shared handling in
        // onStoragePermissionResult.
        onStoragePermissionResult(requestCode, permissions, grantResults, REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Only the toolbar's up button is handled: it finishes the activity, and the item is
            // still passed to the superclass.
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
            // null and skips the dismiss.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
