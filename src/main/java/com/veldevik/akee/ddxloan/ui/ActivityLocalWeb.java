/*
 * Displays either a remote page or a block of HTML in an embedded WebView. Three intent extras
 * choose the mode, the content and the header text (LOCAL_WEBTYPE, LOCAL_WEBINTENT,
 * LOCAL_WEBTITLE). onCreate binds the views first, then initData installs a download listener and
 * a WebViewClient before anything is loaded. Each link the page follows is first offered to the
 * Alipay PayTask interceptor; if it declines, the WebView loads the link itself, and a finished
 * payment's return URL is loaded back into the same view. Downloads are handed to another app
 * through a VIEW intent, and the back key walks the page history before leaving.
 */
package com.veldevik.akee.ddxloan.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.utils.LogUtils;
import com.veldevik.akee.ddxloan.views.DownloadWaysPop;
import com.veldevik.akee.ddxloan.views.LocalWebView;

import java.util.ArrayList;
import java.util.List;

public class ActivityLocalWeb extends AppCompatActivity {

    private LocalWebView mWeb;
    private TextView mTvTitle;
    private LinearLayout mBack;
    private ImageView mIvBack;
    /**
     * The two values the LOCAL_WEBTYPE extra can take; getWebType falls back to LOADURL, and
     * initData treats any value other than LOADDATA as an address.
     */
    private final int LOADURL = 1;
    private final int LOADDATA = 2;
    /**
     * Set only by initPop, which builds a two-choice download popup.
     */
    private DownloadWaysPop mPop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localwebview);

        initView();
        initData();
    }

    /**
     * Offers two download choices in a DownloadWaysPop; the title view serves only as the anchor
     * whose window the popup attaches to, and the gravity places it at the bottom centre with no
     * offset.
     */
    private void initPop() {
        List<String> mWays = new ArrayList<>();
        mWays.add("系统下载");
        mWays.add("网页下载");
        mPop = new DownloadWaysPop(this, mWays);
        mPop.showAtLocation(mTvTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run before initData, which writes the title into mTvTitle and configures mWeb.
     */
    private void initView() {
        mWeb = (LocalWebView) findViewById(R.id.webview);
        mTvTitle = (TextView) findViewById(R.id.tv_webview_title);
        mBack = (LinearLayout) findViewById(R.id.ll_back);
        // The back bar closes the whole screen at once, unlike the back key, which first steps
        // back through the page history.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLocalWeb.this.finish();
            }
        });
    }

    private void initData() {
        mTvTitle.setText(getWebTitle());

        // Every download the page triggers is sent straight to downOpenLocalWeb; the user agent is
        // only logged, and the content disposition, MIME type and length are not used.
        mWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.e("onDownloadStart:", userAgent + "监测下载");
                downOpenLocalWeb(url);
            }
        });
        mWeb.setWebViewClient(new WebViewClient() {

            // Returning true tells the WebView that this method has taken over the navigation, so
            // the load either goes to Alipay or is restarted here with view.loadUrl. Both
            // overloads share the same steps, so pay links are intercepted whichever one the
            // platform calls.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("shouldOverrideUrlLoading.url:", request.getUrl().toString());

                // 就现在而言，是alipay拦截处理。
                PayTask task = new PayTask(ActivityLocalWeb.this);
                // Returns true when Alipay takes the URL over as an H5 payment, in which case
                // nothing is loaded into the view here.
                boolean isIntercepted = task.payInterceptorWithUrl(request.getUrl().toString(), true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        String url = result.getReturnUrl();
                        // TextUtils.isEmpty covers both null and "", so with no return URL the
                        // current page is left as it is.
                        if (!TextUtils.isEmpty(url)) {
                            // 当isIntercepted=true时，支付宝成功支付之后，会回调到这里
                            // 在UI线程重新加载返回的url。
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWeb.loadUrl(url);
                                }
                            });
                        }
                    }
                });

                // 支付宝拦截url成功，会执行H5支付。
                // 否则，如果是普通url，正常加载即可。
                if (!isIntercepted) {
                    view.loadUrl(request.getUrl().toString());
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("shouldOverrideUrlLoading.url:", url);

                // 就现在而言，是alipay拦截处理。
                PayTask task = new PayTask(ActivityLocalWeb.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // 当isIntercepted=true时，支付宝成功支付之后，会回调到这里
                            // 在UI线程重新加载返回的url。
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWeb.loadUrl(url);
                                }
                            });
                        }
                    }
                });

                // 支付宝拦截url成功，会执行H5支付。
                // 否则，如果是普通url，正常加载即可。
                if (!isIntercepted) {
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The page lifecycle callbacks below only log the URL and then run the default
                // WebViewClient behaviour.
                LogUtils.e("onPageStarted.url:", url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("onPageFinished.url:", url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                LogUtils.e("onPageCommitVisible.url:", url);
                super.onPageCommitVisible(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors are only logged and passed on to the default handler; there is no retry
                // and no message to the user.
                LogUtils.e("onReceivedError:", request.getUrl().toString());
                super.onReceivedError(view, request, error);
            }
        });

        if (getWebType() == LOADDATA) {
            // In LOADDATA mode the extra holds entity-escaped markup, which Html.fromHtml turns
            // into real tags, e.g. "&lt;p&gt;" becomes "<p>". The prepended style caps images at
            // the view width.
            String content = String.valueOf(Html.fromHtml("&lt;style&gt;img{max-width: 100%;};&lt;/style&gt;" + getUrl()));
            // Loaded as plain UTF-8 text, so a "%" or "#" in the markup is not read as URL
            // escaping and does not cut the page short.
            mWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            // In URL mode the extra is loaded as an address, or the fixed fallback from getUrl
            // when the extra is missing or empty.
            mWeb.loadUrl(getUrl());
        }
    }

    /**
     * 交给本地应用打开下载地址
     *
     * @param url 下载地址
     */
    private void downOpenLocalWeb(String url) {
        // Any app that handles VIEW for this URI may open it; if none is installed, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 仅wifi下下载
     *
     * @param url               url地址
     * @param contentDisposition Content-Disposition
     * @param mimetype          资源的媒体类型
     */
    private void downloadBySystem(String url, String contentDisposition, String mimetype) {
        // 指定下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner();
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 允许在计费流量下下载
        request.setAllowedOverMetered(true);
        // 该记录在下载管理界面不可见
        request.setVisibleInDownloadsUi(false);


        // 允许漫游时下载
        request.setAllowedOverRoaming(true);
        // 允许下载的网路类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

        // 设置下载文件保存的路径和文件名
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // guessFileName takes the name from the Content-Disposition header when it has one,
        // otherwise from the URL's last path segment, and adds an extension from the MIME type;
        // the file goes to the shared Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);


        // enqueue hands the request to the system DownloadManager, which runs the transfer outside
        // this activity; the download id it returns is discarded.
        final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 添加一个下载任务
        downloadManager.enqueue(request);
    }

    /**
     * The same extra holds an address in URL mode and escaped markup in LOADDATA mode; a null or
     * empty extra becomes the fixed fallback address, so in LOADDATA mode that address would be
     * shown as page text.
     */
    public String getUrl() {
        String url = getIntent().getStringExtra("LOCAL_WEBINTENT");
        if (TextUtils.isEmpty(url))
            url = "https://www.baidu.com/";
        return url;
    }

    /**
     * A missing or empty extra gives an empty header rather than passing null to setText.
     */
    public String getWebTitle() {
        String title = getIntent().getStringExtra("LOCAL_WEBTITLE");
        if (TextUtils.isEmpty(title))
            title = "";
        return title;
    }

    /**
     * A missing extra yields LOADURL (1); only 2 selects LOADDATA in initData, so a value such as
     * 0 or 3 is loaded as an address.
     */
    public int getWebType() {
        return getIntent().getIntExtra("LOCAL_WEBTYPE", LOADURL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps one page back and is consumed; on the first
        // page it falls through and the activity closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
            mWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
