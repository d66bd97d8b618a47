package com.cyvavan.base.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

/** Saves pictures to the phone's album (MediaStore). */
public class SaveImageUtil {

    /** Saves bitmap as a PNG under dirName in the album (the app's own folder when null); the saved file, or null. */
    public static File saveBitmapToLocal(Bitmap bitmap, String dirName) {
        return StringUtils.isEmpty(dirName) ? ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                : ImageUtils.save2Album(bitmap, dirName, Bitmap.CompressFormat.PNG);
    }
}
