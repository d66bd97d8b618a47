package com.cyvavan.home.viewmodel;

import com.cyvavan.base.themeLoader.ThemeManager;
import com.wind.me.xskinloader.SkinManager;

/**
 * Switches the app between the white (default) and the black skin. SkinManager applies the new
 * skin to the views it has skinned, and ThemeManager colours its up/down texts again, since their
 * colours are skinned too. Saving SKIN_MODE is left to the callers.
 */
public final class SkinHelper {

    private SkinHelper() {
    }

    public static void changeSkin(boolean isBlack) {
        changeSkin(isBlack, null);
    }

    /** onChanged, when given, runs once the new skin has been applied. */
    public static void changeSkin(boolean isBlack, Runnable onChanged) {
        SkinManager.get().setBlackSkin(isBlack);
        ThemeManager.get().notifyThemeChange();
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
