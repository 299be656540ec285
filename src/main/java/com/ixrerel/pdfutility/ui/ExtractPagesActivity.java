/*
 * Lets the user pick a PDF, type a list of pages, and write those pages into a new PDF in the
 * app's storage folder. OnSelectFileClick, or the grant branch of onRequestPermissionsResult,
 * launches FilePickerActivity. onActivityResult stores the chosen path in strSelectedPDF.
 * OnExtractPageClick checks both inputs and starts PDFExtractPageTask. The task shows the shared
 * progressDialog, parses and copies pages off the main thread, and records its outcome in its
 * message and isProcessSuccess fields, which onPostExecute reads to choose a success or failure
 * dialog. onPause and onPostExecute both dismiss and clear progressDialog, so each checks it for
 * null first.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityExtractPagesBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

/**
 * Uses progressDialog, session, crashlytics, mContext, trackEvents, showInterstitial, showBannerAd
 * and trimCache without declaring them, so they come from BaseActivity.
 */
public class ExtractPagesActivity extends BaseActivity {

  public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
  public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
  /**
   * Shared by both picker launches and checked in onActivityResult, so only the picker's result
   * changes the selection.
   */
  private final static int REQUEST_CODE = 1;
  /**
   * Absolute path of the chosen PDF; it stays null until the picker returns, and the task reads it
   * directly.
   */
  private String strSelectedPDF;
  ActivityExtractPagesBinding binding;
  /**
   * Ascending natural order, used to sort the parsed page numbers so the output keeps source
   * order, e.g. [5, 2, 3] becomes [2, 3, 5].
   */
  Comparator<Integer> comparator = new Comparator<Integer>() {
    @Override
    public int compare(Integer integer, Integer t1) {
      return integer.compareTo(t1);
    }
  };

  /**
   * Bound through the layout handler set in onCreate. A missing file is reported first, even when
   * the page field is also empty; otherwise an empty page field is reported. The page text goes to
   * the task as params[0] and the path as params[1].
   */
  public void OnExtractPageClick(View view) {
    String strPageRange = binding.etExtractAt.getText().toString();
    if (strPageRange == null || strPageRange.equalsIgnoreCase("") || strSelectedPDF == null
        || strSelectedPDF.equalsIgnoreCase("")) {
      if (strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase("")) {
        Snackbar.make(binding.btnExtractPage, getResources()
            .getString(R.string.validation_message_extractpdfpage_select_pdf), Snackbar.LENGTH_LONG)
            .show();
        Log.i("Extract Page", "Select file");
      } else {
        Snackbar.make(binding.btnExtractPage, getResources()
            .getString(R.string.validation_message_extractpdfpage_add_page_number),
            Snackbar.LENGTH_LONG).show();
        Log.i("Extract page", "Add extract at page");
      }
    } else {
      new PDFExtractPageTask().execute(strPageRange, strSelectedPDF);
    }
  }

  public void OnSelectFileClick(View view) {
    // When this check returns false nothing happens here; the grant branch of
    // onRequestPermissionsResult opens the same picker.
    if (Utils.isStoragePermissionGranted(this)) {
      // Android 11 (R) and above also need all-files access, and Android 10 and below need only
      // the runtime permission. Without that access the user is sent to the system screen that
      // grants it. That screen is started without a result, so the user must tap again afterwards.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())
          || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)) {
        Intent intent = new Intent(this, FilePickerActivity.class);
        intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
        startActivityForResult(intent, REQUEST_CODE);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment
          .isExternalStorageManager()) {
        Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
        Intent intent =
            new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        startActivity(intent);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other request codes leave the previous selection untouched. The label
    // shows the localized prefix followed by the path.
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
      strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
      binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(
          getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF,
          strSelectedPDF));
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_extract_pages);
    binding.setHandler(this);
    // The hint is set as the layout's error text so that it stays visible under the field.
    binding.textInputLayoutExtractAt.setError(getResources().getString(R.string.extract_page_hint));
    binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_extract_pages));
    setSupportActionBar(binding.toolbarview.toolBar);
    // Enables the Up arrow; onOptionsItemSelected finishes the activity when it is tapped.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    showBannerAd();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      // Cache-trimming exceptions are printed and swallowed so that destruction still completes.
      trimCache(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Dismissing before the activity leaves the foreground keeps the dialog from outliving its
    // window. The field is cleared only when the dialog was showing, and onPostExecute then skips
    // its own dismiss.
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case Utils.REQUEST_CODE_STORAGE_PERMISSION:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] ==
            PackageManager.PERMISSION_GRANTED) {
          // Granted: open the picker directly, as OnSelectFileClick does, but without the
          // all-files access check.
          Intent intent = new Intent(this, FilePickerActivity.class);
          intent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
          startActivityForResult(intent, REQUEST_CODE);
        } else {
          Log.e("Permission denied", "Denied");
          // After a denial, a false rationale flag means Android will not ask again, so this
          // dialog sends the user to the app's settings page, where the permission can still be
          // granted.
          if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new MaterialDialog.Builder(this)
                .title(R.string.permission_dialog_title)
                .content(getResources().getString(R.string.error_msg_storagepermission))
                .positiveText(R.string.dialog_button_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(i);
                  }
                })
                .show();
          } else if (permissions != null && permissions.length > 0 && (
              android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                  || permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE
                  .equals(permissions[1]))) {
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
          // The denial is tracked once with an empty bundle, whichever dialog appeared.
          Bundle bundle = new Bundle();
          trackEvents(AnalyticsEvents.PERMISSION_DENIED, bundle);
        }
        break;
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * onPostExecute ignores the String result and goes only by message and isProcessSuccess. A new
   * instance is created for each tap, since an AsyncTask runs only once.
   */
  private class PDFExtractPageTask extends AsyncTask<String, Void, String> {

    /**
     * Absolute path of the saved output, set only on success; the Open and Share buttons use it.
     */
    String filepath;
    String message;
    boolean isProcessSuccess = false;

    @Override
    protected String doInBackground(String... params) {
      Bundle bundle = new Bundle();
      bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_PAGES);
      PDDocument document = null;
      PDDocument newDocument = null;
      try {

        // The file comes from strSelectedPDF rather than params[1]. The temp-file memory setting
        // buffers the PDF in temporary files instead of the heap.
        document = PDDocument.load(new File(strSelectedPDF), MemoryUsageSetting.setupTempFileOnly());

        // Encrypted documents are not copied; only message is set, so the task ends as a failure.
        if (document.isEncrypted()) {
          Log.e("Password protected", " password protected");
          message =
              ExtractPagesActivity.this.getResources().getString(R.string.message_pdf_password_protected);

          String strForAnalytics =
              ExtractPagesActivity.this.getResources().getString(R.string.message_pdf_password_protected);
        } else {
          // A document with zero or one page is refused with the single-page message.
          if (document.getNumberOfPages() <= 1) {
            message = ExtractPagesActivity.this.getResources()
                .getString(R.string.message_pdf_onlyhave_single_page);
            String strForAnalytics = ExtractPagesActivity.this.getResources()
                .getString(R.string.message_pdf_onlyhave_single_page);
          } else {
            // Input is comma-separated single pages or "start-end" ranges. Duplicates are dropped
            // and the list is sorted, so "5,2-3,3" yields pages [2,3,5]. Spaces are dropped, and an
            // entry that fails to parse, such as "-5", is ignored. An entry with two or more
            // dashes, such as "1-2-3", stops the task with the invalid-range message.
            String[] ListOfPageNumbers = params[0].replaceAll("\\s", "").split(",");
            ArrayList<Integer> pagelist = new ArrayList<>();
            /*Page range should be comma separated and page range should be start and end page number example following comma separated range 2-8,10-15,12-25*/
            if (ListOfPageNumbers != null && ListOfPageNumbers.length > 0) {
              for (int i = 0; i < ListOfPageNumbers.length; i++) {
                String[] PageRange = ListOfPageNumbers[i].split("-");
                // Two parts: "2-4" adds 2, 3 and 4, each unless already present. A reversed range
                // such as "5-2" adds nothing, because the loop condition fails at once.
                if (PageRange != null && PageRange.length > 0 && PageRange.length == 2) {
                  try {
                    int sPage = Integer.parseInt(PageRange[0]);
                    int ePage = Integer.parseInt(PageRange[1]);
                    for (int iRange = sPage; iRange <= ePage; iRange++) {
                      if (!pagelist.contains(iRange)) {
                        pagelist.add(iRange);
                      }
                    }
                  } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                  }
                } else if (PageRange != null && PageRange.length == 1) {
                  try {
                    if (!pagelist.contains(Integer.parseInt(ListOfPageNumbers[i]))) {
                      pagelist.add(Integer.parseInt(ListOfPageNumbers[i]));
                    }
                  } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                  }
                } else {
                  // Reached with three or more parts, or with none, as for an entry of only dashes
                  // such as "-". The task returns before creating the output document, and finally
                  // closes the source.
                  String strForAnalytics = ExtractPagesActivity.this.getResources()
                      .getString(R.string.message_invalid_page_range);
                  message = ExtractPagesActivity.this.getResources().getString(R.string.message_invalid_page_range);
                  return ExtractPagesActivity.this.getResources().getString(R.string.message_pdf_extractedpage_successfully);
                }
              }
            }
            Collections.sort(pagelist, comparator);
            // Starts at the source page count and drops by one for each copied page, so copying
            // stops once as many pages as the source holds have been added.
            int countNOPages = document.getNumberOfPages();
            newDocument = new PDDocument();
            for (int i = 0; i < pagelist.size(); i++) {
              Log.e("pagelist.get(i)",
                  " pagelist.get(i) " + pagelist.get(i) + " no of page " + document
                      .getNumberOfPages());
              // Page numbers are 1-based and getPage takes a 0-based index, hence the -1. Numbers
              // above the page count are skipped, so with 10 pages "8-12" copies pages 8, 9 and
              // 10.
              if (pagelist.get(i) <= document.getNumberOfPages()) {
                // a page that cannot be copied is skipped and does not count against countNOPages
                try {
                  if (countNOPages > 0) {
                    newDocument.addPage(document.getPage(pagelist.get(i) - 1));
                  }
                  countNOPages--;
                } catch (Exception e) {
                  countNOPages++;
                }
              }
            }
            // Nothing was copied, because every entry was unparseable or out of range, so the
            // invalid-range message is returned. Finally closes both documents.
            if (newDocument.getNumberOfPages() == 0) {
              message = ExtractPagesActivity.this.getResources().getString(R.string.message_invalid_page_range);
              return message;
            }
            String newheading = null;
            File f;
            // The session's storage folder is used when it exists on disk; otherwise a fallback
            // folder is set up.
            String path = session.getStoragePath();
            File file = new File(path);
            if (file.exists()) {
              // The output takes the source's base name, with the text from its last dot on
              // replaced by "-extracted.pdf". For example, "/sdcard/Docs/report.pdf" with storage
              // "/storage/emulated/0/PDFs" gives "/storage/emulated/0/PDFs/report-extracted.pdf".
              newheading = path + "/" + strSelectedPDF
                  .substring(strSelectedPDF.lastIndexOf("/") + 1);
              newheading = newheading.substring(0, newheading.lastIndexOf(".")) + "-extracted.pdf";
              f = new File(newheading);
            } else {
              // The fallback is folder_name under the external storage root, created if missing.
              // It is saved to the session in both branches, so later runs take the first branch.
              File storagepath =
                  new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
              if (!storagepath.exists()) {
                storagepath.mkdirs();
                session.saveStoragePath(storagepath.getAbsolutePath());
              } else {
                session.saveStoragePath(storagepath.getAbsolutePath());
              }
              newheading = session.getStoragePath() + "/" + strSelectedPDF
                  .substring(strSelectedPDF.lastIndexOf("/") + 1);
              newheading = newheading.substring(0, newheading.lastIndexOf(".")) + "-extracted.pdf";
              f = new File(newheading);
            }
            FileUtil.getDocumentFile(f, false, false);
            newDocument.save(f);
            document.close();
            newDocument.close();
            // The path is wrapped by BidiFormatter so that it displays in the right order inside
            // right-to-left text.
            message =
                String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(f.getAbsolutePath()));
            filepath = f.getAbsolutePath();
            isProcessSuccess = true;
          }
        }
      } catch (OutOfMemoryError o) {
        // OutOfMemoryError is caught before Error, and InvalidPasswordException before
        // IOException, because each is a subclass of the later type. Every handler sets message,
        // sends an exception event with the process-type bundle and records to crashlytics.
        // isProcessSuccess stays false.
        o.printStackTrace();
        message = ExtractPagesActivity.this.getResources().getString(R.string.message_pdf_size_is_too_large);
        bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + o.getMessage());
        bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(o));
        trackEvents(AnalyticsEvents.EXCEPTION, bundle);
        crashlytics.recordException(o);
      } catch (Error e) {
        e.printStackTrace();
        message = ExtractPagesActivity.this.getResources().getString(R.string.message_something_went_wrong);
        bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
        bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
        trackEvents(AnalyticsEvents.EXCEPTION, bundle);
        crashlytics.recordException(e);
      } catch (InvalidPasswordException e) {
        // PDFBox's load throws this when the file cannot be opened without a password. The
        // isEncrypted branch handles encrypted files that did load.
        e.printStackTrace();
        message = ExtractPagesActivity.this.getResources()
            .getString(R.string.message_pdf_password_protected_or_password_incorrect);
        bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
        bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
        trackEvents(AnalyticsEvents.EXCEPTION, bundle);
        crashlytics.recordException(e);
      } catch (IOException e) {
        e.printStackTrace();
        // I/O and other exceptions show their raw message, prefixed with a space.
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
        // Releases both documents on every path, including the early returns. On success both were
        // already closed above.
        IOUtils.closeQuietly(newDocument);
        IOUtils.closeQuietly(document);
      }
      // Reached on success and after any caught failure; the string itself is unused.
      return ExtractPagesActivity.this.getResources().getString(R.string.message_pdf_extractedpage_successfully);
    }

    @Override
    protected void onPostExecute(String result) {
      // Dismiss can throw once the activity's window is gone, so the failure is recorded. The
      // field is cleared either way.
      try {
        if (progressDialog != null) {
          if (progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
        }
      } catch (IllegalArgumentException ex) {
        crashlytics.recordException(ex);
      } catch (Exception ex) {
        crashlytics.recordException(ex);
      } finally {
        progressDialog = null;
      }
      Bundle bundle = new Bundle();
      bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_PAGES);
      // Success offers Open, Share and Close; failure offers only Close, with the message set by
      // doInBackground.
      if (isProcessSuccess) {
        trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS,bundle);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ExtractPagesActivity.this)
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
                  // Open passes the output path to Main2Activity through showInterstitial.
                  Intent i = new Intent(ExtractPagesActivity.this, Main2Activity.class);
                  i.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                  showInterstitial(i);
                } catch (Exception e) {
                  e.printStackTrace();
                  message = " " + e.getMessage();
                  Bundle bundleOnPositive = new Bundle();
                  bundleOnPositive.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_EXTRACT_PAGES);
                  bundleOnPositive.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
                  bundleOnPositive.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                  trackEvents(AnalyticsEvents.EXCEPTION, bundleOnPositive);
                }
              }
            })
            .onNeutral(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("application/pdf");
                email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  email.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                  File outDoc = new File(filepath);
                  android.util.Log.e("Package Name", "Name: " + getPackageName());
                  Uri path = FileProvider
                      .getUriForFile(ExtractPagesActivity.this, getPackageName() + ".fileprovider", outDoc);
                  email.putExtra(Intent.EXTRA_STREAM, path);
                } else {
                  // Below N, a plain file URI is passed and no grant flag is needed.
                  email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                  email.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                showInterstitial(Intent.createChooser(email, getResources().getString(R.string.share_file)));
              }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // Close passes a null intent, so showInterstitial has no screen to open
                // afterwards.
                showInterstitial(null);
              }
            });
        showProcessSuccessFailureDialog("ExtractPagesActivity", builder);
      } else {
        trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE,bundle);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ExtractPagesActivity.this)
            .title(R.string.dialog_title_failure)
            .content(message)
            .negativeText(R.string.dialog_button_close);
        showProcessSuccessFailureDialog("ExtractPagesActivity", builder);
      }
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Not cancellable and not closed by outside touches, so the spinner stays up until onPause
      // or onPostExecute dismisses it.
      progressDialog = new ProgressDialog(ExtractPagesActivity.this, R.style.ProgressDialogTheme);
      progressDialog.setMessage(getResources().getString(R.string.message_processing));
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.show();
    }

  }

}
