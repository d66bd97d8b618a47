/*
 * Wraps utilcode's ToastUtils: each overload resolves its text, drops null or empty text, and
 * shows either the default toast or one built with the MToastConfig gravity, zero offsets and
 * short duration.
 */
package com.selnerex.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Toasts, from any thread. Empty messages (e.g. a missing server msg) are not shown.
 */
public class MToast {

    private MToast() {
    }

    public static void makeShort(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public static void makeShort(int resId) {
        makeShort(StringUtils.getString(resId));
    }

    /**
     * The config must be non-null, since its gravity is read without a check; the text is resolved
     * first, so an empty resource shows nothing.
     */
    public static void makeShort(int resId, MToastConfig config) {
        String msg = StringUtils.getString(resId);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.make().setGravity(config.getGravity(), 0, 0).setDurationIsLong(false).show(msg);
        }
    }

    public static void makeLong(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    public static void makeLong(int resId) {
        makeLong(StringUtils.getString(resId));
    }

    public static void makeShort(String msg, MToastConfig config) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.make().setGravity(config.getGravity(), 0, 0).setDurationIsLong(false).show(msg);
        }
    }
}
