package com.veldevik.akee.ddxloan.utils;

import android.util.Log;

/**
 * Error-level logging; a null message is logged as "null".
 */
public class LogUtils {

    private static final String TAG = "ddxloan";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t, String msg) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
