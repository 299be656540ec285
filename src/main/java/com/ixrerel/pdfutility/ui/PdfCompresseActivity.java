/*
 * Lets the user pick a PDF, choose a compression level and save a copy in which every image found
 * in page resources has been re-encoded as a JPEG. OnSelectFileClick (or a granted storage
 * permission) opens FilePickerActivity. onActivityResult stores the chosen path in strSelectedPDF.
 * OnCompressFileClick then runs PDFCompressTask: onPreExecute shows a spinner, doInBackground
 * loads the file with PDFBox and rewrites images through scanResources before saving, and
 * onPostExecute shows a success or failure dialog. The task reads strSelectedPDF and
 * mCompressionquality from the activity, and it shares progressDialog with onPause and onDestroy.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityPdfCompressBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.filter.FilterFactory;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class PdfCompresseActivity extends BaseActivity {

    /**
     * Request code for both picker launches; onActivityResult accepts results only when they carry
     * this code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Extra key under which the picker returns the chosen file path, read in onActivityResult.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";

    /**
     * Absolute path of the chosen PDF. While it is null or empty, OnCompressFileClick shows a
     * snackbar instead of compressing.
     */
    private String strSelectedPDF;
    ActivityPdfCompressBinding binding;
    /**
     * JPEG quality as a fraction from 0 to 1; compressJPEG multiplies it by 100. The default 0.5
     * matches the low-compression option and gives quality 50.
     */
    private float mCompressionquality = 0.5f;
    /**
     * Set in pairs with mCompressionquality for each compression level; the default 0.9 matches
     * the low-compression option.
     */
    private float mScalingquality = 0.9f;

    /**
     * Clears the field after dismissing, so later checks in onPostExecute, onPause or onDestroy
     * see null and do nothing. A dialog that is not showing is left as is.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Starts compression only after a path has been picked. doInBackground reads strSelectedPDF
     * itself, so the field must not change while the task runs.
     */
    public void OnCompressFileClick(View view) {

        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {

            new PDFCompressTask().execute(strSelectedPDF);
        } else {
            Snackbar snackbar = Snackbar.make(binding.btnPDFCompress, getResources().getString(R.string.validation_message_pdfcompress_select_pdf), Snackbar.LENGTH_LONG);
            snackbar.show();
            Log.i("Compress file", "Compress file");

        }
    }

    /**
     * Maps the checked radio id to a quality pair. For example, high compression gives 0.15, which
     * becomes JPEG quality 15. An unknown id keeps the previous values.
     */
    public void OnCompressionTypeCheckedListener(RadioGroup radioGroup, int checkedId) {

        if (checkedId == R.id.rbLowCompression) {
            mCompressionquality = 0.5f;
            mScalingquality = 0.9f;
        } else if (checkedId == R.id.rbMediumCompression) {
            mCompressionquality = 0.4f;
            mScalingquality = 0.70f;
        } else if (checkedId == R.id.rbHighCompression) {
            mCompressionquality = 0.15f;
            mScalingquality = 0.70f;
        }

    }

    /**
     * Launches the picker only when permission is already reported as granted. Otherwise the same
     * picker intent is started from onRequestPermissionsResult once the storage request succeeds.
     */
    public void OnSelectFileClick(View view) {

        if (Utils.isStoragePermissionGranted(this)) {
            Intent intent = new Intent(this, FilePickerActivity.class);
            intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only OK results from this picker are taken; a cancelled pick keeps any earlier
        // selection.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                strSelectedPDF = resultData.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
                // Shows the label followed by the path, with the path passed as the section to
                // render in bold.
                binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_compress);
        // Gives the binding this activity as handler, which is how the layout reaches the public
        // On... methods.
        binding.setHandler(this);

        setSupportActionBar(binding.toolbarview.toolBar);
        // The action bar is non-null here because setSupportActionBar ran just before; the home
        // arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showBannerAd();
    }

    @Override
    public void onDestroy() {

        // Dismisses any running progress dialog before super.onDestroy so it does not outlive its
        // window.
        dismissProgressDialog();

        // Cache trimming failures are only printed, so destruction always reaches super.onDestroy.
        try {
            BaseActivity.trimCache(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow simply finishes this activity.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing mid-task removes the spinner; onPostExecute tolerates the field already being
        // null.
        dismissProgressDialog();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION:
                // A grant opens the same picker intent as OnSelectFileClick, so the user does not
                // have to tap again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(PdfCompresseActivity.this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);

                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    //Show dialog to explain why we need storage permission

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive((MaterialDialog dialog1, DialogAction which) -> {
                                    dialog1.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .show();
                    } else {
                        // In the rationale case, the non-cancelable dialog appears only when
                        // WRITE_EXTERNAL_STORAGE is among the first two requested permissions.
                        // Pressing OK asks again through Utils.isStoragePermissionGranted.
                        if (permissions != null && permissions.length > 0
                                && ((Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                                || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1]))))) {

                            new MaterialDialog.Builder(this)
                                    .title(R.string.permission_dialog_title)
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .content(getResources().getString(R.string.error_msg_storagepermission))
                                    .positiveText(R.string.dialog_button_ok)
                                    .onPositive((MaterialDialog dialog1, DialogAction which) -> {
                                        dialog1.dismiss();
                                        Utils.isStoragePermissionGranted(mContext);
                                    })
                                    .show();

                        }

                    }

                    // Every denial is tracked, whichever dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());

                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Inner task that does the PDF work off the UI thread. Its three fields are written in
     * doInBackground and read in onPostExecute to pick and fill the result dialog.
     */
    private class PDFCompressTask extends AsyncTask<String, Void, String> {

        /**
         * Becomes true only after the compressed file has been saved and the message built; every
         * other path leaves it false, which yields the failure dialog.
         */
        boolean isProcessSuccess = false;
        /**
         * Dialog text. It is set on success, for encrypted input and in every catch branch.
         */
        String message;
        /**
         * Absolute path of the saved copy, used by the open and share buttons.
         */
        String filepath;


        @Override
        protected String doInBackground(String... strings) {
            String filename;
            // One analytics bundle shared by all the catch branches, each adding its exception
            // details.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_COMPRESS_PDF);
            PDDocument document = null;
            try {

                File originalFile = new File(strSelectedPDF);
                // The original size is taken before loading so the success message can compare it
                // with the output size.
                String size = Utils.formatFileSize(originalFile.length());

                document = PDDocument.load(new File(strSelectedPDF));


                // An encrypted document only sets the message; nothing is written, and
                // isProcessSuccess stays false.
                if (document.isEncrypted()) {
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    message = getResources().getString(R.string.message_pdf_password_protected);
                } else {

                    String path;


                    // Output goes to the saved storage path if that directory exists. Otherwise it
                    // goes to a folder under external storage, which is created if needed and then
                    // saved as the new storage path.
                    if (new File(session.getStoragePath()).exists()) {
                        // Keeps the text after the last slash. For example,
                        // "/sdcard/Docs/report.pdf" becomes "report.pdf".
                        filename = strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        path = session.getStoragePath() + "/" + filename;
                    } else {
                        File storageDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                        if (!storageDir.exists()) {

                            storageDir.mkdirs();
                            session.saveStoragePath(storageDir.getAbsolutePath());


                        } else {
                            session.saveStoragePath(storageDir.getAbsolutePath());
                        }
                        filename = strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        path = session.getStoragePath() + "/" + filename;
                    }
                    // Cuts at the last dot and appends the suffix, so ".../report.pdf" becomes
                    // ".../report-Compressed.pdf". A path with no dot makes substring throw, which
                    // lands in the generic Exception branch.
                    path = path.substring(0, path.lastIndexOf(".")) + "-Compressed.pdf";

                    File file;

                    file = new File(path);

                    FileUtil.getDocumentFile(file, false, false);


                    // Each page's resources are rewritten in the in-memory document before the
                    // single save below.
                    for (int i = 0; i < document.getNumberOfPages(); i++) {
                        Log.e("Page No size", " ->" + (i + 1));
                        PDPage pDPage = document.getPage(i);
                        scanResources(pDPage.getResources(), document, mCompressionquality);

                    }

                    // Saving again under the same name replaces an earlier compressed copy.
                    document.save(file);

                    filepath = file.getAbsolutePath();
                    // The length is read after saving, so it reflects the written file.
                    String sizeCompressed = Utils.formatFileSize(file.length());
                    // Builds a message containing the original size, the compressed size and the
                    // saved location; BidiFormatter wraps the values so they display correctly in
                    // right-to-left locales.
                    message = String.format(getResources().getString(R.string.message_content_compression),
                            BidiFormatter.getInstance().unicodeWrap(size)) + " " + sizeCompressed;

                    message = message + "\n " + String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(file.getAbsolutePath()));
                    isProcessSuccess = true;
                    getResources().getString(R.string.message_pdf_compressed_successfully);

                }

            } catch (OutOfMemoryError e) {
                // OutOfMemoryError has to be caught ahead of its superclass Error. Decoding images
                // into Bitmaps can exhaust memory, and this branch reports the file as too large.
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Error e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (InvalidPasswordException e) {
                // InvalidPasswordException is an IOException subclass, so it must be caught before
                // the IOException branch to get its own message.
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (IOException e) {
                e.printStackTrace();
                // The user sees only the exception text, with a leading space.
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Exception e) {
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } finally {
                // Runs on every path, including the encrypted case and after failures, so the
                // loaded document is always released.
                IOUtils.closeQuietly(document);
            }

            // The returned string is the same on every path; onPostExecute chooses the dialog from
            // isProcessSuccess and message instead.
            return getResources().getString(R.string.message_pdf_compressed_successfully);

        }

        @Override
        protected void onPostExecute(String s) {

            // The spinner may already be gone or its window detached. Errors are recorded instead
            // of thrown, and the finally block always clears the field.
            try {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (IllegalArgumentException illegalArgumentException) {
                crashlytics.recordException(illegalArgumentException);
            } catch (Exception e) {
                crashlytics.recordException(e);
            } finally {
                progressDialog = null;
            }


            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_COMPRESS_PDF);
            // On success, the dialog offers open, share and close. Each choice passes through
            // showInterstitial.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(PdfCompresseActivity.this)
                        .title(R.string.dialog_title_success)
                        .content(message)
                        .negativeText(R.string.dialog_button_close)
                        .neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open)
                        .onPositive((MaterialDialog dialog, DialogAction which) -> {
                            dialog.dismiss();
                            try {
                                // Open hands the saved path to Main2Activity.
                                Intent intent = new Intent(PdfCompresseActivity.this, Main2Activity.class);
                                intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                showInterstitial(intent);


                            } catch (Exception e) {
                                e.printStackTrace();
                                message = " " + e.getMessage();
                                Bundle bundle1 = new Bundle();
                                bundle1.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_COMPRESS_PDF);
                                bundle1.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                                bundle1.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                trackEvents(AnalyticsEvents.EXCEPTION, bundle1);
                                crashlytics.recordException(e);
                            }
                        })
                        .onNeutral((MaterialDialog dialog, DialogAction which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("application/pdf");
                            String shareText = getResources().getString(R.string.sharing_file);

                            intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
                            File documentfile;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                documentfile = new File(filepath);

                                android.util.Log.e("Package Name", "Name: " + getPackageName());
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                        PdfCompresseActivity.this, getPackageName() + ".fileprovider", documentfile));
                            } else {
                                // Older versions can still share the plain file URI.
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            }

                            showInterstitial(Intent.createChooser(intent, getResources().getString(R.string.share_file)));
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            // Close also goes through showInterstitial, with no intent to start
                            // afterward.
                            showInterstitial(null);

                        });
                showProcessSuccessFailureDialog("PDFCompressActivity", builder);


            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(PdfCompresseActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);

                // Failure shows only the message and a close button, under the same tag as the
                // success dialog.
                showProcessSuccessFailureDialog("PDFCompressActivity", builder);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground. The spinner cannot be cancelled by back
            // or by an outside touch, so the user cannot start a second run mid-task.
            progressDialog = new ProgressDialog(PdfCompresseActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }


        /**
         * Builds an 8-bit grayscale soft mask from the alpha channel of the bitmap,
         * or returns null when the bitmap has no alpha.
         */
        private PDImageXObject createAlphaFromARGBImage(PDDocument document, Bitmap original,
                                                        PDImageXObject img) throws IOException {

            // Returns null when there is no alpha; createJPEG also checks hasAlpha before calling,
            // so a soft mask is attached only for bitmaps with alpha.
            if (!original.hasAlpha())
                return null;
            // One int per pixel, read row by row with a stride equal to the bitmap width.
            int[] pixels = new int[original.getHeight() * original.getWidth()];

            original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
            ByteArrayOutputStream alphaOutputStream = new ByteArrayOutputStream();
            // Writes one alpha byte (0–255) per pixel, matching 8 bits per component in
            // DeviceGray. For example, a 100×50 bitmap yields 5000 bytes.
            for (int pixel : pixels) {
                int a = Color.alpha(pixel);
                alphaOutputStream.write(a);
            }

            // The width and height come from the source image XObject, so its dimensions need to
            // equal the bitmap's for the byte count to fill the mask exactly.
            return prepareImageXObject(document, alphaOutputStream.toByteArray(), img.getWidth(), img.getHeight(),
                    8, PDDeviceGray.INSTANCE);

        }

        /**
         * Wraps the JPEG bytes as a DCTDecode image with 8-bit RGB, keeping the source XObject's
         * dimensions. Transparency, which JPEG drops, is carried separately as an SMask entry.
         */
        private PDImageXObject createJPEG(PDDocument document, Bitmap image, float compressionQuality,
                                          int dpi, PDImageXObject pdImageXObject) throws IOException {
            // compress
            byte[] imageData = compressJPEG(image, compressionQuality, dpi);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(imageData);

            PDImageXObject out = new PDImageXObject(document, byteArrayInputStream, COSName.DCT_DECODE,
                    pdImageXObject.getWidth(), pdImageXObject.getHeight(), 8, PDDeviceRGB.INSTANCE);

            if (image.hasAlpha()) {
                PDImageXObject softMask = createAlphaFromARGBImage(document, image, pdImageXObject);
                out.getCOSObject().setItem(COSName.SMASK, softMask);
            }

            return out;
        }

        /**
         * Produces JPEG bytes from the bitmap at quality compressionQuality × 100, truncated. For
         * example, 0.4 gives 40.
         */
        private byte[] compressJPEG(Bitmap image, float compressionQuality, int dpi) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, (int) (compressionQuality * 100), baos);

            return baos.toByteArray();
        }


        /**
         * Flate-compresses raw sample bytes and wraps them as an image with the given bit depth
         * and color space; here it builds the grayscale soft mask.
         */
        private PDImageXObject prepareImageXObject(PDDocument document, byte[] imageData, int width, int height,
                                                   int bitsPerComponent,
                                                   PDColorSpace initColorSpace) throws IOException {
            ByteArrayOutputStream outputStreamCompressed = new ByteArrayOutputStream();
            // The encode call takes an empty parameter dictionary and index 0.
            FilterFactory.INSTANCE.getFilter(COSName.FLATE_DECODE).encode(new ByteArrayInputStream(imageData),
                    outputStreamCompressed, new COSDictionary(), 0);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(outputStreamCompressed.toByteArray());

            return new PDImageXObject(document, byteArrayInputStream, COSName.FLATE_DECODE, width, height,
                    bitsPerComponent, initColorSpace);

        }


        /**
         * Re-encodes every image in the resources as JPEG, descending into form XObjects.
         *
         * @param resources
         * @param document
         */
        private void scanResources(PDResources resources, PDDocument document,
                                   float compressionQuality) {

            try {
                int imageCount = 0;
                // Walks every XObject name in this resource set, so images referenced by name from
                // the page content are all reached.
                for (COSName cosName : resources.getXObjectNames()) {
                    PDXObject xObject = resources.getXObject(cosName);
                    // Form XObjects carry their own resources, so recursion reaches images nested
                    // inside forms. A failure inside a form is caught by the nested call, and the
                    // outer loop continues.
                    if (xObject instanceof PDFormXObject) {
                        scanResources(((PDFormXObject) xObject).getResources(), document, compressionQuality);
                        Log.e("Page ", " -->" + imageCount + " -->Form");
                    }
                    if (xObject instanceof PDImageXObject) {
                        PDImageXObject imgXObj = (PDImageXObject) xObject;
                        // Decodes the entire image into a Bitmap in memory, which is where large
                        // images can cause the OutOfMemoryError handled in doInBackground.
                        Bitmap image = imgXObj.getImage();


                        Log.e("Compressing image: ", "imgxobjet " + imgXObj.getHeight() + " widht" + imgXObj.getWidth() + "===" + image.getHeight() + " initial width " + image.getWidth());

                        PDImageXObject pdimage;

                        pdimage = createJPEG(document, image, compressionQuality, 72, imgXObj);
                        // Replacing the entry under the same name keeps the content stream's
                        // references pointing at the new image.
                        resources.put(cosName, pdimage);
                        Log.e("Rlist -->", "-->" + (pdimage.getHeight() + " " + " width " + pdimage.getWidth()));
                        imageCount++;

                    } else
                        Log.e("Page ", " -->" + imageCount+ " -->PDImageXObject");
                }
            } catch (Exception e)

            {
                // An exception stops scanning this resource set only. Images not yet reached there
                // keep their original encoding, while the page loop and the save still proceed.
                e.printStackTrace();
            }
        }



    }


}
