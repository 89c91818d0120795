package com.veldevik.akee.ddxloan.views;

import android.app.Dialog;
import android.content.Context;

import com.veldevik.akee.ddxloan.R;

/**
 * Spinner dialog shown while a request runs; it cannot be dismissed by touching outside.
 */
public class LoadingProgress extends Dialog {

    public LoadingProgress(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
