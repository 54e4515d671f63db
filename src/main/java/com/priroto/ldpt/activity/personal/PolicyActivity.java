/*
 * Shows a bundled HTML policy page in a WebView under a toolbar whose back area closes the screen.
 * onCreate sets the layout, then init sets up the toolbar and calls loadWebview. loadWebview
 * configures the WebView settings, installs the two clients and loads the asset page. The
 * WebViewClient swaps in a bundled error page when certain network errors occur or when a
 * navigation starts while offline, and it dismisses the base class's dialog on error and when a
 * page finishes. JavaScript alerts go to the activity's own alert dialog. The web field is set in
 * loadWebview and used again by the client callbacks and by onDestroy.
 */
package com.priroto.ldpt.activity.personal;

import android.graphics.Bitmap;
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

public class PolicyActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, because loadWebview finds R.id.webview_policy in
        // this layout.
        setContentView(R.layout.activity_policy);
        init();
    }

    private void init() {
        initToolBar();
        loadWebview();
    }

    private void initToolBar() {
        Toolbar toolbar = getToolbar(myActivity);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("示例出行个人信息保护政策");
        toolbar.getCenterText().setTextColor(-1);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        // Tapping the toolbar's left back area finishes this activity.
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Both pages are local asset files. failUrl is loaded in place of a page that failed, and
     * nativeUrl is the first page loadWebview opens.
     */
    protected String failUrl = "file:///android_asset/404.html";
    protected String nativeUrl = "file:///android_asset/policy.html";

    protected WebView web;

    protected void loadWebview() {
        // These paths point into the app's private cache directory and its "database" directory.
        // They become the WebView's app cache and database storage locations.
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        String databaseDirPath = getApplicationContext().getDir("database", MODE_PRIVATE).getAbsolutePath();

        // web is assigned only here, so the client callbacks and onDestroy rely on loadWebview
        // having run first.
        web = (WebView) findViewById(R.id.webview_policy);
        WebSettings settings = web.getSettings();

        settings.setJavaScriptEnabled(true); // 启用JavaScript
        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip this step.
        // The mode lets an HTTPS page load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true); // DOM Storage
        settings.setDatabaseEnabled(true); // database storage API
        settings.setDatabasePath(databaseDirPath);
        settings.setAppCachePath(cacheDirPath); // 设置缓存路径
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        settings.setAppCacheEnabled(true); // h5的缓存打开
        settings.setAllowContentAccess(true);
        // File URLs may be loaded, which both asset pages need. The next two settings still stop
        // scripts on file pages from reading other files or cross-origin content.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true); // 图片自动加载
        settings.setJavaScriptCanOpenWindowsAutomatically(false); // 不允许JS弹出窗口
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");

        web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        web.setWebViewClient(webClient); // 防止跳入系统浏览器
        web.setWebChromeClient(webChromeClient);
        web.loadUrl(nativeUrl);
    }

    /** 网络类错误时加载本地错误页 */
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            dismissDialog();

            // Only these six codes load the local failUrl page: connect, timeout, host lookup,
            // file not found, bad URL and I/O. Any other code falls through to the default
            // handling.
            if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP
                    || errorCode == ERROR_FILE_NOT_FOUND || errorCode == ERROR_BAD_URL || errorCode == ERROR_IO) {
                web.loadUrl(failUrl);
            } else {
                super.onReceivedError(webView, errorCode, description, "");
            }
        }

        // Before a navigation, if Util.isConnectInternet reports no connection, the error page is
        // loaded instead and returning true cancels the original URL. Otherwise the default
        // behaviour decides.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!Util.isConnectInternet(myActivity)) {
                view.loadUrl(failUrl);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            // The dialog is dismissed once a page finishes loading, just as it is when an error is
            // received.
            dismissDialog();
            super.onPageFinished(view, url);
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The message is shown in the app's own dialog only. The alert is confirmed and handled
            // here, so the WebView shows no dialog of its own.
            showAlertDialog(message);
            // confirm() releases the page script that is blocked waiting on alert().
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first. The history is cleared and the WebView released here.
        web.clearHistory(); //清理回退记录
        web.destroy();
    }


}
