package com.cyvavan.home.ui.helper;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

/** The advertising positions' data kept on disk (start page, discover and Me banners). */
public class AdvertiseHelper {

    private static final String KEY_ADVERTISE_DATA = "KEY_ADVERTISE_DATA";

    /** Drops the cached advertising data, so the next start loads it from the current server. */
    public static void clearAdvertiseData() {
        CacheDiskStaticUtils.remove(KEY_ADVERTISE_DATA);
    }
}
