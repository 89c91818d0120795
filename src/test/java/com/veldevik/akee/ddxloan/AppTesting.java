package com.veldevik.akee.ddxloan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the start share: the local API server, waiting for the app, and reading a screen. */
public class AppTesting {

    public static ApiServer startServer() throws Exception {
        return ApiServer.start(8787);
    }

    /** Runs the main looper (clock included) for about ms, letting network answers arrive in between. */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The next activity the given one starts, waiting up to ms. */
    public static Intent nextStarted(Activity from, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null) return i;
            settle(100);
        }
        throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static void print(String screen, Activity a) {
        System.out.println("== " + screen + ": " + texts(a.getWindow().getDecorView()));
    }
}
