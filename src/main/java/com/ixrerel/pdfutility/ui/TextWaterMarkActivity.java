/*
 * Lets the user pick a PDF, set watermark text, colour, font style and size, placement, layer and
 * angle, then writes a copy with that text drawn on all pages or on chosen pages. Click handlers
 * bound through data binding validate the inputs and start PDFWatermarkPageTask. That task reads
 * the form in onPreExecute, edits and saves the document off the UI thread, and then shows a
 * success or failure dialog. The selected path, the chosen colour and the static font map set up
 * by Initializing are the state the handlers share with the task. Storage permission results and
 * all-files access both lead back to the same file picker.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityWatermarkPagesBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.util.Matrix;

/**
 * Receives colour picks from ColorChooserDialog and keeps the result in selectedColor until the
 * next watermark run.
 */
public class TextWaterMarkActivity extends BaseActivity implements ColorChooserDialog.ColorCallback {

    /**
     * Key under which the file picker returns the chosen PDF path in onActivityResult.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Sent to FilePickerActivity as true so that it is asked for a PDF.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Request code used to match the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Base font name to Helvetica variant; filled by Initializing and read through
     * getStandardFont. Static, so it is shared by every instance of this activity.
     */
    private static Map<String, PDType1Font> STANDARD_14;
    private String strSelectedPDF;
    /**
     * Stays 0 until a colour is chosen, which gives red, green and blue of 0, so the default
     * watermark is black.
     */
    private int selectedColor;

    /**
     * Returns null for a name missing from the map; the caller then falls back to plain Helvetica.
     */
    private static PDType1Font getStandardFont(String font) {
        return STANDARD_14.get(font);
    }

    ActivityWatermarkPagesBinding binding;

    /**
     * Opens the PDF picker once storage permission is granted. If Utils reports it is not granted,
     * nothing opens here; the picker is opened later from onRequestPermissionsResult.
     */
    public void OnSelectFileClick(View v) {
        if (Utils.isStoragePermissionGranted(TextWaterMarkActivity.this)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // && binds tighter than ||, so this means (Android R or later with all-files access)
            // or Android Q or earlier.
            if (sdkVersion >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() || sdkVersion <= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);

                startActivityForResult(intent, REQUEST_CODE);
            } else if (sdkVersion >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
            }
        }
    }

    public void OnFontColorClick(View v) {
        new ColorChooserDialog.Builder(this, R.string.dialog_color_palette_title)
                .titleSub(R.string.dialog_color_palette_title)  // title of dialog when viewing shades of a color
                .accentMode(false)  // when true, will display accent palette instead of primary palette
                .doneButton(R.string.dialog_button_done)  // changes label of the done button
                .cancelButton(R.string.dialog_button_close)  // changes label of the close button
                .backButton(R.string.dialog_button_back)  // changes label of the back button
                .dynamicButtonColor(true)  // action buttons take the currently selected color
                .show(TextWaterMarkActivity.this);
    }

    /**
     * Shows the page-number field only while "specific pages" is checked; any other choice hides
     * it.
     */
    public void OnPageSelectionCheckedListener(RadioGroup radioButton, int checkedId) {
        switch (checkedId) {
            case R.id.rbSpecificPages:
                binding.textInputLayoutWatermarkAt.setVisibility(View.VISIBLE);
                break;
            default:
                binding.textInputLayoutWatermarkAt.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Top and bottom placement hide the angle row. The spinner keeps its last value, and
     * onPreExecute still reads that value for every placement.
     */
    public void OnWatermarkPositionSelectionCheckedListener(RadioGroup radioButton, int checkedId) {
        if (checkedId == R.id.rbWatermarkPositionTop) {
            binding.llWatermarkAngle.setVisibility(View.GONE);
        } else if (checkedId == R.id.rbWatermarkPositionBottom) {
            binding.llWatermarkAngle.setVisibility(View.GONE);
        } else {
            binding.llWatermarkAngle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Checks the form and starts the task only when there is a file, non-empty text, and either
     * "all pages" or some page text. The task receives page text, watermark text and file path in
     * that order as params[0..2].
     */
    public void OnApplyWatermarkClick(View v) {
        String watermark_text = binding.etWatermarkText.getText().toString();
        String strWatermarkAt = binding.etWatermarkAt.getText().toString();
        // Passes when all pages are chosen or the page field has text. The text is only parsed
        // later in the background.
        if (binding.rbAllPages.isChecked() || (strWatermarkAt != null && !strWatermarkAt.equalsIgnoreCase(""))) {
            if (strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
                if (watermark_text != null && !watermark_text.equalsIgnoreCase("")) {
                    new PDFWatermarkPageTask().execute(strWatermarkAt, watermark_text, strSelectedPDF);
                } else {
                    if (watermark_text == null || watermark_text.equalsIgnoreCase("")) {
                        Snackbar.make(binding.fabApplyWatermark, getResources().getString(R.string.validation_message_textwatermark_add_text), Snackbar.LENGTH_LONG).show();
                    }
                }
            } else {
                if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {
                    Snackbar.make(binding.fabApplyWatermark, getResources().getString(R.string.validation_message_textwatermark_select_pdf), Snackbar.LENGTH_LONG).show();
                    Log.i("Watermark Page", "Select file");
                }
            }
        } else {
            // Reached only when specific pages are chosen and the page field is empty. A missing
            // file is reported before the missing page numbers.
            if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {
                Snackbar.make(binding.fabApplyWatermark, getResources().getString(R.string.validation_message_textwatermark_select_pdf), Snackbar.LENGTH_LONG).show();
                Log.i("Watermark Page", "Select file");
            } else if (!binding.rbAllPages.isChecked()) {
                Snackbar.make(binding.fabApplyWatermark, getResources().getString(R.string.validation_message_textwatermark_add_number), Snackbar.LENGTH_LONG).show();
                Log.i("Watermark Page", "Add watermark at page");
            } else if (watermark_text == null || watermark_text.equalsIgnoreCase("")) {
                Snackbar.make(binding.fabApplyWatermark, getResources().getString(R.string.validation_message_textwatermark_add_text), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The font map must exist before getStandardFont is called. AsyncTask.execute runs tasks one
     * at a time in order, so this task runs before any watermark task started later.
     */
    private void initFont() {
        new Initializing().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_watermark_pages);
        binding.setHandler(this);

        // The error slot holds a hint that stays visible under the page field.
        binding.textInputLayoutWatermarkAt.setError(getResources().getString(R.string.watermark_page_hint));

        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_textwatermark));
        setSupportActionBar(binding.toolbarview.toolBar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        showBannerAd();

        ArrayAdapter<CharSequence> adapterType = ArrayAdapter.createFromResource(this, R.array.watermark_type, android.R.layout.simple_spinner_item);
        adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWatermarkType.setAdapter(adapterType);

        ArrayAdapter<CharSequence> adapterFontStyle = ArrayAdapter.createFromResource(this, R.array.watermark_font_style, android.R.layout.simple_spinner_item);
        adapterFontStyle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWatermarkFontStyle.setAdapter(adapterFontStyle);

        ArrayAdapter<CharSequence> adapterFontSize = ArrayAdapter.createFromResource(this, R.array.watermark_font_size, android.R.layout.simple_spinner_item);
        adapterFontSize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWatermarkFontSize.setAdapter(adapterFontSize);
        // Preselects item 10 of the size array as the default font size.
        binding.spWatermarkFontSize.setSelection(10);

        ArrayAdapter<CharSequence> adapterAngle = ArrayAdapter.createFromResource(this, R.array.watermark_angle_array, android.R.layout.simple_spinner_item);
        adapterAngle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWatermarkAngle.setAdapter(adapterAngle);
        initFont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from this activity's own picker request. A cancelled
        // pick leaves the earlier selection as it was.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                // The path becomes the input read by OnApplyWatermarkClick and
                // PDFWatermarkPageTask.
                strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
                binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
            }

        }
    }


    /**
     * Maps the style spinner's text to the base font name of the matching Helvetica variant,
     * without regard to case. These names are the keys Initializing stores in STANDARD_14, and any
     * other text yields plain Helvetica.
     */
    public String getSelectedFontName() {
        if (binding.spWatermarkFontStyle.getSelectedItem().toString().equalsIgnoreCase("BOLD")) {
            return PDType1Font.HELVETICA_BOLD.getBaseFont();
        } else if (binding.spWatermarkFontStyle.getSelectedItem().toString().equalsIgnoreCase("BOLD_ITALIC")) {
            return PDType1Font.HELVETICA_BOLD_OBLIQUE.getBaseFont();
        } else if (binding.spWatermarkFontStyle.getSelectedItem().toString().equalsIgnoreCase("ITALIC")) {
            return PDType1Font.HELVETICA_OBLIQUE.getBaseFont();
        } else {
            return PDType1Font.HELVETICA.getBaseFont();
        }
    }

    @Override
    public void onColorChooserDismissed(@NonNull ColorChooserDialog dialog) {

    }

    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, int selectedColor) {
        Log.e("selected color", "color " + selectedColor);
        // The next watermark run uses this colour. The button background previews it.
        this.selectedColor = selectedColor;
        binding.btnWatermarkFontColor.setBackgroundColor(selectedColor);
    }

    /**
     * Draws the watermark and saves a "-watermarked" copy. params are page text, watermark text
     * and file path. doInBackground always returns the same string, so onPostExecute relies on
     * isProcessSuccess and message, not on that return value.
     */
    private class PDFWatermarkPageTask extends AsyncTask<String, Void, String> {
        String message;
        String filepath;
        /**
         * APPEND draws the text after the existing page content, so it sits on top. PREPEND draws
         * it first, so the existing content paints over it.
         */
        PDPageContentStream.AppendMode WatermarkPlacement;
        /**
         * 0 is centre, 1 top, -1 bottom; set in onPreExecute from the position radio buttons.
         */
        private int watermarkPosition = 0;
        boolean isProcessSuccess = false;
        private boolean isAllPagesChecked = false;
        float fontSize = 24;
        double rotationAngle = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Snapshots the page mode on the UI thread before the background work begins.
            isAllPagesChecked = binding.rbAllPages.isChecked();

            progressDialog = new ProgressDialog(TextWaterMarkActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // Parses the spinner text as a number of points, so every entry in the size array must
            // be numeric text or this throws.
            fontSize = Float.parseFloat(binding.spWatermarkFontSize.getSelectedItem().toString());
            // Spinner position 0 selects drawing above the content; every other position selects
            // drawing beneath it.
            if (binding.spWatermarkType.getSelectedItemPosition() == 0) {
                WatermarkPlacement = PDPageContentStream.AppendMode.APPEND;
            } else {
                WatermarkPlacement = PDPageContentStream.AppendMode.PREPEND;
            }

            // The angle is in degrees. doInBackground has dedicated offsets only for 0, 45, 90 and
            // 135.
            rotationAngle = Double.parseDouble(binding.spWatermarkAngle.getSelectedItem().toString());

            // Top and bottom each map to a factor in doInBackground; anything else counts as
            // centred.
            int position = 0;
            if (binding.rbWatermarkPositionTop.isChecked()) {
                position = 1;
            } else if (binding.rbWatermarkPositionBottom.isChecked()) {
                position = -1;
            }
            watermarkPosition = position;
        }

        @Override
        protected String doInBackground(String... params) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_TEXT_WATERMARK);
            PDDocument document = null;
            try {
                String strSelectedPDF = TextWaterMarkActivity.this.strSelectedPDF;
                document = PDDocument.load(new File(strSelectedPDF));
                // A file that needs a user password throws InvalidPasswordException in load. One
                // that opens but is still encrypted is stopped here, and isProcessSuccess stays
                // false, so the failure dialog shows this message.
                if (document.isEncrypted()) {
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    return getResources().getString(R.string.message_pdf_textwatermark_applied_successfully);
                }

                String destination;
                // The output goes in the saved folder if it exists; otherwise a folder under
                // external storage is created and saved as the new path.
                String storagePath = session.getStoragePath();
                if ((new File(storagePath)).exists()) {
                    // Keeps the file name and swaps its extension. For example,
                    // ".../docs/report.pdf" becomes "<storage>/report-watermarked.pdf". A name
                    // with no dot makes lastIndexOf return -1, so substring throws, and the
                    // generic catch reports a failure.
                    destination = storagePath + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf('/') + 1);
                    destination = destination.substring(0, destination.lastIndexOf('.')) + "-watermarked.pdf";
                } else {
                    // The folder path is saved even when mkdirs fails, so the next run tries the
                    // same folder.
                    File folder = Environment.getExternalStorageDirectory();
                    folder = new File(folder, getResources().getString(R.string.folder_name));
                    if (!folder.exists()) {
                        folder.mkdirs();
                        session.saveStoragePath(folder.getAbsolutePath());
                    } else {
                        session.saveStoragePath(folder.getAbsolutePath());
                    }

                    destination = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf('/') + 1);
                    destination = destination.substring(0, destination.lastIndexOf('.')) + "-watermarked.pdf";
                }

                File dest = new File(destination);
                FileUtil.getDocumentFile(dest, false, false);

                String watermark = params[1];

                // Resolves the chosen style through the font map and falls back to Helvetica when
                // the name is not found.
                PDFont font = getStandardFont(getSelectedFontName());
                if (font == null) {
                    font = PDType1Font.HELVETICA;
                }

                // Font metrics are in thousandths of a text unit, so they are divided by 1000 and
                // scaled by the size. For example, a string 2500 units wide at size 24 gives 60
                // points.
                double width = font.getStringWidth(watermark) / 1000 * fontSize;
                // The height comes from the font's bounding box and is used only for the
                // half-height offsets below.
                double height = font.getFontDescriptor().getFontBoundingBox().getHeight() / 1000 * fontSize;

                double centerX = 0;
                double centerY = 0;

                // The factor scales half the page height to give the baseline's vertical anchor: 1
                // gives the centre, 1.85 gives 92.5 percent of the height, and 0.15 gives 7.5
                // percent.
                float factor = 0;
                // Centred text gets offsets that depend on the angle. Any angle other than 0, 45,
                // 90 or 135 leaves both offsets at 0, so the text starts at the page centre.
                if (watermarkPosition == 0) {
                    factor = 1;

                    // The rotation angle only affects the offsets when the watermark is centered
                    if (rotationAngle == 0) {
                        centerX += width / 2;
                        centerY += height / 2;
                    } else if (rotationAngle == 45) {
                        // At 45 degrees each offset is a quarter of the width plus half the
                        // height. For width 60 and height 20 that is 15 + 10 = 25 points on both
                        // axes.
                        centerX += (width / 4) + (height / 2);
                        centerY += (width / 4) + (height / 2);
                    } else if (rotationAngle == 90) {
                        centerX += 0;
                        centerY += width / 2;
                    } else if (rotationAngle == 135) {
                        // 135 degrees is drawn as -45, so the text runs down to the right. The
                        // vertical offset is then subtracted, which moves the anchor up.
                        rotationAngle = -45;
                        centerX += (width / 4) + (height / 2);
                        centerY -= (width / 4) + (height / 2);
                    }
                } else if (watermarkPosition == 1) {
                    // Top placement centres the text horizontally and puts it at 1.85 × half the
                    // page height. On a page 842 points tall, with height 20, that is 421 × 1.85 −
                    // 10 ≈ 768.9.
                    factor = 1.85F;
                    centerX += width / 2;
                    centerY += height / 2;
                } else if (watermarkPosition == -1) {
                    // Bottom placement centres the text horizontally and puts it at 0.15 × half
                    // the page height. With the same numbers that is 421 × 0.15 − 10 ≈ 53.2.
                    factor = .15F;
                    centerX += width / 2;
                    centerY += height / 2;
                }

                // All-pages mode draws on every page in document order; otherwise only the parsed
                // page numbers get the watermark.
                if (isAllPagesChecked) {
                    int n = 0;
                    PDPage page = document.getPage(n);
                    for (PDPage pagess : document.getPages()) {
                        // When appending, resetContext (true) wraps the page's existing content in
                        // a saved graphics state, so its transforms do not move the watermark.
                        // compress is false, so the added stream is written uncompressed.
                        PDPageContentStream contentStream = new PDPageContentStream(document, pagess, WatermarkPlacement, false, true);
                        // Saving and restoring the graphics state keeps the fill colour set here
                        // from carrying into content that follows this stream.
                        contentStream.saveGraphicsState();

                        //set text color to the selected color
                        contentStream.setNonStrokingColor(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));

                        //go to page and add generated text to it
                        contentStream.beginText();
                        // The font must be set after beginText and before showText.
                        contentStream.setFont(font, fontSize);

                        // The media box is in unrotated space, so the anchor is taken from its
                        // width and height at any rotation. The text matrix takes the angle in
                        // radians, hence the conversion from degrees.
                        contentStream.setTextMatrix(Matrix.getRotateInstance(rotationAngle * Math.PI / 180, ((pagess.getMediaBox().getWidth() / 2) - (float) centerX), (pagess.getMediaBox().getHeight() / 2 * factor) - (float) centerY));

                        //add text to the page
                        contentStream.showText(watermark);
                        contentStream.endText();
                        contentStream.restoreGraphicsState();

                        //close the stream
                        contentStream.close();
                    }
                } else {
                    // Parses comma-separated items with whitespace removed. An item may be one
                    // number or an inclusive range "a-b", so "1, 3-5" yields 1, 3, 4, 5.
                    String strWatermarkAt = params[0];

                    // split drops trailing empty strings, so "3," yields only "3". A leading comma
                    // gives an empty item, which fails to parse and is skipped.
                    String[] parts = strWatermarkAt.replaceAll("\\s", "").split(",");
                    ArrayList<Integer> list = new ArrayList<>();
                    if (parts != null && parts.length > 0) {
                        for (int i = 0; i < parts.length; i++) {
                            // An item with two or more dashes, such as "1-2-3", splits into more
                            // than two parts and ends the task with the invalid-range message.
                            String[] part = parts[i].split("-");

                            // For a range whose start is above its end, such as "5-3", the loop
                            // adds nothing. A part that is not a number, such as the empty first
                            // part of "-3", is logged and the whole item is skipped.
                            if (part != null && part.length > 0 && part.length == 2) {
                                try {
                                    int start = Integer.parseInt(part[0]);
                                    int end = Integer.parseInt(part[1]);

                                    while (start <= end) {
                                        list.add(start);
                                        start += 1;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (part != null && part.length == 1) {
                                try {
                                    // A single item that is not a number is logged and skipped
                                    // without telling the user.
                                    int val = Integer.parseInt(parts[i]);
                                    list.add(val);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Returning here skips the save. isProcessSuccess is still false,
                                // so the failure dialog shows this message.
                                message = getResources().getString(R.string.message_invalid_page_range);
                                message = getResources().getString(R.string.message_invalid_page_range);
                                return getResources().getString(R.string.message_pdf_textwatermark_applied_successfully);
                            }
                        }
                    }

                    // The comparator sorts numbers in descending order, so pages are drawn from
                    // the highest number down. A number listed twice, as in "2,2", gets the
                    // watermark twice.
                    Collections.sort(list, comparator);
                    for (int i = 0; i < list.size(); i++) {
                        // Numbers below 1 or above the page count are skipped without a message. List entries
                        // are 1-based, hence the "- 1" when fetching the page.
                        if (list.get(i) >= 1 && list.get(i) <= document.getNumberOfPages()) {
                            PDPage page = document.getPage(list.get(i) - 1);
                            PDPageContentStream contentStream = new PDPageContentStream(document, page, WatermarkPlacement, false, true);
                            contentStream.saveGraphicsState();

                            //set text color to the selected color
                            contentStream.setNonStrokingColor(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));

                            //go to page and add generated text to it
                            contentStream.beginText();
                            contentStream.setFont(font, fontSize);

                            // Uses the same anchor arithmetic as the all-pages loop, taken from
                            // this page's own media box.
                            contentStream.setTextMatrix(Matrix.getRotateInstance(rotationAngle * Math.PI / 180, ((page.getMediaBox().getWidth() / 2) - (float) centerX), (page.getMediaBox().getHeight() / 2 * factor) - (float) centerY));

                            //add text to the page
                            contentStream.showText(watermark);
                            contentStream.endText();
                            contentStream.restoreGraphicsState();

                            //close the stream
                            contentStream.close();
                        }
                    }
                }

                // Overwrites any existing file at the destination with the modified document.
                document.save(dest);

                document.close();

                // Wraps the path for bidirectional text so it still reads correctly inside
                // right-to-left strings.
                message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(dest.getAbsolutePath()));
                filepath = dest.getAbsolutePath();
                // This flag alone makes onPostExecute choose the success dialog.
                isProcessSuccess = true;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + error.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(error));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(error);

            } catch (Error error) {
                error.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + error.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(error));
                trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                crashlytics.recordException(error);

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
                // Closes the document when an exception skipped the explicit close, and ignores
                // any error while closing.
                IOUtils.closeQuietly(document);
            }
            return getResources().getString(R.string.message_pdf_textwatermark_applied_successfully);
        }

        @Override
        protected void onPostExecute(String strResult) {

            try {
                // onPause may already have dismissed the dialog and set it to null, so both are
                // checked. The field is cleared in every case.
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
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_TEXT_WATERMARK);

            // Success offers open, share and close. Each path goes through showInterstitial, with
            // the next intent or with null.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(TextWaterMarkActivity.this)
                        .title(R.string.dialog_title_success)
                        .content(message)
                        .negativeText(R.string.dialog_button_close)
                        .neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                dialog.dismiss();
                                try {
                                    // Opens the saved file in Main2Activity, passing the path as
                                    // an extra.
                                    Intent target = new Intent(TextWaterMarkActivity.this, Main2Activity.class);
                                    target.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(target);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_TEXT_WATERMARK);
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                    trackEvents(AnalyticsEvents.EXCEPTION, bundle);
                                    crashlytics.recordException(e);

                                }

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                dialog.dismiss();

                                // Shares the saved file as PDF through the system chooser.
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("application/pdf");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    File fileWithinMyDir = new File(filepath);
                                    android.util.Log.e("Package Name", "Name: " + getPackageName());
                                    sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(TextWaterMarkActivity.this, getPackageName() + ".fileprovider", fileWithinMyDir));
                                } else {
                                    // Before N, a plain file URI is passed and no read grant is
                                    // needed.
                                    Uri uri = Uri.parse("file://" + filepath);
                                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                }
                                showInterstitial(Intent.createChooser(sendIntent, getResources().getString(R.string.share_file)));
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Closing still goes through showInterstitial, passing null as
                                // there is no next screen.
                                showInterstitial(null);
                            }
                        });

                showProcessSuccessFailureDialog("TextWatermarkActivity", builder);
            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);

                // The failure dialog shows whatever message the background step set, with only a
                // close button.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(TextWaterMarkActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("TextWatermarkActivity", builder);
            }
        }
    }

    /**
     * Reverses the natural order, so larger page numbers sort first.
     */
    Comparator<Integer> comparator = new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o2.compareTo(o1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any error while clearing the cache is only printed, so finishing the activity goes
            // ahead.
            BaseActivity.trimCache(TextWaterMarkActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity. There is no break, so every item also goes on to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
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
        // Dismisses the progress dialog when the activity pauses. It is nulled so that
        // onPostExecute skips dismissing it again.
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
                // Only the first result is checked. If it is granted, the picker opens, as
                // OnSelectFileClick would have done.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    Intent intent = new Intent(this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);

                    startActivityForResult(intent, REQUEST_CODE);


                } else {
                    Log.e("Permission denied", "Denied");
                    // No rationale after a denial means the user asked not to be asked again. The
                    // dialog then leads to this app's system settings, the only place left to
                    // grant it.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(TextWaterMarkActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
                    } else if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
                        // If the user can still be asked and the write permission is one of the
                        // first two requested, a dialog that cannot be cancelled asks again
                        // through Utils.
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

                    // Every denial is logged to analytics, whichever dialog was shown.
                    Bundle bundle = new Bundle();
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, bundle);
                }
                break;
        }
    }


    /**
     * Fills STANDARD_14 off the UI thread and returns nothing. Both of its other callbacks are
     * empty.
     */
    private class Initializing extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            // Replaces the map on each run, keyed by base font name. These are the same names
            // getSelectedFontName returns for the four Helvetica variants.
            STANDARD_14 = new HashMap<String, PDType1Font>();

            for (PDType1Font font : Arrays.asList(PDType1Font.HELVETICA, PDType1Font.HELVETICA_BOLD
                    , PDType1Font.HELVETICA_OBLIQUE, PDType1Font.HELVETICA_BOLD_OBLIQUE)) {
                STANDARD_14.put(font.getBaseFont(), font);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
