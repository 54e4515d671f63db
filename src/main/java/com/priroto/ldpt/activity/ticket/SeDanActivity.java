/*
 * Shows a bundled local HTML page in a WebView under a toolbar whose back control closes the
 * activity. onCreate sets the layout, then init sets up the toolbar, and loadWebview configures
 * the settings, attaches webClient and webChromeClient, and loads nativeUrl. Network-type load
 * errors, and navigations tried while offline, are redirected to failUrl. The loading dialog is
 * dismissed when a page finishes or fails. JavaScript alerts go to the app's own dialog, and
 * onDestroy clears and destroys the WebView that loadWebview stored in web.
 */
package com.priroto.ldpt.activity.ticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class SeDanActivity extends BaseMvpActivity {

    /**
     * Asset page shown in place of a page that could not load; onReceivedError and
     * shouldOverrideUrlLoading both load it.
     */
    protected String failUrl = "file:///android_asset/404.html";
    protected String nativeUrl = "file:///android_asset/fc.html";
    /**
     * Assigned in loadWebview, which onCreate reaches through init; onReceivedError and onDestroy
     * both dereference it, so they rely on that having run.
     */
    protected WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_se_dan);

        init();
    }


    private void init() {
        initToolBar();
        loadWebview();
    }

    private void initToolBar() {

        Toolbar toolbar = getToolbar(myActivity);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("房车租赁");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();

        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The client is built as a field initializer, before onCreate, but it reads web only inside
     * its callbacks, which fire after loadWebview has assigned it.
     */
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            dismissDialog();
            // Only these lookup, connection, timeout, file and I/O errors swap in failUrl; any
            // other code goes to the default handling with an empty failing URL.
            if (errorCode == WebViewClient.ERROR_TIMEOUT
                    || errorCode == WebViewClient.ERROR_HOST_LOOKUP
                    || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == WebViewClient.ERROR_FILE_NOT_FOUND
                    || errorCode == WebViewClient.ERROR_IO
                    || errorCode == WebViewClient.ERROR_BAD_URL) {
                web.loadUrl(failUrl);
            } else
                super.onReceivedError(view, errorCode, description, "");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // While offline, the requested URL is dropped and failUrl loads instead; returning
            // true tells the WebView that this navigation has been handled here.
            if (!Util.isConnectInternet(myActivity)) {
                view.loadUrl(failUrl);
                return true;
            }
            // When online, the default return of false lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, failUrl included, so the dialog closes even after a
            // redirect to the error page.
            dismissDialog();
            super.onPageFinished(view, url);
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        //监听页面title变化,被请求页面加载完成后执行
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The message goes through the app's own dialog instead of the default WebChromeClient
            // handling.
            BaseMvpActivity.showAlertDialog(message);

            // Confirming releases the page script, which waits on the alert; returning true stops
            // the WebView from showing its own alert dialog as well.
            result.confirm();
            return true;
        }
    };

    protected void loadWebview() {

        // Both paths are resolved through the application context, so they point into the app's
        // own cache and private storage directories.
        final String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        final String databaseDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getAbsolutePath();
        WebSettings webSettings;
        web = (WebView) findViewById(R.id.webview_fc);

        webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 启用JS脚本
        // webview  5.0 以上允许https页面加载http资源。
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        webSettings.setGeolocationEnabled(true);
        // 启用地理定位
        webSettings.setDomStorageEnabled(true);
        // Local Storage
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(databaseDirPath);
        // 设置数据库路径
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置缓存模式
        webSettings.setAppCacheEnabled(true);
        // 启用应用缓存 Application Caches

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // With these two set to false, scripts running on file: pages, such as the asset pages,
        // cannot read other file: URLs or reach other origins through them.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 设置是否需要加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 禁止JS自动打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // 设置浏览器支持以webcomment中viewport特性方式解析页面
        webSettings.setUseWideViewPort(true);
        // 使窗口首次打开时，页面自适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // 设置页面是否支持缩放操作
        webSettings.setBuiltInZoomControls(false);


        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置编码方式

        web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 让滚动条覆盖在网页边缘的上面，这样才不会挤占空间。

        web.setWebViewClient(webClient);
        // 防止在本地调用浏览器打开网页
        web.setWebChromeClient(webChromeClient);

        // Loading comes last, after both clients are attached, so the first page's callbacks
        // already reach webClient and webChromeClient.
        web.loadUrl(nativeUrl);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the web view is cleared and destroyed only after the
        // activity is torn down.
        web.clearHistory();
        web.destroy();
    }


}
