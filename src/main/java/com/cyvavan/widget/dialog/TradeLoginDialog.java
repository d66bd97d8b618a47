/*
 * Shows a password form, built in code, for the first account in the list it is given, then logs
 * that account in through the socket manager's login helper, with a callback per account type. UI
 * changes and listener calls go through ThreadUtils.runOnUiThread in askFor, done, fail and
 * loggedIn. mSubmit decides what the single button sends: first the password, then, after the
 * gateway asks for a step, the code or new password, whose reply comes back into the same flow.
 * done dismisses the dialog and then calls the type's success listener; fail only toasts and calls
 * the failure listener, leaving the dialog open.
 */
package com.cyvavan.widget.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.trade.bean.TradeMultipleAccountItem;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.interfacecs.ForexLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.model.TradeLoginHelper;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.viewmodel.ModifyPasswordDialogViewModel;
import com.cyvavan.trade.viewmodel.SecuritiesSecondaryValidationViewModel;
import com.selnerex.common.utils.MToast;

import java.util.ArrayList;
import java.util.List;

import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.TwoFactorMode;
import cyvavan.mt5.ClientLoginRsp;
import cyvavan.trade_gateway.UsrLoginRsp;

/**
 * Trade password login of the first account of a type (futures, HK/US stock, forex, fund). The result
 * goes to the listener of that type. A step the gateway asks for (second factor, verification code, the
 * expiring password's change) takes the same field and button.
 */
public class TradeLoginDialog extends DialogFragment {
    /**
     * newInstance stores the login source in the arguments under this key.
     */
    private static final String KEY_SOURCE = "source";

    public interface LoginFuturesListener {
        void onSuccess();

        void onFailure();
    }

    public interface LoginStockListener {
        void onSuccess(TradeConstant.StockType stockType);

        void onFailure(TradeConstant.StockType stockType);
    }

    public interface LoginForeignExchangeListener {
        void onSuccess();

        void onFailure();
    }

    public interface LoginFundListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Only the first entry is shown and logged in, through account(); an empty list gives an empty
     * account, which blocks both login and reset.
     */
    private final List<TradeMultipleAccountItem> mAccounts = new ArrayList<>();
    /**
     * Stays HK stock until setMultipleAccountList supplies a type; a null type keeps the current
     * one.
     */
    private TradeConstant.TradeAccountType mType = TradeConstant.TradeAccountType.HK_STOCK;
    private LoginFuturesListener mFuturesListener;
    private LoginStockListener mStockListener;
    private LoginForeignExchangeListener mForexListener;
    private LoginFundListener mFundListener;
    private EditText mEtPassword;
    private TextView mTvAccount;
    /** What the login button sends: the password, then what a further step asks for. */
    private Consumer<String> mSubmit = password -> loginTradeAccount(password, false);
    /** The password of the login under way. */
    private String mPassword;
    private SecuritiesSecondaryValidationViewModel mSecondaryValidationViewModel;
    private ModifyPasswordDialogViewModel mModifyPasswordViewModel;

    public static TradeLoginDialog newInstance(String source) {
        TradeLoginDialog dialog = new TradeLoginDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SOURCE, source);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * May be called before or after the view exists: the list is copied each time, and the account
     * label is refreshed only once onCreateView has created it. A null list leaves no accounts.
     */
    public TradeLoginDialog setMultipleAccountList(List<TradeMultipleAccountItem> list, TradeConstant.TradeAccountType type) {
        mAccounts.clear();
        if (list != null) mAccounts.addAll(list);
        if (type != null) mType = type;
        if (mTvAccount != null) mTvAccount.setText(account());
        return this;
    }

    public TradeLoginDialog setLoginFuturesListener(LoginFuturesListener listener) {
        mFuturesListener = listener;
        return this;
    }

    public TradeLoginDialog setLoginStockListener(LoginStockListener listener) {
        mStockListener = listener;
        return this;
    }

    public TradeLoginDialog setLoginForeignExchangeListener(LoginForeignExchangeListener listener) {
        mForexListener = listener;
        return this;
    }

    public TradeLoginDialog setFundLoginListener(LoginFundListener listener) {
        mFundListener = listener;
        return this;
    }

    /**
     * Returns an empty string when no account is set, and callers treat empty as nothing to log
     * in.
     */
    private String account() {
        return mAccounts.isEmpty() ? "" : mAccounts.get(0).getTradeAccountNumber();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ConvertUtils.dp2px(20);
        root.setPadding(pad, pad, pad, pad);
        mTvAccount = new TextView(requireContext());
        mTvAccount.setText(account());
        mEtPassword = new EditText(requireContext());
        mEtPassword.setId(R.id.et_login_password);
        mEtPassword.setHint(R.string.quote_trade_password_hint);
        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(requireContext());
        login.setId(R.id.bt_login_login);
        login.setText(R.string.quote_trade_login);
        // An empty field is ignored; otherwise the text goes to whichever step mSubmit holds at
        // that moment.
        login.setOnClickListener(v -> {
            String input = mEtPassword.getText().toString();
            if (!TextUtils.isEmpty(input)) mSubmit.accept(input);
        });
        TextView forgot = new TextView(requireContext());
        forgot.setId(R.id.tv_login_forget_password);
        forgot.setText(R.string.loginui_forget_pwd);
        forgot.setOnClickListener(v -> {
            // With no account the tap does nothing. Otherwise the reset dialog gets the current
            // type, so it calls the matching reset request.
            if (TextUtils.isEmpty(account())) return;
            ResetPasswordDialog.newInstance(mType, account()).show(getParentFragmentManager(), "ResetPasswordDialog");
        });
        root.addView(mTvAccount);
        root.addView(mEtPassword);
        root.addView(login);
        root.addView(forgot);
        // The observers are registered with this fragment as owner each time the view is created.
        initViewModels();
        return root;
    }

    /** The securities second factor, and the expiring password's change or postpone: each ends the login. */
    private void initViewModels() {
        mSecondaryValidationViewModel = new ViewModelProvider(this).get(SecuritiesSecondaryValidationViewModel.class);
        // A successful second factor continues like a first-step success, through loggedIn, with
        // the type that stockType derives.
        mSecondaryValidationViewModel.mSecuritiesSecondaryValidationSuccess.observe(this, rsp -> loggedIn(rsp, stockType()));
        mSecondaryValidationViewModel.mSecuritiesSecondaryValidationFailure.observe(this, MToast::makeShort);
        mModifyPasswordViewModel = new ViewModelProvider(this).get(ModifyPasswordDialogViewModel.class);
        mModifyPasswordViewModel.mModSecuritiesPwdSuccess.observe(this, ok -> {
            MToast.makeShort(R.string.modify_trade_password_successfully_des);
            loginSucceeded(stockType());
        });
        mModifyPasswordViewModel.mModSecuritiesPwdFailure.observe(this, MToast::makeShort);
        mModifyPasswordViewModel.mUpdatePasswordDateSuccess.observe(this, ok -> loginSucceeded(stockType()));
        mModifyPasswordViewModel.mUpdatePasswordDateFailure.observe(this, MToast::makeShort);
    }

    /**
     * Only US_STOCK maps to US and every other account type maps to HK; fund logins pass null
     * instead of calling this.
     */
    private TradeConstant.StockType stockType() {
        return mType == TradeConstant.TradeAccountType.US_STOCK ? TradeConstant.StockType.US_STOCK : TradeConstant.StockType.HK_STOCK;
    }

    /** The form asks for the next step's input (hint) and its button sends that to submit. */
    private void askFor(int hint, Consumer<String> submit) {
        // Login callbacks call this, so the change is posted to the UI thread. The field is
        // cleared so that the password just typed is not sent again as a code.
        ThreadUtils.runOnUiThread(() -> {
            mEtPassword.setText("");
            mEtPassword.setHint(hint);
            mSubmit = submit;
        });
    }

    /** Logs in the first account with password (fingerprint: the stored password). */
    public void loginTradeAccount(String password, boolean isFingerprint) {
        // If either value is empty, nothing is sent and no listener is called.
        String account = account();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) return;
        // Later steps need the password this login used: both the forced change and the expiry
        // change read it from here.
        mPassword = password;
        TradeLoginHelper helper = TradeSocketManager.getInstance().getTradeLoginHelper();
        // FUTURES and FOREX have their own callbacks; FUND uses the stock callback with a null
        // type; every other type logs in as securities, with HK or US taken from stockType.
        switch (mType) {
            case FUTURES:
                helper.loginFuturesAccount(account, password, false, null, new FuturesLoginCallBack() {
                    @Override
                    public void onSuccess(UsrLoginRsp response) {
                        // The helper hands on every reply: one that asks for a new password opens the
                        // forced change (the account then logs in again), one that asks for the
                        // verification code sends the code typed (its reply comes back here), any other
                        // failure is shown.
                        if (response.getRet().getCode() == cyvavan.trade_gateway.TreadeRetCode.NEED_VERTIFICATE_CODE) {
                            // askFor swaps the button's action, so the next tap sends the field's
                            // text as the code instead of as a password.
                            askFor(R.string.loginui_code_hint, code -> helper.loginFuturesSecondaryValidation(account, code, this));
                        } else if (response.getRet().getCode() == cyvavan.trade_gateway.TreadeRetCode.NEED_CHANGE_PWD) {
                            ThreadUtils.runOnUiThread(() -> {
                                // The login dialog closes before the forced change opens; isAdded
                                // skips the dismissal when the dialog was never added or is
                                // already gone.
                                if (isAdded()) dismissAllowingStateLoss();
                                // Shown through the top activity's fragment manager, so it does
                                // not depend on this dialog staying attached; the cast requires
                                // that activity to be a FragmentActivity.
                                ForceModifyPasswordInputDialog.newInstance(TradeConstant.OpenAccountType.FUTURES, account, password)
                                        .show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(),
                                                "ForceModifyPasswordInputDialog");
                            });
                        } else if (response.getRet().getCode() != cyvavan.trade_gateway.TreadeRetCode.SUCCESSED) {
                            // A failing reply with no message falls back to the generic
                            // login-failure text in fail.
                            fail(response.getRet().getMsg(), () -> { if (mFuturesListener != null) mFuturesListener.onFailure(); });
                        } else {
                            done(() -> { if (mFuturesListener != null) mFuturesListener.onSuccess(); });
                        }
                    }

                    @Override
                    public void onFail(cyvavan.trade_gateway.TradeRetCode retCode, String msg) {
                        // onFail and onTimeOut end the same way; a timeout has no message, so the
                        // generic text is shown.
                        fail(msg, () -> { if (mFuturesListener != null) mFuturesListener.onFailure(); });
                    }

                    @Override
                    public void onTimeOut() {
                        fail(null, () -> { if (mFuturesListener != null) mFuturesListener.onFailure(); });
                    }
                });
                break;
            case FOREX:
                helper.loginForexAccount(account, password, new ForexLoginCallBack() {
                    @Override
                    public void onSuccess(ClientLoginRsp response) {
                        // Forex has no further steps: any reply that reaches onSuccess ends the
                        // login.
                        done(() -> { if (mForexListener != null) mForexListener.onSuccess(); });
                    }

                    @Override
                    public void onFail(cyvavan.mt5.TradeRetCode retCode, String msg) {
                        fail(msg, () -> { if (mForexListener != null) mForexListener.onFailure(); });
                    }

                    @Override
                    public void onTimeOut() {
                        fail(null, () -> { if (mForexListener != null) mForexListener.onFailure(); });
                    }
                });
                break;
            case FUND:
                // A null stock type marks the fund login throughout the stock callback, loggedIn,
                // loginSucceeded and failStock.
                helper.loginFundAccount(account, password, stockCallBack(null));
                break;
            default:
                helper.loginSecuritiesAccount(account, password, stockCallBack(stockType()));
                break;
        }
    }

    /** stockType null: the fund account. A securities account's second factor asks for its code. */
    private StockLoginCallBack stockCallBack(@Nullable TradeConstant.StockType stockType) {
        return new StockLoginCallBack() {
            @Override
            public void onSuccess(ClientAuthRsp response) {
                // A fund login never takes the second-factor path, even when its reply's mode is
                // SECOND_PWD.
                if (stockType != null && response.getMode() == TwoFactorMode.SECOND_PWD) {
                    // The code goes out with the first reply's client account code and session
                    // number. Its result arrives in the observers set up in initViewModels, not in
                    // this callback.
                    askFor(R.string.loginui_code_hint, code -> mSecondaryValidationViewModel.loginSecuritiesSecondaryValidation(
                            code, response.getClientAccCode(), response.getSessionNo()));
                } else {
                    loggedIn(response, stockType);
                }
            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                // A null retCode gives no message, so fail shows the generic text.
                fail(retCode == null ? null : retCode.getMsg(), () -> failStock(stockType));
            }

            @Override
            public void onTimeOut() {
                fail(null, () -> failStock(stockType));
            }
        };
    }

    /**
     * A securities or fund login went through: a password that must change opens the forced change (the
     * account then logs in again), an expiring one is reminded of with its change or postpone.
     */
    private void loggedIn(ClientAuthRsp response, @Nullable TradeConstant.StockType stockType) {
        ThreadUtils.runOnUiThread(() -> {
            // The forced change comes before the expiry reminder. Fund accounts also get the
            // forced change, but only securities accounts get the reminder.
            if (response.getForceChangePwd()) {
                if (isAdded()) dismissAllowingStateLoss();
                ForceModifyPasswordInputDialog.newInstance(stockType == null ? TradeConstant.OpenAccountType.FUND : TradeConstant.OpenAccountType.SECURITIES,
                                account(), mPassword)
                        .show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "ForceModifyPasswordInputDialog");
            } else if (stockType != null && response.getAlertChangePwd() && isAdded()) {
                new CommonDialog(requireActivity())
                        .setContent(getString(R.string.trade_password_expiry_reminder, response.getPwdExpiryDate()))
                        .setPositive(getString(R.string.to_modify), (d, which) -> askFor(R.string.loginui_new_pwd_hint,
                                newPassword -> mModifyPasswordViewModel.modifySecuritiesPassword(mPassword, newPassword, account())))
                        .setNegative(getString(R.string.trade_password_postpone),
                                (d, which) -> mModifyPasswordViewModel.updatePasswordDate(response.getSessionNo(), account()))
                        .show();
            } else {
                loginSucceeded(stockType);
            }
        });
    }

    /**
     * A null type calls the fund listener; otherwise the stock listener gets the type. done closes
     * the dialog first.
     */
    private void loginSucceeded(@Nullable TradeConstant.StockType stockType) {
        done(() -> {
            if (stockType == null) {
                if (mFundListener != null) mFundListener.onSuccess();
            } else if (mStockListener != null) {
                mStockListener.onSuccess(stockType);
            }
        });
    }

    /**
     * Routes failures the same way loginSucceeded routes successes, but without closing the
     * dialog.
     */
    private void failStock(@Nullable TradeConstant.StockType stockType) {
        if (stockType == null) {
            if (mFundListener != null) mFundListener.onFailure();
        } else if (mStockListener != null) {
            mStockListener.onFailure(stockType);
        }
    }

    /**
     * The dialog is dismissed before the listener runs; isAdded skips the dismissal when it is not
     * attached.
     */
    private void done(Runnable then) {
        ThreadUtils.runOnUiThread(() -> {
            if (isAdded()) dismissAllowingStateLoss();
            then.run();
        });
    }

    private void fail(@Nullable String msg, Runnable then) {
        ThreadUtils.runOnUiThread(() -> {
            // A null or empty message falls back to the generic login-failure string.
            MToast.makeShort(TextUtils.isEmpty(msg) ? StringUtils.getString(R.string.quote_trade_login_fail) : msg);
            then.run();
        });
    }

    /** Shows over the top activity unless already shown. */
    public void showDialog() {
        // A second call while the dialog is attached does nothing, so it is never added twice.
        if (isAdded()) return;
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        // commitNow adds the fragment before this returns. Allowing state loss lets the commit go
        // through even after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, "TradeLoginDialog").commitNowAllowingStateLoss();
    }
}
