/*
 * Shows a web page whose URL comes from the "aaa" extra, in a full-screen WebView with the title
 * bar hidden and a dark-font status bar. The page's JavaScript gets a JsObject bridge under the
 * name "fruits", and the back image closes the activity. setWebviewSetting is static, so it takes
 * the settings and a cache path as arguments.
 */
package com.evvaren.frulttreez.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.utils.JsObject;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.back)
    ImageView back;

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        hideTitleBar();
        // A null extra is passed straight to loadUrl.
        String url = getIntent().getStringExtra("aaa");
        WebSettings settings = web.getSettings();
        setWebviewSetting(settings, getApplicationContext().getCacheDir().getAbsolutePath());
        // Page scripts call the JsObject's exposed methods through a global object named "fruits";
        // the bridge must be added before loadUrl so the first page sees it.
        web.addJavascriptInterface(new JsObject(this), "fruits");
        web.loadUrl(url);
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
    }

    /**
     * Fixed 100 text zoom keeps page text from following the system font scale.
     */
    public static void setWebviewSetting(WebSettings webSettings, String cachePath) {
        // 文字缩放固定为100
        webSettings.setTextZoom(100);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        // 开启DatabaseStorage缓存
        webSettings.setDatabaseEnabled(true);
        // The database path is the app cache directory the caller passes in.
        webSettings.setDatabasePath(cachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // Wide viewport plus overview mode makes pages honour their viewport meta tag and fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }
}
