/*
 * Collects the old and new trade password, asks the view model to change it for the account kind
 * passed in the intent, and reacts to the result. The kind read in init selects the title, the
 * account shown, the view model call, the logout and the fingerprint key, and a missing extra
 * means securities. A wait dialog stays up from submit until the error LiveData or a success
 * LiveData fires. On success, a fingerprint login bound to this account is updated with the new
 * password, the account is logged out, and the success screen replaces this one.
 */
package com.cyvavan.trade.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityModifyTradePasswordBinding;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.viewmodel.ModifyTradePasswordViewModel;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.MToast;

/**
 * Changes the trade password of the logged-in securities, fund or futures account. After the
 * change the account is logged out, the success screen opens, and a fingerprint login bound to it
 * keeps the new password.
 */
public class ModifyTradePasswordActivity extends XActivity<ActivityModifyTradePasswordBinding> {

    /**
     * Intent extra carrying the Serializable OpenAccountType passed to start.
     */
    private static final String KEY_TYPE = "open_account_type";

    private TradeConstant.OpenAccountType mType;
    private ModifyTradePasswordViewModel mViewModel;
    private DialogUtil mDialogUtil;

    public static void start(Context context, TradeConstant.OpenAccountType type) {
        Intent intent = new Intent(context, ModifyTradePasswordActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityViewModel(ModifyTradePasswordViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_trade_password;
    }

    @Override
    protected void init() {
        // A missing extra falls back to SECURITIES, which every switch here also reaches through
        // its default branch.
        mType = (TradeConstant.OpenAccountType) getIntent().getSerializableExtra(KEY_TYPE);
        if (mType == null) {
            mType = TradeConstant.OpenAccountType.SECURITIES;
        }
        getBinding().includeTitle.tvNavTitle.setText(mType == TradeConstant.OpenAccountType.FUTURES ? R.string.modify_futures_trade_password
                : mType == TradeConstant.OpenAccountType.FUND ? R.string.modify_fund_trade_password : R.string.modify_securities_trade_password);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().tvTradeAccount.setText(getAccount());
        getBinding().btConfirm.setOnClickListener(v -> submit());
        mDialogUtil = new DialogUtil(this);

        // All three are observed whatever the type; whichever one fires runs the same flow, which
        // then acts on mType.
        observeSuccess(mViewModel.mModFuturesPwdSuccess);
        observeSuccess(mViewModel.mModSecuritiesPwdSuccess);
        observeSuccess(mViewModel.mModFundPwdSuccess);
        mViewModel.mErrorMessage.observe(this, msg -> {
            mDialogUtil.dismissWaitDialog();
            MToast.makeShort(msg);
        });
    }

    private void observeSuccess(MutableLiveData<Boolean> liveData) {
        liveData.observe(this, success -> {
            mDialogUtil.dismissWaitDialog();
            String type = getFingerprintType();
            // The new password is read again from its field, so that field must still hold it when
            // success arrives; only an account already bound to fingerprint login is updated.
            if (SettingConfig.getBindFingerprintTradeLogin(type, getAccount())) {
                SettingConfig.putEncryptFingerprintTradeAccount(type, getAccount(), getBinding().etNewPassword.getText().toString());
            }
            // Logs out only the account kind whose password changed.
            switch (mType) {
                case FUTURES:
                    mViewModel.logoutFuturesAccount();
                    break;
                case FUND:
                    mViewModel.logoutFundAccount();
                    break;
                default:
                    mViewModel.logoutSecuritiesAccount();
                    break;
            }
            MToast.makeShort(R.string.trade_password_modify_success);
            ModifyTradePasswordSuccessActivity.start(this, mType);
            finish();
        });
    }

    private void submit() {
        String oldPwd = getBinding().etOldPassword.getText().toString();
        String newPwd = getBinding().etNewPassword.getText().toString();
        String confirmPwd = getBinding().etConfirmNewPassword.getText().toString();
        // Any empty field stops here before the equality check, so an empty confirmation gets the
        // enter-password hint rather than the mismatch hint.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            MToast.makeShort(R.string.please_enter_trade_password);
            return;
        }
        // The old and new passwords are not compared with each other; only the new password and
        // its confirmation must match.
        if (!newPwd.equals(confirmPwd)) {
            MToast.makeShort(R.string.trade_password_not_same);
            return;
        }
        // Dismissed by the success or error observer registered in init.
        mDialogUtil.showWaitDialog(false, getString(R.string.trade_password_is_modifying_please_wait));
        switch (mType) {
            case FUTURES:
                mViewModel.modifyFuturesPassword(getAccount(), oldPwd, newPwd);
                break;
            case FUND:
                mViewModel.modifyFundPassword(getAccount(), oldPwd, newPwd);
                break;
            default:
                mViewModel.modifySecuritiesPassword(getAccount(), oldPwd, newPwd);
                break;
        }
    }

    /**
     * Read fresh from the depository on each call, so the account shown, the one submitted and the
     * fingerprint key all use the depository's current value.
     */
    private String getAccount() {
        switch (mType) {
            case FUTURES:
                return TradeDataDepository.getInstance().getFuturesAccount();
            case FUND:
                return TradeDataDepository.getInstance().getFundAccount();
            default:
                return TradeDataDepository.getInstance().getStockAccount();
        }
    }

    /**
     * The kind name that SettingConfig keys fingerprint bindings under; the lookup and the update
     * in the success flow both use it together with the account.
     */
    private String getFingerprintType() {
        switch (mType) {
            case FUTURES:
                return "FUTURES";
            case FUND:
                return "FUND";
            default:
                return "STOCK";
        }
    }
}
