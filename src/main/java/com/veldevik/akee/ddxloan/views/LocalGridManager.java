/*
 * GridLayoutManager with the given column count in the default vertical orientation.
 */
package com.veldevik.akee.ddxloan.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class LocalGridManager extends GridLayoutManager {

    public LocalGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
