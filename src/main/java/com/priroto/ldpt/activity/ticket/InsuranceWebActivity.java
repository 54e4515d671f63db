/*
 * Shows an insurance product's terms as HTML in a WebView. onCreate shows a progress dialog and
 * registers this activity as the presenter's detail view before init, because loadWebview ends by
 * calling getFrom. getFrom asks the presenter for the product detail using the insuranceProductId
 * and insuranceSupplierId extras. InsuranceProductDetailResult loads the returned HTML into the
 * WebView, and onPageFinished or onReceivedError then dismisses the dialog. The clients handle
 * alerts, load errors and offline navigation by showing a native dialog or the bundled 404 page.
 */
package com.priroto.ldpt.activity.ticket;

import android.content.Context;
import android.content.Intent;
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
import com.priroto.ldpt.contract.InsuranceContract;
import com.priroto.ldpt.data.model.Insurance.InsuranceProductDetailModel;
import com.priroto.ldpt.presenter.InsurancePresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class InsuranceWebActivity extends BaseMvpActivity implements InsuranceContract.InsuranceProductDetailView {
    /**
     * Bundled page shown for connection or file errors and for link clicks while offline.
     */
    protected String failUrl = "file:///android_asset/404.html";
    private InsuranceContract.Presenter mPresenter;
    protected WebView web;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        BaseMvpActivity.showProgressDialog(myActivity);
        // Must be assigned before init, since init ends in getFrom, which calls mPresenter.
        mPresenter= InsurancePresenter.getPresenter().setInsuranceProductDetail(this);
        init();
    }
    private void init(){
        initToolBar();
        loadWebview();
    }
    /**
     * Passes both extras, null when absent, to the detail request; the answer comes back in
     * InsuranceProductDetailResult.
     */
    private void getFrom(){
        Intent intent=getIntent();
        String insuranceProductId=intent.getStringExtra("insuranceProductId");
        String insuranceSupplierId=intent.getStringExtra("insuranceSupplierId");
        mPresenter.getInsuranceProductDetail(insuranceProductId,insuranceSupplierId);
    }
    private void initToolBar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(myActivity);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("保险条款");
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
     * Configures the WebView and attaches both clients before the detail is requested, so the HTML
     * that arrives later renders with these settings; no URL is loaded here.
     */
    protected void loadWebview() {
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        //缓存数据库路径
        String databaseDirPath = getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getAbsolutePath();
        web = (WebView) findViewById(R.id.webv);
        WebSettings settings = web.getSettings();
        // 设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
        //MIXED_CONTENT_NEVER_ALLOW：不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源；
        //MIXED_CONTENT_COMPATIBILITY_MODE：当涉及到混合式内容时，WebView 会尝试去兼容最新Web浏览器的风格。
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets the WebView decide which insecure subresources a secure page
            // may load; the call needs API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启定位
        settings.setGeolocationEnabled(true);
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        //设置数据库存储路径
        settings.setDatabasePath(databaseDirPath);
        // 设置 Application Caches 缓存目录
        settings.setAppCachePath(cacheDirPath);
        // 缓存模式 LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置 Application Caches 是否可用
        settings.setAppCacheEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Script in file-URL pages may not read other file URLs or content from any other origin.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 不允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // setUseWideViewPort和setLoadWithOverviewMode同时为true，以调整到适合webview大小显示
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 不使用webview内置的缩放控件
        settings.setBuiltInZoomControls(false);
        //默认文本编码
        settings.setDefaultTextEncodingName("UTF-8");
        web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        web.setWebViewClient(webClient);
        web.setWebChromeClient(webChromeClient);
        getFrom();
    }
    public WebChromeClient webChromeClient=new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            //点击网页上的一些js ,比如 alert等 可捕获该方法
            BaseMvpActivity.showAlertDialog(message);
            // Confirming at once lets the page's alert call return; true stops the WebView from
            // showing its own dialog.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Dismisses the progress dialog from onCreate, then shows failUrl for the six listed
            // error codes; other codes get the default handling.
            BaseMvpActivity.dismissDialog();
            switch (errorCode) {
                case WebViewClient.ERROR_FILE_NOT_FOUND:// 404等文件找不到时
                case WebViewClient.ERROR_TIMEOUT:// 请求超时
                case WebViewClient.ERROR_HOST_LOOKUP:// 无法请求到主机
                case WebViewClient.ERROR_BAD_URL:// 坏的URL
                case WebViewClient.ERROR_CONNECT:// 连接困难时
                case WebViewClient.ERROR_IO:// 读取或写入受访者时出现故障时
                    web.loadUrl(failUrl);
                    break;
                default:
                    super.onReceivedError(view, errorCode, description, "");
                    break;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // While offline a link opens failUrl and true cancels the original load; online, the
            // default result lets this WebView load the link.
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

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the progress dialog from onCreate once the detail HTML or the fallback page has
            // rendered.
            BaseMvpActivity.dismissDialog();
            super.onPageFinished(view, url);
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the history and destroys the WebView after the activity closes, releasing its
        // resources.
        web.clearHistory();
        web.destroy();
    }

    @Override
    public void InsuranceProductDetailResult(InsuranceProductDetailModel insuranceProductDetailModel) {
        // The detail is loaded only when the code is "9000" and the HTML is not blank; otherwise
        // nothing is loaded. A null base URL leaves relative references in the HTML with nothing
        // to resolve against.
        if (insuranceProductDetailModel.getCode().equals("9000")){
            String insuranceDetail=insuranceProductDetailModel.getData().getInsuranceDetail();
            if (StringUtil.isNotBlank(insuranceDetail)){
                web.loadDataWithBaseURL(null, insuranceDetail, "text/html", "utf-8", null);
            }
        }
    }
}
