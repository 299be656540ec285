/*
 * Builds a copy of a user-chosen PDF with either a solid colour or a picked image painted beneath
 * the existing content of every page or of a typed list of pages. Results from the file picker,
 * the image picker and the colour dialog fill the shared fields strSelectedPDF,
 * strWatermarkImagePath and selectedColor. OnApplyBackgroundClick checks those fields and starts
 * PDFBackgroundColorPageTask. Its onPreExecute reads the radio buttons on the UI thread,
 * doInBackground loads, edits and saves the document with PdfBox, and onPostExecute shows a
 * success or failure dialog built from the task's message. The output goes into the session's
 * storage folder, named after the input with "-background.pdf" in place of its extension.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityAddBackgroundColorBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfboxjava.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * Implements ColorChooserDialog.ColorCallback so that the dialog shown from OnSelectColorClick,
 * which receives this activity as its host, reports back through onColorSelection and
 * onColorChooserDismissed.
 */
public class AddBackgroundColorActivity extends BaseActivity implements ColorChooserDialog.ColorCallback {

    /**
     * Key of the boolean extra sent as true to FilePickerActivity, both from OnSelectFileClick and
     * after storage permission is granted.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Request code for the PDF picker; onActivityResult tells it apart from REQUEST_CODE_PICKER
     * (2000), which is used for the image picker.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Filesystem path of the chosen PDF, returned by FilePickerActivity; doInBackground opens it
     * with File and also derives the output name from it.
     */
    private String strSelectedPDF;
    /**
     * Content Uri of the picked background image, from ACTION_OPEN_DOCUMENT; it is read through
     * the ContentResolver, not as a file path.
     */
    private Uri strWatermarkImagePath;
    /**
     * ARGB colour from the colour dialog. It stays 0 until a colour is picked, so applying with
     * the colour option and no pick fills pages with black, because red, green and blue of 0 are
     * all 0.
     */
    private int selectedColor;
    ActivityAddBackgroundColorBinding binding;
    private int REQUEST_CODE_PICKER = 2000;
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Orders page numbers from highest to lowest: compare(2, 5) returns positive, so 5 sorts
     * before 2.
     */
    Comparator<Integer> comparator = new Comparator<Integer>() {
        @Override
        public int compare(Integer x, Integer y) {
            return y.compareTo(x);
        }
    };

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the choice to images that can be opened
     * as a stream; the result arrives in onActivityResult under REQUEST_CODE_PICKER.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICKER);
    }

    /**
     * Decodes an image of any format BitmapFactory reads and returns a corresponding bitmap.
     *
     * @param inputStream  The stream to read the image from.
     * @return The decoded bitmap
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        Bitmap image = BitmapFactory.decodeStream(inputStream);
        return image;
    }


    /**
     * Starts the task only when there is a PDF path, a page choice (all pages, or non-empty page
     * text) and a background (colour, or image with a picked Uri). Otherwise it shows one Snackbar
     * in this priority: no PDF, then specific pages with empty text, then image type with no
     * image. The task receives the page text and the PDF path, but doInBackground reads only
     * params[0] and takes the path from strSelectedPDF.
     */
    public void OnApplyBackgroundClick(View view) {
        String strWatermarkPageNo = binding.etWatermarkAt.getText().toString();

        if (binding.rbAllPages.isChecked() || (!(strWatermarkPageNo == null
                || strWatermarkPageNo.equalsIgnoreCase("")))) {
            if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")
                    && (binding.rbBackgroundTypeColor.isChecked() || (binding.rbBackgroundTypeImage.isChecked() && strWatermarkImagePath != null))) {
                new PDFBackgroundColorPageTask().execute(strWatermarkPageNo, strSelectedPDF);
                return;
            }
        }
        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {

            // Reached when a PDF is chosen but the first test failed, so either the page text is
            // missing or the image is.
            if (binding.rbAllPages.isChecked() == false && (strWatermarkPageNo == null || strWatermarkPageNo.equalsIgnoreCase(""))) {
                Snackbar.make(binding.fabApplyBackground, getResources().getString(R.string.validation_message_addbackgroundcolortopdf_add_number), Snackbar.LENGTH_LONG).show();
                Log.i("Watermark Page", "Add watermark at page");
            } else {
                if (binding.rbBackgroundTypeImage.isChecked() && strWatermarkImagePath == null) {
                    Snackbar.make(binding.fabApplyBackground, getResources().getString(R.string.validation_message_addbackgroundcolortopdf_select_image), Snackbar.LENGTH_LONG).show();
                }

            }
        } else {
            Snackbar.make(binding.fabApplyBackground, getResources().getString(R.string.validation_message_addbackgroundcolortopdf_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Watermark Page", "Select file");
        }
    }

    /**
     * Bound to the background-type RadioGroup in the layout: it shows the image panel or the
     * colour panel so only the matching picker is visible.
     */
    public void OnBackgroundTypeSelectionCheckedListener(RadioGroup radioGroup, int i) {
        if (i == R.id.rbBackgroundTypeColor) {
            binding.llBackgroundImage.setVisibility(View.GONE);
            binding.llBackgroundColor.setVisibility(View.VISIBLE);
        } else if (i == R.id.rbBackgroundTypeImage) {
            binding.llBackgroundColor.setVisibility(View.GONE);
            binding.llBackgroundImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the page-number field only for the specific-pages option; the task ignores that text
     * when all pages is checked.
     */
    public void OnPageSelectionCheckedListener(RadioGroup radioGroup, int i) {
        if (i == R.id.rbSpecificPages) {
            binding.textInputLayoutWatermarkAt.setVisibility(View.VISIBLE);
        } else if (i == R.id.rbAllPages) {
            binding.textInputLayoutWatermarkAt.setVisibility(View.GONE);
        }
    }

    /**
     * The builder needs this activity as the ColorCallback host; the chosen colour comes back
     * through onColorSelection.
     */
    public void OnSelectColorClick(View view) {
        ColorChooserDialog.Builder colorChooserDialog = new ColorChooserDialog.Builder(this, R.string.dialog_color_palette_title)
                .titleSub(R.string.dialog_color_palette_title)  // title of dialog when viewing shades of a color
                .accentMode(false)  // when true, will display accent palette instead of primary palette
                .doneButton(R.string.dialog_button_done)  // changes label of the done button
                .cancelButton(R.string.dialog_button_close)  // changes label of the close button
                .backButton(R.string.dialog_button_back)  // changes label of the back button
                .dynamicButtonColor(true);
        colorChooserDialog.show(this);

    }

    /**
     * On Android 11 and above, the file picker opens only with all-files access granted; without
     * it, the system settings page for that access is opened for this package instead, and the
     * user has to tap again afterwards. On Android 10 and below the picker opens once the storage
     * permission check passes.
     */
    public void OnSelectFileClick(View view) {
        if (Utils.isStoragePermissionGranted(this)) {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
                    || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                intent = new Intent(AddBackgroundColorActivity.this, FilePickerActivity.class);
                intent.putExtra(AddBackgroundColorActivity.INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                    startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
                }
            }
        }
    }


    public void OnSelectImageClick(View view) {

        if (Utils.isStoragePermissionGranted(this)) {
            openImagePicker();
        }
    }


    /**
     * Builds the PDF image from strWatermarkImagePath, which must be set before the call. "png"
     * decodes to a Bitmap and encodes it losslessly; "jpg" or "jpeg" passes the stream directly to
     * JPEGFactory. Any other type returns null.
     */
    public PDImageXObject createFromStream(PDDocument document, String imageType, int opactiy)
            throws IOException {
        PDImageXObject image = null;
        if (imageType.equalsIgnoreCase("png")) {
            InputStream inputStream = getContentResolver().openInputStream(strWatermarkImagePath);
            Bitmap bitmap = decodeBitmap(inputStream);
            inputStream.close();

            // For a value below 255, the bitmap is made mutable (an ARGB_8888 copy if needed) and
            // drawn onto itself with a Paint carrying that alpha.
            if (opactiy < 255) {
                if (!bitmap.isMutable()) {
                    Bitmap tmpBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    bitmap = tmpBitmap;
                }
                Canvas canvas = new Canvas(bitmap);

                Paint paint = new Paint();
                paint.setAlpha(opactiy);

                canvas.drawBitmap(bitmap, 0, 0, paint);
            }

            // LosslessFactory encodes the pixels into the document's image object, so the Bitmap
            // can be recycled right after to release its memory before the pages are processed.
            image = LosslessFactory.createFromImage(document, bitmap);
            boolean hasAlpha = bitmap.hasAlpha();

            bitmap.recycle();
            bitmap = null;
        } else if (imageType.equalsIgnoreCase("jpg") || imageType.equalsIgnoreCase("jpeg")) {
            // The stream is closed in finally so it is released even when JPEGFactory throws.
            InputStream inputStream = getContentResolver().openInputStream(strWatermarkImagePath);
            try {
                image = JPEGFactory.createFromStream(document, inputStream,
                        opactiy);
            } finally {
                inputStream.close();
            }

            Log.e("new image height width", "img width " + image.getWidth() + " img height " + image.getHeight());
        }
        return image;
    }


    /**
     * Two sources of result: REQUEST_CODE delivers the PDF path as the INTENT_EXTRA_SELECTED_PDF
     * string extra, and REQUEST_CODE_PICKER delivers the image as the intent's data Uri. Cancelled
     * results and null data leave the previous selection in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK) && data != null) {

            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);

            // The label is the localized prefix followed by the path, with the path passed again
            // as the section to mark.
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(
                    getResources().getString(R.string.activity_split_selected_file) + " "
                            + strSelectedPDF, strSelectedPDF));
        } else if ((requestCode == REQUEST_CODE_PICKER) && (resultCode == RESULT_OK) && data != null) {
            strWatermarkImagePath = data.getData();
            // Set the image in ImageView
            Glide.with(this).load(strWatermarkImagePath)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .centerCrop()
                    .into(binding.ivBackgroundImage);
        }
    }

    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, @ColorInt int selectedIntColor) {
        Log.e("selected color", "color " + selectedIntColor);
        selectedColor = selectedIntColor;

        binding.tvBrowseColor.setBackgroundColor(selectedColor);

    }

    @Override
    public void onColorChooserDismissed(@NonNull ColorChooserDialog dialog) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout, and setHandler lets the layout's click and
        // checked-change attributes call the public On... methods of this activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_background_color);
        binding.setHandler(this);
        // The page-format hint is shown through the error slot of the text field, so it stays
        // visible under the input.
        binding.textInputLayoutWatermarkAt.setError(getResources().getString(R.string.watermark_page_hint));
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_add_background));

        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions from trimCache are caught and printed so they do not escape onDestroy.
            BaseActivity.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen rather than navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from outliving the activity window; onPostExecute copes
        // with the null it leaves behind.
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
                // Once the permission is granted, the PDF picker opens straight away, so the user
                // doesn't have to tap select again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(AddBackgroundColorActivity.this, FilePickerActivity.class);
                    intent.putExtra(AddBackgroundColorActivity.INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");
                    // When no rationale should be shown, the permission can no longer be requested
                    // from a dialog (for example after "don't ask again"), so the dialog's OK
                    // opens this app's system settings page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(AddBackgroundColorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(AddBackgroundColorActivity.this)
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

                    } else if (permissions != null) {
                        if (permissions.length > 0) {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                                new MaterialDialog.Builder(AddBackgroundColorActivity.this)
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
                            } else if (permissions.length > 1) {
                                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])) {
                                    new MaterialDialog.Builder(AddBackgroundColorActivity.this)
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
                    }
                    // Every denial is tracked, whichever dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                return;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /*AsyncTask to apply a background colour or image to PDF pages*/
    private class PDFBackgroundColorPageTask extends AsyncTask<String, Void, String> {
        /**
         * message is the text of the final dialog; filepath is the absolute output path, used by
         * the open and share buttons.
         */
        String message, filepath;
        PDPageContentStream.AppendMode WatermarkPlacement;
        /**
         * Passed as the alpha argument to createFromStream; nothing in this task changes it from
         * 255.
         */
        double opacity = 255;
        boolean isProcessSuccess = false, isAllPagesChecked = false, isBackgroundTypeColor = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The radio states are read here on the UI thread and cached, because doInBackground
            // runs on a worker thread and must not touch views.
            isAllPagesChecked = binding.rbAllPages.isChecked();
            isBackgroundTypeColor = binding.rbBackgroundTypeColor.isChecked();
            // progressDialog is shared with the activity, where onPause may dismiss it and set it
            // to null while the task runs.
            progressDialog = new ProgressDialog(AddBackgroundColorActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // PREPEND places the new drawing before the page's existing content stream, so the
            // colour or image is painted first and the original page content is drawn on top of
            // it.
            WatermarkPlacement = PDPageContentStream.AppendMode.PREPEND;
        }

        @Override
        protected String doInBackground(String... params) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_APPLY_BACKGROUND);
            PDDocument document = null;
            try {
                File inputFile = new File(strSelectedPDF);

                // Loading without a password throws InvalidPasswordException when a user password
                // is needed. A file that opens but still reports encryption stops here, before
                // anything is written.
                document = PDDocument.load(inputFile);

                if (document.isEncrypted()) {
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    return getResources().getString(R.string.message_pdf_password_protected);
                }
                PDPage page;

                String downloadsPath = session.getStoragePath();
                String file_path;

                // With the stored folder present, "/sdcard/Docs/report.pdf" becomes
                // "<folder>/report-background.pdf". Otherwise the app folder under external
                // storage is created if needed and saved as the new storage path whether or not
                // mkdir succeeds. If the resulting path has no '.', lastIndexOf returns -1,
                // substring throws, and the catch for Exception handles it.
                if (new File(downloadsPath).exists()) {
                    file_path = downloadsPath + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                    file_path = file_path.substring(0, file_path.lastIndexOf(".")) + "-background.pdf";
                } else {
                    File file_folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                    if (!file_folder.exists()) {
                        if (file_folder.mkdir()) {
                            session.saveStoragePath(file_folder.getAbsolutePath());
                        } else {
                            session.saveStoragePath(file_folder.getAbsolutePath());
                        }
                    } else
                        session.saveStoragePath(file_folder.getAbsolutePath());

                    file_path = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);

                    file_path = file_path.substring(0, file_path.lastIndexOf(".")) + "-background.pdf";
                }

                File outputFile = new File(file_path);
                FileUtil.getDocumentFile(outputFile, false, false);


                PDImageXObject ximgRight = null;

                Log.e("Opacity", " " + opacity);
                if (!isBackgroundTypeColor) {
                    // The image is built once and reused on every page. It goes through the jpg
                    // branch of createFromStream for JPEG images and the png branch otherwise. Each
                    // page scales it to the full media box, so its aspect ratio is not kept.
                    ximgRight = createFromStream(document, "image/jpeg".equals(getContentResolver().getType(strWatermarkImagePath)) ? "jpg" : "png", (int) opacity);
                }
                if (!isAllPagesChecked) {
                    String strSelectedPages = params[0];
                    String[] pageRange = strSelectedPages.replaceAll("\\s", "").split(",");
                    ArrayList<Integer> pageNumbers = new ArrayList<>();
                    if (pageRange != null && pageRange.length > 0) {


                        for (int i = 0; i < pageRange.length; i++) {
                            // Split keeps leading empty strings but drops trailing ones. So "-3"
                            // gives ["", "3"] and is skipped when "" fails to parse, and "3-"
                            // gives ["3"] and is skipped when the whole part "3-" fails to parse.
                            String[] startEndPage = pageRange[i].split("-");
                            // An "a-b" part adds every page from a to b inclusive, so "5-3" adds
                            // nothing. Spaces are dropped first. A part that fails to parse, such
                            // as "a", is skipped and logged rather than reported. A part with two
                            // or more dashes, such as "1-2-3", stops the task with the invalid
                            // range message.
                            if (startEndPage != null && startEndPage.length > 0 && startEndPage.length == 2) {
                                try {
                                    int fromPage = Integer.parseInt(startEndPage[0]);
                                    int toPage = Integer.parseInt(startEndPage[1]);

                                    for (int j = fromPage; j <= toPage; j++) {
                                        pageNumbers.add(j);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (startEndPage != null && startEndPage.length == 1) {
                                try {
                                    int fromPage = Integer.parseInt(pageRange[i]);
                                    pageNumbers.add(fromPage);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                message = getResources().getString(R.string.message_invalid_page_range);
                                return getResources().getString(R.string.message_invalid_page_range);
                            }
                        }
                    }
                    // "1-3,5" yields [1, 2, 3, 5] and sorts to [5, 3, 2, 1]. Duplicates are kept,
                    // so "2,1-3" draws on page 2 twice.
                    Collections.sort(pageNumbers, comparator);
                    if (isBackgroundTypeColor) {
                        for (int i = 0; i < pageNumbers.size(); i++) {
                            // Numbers are 1-based, while getPage is 0-based. Values of 0 or below,
                            // or above the page count, are skipped silently: "0,7" on a 5-page
                            // file edits nothing but still saves a copy.
                            if (pageNumbers.get(i) > 0 && pageNumbers.get(i) <= document.getNumberOfPages()) {
                                page = document.getPage(pageNumbers.get(i) - 1);

                                // The last argument turns off compression of the new content
                                // stream; each page gets its own stream, closed before the next
                                // page.
                                PDPageContentStream contentStream = new PDPageContentStream(document, page, WatermarkPlacement, false);
                                // Saving and restoring the graphics state keeps the fill colour
                                // from carrying over into the page's original content, which runs
                                // after this prepended block.
                                contentStream.saveGraphicsState();
                                // Only the RGB channels are used, so alpha is dropped: 0xFFFF8800
                                // gives (255, 136, 0).
                                contentStream.setNonStrokingColor(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));
                                // The rectangle covers the whole media box from its origin, so the
                                // fill reaches every edge of the page.
                                contentStream.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                                contentStream.fill();
                                contentStream.restoreGraphicsState();
                                contentStream.close();
                            }
                        }
                    } else {
                        for (int i = 0; i < pageNumbers.size(); i++) {
                            if (pageNumbers.get(i) > 0 && pageNumbers.get(i) <= document.getNumberOfPages()) {
                                page = document.getPage(pageNumbers.get(i) - 1);

                                PDPageContentStream contentStream = new PDPageContentStream(document, page, WatermarkPlacement, false);

                                // The same image object, built once before the loop, is drawn on
                                // every chosen page, sized to that page's media box.
                                contentStream.drawImage(ximgRight, 0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                                contentStream.close();
                            }
                        }
                    }
                } else {
                    if (isBackgroundTypeColor) {
                        // With all pages checked, the typed page text is never parsed, so an
                        // invalid range there cannot stop the task.
                        for (PDPage pageall : document.getPages()) {
                            PDPageContentStream contentStream = new PDPageContentStream(document, pageall, WatermarkPlacement, false);
                            contentStream.saveGraphicsState();
                            contentStream.setNonStrokingColor(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));
                            contentStream.addRect(0, 0, pageall.getMediaBox().getWidth(), pageall.getMediaBox().getHeight());
                            contentStream.fill();
                            contentStream.restoreGraphicsState();
                            contentStream.close();
                        }
                    } else {
                        for (PDPage pageall : document.getPages()) {
                            PDPageContentStream contentStream = new PDPageContentStream(document, pageall, WatermarkPlacement, false);

                            contentStream.drawImage(ximgRight, 0, 0, pageall.getMediaBox().getWidth(), pageall.getMediaBox().getHeight());
                            contentStream.close();
                        }
                    }
                }

                // The edited document is written to the new file; the input PDF is never
                // overwritten.
                document.save(outputFile);

                document.close();
                // BidiFormatter wraps the path so that its slashes and dots keep their order when
                // the message is shown in a right-to-left locale.
                message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(outputFile.getAbsolutePath()));
                filepath = outputFile.getAbsolutePath();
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
            } finally {
                IOUtils.closeQuietly(document);
                // A return inside finally replaces the return of any earlier path, including the
                // encrypted and invalid-range ones, so every run returns this same string. The
                // real outcome is carried by isProcessSuccess and message.
                return getResources().getString(R.string.message_pdf_applybackground_successfully);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Dismissing can throw IllegalArgumentException if the activity's window is
                // already gone, so failures are only recorded; the field is cleared in every case.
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
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_APPLY_BACKGROUND);
            // Success offers open, share and close, and failure offers only close. Both go through
            // showProcessSuccessFailureDialog with this activity's name.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddBackgroundColorActivity.this)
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
                                    // The output path is passed to Main2Activity, and the intent
                                    // is handed to showInterstitial rather than started directly.
                                    Intent intent = new Intent(AddBackgroundColorActivity.this, Main2Activity.class);
                                    intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);


                                    showInterstitial(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_APPLY_BACKGROUND);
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

                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("application/pdf");
                                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    File fileWithinMyDir = new File(filepath);

                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    Uri contentUri = FileProvider.getUriForFile(AddBackgroundColorActivity.this, getPackageName() + ".fileprovider", fileWithinMyDir);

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
                                // Passing null to showInterstitial gives it no activity to open
                                // after closing.
                                showInterstitial(null);
                            }
                        });

                showProcessSuccessFailureDialog("AddBackgroundColorActivity", builder);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddBackgroundColorActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("AddBackgroundColorActivity", builder);

            }
        }
    }
}
