/*
 * Lets the signed-in user bind a new phone number. The user picks a region, types a number whose
 * accepted length depends on that region, and requests an SMS code through LoginViewModel. On
 * submit, that code is sent along with the old phone and the earlier verification code passed in
 * through the Intent. Three LiveData observers then act on the results: an SMS success starts a
 * countdown on mHandler, an update success opens the success screen, and one specific error code
 * opens a dialog leading to CancellationCyvavanActivity. The text watchers, the countdown runnable
 * and the submit button all share timer, regionType and the two input flags.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityUpdatePhoneBinding;
import com.cyvavan.home.bean.UpdatePhoneBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：换绑手机号
 */
public class UpdatePhoneActivity extends XActivity<ActivityUpdatePhoneBinding> implements View.OnClickListener {

    /**
     * The countdown's starting value in seconds; timer equal to COUNT_DOWN means no countdown is
     * running, and the phone watcher checks this before touching the send-code button.
     */
    private final int COUNT_DOWN = 60;  // 发送验证码后的倒计时
    private int timer = COUNT_DOWN;     // 发送验证码后的计时数字
    private int regionType = 0;         // 手机地区区号类型，默认中国大陆
    /**
     * Submit is enabled only when both flags are false. userInputIsEmpty is true whenever the
     * phone length differs from the region's maximum, not only when the field is empty.
     */
    private boolean userInputIsEmpty = true;
    private boolean pwdInputIsEmpty = true;
    private LoginViewModel mLoginViewModel;
    private DialogUtil dialogUtil;
    /**
     * Filled from AccountUtil when a user is stored; phoneAreaCode + userPhone is sent as the
     * current account phone in the update request.
     */
    private String userPhone = "";
    private String phoneAreaCode="";
    private String oldPhone="";
    private String verificationCode="";
    /**
     * Stays -1 when the Intent carries no update_type extra.
     */
    private int updateType=-1;
    private UpdatePhoneBean updatePhoneBean;

    /**
     * The extra keys written here must match the ones initArgument reads back.
     */
    public static void start(Context context, String oldPhone,String verificationCode,int updateType) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.putExtra("update_type", updateType);
        intent.putExtra("oldPhone", oldPhone);
        intent.putExtra("verification_code", verificationCode);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
    }

    @Override
    protected void init() {
        initArgument();
        initTitle();
        // initSpinner runs before the phone listener and initLoginButton, so regionType and the
        // length limit are already set from the stored login phone when the first button state is
        // computed.
        initSpinner();
        initPhoneInputListener();
        initPwdInputListener();
        initLoginButton();
        modelObserve();

        dialogUtil = new DialogUtil(this);
        getBinding().submit.setOnClickListener(this);

    }

    private void initArgument() {
        Intent intent = getIntent();
        if (intent != null) {
            oldPhone = intent.getStringExtra("oldPhone");
            verificationCode = intent.getStringExtra("verification_code");
            updateType=intent.getIntExtra("update_type",-1);
        }
        User.UserBean userBean= AccountUtil.getUser();
        if (userBean!=null){
            userPhone= userBean.getMobile();
            phoneAreaCode=userBean.getPhoneAreaCode();
        }
    }

    private void modelObserve () {
        // removeCallbacks before post makes a repeated SMS success restart the countdown instead
        // of running two runnables that would each decrement timer.
        mLoginViewModel.smsData.observe(this, success -> {
            // 验证码获取成功
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });
        mLoginViewModel.updatePhoneLiveData.observe(this,b->{
            dialogUtil.dismissWaitDialog();
            UpdatePhoneSuccessActivity.start(this);
            // false keeps MainActivity itself open while every activity above it is finished.
            ActivityUtils.finishToActivity(MainActivity.class,false);
        });
        mLoginViewModel.errorData.observe(this,loginError->{
            dialogUtil.dismissWaitDialog();
            // Only this exact error code swaps the generic tip popup for the confirmation dialog.
            // That dialog reuses updatePhoneBean from the last submit.
            if ("20210210".equals(loginError.getCode())){
                showDialog();
            }else{
                LoginHelper.getInstances().showLoginTipsPopup(this,loginError.getMessage(),null);
            }
        });
    }

    private void initTitle() {
        getBinding().includeRetrieveSetting.tvNavTitle.setText(R.string.update_phone);
        getBinding().includeRetrieveSetting.ivNavBack.setOnClickListener(v -> finish());
    }

    /**
     * 初始化手机号spinner
     */
    private void initSpinner() {
        // 手机号区号列表，第一个为中国的
        List<String> spinnerList =  Arrays.asList(getResources().getStringArray(R.array.login_region_number));
        getBinding().spinner.setList(spinnerList);
        // Clearing both inputs fires their watchers, which recompute the send-code and submit
        // states. Positions 1, 2 and 5 get a length limit of 8, positions 3 and 4 get 10, and
        // positions 0 and 6 get 13 (the two regions formatted with spaces). Any other position
        // keeps the previous limit, since there is no default branch.
        getBinding().spinner.setOnItemClickListener(position -> {
            this.regionType = position;
            // 切换区号时，重置所有状态
            getBinding().verificationInput.getTvRight().setEnabled(false);
            getBinding().userInput.getInput().setText("");
            getBinding().verificationInput.getInput().setText("");
            switch (position) {
                case 1:
                case 2:
                case 5:
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(),
                            8, 1);
                    break;
                case 3:
                case 4:
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(),
                            10, 1);
                    break;
                case 0:
                case 6:
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(),
                            13, 1);
                    break;
            }
        });
        // With no stored login phone, regionType stays 0 and no length limit is applied until the
        // user picks a region.
        String phone = LoginHelper.getInstances().getUserLoginPhone();
        if(!TextUtils.isEmpty(phone)){
            this.regionType = LoginHelper.getInstances().getPhoneRegionType(phone);
            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(),
                    LoginHelper.getInstances().getPhoneMaxLength(regionType), 1);
        }
    }

    /**
     * 按钮，根据输入的手机号长度是否符合当前类型的手机号要求
     * 设置按钮的点击和样式
     */
    private void setSmsTextViewStyle() {
        // Requires an exact match: in region 3 a 9-character entry leaves the button grey and
        // disabled, and the 10th character enables it.
        int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        int textLength = getBinding().userInput.getInput().getText().length();
        if (textLength == maxLength) {
            getBinding().verificationInput.getTvRight().setEnabled(true);
            getBinding().verificationInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_3773E1));
        } else {
            getBinding().verificationInput.getTvRight().setEnabled(false);
            getBinding().verificationInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        String region = LoginHelper.getInstances().getPhoneRegion(regionType);
        String phoneNum = LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        // The request uses the region prefix plus the number as formatted by LoginHelper; the same
        // construction is repeated on submit.
        String phone = region + phoneNum;
        mLoginViewModel.getVerificationCode(phone,"update_phone");
        // This label stays until smsData arrives and the countdown replaces it.
        getBinding().verificationInput.getTvRight().setText(R.string.sendding_login_sms);
    }

    /**
     * 判断登录按钮的点击状态，和透明度
     */
    private void initLoginButton() {
        int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // pwdInputIsEmpty starts true, so submit is disabled on first display. Alpha 153 of 255
        // shows it at 60% opacity.
        userInputIsEmpty = getBinding().userInput.getInput().getText().length() != maxLength;
        if (userInputIsEmpty || pwdInputIsEmpty){
            getBinding().submit.getBackground().setAlpha(153);
            getBinding().submit.setEnabled(false);
        } else {
            getBinding().submit.getBackground().setAlpha(255);
            getBinding().submit.setEnabled(true);
        }
    }
    /**
     * 手机号输入框
     */
    private void initPhoneInputListener() {
        EditText userInput = getBinding().userInput.getInput();
        // The watcher is added afterwards, so this clearing triggers no listener.
        userInput.setText("");
        //默认让输入框获取焦点
        setInputFocusable(userInput);
        KeyboardUtils.showSoftInput();
        setSmsTextViewStyle();
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only regions 0 and 6 get space-separated formatting, which is why their length
                // limit includes the separators.
                if (regionType == 0 || regionType == 6){
                    //优化输入手机号，大陆手机号输入1234 5678 9012 格式展示
                    LoginHelper.getInstances().formatMainlandPhone(s, start ,before, userInput);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void afterTextChanged(Editable s) {
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // 正在倒计时时，发送验证码不用更改状态
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
                // 判断登录按钮的点击状态，和透明度
                initLoginButton();
            }
        });
        userInput.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {
                getBinding().userInput.resetError();
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            }else{
                getBinding().userInput.setClearImgState(false);
                // On blur, a number shorter than the region maximum shows an error; regaining
                // focus clears it.
                int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
                int textLength = getBinding().userInput.getInput().getText().length();
                if (textLength < maxLength){
                    getBinding().userInput.inputError(getString(R.string.login_phone_error));
                }
            }
        });
    }

    /**
     * 验证码输入框
     */
    private void initPwdInputListener() {
        getBinding().verificationInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void onClickTvRight() {
                //1、判断网络
                if(!NetworkUtils.isConnected()){
                    LoginHelper.getInstances().showLoginTipsPopup(UpdatePhoneActivity.this,getResources().getString(R.string.network_err),null);
                    return;
                }
                // 2、修改发送验证码按钮样式
                getBinding().verificationInput.getTvRight().setEnabled(false);
                getBinding().verificationInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
                setInputFocusable(getBinding().verificationInput.getInput());
                // 3、发送验证码
                sendSms();
            }
            @Override
            public void changeCipherText(boolean isCheck) {
            }
        });
        EditText input = getBinding().verificationInput.getInput();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().verificationInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                // Any non-empty code counts; its length is not checked anywhere in this class.
                pwdInputIsEmpty = editable.length() == 0;
                initLoginButton();
            }
        });
        input.setOnFocusChangeListener((v,hasFocus)->{
            if (hasFocus) {
                getBinding().verificationInput.setClearImgState(!TextUtils.isEmpty(getBinding().verificationInput.getInputString()));
            }else{
                getBinding().verificationInput.setClearImgState(false);
            }
        });
    }

    /**
     * 设置输入框获取焦点,光标在后
     * @param editText 输入框
     */
    private void setInputFocusable(EditText editText){
        EditTextUtil.setInputFocusable(editText);
    }


    /**
     * 登录前的输入数据校验
     * @return 校验是否过关
     */
    private boolean loginJudge() {
        // Only a too-short number fails. The submit button is disabled otherwise, so an empty code
        // cannot reach this point by tapping.
        int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        int textLength = getBinding().userInput.getInput().getText().length();
        if (textLength < maxLength){
            getBinding().userInput.inputError(getString(R.string.login_phone_error));
            return false;
        }
        // 每次进行提交导致失败，一次性去掉所有错误
        getBinding().userInput.resetError();
        return true;
    }

    /**
     * Created with the activity and used only for the countdown runnable.
     */
    private Handler mHandler = new Handler();

    /**
     * Each run shows the current value, decrements it and reposts itself after 1000 ms. Starting
     * from 60, runs show 60 down to 1, and the 61st run finds 0, restores the label, re-evaluates
     * the button and resets timer to 60, which reopens the phone watcher's button updates.
     */
    private Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            //每执行一次runnable，计时减一
            if (timer == 0) {
                getBinding().verificationInput.getTvRight().setText(R.string.login_get_verification_code);
                setSmsTextViewStyle();
                timer = COUNT_DOWN;
            } else {
                getBinding().verificationInput.getTvRight().setText(StringUtils.getString(R.string.re_get_verify_code, timer));
                timer--;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // 1、用户频繁点击的处理
                if (ButtonUtil.isFastDoubleClick(R.id.login, 1500)) {
                    return;
                }
                // 2、输入内容判断并提示错误
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // Moving focus to the root makes the inputs lose focus, which runs their blur
                // handlers, including the phone-length error.
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();
                if (loginJudge()) {
                    // 3、换绑手机号的相关操作
                    String region = LoginHelper.getInstances().getPhoneRegion(regionType);
                    String phoneNum = LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
                    String phone = region + phoneNum;

                    // This local is the newly received SMS code. this.verificationCode is the code
                    // passed in through the Intent, and both are sent.
                    String verificationCode=getBinding().verificationInput.getInputString();
                    dialogUtil.showWaitDialog(false,"");
                    // The bean takes the new phone before oldPhone, while updatePhone takes
                    // oldPhone before the new phone. The bean is kept for showDialog.
                    updatePhoneBean =new UpdatePhoneBean(phoneAreaCode+userPhone,phone,oldPhone,this.verificationCode,verificationCode,updateType);
                    mLoginViewModel.updatePhone(phoneAreaCode+userPhone,oldPhone,phone,this.verificationCode,verificationCode,updateType);
                }
                break;
        }
    }

    private void showDialog(){
        // The masked form from vaguePhone fills both placeholders of the tip, while the unmasked
        // number is passed on to the next screen.
        String mphone = LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String phone = LoginHelper.vaguePhone(mphone);
        BasicTipDialog basicTipDialog = new BasicTipDialog(getContext());
        basicTipDialog.setTypeData(1,StringUtils.getString(R.string.update_phone), StringUtils.getString(R.string.update_phone_tip1,phone,phone), StringUtils.getString(R.string.log_off),StringUtils.getString(R.string.cancel))
                .setAgree1Listener((dialog, which) -> {
                    // Only the positive button acts; other buttons just close the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE){
                        // Opens CancellationCyvavanActivity with the request built by the last
                        // submit.
                        CancellationCyvavanActivity.start(getContext(),mphone,updatePhoneBean);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so the runnable does not touch the binding after the activity
        // is destroyed.
        mHandler.removeCallbacks(mGetCodeRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }
}
