package com.selnerex.common.aos.megidcard;

import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.megvii.idcard.IDCardScanActivity;

/**
 * Scans the two sides of an ID card for the account opening through the ID card SDK's scan screen:
 * the side's picture (Base64 JPEG) or the failure goes to the listener.
 */
public class MegIdCardManager {

    private MegIdCardListener mListener;
    private boolean mReady;

    public void setMegIdCardListener(MegIdCardListener listener) {
        mListener = listener;
    }

    public void removeMegIdCardListener() {
        mListener = null;
    }

    public void init() {
        mReady = true;
    }

    public void startPortraitDetection() {
        detect(true);
    }

    public void startNationalEmblemDetection() {
        detect(false);
    }

    private void detect(boolean portrait) {
        if (!mReady) {
            if (mListener != null) mListener.onIdCardResult(portrait, false, "not initialised", null);
            return;
        }
        IDCardScanActivity.start(Utils.getApp(), portrait, (success, jpeg, message) -> {
            if (mListener != null) {
                mListener.onIdCardResult(portrait, success, message, success ? Base64.encodeToString(jpeg, Base64.NO_WRAP) : null);
            }
        });
    }
}
