package com.ixrerel.pdfutility.utils;

/**
 * Wrapper over android.util.Log. A null message is logged as "null" instead of failing.
 */
public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }
}
