/*
 * Listens for a fingerprint only while the screen is in the foreground. onResume() starts a
 * FingerprintManager authentication with a fresh CancellationSignal, and onPause() cancels it. A
 * match posts true to the app-scoped ShareViewModel and closes the screen. A non-matching finger
 * only changes the status text while the sensor keeps listening.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityBindFingerprintLoginBinding;

/**
 * Turns on fingerprint trade login: a fingerprint read here is reported as
 * mFingerprintAuthenticationSuccess on the app-scoped ShareViewModel, then the screen closes.
 */
public class BindFingerprintLoginActivity extends XActivity<ActivityBindFingerprintLoginBinding> {

    /**
     * Taken from the app-wide provider, so observers on other screens see the success value after
     * this screen has closed.
     */
    private ShareViewModel mShareViewModel;
    /**
     * Non-null only between onResume() and onPause(). A new one is made on each resume because a
     * cancelled signal stays cancelled.
     */
    private CancellationSignal mCancellationSignal;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindFingerprintLoginActivity.class));
    }

    @Override
    protected void initViewModel() {
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_fingerprint_login;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.fingerprint_trade_login);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FingerprintManager exists from API 23 (M); on older systems the screen stays open
        // without listening.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        FingerprintManager manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // getSystemService can return null where no fingerprint service exists, and then nothing
        // is started.
        if (manager == null) return;
        mCancellationSignal = new CancellationSignal();
        // A null crypto object means the read is not tied to a key. The null handler makes
        // callbacks arrive on the main thread, where setValue and view changes are allowed.
        manager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                mShareViewModel.mFingerprintAuthenticationSuccess.setValue(true);
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for a read that did not match; authentication is still running, so only
                // the hint changes.
                getBinding().tvFingerprintState.setText(R.string.quote_fingerprint_retry);
            }
        }, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sensor when leaving the screen; clearing the field lets the next onResume
        // start a new session.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
