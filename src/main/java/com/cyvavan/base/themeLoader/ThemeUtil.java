package com.cyvavan.base.themeLoader;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.wind.me.xskinloader.SkinManager;

/**
 * Reads the up/down colour attributes (R.attr.up_color, down_color, ...) from a context's theme.
 * The app sets R.style.RED_UP or R.style.GREEN_UP on the Application, so callers pass the
 * application context. A theme that sets neither style gets the colours of the style the user chose
 * (RED_UP_KEY, red-up by default). A colour given as a resource goes through SkinManager, so it follows the skin.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    public static int getColorByAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            Resources.Theme chosen = context.getResources().newTheme();
            chosen.applyStyle(SPStaticUtils.getBoolean("RED_UP_KEY", true) ? R.style.RED_UP : R.style.GREEN_UP, true);
            if (!chosen.resolveAttribute(attr, value, true)) {
                throw new Resources.NotFoundException("No colour for attribute 0x" + Integer.toHexString(attr));
            }
        }
        if (value.resourceId != 0) {
            return SkinManager.get().getColor(context, value.resourceId);
        }
        return value.data;
    }
}
