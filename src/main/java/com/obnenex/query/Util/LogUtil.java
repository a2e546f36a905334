/*
 * Writes error-level logs under one fixed tag, and only while debug is on. String.valueOf turns a
 * null message into the text null.
 */
package com.obnenex.query.Util;

import android.util.Log;

import com.obnenex.query.Constant.GlobalUtil;

/**
 * 日志，GlobalUtil.DEBUG 为开关
 */
public class LogUtil {
    private static final String TAG = "jxsuperss";

    public static void e(String msg) {
        if (GlobalUtil.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
