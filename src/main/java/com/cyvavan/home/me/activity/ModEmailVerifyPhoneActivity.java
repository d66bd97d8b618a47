/*
 * First step of changing the bound email: the user requests an SMS code for the masked phone
 * number on file, enters it, and on success moves to BindNewEmailActivity. ClickProxy, bound into
 * the layout, starts the countdown and the send request, and submits the old email with the typed
 * code. ModEmailViewModel answers through live data observed in initObserver: a failed send ends
 * the countdown early, and a successful check opens the next screen and closes this one. A failed
 * check shows its message as a toast.
 */
package com.cyvavan.home.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityVerifyPhoneBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.viewmodel.ModEmailViewModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.RxTimerUtil;

/**
 * 修改邮箱：验证码校验
 */
public class ModEmailVerifyPhoneActivity extends XActivity<ActivityVerifyPhoneBinding> {
    private ModEmailViewModel mModEmailViewModel;

    /**
     * Seconds left before another code may be requested; the tick callback counts it down and
     * finishCountdown sets it back to 60.
     */
    private int mCountDown = 60;//发送验证码间隔秒数

    private final RxTimerUtil mRxTimerUtil = new RxTimerUtil(); //验证码倒计时定时器
    /**
     * Runs on each timer tick: it shows the current value and then decrements it, so the label
     * reads 60, 59 ... 1. The tick that finds 0 restores the send label and stops the timer.
     */
    private final RxTimerUtil.IRxNext mCountDownRunnable = aLong -> {
        if (mCountDown > 0) {
            //展示：xx后重新获取
            getBinding().tvSendCodeVerifyPhone.setText((mCountDown--) + CyvavanApplication.getContext().getString(R.string.recapture_after));
        } else {
            //展示：获取验证码
            finishCountdown();
        }
    };

    public static void start(Activity context) {
        Intent intent = new Intent(context, ModEmailVerifyPhoneActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initViewModel() {
        mModEmailViewModel = getActivityViewModel(ModEmailViewModel.class);
    }

    @Override
    protected void init() {
        initListener();
        initObserver();
        initView();
    }

    private void initListener() {
        //点击事件
        getBinding().setClick(new ClickProxy());
        getBinding().etVerifyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The next button is enabled only once at least six characters are entered; the
                // clear icon shows whenever the field is not empty.
                if (editable.length() >= 6) {
                    getBinding().btnNextStepVerifyPhone.setEnabled(true);
                } else {
                    getBinding().btnNextStepVerifyPhone.setEnabled(false);
                }
                getBinding().ivClearVerifyPhone.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        getBinding().ivClearVerifyPhone.setOnClickListener(v -> {
            getBinding().etVerifyPhone.setText("");
        });
    }

    private void initObserver() {
        // 查询邮箱
        mModEmailViewModel.queryEmailHistory();

        // 监听发送验证码回调
        mModEmailViewModel.mSendVerityCodeLiveData.observe(this, isOk -> {
            // Only failures are handled: the countdown already started by sendVerityCode is
            // stopped, so a new code can be requested at once.
            if (!isOk) {
                //发送验证码失败
                MToast.makeShort(R.string.verify_send_fail);
                finishCountdown();
            }
        });
        // 监听验证成功[旧邮箱]回调
        mModEmailViewModel.mVerifyOldEmailSuccessLiveData.observe(this, data -> {
            // An empty result is ignored; otherwise the string is passed to BindNewEmailActivity,
            // and this screen closes so that back does not return to it.
            if (!TextUtils.isEmpty(data)) {
                BindNewEmailActivity.start(this, data);
                finish();
            }
        });
        //监听验证失败回调
        mModEmailViewModel.mVerifyOldEmailErrorLiveData.observe(this, MToast::makeShort);
    }

    private void initView() {


        setPhoneNumber();
    }

    /**
     * 设置手机号
     */
    private void setPhoneNumber() {
        String mobile;
        User.UserBean user = AccountUtil.getUser();
        if (user != null) {
            // With no cached user the phone label is left unchanged.
            mobile = LoginHelper.vaguePhone(user.getMobile());
            //模糊手机号
            getBinding().tvVerifyPhone.setText(mobile);
        }
    }

    /**
     * 发送手机验证码倒计时
     */
    private void startCountdown() {
        // Disables and greys the send button; each timer tick then sets its text.
        getBinding().tvSendCodeVerifyPhone.setEnabled(false);
        getBinding().tvSendCodeVerifyPhone.setTextColor(ColorUtils.getColor(R.color.color_92929E));
    }

    /**
     * 发送手机验证码结束倒计时
     */
    private void finishCountdown() {
        // Used both when the countdown runs out and as the early stop after a failed send: it
        // restores the button, resets the counter and cancels the timer.
        getBinding().tvSendCodeVerifyPhone.setText(R.string.login_get_verification_code);
        getBinding().tvSendCodeVerifyPhone.setEnabled(true);
        getBinding().tvSendCodeVerifyPhone.setTextColor(ColorUtils.getColor(R.color.color_3773E1));
        //初始化倒计时长
        mCountDown = 60;
        //释放
        mRxTimerUtil.cancel();
    }

    public class ClickProxy {
        /**
         * 下一步
         */
        public void nextStep() {
            // Sends the cached user's current email as the old address together with the typed
            // code; with no cached user only a toast is shown.
            if (AccountUtil.getUser() != null) {
                String old = AccountUtil.getUser().getEmail();
                String code = getBinding().etVerifyPhone.getText().toString();
                mModEmailViewModel.verifyOldEmail(old, code);
            } else {
                MToast.makeShort(R.string.user_information_empty);
            }
        }

        /**
         * 获取验证码
         */
        public void sendVerityCode() {
            // The button is disabled before the request goes out, and a one-second interval drives
            // mCountDownRunnable.
            startCountdown();
            mRxTimerUtil.interval(1000, mCountDownRunnable);
            mModEmailViewModel.sendPhoneVerityCode();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops timer ticks from updating the binding after the screen is
        // destroyed.
        if (mRxTimerUtil != null) {
            mRxTimerUtil.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }
}
