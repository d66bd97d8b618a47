/*
 * Lazily made, process-wide cache of log writers keyed by file name: callers fetch a writer here
 * instead of building one, and an entry, once made, stays for the life of the process.
 */
package com.selnerex.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One LogWriteFileUtil per log file name, so all writers of a file share its lock.
 */
public class LogLocalManager {

    private static volatile LogLocalManager sInstance;
    private final Map<String, LogWriteFileUtil> mLogs = new HashMap<>();

    private LogLocalManager() {
    }

    public static LogLocalManager getInstance() {
        if (sInstance == null) {
            synchronized (LogLocalManager.class) {
                if (sInstance == null) {
                    sInstance = new LogLocalManager();
                }
            }
        }
        return sInstance;
    }

    public LogWriteFileUtil get(String fileName) {
        return get(Utils.getApp(), fileName);
    }

    /**
     * Synchronized so two threads asking for a new name get the same writer; a later call with
     * another context still gets the writer made from the first caller's application context.
     */
    public synchronized LogWriteFileUtil get(Context context, String fileName) {
        LogWriteFileUtil log = mLogs.get(fileName);
        if (log == null) {
            log = new LogWriteFileUtil(context.getApplicationContext(), null, fileName);
            mLogs.put(fileName, log);
        }
        return log;
    }
}
