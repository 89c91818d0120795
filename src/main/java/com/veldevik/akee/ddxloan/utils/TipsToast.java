package com.veldevik.akee.ddxloan.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.veldevik.akee.ddxloan.App;

/**
 * Short toasts on the application context; gankCenter shows them in the middle of the screen.
 */
public class TipsToast {

    public static void gankCenter(String msg) {
        Toast toast = Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void gank(String msg) {
        Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void gank(int stringRes) {
        Toast.makeText(App.mContext, stringRes, Toast.LENGTH_SHORT).show();
    }
}
