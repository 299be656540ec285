package com.ixrerel.pdfutility.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.PDFUtilityAction;
import com.ixrerel.pdfutility.utils.SessionManager;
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
