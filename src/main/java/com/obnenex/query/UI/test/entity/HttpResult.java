/*
 * Generic wrapper for list responses. HttpData's HttpResultFunc checks code, then either throws or
 * returns data.
 */
package com.obnenex.query.UI.test.entity;

/**
 * 列表接口的外层：code 为 GlobalUtil.RETURN_CODE_SUCCEED 时 data 有效
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
