// Stand-in for Baidu mobile statistics (com.baidu.mobstat), which no registry serves: it records and logs each call.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu mobile statistics SDK (not served by any registry), with only the calls the app makes.
 * Each call is recorded in CALLS and logged instead of being uploaded.
 */
public class StatService {

    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String call) {
        CALLS.add(call);
        Log.i("StatService", call);
    }

    public static void start(Context context) {
        record("start " + context.getPackageName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("onEvent " + eventId + " " + label);
    }
}
