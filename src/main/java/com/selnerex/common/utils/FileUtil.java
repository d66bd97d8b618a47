package com.selnerex.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers for camera capture and uploads.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * A Uri other apps may write to: from Android N on, a content Uri of the file provider that
     * utilcode declares ("<package>.utilcode.fileprovider"); before that a file Uri.
     */
    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".utilcode.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static class Path {

        private Path() {
        }

        /**
         * The app's own directory of the given type (e.g. Environment.DIRECTORY_DCIM) on external
         * storage, or under the internal files directory when external storage is not mounted;
         * created when missing.
         */
        public static String getSystemFilePath(Context context, String type) {
            File dir = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = context.getExternalFilesDir(type);
            }
            if (dir == null) {
                dir = new File(context.getFilesDir(), type);
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath();
        }
    }
}
