/*
 * Lets the user choose one PDF and any number of images, then saves a copy of that PDF with each
 * image on a new page at its end. The PDF path returns from FilePickerActivity and the images from
 * the system picker, both through onActivityResult. That method fills strSelectedPDF and the two
 * parallel lists selectedImages and selectedImageNames, and the adapter shows the names list
 * itself. The floating button checks both inputs and starts AddImagesToPdfTask, which reads those
 * fields on a background thread, writes "<name>-images.pdf" in the storage folder and reports the
 * outcome in a dialog from onPostExecute. progressDialog, session, crashlytics and the ad and
 * analytics calls are inherited from BaseActivity.
 */
package com.ixrerel.pdfutility.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityAddimagetopdfBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

/**
 * Appends images, picked with the system document picker, as new pages after the pages of a PDF
 * file.
 */
public class AddImagesToPdfActivity extends BaseActivity {

    /**
     * Must match the request code checked in onActivityResult, or the picker's result is ignored.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Absolute path of the chosen PDF. It is null until a pick succeeds, and OnGeneratePDFClick
     * refuses to start while it is null or empty.
     */
    private String strSelectedPDF;
    /**
     * Key under which the picker's result carries the chosen file path.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Extra sent with the value true to FilePickerActivity when the PDF is requested.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    /**
     * Request code of the system image picker.
     */
    private static final int REQUEST_CODE_PICKER = 2000;
    /**
     * Parallel to selectedImageNames: addSelectedImage appends to both, so index i in one list
     * matches index i in the other. The task turns the URIs into pages in this order, so the pages
     * follow the pick order.
     */
    private final ArrayList<Uri> selectedImages = new ArrayList<>();
    private final ArrayList<String> selectedImageNames = new ArrayList<>();
    private SelectedImagesAdapter mAdapter;
    // data binding object
    ActivityAddimagetopdfBinding binding;

    /**
     * The floating button: validates for the pdf file and at least one image, then appends the images as new pages.
     */
    public void OnGeneratePDFClick() {

        // The PDF is checked before the images, so with neither chosen only the PDF message shows.
        if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {
            Snackbar.make(binding.fabCreatePdfFile, getResources().getString(R.string.validation_message_addimages_select_pdf), Snackbar.LENGTH_LONG).show();
            Log.i("Add Images to PDF", "Select file");
        } else if (selectedImages.size() == 0) {
            Snackbar.make(binding.fabCreatePdfFile, getResources().getString(R.string.validation_message_addimages_select_image), Snackbar.LENGTH_LONG).show();
            Log.i("Add Images to PDF", "Select images");
        } else {
            // Execute and start the task
            new AddImagesToPdfTask().execute();
        }
    }

    /**
     * "Add images": the system document picker, several images at once; the result comes back
     * under REQUEST_CODE_PICKER.
     */
    public void OnSelectFileClick() {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, which
        // createImage needs because it reads each URI through openInputStream.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_CODE_PICKER);
    }

    /**
     * Open the file chooser to select the pdf file from the storage
     */
    public void OnSelectPDFFileClick() {

        // Check if storage permission is granted
        if (Utils.isStoragePermissionGranted(this)){

            // if storage permission is granted
            if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){

                // then open a file picker activity to select a pdf file
                Intent intent = new Intent(AddImagesToPdfActivity.this, FilePickerActivity.class);
                intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                // The result comes back to onActivityResult under REQUEST_CODE, which reads the
                // path from INTENT_EXTRA_SELECTED_PDF.
                startActivityForResult(intent, REQUEST_CODE);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && !Environment.isExternalStorageManager()){
                // On API 30+ without all-files access, this opens the app's access settings
                // instead of the picker, so the user must tap again after granting.
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                // The package: URI makes the settings screen show this app's own access switch.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code keeps the previously selected file.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // getStringExtra gives null when the extra is missing. No PDF then counts as chosen,
            // and OnGeneratePDFClick shows the select-PDF message again.
            strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
            binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF, strSelectedPDF));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICKER && data != null) {
            // Picking several images returns them in clipData; a single pick comes back in
            // data.getData(). Each pick appends, so earlier selections are kept.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    // Each item of a multi-pick carries its own URI, and the items are added in
                    // the order the picker returns them.
                    addSelectedImage(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addSelectedImage(data.getData());
            }
            // The whole list is refreshed once after all additions, since any number of rows may
            // have been appended.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one picked image to the list, under its display name (or the last part of its uri when
     * the provider gives no name).
     */
    private void addSelectedImage(Uri uri) {
        DocumentFile documentFile = DocumentFile.fromSingleUri(this, uri);
        String fileName = documentFile != null ? documentFile.getName() : null;
        // Both lists grow together here and only here, which keeps their indices aligned.
        selectedImages.add(uri);
        selectedImageNames.add(fileName != null ? fileName : uri.getLastPathSegment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instantiate the binding object
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addimagetopdf);

        // The layout binds no handler, so the clicks are wired here.
        binding.btnSelectFile.setOnClickListener(v -> OnSelectPDFFileClick());
        binding.tvAddImages.setOnClickListener(v -> OnSelectFileClick());
        binding.fabCreatePdfFile.setOnClickListener(v -> OnGeneratePDFClick());

        // the picked images, in the order they are appended
        mAdapter = new SelectedImagesAdapter(selectedImageNames);
        // The adapter holds the same list object as selectedImageNames, so rows appended in
        // onActivityResult appear after notifyDataSetChanged without a new list being handed over.
        binding.rvSelectedImages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSelectedImages.setAdapter(mAdapter);

        // Set title to the toolbar
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_add_images_to_existing_pdf));
        // Must come before getSupportActionBar below, which then returns this toolbar as the
        // action bar.
        setSupportActionBar(binding.toolbarview.toolBar);

        // Add Home button to Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // An exception while trimming is only printed, so closing the screen does not fail on
            // it.
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the picked images off the UI thread. Success is signalled through isProcessSuccess
     * and message.
     */
    private class AddImagesToPdfTask extends AsyncTask<String, Void, String> {

        /**
         * message is set on every path of doInBackground (success, an encrypted file or any caught
         * error) and is shown by onPostExecute. filepath is set only on success and is read only
         * by the success dialog's buttons.
         */
        String message, filepath;
        boolean isProcessSuccess = false;

        /**
         * JPEG data is embedded as it is; any other image is decoded and embedded losslessly.
         */
        private PDImageXObject createImage(PDDocument document, Uri uri) throws IOException {
            // The provider's type is preferred. When it has none, the type is guessed from the
            // extension in the URI string. A null or non-JPEG type takes the decode path below.
            String mimeType = getContentResolver().getType(uri);
            if (mimeType == null) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            }
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                if ("image/jpeg".equalsIgnoreCase(mimeType)) {
                    return JPEGFactory.createFromStream(document, in);
                }
                // decodeStream returns null for data it cannot decode, and that becomes an
                // IOException carrying the file's last path segment. doInBackground then shows
                // that text as the failure message.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException(getResources().getString(R.string.message_image_unreadable) + " " + uri.getLastPathSegment());
                }
                PDImageXObject ximage = LosslessFactory.createFromImage(document, bitmap);
                // The bitmap is freed as soon as the PDF image is built from it, releasing its
                // pixel memory before the next image is decoded.
                bitmap.recycle();
                return ximage;
            } finally {
                // Runs on every path, including the JPEG return and the IOException above.
                in.close();
            }
        }


        @Override
        protected String doInBackground(String... strings) {
            // Analytics attributes for this task
            Bundle bundle = new Bundle();
            // This bundle is reused by every catch below, each of which adds the exception details
            // to it.
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_IMAGES_TO_PDF);

            // Starts as null so the finally block can close it whichever step fails, including the
            // load itself.
            PDDocument pdfDocument = null;
            try {
                // load the selected pdf document
                pdfDocument = PDDocument.load(new File(strSelectedPDF));

                // Check if pdf file is locked with password
                if (pdfDocument.isEncrypted()) {
                    Log.e("Password protected", " password protected");
                    message = getResources().getString(R.string.message_pdf_password_protected);
                    // No pages are added and isProcessSuccess stays false, so onPostExecute shows
                    // the failure dialog with this message.
                    pdfDocument.close();
                } else {

                    // Each image gets a new A4 page after the last page, landscape when the image is
                    // wider than high by more than 100 pixels. The image is shrunk to fit (never
                    // enlarged) and centred.
                    for (int i = 0; i < selectedImages.size(); i++) {
                        // Any image that fails stops the whole loop. Since saving comes after the
                        // loop, no output file is written in that case.
                        PDImageXObject ximage = createImage(pdfDocument, selectedImages.get(i));

                        PDRectangle pageSize = PDRectangle.A4;
                        // Example: 1200 by 800 pixels differ by 400, so the page is A4 turned
                        // sideways, about 842 by 595 points. A 300 by 200 image differs by exactly
                        // 100 and stays portrait.
                        if (ximage.getWidth() - ximage.getHeight() > 100) {
                            pageSize = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
                        }
                        PDPage page = new PDPage(pageSize);
                        pdfDocument.addPage(page);

                        // Example: 1200 by 800 on an 842 by 595 page gives min(0.70, 0.74) = 0.70,
                        // so the image is drawn at about 842 by 561 and placed 17 points from the
                        // bottom. A 300 by 200 image gets scale 1, keeping one point per pixel.
                        float scale = Math.min(1f, Math.min(pageSize.getWidth() / ximage.getWidth(), pageSize.getHeight() / ximage.getHeight()));
                        float width = ximage.getWidth() * scale;
                        float height = ximage.getHeight() * scale;

                        PDPageContentStream contentStream = new PDPageContentStream(pdfDocument, page);
                        contentStream.drawImage(ximage, (pageSize.getWidth() - width) / 2, (pageSize.getHeight() - height) / 2, width, height);
                        // Each stream is closed before the next page is started and before save,
                        // so its drawing is written into its own page.
                        contentStream.close();
                    }

                    // The saved storage path is used while it still exists. Otherwise the code
                    // falls back to a folder on external storage and remembers that folder.
                    String strUserSpecificLocation = session.getStoragePath();
                    if (!new File(strUserSpecificLocation).exists()) {
                        File objFileRootPath = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));

                        // checking directory exists or not
                        if (!objFileRootPath.exists()) {
                            objFileRootPath.mkdirs();
                        }
                        session.saveStoragePath(objFileRootPath.getAbsolutePath());
                        // The fallback is read back from the session after saving, so both
                        // branches use the path as the session returns it.
                        strUserSpecificLocation = session.getStoragePath();
                    }

                    // build the destination file name with "-images" suffix, e.g.
                    // "/sdcard/Docs/report.pdf" gives "<storage>/report-images.pdf"
                    int i = strSelectedPDF.lastIndexOf("/");
                    // Only the source's file name is kept, so the output goes into the storage
                    // folder, not beside the source.
                    String tempstr = strUserSpecificLocation + "/" + strSelectedPDF.substring(i + 1);
                    int d = tempstr.lastIndexOf(".");
                    // The cut is at the last dot, so a name such as "a.b.pdf" gives
                    // "a.b-images.pdf".
                    File objAddImagesDestFile = new File(tempstr.substring(0, d) + "-images" + ".pdf");

                    // Get the document file
                    FileUtil.getDocumentFile(objAddImagesDestFile, false, false);

                    // here is the save
                    pdfDocument.save(objAddImagesDestFile);
                    pdfDocument.close();

                    // Success message
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(objAddImagesDestFile.getAbsolutePath()));
                    filepath = objAddImagesDestFile.getAbsolutePath();
                    // Set last, so the flag is true only when saving and closing have both
                    // finished.
                    isProcessSuccess = true;
                }
            }
            catch (java.lang.OutOfMemoryError ex) {
                // OutOfMemoryError must stay before the Error handler, because it is a subclass of
                // Error and Java rejects a catch of a subclass placed after its superclass.
                // Catching Errors here keeps a failed run from crashing the app from the
                // background thread.
                ex.printStackTrace();
                message = getResources().getString(R.string.message_pdf_size_is_too_large);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (java.lang.Error ex) {
                ex.printStackTrace();
                // Any other Error, such as StackOverflowError, gets the generic message.
                message = getResources().getString(R.string.message_something_went_wrong);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+ android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            } catch (InvalidPasswordException e) {
                // Must stay before the IOException handler, since InvalidPasswordException is a
                // subclass of it.
                e.printStackTrace();
                message = getResources().getString(R.string.message_pdf_password_protected_or_password_incorrect);

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(e);

            } catch (IOException ex) {
                ex.printStackTrace();
                // The message is the exception text, for example the unreadable-image text from
                // createImage with the file name.
                message = " " + ex.getMessage();

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,""+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,""+android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Catches the remaining exceptions, unchecked ones included; their text becomes
                // the failure message.
                message = " " + ex.getMessage();

                // Report the Error to Analytics
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,"MSG : "+ex.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,"Stacktrace : "+android.util.Log.getStackTraceString(ex));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);

                crashlytics.recordException(ex);
            }
            finally {
                // Releases the document on every exit path, including those where an exception
                // skipped the close calls above.
                IOUtils.closeQuietly(pdfDocument);
            }
            // Returned for every outcome; onPostExecute ignores it.
            return getResources().getString(R.string.message_pdf_addimages_successfully);
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Dismiss the Progress Dialog if showing
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            catch (IllegalArgumentException iea) {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached, for example after the activity went away. The exception is recorded,
                // not rethrown.
                crashlytics.recordException(iea);
            }
            catch (Exception e) {
                crashlytics.recordException(e);
            }
            finally {
                // Cleared in every case, so a later onPause does not touch this dialog.
                progressDialog = null;
            }

            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_IMAGES_TO_PDF);
            // The success branch reads message and filepath set by doInBackground. The failure
            // branch shows only message and a close button.
            if (isProcessSuccess) {

                // Success and failure are reported under the same process-type bundle built just
                // above.
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS,bundle);

                // Show Success Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddImagesToPdfActivity.this)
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
                                    Intent intent1 = new Intent(AddImagesToPdfActivity.this, Main2Activity.class);
                                    // The output path set by doInBackground is handed to
                                    // Main2Activity so it opens the new file.
                                    intent1.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                    showInterstitial(intent1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    message = " " + e.getMessage();

                                    Bundle bundle = new Bundle();
                                    bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_ADD_IMAGES_TO_PDF);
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
                                    Uri contentUri = FileProvider.getUriForFile(AddImagesToPdfActivity.this, getPackageName() + ".fileprovider", newFile);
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

                showProcessSuccessFailureDialog("AddImagesToPdfActivity",builder);

            } else {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE,bundle);

                // Show failure Dialog
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddImagesToPdfActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog("AddImagesToPdfActivity",builder);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Initialise progress dialog
            progressDialog = new ProgressDialog(AddImagesToPdfActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Neither back nor an outside touch cancels it, so the dialog stays until
            // onPostExecute or onPause dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // Shown before doInBackground starts, because onPreExecute runs first on the UI
            // thread.
            progressDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result with REQUEST_CODE, the code used for the PDF picker, to the shared
        // handler.
        onStoragePermissionResult(requestCode, permissions, grantResults, REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // No break follows, but this is the only case, so control reaches the super call after
            // finishing.
            case android.R.id.home:
                // Finish the activity
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the names of the picked images.
     */
    private static class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.ViewHolder> {

        private final ArrayList<String> names;

        SelectedImagesAdapter(ArrayList<String> names) {
            // Keeps the caller's list rather than a copy, so the rows show the activity's later
            // appends.
            this.names = names;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 is a single TextView with the id text1, which ViewHolder looks
            // up.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvName.setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvName;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(android.R.id.text1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismiss the Progress Dialog if showing
        if (progressDialog != null && progressDialog.isShowing()){
            // Nulling it makes onPostExecute skip the dismiss when the task finishes after the
            // pause.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
