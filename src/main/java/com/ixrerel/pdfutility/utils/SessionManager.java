/*
 * Wraps one private SharedPreferences file holding the output folder, the night mode flag and the
 * Dropbox token and user id. Every getter reads a single key with a default. Every setter writes a
 * single key with apply(), so the value is visible in memory at once and written to disk later.
 * All instances use the same file name, so a value saved through one instance is read by any
 * other.
 */
package com.ixrerel.pdfutility.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ixrerel.pdfutility.R;

import java.io.File;

/**
 * Settings kept in SharedPreferences: the output folder, night mode and the Dropbox sign-in.
 */
public class SessionManager {

    /**
     * Renaming this file or any key below leaves values saved earlier unreadable.
     */
    private static final String PREF_NAME = "PDFUtilityPref";
    private static final String KEY_STORAGE_PATH = "storage_path";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_DROPBOX_ACCESS_TOKEN = "dropbox_access_token";
    private static final String KEY_DROPBOX_USER_ID = "dropbox_user_id";

    private final Context mContext;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        mContext = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The folder results are written to; until one is saved, the app folder under external
     * storage (&lt;external storage&gt;/&lt;folder_name&gt;).
     */
    public String getStoragePath() {
        // The default is built on each call and never stored, so it follows the current external
        // storage directory and folder_name string.
        return pref.getString(KEY_STORAGE_PATH, new File(Environment.getExternalStorageDirectory(),
                mContext.getResources().getString(R.string.folder_name)).getAbsolutePath());
    }

    public void saveStoragePath(String path) {
        // Per SharedPreferences, putString with null removes the key, so later reads return the
        // default folder again.
        pref.edit().putString(KEY_STORAGE_PATH, path).apply();
    }

    public boolean isNightModeEnabled() {
        return pref.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void saveNightModeStatus(boolean enabled) {
        pref.edit().putBoolean(KEY_NIGHT_MODE, enabled).apply();
    }

    /**
     * Null until a Dropbox sign-in has been saved.
     */
    public String getDropboxAccessToken() {
        return pref.getString(KEY_DROPBOX_ACCESS_TOKEN, null);
    }

    public void saveDropboxAccessToken(String accessToken) {
        // Saving null removes the token, and getDropboxAccessToken returns null again.
        pref.edit().putString(KEY_DROPBOX_ACCESS_TOKEN, accessToken).apply();
    }

    public String getDropboxUserID() {
        return pref.getString(KEY_DROPBOX_USER_ID, null);
    }

    public void saveDropboxUserID(String userId) {
        pref.edit().putString(KEY_DROPBOX_USER_ID, userId).apply();
    }
}
