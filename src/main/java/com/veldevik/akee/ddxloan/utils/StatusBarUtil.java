/*
 * From Lollipop on, the status bar gets a solid colour built from color's RGB and the given alpha.
 * The decor view is laid out fullscreen and stable so that content sits beneath the bar. Earlier
 * versions get only the translucent-status flag.
 */
package com.veldevik.akee.ddxloan.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the content under the status bar and tints the bar with the colour at the given alpha.
 */
public class StatusBarUtil {

    public static void immersive(Activity activity, int color, float alpha) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // alpha is taken as 0..1 and replaces color's own alpha: 0.5 gives Math.round(127.5) =
            // 128.
            window.setStatusBarColor(Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
