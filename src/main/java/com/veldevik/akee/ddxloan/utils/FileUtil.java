/*
 * Writes the bitmap at JPEG quality 100 to a new file named from the current millis, asks
 * MediaScannerConnection to index it, and then calls the callback on the caller's thread. On an
 * IOException it logs and returns without scanning or calling back.
 */
package com.veldevik.akee.ddxloan.utils;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.veldevik.akee.ddxloan.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG in the public Pictures folder and lets the gallery index it.
 */
public class FileUtil {

    public interface OnImgSavedSuccess {
        void noticeUi();
    }

    public static void imageSave(Bitmap bitmap, OnImgSavedSuccess callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored; if the folder cannot be made, opening the stream fails
        // with an IOException.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e(e, e.getMessage());
            return;
        }
        MediaScannerConnection.scanFile(App.mContext, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        callback.noticeUi();
    }
}
