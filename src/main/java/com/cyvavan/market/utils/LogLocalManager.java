package com.cyvavan.market.utils;

import com.selnerex.common.utils.LogWriteFileUtil;

/**
 * The market side's access to the shared log files: the same writer per file name as
 * {@link com.selnerex.common.utils.LogLocalManager}, so writers of one file share its lock.
 */
public class LogLocalManager {

    private static final LogLocalManager INSTANCE = new LogLocalManager();

    private LogLocalManager() {
    }

    public static LogLocalManager getInstance() {
        return INSTANCE;
    }

    public LogWriteFileUtil get(String fileName) {
        return com.selnerex.common.utils.LogLocalManager.getInstance().get(fileName);
    }
}
