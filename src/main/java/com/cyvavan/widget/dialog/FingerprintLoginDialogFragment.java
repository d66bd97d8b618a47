/*
 * Builds its view in code: a state line naming the account's trade account number, and a
 * password-login link. Each resume starts a fingerprint authentication through FingerprintManager
 * and each pause cancels it, so the sensor listens only while the fragment is resumed. Success
 * dismisses the dialog and calls onAuthenticationSuccess. A failed match keeps listening, shows
 * the retry text and calls onAuthenticationFailure. The callback and account should be set before
 * the view is created, because onCreateView reads mAccount only once.
 */
package com.cyvavan.widget.dialog;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.trade.bean.TradeMultipleAccountItem;

/**
 * Asks for a fingerprint to log in a trade account; the user may switch to the password login.
 */
public class FingerprintLoginDialogFragment extends DialogFragment {

    public interface FingerprintAuthenticationCallback {
        void onAuthenticationSuccess();

        void onAuthenticationFailure();

        void onPasswordLogin();
    }

    private FingerprintAuthenticationCallback mCallback;
    private TradeMultipleAccountItem mAccount;
    /**
     * Set in onResume when authentication starts and cleared in onPause after it is used to stop
     * the scan.
     */
    private CancellationSignal mCancellationSignal;
    private TextView mTvState;

    public static FingerprintLoginDialogFragment newInstance() {
        return new FingerprintLoginDialogFragment();
    }

    public void setFingerprintAuthenticationCallback(FingerprintAuthenticationCallback callback, TradeMultipleAccountItem account) {
        mCallback = callback;
        mAccount = account;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ConvertUtils.dp2px(20);
        root.setPadding(pad, pad, pad, pad);
        mTvState = new TextView(requireContext());
        // Without an account, the format is filled with an empty string in place of the number.
        mTvState.setText(getString(R.string.quote_fingerprint_login_des, mAccount == null ? "" : mAccount.getTradeAccountNumber()));
        TextView password = new TextView(requireContext());
        password.setText(R.string.password_login);
        password.setPadding(0, pad, 0, 0);
        password.setOnClickListener(v -> {
            // Dismisses first, allowing state loss so the click still works after state is saved,
            // and then hands over to the password flow.
            dismissAllowingStateLoss();
            if (mCallback != null) mCallback.onPasswordLogin();
        });
        root.addView(mTvState);
        root.addView(password);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // FingerprintManager exists only from API 23 (M); on older devices no scan starts and only
        // the password link works.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        FingerprintManager manager = (FingerprintManager) requireContext().getSystemService(android.content.Context.FINGERPRINT_SERVICE);
        if (manager == null) return;
        mCancellationSignal = new CancellationSignal();
        // No CryptoObject, flags 0 and no handler are passed. onAuthenticationError is not
        // overridden, so errors, including the cancel sent from onPause, leave the screen
        // unchanged.
        manager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dismissAllowingStateLoss();
                if (mCallback != null) mCallback.onAuthenticationSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                mTvState.setText(R.string.quote_fingerprint_retry);
                if (mCallback != null) mCallback.onAuthenticationFailure();
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    /** Shows over the top activity unless already shown. */
    public void showDialog() {
        // Guards against adding the same fragment twice.
        if (isAdded()) return;
        // The cast assumes the top activity is a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        // Committing now, rather than later, makes isAdded true at once, so a repeated call right
        // after returns early.
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, "FingerprintLoginDialogFragment").commitNowAllowingStateLoss();
    }
}
