package com.evvaren.frulttreez.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.API;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.H5;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A web page: the H5 under "aaa" gives the title and the URL.
 */
public class H5Activity extends BaseActivity {

    WebView wvH5;

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        // The caller must put an H5 under "aaa"; without one h5 is null and the next line throws.
        H5 h5 = getIntent().getParcelableExtra("aaa");
        setCenterTitle(h5.getTitle());
        wvH5 = findViewById(R.id.wv_h5);
        // The shared WebView settings get this app's cache directory as their path.
        MyUtils.setWebviewSetting(wvH5.getSettings(), getApplicationContext().getCacheDir().getAbsolutePath());
        // Links open in this view, not in a browser.
        wvH5.setWebViewClient(new WebViewClient());
        // The backend's pages come from the host the app is pointed at.
        wvH5.loadUrl(API.resolve(h5.getUrl()));
    }

    @Override
    public void initData() {

    }
}
