/*
 * Offers fingerprint trade login on the account pages. "Turn it on" opens the fingerprint trade
 * login settings; "later" postpones the offer for a week and "do not remind me" stops it for the
 * user. The two are kept under SettingConfig's keys, which the pages read before offering.
 */
package com.cyvavan.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogPromptFingerprintLoginBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;

public class PromptFingerprintLoginDialog extends BaseAlertDialog<DialogPromptFingerprintLoginBinding> {

    private static final String NO_REMINDER = "FINGERPRINT_TRADE_LOGIN_NO_REMINDER_";
    private static final String PROMPT_TIME = "FINGERPRINT_TRADE_LOGIN_PROMPT_TIME_";
    private static final long POSTPONE = 7L * 24 * 60 * 60 * 1000;
    private static final String SETTINGS_ACTIVITY = "com.cyvavan.home.me.activity.FingerprintTradeLoginActivity";

    public PromptFingerprintLoginDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_prompt_fingerprint_login;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().tvFingerprintOpen.setOnClickListener(v -> {
            dismiss();
            try {
                mContext.startActivity(new Intent().setClassName(mContext, SETTINGS_ACTIVITY));
            } catch (ActivityNotFoundException ignored) {
            }
        });
        getBinding().tvFingerprintLater.setOnClickListener(v -> {
            User.UserBean user = AccountUtil.getUser();
            if (user != null) {
                SPStaticUtils.put(PROMPT_TIME + user.getMobile(), System.currentTimeMillis() + POSTPONE);
            }
            dismiss();
        });
        getBinding().tvFingerprintNoReminder.setOnClickListener(v -> {
            User.UserBean user = AccountUtil.getUser();
            if (user != null) {
                SPStaticUtils.put(NO_REMINDER + user.getMobile(), true);
            }
            dismiss();
        });
    }
}
