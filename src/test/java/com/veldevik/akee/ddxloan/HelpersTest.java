/*
 * Robolectric tests of shared helpers: AsyncHttpHolder posting to the local ApiServer, GsonUtils
 * request bodies, CommonObserver's offline toast, each RxRestService method against an in-test
 * echo server, and SharePop's dimming and dismissal. Asynchronous answers land in the got list
 * through handler(), and AppTesting.until polls its size while running the main looper so the
 * callbacks can arrive.
 */
package com.veldevik.akee.ddxloan;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxRestService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;
import com.veldevik.akee.ddxloan.gson.GsonUtils;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.http.AsyncHttpHolder;
import com.veldevik.akee.ddxloan.http.HttpHolder;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.views.SharePop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import apistub.ApiServer;
import cz.msebera.android.httpclient.Header;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Filled by handler() callbacks; the tests wait on its size, not on timing.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * Each answer adds exactly one entry, either the body or "failed " plus the exception, so a
     * failure still advances the count and shows in the assertion message.
     */
    private TextHttpResponseHandler handler() {
        return new TextHttpResponseHandler() {
            public void onSuccess(int status, Header[] headers, String body) {
                got.add(body);
            }

            public void onFailure(int status, Header[] headers, String body, Throwable e) {
                got.add("failed " + e);
            }
        };
    }

    @Test
    public void asyncHttpHolderPostsToTheServer() throws Exception {
        // AppTesting starts the server on port 8787, which the URLs below must match.
        ApiServer server = AppTesting.startServer();
        RequestParams params = new RequestParams("phone_number", "13800003201");
        // Sends the params as a JSON body instead of a form-encoded one.
        params.setUseJsonStreamer(true);
        AsyncHttpHolder.post("http://127.0.0.1:8787/app_phone_get_code", params, handler());
        AppTesting.until(() -> got.size() == 1, 8000);
        assertTrue(got.get(0), got.get(0).contains("\"code\":200"));
        // After the request, the server has a six-character code for that phone.
        assertEquals(6, server.codeFor("13800003201").length());
        // The overload without params, answered with banner data.
        AsyncHttpHolder.post("http://127.0.0.1:8787/app_get_banner", handler());
        AppTesting.until(() -> got.size() == 2, 8000);
        assertTrue(got.get(1).contains("banner_url"));
    }

    private static String md5Upper(String s) throws Exception {
        // Signum 1 reads the digest as unsigned, and %032X keeps leading zeros, so a digest
        // starting with a zero byte still gives 32 upper-case hex digits.
        return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void parameterGsonBuildsTheDocumentedBodies() throws Exception {
        // Saved before building, because every body below expects this token in BaseData.Token.
        SharedPreferencesUtil.saveData("SP_USERTOKEN", "tok-3202");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // With no query, the body holds only BaseData and its Sign is empty.
        JsonObject only = JsonParser.parseString(GsonUtils.getParameterGson(a)).getAsJsonObject();
        assertEquals(1, only.size());
        JsonObject base = only.getAsJsonObject("BaseData");
        assertEquals("", base.get("Sign").getAsString());
        assertEquals("tok-3202", base.get("Token").getAsString());
        assertEquals(1, base.get("OS").getAsInt());
        assertTrue(base.has("IP"));
        // The Activity and Context overloads must give the same body: Query is the params as JSON,
        // and Sign is md5Upper of the query string followed by the salt, e.g. "page=2" plus the
        // salt.
        String[] bodies = {GsonUtils.getParameterGson(a, JsonBuilder.create().addParam("page", 2), "page=2"),
                GsonUtils.getParameterGson((Context) a.getApplication(), JsonBuilder.create().addParam("page", 2), "page=2")};
        for (String body : bodies) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            assertEquals("{\"page\":2}", o.get("Query").toString());
            assertEquals(md5Upper("page=2YOUR_SIGN_SALT"), o.getAsJsonObject("BaseData").get("Sign").getAsString());
            assertEquals("tok-3202", o.getAsJsonObject("BaseData").get("Token").getAsString());
            assertEquals(1, o.getAsJsonObject("BaseData").get("OS").getAsInt());
        }
    }

    @Test
    public void commonObserverWarnsOnlyWhenOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        final List<Object> seen = new ArrayList<>();
        CommonObserver<String> observer = new CommonObserver<String>(RuntimeEnvironment.getApplication()) {
            protected void onError(ApiException e) {
            }

            public void onNext(String s) {
                seen.add(disposable);
            }
        };
        // With the default active network, no toast appears.
        Observable.just("a").subscribe(observer);
        assertNull(ShadowToast.getLatestToast());
        // A null active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.just("b").subscribe(observer);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // onNext still runs while offline, so the toast only warns and does not block the value.
        assertEquals(2, seen.size());
        // Each subscribe stores a new disposable, so one observer can be reused.
        assertTrue(seen.get(1) != null && seen.get(1) != seen.get(0));
    }

    @Test
    public void restServiceSendsEachMethodAsDeclared() throws Exception {
        // Port 0 takes any free port; the handler echoes each request back as its answer.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) body.write(b);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // The answer is "method URI type body": parameters after ';' in the type are dropped
            // and whitespace is collapsed, so multipart bodies compare on one line.
            byte[] answer = (ex.getRequestMethod() + " " + ex.getRequestURI() + " " + (type == null ? "" : type.split(";")[0])
                    + " " + body.toString("UTF-8").replaceAll("\\s+", " ")).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        http.start();
        try {
            String u = "http://127.0.0.1:" + http.getAddress().getPort() + "/x";
            RxRestService s = HttpHolder.getRxRestService();
            // The key is a string literal, which stays reachable, so the weak map keeps the entry.
            WeakHashMap<String, Object> p = new WeakHashMap<>();
            p.put("k", "v");
            RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}");
            // GET and DELETE put the map in the query with no body or type, hence the two trailing
            // spaces.
            assertEquals("GET /x?k=v  ", s.get(u, p).blockingFirst());
            // POST and PUT form-encode the map into the body.
            assertEquals("POST /x application/x-www-form-urlencoded k=v", s.post(u, p).blockingFirst());
            assertEquals("PUT /x application/x-www-form-urlencoded k=v", s.put(u, p).blockingFirst());
            assertEquals("DELETE /x?k=v  ", s.delete(u, p).blockingFirst());
            assertEquals("GET /x?k=v  ", s.download(u, p).map(b -> b.string()).blockingFirst());
            assertEquals("POST /x application/json {\"a\":1}", s.postRaw(u, json).blockingFirst());
            assertEquals("PUT /x application/json {\"a\":1}", s.putRaw(u, json).blockingFirst());
            String up = s.upload(u, MultipartBody.Part.createFormData("file", "a.txt", RequestBody.create(MediaType.parse("text/plain"), "hi"))).blockingFirst();
            // The multipart boundary varies, so only the prefix and the part's header and content
            // are checked.
            assertTrue(up, up.startsWith("POST /x multipart/form-data ") && up.contains("name=\"file\"; filename=\"a.txt\"") && up.contains(" hi "));
        } finally {
            // Stops the server even when an assertion fails.
            http.stop(0);
        }
    }

    @Test
    public void sharePopDimsAndATouchAboveItsPanelDismisses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SharePop pop = new SharePop(a);
        pop.showAtLocation(a.getWindow().getDecorView(), 0, 0, 0);
        // Showing the pop halves the window alpha.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0f);
        View v = pop.getContentView();
        float top = v.findViewById(R.id.ll_applytime).getTop();
        // An ACTION_UP 5 px below ll_applytime's top lies inside the panel and keeps the pop open;
        // 5 px above dismisses it and restores alpha 1.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, top + 5, 0));
        assertTrue(pop.isShowing());
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, top - 5, 0));
        assertFalse(pop.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
    }
}
