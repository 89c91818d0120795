// Stand-in for the Alipay Android SDK (com.alipay.sdk), which no registry serves: it answers an H5 pay URL unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served by any registry). No payment can be made
 * here, so an Alipay H5 pay URL is answered as not paid ("6001"), with the URL's return_url (or "") as the
 * page to go back to; the answer is posted to the main thread. Any other URL is left to the WebView.
 * An Alipay H5 pay URL is one with scheme alipay/alipays, or an http(s) URL whose host is alipay.com
 * or ends with ".alipay.com".
 */
public class PayTask {

    private static final String NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        boolean alipay = scheme.equals("alipay") || scheme.equals("alipays")
                || ((scheme.equals("http") || scheme.equals("https"))
                && (host.equals("alipay.com") || host.endsWith(".alipay.com")));
        if (!alipay) {
            return false;
        }
        String back = uri.isHierarchical() ? uri.getQueryParameter("return_url") : null;
        final H5PayResultModel result = new H5PayResultModel(NOT_PAID, back == null ? "" : back);
        Log.i("PayTask", "not paid: " + url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
        return true;
    }
}
