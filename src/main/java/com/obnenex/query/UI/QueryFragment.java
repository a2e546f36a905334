/*
 * Hosts the query web page in a tab. The view is a WebView built in code with the same settings as
 * WebActivity, and breakActivity lets the host route the back key into the page's history.
 */
package com.obnenex.query.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnenex.query.Constant.GlobalUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * 查询 tab：查询页（GlobalUtil.H5_URL_QUERY）
 */
public class QueryFragment extends Fragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built each time the view is created, so the field always points at the
        // current one.
        webView = new WebView(getActivity());
        WebActivity.initWebView(webView);
        webView.loadUrl(GlobalUtil.H5_URL_QUERY);
        return webView;
    }

    /**
     * 网页能后退时后退并返回 true，否则返回 false
     */
    public boolean breakActivity() {
        // webView is null until onCreateView has run, so any call made before then returns false.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
