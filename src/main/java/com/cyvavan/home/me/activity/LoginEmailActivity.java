/*
 * Drives the email-and-password login screen in a normal or an enterprise mode, picked from launch
 * extras read in init. Two text watchers recompute whether the login button is enabled, and the
 * click handler checks the agreement box and validates both fields before it asks mLoginViewModel
 * for an email login. The inherited view model answers through LiveData observers registered in
 * modelObserve: success, a due-diligence prompt, a company choice, a third-party binding or an
 * error. Each of these ends in a dialog, another login screen, or finishLoginActivity, which
 * unwinds the login activities on the back stack.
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
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.cyvavan.R;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.utils.sensors.SensorsLoginEvent;
import com.cyvavan.databinding.ActivityLoginEmailBinding;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.interfaces.LoginToAuthListener;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.CmccLoginHelper;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.LocalAgreementView;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;

public class LoginEmailActivity extends AbsLoginActivity<ActivityLoginEmailBinding>
    implements  OnItemClickListener, View.OnClickListener {

    /**
     * Built once at the end of init and reused; showDueDiligenceDialog attaches a new listener on
     * every show.
     */
    private DueDiligenceDialog dueDiligenceDialog;
    /**
     * Despite the name, true whenever the email text fails RegexUtils.isEmail, so non-empty but
     * malformed input also counts; initLoginButton recomputes it.
     */
    private boolean userInputIsEmpty = true;
    /**
     * True when the password length is outside 6 to 16, as reported by passwordTextIsTrue().
     */
    private boolean pwdInputIsEmpty = true;
    /**
     * Chooses the enterprise layout, the forgot-password target and how finishLoginActivity and
     * the new-device error unwind the stack.
     */
    private boolean isEnterprise = false;
    /**
     * Starts as "", but initArgument overwrites it with getStringExtra, which yields null when the
     * extra is absent, so readers test it with TextUtils.isEmpty.
     */
    private String finishTo = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginEmailActivity.class));
    }

    /**
     * The finish value is carried as FINISH_TO and later decides in finishLoginActivity where the
     * flow returns after login.
     */
    public static void start(Context context, String finish){
        Intent intent = new Intent(context, LoginEmailActivity.class);
        intent.putExtra("FINISH_TO", finish);
        context.startActivity(intent);
    }

    /**
     * Sets the ENTERPRISE extra, which turns on the enterprise title flag and button row and hides
     * third-party login.
     */
    public static void startEnterprise(Context context) {
        Intent intent = new Intent(context,LoginEmailActivity.class);
        intent.putExtra("ENTERPRISE",true);
        context.startActivity(intent);
    }


    @Override
    protected void buriedPointBrowseEv() {
        SensorsLoginEvent.trackLoginBrowserEv("邮箱密码登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_email;
    }

    @Override
    protected void init() {
        super.init();
        SensorsBrowseEvent.trackBrowseEvent("登录", "邮箱登录");
        // Must run before the isEnterprise checks below, since the field is false until the extra
        // is read.
        initArgument();
        getBinding().navigation.setTitle("");
        getBinding().navigation.setBackImgVisibility(true);
        getBinding().navigation.setOnTitleClickListener(this);
        getBinding().navigation.setViewBackgroundColor(SkinManager.get().getColor(getContext(), R.color.background_color1));
        if (isEnterprise){
            getBinding().tvEnterpriseFlag.setVisibility(View.VISIBLE);
            getBinding().tvEnterpriseFlag.setText("("+ StringUtils.getString(R.string.enterprise_customer_login) + ")");
            getBinding().rlDefaultGo.setVisibility(View.GONE);
            getBinding().rlEnterpriseGo.setVisibility(View.VISIBLE);
        }else{
            getBinding().rlDefaultGo.setVisibility(View.VISIBLE);
            getBinding().rlEnterpriseGo.setVisibility(View.GONE);
            // The right text is shown only in normal mode; tapping it reaches onItemClick's
            // tv_right case, which opens the enterprise company login.
            getBinding().navigation.setRightText(StringUtils.getString(R.string.enterprise_customer_login));
        }
        getBinding().mThirdLoginView.setVisibility(isEnterprise ? View.GONE : View.VISIBLE);
        getBinding().login.setOnClickListener(this);
        getBinding().tvRightLoginType.setOnClickListener(this);
        getBinding().tvLeftLoginType.setOnClickListener(this);
        getBinding().tvAuthLoginType.setOnClickListener(this);
        getBinding().mThirdLoginView.setListener(this);
        getBinding().tvRightPwdLogin.setOnClickListener(this);
        getBinding().tvForgetPwd.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if(isEnterprise){
                    RetrieveCompanyPasswordFirstActivity.start(getContext());
                }else{
                    RetrievePasswordActivity.start(getContext());
                }
            }
        });

        // The one-tap auth entry is made visible in both modes.
        getBinding().tvAuthLoginType.setVisibility(View.VISIBLE);

        // The email is prefilled before its watcher is attached, so the watcher does not fire for
        // it; the explicit initLoginButton call two lines below sets the button state for
        // prefilled text.
        initPhoneInputListener();
        initPwdInputListener();
        initLoginButton();
        initLocalAgreementView();

        // Observers are registered once per creation and bound to this activity's lifecycle.
        modelObserve();

        dueDiligenceDialog = new DueDiligenceDialog(this);
    }

    private void initArgument(){
        Intent argumentIntent = getIntent();
        // Returns null when launched through start(Context) with no extra.
        finishTo = argumentIntent.getStringExtra("FINISH_TO");
        isEnterprise = argumentIntent.getBooleanExtra("ENTERPRISE",false);
    }

    @Override
    protected void type0CallBack() {
        // Runs the base handling first, then unwinds the login screens.
        super.type0CallBack();
        finishLoginActivity();
    }

    private void modelObserve() {
        mLoginViewModel.loginData.observe(this, loginResponse -> {
            // Every observer dismisses the wait dialog first, because each one marks the end of a
            // request that showed it.
            dialogUtil.dismissWaitDialog();
            // On success the base class stores the phone and calls getZaBankInvitation; navigation
            // after login is left to that base code.
            saveThirdLoginPhone();
            getZaBankInvitation();
        });

        // A due-diligence result hides the keyboard before opening the blocking dialog, so the
        // keyboard does not overlap it.
        mLoginViewModel.dueDiligenceData.observe(this, dueDiligenceBean -> {
            dialogUtil.dismissWaitDialog();
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(LoginEmailActivity.this);
            }
            showDueDiligenceDialog();
        });

        mLoginViewModel.dueDiligenceSubData.observe(this, dueDiligenceSub -> {
            // Only a true result counts; on false the wait dialog stays up and nothing else
            // happens.
            if (dueDiligenceSub) {
                dialogUtil.dismissWaitDialog();
                if (dueDiligenceDialog.isShowing()) {
                    dueDiligenceDialog.dismiss();
                }

                // Reposts the stored login data into loginData, so the success observer above runs
                // the same post-login steps as a direct login.
                mLoginViewModel.loginData.postValue(AccountUtil.getLoginData());
            }
        });

        mLoginViewModel.errorData.observe(this, errorResponse -> {
            dialogUtil.dismissWaitDialog();
            // This code (the comment below marks it as a login from another place) shows the
            // new-device toast, then goes back to LoginCompanyActivity in enterprise mode when it
            // is on the stack, otherwise to SMS-code login.
            if (errorResponse.getCode().equals("2011102")) {
                //异地登录
                MToast.makeShort(R.string.new_device_login,getToastConfig());
                if(isEnterprise && ActivityUtils.isActivityExistsInStack(LoginCompanyActivity.class)){
                    ActivityUtils.finishToActivity(LoginCompanyActivity.class, false);
                }else{
                    toCodeLogin();
                }
            } else if ("2011227".equals(errorResponse.getCode())) {
                // For this code the tips popup action opens password recovery; every other code
                // gets the same popup with no action.
                LoginHelper.getInstances()
                        .showLoginTipsPopup(this, errorResponse.getMessage(), null, (tips, tag, extra) -> RetrievePasswordActivity.start(getContext()));
            } else {
                LoginHelper.getInstances().showLoginTipsPopup(this, errorResponse.getMessage(), null);
            }
        });

        mLoginViewModel.openIdLiveData.observe(this, bean -> {
            dialogUtil.dismissWaitDialog();
            // A null bean is ignored apart from closing the wait dialog.
            if (bean != null) {
                isOtherLogin = false;
                toBindingLogin(bean);
            }
        });


        mLoginViewModel.companyLiveData.observe(this,bean->{
            dialogUtil.dismissWaitDialog();
            // The account matches several companies, so the user picks one; companyLogin then
            // repeats the request with that company's uuid.
            showCompanySelectDialog(bean);
        });

    }


    private void setInputFocusable(EditText inputTxt){
        EditTextUtil.setInputFocusable(inputTxt);
    }

    /**
     * 初始化同意协议服务条款
     */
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

    private void initPhoneInputListener() {
        // The name says phone, but this wires the email field: it prefills the stored email, sets
        // focus and validates on blur.
        EditText inputText = getBinding().emailInput.getInput();
        String loginEmail = LoginHelper.getInstances().getUserLoginEmail();
        inputText.setText(TextUtils.isEmpty(loginEmail) ? "" : loginEmail);
        // With a stored email the clear icon shows and clearInputFocusable is applied to the
        // password field; without one it is applied to the email field.
        if(!TextUtils.isEmpty(loginEmail)){
            getBinding().emailInput.setClearImgState(true);
            userInputIsEmpty = false;
            clearInputFocusable(getBinding().passwordInput.getInput());
        }else{
            clearInputFocusable(getBinding().emailInput.getInput());
        }
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                initLoginButton();
            }
        });

        inputText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //获取焦点
                getBinding().emailInput.setClearImgState(!TextUtils.isEmpty(getBinding().emailInput.getInputString()));
                getBinding().emailInput.resetError();
            } else {
                //失去焦点
                getBinding().emailInput.setClearImgState(false);
                CharSequence text = getBinding().emailInput.getInput().getText();
                // Validation runs only on focus loss, so typing does not flash an error; the login
                // click forces this by moving focus to llRoot.
                if (!RegexUtils.isEmail(text)) {
                    getBinding().emailInput.inputError(getString(R.string.input_correct_email));
                }
            }
        });
    }

    private void initPwdInputListener() {
        EditText inputText = getBinding().passwordInput.getInput();
        // Copy and paste are turned off on the password field through LoginHelper.
        LoginHelper.getInstances().disableCopyAndPaste(inputText);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(editable.toString()));
                initLoginButton();
            }
        });

        inputText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //获取焦点
                getBinding().passwordInput.resetError();
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
            } else {
                //失去焦点
                getBinding().passwordInput.setClearImgState(false);
                // Like passwordTextIsTrue(), this is true when the length is invalid; for example
                // a 5-character entry shows the error on blur.
                if (passwordTextIsTrue()) {
                    getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
                }
            }
        });
    }

    /**
     * Returns true when the password is invalid: "abc12" (5 chars) or a 17-char string gives true,
     * and any length from 6 to 16 gives false; an empty field gives true.
     */
    private boolean passwordTextIsTrue() {
        CharSequence text = getBinding().passwordInput.getInput().getText();
        return text.length() < 6 || text.length() > 16;
    }

    private boolean passwordTextIsTrue(String inputStr){
        if ((!TextUtils.isEmpty(inputStr) && inputStr.length() < 6)) {
            return true;
        }
        getBinding().passwordInput.resetError();
        return false;
    }

    /**
     * 修改登陆按钮的背景色
     */
    private void initLoginButton() {
        // Both flags are rebuilt from the current text on every call, so the result never depends
        // on an earlier keystroke.
        userInputIsEmpty = !RegexUtils.isEmail(getBinding().emailInput.getInput().getText().toString());
        pwdInputIsEmpty = passwordTextIsTrue();
        if (userInputIsEmpty || pwdInputIsEmpty) {
            // 153 of 255 is about 60% opacity, the dimmed look that goes with the disabled state.
            getBinding().login.getBackground().setAlpha(153);
            getBinding().login.setEnabled(false);
        } else {
            getBinding().login.getBackground().setAlpha(255);
            getBinding().login.setEnabled(true);
        }
    }

    /**
     * Both fields are checked before returning, so a bad email and a bad password show their
     * errors together; errors are cleared only when both pass.
     */
    private boolean loginJudge() {
        boolean userCheck = true;
        boolean pwdCheck = true;

        CharSequence userText = getBinding().emailInput.getInput().getText();
        if (!RegexUtils.isEmail(userText)) {
            getBinding().emailInput.inputError(getString(R.string.input_correct_email));
            userCheck = false;
        }

        if (passwordTextIsTrue()) {
            getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
            pwdCheck = false;
        }

        if (!userCheck || !pwdCheck) {
            return false;
        }

        getBinding().emailInput.resetError();
        getBinding().passwordInput.resetError();
        return true;
    }

    /**
     * Reuses LoginPasswordActivity if it is already on the stack by finishing everything above it
     * and keeping it; otherwise it starts a new one, passing finishTo along.
     */
    private void toPhoneLogin(){
        if(ActivityUtils.isActivityExistsInStack(LoginPasswordActivity.class)){
            ActivityUtils.finishToActivity(LoginPasswordActivity.class,false);
        }else{
            LoginPasswordActivity.start(this,finishTo);
        }
    }

    /**
     * Same reuse rule as toPhoneLogin, for LoginCodeActivity.
     */
    private void toCodeLogin(){
        if(ActivityUtils.isActivityExistsInStack(LoginCodeActivity.class)){
            ActivityUtils.finishToActivity(LoginCodeActivity.class,false);
        }else{
            LoginCodeActivity.start(this,finishTo);
        }
    }

    private void finishLoginActivity(){
        // Only in enterprise mode does the stack unwind to the one-tap page (false keeps it);
        // CmccLoginHelper.finishLogin runs in both modes whenever that page exists.
        if(ActivityUtils.isActivityExistsInStack(LoginAuthActivity.class) ){
            if(isEnterprise){ //企业登录
                ActivityUtils.finishToActivity(LoginAuthActivity.class,false); //回到一键登录页面
            }
            CmccLoginHelper.getInstance().finishLogin();
        }
        // Order matters: an explicit finishTo target wins, then an open code-login screen, then a
        // password-login screen, each finished together with everything above it; only when none
        // exist does this activity finish alone.
        if(!TextUtils.isEmpty(finishTo)){
            LoginHelper.getInstances().getFinishClass(finishTo);
        }else if(ActivityUtils.isActivityExistsInStack(LoginCodeActivity.class)){
            ActivityUtils.finishToActivity(LoginCodeActivity.class,true);
        }else if(ActivityUtils.isActivityExistsInStack(LoginPasswordActivity.class)){
            ActivityUtils.finishToActivity(LoginPasswordActivity.class,true);
        }else{
            finish();
        }
    }

    private void showDueDiligenceDialog(){
        // Not cancelable, so the user must pick an option or cancel, and cancel logs out.
        dueDiligenceDialog.setCancelable(false);
        dueDiligenceDialog.setListener(new DueDiligenceDialog.DialogSubmitListener() {
            @Override
            public void onCancel() {
                if(dueDiligenceDialog.isShowing()){
                    dueDiligenceDialog.dismiss();
                }
                // Cancelling the review logs the just-authenticated session out before leaving the
                // login flow.
                LoginHelper.getInstances().logout();
                finishLoginActivity();
            }

            @Override
            public void onSuccess(int due) {
                if (!NetworkUtils.isConnected()) {
                    MToast.makeShort(R.string.network_err,getToastConfig());
                } else {
                    dialogUtil.showWaitDialog(false,"");
                    // The dialog's choice is mapped to a string: 0 sends "IDENTICAL" and any other
                    // value, such as 1, sends "INCONSISTENT"; the answer comes back through
                    // dueDiligenceSubData.
                    mLoginViewModel.submitDueDiligence(due == 0 ? "IDENTICAL" : "INCONSISTENT");
                }
            }
        });
        dueDiligenceDialog.show();
    }


    /**
     * 使用所选公司登录
     * @param company
     */
    @Override
    protected void companyLogin(LoginBean.CompanyBean company) {
        super.companyLogin(company);
        String phone = getBinding().emailInput.getInput().getText().toString();
        String pwd = getBinding().passwordInput.getInput().getText().toString();
        dialogUtil.showWaitDialog(false,"");
        // The enterprise flag is stored before the request, as in the login-button path.
        UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);
        // The field is named phone, but it holds the email text; the selected company's uuid
        // replaces the empty one sent by the login button.
        mLoginViewModel.emailLogin(phone, pwd,company.getUuid());
        agreeToTheAgreement(); //邮箱登录需要自动同意协议
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_login_wechat:
                // Returns early when ButtonUtil reports a repeat tap on this id within 1500.
                if (ButtonUtil.isFastDoubleClick(R.id.img_login_wechat, 1500)) {
                    return;
                }

                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }

                // Third-party login is blocked until the agreement box is checked, after the
                // keyboard is hidden so the toast is visible.
                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement,getToastConfig());
                    return;
                }
                toWeChatLogin();
                break;

            case R.id.img_login_weibo: //微博
                if (ButtonUtil.isFastDoubleClick(R.id.img_login_weibo, 1500)) {
                    return;
                }
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }

                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement,getToastConfig());
                    return;
                }
                toWeiBoLogin();
                break;

            case R.id.login: {
                if (ButtonUtil.isFastDoubleClick(R.id.login, 1500)) {
                    return;
                }

                // Moving focus to the root view takes it off the inputs, which fires their
                // focus-lost listeners and shows inline errors before loginJudge runs.
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }

                //校验本地协议
                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement,getToastConfig());
                    return;
                }

                if (loginJudge()) {
                    UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);
                    String phone = getBinding().emailInput.getInput().getText().toString();
                    String pwd = getBinding().passwordInput.getInput().getText().toString();
                    dialogUtil.showWaitDialog(false,"");
                    // An empty company uuid marks a first attempt; if the account spans companies,
                    // the reply arrives in companyLiveData.
                    mLoginViewModel.emailLogin(phone, pwd,"");
                    agreeToTheAgreement(); //邮箱登录需要自动同意协议
                }
            }
            break;

            case R.id.tv_auth_login_type:
                // Shown with showDelayDialog, and complete() closes it whether or not success()
                // was called.
                dialogUtil.showDelayDialog(false,"");
                CmccLoginHelper.getInstance().loginToAuth(new LoginToAuthListener() {

                    @Override
                    public void success() {
                        // On success the one-tap login page opens first, then finishLoginActivity
                        // unwinds the screens below it.
                        CmccLoginHelper.getInstance().toCmccLogin();
                        finishLoginActivity();
                    }

                    @Override
                    public void complete() {
                        dialogUtil.dismissWaitDialog();
                    }
                });
                break;

            case R.id.tv_left_login_type: //手机号登录
                if (ButtonUtil.isFastDoubleClick(R.id.tv_left_login_type, 1500)) {
                    return;
                }
                toPhoneLogin();
                break;

            case R.id.tv_right_login_type: //验证码登录
                if (ButtonUtil.isFastDoubleClick(R.id.tv_right_login_type, 1500)) {
                    return;
                }
                toCodeLogin();
                break;

            // Returns to the previous screen by finishing this one; no login state is changed.
            case R.id.tv_right_pwd_login:
                if (ButtonUtil.isFastDoubleClick(R.id.tv_right_pwd_login, 1500)) {
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, String flag, Object extra) {
        switch ((view.getId())) {
            // Back arrow in the navigation bar, whose title listener is this activity.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:{
                // The enterprise entry is reached from the right text, which init sets only in
                // normal mode.
                LoginCompanyActivity.startEnterprise(this);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
