/*
 * LinearLayoutManager in its default vertical orientation, with nothing added.
 */
package com.veldevik.akee.ddxloan.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class LocalLinerManager extends LinearLayoutManager {

    public LocalLinerManager(Context context) {
        super(context);
    }
}
