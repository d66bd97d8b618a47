/*
 * Builds the full number from the stored user, sends an "update_phone" code to it and checks the
 * typed code with checkPhone. The send button is disabled on tap. Each smsData value starts a
 * one-second RxTimerUtil tick that counts mCountDown down on the button. finishCountdown() resets
 * the timer, counter and button when the count runs out or when any error arrives. A ticket from
 * checkPhoneLiveData opens UpdatePhoneActivity and closes this screen.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityVerificationPhoneBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.RxTimerUtil;

/**
 * First step of changing the mobile number: a code sent to the current number proves the owner
 * (check-phone), then UpdatePhoneActivity takes the new number with the old number and the ticket
 * check-phone answered (update_type 1: verified by phone).
 */
public class VerificationPhoneActivity extends XActivity<ActivityVerificationPhoneBinding> {

    private LoginViewModel mLoginViewModel;
    /**
     * One timer for the screen, cancelled by finishCountdown() and in onDestroy().
     */
    private final RxTimerUtil mRxTimerUtil = new RxTimerUtil();
    /**
     * Seconds still shown on the send button; finishCountdown() puts it back to 60.
     */
    private int mCountDown = 60;
    private String mPhone = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerificationPhoneActivity.class));
    }

    @Override
    protected void initViewModel() {
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.stg_verify_phone);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        User.UserBean user = AccountUtil.getUser();
        if (user == null) {
            finish();
            return;
        }
        // A null area code becomes "", then the mobile is appended; for example "+1" and "5550100"
        // give "+15550100". This combined value is used for both the send and the check.
        mPhone = (user.getPhoneAreaCode() == null ? "" : user.getPhoneAreaCode()) + user.getMobile();
        // Only the masked mobile is shown, without the area code.
        getBinding().tvPhone.setText(LoginHelper.vaguePhone(user.getMobile()));
        getBinding().tvSendCode.setOnClickListener(v -> {
            // Disabled before the request so it cannot be tapped twice; only finishCountdown()
            // enables it again.
            getBinding().tvSendCode.setEnabled(false);
            mLoginViewModel.getVerificationCode(mPhone, "update_phone");
        });
        getBinding().btNext.setOnClickListener(v -> {
            String code = getBinding().etCode.getText().toString().trim();
            // Trimming means a code of only spaces is also stopped here, with no request sent.
            if (TextUtils.isEmpty(code)) {
                MToast.makeShort(R.string.stg_enter_code);
                return;
            }
            mLoginViewModel.checkPhone(mPhone, code);
        });
        mLoginViewModel.checkPhoneLiveData.observe(this, ticket -> {
            UpdatePhoneActivity.start(this, mPhone, ticket, 1);
            // Finishing here means going back from the next step skips this screen.
            finish();
        });
        mLoginViewModel.smsData.observe(this, sms -> mRxTimerUtil.interval(1000, number -> {
            if (mCountDown > 0) {
                // The post-decrement shows the current value first, so the button reads 60, 59, …
                // 1. On the tick after 1, the counter is 0 and the else branch resets everything.
                getBinding().tvSendCode.setText((mCountDown--) + CyvavanApplication.getContext().getString(R.string.recapture_after));
            } else {
                finishCountdown();
            }
        }));
        mLoginViewModel.errorData.observe(this, error -> {
            // Any error, from sending or from checking, stops the countdown and lets the user send
            // again.
            finishCountdown();
            MToast.makeShort(error.getMessage());
        });
    }

    private void finishCountdown() {
        mRxTimerUtil.cancel();
        mCountDown = 60;
        getBinding().tvSendCode.setEnabled(true);
        getBinding().tvSendCode.setText(R.string.login_get_verification_code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick touches the binding after the screen is gone.
        mRxTimerUtil.cancel();
    }
}
