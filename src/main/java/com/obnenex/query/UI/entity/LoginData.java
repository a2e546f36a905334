package com.obnenex.query.UI.entity;

/**
 * 登录返回
 */
public class LoginData extends BaseData {
}
