/*
 * Reuses one login dialog per manager, giving it the account list, the type and listeners that
 * pass only successes on to the caller's TradeLoginListener. If the device supports fingerprints
 * and fingerprint login is bound for the chosen account, a fingerprint dialog opens first. A match
 * shows the login dialog and logs in with the password decrypted from settings. Choosing password
 * login shows the empty form.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.trade.bean.TradeMultipleAccountItem;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.utils.FingerprintUtil;
import com.selnerex.common.config.SettingConfig;

import java.util.List;

/**
 * Trade login of an account type: by fingerprint when bound for the chosen account, else by password.
 */
public class TradeLoginManager {
    private final Context mContext;
    /**
     * Created once and reused, so each tradeLogin call replaces the listeners, and the source
     * passed to later calls is not applied.
     */
    private TradeLoginDialog mDialog;

    public interface TradeLoginListener {
        void onFuturesLoginSuccess();

        void onForexLoginSuccess();

        void onStockLoginSuccess(TradeConstant.StockType stockType);

        void onFundLoginSuccess();
    }

    public TradeLoginManager(Context context) {
        mContext = context;
    }

    public void tradeLogin(TradeConstant.TradeAccountType type, String source, TradeMultipleAccountItem account,
                           List<TradeMultipleAccountItem> accounts, TradeLoginListener listener) {
        if (mDialog == null) {
            mDialog = TradeLoginDialog.newInstance(source);
        }
        // The dialog gets the whole list and logs in its first entry; the account parameter only
        // decides the fingerprint path and whose stored password is used.
        mDialog.setMultipleAccountList(accounts, type)
                .setLoginFuturesListener(new TradeLoginDialog.LoginFuturesListener() {
                    @Override
                    public void onSuccess() {
                        listener.onFuturesLoginSuccess();
                    }

                    // The failure handlers are empty, so the caller hears only about successes.
                    @Override
                    public void onFailure() {
                    }
                })
                .setLoginStockListener(new TradeLoginDialog.LoginStockListener() {
                    @Override
                    public void onSuccess(TradeConstant.StockType stockType) {
                        listener.onStockLoginSuccess(stockType);
                    }

                    @Override
                    public void onFailure(TradeConstant.StockType stockType) {
                    }
                })
                .setLoginForeignExchangeListener(new TradeLoginDialog.LoginForeignExchangeListener() {
                    @Override
                    public void onSuccess() {
                        listener.onForexLoginSuccess();
                    }

                    @Override
                    public void onFailure() {
                    }
                })
                .setFundLoginListener(new TradeLoginDialog.LoginFundListener() {
                    @Override
                    public void onSuccess() {
                        listener.onFundLoginSuccess();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        // A null account, a device without fingerprint support, or no binding for this account's
        // type and number all fall back to the password form.
        boolean fingerprint = account != null && FingerprintUtil.isAvailable(mContext)
                && SettingConfig.getBindFingerprintTradeLogin(account.getType(), account.getTradeAccountNumber());
        if (!fingerprint) {
            mDialog.showDialog();
            return;
        }
        FingerprintLoginDialogFragment fDialog = FingerprintLoginDialogFragment.newInstance();
        fDialog.setFingerprintAuthenticationCallback(new FingerprintLoginDialogFragment.FingerprintAuthenticationCallback() {
            @Override
            public void onAuthenticationSuccess() {
                // the dialog is shown first, so that its form exists for a further step (verification code)
                mDialog.showDialog();
                // Posting to the main handler runs the login after the show call; true marks it as
                // a fingerprint login.
                ThreadUtils.getMainHandler().post(() -> mDialog.loginTradeAccount(SettingConfig.getDecryptFingerprintTradeAccount(
                        account.getType(), account.getTradeAccountNumber()), true));
            }

            @Override
            public void onAuthenticationFailure() {
            }

            @Override
            public void onPasswordLogin() {
                mDialog.showDialog();
            }
        }, account);
        // Only the fingerprint dialog is shown here; the login dialog waits for one of its
        // callbacks.
        fDialog.showDialog();
    }
}
