package com.selnerex.common.aos.megidcard;

/**
 * Scans the two sides of an ID card for the account opening. The ID card SDK is not part of this
 * build, so a started scan reports a failure to the listener.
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
        if (mListener != null) {
            mListener.onIdCardResult(portrait, false, mReady ? "ID card scanning is not available" : "not initialised");
        }
    }
}
