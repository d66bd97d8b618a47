/*
 * Builds a one-button confirmation form in code for a trade account's password reset, and sends
 * the request through the view model method that matches the account type. The type and the
 * account number travel in the fragment arguments, so onCreateView can read them back after the
 * fragment is recreated. A result from any of the four reset requests closes the dialog with a
 * success toast. An error message from the view model is only toasted, and the dialog stays open.
 */
package com.cyvavan.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.viewmodel.ResetPasswordDialogViewModel;
import com.selnerex.common.utils.MToast;

/**
 * Forgot trade password: asks to reset the password of one account of a type (futures, forex,
 * fund, HK/US stock); the gateway sends the new one to the account's phone.
 */
public class ResetPasswordDialog extends DialogFragment {
    /**
     * newInstance writes these argument keys and onCreateView reads them back, so both sides must
     * use the same constants.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_ACCOUNT = "account";

    private ResetPasswordDialogViewModel mViewModel;

    public static ResetPasswordDialog newInstance(TradeConstant.TradeAccountType type, String account) {
        ResetPasswordDialog dialog = new ResetPasswordDialog();
        Bundle args = new Bundle();
        // The type enum is stored as a Serializable and cast back when it is read.
        args.putSerializable(KEY_TYPE, type);
        args.putString(KEY_ACCOUNT, account);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TradeConstant.TradeAccountType type = (TradeConstant.TradeAccountType) requireArguments().getSerializable(KEY_TYPE);
        String account = requireArguments().getString(KEY_ACCOUNT);
        mViewModel = new ViewModelProvider(this).get(ResetPasswordDialogViewModel.class);
        // All four observers share one handler, so a result from whichever reset was requested
        // calls done; the emitted value itself is ignored.
        mViewModel.mFuturesResetPassword.observe(this, ok -> done());
        mViewModel.mMt5ResetPassword.observe(this, ok -> done());
        mViewModel.mFundResetPassword.observe(this, ok -> done());
        mViewModel.mSecuritiesResetPassword.observe(this, ok -> done());
        // A failure only toasts the message, so the dialog stays open and confirm can be pressed
        // again.
        mViewModel.mErrorMsg.observe(this, MToast::makeShort);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ConvertUtils.dp2px(20);
        root.setPadding(pad, pad, pad, pad);
        TextView des = new TextView(requireContext());
        des.setText(getString(R.string.reset_trade_password_des, account));
        Button confirm = new Button(requireContext());
        confirm.setId(R.id.tv_reset_password_confirm);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> {
            // FUTURES, FOREX and FUND each have their own request; every other type, such as HK or
            // US stock, falls to the securities reset.
            switch (type) {
                case FUTURES:
                    mViewModel.resetFuturesPassword(account);
                    break;
                case FOREX:
                    mViewModel.resetMt5Password(account);
                    break;
                case FUND:
                    mViewModel.resetFundPassword(account);
                    break;
                default:
                    mViewModel.resetSecuritiesPassword(account);
                    break;
            }
        });
        root.addView(des);
        root.addView(confirm);
        return root;
    }

    private void done() {
        MToast.makeShort(getString(R.string.reset_trade_password_success));
        // Allowing state loss lets the dismissal go through even when the result arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }
}
