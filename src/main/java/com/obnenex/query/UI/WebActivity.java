/*
 * Web page screen with a title bar, built through BaseActivity's hooks. processLogic reads the
 * optional title extra, configures the WebView with initWebView, and loads the URL from getUrl,
 * which subclasses override to fix the page. The back key steps back through page history before
 * closing the screen; the title bar's back button closes it at once.
 */
package com.obnenex.query.UI;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页：显示 url，标题取 title，未给时取网页标题
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private TextView tvTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void findViewById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.left_back).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // title is final so the Chrome client below can read it. A null or empty title lets the
        // page title fill the bar.
        final String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        initWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed by the caller always wins; page titles appear only when none was
                // given.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getUrl());
    }

    /**
     * By default the URL comes from the url extra; subclasses replace this to load a fixed page.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * 网页在本页内打开，允许 JavaScript
     */
    static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history, and the activity's default back handling runs only
        // when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back button is registered, and the id check keeps any other click
        // from closing the screen.
        if (view.getId() == R.id.left_back) {
            finish();
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
