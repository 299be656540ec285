package com.ixrerel.pdfutility.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Storage permission requests use this code; activities handle it in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 2;

    /**
     * Returns true when reading and writing external storage are granted (always below API 23).
     * Otherwise it asks for both, write first, under request code 2 and returns false.
     */
    public static boolean isStoragePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
        return false;
    }

    /**
     * Formats a time given in seconds since the epoch, e.g. "05 Mar 2021".
     */
    public static String getFormattedDate(long seconds) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Binary units: 1023 gives "1023 B", 1536 gives "1.5 KB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", size / 1024f);
        }
        if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f MB", size / 1024f / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1f GB", size / 1024f / 1024f / 1024f);
    }
}
