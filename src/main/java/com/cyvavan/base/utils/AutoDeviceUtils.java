package com.cyvavan.base.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Device id and the storage permissions that fit the running Android version.
 */
public final class AutoDeviceUtils {

    private AutoDeviceUtils() {
    }

    /** A stable id of this installation on this device, sent to the servers as deviceId. */
    public static String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /** The permission that reads pictures: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public static String getNewImgExternalStorage() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** The permission that reads videos: READ_MEDIA_VIDEO from Android 13, READ_EXTERNAL_STORAGE before. */
    public static String getNewVideoExternalStorage() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Requests the permissions and reports the outcome to callback. */
    public static void handlePermission(PermissionUtils.SingleCallback callback, String... permissions) {
        PermissionUtils.permission(permissions).callback(callback).request();
    }
}
