package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.PDFUtilityAction;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.ixrerel.pdfutility.utils.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.File;
import java.util.Locale;

/**
 * Superclass of every screen: settings session, crash reporting, ads, analytics and the shared
 * helpers for the tools (result dialog, bold file names, numbered output names, cache cleanup).
 */
public class BaseActivity extends AppCompatActivity {

    protected SessionManager session;
    protected Context mContext;
    protected int currentapiVersion = Build.VERSION.SDK_INT;
    /**
     * The running task's progress dialog; tasks create, dismiss and clear it.
     */
    protected ProgressDialog progressDialog;
    protected FirebaseCrashlytics crashlytics;

    /**
     * The saved night mode is applied before the screen is created, so every screen (also one
     * opened straight from another app) follows the setting. PdfBox-Android's fonts and glyph
     * lists are made readable before any tool runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        session = new SessionManager(this);
        crashlytics = FirebaseCrashlytics.getInstance();
        AppCompatDelegate.setDefaultNightMode(session.isNightModeEnabled()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        PDFBoxResourceLoader.init(getApplicationContext());
    }

    /**
     * Loads the banner of the layout's adView, if it has one.
     */
    public void showBannerAd() {
        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Hand-off after a menu click: no interstitial is ever loaded, so the screen opens at once.
     */
    public void showInterstitial(PDFUtilityAction action, Intent intent) {
        startActivity(intent);
    }

    /**
     * Hand-off after a result dialog: starts the intent; null (the Close button) opens nothing
     * and leaves the user on this screen.
     */
    public void showInterstitial(Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Analytics event with its parameters, written to the log.
     */
    public void trackEvents(String event, Bundle params) {
        StringBuilder text = new StringBuilder(event);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(", ").append(key).append('=').append(params.get(key));
            }
        }
        Log.i("Analytics", text.toString());
    }

    /**
     * Returns text with the first occurrence of textToBold in bold.
     */
    public CharSequence makeSectionOfTextBold(String text, String textToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (textToBold != null && textToBold.length() > 0) {
            int start = text.indexOf(textToBold);
            if (start >= 0) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + textToBold.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Shows a tool's success or failure dialog, unless the screen is already closing.
     */
    public void showProcessSuccessFailureDialog(String tag, MaterialDialog.Builder builder) {
        if (isFinishing()) {
            Log.e(tag, "Result dialog not shown: activity is finishing");
            return;
        }
        builder.show();
    }

    /**
     * A tool screen's answer to the storage permission request (request code 2): a grant opens
     * the PDF picker for pickerRequestCode; after "don't ask again" a dialog leads to the app's
     * settings, otherwise one asks again when WRITE_EXTERNAL_STORAGE is among the first two
     * permissions.
     */
    protected void onStoragePermissionResult(int requestCode, String[] permissions, int[] grantResults, int pickerRequestCode) {
        if (requestCode != Utils.REQUEST_CODE_STORAGE_PERMISSION) {
            return;
        }
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, FilePickerActivity.class);
            intent.putExtra(FilePickerActivity.INTENT_EXTRA_ISREQUIREDPDF, true);
            startActivityForResult(intent, pickerRequestCode);
            return;
        }
        Log.e("Permission denied", "Denied");

        // Check if user opted for "dont ask again"
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new MaterialDialog.Builder(this)
                    .title(R.string.permission_dialog_title)
                    .content(getResources().getString(R.string.error_msg_storagepermission))
                    .positiveText(R.string.dialog_button_ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .show();
        } else if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
            new MaterialDialog.Builder(this)
                    .title(R.string.permission_dialog_title)
                    .cancelable(false).canceledOnTouchOutside(false)
                    .content(getResources().getString(R.string.error_msg_storagepermission))
                    .positiveText(R.string.dialog_button_ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            Utils.isStoragePermissionGranted(mContext);
                        }
                    })
                    .show();
        }
        trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
    }

    /**
     * Number of an output file: index + 1, zero padded to the width of total, e.g. (12, 0) gives
     * "01" and (12, 11) gives "12".
     */
    public String getFileNo(int total, int index) {
        return String.format(Locale.US, "%0" + String.valueOf(total).length() + "d", index + 1);
    }

    /**
     * Deletes everything inside the app's cache folder (temporary copies and images).
     */
    public static void trimCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
    }

    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}
