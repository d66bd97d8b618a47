/*
 * Runs the forgot-password screen: the user identifies the account by phone number (mRetrieveType
 * 0) or by email (any other value), requests a verification code, and enters a new password twice.
 * Each field's TextWatcher and focus listener update error hints and call initLoginButton, which
 * enables confirm only when all four readiness flags are clear. A successful code request starts
 * mGetCodeRunnable, a one-second countdown on mHandler that keeps the send-code label disabled.
 * Confirm validates the two passwords, shows a wait dialog and calls retrievePassword; the
 * LiveData observers in modelObserve close the dialog and either report the error or log out and
 * move on.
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
import com.cyvavan.databinding.ActivityRetrievePasswordBinding;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;

import java.util.Arrays;
import java.util.List;

public class RetrievePasswordActivity extends XActivity<ActivityRetrievePasswordBinding> implements View.OnClickListener {

    private LoginViewModel mLoginViewModel;
    private UserViewModel mUserViewModel;
    private DialogUtil dialogUtil;
    /**
     * Length of the resend countdown in seconds; timer equals this value only while no countdown
     * is running.
     */
    private final int COUNT_DOWN = 60;
    private int regionType = 0;
    /**
     * Shared countdown state: mGetCodeRunnable decrements it, and the text watchers re-evaluate
     * the send-code label only while it still equals COUNT_DOWN.
     */
    private int timer = 60;
    /**
     * Selects which identifier the shared methods read: 0 uses the phone field plus region prefix,
     * any other value uses the email field.
     */
    protected int mRetrieveType = 0;
    /**
     * Each flag is true while its field is not ready (identifier, code, password, confirmation);
     * confirm is enabled only when all four are false, so they start true.
     */
    private boolean mInputIsEmpty1 = true, mInputIsEmpty2 = true, mInputIsEmpty3 = true, mInputIsEmpty4 = true;

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RetrievePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
        mUserViewModel = getActivityViewModel(UserViewModel.class);
    }

    /**
     * Order matters: initPhoneInputListener fills in the stored phone before its watcher is
     * attached, and initLoginButton runs once to set the initial disabled state; the observers and
     * dialogUtil are only used by later callbacks.
     */
    @Override
    protected void init() {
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
        getBinding().includeRetrieveSetting.ivNavBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void modelObserve() {
        // A successful code request over SMS or email starts the same countdown.
        mLoginViewModel.smsData.observe(this, smsCodeBean -> {
            // Removing pending callbacks first keeps a second success from starting a second chain
            // that would decrement timer twice per second.
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });
        mUserViewModel.sendEmailVerifyCodeLiveData.observe(this, aBoolean -> {
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });
        // Any code other than 200 is shown as a toast; this path never touches the wait dialog.
        mUserViewModel.errorLiveData.observe(this, loginError -> {
            int errorCode = loginError.getCode();
            if (errorCode != 200) {
                MToast.makeShort(loginError.getMsg());
                if (timer == COUNT_DOWN) {
                    getBinding().smsInput.getTvRight().setText(R.string.login_get_verification_code);
                    setSmsTextViewStyle();
                }
            }
        });
        // On success the session is logged out, every activity above MainActivity is finished
        // (MainActivity itself stays), and ResetLoginPasswordActivity is opened.
        mLoginViewModel.retrievePwdLiveData.observe(this, aBoolean -> {
            dialogUtil.dismissWaitDialog();
            LoginHelper.getInstances().logout();
            ActivityUtils.finishToActivity(MainActivity.class, false);
            ResetLoginPasswordActivity.start(RetrievePasswordActivity.this);
        });
        // A failed retrievePassword closes the wait dialog and shows the message in a popup.
        mLoginViewModel.errorData.observe(this, loginError -> {
            dialogUtil.dismissWaitDialog();
            if (timer == COUNT_DOWN) {
                getBinding().smsInput.getTvRight().setText(R.string.login_get_verification_code);
                setSmsTextViewStyle();
            }
            LoginHelper.getInstances().showLoginTipsPopup(RetrievePasswordActivity.this, loginError.getMessage(), null);
        });
    }

    /**
     * Both region pickers share one string list and the same handler: picking a region clears
     * every field through reset and sets the phone field's maximum length for that index.
     */
    private void initSpinner() {
        List<String> mDataList = Arrays.asList(getResources().getStringArray(R.array.login_region_number));
        getBinding().spinner.setList(mDataList);
        getBinding().spinner.setOnItemClickListener(type -> {
            regionType = type;
            reset();
            // Maximum lengths by index: 0 and 6 give 13, 1, 2 and 5 give 8, 3 and 4 give 10; any
            // other index leaves the previous limit in place.
            if (type == 0 || type == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (type == 1 || type == 2 || type == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (type == 3 || type == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });
        getBinding().userInput.setList(mDataList);
        getBinding().userInput.setOnSpinnerItemClickListener(type -> {
            regionType = type;
            reset();
            if (type == 0 || type == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (type == 1 || type == 2 || type == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (type == 3 || type == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });
    }

    /**
     * Prefills the phone field from the stored login phone: the region and the length limit come
     * from that number, both pickers are moved to the region, and focus goes to the code field;
     * with no stored phone, focus stays on the phone field.
     */
    private void initPhoneInputData() {
        EditText editText = getBinding().userInput.getInput();
        String loginPhone = LoginHelper.getInstances().getUserLoginPhone();
        String phone = "";
        if (!TextUtils.isEmpty(loginPhone)) {
            getBinding().userInput.setClearImgState(false);
            phone = LoginHelper.getInstances().interceptPhone(loginPhone);
            regionType = LoginHelper.getInstances().getPhoneRegionType(loginPhone);
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), LoginHelper.getInstances().getPhoneMaxLength(regionType), 1);
            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setPosition(regionType);
            // initLoginButton recomputes this flag from the field length, so this value only lasts
            // until the next check.
            mInputIsEmpty1 = false;
            setInputFocusable(getBinding().smsInput.getInput());
        } else {
            setInputFocusable(getBinding().userInput.getInput());
        }
        // The trimmed number is shown with spaces added by addPhoneSpace, so its length is the
        // spaced length later compared with getPhoneMaxLength.
        editText.setText(TextUtils.isEmpty(loginPhone) ? "" : LoginHelper.getInstances().addPhoneSpace(phone));

        setSmsTextViewStyle();
    }

    private void initPhoneInputListener() {
        EditText editText = getBinding().userInput.getInput();
        // The stored phone is written before the watcher is attached, so that setText does not run
        // the watcher's callbacks.
        initPhoneInputData();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only regions 0 and 6 get live formatting while typing; the other regions keep
                // the raw digits.
                if (regionType == 0 || regionType == 6) {
                    LoginHelper.getInstances().formatMainlandPhone(s, start, before, editText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                // While a countdown is running the label must stay disabled, so editing the number
                // does not re-enable it.
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
                initLoginButton();
            }
        });
        editText.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                getBinding().userInput.resetError();
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            } else {
                getBinding().userInput.setClearImgState(false);
                // On focus loss, any text shorter than the region's maximum length (spaces
                // included) is marked as an invalid phone; an empty field is also marked.
                int phoneMaxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
                if (getBinding().userInput.getInput().getText().length() < phoneMaxLength) {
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
        String loginEmail = LoginHelper.getInstances().getUserLoginEmail();
        editText.setText(TextUtils.isEmpty(loginEmail) ? "" : loginEmail);
        if (!TextUtils.isEmpty(loginEmail)) {
            getBinding().emailInput.setClearImgState(true);
            setInputFocusable(getBinding().smsInput.getInput());
        } else {
            setInputFocusable(getBinding().emailInput.getInput());
        }
        setSmsTextViewStyle();
    }

    private void initEmailInputListener() {
        EditText editText = getBinding().emailInput.getInput();
        // 右侧留出清空按钮的位置,避免遮住输入内容
        editText.setPadding(0, 0, SizeUtils.dp2px(19), 0);
        // Sets a maximum width in ems of 100 for the email field.
        editText.setMaxEms(100);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                initLoginButton();
                // Same rule as the phone field: the send-code label is re-evaluated only when no
                // countdown is running.
                if (timer == COUNT_DOWN) {
                    setSmsTextViewStyle();
                }
            }
        });
        editText.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(getBinding().emailInput.getInputString()));
                getBinding().emailInput.resetError();
            } else {
                getBinding().emailInput.setClearImgState(false);
                String email = getBinding().emailInput.getInputString();
                // Leaving the email field with text that fails isEmail, an empty field included,
                // shows the email error.
                if (!isEmail(email)) {
                    getBinding().emailInput.inputError(getString(R.string.input_correct_email));
                }
            }
        });
    }

    private void initSmsInputListener() {
        // Tapping the send-code label checks the network first; with no connection it shows a
        // popup and sends nothing.
        getBinding().smsInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void onClickTvRight() {
                if (!NetworkUtils.isConnected()) {
                    LoginHelper.getInstances().showLoginTipsPopup(RetrievePasswordActivity.this, getResources().getString(R.string.network_err), null);
                    return;
                }
                // The label is disabled before sending so repeated taps cannot fire more requests;
                // it stays disabled until the countdown finishes or setSmsTextViewStyle re-enables
                // it.
                getBinding().smsInput.getTvRight().setEnabled(false);
                getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
                sendSms();
            }

            @Override
            public void changeCipherText(boolean enable) {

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
            public void afterTextChanged(Editable editable) {
                getBinding().smsInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                // The code counts as ready at six or more characters; this is the only place
                // mInputIsEmpty2 is written, because initLoginButton does not recompute it.
                mInputIsEmpty2 = editable.length() < 6;
                initLoginButton();
            }
        });
        editText.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                getBinding().smsInput.setClearImgState(!TextUtils.isEmpty(getBinding().smsInput.getInputString()));
            } else {
                getBinding().smsInput.setClearImgState(false);
            }
        });
    }

    private void initPwdInputListener() {
        EditText editText = getBinding().passwordInput.getInput();
        // Copy and paste are turned off for both password fields, so each entry has to be typed.
        LoginHelper.getInstances().disableCopyAndPaste(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                initLoginButton();
            }
        });
        editText.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
                getBinding().passwordInput.resetError();
                // When the first password field gains focus, the error on the confirmation field
                // is cleared only if that field's own text fails the format rule.
                if (!passwordTextIsTrue(getBinding().passwordAgainInput.getInputString())) {
                    getBinding().passwordAgainInput.resetError();
                }
            } else {
                getBinding().passwordInput.setClearImgState(false);
                String password = getBinding().passwordInput.getInputString();
                // passwordTextIsTrue returns true when the text breaks the rule, so true here
                // means the error is shown.
                if (passwordTextIsTrue(password)) {
                    getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
                }
            }
        });
    }

    private void initPwdInputAgainListener() {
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
            public void afterTextChanged(Editable editable) {
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                initLoginButton();
            }
        });

        editText.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                getBinding().passwordAgainInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordAgainInput.getInputString()));
                getBinding().passwordAgainInput.resetError();
            } else {
                getBinding().passwordAgainInput.setClearImgState(false);
                String passwordAgain = getBinding().passwordAgainInput.getInputString();
                // The mismatch error is checked only when the confirmation already meets the
                // format rule, so at most one error shows at a time.
                if (passwordTextIsTrue(passwordAgain)) {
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
     * Returns true when the text does not match: 8 to 16 characters with at least one digit, one
     * uppercase and one lowercase letter. Example: "Abcdefg1" matches, so false; "abcdefg1" has no
     * uppercase, so true.
     */
    private boolean passwordTextIsTrue(String text) {
        return !RegexUtils.isMatch("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{8,16}$", text);
    }

    private void sendSms() {
        // Builds the phone identifier as the region prefix plus the number after formatPhoneNum,
        // the same way getPhoneOrEmail builds it.
        String phoneNum = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String emailNum = getBinding().emailInput.getInputString();
        if (mRetrieveType == 0) {
            mLoginViewModel.getVerificationCode(phoneNum, "find_pwd");
        } else {
            mUserViewModel.sendEmailVerifyCode(emailNum, "find_pwd");
        }
        // The label shows a sending text until the success observer starts the countdown.
        getBinding().smsInput.getTvRight().setText(R.string.sendding_login_sms);
    }

    private Handler mHandler = new Handler();
    /**
     * Each run shows the current seconds, decrements timer and reposts itself after 1000 ms.
     * Starting from 60 it shows 60 down to 1, then on the run where timer is 0 it restores the
     * label text, re-enables it through setSmsTextViewStyle and resets timer to 60.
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

    private void setSmsTextViewStyle() {

        int phoneMaxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // In phone mode the label is enabled only when the text length equals the region's maximum
        // exactly; in email mode only when the text passes isEmail.
        if (mRetrieveType == 0 ? getBinding().userInput.getInputString().length() == phoneMaxLength : isEmail(getBinding().emailInput.getInputString())) {
            getBinding().smsInput.getTvRight().setEnabled(true);
            getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_3773E1));
        } else {
            getBinding().smsInput.getTvRight().setEnabled(false);
            getBinding().smsInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
        }
    }

    private void initLoginButton() {
        int phoneMaxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // Recomputes the identifier flag from the current mode with the same test as
        // setSmsTextViewStyle, so a number one character short keeps confirm disabled.
        mInputIsEmpty1 = mRetrieveType == 0 ? getBinding().userInput.getInputString().length() != phoneMaxLength
                : !isEmail(getBinding().emailInput.getInputString());
        // Password readiness here is length only (8 to 16); the character-class rule is enforced
        // in confirmCheck and on focus loss.
        mInputIsEmpty3 = getBinding().passwordInput.getInput().getText().length() < 8 || getBinding().passwordInput.getInput().getText().length() > 16;
        mInputIsEmpty4 = getBinding().passwordAgainInput.getInput().getText().length() < 8 || getBinding().passwordAgainInput.getInput().getText().length() > 16;
        if (mInputIsEmpty1 || mInputIsEmpty2 || mInputIsEmpty3 || mInputIsEmpty4) {
            // A disabled confirm button keeps its background at alpha 153 of 255; enabling it
            // restores full opacity.
            getBinding().btnConfirm.getBackground().setAlpha(153);
            getBinding().btnConfirm.setEnabled(false);
        } else {
            getBinding().btnConfirm.getBackground().setAlpha(255);
            getBinding().btnConfirm.setEnabled(true);
        }
    }

    /**
     * Clearing the texts fires each field's watcher, so the flags and the confirm button are
     * recomputed as a side effect.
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

        // Moves focus back to the phone field; changeTypeView later moves it again through
        // initEmailInputData.
        setInputFocusable(getBinding().userInput.getInput());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_retrieve_type:
                ActivityUtils.startActivity(RetrievePasswordEmailActivity.class);
                break;
            case R.id.btn_confirm:
                // A second tap within 1500 ms of the last one is ignored, so a single submission
                // is not sent twice.
                if (ButtonUtil.isFastDoubleClick(R.id.btn_confirm, 1500)) {
                    return;
                }
                // Pulling focus onto the root layout makes the focused field lose focus, so its
                // focus-out validation runs and shows any error before the check below.
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();
                // Only a passing confirmCheck shows the non-cancelable wait dialog; one of the
                // modelObserve observers closes it again.
                if (confirmCheck()) {
                    String phoneNum = getPhoneOrEmail();
                    String verifyCode = getBinding().smsInput.getInputString();
                    String loginPwd = getBinding().passwordInput.getInputString();
                    dialogUtil.showWaitDialog(false, "");
                    this.mLoginViewModel.retrievePassword(mRetrieveType, phoneNum, verifyCode, loginPwd);
                }
                break;
        }
    }

    /**
     * Switches the screen to email mode: clears every field, hides the phone block, shows the
     * email block and prefills the stored email. It does not change mRetrieveType, so the caller
     * must set that for the email branches to be used.
     */
    protected void changeTypeView() {
        reset();
        getBinding().changeRetrieveType.setText(R.string.use_phone_retrieve_pwd);
        getBinding().llPhoneView.setVisibility(View.GONE);
        getBinding().llEmailView.setVisibility(View.VISIBLE);
        getBinding().smsInput.getInput().setHint(R.string.input_email_verification_code);
        initEmailInputData();
    }

    private String getPhoneOrEmail() {
        String phoneNum = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInputString());
        String emailNum = getBinding().emailInput.getInputString();
        return mRetrieveType == 0 ? phoneNum : emailNum;
    }

    private boolean confirmCheck() {
        // Equality is checked before format, so mismatched passwords always report the mismatch
        // even if both are malformed.
        if (!isPwdAgreement()) {
            getBinding().passwordAgainInput.inputError(getString(R.string.reset_login_pwd_agreement));
            return false;
        }
        //重置密码格式：大小写字母+数字,8-16位
        boolean isMatch = passwordTextIsTrue(getBinding().passwordInput.getInputString());
        // The helper's result is inverted, so this returns true only when the password meets the
        // rule.
        return !isMatch;

    }

    private boolean isPwdAgreement() {
        String password = getBinding().passwordInput.getInputString();
        String passwordAgain = getBinding().passwordAgainInput.getInputString();
        // Compares exactly, case and whitespace included; two empty fields are equal, but the
        // format check then rejects them.
        return password.equals(passwordAgain);
    }

    private boolean isEmail(String email) {
        String email_regExp = "[a-z0-9A-Z]+[a-z0-9A-Z-._]+@[a-z0-9A-Z]+([-.]\\w+)*\\.\\w+([-.]\\w+)*[a-z0-9A-Z]";
        return RegexUtils.isMatch(email_regExp, email);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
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
}
