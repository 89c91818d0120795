/*
 * getTotalCacheSize adds up file lengths recursively over the internal and external cache
 * directories and formats the byte count. clearAllCache empties both folders recursively and then
 * calls the callback. A null or missing directory counts as zero bytes and is skipped when
 * clearing.
 */
package com.veldevik.akee.ddxloan.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Measures and clears the app's internal and external cache folders.
 */
public class CleanDataUtils {

    public interface OnCleanCacheSuccess {
        void refreshCleanUi();
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        return formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context, OnCleanCacheSuccess callback) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        callback.refreshCleanUi();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length; directories add only what they contain.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        // Children are emptied first because File.delete fails on a non-empty directory; the cache
        // folders themselves are kept.
        for (File f : children) {
            deleteContents(f);
            f.delete();
        }
    }

    /**
     * Bytes as K below 1 MB (0 bytes gives "0.00K"), then M, G and T, two decimals.
     */
    private static String formatSize(long bytes) {
        double size = bytes / 1024.0;
        String[] units = {"K", "M", "G", "T"};
        int i = 0;
        // Example: 5,242,880 bytes is 5120K, one division gives "5.00M"; the loop stops at T, so
        // larger sizes stay in T.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }
}
