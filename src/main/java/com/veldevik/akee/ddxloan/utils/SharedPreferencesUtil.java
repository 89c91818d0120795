/*
 * Both methods choose the SharedPreferences call by instanceof checks for Integer, Boolean, Long
 * and Float. Anything else is handled as a String through toString. The private file is opened on
 * App.mContext on every call.
 */
package com.veldevik.akee.ddxloan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldevik.akee.ddxloan.App;

/**
 * Typed values in one preferences file; the type follows the default (getData) or the value (saveData).
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "ddxloan_prefs";

    private static SharedPreferences prefs() {
        return App.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = prefs();
        if (defValue instanceof Integer) {
            // Reading a key with a different type than it was saved with throws
            // ClassCastException, so the default must match the stored type, e.g. 0L, not 0, for a
            // saved Long.
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static void saveData(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously, but getData sees the new value at once.
        editor.apply();
    }
}
