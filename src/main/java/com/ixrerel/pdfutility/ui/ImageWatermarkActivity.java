/*
 * Lets the user pick a PDF and an image, then stamps that image onto all pages or chosen pages and
 * saves a copy whose name ends in "-watermarked.pdf". Picker results arrive in onActivityResult
 * and are kept in two path fields. The apply button checks those fields and starts a new
 * PDFWatermarkPageTask. In onPreExecute, on the UI thread, the task copies the radio, spinner and
 * opacity choices into its own fields. doInBackground then loads and edits the document, using
 * createFromStream to build the image. It reports back through the message, filepath and
 * isProcessSuccess fields, which onPostExecute reads to pick a dialog.
 */
package com.ixrerel.pdfutility.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class ImageWatermarkActivity extends BaseActivity {

    /**
     * Extra key under which FilePickerActivity's result carries the chosen PDF path;
     * onActivityResult reads it back.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Extra that OnSelectFileClick sets to true on the file picker intent.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF="isrequiredpdf";

    /**
     * Request code for the PDF picker. It is also passed to the base permission handler in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.btnSelectFile)
    Button btSelectFile;

    @BindView(R.id.tvBrowseImage)
    TextView tvBrowseImage;
    @BindView(R.id.toolbarview)
    Toolbar toolbar;
    @BindView(R.id.fabApplyWatermark)
    FloatingActionButton fabWatermark;
    @BindView(R.id.tvSelectedFileLocation)
    TextView tvSelectedFile;

    @BindView(R.id.etWatermarkAt)
    EditText etWatermarkAt;

    @BindView(R.id.flSelectWatermarkImage)
    FrameLayout flSelectWatermarkImage;

    @BindView(R.id.ivWatermarkImage)
    ImageView ivWatermarkImage;

    @BindView(R.id.textInputLayoutWatermarkAt)
    TextInputLayout tilWatermarkAt;

    @BindView(R.id.rbSpecificPages)
    RadioButton rbSpecificPages;

    @BindView(R.id.rbAllPages)
    RadioButton rbAllPages;

    @BindView(R.id.spWatermarkType)
    Spinner spWatermarkType;

    @BindView(R.id.spWatermarkImageSize)
    Spinner spWatermarkImageSize;

    @BindView(R.id.spWatermarkOpacity)
    Spinner spWatermarkOpacity;

    @BindView(R.id.rbWatermarkSizeFitScreen)
    RadioButton rbWatermarkSizeFitScreen;

    @BindView(R.id.rbWatermarkCustomSize)
    RadioButton rbWatermarkCustomSize;

    @BindView(R.id.llWatermarkSize)
    LinearLayout llWatermarkSize;
    /**
     * Path of the chosen PDF, set only from the picker result. It stays null until then, and
     * OnApplyWatermarkClick reports that case before any other.
     */
    private String strSelectedPDF;
    /**
     * Path of the chosen watermark image. Its extension later decides whether createFromStream can
     * decode it.
     */
    private String strWatermarkImagePath;
    /**
     * Request code given to the image picker. onActivityResult matches it to tell that result
     * apart from the PDF picker's.
     */
    private int REQUEST_CODE_PICKER = 2000;
    // Sorts page numbers in descending order
    Comparator<Integer> comparator= new Comparator<Integer>() {
        @Override
        public int compare(Integer integer, Integer t1) {
            return t1.compareTo(integer);
        }
    };

    /**
     * Opens the image picker in single-select folder mode with no camera option. The chosen image
     * comes back through onActivityResult under REQUEST_CODE_PICKER.
     */
    private void openImagePicker() {
        ImagePicker.Builder builder = ImagePicker.with(this)
                .setToolbarColor("#3F51B5").setToolbarTextColor("#FFFFFF");
        builder.setFolderMode(true).setFolderTitle(getResources().getString(R.string.album)).setMultipleMode(false)
                .setShowCamera(false).setRequestCode(REQUEST_CODE_PICKER).start();
    }

    /**
     * BitmapFactory returns null for data it cannot decode, so this gives null rather than
     * throwing for an unreadable image.
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }


    @OnClick(R.id.fabApplyWatermark)
    public void OnApplyWatermarkClick() {
        // Read even when all pages are chosen. In that case the task ignores it, because
        // onPreExecute records rbAllPages.
        String pages = etWatermarkAt.getText().toString();

        // The task starts only when both paths are set and either all pages are chosen or page
        // text is present. The text is not parsed here, so "abc" still starts the task and then
        // fails inside it with the invalid-range message.
        if (rbAllPages.isChecked() || (pages != null && !pages.equalsIgnoreCase(""))) {
            if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
                if (strWatermarkImagePath != null && !strWatermarkImagePath.equalsIgnoreCase("")) {
                    // Argument order matters: doInBackground reads the page text from index 0 and
                    // the image path from index 1, and takes the PDF path from the strSelectedPDF
                    // field. A new task is built on each click because an AsyncTask instance can
                    // run only once.
                    new PDFWatermarkPageTask().execute(pages, strWatermarkImagePath, strSelectedPDF);
                    return;
                }
            }
        }
        // One hint is shown per click, and a missing PDF is reported first. With specific pages
        // chosen, a missing image is reported once page numbers are entered, and otherwise the
        // page-number hint is shown. With all pages chosen, only a missing image is reported.
        if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
            if (rbAllPages.isChecked()) {
                if (strWatermarkImagePath == null || strWatermarkImagePath.equalsIgnoreCase("")) {
                    Snackbar.make(fabWatermark, getResources().getString(R.string.validation_message_addbackgroundcolortopdf_select_image), Snackbar.LENGTH_LONG).show();
                }
            } else if (pages != null && !pages.equalsIgnoreCase("")) {
                Snackbar.make(fabWatermark, getResources().getString(R.string.validation_message_addbackgroundcolortopdf_select_image), Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(fabWatermark, getResources().getString(R.string.validation_message_textwatermark_add_number), Snackbar.LENGTH_LONG).show();
                Log.i("Watermark Page", "Add watermark at page");
            }
        } else {
            Snackbar.make(fabWatermark, getResources().getString(R.string.validation_message_textwatermark_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Watermark Page", "Select file");
        }
    }


    @OnClick({R.id.rbSpecificPages, R.id.rbAllPages})
    public void OnPageSelectionCheckedListener(CompoundButton cb) {
        // Shows the page-number field only for specific pages. With all pages chosen the field is
        // hidden but keeps its text.
        if (cb.getId() == R.id.rbSpecificPages) {
            tilWatermarkAt.setVisibility(View.VISIBLE);
        } else if (cb.getId() == R.id.rbAllPages) {
            tilWatermarkAt.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSelectFile)
    public void OnSelectFileClick() {
        // Without storage permission nothing opens. The permission outcome is forwarded in
        // onRequestPermissionsResult.
        if (Utils.isStoragePermissionGranted(this)) {
            Intent intent = new Intent(this, FilePickerActivity.class);
            intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF,true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @OnClick(R.id.flSelectWatermarkImage)
    public void OnSelectImageClick() {
        // Tapping the image frame opens the picker only when storage permission is already held.
        if (Utils.isStoragePermissionGranted(this)) {
            openImagePicker();
        }
    }


    @OnClick({R.id.rbWatermarkSizeFitScreen, R.id.rbWatermarkCustomSize})
    public void OnWatermarkSizeSelectionCheckedListener(CompoundButton cb) {
        // Shows the size spinner row only for custom size. onPreExecute reads that spinner only
        // when fit-to-screen is unchecked.
        if (cb.getId() == R.id.rbWatermarkSizeFitScreen) {
            llWatermarkSize.setVisibility(View.GONE);
        } else if (cb.getId() == R.id.rbWatermarkCustomSize) {
            llWatermarkSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the image file into a PDF image object with its alpha scaled by opacity, a value from
     * 0 to 255 where 255 leaves pixels unchanged. Only png, jpg and jpeg are handled, in any
     * letter case. Any other extension returns null, which doInBackground reports as a missing
     * image. The whole file is read into memory and decoded, so a large image can raise
     * OutOfMemoryError, which the task catches.
     */
    public PDImageXObject createFromStream(PDDocument document, File file, String strExtension, int opacity) throws IOException {
        if (strExtension.equalsIgnoreCase("png")) {
            byte[] fileContent = FileUtils.readFileToByteArray(file);
            ByteArrayInputStream in_ = new ByteArrayInputStream(fileContent);
            Bitmap logoImageBitmap = decodeBitmap(in_);
            in_.reset();
            Bitmap logoImageBitmapTransparent = null;
            PDImageXObject pdLogoImageXObjectLogoIm = null;
            // A PNG at full opacity is embedded as decoded and keeps any transparency it already
            // has. Below 255 it is redrawn first.
            if (opacity < 255) {
                // Drawing through a Paint with alpha set multiplies each pixel's alpha by
                // opacity/255 onto a fresh ARGB_8888 bitmap. At opacity 127 an opaque pixel ends
                // with alpha 127, and a pixel already at alpha 128 ends near 64.
                logoImageBitmapTransparent = Bitmap.createBitmap(logoImageBitmap.getWidth(), logoImageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(logoImageBitmapTransparent);
                Paint p = new Paint();
                p.setAlpha(opacity);
                c.drawBitmap(logoImageBitmap,0, 0, p);
            }
            if (logoImageBitmapTransparent != null) {
                // LosslessFactory keeps an alpha channel as a soft mask, so the fade carries into
                // the PDF.
                pdLogoImageXObjectLogoIm = LosslessFactory.createFromImage(document, logoImageBitmapTransparent);
            } else {
                pdLogoImageXObjectLogoIm = LosslessFactory.createFromImage(document, logoImageBitmap);
            }
            if(logoImageBitmapTransparent!=null) {
                logoImageBitmapTransparent.hasAlpha();
            }
            // Both bitmaps are recycled once the image object is built, because the pixel data has
            // been encoded into the document's image stream by then.
            logoImageBitmap.recycle();
            if(logoImageBitmapTransparent!=null) {
                logoImageBitmapTransparent.recycle();
            }
            return pdLogoImageXObjectLogoIm;
        } else if (strExtension.equalsIgnoreCase("jpg") || strExtension.equalsIgnoreCase("jpeg")) {
            byte[] fileContent = FileUtils.readFileToByteArray(file);
            ByteArrayInputStream in_ = new ByteArrayInputStream(fileContent);
            Bitmap logoImageBitmap = decodeBitmap(in_);
            in_.reset();
            // JPEG data has no alpha, so this copy onto an ARGB_8888 bitmap happens every time,
            // even at opacity 255 where the Paint changes nothing.
            Bitmap logoImageBitmapTransparent = Bitmap.createBitmap(logoImageBitmap.getWidth(), logoImageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(logoImageBitmapTransparent);
            Paint p = new Paint();
            p.setAlpha(opacity);
            c.drawBitmap(logoImageBitmap, 0, 0, p);
            PDImageXObject pdLogoImageXObjectLogoIm = null;
            File tempFile;
            FileOutputStream fileOutputStream;
            tempFile = new File(Environment.getExternalStorageDirectory(), "temppng.jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FileUtil.getDocumentFile(tempFile, false, false);
            } else {
                tempFile.createNewFile();

            }

            fileOutputStream = new FileOutputStream(tempFile);
            logoImageBitmapTransparent.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            if (logoImageBitmapTransparent != null) {
                pdLogoImageXObjectLogoIm = LosslessFactory.createFromImage(document, logoImageBitmapTransparent);
            } else {
                pdLogoImageXObjectLogoIm = LosslessFactory.createFromImage(document, logoImageBitmap);
            }
            if(logoImageBitmapTransparent!=null) {
                logoImageBitmapTransparent.hasAlpha();
            }
            logoImageBitmap.recycle();
            if(logoImageBitmapTransparent!=null) {
                logoImageBitmapTransparent.recycle();
            }
            return pdLogoImageXObjectLogoIm;
        }

        // Reached for every extension other than png, jpg and jpeg. That includes a path with no
        // dot, because doInBackground then passes the whole path as the extension.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the two pickers are told apart only by request code. A cancelled pick or
        // missing data leaves the earlier selection in place.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            tvSelectedFile.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        } else if (requestCode == REQUEST_CODE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns a list even in single mode, and only its first entry is used.
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && images.size() > 0) {
                strWatermarkImagePath = images.get(0).getPath();

                tvBrowseImage.setVisibility(View.GONE);
                // Glide loads only the preview, with centre crop. The watermark itself is read
                // later from the same path.
                Glide.with(this).load(strWatermarkImagePath)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .centerCrop()
                        .into(ivWatermarkImage);
            } else {
                // An empty result shows the browse prompt again but leaves strWatermarkImagePath
                // as it was.
                tvBrowseImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_water_mark);
        // Binds the views. Every @BindView field is null until this runs, so it must come before
        // the setError call below and any other view access.
        ButterKnife.bind(this);
        // The page hint is set as the layout's error text so it stays visible under the field.
        tilWatermarkAt.setError(getResources().getString(R.string.watermark_page_hint));

        toolbar.setTitle(getResources().getString(R.string.activity_imagewatermark));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         showBannerAd();
        // Each spinner is filled from a string-array resource. onPreExecute treats position 0 of
        // the type array as drawing over the page.
        ArrayAdapter<CharSequence> watermarktypeadapter = ArrayAdapter.createFromResource(this,
                R.array.watermark_type, android.R.layout.simple_spinner_item);
        watermarktypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spWatermarkType.setAdapter(watermarktypeadapter);

        ArrayAdapter<CharSequence> watermarkopacitytypeadapter = ArrayAdapter.createFromResource(this,
                R.array.watermark_opacity, android.R.layout.simple_spinner_item);
        watermarkopacitytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spWatermarkOpacity.setAdapter(watermarkopacitytypeadapter);

        // Starts the opacity spinner at position 9, which onPreExecute turns into (9+1)*0.1*255 =
        // 255, full opacity.
        spWatermarkOpacity.setSelection(9);

        ArrayAdapter<CharSequence> watermarksizeadapter = ArrayAdapter.createFromResource(this,
                R.array.watermark_size, android.R.layout.simple_spinner_item);
        watermarksizeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spWatermarkImageSize.setAdapter(watermarksizeadapter);
        // Size entries are parsed by onPreExecute as width and height joined by "x", such as
        // "200x100".
        spWatermarkImageSize.setSelection(0);

        spWatermarkOpacity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the chosen opacity on the preview: position 4 gives alpha 0.5 and
                // position 9 gives 1.0. onPreExecute derives its 0 to 255 value from the same
                // position.
                ivWatermarkImage.setAlpha((float) ((spWatermarkOpacity.getSelectedItemPosition()+1)*0.1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure while trimming the cache is only logged, so teardown carries on.
        try {
            this.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here stops the dialog from outliving the window. onPostExecute then finds the
        // field null and skips its own dismiss.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to the base class helper together with the PDF picker's request
        // code.
        onStoragePermissionResult(requestCode, permissions, grantResults, REQUEST_CODE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Runs one watermark job. onPreExecute copies settings into fields on the UI thread, so
     * doInBackground never touches views. The outcome fields are written in the background and
     * read in onPostExecute.
     */
    private class PDFWatermarkPageTask extends AsyncTask<String, Void, String> {
        /**
         * Custom watermark width and height in PDF points, filled from the size spinner. They stay
         * 0 by 0 when the image is fitted to the page.
         */
        int[] watermarkdimen= new int[2];
        private boolean isAllPagesChecked=false;

        private boolean isWatermarkImageSizeFittoScreen = true;
        String filepath;
        String message;
        /**
         * Alpha on the 0 to 255 scale. onPreExecute replaces the 255 default before doInBackground
         * reads it.
         */
        double opacity= 255;
        /**
         * The only value onPostExecute uses to choose between the success and failure dialogs. The
         * returned string plays no part in that choice.
         */
        boolean isProcessSuccess = false;
        /**
         * APPEND draws the image over existing page content and PREPEND draws it underneath, where
         * an opaque page background can cover it.
         */
        PDPageContentStream.AppendMode WatermarkPlacement;

        @Override
        protected String doInBackground(String... strings) {
            PDDocument document = null;
            String outputPdfPath;
            // The same bundle collects exception details for analytics in each catch below.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK);
            try {
                // Loading without a password throws InvalidPasswordException for files that need
                // one to open. Files that load but still report encryption are refused in the else
                // branch below.
                document = PDDocument.load(new File(strSelectedPDF));
                if (!document.isEncrypted()) {
                    String storagePath = session.getStoragePath();
                    File dir = new File(storagePath);
                    // When the saved storage folder is gone, a folder under external storage is
                    // created and saved to the session, so the next run finds it. In both branches
                    // the output keeps the input's file name with its last extension replaced:
                    // "/x/report.v2.pdf" becomes "<folder>/report.v2-watermarked.pdf". Running
                    // twice on the same input targets the same output path.
                    if (dir.exists()) {
                        outputPdfPath = storagePath + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        String originalFileName1 = outputPdfPath.substring(0, outputPdfPath.lastIndexOf("."));
                        outputPdfPath = originalFileName1 + "-watermarked.pdf";
                    } else {
                        File fileWaterMark = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                        if (!fileWaterMark.exists()) {
                            fileWaterMark.mkdirs();
                            session.saveStoragePath(fileWaterMark.getAbsolutePath());
                        } else {
                            session.saveStoragePath(fileWaterMark.getAbsolutePath());
                        }
                        outputPdfPath = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        String originalFileName1 = outputPdfPath.substring(0, outputPdfPath.lastIndexOf("."));
                        outputPdfPath = originalFileName1 + "-watermarked.pdf";
                    }
                    File outfile = new File(outputPdfPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        FileUtil.getDocumentFile(outfile, false, false);
                    } else {
                        outfile.createNewFile();
                    }
                    Log.e("Opacity", " " + opacity);
                    // The image is embedded once, and the same object is drawn on every selected
                    // page, so the file stores it a single time. The extension is the text after
                    // the last dot.
                    PDImageXObject ximage = createFromStream(document, new File(strings[1]), strings[1].substring(strings[1].lastIndexOf(".") + 1), (int) opacity);
                    // A null image means an unsupported extension. isProcessSuccess stays false,
                    // so the failure dialog shows this message.
                    if (ximage == null) {
                        message = getResources().getString(R.string.validation_message_addbackgroundcolortopdf_select_image);
                        return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                    }
                    if (!isAllPagesChecked) { // specific page
                        String pages = strings[0];
                        // Page syntax is comma-separated 1-based numbers and inclusive ranges:
                        // "1,3-5" gives [1,3,4,5], which the sort turns into [5,4,3,1]. Duplicates
                        // are kept, so "2,2" draws on page 2 twice. Spaces around numbers are
                        // ignored, and an entry that still fails Integer.parseInt stops the task
                        // with the invalid-range message.
                        String[] rangeArr = pages.split(",");
                        List<Integer> pageList = new ArrayList<>();
                        // Further examples: "5-3" adds nothing because min exceeds max, "1,,2"
                        // fails on the empty entry, and "1-2-3" splits into three parts and is
                        // rejected.
                        if (rangeArr != null && rangeArr.length > 0) {
                            for (int i = 0; i < rangeArr.length; i++) {
                                String[] rangeArr1 = rangeArr[i].split("-");
                                // Each end of a range is trimmed separately, so " 3 - 5 " also
                                // gives 3, 4 and 5.
                                if (rangeArr1 != null && rangeArr1.length > 0 && rangeArr1.length == 2) {
                                    try {
                                        int min = Integer.parseInt(rangeArr1[0].trim());
                                        int max = Integer.parseInt(rangeArr1[1].trim());
                                        for (int a = min; a <= max; a++) {
                                            pageList.add(a);
                                        }
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                        message = getResources().getString(R.string.message_invalid_page_range);
                                        return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                                    }
                                } else if (rangeArr1 != null && rangeArr1.length == 1) {
                                    try {
                                        pageList.add(Integer.parseInt(rangeArr[i].trim()));
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                        message = getResources().getString(R.string.message_invalid_page_range);
                                        return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                                    }

                                } else {
                                    message = getResources().getString(R.string.message_invalid_page_range);
                                    getResources().getString(R.string.message_invalid_page_range);
                                    return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                                }
                            }
                        }
                        // The order does not change the output, since each page is drawn on its
                        // own.
                        Collections.sort(pageList, comparator);

                        // Fit-to-screen stretches the image to the media box without keeping its
                        // proportions: a 600x300 image on a 612x792 page is drawn 612 by 792.
                        if (isWatermarkImageSizeFittoScreen) {
                            for (int i = 0; i < pageList.size(); i++) {
                                // Numbers outside 1 to the page count are skipped with no message.
                                // If none are in range, the copy is still saved and reported as a
                                // success.
                                if (pageList.get(i) >= 1 && pageList.get(i) <= document.getNumberOfPages()) {
                                    PDPage page = document.getPage(pageList.get(i) - 1);
                                    // compress false writes the new stream uncompressed.
                                    // resetContext true wraps the existing content in a saved
                                    // graphics state, so transforms it leaves behind cannot shift
                                    // or scale the image.
                                    PDPageContentStream contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                                    // The media box is in unrotated space, so its width and
                                    // height cover the page at any rotation.
                                    contents.drawImage(ximage, 0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                                    contents.close();
                                }
                            }
                        } else {
                            for (int i = 0; i < pageList.size(); i++) {
                                if (pageList.get(i) >= 1 && pageList.get(i) <= document.getNumberOfPages()) {
                                    PDPage page = document.getPage(pageList.get(i) - 1);
                                    PDPageContentStream contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                                    // Centres the image. On a 612x792 page a 200x100 watermark is
                                    // placed at (306-100, 396-50) = (206, 346). Halving the int
                                    // size drops any remainder, so a width of 201 is offset by
                                    // 100.
                                    contents.drawImage(ximage, page.getMediaBox().getWidth() / 2 - (watermarkdimen[0] / 2), page.getMediaBox().getHeight() / 2 - (watermarkdimen[1]/2), watermarkdimen[0], watermarkdimen[1]);
                                    contents.close();
                                }
                            }
                        }

                    } else {  //ALL pages
                        if (isWatermarkImageSizeFittoScreen) {
                            // The same two drawing modes as above, applied to every page in
                            // document order with no page list.
                            for (PDPage page : document.getPages()) {
                                PDPageContentStream contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                                contents.drawImage(ximage, 0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                                contents.close();
                            }
                        } else {
                            for (PDPage page : document.getPages()) {
                                PDPageContentStream contents = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                                contents.drawImage(ximage, page.getMediaBox().getWidth() / 2 - (watermarkdimen[0] / 2), page.getMediaBox().getHeight() / 2 - (watermarkdimen[1]/2), watermarkdimen[0], watermarkdimen[1]);
                                contents.close();
                            }
                        }
                    }
                    // Saving happens only after every page is drawn. If an exception is thrown
                    // earlier, this call is never reached.
                    document.save(outfile);
                    document.close();
                    // The message carries the output path, wrapped by BidiFormatter so it reads
                    // correctly inside right-to-left text.
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(outfile.getAbsolutePath()));
                    filepath = outfile.getAbsolutePath();
                    isProcessSuccess = true;
                    return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                } else {
                    // An encrypted file that loaded without a password is refused rather than
                    // modified.
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    getResources().getString(R.string.message_pdf_password_protected);
                    return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Error e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (InvalidPasswordException e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (IOException e) {
                e.printStackTrace();
                // The raw exception text becomes the dialog content, prefixed with a space.
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"" + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } catch (Exception e) {
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"MSG : " + e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"Stacktrace : " + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(e);
            } finally {
                // Runs on every exit, including the early returns for bad page text and
                // unsupported images, so the loaded document is released on each path.
                IOUtils.closeQuietly(document);
            }
            // Reached only after a caught throwable. isProcessSuccess is still false, so the
            // failure dialog shows the message set in that catch.
            return getResources().getString(R.string.message_pdf_imagewatermark_applied_successfully);
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // onPause may already have dismissed and cleared the dialog, hence the null check.
                // A dismiss on a detached window is caught and recorded instead of crashing.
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
            // Chosen by isProcessSuccess, not by s, which holds the same success text on every
            // path.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(ImageWatermarkActivity.this)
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
                                    // Open passes the saved path to Main2Activity through
                                    // showInterstitial.
                                    Intent intent1 = new Intent(ImageWatermarkActivity.this, Main2Activity.class);
                                    intent1.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK);
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"" + e.getMessage());
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"" + android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION, bundle);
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
                                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    File fileWithinMyDir = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    Uri pdfURI = FileProvider.getUriForFile(ImageWatermarkActivity.this, getPackageName() + ".fileprovider", fileWithinMyDir);
                                    share.putExtra(Intent.EXTRA_STREAM, pdfURI);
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
                                // Close still goes through showInterstitial, with no follow-up
                                // intent.
                                showInterstitial(null);
                            }
                        });
                showProcessSuccessFailureDialog("ImageWatermarkActivity", builder);

            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                // A failure shows only a close button, with the message set by doInBackground.
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(ImageWatermarkActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("ImageWatermarkActivity", builder);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // These radio states are read here on the UI thread and kept in fields, so later
            // changes to the form do not affect a running task.
            isAllPagesChecked=rbAllPages.isChecked();
            isWatermarkImageSizeFittoScreen = rbWatermarkSizeFitScreen.isChecked();
            // A non-cancelable dialog blocks further input until onPostExecute or onPause
            // dismisses it.
            progressDialog = new ProgressDialog(ImageWatermarkActivity.this,R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            int selectedPostion = spWatermarkType.getSelectedItemPosition();
            // Position 0 of the type spinner means over the content, and every other position
            // means under it.
            if (selectedPostion == 0) {
                WatermarkPlacement = PDPageContentStream.AppendMode.APPEND;
            } else {
                WatermarkPlacement = PDPageContentStream.AppendMode.PREPEND;
            }
            int spinnerOpaPos = spWatermarkOpacity.getSelectedItemPosition();
            Log.e("opa","spWatermarkOpacity.getSelectedItemPosition() "+spinnerOpaPos+" with plus 1 "+(spWatermarkOpacity.getSelectedItemPosition()+1)+" 0.1*255 "+(0.1*255)+" opacity "+((spWatermarkOpacity.getSelectedItemPosition()+1) * 0.1*255));

            // Takes (position+1)*0.1 of 255. Position 4 gives 127.5, which doInBackground casts to
            // 127. Position 9 gives 255, so a PNG skips the redraw in createFromStream.
            opacity=((spWatermarkOpacity.getSelectedItemPosition()+1) * 0.1*255);

            Log.e("opacity"," opa "+opacity);

            // Only custom size reads the size spinner: "200x100" splits into 200 and 100, which
            // are parsed with Integer.parseInt.
            if(!isWatermarkImageSizeFittoScreen) {
                String widthhxdeight=spWatermarkImageSize.getSelectedItem().toString();
                String[] dimen = widthhxdeight.split("x");
                watermarkdimen[0]=Integer.parseInt(dimen[0]);
                watermarkdimen[1]=Integer.parseInt(dimen[1]);
            }

        }
    }
}
