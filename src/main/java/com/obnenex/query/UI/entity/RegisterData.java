package com.obnenex.query.UI.entity;

/**
 * 注册返回
 */
public class RegisterData extends BaseData {
}
