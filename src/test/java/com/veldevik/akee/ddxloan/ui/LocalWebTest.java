/*
 * Robolectric tests for ActivityLocalWeb that inspect its WebView through Robolectric's
 * ShadowWebView. open builds the activity from the given intent extras and returns the shadow.
 * request wraps a URL in a WebResourceRequest so that the screen's WebViewClient can be called
 * directly. The tests cover loading a URL with its title, walking back through history, loading
 * escaped HTML for type 2, and how the client handles a payment URL, ordinary links, an app scheme
 * and downloads.
 */
package com.veldevik.akee.ddxloan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.AppTesting;
import com.veldevik.akee.ddxloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LocalWebTest {
    private static final String PAGE = "http://127.0.0.1:8787/page/product/1";
    private ActivityLocalWeb a;

    /**
     * The activity is stored in a so that the tests can also reach its title, back button and
     * started intents.
     */
    private ShadowWebView open(Intent extras) {
        a = Robolectric.buildActivity(ActivityLocalWeb.class, extras).setup().get();
        return shadowOf((WebView) a.findViewById(R.id.webview));
    }

    /**
     * The proxy returns the parsed URL for getUrl and null for every other method. A method with a
     * primitive return, such as isForMainFrame, would therefore throw NullPointerException when
     * called on it.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(LocalWebTest.class.getClassLoader(), new Class[]{WebResourceRequest.class},
                (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void loadsUrlWithTitleAndBackWalksHistory() {
        ShadowWebView web = open(new Intent().putExtra("LOCAL_WEBINTENT", PAGE).putExtra("LOCAL_WEBTITLE", "闪电借"));
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertEquals("闪电借", ((TextView) a.findViewById(R.id.tv_webview_title)).getText().toString());
        // Once the WebView reports history, the back key is consumed and calls goBack once, and
        // the activity stays open.
        web.setCanGoBack(true);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // ll_back finishes the activity whether or not there is history.
        a.findViewById(R.id.ll_back).performClick();
        assertTrue(a.isFinishing());
        // With no extras at all, the screen loads the fallback URL asserted here and shows an
        // empty title.
        assertEquals("https://www.baidu.com/", open(new Intent()).getLastLoadedUrl());
        assertEquals("", ((TextView) a.findViewById(R.id.tv_webview_title)).getText().toString());
    }

    @Test
    public void type2LoadsHtmlData() {
        // With LOCAL_WEBTYPE 2 the extra holds escaped markup. It is unescaped and loaded as data,
        // behind a style that caps image width at 100%.
        ShadowWebView.LoadDataWithBaseURL data = open(new Intent().putExtra("LOCAL_WEBTYPE", 2)
                .putExtra("LOCAL_WEBINTENT", "&lt;p&gt;借款须知 #1&lt;/p&gt;")).getLastLoadDataWithBaseURL();
        assertEquals("<style>img{max-width: 100%;};</style><p>借款须知 #1</p>", data.data);
        assertEquals("text/html", data.mimeType);
        assertEquals("UTF-8", data.encoding);
    }

    @Test
    public void alipayUrlAnsweredUnpaidReloadsReturnUrlOthersLoadAndDownloadsGoOut() throws Exception {
        ShadowWebView web = open(new Intent().putExtra("LOCAL_WEBINTENT", PAGE));
        WebView view = (WebView) a.findViewById(R.id.webview);
        String back = "http://127.0.0.1:8787/page/product/2";
        // The return_url query parameter is sent encoded with Uri.encode. The client consumes the
        // payment URL and loads nothing at once; the decoded return URL is loaded only after
        // settling.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view,
                request("https://mclient.alipay.com/h5pay?return_url=" + Uri.encode(back))));
        assertEquals(PAGE, web.getLastLoadedUrl());
        AppTesting.settle(100);
        assertEquals(back, web.getLastLoadedUrl());
        // Any other http URL is also consumed and then loaded into the same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, request(PAGE + "?next")));
        assertEquals(PAGE + "?next", web.getLastLoadedUrl());
        // An alipays: link passed to the String overload is consumed, and the page loaded before
        // stays the last one.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startApp"));
        AppTesting.settle(100);
        assertEquals(PAGE + "?next", web.getLastLoadedUrl());
        String apk = "http://127.0.0.1:8787/app.apk";
        // A download starts an ACTION_VIEW intent whose data is the download URL.
        web.getDownloadListener().onDownloadStart(apk, "ua", "", "application/vnd.android.package-archive", 10);
        Intent view2 = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view2.getAction());
        assertEquals(apk, view2.getDataString());
    }
}
