// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: it records and logs each call.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK (not served by any registry), with only the calls the app makes.
 * Each call is recorded in CALLS and logged instead of being uploaded.
 */
public class MobclickAgent {

    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String call) {
        CALLS.add(call);
        Log.i("MobclickAgent", call);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("onEvent " + eventId + " " + label);
    }

    public static void onProfileSignIn(String userId) {
        record("onProfileSignIn " + userId);
    }

    public static void onProfileSignOff() {
        record("onProfileSignOff");
    }
}
