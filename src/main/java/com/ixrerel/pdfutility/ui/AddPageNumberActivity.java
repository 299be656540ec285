/*
 * Stamps a page number on every page of a PDF the user picks and saves the result as a new file
 * whose name ends in "-pagenumbered.pdf". The select button checks storage access and opens
 * FilePickerActivity, whose result fills strSelectedPDF, and the colour dialog fills
 * selectedColor. The apply button checks its input and starts PDFAddPageNumberTask, which reads
 * the spinners on the main thread, draws the text in the background and shows a success or failure
 * dialog. The static STANDARD_14 font map is filled by the Initializing task started in onCreate,
 * and the numbering task reads fonts from it.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityAddPageNumberBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;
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

public class AddPageNumberActivity extends BaseActivity implements ColorChooserDialog.ColorCallback {

    /**
     * Orders Integers from largest to smallest by swapping the operands, so sorting [1, 3, 2] with
     * it gives [3, 2, 1].
     */
    Comparator<Integer> comparator = new Comparator<Integer>() {
        @Override
        public int compare(final Integer o1, final Integer o2) {
            return o2.compareTo(o1);
        }
    };

    /**
     * Extra key under which the picker's result intent carries the chosen path; onActivityResult
     * reads it.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";

    /**
     * Extra put as true on each intent that launches FilePickerActivity from this screen.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";

    /**
     * Request code for the picker launch; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Path of the chosen PDF, used both as a File path and as the source of the output name. It
     * stays null until a picker result arrives, and the apply click refuses to start while it is
     * null or empty.
     */
    private String strSelectedPDF;

    /**
     * Static map from base font name to the Helvetica-family Type 1 font, shared by all instances.
     * It is null until Initializing.doInBackground builds it.
     */
    private static Map<String, PDType1Font> STANDARD_14 = null;

    /**
     * Colour chosen in the colour dialog, as an ARGB int. It stays 0 until a colour is picked, and
     * Color.red/green/blue of 0 are all 0, so the number is drawn in black.
     */
    private int selectedColor;

    /**
     * Returns null for any name not in the map; the numbering task then falls back to plain
     * Helvetica.
     */
    private static PDType1Font getStandardFont(final String name) {
        return STANDARD_14.get(name);
    }

    /**
     * Generated binding for activity_add_page_number; the task reads spinner choices and text
     * through it.
     */
    ActivityAddPageNumberBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and gives it this activity as its handler, so the layout can reach
        // the public On...Click methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_page_number);
        binding.setHandler(this);

        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_add_pagenumber));
        setSupportActionBar(binding.toolbarview.toolBar);
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showBannerAd();

        // Create an ArrayAdapter using the string array and a default spinner layout
        final ArrayAdapter<CharSequence> positiontypeadapter = ArrayAdapter.createFromResource(this, R.array.pagenumber_position_type, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        positiontypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.spPageNumberPosition.setAdapter(positiontypeadapter);
        // Index 0 of the position spinner is the bottom-center case in PDFAddPageNumberTask.
        binding.spPageNumberPosition.setSelection(0);

        // Create an ArrayAdapter using the string array and a default spinner layout
        final ArrayAdapter<CharSequence> pagenumbertypeadapter = ArrayAdapter.createFromResource(this, R.array.pagenumber_format_type, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        pagenumbertypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.spPageNumberFormat.setAdapter(pagenumbertypeadapter);
        binding.spPageNumberPosition.setSelection(0);

        // Create an ArrayAdapter using the string array and a default spinner layout
        final ArrayAdapter<CharSequence> fontStyleAdapter = ArrayAdapter.createFromResource(this, R.array.watermark_font_style, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        fontStyleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.spPageNumberFontStyle.setAdapter(fontStyleAdapter);
        binding.spPageNumberFontStyle.setSelection(0);

        // Create an ArrayAdapter using the string array and a default spinner layout
        final ArrayAdapter<CharSequence> fontSizeAdapter = ArrayAdapter.createFromResource(this, R.array.watermark_font_size, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        fontSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.spPageNumberFontSize.setAdapter(fontSizeAdapter);
        // Starts at item 5 of the size list. The task parses the selected item's text with
        // Float.parseFloat, so every entry in that array must be numeric text.
        binding.spPageNumberFontSize.setSelection(5);


        // Builds the font map off the main thread.
        initFont();
    }

    private void initFont() {
        new Initializing().execute();
    }

    /**
     * Background task whose only work is filling STANDARD_14 with four Helvetica variants keyed by
     * their base font names. Its pre and post steps add nothing.
     */
    private class Initializing extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... items) {
            // A new map replaces the static one each time an instance is created.
            STANDARD_14 = new HashMap<String, PDType1Font>();
            STANDARD_14.put(PDType1Font.HELVETICA.getBaseFont(), PDType1Font.HELVETICA);
            STANDARD_14.put(PDType1Font.HELVETICA_BOLD.getBaseFont(), PDType1Font.HELVETICA_BOLD);
            STANDARD_14.put(PDType1Font.HELVETICA_OBLIQUE.getBaseFont(), PDType1Font.HELVETICA_OBLIQUE);
            STANDARD_14.put(PDType1Font.HELVETICA_BOLD_OBLIQUE.getBaseFont(), PDType1Font.HELVETICA_BOLD_OBLIQUE);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * OnClick event for Apply page number button
     *
     * @param v Reference of the View which fired event
     */
    public void OnApplyPageNumberClick(View v) {

        // The first page number is read as raw text here; converting it to a number happens in the
        // task.
        String strFirstpagenumber = binding.etFirstPageNumber.getText().toString();

        // A path only exists after the picker has returned a result, so the user is told to select
        // a file first.
        if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("") == true) {
            if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("") == true) {
                Snackbar.make(binding.fabApplyPageNumber, getResources().getString(R.string.validation_message_addpagenumbertopdf_select_pdf), Snackbar.LENGTH_LONG).show();
                Log.i("Add Page Number", "Select file");
                return;
            }
        }

        // Only empty text is rejected here. Non-numeric text passes through and becomes 1 when the
        // task parses it.
        if (strFirstpagenumber == null || strFirstpagenumber.equalsIgnoreCase("") == true) {
            Snackbar.make(binding.fabApplyPageNumber, getResources().getString(R.string.validation_message_addpagenumbertopdf_add_first_page_number), Snackbar.LENGTH_LONG).show();
            return;
        }
        // params[0] carries the first page number and params[1] the path. The task reads only
        // params[0] and loads the file from strSelectedPDF.
        String params[] = new String[2];
        params[0] = strFirstpagenumber;
        params[1] = strSelectedPDF;
        new PDFAddPageNumberTask().execute(params);
    }

    /**
     * OnClick event for Font color button
     *
     * @param v Reference of the View which fired event
     */
    public void OnFontColorClick(View v) {

        // Shows the colour palette in primary (not accent) mode. The picked colour comes back
        // through onColorSelection on this activity.
        new ColorChooserDialog.Builder(this, R.string.dialog_color_palette_title).titleSub(R.string.dialog_color_palette_title).accentMode(false).doneButton(R.string.dialog_button_done).cancelButton(R.string.dialog_button_close).backButton(R.string.dialog_button_back).dynamicButtonColor(true).show(this);

    }

    /**
     * OnClick event for Select file button
     *
     * @param v Reference of the View which fired event
     */
    public void OnSelectFileClick(View v) {

        // When Utils reports no storage permission, this method does nothing more.
        // onRequestPermissionsResult opens the picker once REQUEST_CODE_STORAGE_PERMISSION is
        // granted.
        if (Utils.isStoragePermissionGranted(AddPageNumberActivity.this) == true) {
            // From Android 11 (R), the picker needs all-files access; up to Android 10 (Q), the
            // granted storage permission is enough.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                final Intent intent = new Intent(AddPageNumberActivity.this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // Without all-files access, the user is sent to this package's system screen for
                // that grant. Nothing reopens the picker afterwards, so the user must tap select
                // again.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                Intent getpermission = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(getpermission);
            }
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, empty intents and other request codes leave the current selection
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);

            String str = getResources().getString(R.string.activity_split_selected_file);
            String strFileName = str + " " + strSelectedPDF;

            // The label shows the prefix text followed by the path, with only the path part set in
            // bold.
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(strFileName, strSelectedPDF));

        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions from clearing the cache are only printed, so destroy finishes regardless.
            BaseActivity.trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();

        // The dialog is dropped on pause so no window outlives the activity. A null reference
        // makes onPostExecute skip its own dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onRequestPermissionsResult(int, java.lang.String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // An empty grantResults array means the request was cancelled; it is treated like a
            // denial.
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {

                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission granted, open the file picker.

                    final Intent intent = new Intent(AddPageNumberActivity.this, FilePickerActivity.class);
                    intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    // On a grant, the picker opens at once with the same extra and request code as
                    // the select button uses.
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Log.e("Permission denied", "Denied");

                    // After a denial, a false rationale flag means the system will not ask again.
                    // The only way forward is the app's settings page, which the next dialog
                    // opens.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!showRationale) {

                        new MaterialDialog.Builder(AddPageNumberActivity.this).title(R.string.permission_dialog_title).content(getResources().getString(R.string.error_msg_storagepermission)).positiveText(R.string.dialog_button_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).show();

                    } else {
                        // The explanation dialog appears only when WRITE_EXTERNAL_STORAGE was the
                        // first or second permission requested. It cannot be cancelled, so the
                        // user must tap OK.
                        if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
                            new MaterialDialog.Builder(AddPageNumberActivity.this).title(R.string.permission_dialog_title).cancelable(false).canceledOnTouchOutside(false).content(getResources().getString(R.string.error_msg_storagepermission)).positiveText(R.string.dialog_button_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();

                                    // Runs the storage check again, with mContext from
                                    // BaseActivity.
                                    Utils.isStoragePermissionGranted(mContext);
                                }
                            }).show();
                        }
                    }
                    // Every denial path records the same event with an empty bundle.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                return;
            }
        }
    }

    /**
     * Does the stamping in three stages. onPreExecute reads spinner choices on the main thread and
     * shows a progress dialog. doInBackground writes the output file and records the outcome in
     * message, filepath and isProcessSuccess. onPostExecute turns those fields into the result
     * dialog.
     */
    private class PDFAddPageNumberTask extends AsyncTask<String, Void, String> {
        String message, filepath;
        private int pageNumberPosition = 0;
        private int pageNumberFormat = 0;
        /**
         * APPEND mode adds the new drawing after the page's existing content, so the number is
         * painted on top.
         */
        PDPageContentStream.AppendMode pageNumberPlacement;
        boolean isProcessSuccess = false;
        /**
         * Default that onPreExecute replaces with the parsed spinner value.
         */
        float fontSize = 10;
        /**
         * Nothing shown here changes this from 0, so the text matrix built below is a plain
         * translation.
         */
        double rotationAngle = 0d;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress dialog cannot be cancelled by the user; it goes away in onPostExecute
            // or in onPause.
            progressDialog = new ProgressDialog(AddPageNumberActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // Parses the visible item text, so an item "12" gives a size of 12f.
            fontSize = Float.parseFloat(binding.spPageNumberFontSize.getSelectedItem().toString());

            pageNumberPlacement = PDPageContentStream.AppendMode.APPEND;
            // Only spinner indices are kept; the position and format switches in doInBackground
            // depend on the order of the items in those arrays.
            pageNumberPosition = binding.spPageNumberPosition.getSelectedItemPosition();
            pageNumberFormat = binding.spPageNumberFormat.getSelectedItemPosition();
        }

        @Override
        protected String doInBackground(String... params) {
            Bundle paramBundle = new Bundle();
            paramBundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_PAGENUMBER);

            PDDocument doc = null;
            try {
                // Loads from the field, not from params[1].
                doc = PDDocument.load(new File(strSelectedPDF));
                // An encrypted document only sets the message. isProcessSuccess stays false, so
                // the failure dialog shows it.
                if (doc.isEncrypted()) {

                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    message = getResources().getString(R.string.message_pdf_password_protected);

                } else {
                    String listPath;
                    // The output name is the source file name with its extension replaced, placed
                    // in the saved storage folder. "/docs/report.pdf" becomes "<storage
                    // path>/report-pagenumbered.pdf".
                    if (new File(session.getStoragePath()).exists()) {
                        listPath = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        listPath = listPath.substring(0, listPath.lastIndexOf(".")) + "-pagenumbered.pdf";
                    } else {
                        // If the saved folder is missing, a folder named by the folder_name string
                        // is created under external storage. Its path is saved to the session
                        // before the name is built.
                        File root = Environment.getExternalStorageDirectory();
                        String filetype = getResources().getString(R.string.folder_name);
                        File myDir = new File(root, filetype);
                        if (!myDir.exists()) {
                            myDir.mkdirs();

                            session.saveStoragePath(myDir.getAbsolutePath());
                        } else {
                            session.saveStoragePath(myDir.getAbsolutePath());
                        }

                        listPath = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        listPath = listPath.substring(0, listPath.lastIndexOf(".")) + "-pagenumbered.pdf";
                    }

                    File mFile = new File(listPath);
                    FileUtil.getDocumentFile(mFile, false, false);

                    String strFirstPageNumber = params[0];

                    PDFont font;
                    // The font follows the style spinner; a name missing from the map gives null,
                    // which becomes plain Helvetica.
                    font = getStandardFont(getSelectedFontName());
                    if (font == null) {
                        font = PDType1Font.HELVETICA;
                    }

                    // newpagenumber is the template whose %s receives each page's number. example
                    // is a sample string used only to measure width. For a 12-page document,
                    // format 3 gives the template "%s/12" and the sample "8/12".
                    String newpagenumber = "%s";
                    String example = "8";

                    switch (pageNumberFormat) {
                        case 0:
                            example = "8";
                            break;
                        case 1:
                            example = "Page 8";
                            newpagenumber = "Page %s";
                            break;
                        case 2:
                            example = "Page 8 of " + doc.getNumberOfPages();
                            newpagenumber = "Page %s of " + doc.getNumberOfPages();
                            break;
                        case 3:
                            example = "8/" + doc.getNumberOfPages();
                            newpagenumber = "%s/" + doc.getNumberOfPages();
                            break;
                    }

                    final float margin = 0;
                    // getStringWidth returns thousandths of a text unit, so dividing by 1000 and
                    // multiplying by the font size gives points. A string width of 1500 at size 10
                    // is 15 points.
                    double width = font.getStringWidth(example) / 1000 * fontSize;
                    // Height comes from the font's bounding box in the same way, not from the
                    // sample text.
                    double height = font.getFontDescriptor().getFontBoundingBox().getHeight() / 1000 * fontSize;
                    Log.e("title width height", "width " + width + " height " + height);
                    // With a zero margin, both offsets start at 0 and each position case adjusts
                    // them.
                    double centerXTitle = margin + (0);
                    double centerY = margin + (0);

                    // Multipliers of half the page width / height for the text origin
                    float px = 0, py = 0;

                    // The text origin is (pageWidth/2 * px - centerXTitle, pageHeight/2 * py -
                    // centerY). px and py of 0, 1 and 2 select the left or bottom edge, the middle
                    // and the right or top edge. For bottom-center on a 612-point-wide page with a
                    // 20-point sample: x = 306 - 10 = 296 and y = height/2 + 15.
                    if(pageNumberPosition ==0){//bottom-center
                        centerY = centerY - (height / 2) - 15;
                        centerXTitle = centerXTitle + (width / 2);
                        px = 1;
                    }else if(pageNumberPosition ==1){//top-center

                        // Top cases give y = pageHeight - height/2 - 15, placing the text 15
                        // points plus half its height below the top edge.
                        centerY = centerY + (height / 2) + 15;
                        centerXTitle = centerXTitle + (width / 2);
                        px = 1;
                        py = 2;
                    }else if(pageNumberPosition ==2){//bottom-left
                        // Left cases keep px at 0 and set centerXTitle to -15, so the text starts
                        // 15 points from the left edge.
                        centerY = centerY - (height / 2) - 15;
                        centerXTitle = centerXTitle - 15;
                    }else if(pageNumberPosition ==3){//bottom-right
                        centerY = centerY - (height / 2) - 15;
                        // Right cases give x = pageWidth - width - 15, so the measured sample ends
                        // 15 points from the right edge.
                        centerXTitle = centerXTitle + width + 15;
                        px = 2;
                    }else if(pageNumberPosition ==4){//top-left
                        centerY = centerY + (height / 2) + 15;
                        centerXTitle = centerXTitle - 15;
                        py = 2;
                    }else if(pageNumberPosition ==5){//top-right
                        centerY = centerY + (height / 2) + 15;
                        centerXTitle = centerXTitle + width + 15;
                        px = 2;
                        py = 2;
                    }

                    int pageNumber;
                    try {
                        // Text that is not a valid int, including values beyond int range, falls
                        // back to 1. "5" numbers the pages 5, 6, 7 and so on.
                        pageNumber = Integer.parseInt(strFirstPageNumber);
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        pageNumber = 1;
                    }

                    for (PDPage page : doc.getPages()) {
                        // Each page gets its own stream, with compression off and resetContext
                        // true. Resetting the context wraps the existing content in save/restore
                        // so earlier transforms on the page do not move the number.
                        PDPageContentStream appendContent = new PDPageContentStream(doc, page, pageNumberPlacement, false, true);

                        // Splits the ARGB int into 0–255 RGB components; the alpha channel is
                        // ignored.
                        appendContent.setNonStrokingColor(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));

                        appendContent.beginText();
                        appendContent.setFont(font, fontSize);

                        Log.e("rotationAngle", "angel " + rotationAngle + " -- " + Matrix.getRotateInstance(rotationAngle * Math.PI / 180, page.getMediaBox().getWidth() / 2f * px - (float) centerXTitle, page.getMediaBox().getHeight() / 2f * py - (float) centerY));

                        // The angle is converted from degrees to radians. The translation places
                        // the text at the origin worked out above.
                        appendContent.setTextMatrix(Matrix.getRotateInstance(rotationAngle * Math.PI / 180, page.getMediaBox().getWidth() / 2f * px - (float) centerXTitle, page.getMediaBox().getHeight() / 2f * py - (float) centerY));

                        // Fills the template, so "Page %s of 12" with page number 3 draws "Page 3
                        // of 12".
                        appendContent.showText(String.format(newpagenumber, "" + pageNumber));
                        appendContent.endText();
                        // Each stream must be closed before the next page is handled and before
                        // the document is saved.
                        appendContent.close();
                        // Next page gets the next number
                        pageNumber++;
                    }

                    // Save the results and ensure that the document is properly closed:
                    doc.save(mFile);
                    // The finally block also closes the document quietly, which covers the paths
                    // where an exception stops the code before this line.
                    doc.close();

                    // The path is wrapped for bidirectional text so it reads correctly in
                    // right-to-left locales.
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(mFile.getAbsolutePath()));
                    filepath = mFile.getAbsolutePath();
                    isProcessSuccess = true;
                }

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);

                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, e.getMessage() + "");
                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, android.util.Log.getStackTraceString(e) + "");
                trackEvents(AnalyticsEvents.EXCEPTION, paramBundle);
                /*Firebase Event*/

                crashlytics.recordException(e);

            } catch (Error e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_something_went_wrong);

                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, e.getMessage() + "");
                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, android.util.Log.getStackTraceString(e) + "");
                trackEvents(AnalyticsEvents.EXCEPTION, paramBundle);
                /*Firebase Event*/

                crashlytics.recordException(e);

            } catch (InvalidPasswordException e) {
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);

                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, e.getMessage() + "");
                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, android.util.Log.getStackTraceString(e) + "");
                trackEvents(AnalyticsEvents.EXCEPTION, paramBundle);


                /*Firebase Event*/
                crashlytics.recordException(e);


            } catch (IOException e) {
                // The IOException and general Exception cases show the exception's own message
                // with a leading space.
                e.printStackTrace();
                message = " " + e.getMessage();

                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, e.getMessage() + "");
                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, android.util.Log.getStackTraceString(e) + "");
                trackEvents(AnalyticsEvents.EXCEPTION, paramBundle);
                /*Firebase Event*/

                crashlytics.recordException(e);

            } catch (Exception e) {
                e.printStackTrace();
                message = " " + e.getMessage();

                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "MSG : " + e.getMessage());
                paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "Stacktrace : " + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION, paramBundle);
                /*Firebase Event*/

                crashlytics.recordException(e);
            } finally {
                IOUtils.closeQuietly(doc);
                // onPostExecute ignores this return value; its dialog depends only on
                // isProcessSuccess and message.
                return getResources().getString(R.string.message_pdf_addpagenumbertopdf_successfully);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The reference may already be null if onPause ran while the task was working.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                /*Firebase Event*/

                crashlytics.recordException(ex);

            } catch (Exception ex) {
                /*Firebase Event*/

                crashlytics.recordException(ex);

            } finally {
                // Cleared on every path so a later run starts with a fresh dialog.
                progressDialog = null;
            }

            Bundle params = new Bundle();
            params.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_PAGENUMBER);
            // Success offers Open, Share and Close, while failure offers only Close with the
            // stored message.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, params);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddPageNumberActivity.this).title(R.string.dialog_title_success).content(message).negativeText(R.string.dialog_button_close).neutralText(R.string.dialog_button_share).positiveText(R.string.dialog_button_open).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        try {
                            // The saved file opens in Main2Activity, launched through
                            // showInterstitial.
                            Intent intent = new Intent(AddPageNumberActivity.this, Main2Activity.class);
                            intent.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                            showInterstitial(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                            message = " " + e.getMessage();
                            Bundle paramBundle = new Bundle();
                            paramBundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_PAGENUMBER);
                            paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, e.getMessage() + "");
                            paramBundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, android.util.Log.getStackTraceString(e) + "");
                            trackEvents(AnalyticsEvents.EXCEPTION, paramBundle);
                            /*Firebase Event*/

                            crashlytics.recordException(e);

                        }

                    }
                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

                            File newFile = new File(filepath);
                            android.util.Log.e("Package Name", "Name: " + getPackageName());
                            Uri photoURI = FileProvider.getUriForFile(AddPageNumberActivity.this, getPackageName() + ".fileprovider", newFile);
                            share.putExtra(Intent.EXTRA_STREAM, photoURI);

                        } else {
                            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                            share.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        }
                        showInterstitial(Intent.createChooser(share, getResources().getString(R.string.share_file)));
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Close passes null to showInterstitial, so no screen is opened.
                        showInterstitial(null);
                    }
                });
                // Both outcomes go through BaseActivity's showProcessSuccessFailureDialog with
                // this activity's name as the tag.
                showProcessSuccessFailureDialog("AddPageNumberActivity", builder);

            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, params);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddPageNumberActivity.this).title(R.string.dialog_title_failure).content(message).negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("AddPageNumberActivity", builder);
            }
        }
    }

    /**
     * Maps the style spinner text, ignoring case, to a Helvetica base font name: "BOLD",
     * "BOLD_ITALIC" and "ITALIC" pick the matching variant, and anything else gives regular
     * Helvetica. The numbering task calls it from its background method.
     */
    public String getSelectedFontName() {
        String strFontName = PDType1Font.HELVETICA.getBaseFont();
        if (binding.spPageNumberFontStyle.getSelectedItem().toString().equalsIgnoreCase("BOLD")) {
            strFontName = PDType1Font.HELVETICA_BOLD.getBaseFont();
        } else if (binding.spPageNumberFontStyle.getSelectedItem().toString().equalsIgnoreCase("BOLD_ITALIC")) {
            strFontName = PDType1Font.HELVETICA_BOLD_OBLIQUE.getBaseFont();
        } else if (binding.spPageNumberFontStyle.getSelectedItem().toString().equalsIgnoreCase("ITALIC")) {
            strFontName = PDType1Font.HELVETICA_OBLIQUE.getBaseFont();
        } else {
            strFontName = PDType1Font.HELVETICA.getBaseFont();
        }
        return strFontName;
    }

    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, int selectedColor) {
        Log.e("selected color", "color " + selectedColor);
        // The colour is kept for the next run, and the button's background previews it.
        this.selectedColor = selectedColor;
        binding.btnPageNumberFontColor.setBackgroundColor(selectedColor);
    }

    /**
     * Closing the dialog without choosing keeps the previous colour.
     */
    @Override
    public void onColorChooserDismissed(@NonNull ColorChooserDialog dialog) {

    }
}
