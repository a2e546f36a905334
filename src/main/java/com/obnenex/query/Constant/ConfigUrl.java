/*
 * Holds the service base URL and platform name as shared constants.
 */
package com.obnenex.query.Constant;

public class ConfigUrl {
    public static final String WEB_URL = "http://service.example/";
    public static final String PHONE_MODEL = "Android";
}
