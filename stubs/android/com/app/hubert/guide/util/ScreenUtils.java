/*
 * Stand-in for NewbieGuide (not served): the navigation bar's height as the platform declares it
 * (0 when the device declares none).
 */
package com.app.hubert.guide.util;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
