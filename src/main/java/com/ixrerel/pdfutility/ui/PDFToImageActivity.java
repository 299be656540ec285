/*
 * Lets the user pick a PDF, choose which pages to convert plus an image type and quality, and then
 * renders those pages with Pdfium into image files inside a folder named after the PDF.
 * OnSelectFileClick opens the file picker, onActivityResult stores the chosen path in
 * strSelectedPDF, and OnExtractPageClick checks the inputs and starts PDFPageToImageTask with
 * three strings: the page spec, the quality label and the type label. On a background thread the
 * task opens the file into the shared fields mFileDescriptor and pdfDocument, writes one image per
 * page and closes both in its finally block, so getBitmapSize works only while a task holds an
 * open document. onPostExecute dismisses the shared progressDialog and shows either a success
 * dialog that can open the output folder or a failure dialog with the collected message.
 */
package com.ixrerel.pdfutility.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityPdftoimageBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * PDFToImageActivity class used to convert PDF File into image.
 * Width of result image is not constant, it depends on the page size of the pdf.
 */
public class PDFToImageActivity extends BaseActivity {

    /**
     * Key for reading the chosen PDF's path from the picker's result intent in onActivityResult.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Key under which the output folder path is passed to ConvertedImagesActivity from the success
     * dialog.
     */
    public static String INTENT_EXTRA_IMAGEDIRECTORY_PATH = "imagedirectorypath";
    /**
     * Extra sent to FilePickerActivity each time this screen opens it, always with the value true.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Matched in onActivityResult, so results for other request codes are ignored.
     */
    private static final int REQUEST_CODE = 1;
    ActivityPdftoimageBinding binding;
    /**
     * Non-null only while doInBackground runs: the task sets it, getBitmapSize and the render
     * loops read it, and the task's finally block closes it and sets it back to null.
     */
    private PdfDocument pdfDocument;
    /**
     * Absolute path returned by the picker. It stays null until a file is chosen, and
     * OnExtractPageClick refuses to start a task while it is null or empty.
     */
    private String strSelectedPDF;
    /**
     * Read-only descriptor behind pdfDocument. It is opened and closed by the same task run.
     */
    private ParcelFileDescriptor mFileDescriptor;
    private PdfiumCore pdfiumCore;

    Comparator<Integer> comparator = new Comparator<Integer>() {
        @Override
        public int compare(Integer lhs, Integer rhs) {
            return lhs.compareTo(rhs);
        }
    };

    /**
     * The page's size at high quality. Otherwise both sides share one divisor, quartered when the
     * longer side is over 800 and halved otherwise, so the aspect ratio is kept.
     */
    private int[] getBitmapSize(int pageIndex, boolean highQuality) {
        // Worked example at low quality: a 612x792 page has a longer side of 792, which is not
        // over 800, so the divisor is 2 and the bitmap is 306x396. A 1224x1584 page gets divisor 4
        // and is also 306x396. Integer division truncates odd sizes, so 613 / 2 gives 306.
        com.shockwave.pdfium.util.Size size = pdfiumCore.getPageSize(pdfDocument, pageIndex);
        int divisor = highQuality ? 1 : (Math.max(size.getWidth(), size.getHeight()) > 800 ? 4 : 2);
        return new int[]{size.getWidth() / divisor, size.getHeight() / divisor};
    }

    /**
     * method used for opening the file picker once storage permission is granted,
     * or the all files access settings when that access is missing
     *
     * @param view current view
     */
    public void OnSelectFileClick(View view) {


        // When this check returns false, nothing else happens here. The picker can still open
        // later from onRequestPermissionsResult once a grant arrives.
        if (Utils.isStoragePermissionGranted(this)) {
            // On Android 11 and later the picker opens only with all-files access. Android 10 and
            // earlier need only the storage permission checked above.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                Intent intent = new Intent(this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // Opens the all-files access settings page for this package. Nothing reopens the
                // picker afterwards, so the user must tap select again after returning.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
            }
        }
    }

    /**
     * A dispatch method from file picker activity to receive intent from file picker
     *
     * @param requestCode {@code requestCode}
     * @param resultCode  {@code resultCode}
     * @param data        {@code data}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the previously selected path and label
        // unchanged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
                // The label repeats the full path, and the path part is passed in so that it is
                // shown bold.
                binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdftoimage);
        binding.setHandler(this);
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_pdftoimage));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();

        // Created once per activity and reused by every task run. Each run opens and closes its
        // own document with it.
        pdfiumCore = new PdfiumCore(mContext);
        // The task matches the selected spinner text against "png" and "high", ignoring case.
        // These resource entries must therefore keep those labels for PNG output and full-size
        // rendering to be picked.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.image_compression_type, R.layout.item_spinner);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.spImageType.setAdapter(arrayAdapter);
        binding.spImageType.setSelection(0);

        ArrayAdapter<CharSequence> arrayAdapter1 = ArrayAdapter.createFromResource(this, R.array.image_quality_array, R.layout.item_spinner);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.spImageQuality.setAdapter(arrayAdapter1);
        binding.spImageQuality.setSelection(0);

        // The page hint is shown as the input layout's error text from the start, so it is visible
        // before anything is typed.
        binding.textInputLayoutNoOfPages.setError(getResources().getString(R.string.page_convert_hint));
        // Fires only when the checked state changes. The page field's visibility before any change
        // comes from the layout.
        binding.rbAllPages.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.textInputLayoutNoOfPages.setVisibility(View.GONE);
            } else {
                binding.textInputLayoutNoOfPages.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * method used for extract page from pdf document and save as image.
     *
     * @param view current view
     */

    public void OnExtractPageClick(View view) {

        // Read up front because the specific-pages branch below needs it. It is not used when all
        // pages are chosen.
        String strNumberOfRange = binding.etPageNo.getText().toString();
        // Converting all pages sends an empty page spec, which the task takes to mean every page
        // from first to last.
        if ((binding.rbAllPages.isChecked()) && (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase(""))) {
            new PDFPageToImageTask().execute("", binding.spImageQuality.getSelectedItem().toString(), binding.spImageType.getSelectedItem().toString());
        } else if ((binding.rbSpecificPages.isChecked()) && (strNumberOfRange != null && !strNumberOfRange.equalsIgnoreCase("")) && (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase(""))) {
            new PDFPageToImageTask().execute(strNumberOfRange, binding.spImageQuality.getSelectedItem().toString(), binding.spImageType.getSelectedItem().toString());
        } else if ((strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) && (!binding.rbAllPages.isChecked())) {
            Snackbar.make(binding.btnSavePageAsImage, getResources().getString(R.string.validation_message_imagetopdf_add_number), Snackbar.LENGTH_LONG).show();
            Log.i("Pdf Page to image", "Add page to save as picture");
        } else {
            Snackbar.make(binding.btnSavePageAsImage, getResources().getString(R.string.validation_message_imagetopdf_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Pdf page to image", "Select file");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from clearing the cache is only printed, so destruction always
            // completes.
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int _Id = item.getItemId();
        // The toolbar's up arrow closes this screen. The call still falls through to the
        // superclass handler.
        if (_Id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the spinner when the screen pauses and sets it to null, so a task finishing
        // later skips its own dismissal.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // On a grant the picker opens directly, without the all-files access check done in
                // OnSelectFileClick.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    // When no rationale should be shown, this dialog's OK button sends the user to
                    // the app's details page in system settings, where the permission can be
                    // granted by hand.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }).show();
                    } else if (permissions != null && ((permissions.length > 0 && android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) || (permissions.length > 1 && android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    Utils.isStoragePermissionGranted(mContext);
                                }).show();
                    }
                    // Every denial is tracked, whichever dialog was shown or whether any dialog
                    // was shown at all.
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
     * Class used for running the image extraction logic in a non-blocking thread
     * Since this task can take some time depending on the resource availability & load
     * Input Params -<br>
     * PageNo : Page numbers or ranges separated by comma, empty to convert all pages
     * Quality : "high" renders at full page size, anything else at a reduced size
     * Type : This defines an image type that would be jpg or png
     */
    private class PDFPageToImageTask extends AsyncTask<String, Void, String> {
        /**
         * Output folder path, set before any page is rendered. It is shown in the success message
         * and passed to ConvertedImagesActivity.
         */
        String filepath;
        /**
         * Text for the result dialog. It is set by a failure or by full success, and a later
         * failure replaces an earlier one.
         */
        String message;
        /**
         * Starts true for each task instance. Any failed page sets it to false for the whole run,
         * even if other pages were written.
         */
        boolean isProcessSuccess = true;

        @Override
        protected String doInBackground(String... params) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_PDF_TO_IMAGE);
            try {
                // If opening throws, control goes to the matching catch below, and the finally
                // block still runs with whatever fields were set.
                mFileDescriptor = ParcelFileDescriptor.open(new File(strSelectedPDF), ParcelFileDescriptor.MODE_READ_ONLY);
                if (mFileDescriptor != null) {
                    pdfDocument = pdfiumCore.newDocument(mFileDescriptor);
                }
                ArrayList<String> pdfPagesImageArrayList = new ArrayList<>();
                // Uses the folder saved in the session. When that folder no longer exists, it
                // falls back to a folder under the external storage root and saves its path so
                // later runs reuse it. Both inner branches save the same path.
                File fileDir = new File(session.getStoragePath());
                if (!fileDir.exists()) {
                    File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                        session.saveStoragePath(mediaStorageDir.getAbsolutePath());
                    } else {
                        session.saveStoragePath(mediaStorageDir.getAbsolutePath());
                    }
                    fileDir = mediaStorageDir;
                }

                File file;
                // Takes the text between the last slash and the last dot. For example,
                // "/sdcard/Docs/report.v2.pdf" gives the folder "report.v2".
                String directoryName = strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1, strSelectedPDF.lastIndexOf("."));
                file = new File(fileDir, directoryName);
                // An existing folder is reused, so running again on the same PDF overwrites images
                // with the same names.
                file.mkdirs();
                filepath = file.getAbsolutePath();

                String name = strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1, strSelectedPDF.lastIndexOf("."));
                name = name.replace(".", "_");

                String fileName = "";
                String extension = "";
                Bitmap.CompressFormat imageContentFormat = null;

                // Anything other than "png", ignoring case, falls back to JPEG with a ".jpg"
                // extension.
                String imageType = params[2];
                if (imageType != null && imageType.equalsIgnoreCase("png")) {
                    extension = ".png";
                    imageContentFormat = Bitmap.CompressFormat.PNG;
                } else {
                    extension = ".jpg";
                    imageContentFormat = Bitmap.CompressFormat.JPEG;
                }

                int width = 0;
                int height = 0;
                int quality = 100;
                // "High", in any case, renders at full page size with compress quality 100. Any
                // other label renders at a reduced size with quality 80. The PNG format ignores
                // the quality argument.
                boolean highQuality = params[1] != null && params[1].equalsIgnoreCase("high");
                // Each page is rendered at its own size, from getBitmapSize.
                if (highQuality) {
                    quality = 100;
                } else {
                    quality = 80;
                }

                // This count is the upper bound for pages in a spec and the loop limit when
                // converting all pages.
                int pageCount = pdfiumCore.getPageCount(pdfDocument);
                Log.e("Page count ", "Count " + pageCount);
                String strPageNumber = params[0];
                ArrayList<Integer> pageToSave = new ArrayList<>();

                if (strPageNumber != null && !strPageNumber.equalsIgnoreCase("")) {
                    // Page spec is 1-based, comma-separated numbers or ranges: "1-3,5" gives
                    // 1,2,3,5. Spaces are dropped; tokens that do not parse are skipped silently: "3-"
                    // and "-3". A reversed range such as "5-3" adds nothing. Duplicates are kept,
                    // so "2,2" renders page 2 twice into the same file.
                    String[] pageArray = params[0].replaceAll("\\s", "").split(",");


                    if (pageArray != null) {
                        for (int i = 0; i < pageArray.length; i++) {
                            // Splitting on "-" turns "2-4" into two parts and "5" into one part. A
                            // token such as "1-2-3" has three parts and ends the run before any
                            // page is rendered.
                            String[] range = pageArray[i].split("-");
                            if (range != null && range.length > 0) {
                                if (range.length == 2) {
                                    try {
                                        // Both ends are 1-based and inclusive, so "2-4" adds pages
                                        // 2, 3 and 4.
                                        int start = Integer.parseInt(range[0]);
                                        int end = Integer.parseInt(range[1]);
                                        for (int j = start; j <= end; j++) {
                                            pageToSave.add(j);
                                        }
                                    } catch (NumberFormatException ex) {
                                        ex.printStackTrace();
                                    }
                                } else if ((range != null) && (range.length == 1)) {
                                    try {
                                        int i1 = Integer.parseInt(pageArray[i]);
                                        pageToSave.add(i1);
                                    } catch (NumberFormatException ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    // This early return skips rendering, but the finally block
                                    // still closes the document and descriptor.
                                    message = "Invalid page range";
                                    isProcessSuccess = false;
                                    return "PDF pages converted to an image successfully";
                                }
                            } else {
                                message = "Invalid page range";
                                isProcessSuccess = false;
                                return "PDF pages converted to an image successfully";
                            }
                        }
                    }
                    // Pages are rendered in the order they were listed, each 1-based number
                    // converted to a zero-based Pdfium index.
                    for (int j = 0; j < pageToSave.size(); j++) {
                        try {
                            // A page above the page count marks the run as failed, but the loop
                            // goes on and still writes the remaining valid pages.
                            if (pageToSave.get(j) <= pageCount) {
                                pdfiumCore.openPage(pdfDocument, pageToSave.get(j) - 1);
                                int[] bitmapSize = getBitmapSize(pageToSave.get(j) - 1, highQuality);
                                width = bitmapSize[0];
                                height = bitmapSize[1];
                                // RGB_565 stores 2 bytes per pixel with no alpha. An
                                // OutOfMemoryError here is an Error, not an Exception, so it skips
                                // the catch below and ends the whole run in the outer handler.
                                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                                // Renders the page at origin (0, 0), filling the bitmap at the
                                // size chosen by getBitmapSize.
                                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageToSave.get(j) - 1, 0, 0, width, height);
                                String path = file.getAbsolutePath();
                                // The file name is built from the zero-based page index together
                                // with the total page count, so the same page always gets the same
                                // name.
                                String mFileName = "Page-" + getFileNo(pageCount, pageToSave.get(j) - 1);
                                fileName = mFileName + extension;
                                File imageFile = new File(path, fileName);
                                FileUtil.getDocumentFile(imageFile, false, false);
                                // Opening the stream replaces any existing file of that name.
                                FileOutputStream fileOut = new FileOutputStream(imageFile);
                                if (bitmap != null) {
                                    bitmap.compress(imageContentFormat, quality, fileOut);
                                }
                                fileOut.close();
                                pdfPagesImageArrayList.add(imageFile.getAbsolutePath());
                            } else {
                                message = "Invalid page range";
                                isProcessSuccess = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isProcessSuccess = false;
                            bundle.putBoolean(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, isProcessSuccess);
                            trackEvents(AnalyticsEvents.GENERATE_IMAGE_STATUS, bundle);
                            bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                            bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                            trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                            crashlytics.recordException(e);
                        }
                    }
                } else {
                    // Converts every page in order using zero-based indexes from 0 to pageCount -
                    // 1.
                    for (int i = 0; i < pageCount; i++) {
                        try {
                            pdfiumCore.openPage(pdfDocument, i);
                            int[] bitmapSize = getBitmapSize(i, highQuality);
                            width = bitmapSize[0];
                            height = bitmapSize[1];
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, width, height);
                            String path = file.getAbsolutePath();
                            String mFileName = "Page-" + getFileNo(pageCount, i);
                            fileName = mFileName + extension;
                            File imageFile = new File(path, fileName);
                            FileUtil.getDocumentFile(imageFile, false, false);
                            FileOutputStream fileOut = new FileOutputStream(imageFile);
                            bitmap.compress(imageContentFormat, quality, fileOut);
                            fileOut.close();
                            pdfPagesImageArrayList.add(imageFile.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            isProcessSuccess = false;
                            bundle.putBoolean(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, false);
                            trackEvents(AnalyticsEvents.GENERATE_IMAGE_STATUS, bundle);
                            bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                            bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                            trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                            crashlytics.recordException(e);
                        }
                    }
                }
                // The success message is set only when no page failed. Otherwise message keeps
                // whatever text the last failure left.
                if (isProcessSuccess) {
                    message = getResources().getString(R.string.message_image_converted_at) + " " + filepath;
                    bundle.putBoolean(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, isProcessSuccess);
                    trackEvents(AnalyticsEvents.GENERATE_IMAGE_STATUS, bundle);
                }
                file.getAbsolutePath();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                isProcessSuccess = false;
                message = "PDF size is too large";
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (PdfPasswordException e) {
                e.printStackTrace();
                isProcessSuccess = false;
                message = "PDF is password protected or password is incorrect";
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (InvalidPasswordException e) {
                e.printStackTrace();
                isProcessSuccess = false;
                message = "PDF is password protected or password is incorrect";
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (IOException e) {
                e.printStackTrace();
                isProcessSuccess = false;
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Exception e) {
                e.printStackTrace();
                isProcessSuccess = false;
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Error e) {
                e.printStackTrace();
                isProcessSuccess = false;
                message = "Something went wrong. Please try again";
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } finally {
                // Runs on every path, including the early returns above. Closing the document
                // before the descriptor and nulling both shared fields leaves nothing open for the
                // next run.
                if (pdfDocument != null) {
                    pdfiumCore.closeDocument(pdfDocument);
                    pdfDocument = null;
                }
                if (mFileDescriptor != null) {
                    try {
                        mFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mFileDescriptor = null;
                }
                // Failures while reporting are swallowed; the task always completes with the same result
                return "PDF pages converted to an image successfully";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The spinner may already be gone after onPause, hence the null check. Dismissal
                // can throw IllegalArgumentException when the window is no longer attached, and
                // both catches only record the error.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                crashlytics.recordException(e);
            } catch (final Exception e) {
                crashlytics.recordException(e);
            } finally {
                // Always cleared, so a later task starts with a fresh dialog.
                progressDialog = null;
            }
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_PAGES);
            // Success tracking uses the extract-pages process type, which differs from the type
            // used by the background analytics events.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(PDFToImageActivity.this)
                        .title(R.string.dialog_title_success)
                        .content(message)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .negativeText(R.string.dialog_button_close)
                        .positiveText(R.string.dialog_open_directory)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                                // Opens the output folder of this run, captured in filepath before
                                // rendering.
                                Intent intent = new Intent(mContext, ConvertedImagesActivity.class);
                                intent.putExtra(INTENT_EXTRA_IMAGEDIRECTORY_PATH, filepath);
                                showInterstitial(intent);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Closing without opening the folder passes no intent, so only the
                                // interstitial step runs.
                                showInterstitial(null);
                            }
                        });

                if (isProcessSuccess) {
                    materialDialog.title(R.string.dialog_title_success);
                } else {
                    trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                    materialDialog.title(R.string.dialog_title_failure);
                }
                showProcessSuccessFailureDialog("PDFToImageActivity", materialDialog);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                // The failure dialog shows the collected message and offers only a close button.
                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(PDFToImageActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("PDFToImageActivity", materialDialog);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before doInBackground starts. It cannot be cancelled, so
            // the user waits until onPostExecute or onPause dismisses it.
            progressDialog = new ProgressDialog(PDFToImageActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }
}
