// Stand-in for the Megvii MegLive SDK's entry (not served; a device-backed face check, not rebuilt):
// startDetect opens the liveness screen (FmpColorfulActivity) for the given person, and the screen hands
// its end to the callback: finished, a pass; backed out of, a cancel.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.content.Intent;

import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;

public final class MegLiveManager {
    public static final int PASS = 1000;
    public static final int USER_CANCEL = 6000;

    public interface DetectCallback {
        void onDetectFinish(int errorCode, String errorMessage);
    }

    private static DetectCallback sCallback;

    private MegLiveManager() {
    }

    public static void startDetect(Context context, String name, String idNumber, DetectCallback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, FmpColorfulActivity.class).putExtra("name", name).putExtra("idNumber", idNumber);
        context.startActivity(context instanceof android.app.Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The screen's end: reported once to the callback of the check it was started for. */
    public static void finish(int errorCode, String errorMessage) {
        DetectCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onDetectFinish(errorCode, errorMessage);
        }
    }
}
