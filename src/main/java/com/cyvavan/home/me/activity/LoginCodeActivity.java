/*
 * Runs the phone-number and SMS-code login screen, including its enterprise-customer variant,
 * which is chosen by an intent extra read in init. The phone field, the region selectors and the
 * code field feed shared flags that enable the login button and the get-code button. The get-code
 * button starts a verification request, and the countdown only begins when the view model's
 * smsData emits. The countdown is rebased across pause and resume. Login results, due-diligence
 * prompts, company choice and errors arrive through the LiveData observers registered in
 * modelObserve, and every successful path ends in finishLoginActivity.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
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
import com.blankj.utilcode.util.TimeUtils;
import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.utils.sensors.SensorsLoginEvent;
import com.cyvavan.base.utils.sensors.SensorsSdkUtil;
import com.cyvavan.databinding.ActivityLoginCodeBinding;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.interfaces.LoginToAuthListener;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.interfaces.OnRuleInputListener;
import com.cyvavan.home.model.LoginSourceDataManager;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.CmccLoginHelper;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.LocalAgreementView;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.RxTimerUtil;
import com.wind.me.xskinloader.SkinManager;

import java.util.Arrays;
import java.util.List;

public class LoginCodeActivity extends AbsLoginActivity<ActivityLoginCodeBinding> implements OnItemClickListener, View.OnClickListener {

    /**
     * Index into the login_region_number array, set by either region selector or derived from the
     * saved phone; it picks the dial prefix and the phone length limit.
     */
    private int regionType = 0;
    /**
     * Despite its name, this is true whenever the phone text length differs from the region's
     * maximum, so a partly typed number still counts as empty.
     */
    private boolean userInputIsEmpty = true;
    private boolean pwdInputIsEmpty = true;
    /**
     * Read from the ENTERPRISE extra in initArgument; it must be set before init builds the
     * navigation bar and hides the third-party login views.
     */
    private boolean isEnterprise = false;

    /**
     * Taken from the FINISH_TO extra and may be null when the extra is absent; finishLoginActivity
     * checks it with TextUtils.isEmpty, so null and empty behave the same.
     */
    private String finishTo = "";
    private DueDiligenceDialog dueDiligenceDialog;

    /**
     * Seconds left on the resend countdown; 60 doubles as the idle value, which afterTextChanged
     * checks before restyling the get-code button.
     */
    private int mCountDown = 60;

    private boolean timeStart;

    /**
     * Wall-clock time of the last pause while a countdown was running, used by onResume to
     * subtract the time spent in the background.
     */
    private long pauseMills = 0;

    /**
     * The timer is cancelled in onPause, so the elapsed time is deducted here instead. For
     * example, with 45 seconds left and 20 seconds paused, timeSpan is 20 and the count resumes at
     * 25. With 50 seconds paused, 45 - 50 <= 0, so the countdown ends and the button resets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (timeStart && pauseMills != 0) {
            long timeSpan = (TimeUtils.getNowMills() - pauseMills) / 1000;
            if ((mCountDown - timeSpan) <= 0) {
                finishCountdown();
            } else {
                mCountDown = (int) (mCountDown - timeSpan);
                mRxTimerUtil.interval(1000, mCountDownRunnable);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeStart) {
            pauseMills = TimeUtils.getNowMills();
            mRxTimerUtil.cancel();
        }
    }

    /**
     * Ignores the context and delegates to LoginHelper.startLogin(), which decides which login
     * screen to open.
     */
    public static void start(Context context) {
        LoginHelper.startLogin();
    }

    /**
     * Opens this screen with a FINISH_TO value that later steers where finishLoginActivity
     * navigates.
     */
    public static void start(Context context, String finish) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        intent.putExtra("FINISH_TO", finish);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void buriedPointBrowseEv() {
        SensorsLoginEvent.trackLoginBrowserEv("手机验证码登录");
    }

    /**
     * initArgument must run before the isEnterprise checks below. The enterprise branch replaces
     * the right-hand nav text with a visible label (English or default layout variant) and hides
     * the new-login and references views.
     */
    @Override
    protected void init() {
        super.init();
        SensorsBrowseEvent.trackBrowseEvent("登录","手机号验证码登录");
        initArgument();
        getBinding().navigation.setTitle("");
        getBinding().navigation.setOnTitleClickListener(this);
        getBinding().navigation.setBackImgVisibility(true);
        if (!isEnterprise) {
            getBinding().navigation.setRightText(StringUtils.getString(R.string.enterprise_customer_login));
        } else {
            if (LanguageUtil2.INSTANCE.isEn()) {
                getBinding().tvEnterpriseFlagEn.setVisibility(View.VISIBLE);
                getBinding().tvEnterpriseFlagEn.setText("(" + StringUtils.getString(R.string.enterprise_customer_login) + ")");
            } else {
                getBinding().tvEnterpriseFlag.setVisibility(View.VISIBLE);
                getBinding().tvEnterpriseFlag.setText("(" + StringUtils.getString(R.string.enterprise_customer_login) + ")");
            }
            getBinding().tvNewLoginFlag.setVisibility(View.GONE);
            getBinding().mLoginReferencesView.setVisibility(View.GONE);
        }
        // The close icon is shown when the one-tap carrier login has no phone number, but the
        // enterprise check right after runs second and always wins with the back arrow.
        if (!CmccLoginHelper.getInstance().isGetPhone()) {
            getBinding().navigation.setImgBackResources(R.drawable.com_ico_close);
        }
        if (isEnterprise) {
            getBinding().navigation.setImgBackResources(R.drawable.com_nav_back);
        }
        getBinding().navigation.setViewBackgroundColor(SkinManager.get().getColor(getContext(), R.color.background_color1));
        getBinding().tvRightLoginType.setOnClickListener(this);
        getBinding().tvLeftLoginType.setOnClickListener(this);
        getBinding().login.setOnClickListener(this);
        getBinding().llRoot.setOnClickListener(this);

        getBinding().mThirdLoginView.setListener(this);
        getBinding().tvLeftLoginType.setVisibility(isEnterprise ? View.GONE : View.VISIBLE);
        getBinding().mThirdLoginView.setVisibility(isEnterprise ? View.GONE : View.VISIBLE);

        // The spinner must be set up before initPhoneInputListener, which positions it from the
        // saved phone; the login button state is computed after both input listeners exist.
        initSpinner();
        initPhoneInputListener();
        initPwdInputListener();
        initLoginButton();
        initLocalAgreementView();
        initReferencesView();
        modelObserve();
        dueDiligenceDialog = new DueDiligenceDialog(this);
    }

    private void initArgument() {
        Intent intent = getIntent();
        finishTo = intent.getStringExtra("FINISH_TO");
        isEnterprise = intent.getBooleanExtra("ENTERPRISE", false);
    }

    /**
     * Recomputes the phone flag from the current text but reuses pwdInputIsEmpty as last set by
     * the code field's watcher. The button is enabled at full opacity (255) only when the phone
     * has exactly the maximum length and the code field is non-empty; otherwise it is disabled and
     * dimmed to 153 of 255.
     */
    private void initLoginButton() {
        userInputIsEmpty = getBinding().userInput.getInput().getText().length() != LoginHelper.getInstances().getPhoneMaxLength(regionType);
        if (!userInputIsEmpty && !pwdInputIsEmpty) {
            getBinding().login.getBackground().setAlpha(255);
            getBinding().login.setEnabled(true);
        } else {
            getBinding().login.getBackground().setAlpha(153);
            getBinding().login.setEnabled(false);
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

    /**
     * The invitation-code field is shown only while the references option is checked; doLogin and
     * companyLogin read the code only in that state too.
     */
    private void initReferencesView() {
        getBinding().mLoginReferencesView.setListener((checked) -> {
            getBinding().mInvitationCodeView.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
    }

    private final RxTimerUtil mRxTimerUtil = new RxTimerUtil();
    /**
     * Each tick shows the current value and then decrements it, so starting from 60 the label runs
     * 60 down to 1. The tick that finds 0 calls finishCountdown, which restores the button and the
     * 60 idle value.
     */
    private final RxTimerUtil.IRxNext mCountDownRunnable = new RxTimerUtil.IRxNext() {
        @Override
        public void doNext(long tick) {
            if (mCountDown > 0) {
                getBinding().passwordInput.getTvRight().setText((mCountDown--) + CyvavanApplication.getContext().getString(R.string.recapture_after));
            } else {
                finishCountdown();
            }
        }
    };

    /**
     * When a previous login phone is stored, it is split into region and local number, both region
     * selectors are synced, the number is re-spaced and length-limited, and focus moves to the
     * code field. Otherwise the phone field is cleared and focused.
     */
    private void initPhoneInputListener() {
        EditText userInput = getBinding().userInput.getInput();
        String lastPhone = LoginHelper.getInstances().getUserLoginPhone();
        if (!TextUtils.isEmpty(lastPhone)) {
            String phone = LoginHelper.getInstances().interceptPhone(lastPhone);
            regionType = LoginHelper.getInstances().getPhoneRegionType(lastPhone);
            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setPosition(regionType);
            // Forced to false because the prefilled number is treated as complete; initLoginButton
            // later recomputes it from the actual text length.
            userInputIsEmpty = false;
            userInput.setText(LoginHelper.getInstances().addPhoneSpace(phone));
            getBinding().userInput.setClearImgState(false);
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), LoginHelper.getInstances().getPhoneMaxLength(regionType), 1);
            clearInputFocusable(getBinding().passwordInput.getInput());
        } else {
            userInput.setText("");
            clearInputFocusable(getBinding().userInput.getInput());
        }
        setSmsTextViewStyle();
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only regions 0 and 6 get the mainland-style spacing while typing; their input
                // limit is 13 characters, as set in initSpinner.
                if (regionType == 0 || regionType == 6) {
                    LoginHelper.getInstances().formatMainlandPhone(s, start, before, userInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                // The get-code button is restyled only when no countdown is running, so typing
                // during a countdown cannot re-enable it early.
                if (mCountDown == 60) {
                    setSmsTextViewStyle();
                }
                initLoginButton();
            }
        });
        // Losing focus with a number shorter than the region maximum shows the phone error
        // immediately, and gaining focus clears it.
        userInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().userInput.resetError();
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            } else {
                getBinding().userInput.setClearImgState(false);
                int phoneMaxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
                if (getBinding().userInput.getInput().getText().length() < phoneMaxLength) {
                    getBinding().userInput.inputError(getString(R.string.login_phone_error));
                }
            }
        });
    }

    /**
     * The get-code button is enabled and colored blue only when the phone text length equals the
     * region maximum; any other length disables it and uses the skin's grey text color.
     */
    private void setSmsTextViewStyle() {
        if (getBinding().userInput.getInput().getText().length() == LoginHelper.getInstances().getPhoneMaxLength(regionType)) {
            getBinding().passwordInput.getTvRight().setEnabled(true);
            getBinding().passwordInput.getTvRight().setTextColor(ColorUtils.getColor(R.color.color_2D60E0));
        } else {
            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().passwordInput.getTvRight().setTextColor(SkinManager.get().getColor(getContext(), R.color.text_color16));
        }
    }

    /**
     * The right-hand text of the code field is the get-code button. With no network it only shows
     * a tip dialog; otherwise it disables itself at once so repeated taps cannot resend, moves
     * focus to the code field and sends the request.
     */
    private void initPwdInputListener() {
        getBinding().passwordInput.setOnRuleInputListener(new OnRuleInputListener() {
            @Override
            public void onClickTvRight() {
                if (!NetworkUtils.isConnected()) {
                    showLoginTipsDialog(StringUtils.getString(R.string.network_err));
                    return;
                }
                getBinding().passwordInput.getTvRight().setEnabled(false);
                getBinding().passwordInput.getTvRight().setTextColor(SkinManager.get().getColor(getContext(), R.color.text_color16));
                setInputFocusable(getBinding().passwordInput.getInput());
                sendSms();
                //神策点击事件统计
                SensorsLoginEvent.trackLoginVerifyCodeEv("手机验证码登录");
            }

            @Override
            public void changeCipherText(boolean isShow) {

            }
        });

        final EditText input = getBinding().passwordInput.getInput();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps pwdInputIsEmpty in step with the code field and recomputes the login button
            // after every edit.
            @Override
            public void afterTextChanged(Editable s) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(s.toString()));
                pwdInputIsEmpty = s.length() == 0;
                initLoginButton();
            }
        });

        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
            } else {
                getBinding().passwordInput.setClearImgState(false);
            }
        });
    }

    /**
     * 弹出dialog提示用户
     */
    private void showLoginTipsDialog(String tip) {
        new BasicTipDialog(this).setTypeData(0, StringUtils.getString(R.string.tip_tips), tip,
                CyvavanApplication.getApp().getString(R.string.i_know)).show();
    }

    /**
     * The full number is the region prefix from regionType plus the number as returned by
     * formatPhoneNum. The enterprise flag is stored before the request, and the label reads as
     * sending until smsData starts the countdown.
     */
    private void sendSms() {
        String regionStr = LoginHelper.getInstances().getPhoneRegion(regionType);
        String phone = LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInput().getText().toString());
        String phoneNum = regionStr + phone;
        UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);
        mLoginViewModel.getVerificationCode(phoneNum);
        getBinding().passwordInput.getTvRight().setText(R.string.sendding_login_sms);
        SensorsSdkUtil.get().addAppClickCustomProperties(getBinding().passwordInput.getTvRight(), "lognInPage_verify", "获取验证码", "", "", "");
    }

    /**
     * Runs only when stored login data exists; if that data says a password is needed, the
     * set-password screen is opened before the usual exit through finishLoginActivity.
     */
    @Override
    protected void type0CallBack() {
        super.type0CallBack();
        LoginBean data = AccountUtil.getLoginData();
        if (data != null) {
            // 引导进入设置密码页面
            if (data.isNeed_pwd()) {
                SettingLoginPasswordActivity.start(LoginCodeActivity.this);
                finish();
            }
            finishLoginActivity();
        }
    }

    /**
     * Registers every observer for this screen against the activity lifecycle. Each result handler
     * dismisses the wait dialog first, because the code that triggered the request showed it.
     */
    private void modelObserve() {
        mLoginViewModel.smsData.observe(this, (data) -> {
            // The countdown starts only once the code request has answered, not when the button is
            // tapped.
            mRxTimerUtil.interval(1000, mCountDownRunnable);
            timeStart = true;
        });

        mLoginViewModel.loginData.observe(this, (data) -> {
            dialogUtil.dismissWaitDialog();
            saveThirdLoginPhone();
            getZaBankInvitation();
        });

        mLoginViewModel.dueDiligenceData.observe(this, (data) -> {
            dialogUtil.dismissWaitDialog();
            if (KeyboardUtils.isSoftInputVisible(LoginCodeActivity.this)) {
                KeyboardUtils.hideSoftInput(LoginCodeActivity.this);
            }
            showDueDiligenceDialog();
        });

        // After a successful due-diligence submission, the stored login data is reposted to
        // loginData, so the loginData observer above runs the normal post-login steps.
        mLoginViewModel.dueDiligenceSubData.observe(this, (data) -> {
            if (data) {
                dialogUtil.dismissWaitDialog();
                if (dueDiligenceDialog.isShowing()) {
                    dueDiligenceDialog.dismiss();
                }
                mLoginViewModel.loginData.postValue(AccountUtil.getLoginData());
            }
        });

        // Any error clears the typed code; for one specific server code, the invitation code is
        // also cleared before the message is shown.
        mLoginViewModel.errorData.observe(this, (data) -> {
            dialogUtil.dismissWaitDialog();
            getBinding().passwordInput.getInput().setText("");
            if ("20210140".equals(data.getCode())) {
                getBinding().mInvitationCodeView.clearInvitationCode();
            }
            showLoginTipsDialog(data.getMessage());
        });

        // A non-null result switches to binding login after clearing isOtherLogin.
        mLoginViewModel.openIdLiveData.observe(this, (data) -> {
            dialogUtil.dismissWaitDialog();
            if (data != null) {
                isOtherLogin = false;
                toBindingLogin(data);
            }
        });

        // The chosen company comes back through companyLogin, which repeats the SMS login with
        // that company's id.
        mLoginViewModel.companyLiveData.observe(this, (data) -> {
            dialogUtil.dismissWaitDialog();
            showCompanySelectDialog(data);
        });
    }


    private void setInputFocusable(EditText input) {
        EditTextUtil.setInputFocusable(input);
    }

    //初始化选择手机号地区的视图
    private void initSpinner() {
        List<String> phoneList = Arrays.asList(getResources().getStringArray(R.array.login_region_number));
        getBinding().spinner.setList(phoneList);
        getBinding().spinner.setOnItemClickListener(position -> {
            regionType = position;
            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().userInput.getInput().setText("");
            getBinding().passwordInput.getInput().setText("");
            if (position == 0 || position == 6) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);
            } else if (position == 1 || position == 2 || position == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);
            } else if (position == 3 || position == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });

        getBinding().userInput.setList(phoneList);
        getBinding().userInput.setOnSpinnerItemClickListener(position -> {
            regionType = position;
            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().userInput.getInput().setText("");
            getBinding().passwordInput.getInput().setText("");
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
     * Returns true only when the phone text is at least the region maximum, showing or clearing
     * the phone error to match.
     */
    private boolean loginJudge() {
        int phoneMaxLength = LoginHelper.getInstances().getPhoneMaxLength(regionType);
        if (getBinding().userInput.getInput().getText().length() < phoneMaxLength) {
            getBinding().userInput.inputError(getString(R.string.login_phone_error));
            return false;
        } else {
            getBinding().userInput.resetError();
            return true;
        }
    }

    /**
     * Moving focus to the root layout takes it away from both inputs, which also triggers their
     * lose-focus checks, before hiding the keyboard.
     */
    private void loginClearUi() {
        getBinding().llRoot.setFocusable(true);
        getBinding().llRoot.setFocusableInTouchMode(true);
        getBinding().llRoot.requestFocus();
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * If a password login screen is already in the back stack, everything above it is closed and
     * that screen is kept (isIncludeSelf false); otherwise a new one is opened with the same
     * finishTo.
     */
    private void toPasswordLogin() {
        if (ActivityUtils.isActivityExistsInStack(LoginPasswordActivity.class)) {
            ActivityUtils.finishToActivity(LoginPasswordActivity.class, false);
        } else {
            LoginPasswordActivity.start(this, finishTo);
        }
    }


    /**
     * Closes the carrier one-tap page first if it is in the stack. A non-empty finishTo hands
     * navigation to LoginHelper.getFinishClass and returns without finishing here. Otherwise, if a
     * password login screen exists, everything up to and including it is closed. Failing both,
     * only this activity finishes.
     */
    protected void finishLoginActivity() {

        if (ActivityUtils.isActivityExistsInStack(LoginAuthActivity.class)) {
            CmccLoginHelper.getInstance().finishLogin();
        }

        if (!TextUtils.isEmpty(finishTo)) {
            LoginHelper.getInstances().getFinishClass(finishTo);
            return;
        }

        if (ActivityUtils.isActivityExistsInStack(LoginPasswordActivity.class)) {
            ActivityUtils.finishToActivity(LoginPasswordActivity.class, true);
            return;
        }

        finish();
    }


    /**
     * The dialog cannot be dismissed by back or outside taps. Cancelling logs the user out and
     * leaves the login flow. Submitting needs a network connection and maps choice 0 to IDENTICAL
     * and any other choice to INCONSISTENT.
     */
    private void showDueDiligenceDialog() {
        dueDiligenceDialog.setCancelable(false);
        dueDiligenceDialog.setListener(new DueDiligenceDialog.DialogSubmitListener() {
            @Override
            public void onCancel() {
                if (dueDiligenceDialog.isShowing()) {
                    dueDiligenceDialog.dismiss();
                }
                LoginHelper.getInstances().logout();
                finishLoginActivity();
            }

            @Override
            public void onSuccess(int select) {
                if (!NetworkUtils.isConnected()) {
                    MToast.makeShort(R.string.network_err, getToastConfig());
                    return;
                }
                dialogUtil.showDelayDialog(false, "");
                mLoginViewModel.submitDueDiligence(select == 0 ? "IDENTICAL" : "INCONSISTENT");
            }
        });
        dueDiligenceDialog.show();
    }

    /**
     * Checks run in order: agreement accepted, invitation code present when references is checked,
     * then phone length. The code itself is not checked here because initLoginButton keeps the
     * button disabled while it is empty. agreeToTheAgreement runs after the request is sent.
     */
    private void doLogin() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

        if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
            MToast.makeShort(R.string.please_read_the_agreement, getToastConfig());
            return;
        }

        if (getBinding().mLoginReferencesView.aIsCheck() && TextUtils.isEmpty(getBinding().mInvitationCodeView.getInvitationCode())) {
            MToast.makeShort(R.string.pls_input_invitation_code, getToastConfig());
            return;
        }

        if (loginJudge()) {
            String regionStr = LoginHelper.getInstances().getPhoneRegion(regionType);
            String phone = LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInput().getText().toString());
            String phoneNum = regionStr + phone;
            String code = getBinding().passwordInput.getInput().getText().toString();
            String invitationCode = getBinding().mLoginReferencesView.aIsCheck() ? getBinding().mInvitationCodeView.getInvitationCode() : "";
            dialogUtil.showWaitDialog(false, "");
            UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);

            mLoginViewModel.smsLogin(phoneNum, code, invitationCode, null);
            agreeToTheAgreement();
        }
    }


    @Override
    protected void companyLogin(LoginBean.CompanyBean company) {
        super.companyLogin(company);
        String regionStr = LoginHelper.getInstances().getPhoneRegion(regionType);
        String phone = LoginHelper.getInstances().formatPhoneNum(getBinding().userInput.getInput().getText().toString());
        String phoneNum = regionStr + phone;
        String code = getBinding().passwordInput.getInput().getText().toString();
        String invitationCode = getBinding().mLoginReferencesView.aIsCheck() ? getBinding().mInvitationCodeView.getInvitationCode() : "";
        dialogUtil.showWaitDialog(false, "");
        UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);

        mLoginViewModel.smsLogin(phoneNum, code, invitationCode, company.getUuid());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_login_wechat:
                if (ButtonUtil.isFastDoubleClick(R.id.img_login_wechat, 1500)) {
                    return;
                }
                loginClearUi();
                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement, getToastConfig());
                    return;
                }
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "lognInPage_wechat", "微信", "", "", "");
                toWeChatLogin();
                break;
            case R.id.img_login_weibo:
                if (ButtonUtil.isFastDoubleClick(R.id.img_login_weibo, 1500)) {
                    return;
                }
                loginClearUi();
                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement, getToastConfig());
                    return;
                }
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "lognInPage_weibo", "微博", "", "", "");
                toWeiBoLogin();
                break;
            case R.id.iv_back:
                if (ButtonUtil.isFastDoubleClick(R.id.iv_back, 1500)) {
                    return;
                }
                finish();
                break;
            case R.id.login:
                if (ButtonUtil.isFastDoubleClick(R.id.login, 1500)) {
                    return;
                }
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "lognInPage_enter", "登录/注册", "", "", "");
                doLogin();
                break;
            // One-tap login shows a wait dialog that complete() dismisses. On success it opens the
            // carrier login and leaves this flow; this branch has no double-tap guard.
            case R.id.tv_left_login_type:
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "lognInPage_quicklogn", "一键登录", "", "", "");
                dialogUtil.showDelayDialog(false, "");
                CmccLoginHelper.getInstance().loginToAuth(new LoginToAuthListener() {
                    @Override
                    public void success() {
                        CmccLoginHelper.getInstance().toCmccLogin();
                        finishLoginActivity();
                    }

                    @Override
                    public void complete() {
                        dialogUtil.dismissWaitDialog();
                    }
                });
                break;
            case R.id.tv_right_login_type:
                if (ButtonUtil.isFastDoubleClick(R.id.tv_right_login_type, 1500)) {
                    return;
                }
                SensorsSdkUtil.get().addAppClickCustomProperties(v, "lognInPage_password", "账号密码登录", "", "", "");
                // Enterprise mode opens the enterprise password login directly; otherwise
                // toPasswordLogin reuses an existing password screen when possible.
                if (isEnterprise) {
                    LoginPasswordActivity.startEnterprise(this);
                } else {
                    toPasswordLogin();
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, String type, Object obj) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            BusUtils.post("backFromLoginCode");
            SensorsSdkUtil.get().addAppClickCustomProperties(view, "lognInPage_close", "关闭", "", "", "");
            finish();
        } else if (id == R.id.tv_right) {
            LoginCompanyActivity.startEnterprise(this);
        }
    }

    @Override
    public void onBackPressed() {
        BusUtils.post("backFromLoginCode");
        finish();
    }

    @Override
    protected void onDestroy() {
        dialogUtil.dismissWaitDialog();
        super.onDestroy();
        LoginSourceDataManager.getInstance().clear();
        if (mRxTimerUtil != null) {
            mRxTimerUtil.cancel();
        }
    }

    /**
     * Restores the get-code label and enabled state, and resets mCountDown to the 60 idle value
     * that afterTextChanged relies on. It then stops the timer and clears timeStart so onPause and
     * onResume stop tracking time.
     */
    private void finishCountdown() {
        getBinding().passwordInput.getTvRight().setText(R.string.login_get_verification_code);
        setSmsTextViewStyle();
        mCountDown = 60;
        mRxTimerUtil.cancel();
        timeStart = false;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
