package com.ixrerel.pdfutility.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * True on Android 5.0 (Lollipop) and later, where SD card folders are written through the
     * Storage Access Framework.
     */
    public static boolean isAndroid5() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True on Android 4.4 (KitKat) only.
     */
    public static boolean isKitkat() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
    }
}
