package com.cyvavan.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Key-value settings of the app, kept in the SharedPreferences file "mmkv".
 */
public final class MMKVUtils {

    private static final String FILE_NAME = "mmkv";

    private MMKVUtils() {
    }

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    /** Written at once, so a read right after sees the new value. */
    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }
}
