/*
 * Thin wrapper over one private preferences file for string, boolean and integer values. Each call
 * opens the file by name, and every write goes through apply.
 */
package com.obnenex.query.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "jxsuperss";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValues(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read that
        // follows in the same process already sees the value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringValues(Context context, String key) {
        // Unlike the boolean and integer getters, this one supplies its own default instead of
        // taking one from the caller.
        return sp(context).getString(key, "");
    }

    public static void putBooleanValues(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValues(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putIntegerValues(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntegerValues(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }
}
