/*
 * Lets the user pick a PDF and write a copy of it with an image drawn on every page or on a typed
 * list of pages, either over or under the existing content, at a chosen opacity and either
 * stretched to the page or at a fixed centred size. The PDF path arrives in onActivityResult once
 * a granted storage permission has launched the file picker. PDFWatermarkPageTask reads the view
 * settings in onPreExecute on the UI thread, does the PDFBox work in doInBackground, and passes
 * its outcome through the message, filepath and isProcessSuccess fields, which onPostExecute turns
 * into a success or failure dialog. createFromStream turns the image file into a PDF image object
 * with the chosen alpha already applied to its pixels.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityImageWaterMarkBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.io.FileUtils;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import com.tom_roush.pdfbox.pdmodel.PDPageTree;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class ImageWaterMarkActivityOld extends BaseActivity {
    /**
     * Extra key under which the file picker returns the chosen PDF path; onActivityResult reads it
     * from the result intent.
     */
    public final static String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Extra key sent to FilePickerActivity with the value true when the picker is opened from the
     * permission callback.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Set once in onCreate; every view read or written in this activity, including those read by
     * the background task's onPreExecute, goes through this binding.
     */
    ActivityImageWaterMarkBinding binding;
    /**
     * Path of the PDF chosen in the file picker
     */
    private String strSelectedPDF;
    private String strWatermarkImagePath;
    private int REQUEST_CODE_PICKER = 2000;
    /**
     * request code while select pdf
     */
    private static final int REQUEST_CODE = 1;


    /**
     * Handles only the file picker's result: the request code must be REQUEST_CODE, the result
     * must be RESULT_OK and data must be non-null, so a cancelled pick leaves the previous
     * selection and label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Read later in doInBackground to load the source PDF and to derive the output file
            // name, so it must hold a full path ending in an extension.
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            String strFileName = getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF;
            // The label text is built with the path as its last part, and the path is passed
            // separately so makeSectionOfTextBold can pick out that part.
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(strFileName, strSelectedPDF));
        }
    }

    private void openImagePicker() {
    }


    /**
     * Returns whatever BitmapFactory.decodeStream yields for the stream; createFromStream uses the
     * result straight away for its width and height.
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }

    /**
     * Creates a PDImageXObject from a given File object, if file extension is jpg, jpeg or png.
     *
     * @param document the document where the image will be created.
     * @param file     The image file.
     * @return a PDImageXObject from the given file.
     * @throws IOException in case the file could not be read
     */
    public PDImageXObject createFromStream(PDDocument document, File file, String strFileExt, int opacity)
            throws IOException {

        // Stays null when the extension is neither png, jpg nor jpeg, and that null is what the
        // method returns in that case.
        PDImageXObject pdImageXObject = null;
        if (strFileExt.equalsIgnoreCase("png")) {
            boolean hasAlpha = false;
            // The whole file is read into memory so the same bytes can be decoded through a
            // ByteArrayInputStream.
            byte[] bytes = FileUtils.readFileToByteArray(file);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            Bitmap bitmap = decodeBitmap(bais);

            // A ByteArrayInputStream with no mark set resets to position 0, so this rewinds the
            // stream to the start of the bytes.
            bais.reset();
            // apply opacity

            Bitmap bitmapWithAlpha = null;

            // At full opacity (255) the decoded bitmap is used as is; below that it is redrawn
            // through a Paint whose alpha scales every pixel, so with opacity 127 a fully opaque
            // pixel ends up with alpha 127.
            if (opacity < 255) {
                // ARGB_8888 gives the copy an alpha channel, which the faded pixels need.
                Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mutableBitmap);
                Paint paint = new Paint();
                paint.setAlpha(opacity);
                canvas.drawBitmap(bitmap, 0, 0, paint);

                bitmapWithAlpha = mutableBitmap;
            }
            // LosslessFactory keeps the bitmap's alpha as a soft mask, so the chosen transparency
            // reaches the PDF image.
            pdImageXObject = LosslessFactory.createFromImage(document, bitmapWithAlpha != null ? bitmapWithAlpha : bitmap);

            if (bitmapWithAlpha != null)
                hasAlpha = bitmapWithAlpha.hasAlpha();

            // Both bitmaps are recycled only after LosslessFactory has encoded their pixels into
            // the document's image object.
            bitmap.recycle();

            if (bitmapWithAlpha != null)
                bitmapWithAlpha.recycle();
        } else if (strFileExt.equalsIgnoreCase("jpg") || strFileExt.equalsIgnoreCase("jpeg")) {
            boolean hasAlpha = false;
            byte[] bytes = FileUtils.readFileToByteArray(file);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            Bitmap jpgBitmap = decodeBitmap(bais);

            bais.reset();
            // apply opacity

            Bitmap mutableBitmap = Bitmap.createBitmap(jpgBitmap.getWidth(), jpgBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            Paint paint = new Paint();
            paint.setAlpha(opacity);
            canvas.drawBitmap(jpgBitmap, 0, 0, paint);

            // The faded copy is compressed as PNG at quality 100 into a file in the root of
            // external storage before being encoded into the document.
            Bitmap pngImg = mutableBitmap;
            File outFile = new File(Environment.getExternalStorageDirectory(), "temppng.jpg");
            // Passes the output file through FileUtil.getDocumentFile before the FileOutputStream
            // is opened on it.
            FileUtil.getDocumentFile(outFile, false, false);
            FileOutputStream out = new FileOutputStream(outFile);
            pngImg.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            // Built from the in-memory ARGB bitmap, not from the file written just above, so the
            // alpha applied by the Paint carries into the PDF image.
            pdImageXObject = LosslessFactory.createFromImage(document, pngImg);
            hasAlpha = pngImg.hasAlpha();

            // Both bitmaps are recycled only after the image object has been created from their
            // pixels.
            jpgBitmap.recycle();

            pngImg.recycle();
        }
        return pdImageXObject;
    }

    /**
     * Fills the type, opacity and size spinners from string-array resources and wires the opacity
     * spinner to the preview image's alpha.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_water_mark);

        // The error slot of the page field's layout is used to show the page-format hint text from
        // the start.
        binding.textInputLayoutWatermarkAt.setError(getResources().getString(R.string.watermark_page_hint));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();
        ArrayAdapter<CharSequence> dataAdapterType = ArrayAdapter.createFromResource(this, R.array.watermark_type, android.R.layout.simple_spinner_item);
        dataAdapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWatermarkType.setAdapter(dataAdapterType);

        ArrayAdapter<CharSequence> dataAdapteropacity = ArrayAdapter.createFromResource(this, R.array.watermark_opacity, android.R.layout.simple_spinner_item);
        dataAdapteropacity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWatermarkOpacity.setAdapter(dataAdapteropacity);
        // Index 9 is the default opacity; with the formula used in the listener and in
        // onPreExecute it maps to alpha 1.0 in the preview and 255 in the PDF.
        binding.spWatermarkOpacity.setSelection(9);


        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> sizeAdapter = ArrayAdapter.createFromResource(this, R.array.watermark_size, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.spWatermarkImageSize.setAdapter(sizeAdapter);
        // The first size entry is the default; its text is split on "x" in onPreExecute when the
        // fixed-size option is chosen.
        binding.spWatermarkImageSize.setSelection(0);

        binding.spWatermarkOpacity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Preview alpha is (position + 1) * 0.1, so position 0 gives 0.1 and position 4
                // gives 0.5; the background task scales the same value by 255.
                binding.ivWatermarkImage.setAlpha((float) ((binding.spWatermarkOpacity.getSelectedItemPosition() + 1) * 0.1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * trimCache is wrapped so that any exception it throws is only printed and does not escape
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Home finishes the activity, and the item is still passed to the superclass afterwards for
     * every id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismissing and clearing the shared progress dialog here keeps a dialog from outliving the
     * activity's window; onPostExecute checks for null before dismissing it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Only the storage permission request code is handled; any other code falls out of the switch
     * with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // storage permission requested before picking a file
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With the permission granted, the file picker opens and its result comes back
                    // to onActivityResult under REQUEST_CODE.
                    Intent intent = new Intent(this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    // When no rationale should be shown, the OK button sends the user to this
                    // app's system settings page so the permission can be granted by hand.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    } else {
                        // When a rationale is allowed, the dialog appears only if
                        // WRITE_EXTERNAL_STORAGE is the first or second permission in the request;
                        // its OK button, which cannot be bypassed by cancelling, asks again
                        // through Utils.isStoragePermissionGranted.
                        if (permissions != null && permissions.length > 0) {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || ((permissions.length > 1) && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1]))) {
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
                                                Utils.isStoragePermissionGranted(mContext);

                                            }
                                        })
                                        .show();
                            }
                        }
                    }

                    // Tracked on both denial branches, whether or not a dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
            }
            return;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Writes the watermarked copy. params[0] holds the page list such as "1, 3-5, 8" and params[1]
     * the watermark image path. The returned string is not used by onPostExecute; the outcome
     * travels only through isProcessSuccess, message and filepath.
     */
    private class PDFWatermarkPageTask extends AsyncTask<String, Void, String> {
        /**
         * APPEND draws the image after the page's existing content, so it lands on top; PREPEND
         * draws it before, so the page content covers it.
         */
        AppendMode WatermarkPlacement;
        /**
         * Alpha in the 0 to 255 range, derived from the opacity spinner in onPreExecute and cast
         * to int when passed to createFromStream.
         */
        double opacity = 255;
        /**
         * Set to true only as the last step after the document has been saved, so any early return
         * or caught exception leaves it false.
         */
        boolean isProcessSuccess = false;
        /**
         * Flag for all pages
         */
        private boolean isAllPagesChecked = false;
        /**
         * Copied from the radio button in onPreExecute; when false, watermarkdimen holds the width
         * and height in PDF points.
         */
        private boolean isWatermarkImageSizeFittoScreen = true;
        /**
         * Index 0 is the width and index 1 the height, parsed from the size spinner's "WxH" text.
         */
        int[] watermarkdimen = new int[2];
        /**
         * Path of the watermarked file, used for opening and sharing
         */
        String filepath;
        /**
         * Shown as the dialog body: on success it holds the formatted output path, otherwise the
         * error text set in doInBackground.
         */
        String message;

        /**
         * Runs on the UI thread once doInBackground returns, closing the progress dialog and then
         * showing either the success or the failure dialog.
         */
        @Override
        protected void onPostExecute(String result) {
            // Dismissing a dialog whose window has already been detached can throw, so errors here
            // are only recorded and the field is cleared in finally either way.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                crashlytics.recordException(e);
            } catch (Exception e) {
                crashlytics.recordException(e);
            } finally {
                progressDialog = null;
            }
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK);
            // The success dialog offers three actions, open, share and close, and each one routes
            // through showInterstitial.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(ImageWaterMarkActivityOld.this).title(R.string.dialog_title_success)
                        .content(message).negativeText(R.string.dialog_button_close).neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                try {
                                    // Main2Activity receives the output path read from filepath,
                                    // which is set only on the success path.
                                    Intent intent = new Intent(ImageWaterMarkActivityOld.this, Main2Activity.class);
                                    intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK);
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                                    crashlytics.recordException(e);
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
                                    File file = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ImageWaterMarkActivityOld.this, getPackageName() + ".fileprovider", file));
                                } else {
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }

                                showInterstitial(Intent.createChooser(shareIntent, getResources().getString(R.string.share_file)));
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Passing null gives showInterstitial no intent to start after it
                                // runs.
                                showInterstitial(null);
                            }
                        });
                showProcessSuccessFailureDialog("ImageWatermarkActivity", builder);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(ImageWaterMarkActivityOld.this).title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("ImageWatermarkActivity", builder);
            }
        }


        /**
         * Runs on the UI thread before doInBackground, so every view value the background work
         * needs is copied into task fields here, because doInBackground must not touch views.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isAllPagesChecked = binding.rbAllPages.isChecked();
            isWatermarkImageSizeFittoScreen = binding.rbWatermarkSizeFitScreen.isChecked();
            progressDialog = new ProgressDialog(ImageWaterMarkActivityOld.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            /*
             *  Set Apend mode for placement of watermark text  APPEND- OVer the text or PREPEND-UNder the text.
             */
            if (binding.spWatermarkType.getSelectedItemPosition() == 0) {
                WatermarkPlacement = AppendMode.APPEND;
            } else {
                WatermarkPlacement = AppendMode.PREPEND;
            }
            Log.e("opa", "spWatermarkOpacity.getSelectedItemPosition() " + binding.spWatermarkOpacity.getSelectedItemPosition() + " with plus 1 " + (binding.spWatermarkOpacity.getSelectedItemPosition() + 1) + " 0.1*255 " + (0.1 * 255) + " opacity " + ((binding.spWatermarkOpacity.getSelectedItemPosition() + 1) * 0.1 * 255));
            // Left to right, position 4 gives 5 * 0.1 = 0.5, then 0.5 * 255 = 127.5, which the
            // later int cast turns into 127; position 9 gives exactly 255, the value at which
            // createFromStream skips fading PNGs.
            opacity = (binding.spWatermarkOpacity.getSelectedItemPosition() + 1) * 0.1 * 255;
            Log.e("opacity", " opa " + opacity);
            if (!isWatermarkImageSizeFittoScreen) {
                // Expects entries like "200x100"; text not in this form makes parseInt throw here,
                // on the UI thread, before the task's background work starts.
                String dimen[] = binding.spWatermarkImageSize.getSelectedItem().toString().split("x");
                watermarkdimen[0] = Integer.parseInt(dimen[0]);
                watermarkdimen[1] = Integer.parseInt(dimen[1]);
            }
        }

        /**
         * Loads the source PDF, works out the output path, builds the image object once and draws
         * it onto each chosen page, then saves. Any early return or caught failure leaves
         * isProcessSuccess false with message set for the failure dialog.
         */
        @Override
        protected String doInBackground(String... params) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK);
            PDDocument document = null;
            try {


                // strSelectedPDF is the activity field set by onActivityResult; it is read here on
                // the background thread.
                document = PDDocument.load(new File(strSelectedPDF));


                // An encrypted document that loaded without a password is not changed; only the
                // message is set, and isProcessSuccess stays false.
                if (document.isEncrypted()) {
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                }

                File file;
                //ALREADY EXIST PDF STORE IN SESSION
                if (new File(session.getStoragePath()).exists()) {
                    String pdfFileName = session.getStoragePath();
                    pdfFileName = pdfFileName + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/")+1);
                    pdfFileName = pdfFileName.substring(0, pdfFileName.lastIndexOf(".")) + "-watermarked.pdf";
                    file = new File(pdfFileName);
                } else {
                    //NO FILE MADE CREATE A MAIN STORAGE DIRECTORY
                    String dirpath;
                    // With no saved directory on disk, the app folder under external storage is
                    // used, created if needed, and saved to the session so later runs take the
                    // first branch.
                    File directory = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                    if (!directory.exists()) {
                        File wallpaperDirectory = new File(directory.getAbsolutePath());
                        wallpaperDirectory.mkdirs();
                        session.saveStoragePath(wallpaperDirectory.getAbsolutePath());
                        dirpath = session.getStoragePath();
                        String pdfFileName = dirpath;
                        pdfFileName = pdfFileName + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/")+1);
                        pdfFileName = pdfFileName.substring(0, pdfFileName.lastIndexOf(".")) + "-watermarked.pdf";
                        file = new File(pdfFileName);
                    } else {
                        session.saveStoragePath(directory.getAbsolutePath());
                        dirpath = session.getStoragePath();
                        String pdfFileName = dirpath;
                        pdfFileName = pdfFileName + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/")+1);
                        pdfFileName = pdfFileName.substring(0, pdfFileName.lastIndexOf(".")) + "-watermarked.pdf";
                        file = new File(pdfFileName);
                    }
                }
                // The output file goes through FileUtil.getDocumentFile before the document is
                // saved to it.
                FileUtil.getDocumentFile(file, false, false);

                Log.e("Opacity", " " + opacity);

                // The extension after the last dot, for example "png" from "logo.png", selects the
                // decoding branch in createFromStream; the same image object is reused for every
                // page drawn.
                PDImageXObject watermarkImage = createFromStream(document, new File(params[1]), params[1].substring(params[1].lastIndexOf(".") + 1), (int) opacity);
                PDPageContentStream contents;
                if (!isAllPagesChecked) {
                    String strpages = params[0];
                    // Whitespace is removed before splitting, so "1, 3-5 ,8" becomes the parts
                    // "1", "3-5" and "8".
                    String pages[] = strpages.replaceAll("\\s", "").split(",");
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    if (pages != null && pages.length > 0) {
                        for (int i = 0; i < pages.length; i++) {
                            String strRanges[] = pages[i].split("-");
                            // A two-part range adds every page from start to end inclusive, so
                            // "3-5" adds 3, 4 and 5, and "5-3" adds nothing; a bad number in
                            // either half skips that part.
                            if (strRanges != null && strRanges.length == 2) {

                                try {
                                    int start = Integer.parseInt(strRanges[0]);
                                    int end = Integer.parseInt(strRanges[1]);
                                    for (int j = start; j <= end; j++) {
                                        arrayList.add(j);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (strRanges != null && strRanges.length == 1) {
                                try {
                                    arrayList.add(Integer.parseInt(pages[i]));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A part with more than one dash, such as "1-2-3", stops the whole
                                // run with the invalid-range message and saves nothing.
                                message = getResources().getString(R.string.message_invalid_page_range);
                                return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                            }
                        }
                    }
                    /*
                     * Sort Array List in descending order
                     */
                    Collections.sort(arrayList, comparator);
                    if (isWatermarkImageSizeFittoScreen) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            // User page numbers are 1-based, so out-of-range entries such as 0 or
                            // a number past the last page are skipped, and the rest are shifted by
                            // one for getPage.
                            if (arrayList.get(i) >= 1 && arrayList.get(i) <= document.getNumberOfPages()) {
                                PDPage page = document.getPage(arrayList.get(i) - 1);
                                // Arguments after the mode turn content compression off and reset
                                // the graphics context, which wraps the existing content so its
                                // leftover state does not shift or scale the image.
                                contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                                // The media box is in unrotated space, so its width and height
                                // cover the page at any rotation.
                                contents.drawImage(watermarkImage, 0f, 0f, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());

                                contents.close();
                            }
                        }
                    } else {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i) >= 1 && arrayList.get(i) <= document.getNumberOfPages()) {
                                PDPage page = document.getPage(arrayList.get(i) - 1);
                                contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                                // Centres the image on the media box; the halves of the size are
                                // integer divisions, so a 612 by 792 page with "200x100" places
                                // the image at x 206 and y 346, and an odd size rounds its half
                                // down.
                                contents.drawImage(watermarkImage, (page.getMediaBox().getWidth() / 2) - (watermarkdimen[0] / 2), (page.getMediaBox().getHeight() / 2) - (watermarkdimen[1] / 2), watermarkdimen[0], watermarkdimen[1]);

                                contents.close();
                            }
                        }
                    }
                } else {
                    // The all-pages path draws on every page in document order, with the same two
                    // sizing modes as the page-list path.
                    if (isWatermarkImageSizeFittoScreen) {
                        PDPageTree pdPages = document.getPages();
                        for (PDPage page : pdPages) {
                            contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                            contents.drawImage(watermarkImage, 0f, 0f, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                            contents.close();
                        }
                    } else {
                        PDPageTree pdPages = document.getPages();
                        for (PDPage page : pdPages) {
                            contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                            contents.drawImage(watermarkImage, (page.getMediaBox().getWidth() / 2) - (watermarkdimen[0] / 2), (page.getMediaBox().getHeight() / 2) - (watermarkdimen[1] / 2), watermarkdimen[0], watermarkdimen[1]);
                            contents.close();
                        }
                    }
                }
                // Saved only after all pages are drawn; a failure while drawing skips the save so
                // no output file is written by this call.
                document.save(file);
                document.close();
                // The path is bidi-wrapped so it keeps its character order inside right-to-left
                // dialog text.
                message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(file.getAbsolutePath()));
                filepath = file.getAbsolutePath();
                isProcessSuccess = true;
            } catch (OutOfMemoryError e) {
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
                e.printStackTrace();
                //You must provide a password to open this password protected PDF document
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (IOException e) {
                e.printStackTrace();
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
            } catch (Throwable e) {
            } finally {
                // Runs on every path, including the early returns, so the document is closed even
                // after a failure; it was already closed once on success.
                IOUtils.closeQuietly(document);
            }

            return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
        }
    }

    /**
     * Sorts in descending order by comparing the second argument to the first: compare(3, 8)
     * returns a positive value, so 8 comes before 3.
     */
    Comparator<Integer> comparator = (o1, o2) -> o2.compareTo(o1);
}
