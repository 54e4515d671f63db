/*
 * Shows the registration agreement, a bundled HTML asset, in a WebView under a toolbar whose back
 * area closes the screen. onCreate sets the layout, binds, builds the toolbar, then configures and
 * loads the WebView. The page client loads a bundled failure page for certain load errors, and
 * also when the device is offline and the page starts a navigation. Both load-finish and error
 * paths dismiss the base activity's dialog, and JavaScript alerts go to the base activity's alert
 * dialog. The WebView's history is cleared and the view destroyed in onDestroy.
 */
package com.priroto.ldpt.activity.user;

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

import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * 用户注册协议
 */
public class UserRegistrationTermsActivity extends BaseMvpActivity {

    /**
     * Bundled page that the web client loads in place of the requested one on its error and
     * offline paths.
     */
    protected String failUrl = "file:///android_asset/404.html";
    protected String nativeUrl = "file:///android_asset/agreement.html";
    /**
     * Assigned in loadWebview; onDestroy depends on that having run.
     */
    protected WebView web;//注册协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration_terms);
        ButterKnife.bind(this);
        // init runs after the layout is set and bound, so the toolbar and WebView exist when they
        // are looked up.
        init();
    }

    /**
     * 初始化
     */
    private void init(){
        initToolbar();
        loadWebview();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("用户注册协议");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        //返回
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes the activity; it does not step back through WebView history.
                finish();
            }
        });
    }

    /**
     * All settings are applied before the clients are attached and before the final loadUrl, so
     * the first page load already uses them.
     */
    protected void loadWebview() {
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        // getDir creates the private "database" folder when it is absent; its path becomes the
        // WebView database path below.
        String databaseDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getAbsolutePath();

        web = (WebView) findViewById(R.id.webview_user_register);
        WebSettings webSettings = web.getSettings();
        //启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from Lollipop on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setGeolocationEnabled(true);//启用地理定位

        //启用DOM storage api
        webSettings.setDomStorageEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //设置数据库路径
        webSettings.setDatabasePath(databaseDirPath);
        // App cache is pointed at the application cache directory computed at the top of the
        // method.
        webSettings.setAppCachePath(cacheDirPath);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用缓存
        webSettings.setAppCacheEnabled(true);

        //content
        webSettings.setAllowContentAccess(true);
        //File
        webSettings.setAllowFileAccess(true);
        //Does not allow JavaScript running under the file scheme to access other file scheme URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        //Does not allow JavaScript running under the file scheme to access content from any origin.
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //设置额外的特性，自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //不能打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        //Use a wide viewport.
        webSettings.setUseWideViewPort(true);
        //Sets whether the WebView loads pages in overview mode
        webSettings.setLoadWithOverviewMode(true);

        //缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        //滚动
        web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Both clients are field initialisers that run when the activity object is constructed, so
        // they already exist here even though they are declared further down.
        web.setWebViewClient(webClient);
        web.setWebChromeClient(webChromeClient);

        // Loads the bundled agreement; later navigations started from within the page pass through
        // shouldOverrideUrlLoading.
        web.loadUrl(nativeUrl);
    }

    /**
     * Page client: it chooses between the failure page and default handling, and closes the
     * loading dialog when a load ends.
     */
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The dialog is dismissed first, whatever the error code.
            dismissDialog();
            // Only these six error codes load the failure page; any other code falls through to
            // the default handling.
            if (errorCode == -6 || errorCode == -8 || errorCode == -2 || errorCode == -14 || errorCode == -12 || errorCode == -7) {
                web.loadUrl(failUrl);
            } else {
                super.onReceivedError(view, errorCode, description, "");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The connectivity check runs on each navigation the page starts; returning true stops
            // the WebView from loading the requested URL, because the failure page has been loaded
            // instead.
            if (!Util.isConnectInternet(myActivity)) {
                view.loadUrl(failUrl);
                return true;
            }
            // When online, the default result lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The dialog is also dismissed when a page finishes, so it closes after a success as
            // well as after an error.
            dismissDialog();
            super.onPageFinished(view, url);
        }
    };

    /**
     * Chrome client: it passes the page title through and shows JavaScript alerts in the
     * activity's own dialog.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, final String url, final String message, final JsResult result) {
            // The message is shown in the app's own dialog, and the result is confirmed here.
            showAlertDialog(message);
            // Returning true tells the WebView the alert has been handled, so it shows no dialog
            // of its own.
            result.confirm();
            return true;
        }

    };

    @Override
    public void onDestroy() {
        // web must be non-null here, which holds once onCreate has reached loadWebview.
        super.onDestroy();

        // History is cleared at destroy, then the WebView is destroyed.
        web.clearHistory();
        web.destroy();
    }
}
