/*
 * Lets the user pick a PDF and either encrypt it with an owner and a user password or, in unlock
 * mode, decrypt it with a supplied password, writing the result as a new file with a .locked.pdf
 * or .unlocked.pdf suffix. The flow runs from OnSelectFileClick through FilePickerActivity and
 * onActivityResult, which stores the chosen path. OnEncryptFileClick then validates the fields and
 * starts ProtectingPDFTask, whose background step loads, changes and saves the document. The task
 * then reports through a success or failure dialog. The unlock flag, the selected path and the
 * progress dialog are shared by the activity and the task; the progress dialog is not declared
 * here, so it comes from BaseActivity.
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
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityProtectPdfBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.io.IOException;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/**
 * One screen serves both locking and unlocking; isRequireToUnlockPDF, fixed in onCreate, chooses
 * the validation rules, the background branch, the output suffix and the analytics type.
 */
public class ProtectPdfActivity extends BaseActivity {

    /**
     * Key under which the picker's result intent carries the chosen file path, read back in
     * onActivityResult.
     */
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";

    /**
     * Sent to FilePickerActivity as true on both paths that open it.
     */
    public static String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";

    /**
     * Boolean extra read in onCreate to switch the screen into unlock mode.
     */
    public static String INTENT_EXTRA_ISREQUIRETOUNLOCKPDF = "isrequiretounlockpdf";

    /**
     * Matched in onActivityResult so that only the picker's result updates strSelectedPDF.
     */
    private static final int REQUEST_CODE = 1;
    ActivityProtectPdfBinding binding;
    /**
     * Absolute path of the picked PDF; stays null until the picker returns, and a cancelled pick
     * leaves the previous value in place.
     */
    private String strSelectedPDF;
    /**
     * False means lock (encrypt) mode and true means unlock (decrypt) mode; set only in onCreate
     * and read by the background task.
     */
    private boolean isRequireToUnlockPDF =false;

    /**
     * Hands the passwords to the task as params[0] and params[1]; doInBackground reads them by
     * position, so the owner password must come first.
     */
    private void protectPDFFile(String strOwnerPassword, String strUserPassword) {
        // assign password values
        final String ownerPassword = strOwnerPassword;
        final String userPassword = strUserPassword;

        // run the protecting process in an async task
        new ProtectingPDFTask().execute(ownerPassword, userPassword);
    }

    /**
     * Click handler for the main button; it reads both password fields and starts the task only
     * once the mode's required inputs are present.
     */
    public void OnEncryptFileClick(View view) {
        String strOwnerPassword = binding.etAddFileOwnerPassword.getText().toString();
        String strUserPassword = binding.etAddFileUserPassword.getText().toString();
        // Lock mode needs a file, an owner password and a user password. If several are missing,
        // the file is reported first, then the owner password, then the user password; for
        // example, a file with owner "a" and an empty user field shows only the user-password
        // message.
        if(!isRequireToUnlockPDF){
            // equalsIgnoreCase("") is true only for an empty string, so each check is a plain
            // emptiness test.
            if ((strOwnerPassword != null && !strOwnerPassword.equalsIgnoreCase(""))
                    && (strUserPassword != null && !strUserPassword.equalsIgnoreCase(""))
                    && strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
                protectPDFFile(strOwnerPassword, strUserPassword);
            } else if ((strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase(""))) {
                Snackbar.make(binding.btnProtectFile, getResources().getString(R.string.validation_message_protectpdf_select_pdf), Snackbar.LENGTH_LONG).show();
            } else if ((strOwnerPassword == null || strOwnerPassword .equalsIgnoreCase(""))) {
                Snackbar.make( binding.btnProtectFile, getResources().getString(R.string.validation_message_protectpdf_add_fileowner_password), Snackbar.LENGTH_LONG).show();
                com.ixrerel.pdfutility.utils.Log.i("Protect file", "Add file owner password");
            } else if ((strUserPassword == null || strUserPassword .equalsIgnoreCase(""))) {
                Snackbar.make( binding.btnProtectFile, getResources().getString(R.string.validation_message_protectpdf_add_fileuser_password), Snackbar.LENGTH_LONG).show();
                com.ixrerel.pdfutility.utils.Log.i("Protect file", "Add file user password");
            }
        }
        else{
            // Unlock mode needs only the file and one password; the user-password row is hidden in
            // this mode.
            if ((strOwnerPassword != null && !strOwnerPassword.equalsIgnoreCase(""))
                    && strSelectedPDF != null && !strSelectedPDF.equalsIgnoreCase("")) {
                // The single entered password travels as params[0], the value doInBackground
                // passes when reloading an encrypted document; the empty second value is not read
                // on the unlock path.
                protectPDFFile(strOwnerPassword, "");
            } else if ((strSelectedPDF == null || strSelectedPDF.equalsIgnoreCase(""))) {
                Snackbar.make(binding.btnProtectFile, getResources().getString(R.string.validation_message_unlockpdf_select_pdf), Snackbar.LENGTH_LONG).show();
                com.ixrerel.pdfutility.utils.Log.i("Protect file", "Select file");
            }
            else if ((strOwnerPassword == null || strOwnerPassword .equalsIgnoreCase(""))) {
                Snackbar.make( binding.btnProtectFile, getResources().getString(R.string.validation_message_protectpdf_add_fileowner_password), Snackbar.LENGTH_LONG).show();
                com.ixrerel.pdfutility.utils.Log.i("Protect file", "Add file owner password");
            }
        }
    }

    /**
     * Opens the picker only when Utils.isStoragePermissionGranted returns true. When that grant
     * instead arrives in onRequestPermissionsResult, the picker is opened from there.
     */
    public void OnSelectFileClick(View view) {
        if (Utils.isStoragePermissionGranted(this)) {
            // PERMISSION_GRANTED : Allows access.
            // PERMISSION_DENIED : Does not allow access.

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Intent filePickerIntent = new Intent(this, FilePickerActivity.class);
                filePickerIntent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                startActivityForResult(filePickerIntent, REQUEST_CODE);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()){
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                startActivity(intent.setData(uri));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks (any result other than RESULT_OK) and other request codes are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The path is stored before the label is built, because the label also shows it.
                strSelectedPDF = data.getStringExtra(INTENT_EXTRA_SELECTED_PDF);
                // The label joins the resource text and the path, and makeSectionOfTextBold is
                // given the path as the part to emphasise.
                binding.tvSelectedFileLocation.setText(makeSectionOfTextBold(getResources().getString(R.string.activity_split_selected_file) + " " + strSelectedPDF,strSelectedPDF));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_protect_pdf);
        binding.setHandler(this);
        Bundle extras = getIntent().getExtras();
        // Any extras at all switch the title, button text and hidden user-password row to unlock
        // mode, while the flag itself comes from the boolean extra, which reads false when absent.
        if(extras != null)
        {
            binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_unlock_pdf));
            isRequireToUnlockPDF = extras.getBoolean(INTENT_EXTRA_ISREQUIRETOUNLOCKPDF);
            binding.btnProtectFile.setText(getResources().getString(R.string.activity_protect_file_decrypt_file));
            binding.llAddFileUserPassword.setVisibility(View.GONE);
        }
        else {
            binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_protected));
        }
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Show banner add
        showBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and falls through to the superclass handler; every other item
        // goes straight to it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from outliving the window. The field is cleared only if
        // it was showing, and onPostExecute checks it for null before dismissing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Result of the storage permission request: a grant opens the picker just as
            // OnSelectFileClick would, and a denial explains the need and offers a way back.
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    Intent filePickerIntent = new Intent(this, FilePickerActivity.class);
                    filePickerIntent.putExtra(INTENT_EXTRA_ISREQUIREDPDF, true);
                    startActivityForResult(filePickerIntent, REQUEST_CODE);
                } else {
                    // Permission denied
                    com.ixrerel.pdfutility.utils.Log.e("Permission denied", "Denied");
                    // A false value after a denial means the system will not prompt again, so the
                    // first dialog sends the user to this app's details page in system settings.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!showRationale) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }).show();
                    } else if (permissions != null && permissions.length > 0
                            && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])
                            || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE
                            .equals(permissions[1])))) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // Runs the same permission check as OnSelectFileClick once
                                        // the user acknowledges the dialog.
                                        Utils.isStoragePermissionGranted(mContext);
                                    }
                                }).show();
                    }
                    // Sent once per denial, whichever dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                break;
            }
        }
    }

    /**
     * Background job for one lock or unlock run. It reports through the fields below rather than
     * through its String result, which onPostExecute does not read.
     */
    private class ProtectingPDFTask extends AsyncTask<String, Void, String> {
        /**
         * Becomes true only after the output file has been saved, and it alone decides whether
         * onPostExecute shows the success or the failure dialog.
         */
        boolean isProcessSuccess =false;
        /**
         * Text for the final dialog: the saved path on success, a state message or " " plus the
         * exception message otherwise.
         */
        String message;
        /**
         * Absolute path of the saved output, used by the Open and Share buttons; set only on
         * success.
         */
        String filepath;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner cannot be cancelled by the user, so it stays up until onPostExecute or
            // onPause dismisses it.
            progressDialog = new ProgressDialog(ProtectPdfActivity.this, R.style.ProgressDialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.message_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Bundle bundle = new Bundle();
            // Tags every event from this run as a lock or an unlock operation.
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE,(!isRequireToUnlockPDF) ? AnalyticsEvents.ATTRIBUTE_LOCK_PDF : AnalyticsEvents.ATTRIBUTE_UNLOCK_PDF);
            try {
                PDDocument document;
                try {
                    // The first load uses no password; in PDFBox, a file that needs a non-empty
                    // user password throws here and goes to the catch below.
                    document = PDDocument.load(new File(strSelectedPDF));
                    // Lock mode refuses a file that already opened as encrypted; the document is
                    // closed and the run ends without writing anything.
                    if(!isRequireToUnlockPDF && document.isEncrypted())
                    {
                        com.ixrerel.pdfutility.utils.Log.e("Password protected", " password protected");
                        message =  getResources().getString(R.string.message_pdf_password_protected);
                        message = getResources().getString(R.string.message_pdf_password_protected);
                        document.close();
                        return getResources().getString(R.string.message_pdf_protected_successfully);
                    }
                    else if(isRequireToUnlockPDF && !document.isEncrypted())
                    {
                        // Unlock mode on a file with no encryption ends the same way, with an
                        // already-unlocked message.
                        message = getResources().getString(R.string.message_pdf_already_unlocked);
                        message = getResources().getString(R.string.message_pdf_already_unlocked);
                        document.close();
                        return getResources().getString(R.string.message_pdf_protected_successfully);
                    }
                    else  if(isRequireToUnlockPDF && document.isEncrypted())
                    {
                        // An encrypted file that still opened without a password is closed and
                        // reloaded with the entered password before security is removed.
                        document.close();
                        document = PDDocument.load(new File(strSelectedPDF),params[0]);
                    }
                }
                catch (Exception e) {
                    // loading failed, e.g. because of a missing or invalid password
                    e.printStackTrace();
                    // Reached when loading fails, for example on a missing or wrong password;
                    // details go to analytics and crash reporting before the mode decides what
                    // happens next.
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION,bundle);
                    crashlytics.recordException(e);
                    // In lock mode a file that cannot be opened without a password is treated as
                    // already protected, and no output is written.
                    if(!isRequireToUnlockPDF)
                    {
                        message =  getResources().getString(R.string.message_pdf_already_password_protected);
                        return getResources().getString(R.string.message_pdf_protected_successfully);
                    }
                    else
                    {
                        // In unlock mode the load is retried with the entered password; if this
                        // throws, the outer catches below handle it.
                        document = PDDocument.load(new File(strSelectedPDF),params[0]);
                    }
                }

                try{
                    // Lock mode builds a standard protection policy from the owner and user
                    // passwords, with printing disabled and a 128-bit key; protect only attaches
                    // the policy, and the encryption is applied when the document is saved.
                    if(!isRequireToUnlockPDF)
                    {
                        // create an access permission object
                        AccessPermission ap = new AccessPermission();

                        // disable printing,
                        // everything else is enabled
                        ap.setCanPrint(false);

                        // Create a StandardProtectionPolicy object with the
                        // owner & user password.
                        StandardProtectionPolicy spp = new StandardProtectionPolicy(params[0] , params[1] , ap);

                        // set the key length to 128
                        spp.setEncryptionKeyLength(128);

                        spp.setPermissions(ap);

                        document.protect(spp);
                    }
                    else if(isRequireToUnlockPDF)
                    {
                        // Unlock mode marks the document so that save writes it without
                        // encryption.
                        document.setAllSecurityToBeRemoved(true);
                    }

                    String fileDirectoryPath;

                    // The output goes in the folder stored in session when that folder exists;
                    // otherwise a folder named by folder_name under external storage is used and
                    // saved to session.
                    if (new File(session.getStoragePath()).exists()) {
                        // Takes the bare file name after the last "/" and places it in the output
                        // folder, e.g. "/docs/report.pdf" with folder "/sdcard/Out" gives
                        // "/sdcard/Out/report.pdf".
                        fileDirectoryPath = session.getStoragePath() + "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        String fileorignalName = fileDirectoryPath.substring(0,fileDirectoryPath.lastIndexOf("."));
                        // Cuts at the last "." and adds the mode suffix, so the example becomes
                        // "/sdcard/Out/report.locked.pdf"; a path with no "." makes substring
                        // throw, and the run ends in the generic catch below.
                        fileDirectoryPath = fileorignalName+((!isRequireToUnlockPDF) ? ".locked.pdf" : ".unlocked.pdf");;
                    } else {
                        // Fallback folder when the stored one is missing; it is created if absent
                        // and saved to session on both branches, so later runs use it directly.
                        File rootFile = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));

                        // Both branches save the same path; they differ only in whether mkdirs is
                        // called first.
                        if (!rootFile.exists()) {
                            rootFile.mkdirs();
                            session.saveStoragePath(rootFile.getAbsolutePath());
                        } else {
                            session.saveStoragePath(rootFile.getAbsolutePath());
                        }

                        fileDirectoryPath = session.getStoragePath() +  "/" + strSelectedPDF.substring(strSelectedPDF.lastIndexOf("/") + 1);
                        String fileorignalName = fileDirectoryPath.substring(0,fileDirectoryPath.lastIndexOf("."));
                        fileDirectoryPath = fileorignalName+((!isRequireToUnlockPDF) ? ".locked.pdf" : ".unlocked.pdf");;
                    }

                    File fileLockedPDF = new File(fileDirectoryPath);

                    FileUtil.getDocumentFile(fileLockedPDF, false, false);

                    // Any file already at the derived path is overwritten, so repeated runs on the
                    // same input replace the earlier output.
                    document.save(fileLockedPDF);

                    document.close();

                    // BidiFormatter wraps the path so it displays in the right order inside text
                    // in right-to-left locales.
                    message = String.format(getResources().getString(R.string.dialog_content), BidiFormatter.getInstance().unicodeWrap(fileLockedPDF.getAbsolutePath()));
                    // Kept separately from message so the Open and Share buttons get the raw path.
                    filepath = fileLockedPDF.getAbsolutePath();
                    // Set last, after save and close have succeeded, so a failure at any earlier
                    // step leaves the failure dialog in place.
                    isProcessSuccess = true;
                    return getResources().getString(R.string.message_pdf_protected_successfully);
                }
                catch (IOException e) {
                    // The document is closed before reporting, and a second failure while closing
                    // is ignored so the original error is the one reported.
                    try { document.close(); } catch (IOException ignored) { }
                    e.printStackTrace();
                    // The leading space keeps message non-empty for the dialog even when the
                    // exception has no message.
                    message = " " + e.getMessage();
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION,bundle);
                    crashlytics.recordException(e);
                    return getResources().getString(R.string.message_pdf_protected_successfully);
                }
                catch (Exception e) {
                    try { document.close(); } catch (IOException ignored) { }
                    message = " " + e.getMessage();
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                    bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                    trackEvents(AnalyticsEvents.EXCEPTION,bundle);
                    crashlytics.recordException(e);
                    return getResources().getString(R.string.message_pdf_protected_successfully);
                }
            } catch (IOException e) {
                // Reached when the password reload in the first catch fails, for example with a
                // wrong password in unlock mode.
                e.printStackTrace();
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);
                crashlytics.recordException(e);
                return getResources().getString(R.string.message_pdf_protected_successfully);
            } catch (Exception e) {
                // Catches any other failure outside the save step, such as a runtime error while
                // loading, with the same reporting.
                message = " " + e.getMessage();
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                trackEvents(AnalyticsEvents.EXCEPTION,bundle);
                crashlytics.recordException(e);
                return getResources().getString(R.string.message_pdf_protected_successfully);            }


        }

        @Override
        protected void onPostExecute(String s) {
            // Dismissing can throw if the activity's window is gone; those errors are only
            // recorded, and the field is cleared in every case.
            try {
                if (progressDialog != null)
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException is what a dialog dismissal throws when its window is no
                // longer attached.
                crashlytics.recordException(e);
            } catch (Exception e) {
                crashlytics.recordException(e);
            } finally {
                // Cleared whether or not dismiss succeeded, so onPause later finds nothing to
                // dismiss.
                progressDialog = null;
            }
            // Uses the same lock or unlock tag as doInBackground, so success and failure events
            // match the exception events of the same run.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, (isRequireToUnlockPDF) ? AnalyticsEvents.ATTRIBUTE_UNLOCK_PDF : AnalyticsEvents.ATTRIBUTE_LOCK_PDF);

            // Success offers Open, Share and Close, and each button passes through
            // showInterstitial, with a target intent or null.
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ProtectPdfActivity.this)
                    .title(R.string.dialog_title_success)
                    .content(message)
                    .negativeText(R.string.dialog_button_close)
                    .neutralText(R.string.dialog_button_share)
                    .positiveText(R.string.dialog_button_open)
                    .onPositive(new SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            try {
                                // Opens the saved file in Main2Activity by passing its absolute
                                // path as an extra.
                                Intent intent = new Intent(ProtectPdfActivity.this, Main2Activity.class).putExtra(Main2Activity.EXTRA_FILE_PATH, filepath);
                                showInterstitial(intent);
                            } catch (Exception e) {
                                // Errors while opening are only reported; message is updated, but
                                // the dialog has already been dismissed.
                                message = " " + e.getMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, (isRequireToUnlockPDF) ? AnalyticsEvents.ATTRIBUTE_UNLOCK_PDF : AnalyticsEvents.ATTRIBUTE_LOCK_PDF);
                                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, ""+e.getMessage());
                                bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
                                trackEvents(AnalyticsEvents.EXCEPTION,bundle);
                                crashlytics.recordException(e);
                            }

                        }
                    })
                    .onNeutral(new SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sharingIntent.setType("application/pdf");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing_file));

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                                File documentFile = new File(filepath);
                                Uri uri = null;
                                android.util.Log.e("Package Name","Name: "+getPackageName());
                                // The authority is the package name plus ".fileprovider", which
                                // must match the provider declared in the app manifest, or
                                // getUriForFile throws.
                                uri = FileProvider.getUriForFile(ProtectPdfActivity.this,getPackageName()+".fileprovider",documentFile);
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            }
                            else {
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            }
                            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            showInterstitial(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_file)));
                        }
                    })
                    .onNegative(new SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Close passes null to showInterstitial, so no screen is opened after
                            // it.
                            showInterstitial(null);
                        }
                    });
                    showProcessSuccessFailureDialog( "ProtectPDFActivity" , builder);
            }
            else
            {
                // Failure shows only message and a Close button; this covers real errors and also
                // runs stopped early, such as an already encrypted file in lock mode.
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ProtectPdfActivity.this)
                        .title(R.string.dialog_title_failure)
                        .content(message)
                        .negativeText(R.string.dialog_button_close);
                showProcessSuccessFailureDialog( "ProtectPDFActivity" , builder);
            }
        }

    }
}
