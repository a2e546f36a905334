/*
 * Fixed strings: the texts shown on the page-load error screen and the directory path used to
 * cache web pages.
 */
package com.obnenex.query.Constant;

public class Constant {
    //载入失败页的文字
    public static final String ERROR_TITLE = "网络出错了";
    public static final String ERROR_CONTEXT = "请检查网络后重试";
    public static final String ERROR_BUTTON = "重新加载";
    //网页缓存目录
    public static final String WEB_BROWSER_CACHE_HTML = "/data/data/com.credit.jxsuperss/cache/webviewCache";
}
