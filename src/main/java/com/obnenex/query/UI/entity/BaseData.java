/*
 * Common response fields filled from the JSON response: a returncode for the caller to check and a
 * message.
 */
package com.obnenex.query.UI.entity;

/**
 * 接口返回的公共部分：returncode 与提示信息
 */
public class BaseData {
    private int returncode;
    private String msg;

    public int getReturncode() {
        return returncode;
    }

    public String getMsg() {
        return msg;
    }
}
