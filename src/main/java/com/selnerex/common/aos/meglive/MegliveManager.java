package com.selnerex.common.aos.meglive;

import android.app.Activity;

import com.megvii.meglive_sdk.manager.MegLiveManager;

/**
 * Runs the face liveness check (account opening, ESOP real name) for the user set by setUser, through the
 * liveness SDK's screen: its pass or cancel goes to the listener.
 */
public class MegliveManager {

    private final Activity mActivity;
    private MegLiveListener mListener;
    private String mName;
    private String mIdNumber;
    private boolean mReady;

    public MegliveManager(Activity activity) {
        mActivity = activity;
    }

    public void setMegLiveListener(MegLiveListener listener) {
        mListener = listener;
    }

    public void removeMegLiveListener() {
        mListener = null;
    }

    public void init() {
        mReady = mActivity != null && !mActivity.isFinishing();
    }

    public void setUser(String name, String idNumber) {
        mName = name;
        mIdNumber = idNumber;
    }

    /**
     * Starts the check for the user set by setUser.
     */
    public void isActivityBtn() {
        if (mListener == null) {
            return;
        }
        if (!mReady || mName == null || mIdNumber == null) {
            mListener.onMegLiveResult(false, "user not set");
            return;
        }
        MegLiveManager.startDetect(mActivity, mName, mIdNumber, (code, message) -> {
            if (mListener != null) {
                mListener.onMegLiveResult(code == MegLiveManager.PASS, message);
            }
        });
    }
}
