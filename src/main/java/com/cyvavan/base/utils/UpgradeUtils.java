/*
 * Downloads an APK from url with OkHttp into app_<versionName>.apk in the external cache, or the
 * internal cache when there is none, posting whole-percent progress to DownloadProgressManager's
 * LiveData. When the body has been written and the file closed, it stores the path under
 * KEY_DOWNLOAD_APP_PATH, posts 100 and hands the file to AppUtils.installApp. isDownLoad is set
 * before the request and cleared on a network failure, an unsuccessful or empty response, an IO
 * error and on success.
 */
package com.cyvavan.base.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvavan.trade.receiver.DownloadProgressManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app package of a new version, reports the progress through
 * DownloadProgressManager, remembers the file under KEY_DOWNLOAD_APP_PATH and installs it.
 */
public class UpgradeUtils {

    /** True while a package download is running. */
    public static volatile boolean isDownLoad = false;

    public static void Upgrade(String url, String versionName) {
        // A call while a download runs, or without a url, returns at once without starting
        // anything.
        if (isDownLoad || url == null || url.isEmpty()) {
            return;
        }
        isDownLoad = true;
        // versionName is part of the file name, so each version gets its own file and downloading
        // the same version again overwrites it.
        File apk = new File(Utils.getApp().getExternalCacheDir() != null ? Utils.getApp().getExternalCacheDir() : Utils.getApp().getCacheDir(),
                "app_" + versionName + ".apk");
        // enqueue runs the callbacks on an OkHttp worker thread, which is why progress goes
        // through postValue rather than setValue.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("upgrade download failed", e);
                isDownLoad = false;
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        isDownLoad = false;
                        return;
                    }
                    // contentLength is -1 when the server sends no length; then no intermediate
                    // progress is posted, only the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Long arithmetic avoids overflow on large files; for example done
                                // 4096 of total 8192 gives 50.
                                int percent = (int) (done * 100 / total);
                                // Each percent is posted at most once, and 100 is held back until
                                // the file is closed and saved.
                                if (percent != lastPercent && percent < 100) {
                                    lastPercent = percent;
                                    DownloadProgressManager.getInstance().mProgressLiveData.postValue(percent);
                                }
                            }
                        }
                    }
                    // Saved only after both streams are closed, so the stored path names a
                    // complete file.
                    SPStaticUtils.put("KEY_DOWNLOAD_APP_PATH", apk.getAbsolutePath());
                    isDownLoad = false;
                    DownloadProgressManager.getInstance().mProgressLiveData.postValue(100);
                    AppUtils.installApp(apk);
                } catch (IOException e) {
                    LogUtils.e("upgrade download failed", e);
                    isDownLoad = false;
                }
            }
        });
    }
}
