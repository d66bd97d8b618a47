/*
 * Binds a phone number to a third-party account, identified by the open id and type passed in the
 * launching intent, and logs in with an SMS code. The user picks a region, types a phone number,
 * asks for a code and types it. After accepting the agreement and optionally giving an invitation
 * code, the user submits, which calls otherBindPhoneLogin. The view model's live data then drives
 * the rest of the flow: sms results start a Handler countdown on the shared timer field, a login
 * result continues to getZaBankInvitation, and a due-diligence request opens a modal dialog. Once
 * that dialog's submission succeeds, the login result is reposted so it takes the same success
 * path. The region index, the phone length and the code input together decide when the login and
 * send-code controls are enabled.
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
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.utils.sensors.SensorsLoginEvent;
import com.cyvavan.databinding.ActivityLoginBindingBinding;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.LocalAgreementView;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;

import java.util.Arrays;
import java.util.List;

public class LoginBindingActivity extends AbsLoginActivity<ActivityLoginBindingBinding> implements OnItemClickListener, View.OnClickListener {

    /**
     * Index into the login_region_number array. It picks the phone length limit and the dialing
     * prefix, and index 0 or 6 also turns on mainland-style formatting while typing.
     */
    private int regionType = 0;
    /**
     * Together these gate the login button. Despite its name, userInputIsEmpty stays true until
     * the phone text length exactly equals the region's maximum, so a partly typed number still
     * counts as empty.
     */
    private boolean userInputIsEmpty = true, pwdInputIsEmpty = true;

    private final int COUNT_DOWN = 60; //倒计时时长
    /**
     * Counts down from 60 to 0 while a code request is cooling down. A value equal to COUNT_DOWN
     * means no countdown is running, which afterTextChanged checks.
     */
    private int timer = COUNT_DOWN;
    /**
     * Passed on to LoginPasswordActivity.start and checked in finishLoginActivity. While it is
     * empty, finishLoginActivity takes the activity-stack branch.
     */
    private String finishTo = "";//默认为空
    private static final String OPEN_ID = "OPEN_ID";
    private static final String THIRD_TYPE = "THIRD_TYPE";
    private String openId;
    private String thirdType;
    /**
     * Created once in init and reconfigured each time showDueDiligenceDialog runs.
     */
    private DueDiligenceDialog dueDiligenceDialog;

    private Handler mHandler = new Handler();
    //验证码倒计时
    private Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // At zero the label returns to its get-code text and the timer resets.
            // setSmsTextViewStyle re-enables the label only if the phone number is still complete.
            if (timer == 0) {
                getBinding().passwordInput.getTvRight().setText(R.string.login_get_verification_code);
                setSmsTextViewStyle();
                timer = COUNT_DOWN;
                return;
            }
            // Each run shows the current value, decrements it and reposts itself after one second.
            // Example: runs show 60, 59 … 1, then the 61st run sees 0 and resets, so about 60
            // seconds pass.
            getBinding().passwordInput.getTvRight().setText(StringUtils.getString(R.string.re_get_verify_code, timer));
            timer--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public static void start(Context context, String openId, String thirdType) {
        Intent intent = new Intent(context, LoginBindingActivity.class);
        intent.putExtra(OPEN_ID, openId);
        intent.putExtra(THIRD_TYPE, thirdType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_binding;
    }

    @Override
    protected void buriedPointBrowseEv() {
        SensorsLoginEvent.trackLoginBrowserEv("手机验证码登录");
    }

    @Override
    protected void init() {
        // initArgument runs right after the base init, so openId and thirdType are set before any
        // listener can submit them.
        super.init();
        initArgument();
        getBinding().navigation.setTitle(R.string.login_phone_binding_text);
        getBinding().navigation.setBackImgVisibility(true);
        getBinding().navigation.setOnTitleClickListener(this);
        getBinding().navigation.setViewBackgroundColor(SkinManager.get().getColor(getContext(), R.color.background_color1));
        getBinding().tvRightLoginType.setOnClickListener(this);
        getBinding().login.setOnClickListener(this);
        getBinding().llRoot.setOnClickListener(this);

        initSpinner();

        initPhoneInputListener();

        initPwdInputListener();

        // Runs after the phone listener so the prefilled number and regionType are in place when
        // the button state is first computed.
        initLoginButton();
        //初始化用户协议
        initLocalAgreementView();
        //初始化邀请码
        initReferencesView();

        modelObserve();

        dueDiligenceDialog = new DueDiligenceDialog(this);
    }

    private void initArgument() {
        Intent intent = getIntent();
        openId = intent.getStringExtra(OPEN_ID);
        thirdType = intent.getStringExtra(THIRD_TYPE);
    }

    //登录按钮
    private void initLoginButton() {
        //设置登录按钮禁用状态
        int length = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        if (getBinding().userInput.getInput().getText().length() != length) {
            userInputIsEmpty = true;
        } else {
            userInputIsEmpty = false;
        }
        if (userInputIsEmpty || pwdInputIsEmpty) {
            //不可点击 定义为半透明
            getBinding().login.getBackground().setAlpha(255 * 60 / 100);
            getBinding().login.setEnabled(false);
        } else {
            getBinding().login.getBackground().setAlpha(255);
            getBinding().login.setEnabled(true);
        }
    }

    private void initLocalAgreementView() {
        getBinding().mLocalAgreementView.setClickListener(new LocalAgreementView.OnPactClickListener() {
            @Override
            public void onPrivacyClick() {
                showPrivacyAgreement();
            }

            @Override
            public void onCustomClick() {
                showCustomAgreement();
            }
        });
    }

    private void initReferencesView() {
        // Shows the invitation code field only while the references view reports it is checked.
        getBinding().mLoginReferencesView.setListener(is -> {
            getBinding().mInvitationCodeView.setVisibility(is ? View.VISIBLE : View.GONE);
        });
    }

    //登录手机号监听
    private void initPhoneInputListener() {
        EditText userInput = getBinding().userInput.getInput();
        // When a stored phone exists, it is split into region and number, both region pickers are
        // moved to that region, the number is prefilled and focus goes to the code input.
        // Otherwise the phone input is cleared and focused.
        String mPhoneWithoutRegion = LoginHelper.getInstances().getUserLoginPhone();
        if (!TextUtils.isEmpty(mPhoneWithoutRegion)) {
            getBinding().userInput.setClearImgState(false);
            String phoneNum = LoginHelper.getInstances().interceptPhone(mPhoneWithoutRegion);
            regionType = LoginHelper.getInstances().getPhoneRegionType(mPhoneWithoutRegion);
            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setPosition(regionType);
            userInputIsEmpty = false;

            userInput.setText(LoginHelper.getInstances().addPhoneSpace(phoneNum));
            getBinding().userInput.setClearImgState(false);
            // Applies the same per-region length limit that the region click listeners set,
            // because this prefill path does not go through those listeners.
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), LoginHelper.getInstances().getPhoneMaxLength(regionType), 1);

            setInputFocusable(getBinding().passwordInput.getInput());
        } else {
            userInput.setText("");
            setInputFocusable(getBinding().userInput.getInput());
        }
        KeyboardUtils.showSoftInput();

        setSmsTextViewStyle();

        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only regions 0 and 6 are reformatted while typing, matching the 13-character
                // limit initSpinner gives them.
                if (regionType == 0 || regionType == 6) LoginHelper.getInstances().formatMainlandPhone(s, start, before, userInput);
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(s.toString()));

                // While a countdown is running, the send-code label keeps its countdown state.
                // Phone edits restyle it only when the countdown is idle.
                if (timer == COUNT_DOWN) setSmsTextViewStyle();

                initLoginButton();
            }
        });

        userInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().userInput.resetError();
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            } else {
                getBinding().userInput.setClearImgState(false);
                int length = LoginHelper.getInstances().getPhoneMaxLength(regionType);
                // On losing focus, a number shorter than the region maximum shows an error. Focus
                // regained clears it.
                if (getBinding().userInput.getInput().getText().length() < length) {
                    getBinding().userInput.inputError(getString(R.string.login_phone_error));
                }
            }
        });
    }

    /**
     * The send-code label is enabled and blue only when the phone length equals the region
     * maximum. Otherwise it is disabled and grey.
     */
    private void setSmsTextViewStyle() {
        int length = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        if (getBinding().userInput.getInput().getText().length() == length) {
            getBinding().passwordInput.getTvRight().setEnabled(true);
            getBinding().passwordInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_3773E1));
        } else {
            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().passwordInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
        }
    }

    //验证码监听
    private void initPwdInputListener() {
        getBinding().passwordInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void onClickTvRight() {
                // When offline, a popup is shown and the label stays enabled so the user can
                // retry.
                if (!NetworkUtils.isConnected()) {
                    LoginHelper.getInstances().showLoginTipsPopup(LoginBindingActivity.this, getResources().getString(R.string.network_err), null);
                    return;
                }
                // Disabled at once so the code cannot be requested again before smsData arrives.
                // The countdown runnable restores it at zero.
                getBinding().passwordInput.getTvRight().setEnabled(false);
                getBinding().passwordInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_92929E));
                setInputFocusable(getBinding().passwordInput.getInput());
                sendSms();
                SensorsLoginEvent.trackLoginVerifyCodeEv("手机验证码登录");
            }

            //改变密码密文
            @Override
            public void changeCipherText(boolean isPlainText) {

            }
        });

        EditText pwdInput = getBinding().passwordInput.getInput();

        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // Any non-empty code counts. Its format and length are not checked here.
                pwdInputIsEmpty = (s.length() == 0);
                initLoginButton();
            }
        });

        pwdInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
            } else {
                getBinding().passwordInput.setClearImgState(false);
            }
        });
    }

    //获取短信验证码
    private void sendSms() {
        // Dialing prefix for the region, followed by the phone text passed through formatPhoneNum.
        // The login click builds the same string.
        String phoneStr = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInput().getText().toString());
        mLoginViewModel.getVerificationCode(phoneStr);
        // This placeholder text remains until the smsData observer starts the countdown and
        // overwrites it.
        getBinding().passwordInput.getTvRight().setText(R.string.sendding_login_sms);
    }

    @Override
    protected void type0CallBack() {
        super.type0CallBack();
        // Does nothing when no login data is stored. Otherwise it may open the password-setting
        // screen, then finishes activities back to MainActivity while keeping MainActivity itself.
        LoginBean loginBean = AccountUtil.getLoginData();
        if (loginBean != null) {
            if (loginBean.isNeed_pwd()) {
                SettingLoginPasswordActivity.start(this);
            }
            ActivityUtils.finishToActivity(MainActivity.class, false);
        }
    }

    private void modelObserve() {
        mLoginViewModel.smsData.observe(this, o -> {
            // Removing before posting keeps a repeated sms result from running two countdown
            // chains at once. The timer is not reset, so a second result mid-countdown continues
            // from the current value.
            mHandler.removeCallbacks(mGetCodeRunnable);
            mHandler.post(mGetCodeRunnable);
        });

        mLoginViewModel.loginData.observe(this, o -> {
            //登录成功
            dialogUtil.dismissWaitDialog();
            getZaBankInvitation();
        });

        mLoginViewModel.dueDiligenceData.observe(LoginBindingActivity.this, data -> {
            dialogUtil.dismissWaitDialog();
            // Hides the keyboard so it does not cover the non-cancelable dialog.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            showDueDiligenceDialog();
        });

        mLoginViewModel.dueDiligenceSubData.observe(LoginBindingActivity.this, bol -> {
            // Only a true result continues. Reposting the stored login data re-enters the
            // loginData observer above, the same success path as a direct login.
            if (bol) {
                dialogUtil.dismissWaitDialog();
                if (dueDiligenceDialog.isShowing()) dueDiligenceDialog.dismiss();
                mLoginViewModel.loginData.postValue(AccountUtil.getLoginData());
            }
        });

        // Every error dismisses the wait dialog and shows the message in a popup.
        mLoginViewModel.errorData.observe(this, error -> {
            dialogUtil.dismissWaitDialog();
            LoginHelper.getInstances().showLoginTipsPopup(this, error.getMessage(), null);
        });
    }

    private void setInputFocusable(EditText v) {
        EditTextUtil.setInputFocusable(v);
    }

    /**
     * 初始化下拉款(地区碼)
     */
    private void initSpinner() {
        // The order of this array defines the regionType values used throughout the class.
        List<String> pathList = Arrays.asList(getResources().getStringArray(R.array.login_region_number));
        getBinding().spinner.setList(pathList);
        // Choosing a region stores it, disables the send-code label and clears both inputs, which
        // fires the text watchers and recomputes the button. It then sets the length limit: 13 for
        // 0 and 6, 8 for 1, 2 and 5, and 10 for 3 and 4. Any other index keeps the previous limit.
        getBinding().spinner.setOnItemClickListener((item) -> {
            regionType = item;
            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().userInput.getInput().setText("");
            getBinding().passwordInput.getInput().setText("");
            switch (item) {
                case 0:
                case 6:
                    //中国大陆
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
                    break;
                case 1:
                case 2:
                case 5:
                    //新加坡，马来西亚,柬埔寨
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
                    break;
                case 3:
                case 4:
                    //日本，香港
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
                    break;
                default:
                    break;
            }
        });
        getBinding().userInput.setList(pathList);
        // The picker embedded in the phone input repeats the same handling as the standalone
        // spinner, so both must be changed together.
        getBinding().userInput.setOnSpinnerItemClickListener((item) -> {
            regionType = item;
            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().userInput.getInput().setText("");
            getBinding().passwordInput.getInput().setText("");
            switch (item) {
                case 0:
                case 6:
                    //中国大陆
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
                    break;
                case 1:
                case 2:
                case 5:
                    //新加坡，马来西亚,柬埔寨
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
                    break;
                case 3:
                case 4:
                    //日本，香港
                    getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
                    break;
                default:
                    break;
            }
        });
    }

    private boolean loginJudge() {
        int length = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        // Only a too-short number fails. An empty code is already prevented because the button
        // stays disabled.
        if (getBinding().userInput.getInput().getText().length() < length) {
            getBinding().userInput.inputError(getString(R.string.login_phone_error));
            return false;
        }
        getBinding().userInput.resetError();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_login_type:
                // Clicks within 1500 ms of the previous one on the same id are ignored.
                if (ButtonUtil.isFastDoubleClick(R.id.tv_right_login_type, 1500)) {
                    return;
                }
                toPasswordLogin();
                break;
            case R.id.login:
                if (ButtonUtil.isFastDoubleClick(R.id.login, 1500)) {
                    return;
                }

                //清除焦点
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();

                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // The agreement and invitation checks run before loginJudge and return early
                // without sending a request.
                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement);
                    return;
                }
                if (getBinding().mLoginReferencesView.aIsCheck()) {
                    if (TextUtils.isEmpty(getBinding().mInvitationCodeView.getInvitationCode())) {
                        MToast.makeShort(R.string.pls_input_invitation_code);
                        return;
                    }
                }

                if (loginJudge()) {
                    String phoneStr = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInput().getText().toString());
                    String code = getBinding().passwordInput.getInput().getText().toString();
                    // The invitation code is sent only while the references view is checked;
                    // otherwise an empty string is sent.
                    String referralCode = getBinding().mLoginReferencesView.aIsCheck() ? getBinding().mInvitationCodeView.getInvitationCode() : "";
                    dialogUtil.showWaitDialog(false, "");
                    mLoginViewModel.otherBindPhoneLogin(openId, thirdType, phoneStr, code, referralCode);

                    //确认同意并勾选
                    agreeToTheAgreement();
                }
                break;
            // Back handled here only finishes. The navigation's own back, in onItemClick, also
            // posts the backFromLoginCode event.
            case R.id.iv_back:
                if (ButtonUtil.isFastDoubleClick(R.id.iv_back, 1500)) {
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, String message, Object obj) {
        switch (v.getId()) {
            case R.id.iv_back:
                BusUtils.post("backFromLoginCode");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. The event is posted and the activity finishes directly, the same as
        // the navigation back.
        BusUtils.post("backFromLoginCode");
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending countdown so it does not update the view after the activity is
        // destroyed.
        mHandler.removeCallbacks(mGetCodeRunnable);
        super.onDestroy();
    }

    private void toPasswordLogin() {
        // Returns to an existing password-login screen and keeps it open. A new one is started
        // only when none is in the stack.
        if (ActivityUtils.isActivityExistsInStack(LoginPasswordActivity.class)) {
            ActivityUtils.finishToActivity(LoginPasswordActivity.class, false);
        } else {
            LoginPasswordActivity.start(this, finishTo);
        }
    }

    private void showDueDiligenceDialog() {
        // The dialog cannot be dismissed by back or an outside tap, so the user must either cancel
        // or submit.
        dueDiligenceDialog.setCancelable(false);
        dueDiligenceDialog.setListener(new DueDiligenceDialog.DialogSubmitListener() {
            @Override
            public void onCancel() {
                if (dueDiligenceDialog.isShowing()) dueDiligenceDialog.dismiss();
                // Cancelling logs out the partly completed session before leaving the login flow.
                LoginHelper.getInstances().logout();
                finishLoginActivity();
            }

            @Override
            public void onSuccess(int type) {
                if (!NetworkUtils.isConnected()) {
                    MToast.makeShort(R.string.network_err);
                    return;
                }

                dialogUtil.showWaitDialog(false, "");

                // Choice 0 is sent as IDENTICAL, and any other value as INCONSISTENT.
                mLoginViewModel.submitDueDiligence(type == 0 ? "IDENTICAL" : "INCONSISTENT");//identical（相符） inconsistent（不相符）
            }
        });
        dueDiligenceDialog.show();
    }

    private void finishLoginActivity() {
        // A non-empty finishTo is handed to getFinishClass. Otherwise the stack is finished down
        // to and including a password-login screen if one exists, or else only this activity
        // finishes.
        if (!TextUtils.isEmpty(finishTo)) {
            LoginHelper.getInstances().getFinishClass(finishTo);
        } else {
            if (ActivityUtils.isActivityExistsInStack(LoginPasswordActivity.class)) {
                ActivityUtils.finishToActivity(LoginPasswordActivity.class, true);
            } else {
                finish();
            }
        }
    }
}
