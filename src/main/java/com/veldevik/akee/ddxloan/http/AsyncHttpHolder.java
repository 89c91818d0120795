/*
 * Holds one static AsyncHttpClient that is configured once when the class loads, and forwards each
 * POST to it with the caller's response handler.
 */
package com.veldevik.akee.ddxloan.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class AsyncHttpHolder {
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * 30 seconds, given in milliseconds.
     */
    private static final int SOCKETCONNECT_TIMEOUT = 30 * 1000;
    private static final int SOCKETRESPONSE_TIMEOUT = 10 * 1000;

    static {
        client.setTimeout(SOCKETCONNECT_TIMEOUT);
        client.setResponseTimeout(SOCKETRESPONSE_TIMEOUT);
        // Redirect responses are handed to the handler instead of being followed.
        client.setEnableRedirects(false, false, false);
        // Zero retries, so a failed request goes straight to the handler's failure callback.
        client.setMaxRetriesAndTimeout(0, SOCKETRESPONSE_TIMEOUT);
    }

    public AsyncHttpHolder() {
        super();
    }
    
    /**
     * Returns the URL unchanged, so callers must pass complete URLs.
     */
    public static String getAbsolutUrl(String relUrl) {
        return relUrl;
    }
    
    public static void post(String url
            , AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsolutUrl(url), responseHandler);
    }

    public static void post(String url
            , RequestParams params
            , AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsolutUrl(url), params, responseHandler);
    }
}
