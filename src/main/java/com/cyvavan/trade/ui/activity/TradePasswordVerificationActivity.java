/*
 * Checks one account's trade password by logging in with it to the gateway that matches the
 * account's type. On success it stores the password encrypted, marks fingerprint trade login as
 * bound for that type and account, sets the app-wide ShareViewModel flag and closes. start hands
 * the bean over as a serializable extra, and init closes the page at once when the bean is
 * missing. verify chooses the login by type string: FUTURES, FOREX, FUND, or anything else as
 * securities. Each callback ends in onVerified or onFailed, which move to the UI thread and close
 * the wait dialog that verify opened.
 */
package com.cyvavan.trade.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityTradePasswordVerificationBinding;
import com.cyvavan.home.me.bean.FingerprintTradeLoginBean;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.trade.interfacecs.ForexLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.model.TradeLoginHelper;
import com.cyvavan.trade.model.TradeSocketManager;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.MToast;

import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.trade_gateway.UsrLoginRsp;

/**
 * Checks the trade password of one account by logging in with it; on success binds fingerprint
 * trade login to the account (password kept encrypted) and reports it through ShareViewModel.
 */
public class TradePasswordVerificationActivity extends XActivity<ActivityTradePasswordVerificationBinding> {

    /**
     * Intent extra key, written by start and read back in init.
     */
    private static final String KEY_ACCOUNT = "fingerprint_trade_login_bean";

    private FingerprintTradeLoginBean mBean;
    private ShareViewModel mShareViewModel;
    private DialogUtil mDialogUtil;

    public static void start(Context context, FingerprintTradeLoginBean bean) {
        Intent intent = new Intent(context, TradePasswordVerificationActivity.class);
        intent.putExtra(KEY_ACCOUNT, bean);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_password_verification;
    }

    @Override
    protected void init() {
        // getSerializableExtra gives null when the extra is absent; that case is handled just
        // below.
        mBean = (FingerprintTradeLoginBean) getIntent().getSerializableExtra(KEY_ACCOUNT);
        getBinding().includeTitle.tvNavTitle.setText(R.string.trade_password_verification);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        // With no bean there is no account to check, so the page closes before the account text or
        // the confirm handler is set.
        if (mBean == null) {
            finish();
            return;
        }
        getBinding().tvTradeAccount.setText(mBean.getTradeAccountNumber());
        getBinding().btConfirm.setOnClickListener(v -> verify());
    }

    private void verify() {
        String password = getBinding().etTradePassword.getText().toString();
        // An empty field gets a toast and no login request, so no wait dialog is opened.
        if (TextUtils.isEmpty(password)) {
            MToast.makeShort(R.string.please_enter_trade_password);
            return;
        }
        // The dialog is created once and reused on later attempts. onVerified and onFailed dismiss
        // it without a null check, which works because they are reached only from callbacks
        // registered after this point.
        if (mDialogUtil == null) {
            mDialogUtil = new DialogUtil(this);
        }
        // The wait dialog stays up until one of the callbacks below dismisses it.
        mDialogUtil.showWaitDialog(false, getString(R.string.trade_password_verifying));
        TradeLoginHelper helper = TradeSocketManager.getInstance().getTradeLoginHelper();
        String account = mBean.getTradeAccountNumber();
        switch (mBean.getType()) {
            case "FUTURES":
                helper.loginFuturesAccount(account, password, false, "", new FuturesLoginCallBack() {
                    @Override
                    public void onSuccess(UsrLoginRsp response) {
                        // the helper hands on every reply: only a successful one verifies the password
                        if (response.getRet().getCode() == cyvavan.trade_gateway.TreadeRetCode.SUCCESSED) {
                            onVerified(password);
                        } else {
                            onFailed(response.getRet().getMsg());
                        }
                    }

                    @Override
                    public void onFail(cyvavan.trade_gateway.TradeRetCode retCode, String msg) {
                        onFailed(msg);
                    }

                    @Override
                    public void onTimeOut() {
                        onFailed(getString(R.string.connection_time_out));
                    }
                });
                break;
            case "FOREX":
                helper.loginForexAccount(account, password, new ForexLoginCallBack() {
                    // For forex, any reply that reaches onSuccess counts as a verified password.
                    @Override
                    public void onSuccess(cyvavan.mt5.ClientLoginRsp response) {
                        onVerified(password);
                    }

                    @Override
                    public void onFail(cyvavan.mt5.TradeRetCode retCode, String msg) {
                        onFailed(msg);
                    }

                    @Override
                    public void onTimeOut() {
                        onFailed(getString(R.string.connection_time_out));
                    }
                });
                break;
            default:
                // One callback serves both fund and securities logins. Their onFail carries no
                // message, so the generic failure text is shown.
                StockLoginCallBack callBack = new StockLoginCallBack() {
                    @Override
                    public void onSuccess(ClientAuthRsp response) {
                        onVerified(password);
                    }

                    @Override
                    public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                        onFailed(getString(R.string.trade_password_verify_fail));
                    }

                    @Override
                    public void onTimeOut() {
                        onFailed(getString(R.string.connection_time_out));
                    }
                };
                // The constant is compared first, so a null type falls through to the securities
                // login and does not throw here.
                if ("FUND".equals(mBean.getType())) {
                    helper.loginFundAccount(account, password, callBack);
                } else {
                    helper.loginSecuritiesAccount(account, password, callBack);
                }
                break;
        }
    }

    /**
     * Both results are wrapped in runOnUiThread because the login callbacks may arrive off the
     * main thread. LiveData.setValue and the view calls must run on the main thread.
     */
    private void onVerified(String password) {
        runOnUiThread(() -> {
            mDialogUtil.dismissWaitDialog();
            // The encrypted password is stored before the bind flag is set, so the account is
            // never marked bound without a saved password.
            SettingConfig.putEncryptFingerprintTradeAccount(mBean.getType(), mBean.getTradeAccountNumber(), password);
            SettingConfig.putBindFingerprintTradeLogin(mBean.getType(), mBean.getTradeAccountNumber(), true);
            mShareViewModel.mTradePasswordVerificationSuccess.setValue(true);
            finish();
        });
    }

    /**
     * On failure the page stays open with its input kept, so the user can correct the password and
     * confirm again.
     */
    private void onFailed(String msg) {
        runOnUiThread(() -> {
            mDialogUtil.dismissWaitDialog();
            MToast.makeShort(TextUtils.isEmpty(msg) ? getString(R.string.trade_password_verify_fail) : msg);
        });
    }
}
