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

    /** POSTs a JSON body to the local API server; the answer's text. */
    public static String post(String endpoint, String json) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:8787/" + endpoint)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build()).execute()) {
            return r.body().string();
        }
    }

    /** A real token for phone, got through the server's code and register endpoints. */
    public static String token(String phone) throws Exception {
        post("app_phone_get_code", "{\"phone_number\":\"" + phone + "\"}");
        String answer = post("app_phone_register", "{\"phone_number\":\"" + phone + "\",\"code\":\"" + startServer().codeFor(phone) + "\"}");
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** POSTs a JSON body with "Authorization: Bearer token"; the answer's text. */
    public static String post(String endpoint, String json, String token) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:8787/" + endpoint)
                .header("Authorization", "Bearer " + token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build()).execute()) {
            return r.body().string();
        }
    }

    /** Each request the app's models send after recordRequests(), as "endpoint body" (or "endpoint body token"). */
    public static final java.util.List<String> SENT = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Endpoints whose requests, after recordRequests(), are noted and then fail as if the network were down. */
    public static final java.util.Set<String> FAILING = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Gives the app's models (BaseModel.sRxRestService) the same Retrofit service on a client that also notes each request in SENT. */
    public static void recordRequests() throws Exception {
        SENT.clear();
        FAILING.clear();
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            okio.Buffer body = new okio.Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            String auth = chain.request().header("Authorization"), endpoint = chain.request().url().encodedPath().substring(1);
            SENT.add(endpoint + " " + body.readUtf8() + (auth == null ? "" : " " + auth));
            if (FAILING.contains(endpoint)) throw new java.io.IOException("offline");
            return chain.proceed(chain.request());
        }).build();
        java.lang.reflect.Field f = com.veldevik.akee.ddxloan.base.BaseModel.class.getDeclaredField("sRxRestService");
        f.setAccessible(true);
        f.set(null, new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:8787/").client(client)
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build().create(com.example.bin.rx.RxRestService.class));
    }

    /** Pull to refresh on the SmartRefreshLayout holding rv: the list to its top, then a drag down past the header. */
    public static void pullToRefresh(android.support.v7.widget.RecyclerView rv) {
        rv.scrollBy(0, -100000);
        drag((View) rv.getParent(), 200);
    }

    /** Load more: rv scrolled to its end, then a drag upward there (what starts it on a list too short to scroll). */
    public static void loadMore(android.support.v7.widget.RecyclerView rv) {
        rv.scrollBy(0, 100000);
        drag((View) rv.getParent(), -200);
    }

    /** A load-more on rv whose request to endpoint fails, then one more that goes through. */
    public static void loadMoreFailingOnce(android.support.v7.widget.RecyclerView rv, String endpoint) throws InterruptedException {
        FAILING.add(endpoint);
        loadMore(rv);
        settle(1000);
        FAILING.clear();
        loadMore(rv);
        settle(1000);
    }

    /** The added fragment of type c in fm (an activity's or a fragment's child manager). */
    public static <T> T fragment(android.app.FragmentManager fm, Class<T> c) {
        for (android.app.Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Settles until done is true (an answer reached the screen), failing after ms. */
    public static void until(java.util.concurrent.Callable<Boolean> done, long ms) throws Exception {
        for (long t = 0; !done.call(); t += 100) {
            if (t >= ms) throw new AssertionError("not reached in " + ms + " ms");
            settle(100);
        }
    }

    private static void drag(View v, float dp) {
        float d = v.getResources().getDisplayMetrics().density, y = 300 * d;
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {y, y + Math.signum(dp) * 20 * d, y + dp * d, y + dp * d};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
    }
}
