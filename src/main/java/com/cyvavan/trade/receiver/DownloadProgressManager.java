/*
 * Holds one shared LiveData carrying the download progress in percent.
 */
package com.cyvavan.trade.receiver;

import androidx.lifecycle.MutableLiveData;

/**
 * Progress of the app package download, in percent (0..100), for the upgrade dialog.
 */
public class DownloadProgressManager {

    private static volatile DownloadProgressManager sInstance;

    public MutableLiveData<Integer> mProgressLiveData = new MutableLiveData<>();

    /**
     * Double-checked locking on the volatile field builds a single instance even when several
     * threads call this first.
     */
    public static DownloadProgressManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadProgressManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadProgressManager();
                }
            }
        }
        return sInstance;
    }
}
