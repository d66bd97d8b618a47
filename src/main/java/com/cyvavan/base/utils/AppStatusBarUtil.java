package com.cyvavan.base.utils;

import android.app.Activity;

import com.cyvavan.R;
import com.wind.me.xskinloader.SkinManager;
import com.wind.me.xskinloader.util.StatusBarUtil;

/**
 * Styles the status bar after the current skin: the skin's status bar colour
 * (R.color.app_status_bar_color, or its black variant) with dark icons on the white skin and
 * light icons on the black one.
 */
public final class AppStatusBarUtil {

    private AppStatusBarUtil() {
    }

    /** A null activity (a fragment not attached) is ignored. */
    public static void setStatusBarStyle(Activity activity) {
        if (activity == null) {
            return;
        }
        SkinManager skin = SkinManager.get();
        StatusBarUtil.setColorNoTranslucent(activity, skin.getColor(activity, R.color.app_status_bar_color));
        if (skin.isBlackSkin()) {
            StatusBarUtil.setDarkMode(activity);
        } else {
            StatusBarUtil.setLightMode(activity);
        }
    }
}
