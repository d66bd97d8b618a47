package com.selnerex.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends timestamped lines to one log file in the app's files directory (in its sub-directory
 * dirName when given).
 */
public class LogWriteFileUtil {

    private final File mFile;

    public LogWriteFileUtil(Context context, String dirName, String fileName) {
        File dir = dirName == null ? context.getFilesDir() : new File(context.getFilesDir(), dirName);
        mFile = new File(dir, fileName);
    }

    /** Adds "yyyy-MM-dd HH:mm:ss.SSS [tag] content". */
    public synchronized void add(String tag, String content) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        FileIOUtils.writeFileFromString(mFile, time + " [" + tag + "] " + content + "\n", true);
    }
}
