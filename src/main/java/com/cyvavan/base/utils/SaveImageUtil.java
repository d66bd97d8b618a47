package com.cyvavan.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.OutputStream;

/** Saves pictures to the phone's album (MediaStore). */
public class SaveImageUtil {

    /** Saves bitmap as a PNG under DCIM/dirName in the album (the app's own folder when null); its media store Uri. */
    public static Uri saveBitmapToLocal(Bitmap bitmap, String dirName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + (StringUtils.isEmpty(dirName) ? Utils.getApp().getPackageName() : dirName));
        ContentResolver resolver = Utils.getApp().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }
}
