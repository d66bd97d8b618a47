/*
 * First step of a password reset for company accounts: the user identifies themselves by phone
 * number or email, requests a verification code, enters it and submits. Text watchers and focus
 * listeners on each input keep the send-code link and the confirm button enabled only while the
 * entered values are valid. LiveData observers on LoginViewModel and UserViewModel react to the
 * server replies: a sent code starts a 60-step countdown on the main-thread Handler, errors are
 * shown, and a successful lookup opens RetrieveCompanyPasswordLastActivity with the code, the
 * identifier and the retrieve type. mRetrieveType picks the identifier (0 for phone, otherwise
 * email) and regionType picks the phone region, and both feed every validation and request.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityCompanyResetPwdBinding;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;

import java.util.Arrays;
import java.util.List;

/**
 * The layout also holds two password fields, but they are hidden here, and the confirm button only
 * depends on the identifier and the code.
 */
public class RetrieveCompanyPasswordFirstActivity extends XActivity<ActivityCompanyResetPwdBinding> implements View.OnClickListener {
    /**
     * Number of one-second ticks the send-code link stays disabled after a code is sent.
     */
    private final int COUNT_DOWN = 60;
    private LoginViewModel mLoginViewModel;
    private UserViewModel mUserViewModel;
    /**
     * Index into the login_region_number array; it drives the phone length limit, the formatting
     * and the region prefix sent to the server.
     */
    private int regionType = 0;
    /**
     * Holds COUNT_DOWN whenever no countdown is running, so the text watchers compare against it
     * to tell idle from counting.
     */
    private int timer = COUNT_DOWN;
    /**
     * 0 means retrieve by phone; any other value uses the email input, the email request and the
     * email check.
     */
    protected int mRetrieveType = 0;
    private boolean mInputIsEmpty1 = true;
    /**
     * True while the code input has fewer than 6 characters; only this flag and mInputIsEmpty1
     * gate the confirm button.
     */
    private boolean mInputIsEmpty2 = true;
    private boolean mInputIsEmpty3 = true;
    private boolean mInputIsEmpty4 = true;
    /**
     * Created while the activity is constructed on the main thread, so the posted countdown runs
     * there and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run shows the current count and reposts itself one second later. Starting from 60, runs
     * show 60 down to 1, then a 61st run finds 0, restores the label, re-checks whether sending is
     * allowed, and sets timer back to 60 for the next send.
     */
    private Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (timer == 0) {
                getBinding().smsInput.getTvRight().setText(R.string.login_get_verification_code);
                setSmsTextViewStyle();
                timer = COUNT_DOWN;
            } else {
                getBinding().smsInput.getTvRight().setText(StringUtils.getString(R.string.re_get_verify_code, timer));
                timer--;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Launches this screen with no extras; all starting data comes from LoginHelper.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RetrieveCompanyPasswordFirstActivity.class));
    }


    @Override
    protected void initViewModel() {
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
        mUserViewModel = getActivityViewModel(UserViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_reset_pwd;
    }


    /**
     * The order matters: initPhoneInputListener fills in the stored phone before the watcher is
     * attached, and initLoginButton runs after every input is set up so the button state matches
     * any prefilled value.
     */
    @Override
    protected void init() {
        getBinding().btnConfirm.setText(StringUtils.getString(R.string.next_step));
        initTitle();
        initSpinner();
        initPhoneInputListener();
        initEmailInputListener();
        initSmsInputListener();
        initPwdInputListener();
        initPwdInputAgainListener();
        initLoginButton();
        modelObserve();
        initListener();
        dialogUtil = new DialogUtil(this);
    }

    private void initListener() {
        getBinding().changeRetrieveType.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
    }

    private void initTitle() {
        getBinding().includeRetrieveSetting.tvNavTitle.setText(StringUtils.getString(R.string.setting_reset_login_pwd));
        getBinding().includeRetrieveSetting.ivNavBack.setOnClickListener(v -> finish());
    }

    private void modelObserve() {
        // Phone and email code replies both restart the countdown. Removing pending callbacks
        // first stops two chains from running at once, which would make the count drop twice per
        // second.
        mLoginViewModel.smsData.observe(this, smsCodeBean -> {
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });

        mUserViewModel.sendEmailVerifyCodeLiveData.observe(this, aBoolean -> {
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });

        // Only replies whose code is not 200 produce a toast.
        mUserViewModel.errorLiveData.observe(this, loginError -> {
            if (loginError.getCode() != 200) {
                MToast.makeShort(loginError.getMsg());
                if (timer == COUNT_DOWN) {
                    getBinding().smsInput.getTvRight().setText(R.string.login_get_verification_code);
                    setSmsTextViewStyle();
                }
            }
        });


        // The wait dialog shown on confirm is dismissed by this reply, by an error, or by the
        // company-user reply below.
        mLoginViewModel.retrievePwdLiveData.observe(this, aBoolean -> {
            dialogUtil.dismissWaitDialog();
        });

        mLoginViewModel.errorData.observe(this, loginError -> {
            dialogUtil.dismissWaitDialog();
            if (timer == COUNT_DOWN) {
                getBinding().smsInput.getTvRight().setText(R.string.login_get_verification_code);
                setSmsTextViewStyle();
            }
            LoginHelper.getInstances().showLoginTipsPopup(this, loginError.getMessage(), null);
        });

        mLoginViewModel.userCompanyLiveData.observe(this, userCompanyBean -> {
            dialogUtil.dismissWaitDialog();
            // Passes on the code the user typed and the same identifier string the request used,
            // so the next step works on the same account.
            RetrieveCompanyPasswordLastActivity.start(getContext(), userCompanyBean, getBinding().smsInput.getInputString(), getPhoneOrEmail(), mRetrieveType);
        });

    }

    private DialogUtil dialogUtil;

    private void initSpinner() {
        List<String> mRegional = Arrays.asList(getResources().getStringArray(R.array.login_region_number));
        getBinding().spinner.setList(mRegional);
        // Picking a region clears every input and caps the phone length: 13 characters for
        // positions 0 and 6, 8 for 1, 2 and 5, 10 for 3 and 4.
        getBinding().spinner.setOnItemClickListener((position) -> {
            regionType = position;
            reset();
            if (position == 0 || position == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (position == 1 || position == 2 || position == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (position == 3 || position == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);

            }
        });
        // The phone input has its own region picker; it keeps regionType in step with the same
        // rules as the standalone spinner.
        getBinding().userInput.setList(mRegional);
        getBinding().userInput.setOnSpinnerItemClickListener((position) -> {
            regionType = position;
            reset();
            if (position == 0 || position == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (position == 1 || position == 2 || position == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (position == 3 || position == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);

            }
        });
    }

    /**
     * Runs before the phone watcher is attached, so setting the text does not fire it; that is why
     * setSmsTextViewStyle is called by hand at the end.
     */
    private void initPhoneInputData() {
        EditText editText = getBinding().userInput.getInput();
        String phone = LoginHelper.getInstances().getUserLoginPhone();
        // With a stored login phone, the number is split from its region, both pickers are moved
        // to that region and focus jumps to the code input; without one, focus stays on the phone
        // input.
        if (!TextUtils.isEmpty(phone)) {
            getBinding().userInput.setClearImgState(false);
            initUserPhone = LoginHelper.getInstances().interceptPhone(phone);
            regionType = LoginHelper.getInstances().getPhoneRegionType(phone);
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), LoginHelper.getInstances().getPhoneMaxLength(regionType), 1);
            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setPosition(regionType);
            mInputIsEmpty1 = false;
            setInputFocusable(getBinding().smsInput.getInput());

        } else {
            setInputFocusable(getBinding().userInput.getInput());
        }
        // initUserPhone is only filled in the branch above, and this line only reads it when a
        // phone was found.
        editText.setText(!TextUtils.isEmpty(phone) ? LoginHelper.getInstances().addPhoneSpace(initUserPhone) : "");
        setSmsTextViewStyle();

    }

    private String initUserPhone = "";

    private void initPhoneInputListener() {
        EditText userInput = getBinding().userInput.getInput();
        initPhoneInputData();
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Regions 0 and 6 get live formatting of the typed number through LoginHelper.
                if (regionType == 0 || regionType == 6) {
                    LoginHelper.getInstances().formatMainlandPhone(s, start, before, userInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // While a countdown runs, editing the phone must not re-enable the send-code link,
                // so it is only restyled when idle.
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
                initLoginButton();
            }
        });

        userInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().userInput.resetError();
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            } else {
                getBinding().userInput.setClearImgState(false);
                int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
                // Leaving the field with fewer characters than the region maximum marks it as an
                // error; a full-length number shows none.
                if (getBinding().userInput.getInput().getText().length() < maxLength) {//手机号长度小于maxLength才显示输入错误
                    getBinding().userInput.inputError(getString(R.string.login_phone_error));
                }
            }
        });
    }

    private void setInputFocusable(EditText editText) {
        EditTextUtil.setInputFocusable(editText);
    }

    private void initEmailInputData() {
        EditText editText = getBinding().emailInput.getInput();
        String email = LoginHelper.getInstances().getUserLoginEmail();
        editText.setText(TextUtils.isEmpty(email) ? "" : email);
        if (!TextUtils.isEmpty(email)) {
            getBinding().emailInput.setClearImgState(true);
            setInputFocusable(getBinding().smsInput.getInput());
        } else {
            setInputFocusable(getBinding().emailInput.getInput());
        }
        setSmsTextViewStyle();
    }

    private void initEmailInputListener() {
        EditText editText = getBinding().emailInput.getInput();
        // Right padding of 19 dp leaves room inside the input for the clear icon.
        editText.setPadding(0, 0, SizeUtils.dp2px(19), 0);
        editText.setMaxEms(100);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                initLoginButton();
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(getBinding().emailInput.getInputString()));
                getBinding().emailInput.resetError();
            } else {
                getBinding().emailInput.setClearImgState(false);
                // Leaving the field with text that fails isEmail shows an error; regaining focus
                // clears it.
                if (!isEmail(getBinding().emailInput.getInputString())) {
                    getBinding().emailInput.inputError(getString(R.string.input_correct_email));
                }
            }
        });
    }


    private void initSmsInputListener() {
        getBinding().smsInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void changeCipherText(boolean isOpen) {
            }

            @Override
            public void onClickTvRight() {
                // Without a network the popup is shown and nothing is sent. With one, the link is
                // disabled and greyed before the request so repeated taps cannot send again while
                // waiting.
                if (NetworkUtils.isConnected()) {
                    getBinding().smsInput.getTvRight().setEnabled(false);
                    getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
                    sendSms();
                } else {
                    LoginHelper.getInstances().showLoginTipsPopup(RetrieveCompanyPasswordFirstActivity.this, getResources().getString(R.string.network_err), null);
                }

            }
        });
        EditText editText = getBinding().smsInput.getInput();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().smsInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // A code counts as entered once it has at least 6 characters; for example "12345"
                // keeps the confirm button disabled and "123456" allows it.
                mInputIsEmpty2 = s.length() < 6;
                initLoginButton();

            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().smsInput.setClearImgState(!TextUtils.isEmpty(getBinding().smsInput.getInputString()));

            } else {
                getBinding().smsInput.setClearImgState(false);
            }
        });
    }

    private void initPwdInputListener() {
        // The new-password field is hidden in this step; its listeners still run if the field is
        // shown or filled.
        getBinding().passwordInput.setVisibility(View.GONE);
        EditText editText = getBinding().passwordInput.getInput();
        LoginHelper.getInstances().disableCopyAndPaste(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                initLoginButton();

            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
                getBinding().passwordInput.resetError();
                // passwordTextIsTrue returns true for text that fails the rule, so the confirm
                // field's error is cleared only when its own text meets the rule.
                if (!passwordTextIsTrue(getBinding().passwordAgainInput.getInputString())) {
                    getBinding().passwordAgainInput.resetError();
                }
            } else {
                getBinding().passwordInput.setClearImgState(false);
                // An error is shown when the entered password fails the rule.
                if (passwordTextIsTrue(getBinding().passwordInput.getInputString())) {
                    getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
                }
            }
        });
    }

    private void initPwdInputAgainListener() {
        getBinding().passwordAgainInput.setVisibility(View.GONE);
        EditText editText = getBinding().passwordAgainInput.getInput();
        LoginHelper.getInstances().disableCopyAndPaste(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                initLoginButton();

            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordAgainInput.getInputString()));
                getBinding().passwordAgainInput.resetError();
            } else {
                getBinding().passwordAgainInput.setClearImgState(false);
                // The rule error takes priority; the mismatch error is only shown for a confirm
                // text that meets the rule.
                if (passwordTextIsTrue(getBinding().passwordAgainInput.getInputString())) {
                    getBinding().passwordAgainInput.inputError(getString(R.string.login_pwd_error_new));
                } else {
                    if (!isPwdAgreement()) {
                        getBinding().passwordAgainInput.inputError(getString(R.string.reset_login_pwd_agreement));
                    }
                }
            }
        });
    }


    /**
     * Returns true when the text does not match the rule: at least one digit, one uppercase and
     * one lowercase letter, 8 to 16 characters in total. For example "Abcdefg1" matches and gives
     * false, while "abcdefg1" has no uppercase letter and gives true.
     */
    private boolean passwordTextIsTrue(String text) {
        return !RegexUtils.isMatch("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{8,16}$", text);
    }


    private void sendSms() {//发送手机号或邮箱验证码
        // The phone is sent as the region prefix followed by the number from formatPhoneNum, the
        // same form getPhoneOrEmail builds for the confirm request.
        String phone = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String email = getBinding().emailInput.getInputString();
        // The enterprise-login flag is set before every code request and before confirm.
        UserInfoStateManager.getInstances().setEnterpriseLogin(true);
        if (mRetrieveType == 0) {
            mLoginViewModel.getVerificationCode(phone, "find_pwd");
        } else {
            mUserViewModel.sendEmailVerifyCode(email, "find_pwd");
        }
        // The "sending" text stays until a reply starts the countdown, which then overwrites it.
        getBinding().smsInput.getTvRight().setText(R.string.sendding_login_sms);
    }

    private void setSmsTextViewStyle() {
        int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // Sending is allowed when the phone input's length equals the region's maximum in phone
        // mode, or when the email passes isEmail in email mode.
        if (mRetrieveType == 0 ? getBinding().userInput.getInputString().length() == maxLength : isEmail(getBinding().emailInput.getInputString())) {
            getBinding().smsInput.getTvRight().setEnabled(true);
            getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_3773E1));
        } else {
            getBinding().smsInput.getTvRight().setEnabled(false);
            getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
        }
    }

    private void initLoginButton() {
        int maxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // The identifier is accepted only at exactly the region's maximum length, or as a valid
        // email in email mode. mInputIsEmpty3 and mInputIsEmpty4 are computed from the hidden
        // password fields but do not take part in the check below.
        mInputIsEmpty1 = mRetrieveType == 0 ? getBinding().userInput.getInputString().length() != maxLength : !isEmail(getBinding().emailInput.getInputString());
        mInputIsEmpty3 = getBinding().passwordInput.getInput().getText().length() < 8 || getBinding().passwordInput.getInput().getText().length() > 16;
        mInputIsEmpty4 = getBinding().passwordAgainInput.getInput().getText().length() < 8 || getBinding().passwordAgainInput.getInput().getText().length() > 16;
        if (mInputIsEmpty1 || mInputIsEmpty2) {
            // Alpha 153 out of 255 draws the disabled button at 60% opacity.
            getBinding().btnConfirm.getBackground().setAlpha(153);
            getBinding().btnConfirm.setEnabled(false);
        } else {
            getBinding().btnConfirm.getBackground().setAlpha(255);
            getBinding().btnConfirm.setEnabled(true);
        }
    }

    /**
     * Clearing the inputs fires their watchers, so the button and flags are recomputed from the
     * empty state. The send-code link is disabled and focus returns to the phone input.
     */
    private void reset() {
        getBinding().smsInput.getTvRight().setEnabled(false);
        getBinding().userInput.getInput().setText("");
        getBinding().emailInput.getInput().setText("");
        getBinding().smsInput.getInput().setText("");
        getBinding().passwordInput.getInput().setText("");
        getBinding().passwordAgainInput.getInput().setText("");
        getBinding().passwordInput.resetError();
        getBinding().passwordAgainInput.resetError();
        setInputFocusable(getBinding().userInput.getInput());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_retrieve_type:
                // Switching to email retrieval opens a separate activity rather than calling
                // changeTypeView.
                ActivityUtils.startActivity(RetrieveCompanyPasswordEmailActivity.class);
                break;
            case R.id.btn_confirm:
                // A second tap within 1500 ms is ignored, so a double tap cannot submit twice.
                if (ButtonUtil.isFastDoubleClick(R.id.btn_confirm, 1500)) {
                    return;
                }
                // Moving focus to the root takes it away from the current input, which runs that
                // input's focus-loss check and shows any error before the request is sent.
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();
                String phone_email = getPhoneOrEmail();
                String smsCode = getBinding().smsInput.getInputString();
                dialogUtil.showWaitDialog(false, "");
                UserInfoStateManager.getInstances().setEnterpriseLogin(true);
                // The retrieve type, the identifier and the code are submitted; the last argument
                // is always an empty string in this step.
                mLoginViewModel.retrieveCompanyPassword1(mRetrieveType, phone_email, smsCode, "");
                break;
        }

    }


    @Override
    protected boolean isNewStyle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mGetCodeRunnable);
        super.onDestroy();
    }

    /**
     * Switches the screen to email mode: clears everything, swaps the visible input block and the
     * code hint, then fills in the stored email. It does not change mRetrieveType itself, so the
     * caller is expected to set it.
     */
    protected void changeTypeView() {
        reset();
        getBinding().changeRetrieveType.setText(R.string.use_phone_retrieve_pwd);
        getBinding().llPhoneView.setVisibility(View.GONE);
        getBinding().llEmailView.setVisibility(View.VISIBLE);
        getBinding().smsInput.getInput().setHint(R.string.input_email_verification_code);
        initEmailInputData();
    }

    /**
     * Builds the identifier as region prefix plus formatted number in phone mode, or the raw email
     * input otherwise.
     */
    private String getPhoneOrEmail() {
        String phone = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String email = getBinding().emailInput.getInputString();
        return mRetrieveType == 0 ? phone : email;
    }

    /**
     * True only when both password fields match and the first one meets the rule; a mismatch also
     * puts an error on the confirm field.
     */
    private boolean confirmCheck() {

        if (!isPwdAgreement()) {
            getBinding().passwordAgainInput.inputError(getString(R.string.reset_login_pwd_agreement));
            return false;
        }

        return !passwordTextIsTrue(getBinding().passwordInput.getInputString());
    }

    /**
     * Exact string equality, so two empty fields count as matching.
     */
    private boolean isPwdAgreement() {
        return getBinding().passwordInput.getInputString().equals(getBinding().passwordAgainInput.getInputString()) ? true : false;
    }

    private boolean isEmail(String email) {
        String str = "[a-z0-9A-Z]+[a-z0-9A-Z-._]+@[a-z0-9A-Z]+([-.]\\w+)*\\.\\w+([-.]\\w+)*[a-z0-9A-Z]";
        return RegexUtils.isMatch(str, email);
    }

}
