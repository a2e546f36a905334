/*
 * Opens the query page in WebActivity, taking the URL from GlobalUtil instead of from the
 * launching intent.
 */
package com.obnenex.query.UI;

import com.obnenex.query.Constant.GlobalUtil;

/**
 * 查询页（GlobalUtil.H5_URL_QUERY）
 */
public class QueryWebActivity extends WebActivity {

    @Override
    protected String getUrl() {
        return GlobalUtil.H5_URL_QUERY;
    }
}
