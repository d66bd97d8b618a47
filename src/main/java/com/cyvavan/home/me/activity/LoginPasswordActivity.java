/*
 * Runs the phone-number-and-password login screen, with an enterprise mode chosen by an intent
 * extra. init reads the extras first, sets which panels show, prefills the stored phone, wires the
 * region spinners and input watchers, and subscribes to the inherited login view model. Every text
 * change recomputes the login button state from the shared regionType and the two field lengths. A
 * login click validates the fields and sends pwdLogin; the observers then handle success, a
 * due-diligence dialog, coded errors or company selection. finishTo and isEnterprise travel
 * through all of these paths and decide which screen the user lands on when the login screens
 * close.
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
import com.blankj.utilcode.util.StringUtils;
import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.cyvavan.R;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.utils.sensors.SensorsLoginEvent;
import com.cyvavan.databinding.ActivityLoginPasswordBinding;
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

import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click handler for its own buttons and as the navigation bar's item listener, so
 * both onClick and onItemClick dispatch on view ids.
 */
public class LoginPasswordActivity extends AbsLoginActivity<ActivityLoginPasswordBinding>
        implements OnItemClickListener, View.OnClickListener {

    /**
     * Index into R.array.login_region_number. It picks the maximum phone length and the dial
     * prefix, and 0 or 6 turns on mainland formatting. The saved phone or a spinner pick
     * overwrites it.
     */
    private int regionType = 0;
    /**
     * Despite the names, userInputIsEmpty is true whenever the phone length is not exactly the
     * region maximum, and pwdInputIsEmpty is true whenever the password length is outside 6 to 16.
     * initLoginButton recomputes both.
     */
    private boolean userInputIsEmpty = true, pwdInputIsEmpty = true;
    /**
     * Set from the "ENTERPRISE" extra. It switches the visible panels, the forget-password target,
     * the new-device error route and how finishLoginActivity unwinds.
     */
    private boolean         isEnterprise   = false;
    /**
     * getStringExtra gives null when "FINISH_TO" is absent. Every later check goes through
     * TextUtils.isEmpty, so null and "" behave the same. The value is passed on to the code and
     * email login screens.
     */
    private String          finishTo       = "";
    /**
     * Built once at the end of init and reused each time showDueDiligenceDialog runs.
     */
    private DueDiligenceDialog dueDiligenceDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    /**
     * 其他页面跳转入口
     *
     * @param context
     */
    public static void start(Context context) {
        // Sends no extras, so the screen opens in personal mode with a null finishTo.
        context.startActivity(new Intent(context, LoginPasswordActivity.class));
    }

    /**
     * 其他页面跳转入口
     *
     * @param context
     */
    public static void start(Context context, String finishTo) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        // Read back by initArgument under the same key, so the key strings must stay in step.
        intent.putExtra("FINISH_TO", finishTo);
        context.startActivity(intent);
    }

    /**
     * 企业客户 - 账号登录入口
     *
     * @param context
     */
    public static void startEnterprise(Context context) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        // A true value here hides the third-party login row and shows the enterprise button row.
        intent.putExtra("ENTERPRISE", true);
        context.startActivity(intent);
    }

    @Override
    protected void buriedPointBrowseEv() {
        /*********************神策数据埋点，登录页面浏览**********************/
        SensorsLoginEvent.trackLoginBrowserEv("手机号密码登录");
    }

    @Override
    protected void init() {
        // The base setup runs first. initArgument must then come before the branch on isEnterprise
        // below, because the field defaults to false until the intent is read.
        super.init();

        /*********************神策数据埋点，页面浏览**********************/
        SensorsBrowseEvent.trackBrowseEvent("登录", "手机号密码登录");

        initArgument();

        getBinding().navigation.setTitle("");
        getBinding().navigation.setBackImgVisibility(true);
        // Title and right-text clicks come back through onItemClick on this activity.
        getBinding().navigation.setOnTitleClickListener(this);
        getBinding().navigation.setViewBackgroundColor(SkinManager.get()
                                                                  .getColor(
                                                                          getContext(),
                                                                          R.color.background_color1));

        // In enterprise mode the "(enterprise)" label goes into one of two views depending on
        // whether the language is English. The default button row is swapped for the enterprise
        // one.
        if (isEnterprise) {
            if (LanguageUtil2.INSTANCE.isEn()) {
                getBinding().tvEnterpriseFlagEn.setVisibility(View.VISIBLE);
                getBinding().tvEnterpriseFlagEn.setText("(" + StringUtils.getString(R.string.enterprise_customer_login) + ")");
            } else {
                getBinding().tvEnterpriseFlag.setVisibility(View.VISIBLE);
                getBinding().tvEnterpriseFlag.setText("(" + StringUtils.getString(R.string.enterprise_customer_login) + ")");
            }

            getBinding().rlDefaultGo.setVisibility(View.GONE);
            getBinding().rlEnterpriseGo.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlDefaultGo.setVisibility(View.VISIBLE);
            getBinding().rlEnterpriseGo.setVisibility(View.GONE);
            // Only personal mode gets this right-hand entry. Tapping it reaches onItemClick's
            // tv_right case, which opens LoginCompanyActivity in enterprise mode.
            getBinding().navigation.setRightText(StringUtils.getString(R.string.enterprise_customer_login));
        }

        getBinding().mThirdLoginView.setVisibility(isEnterprise ? View.GONE : View.VISIBLE);

        getBinding().login.setOnClickListener(this);
        getBinding().tvRightLoginType.setOnClickListener(this);
        getBinding().tvLeftLoginType.setOnClickListener(this);
        getBinding().tvAuthLoginType.setOnClickListener(this);
        getBinding().tvRightEmailLogin.setOnClickListener(this);
        getBinding().mThirdLoginView.setListener(this);
        // Debounced, and the target depends on the mode: enterprise users go to the company
        // password recovery flow, everyone else to RetrievePasswordActivity.
        getBinding().tvForgetPwd.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (isEnterprise) {
                    RetrieveCompanyPasswordFirstActivity.start(getContext());

                    return;
                }

                RetrievePasswordActivity.start(getContext());
            }
        });

        getBinding().tvAuthLoginType.setVisibility(View.VISIBLE);

        // The order matters here. initPhoneInputListener may overwrite regionType from the saved
        // phone, and initLoginButton must then read that region and the prefilled text to set the
        // first button state.
        initSpinner();

        initPhoneInputListener();
        initPwdInputListener();
        initLoginButton();

        initLocalAgreementView();

        modelObserve();

        dueDiligenceDialog = new DueDiligenceDialog(this);
    }

    private void initArgument() {
        // Both extras are optional. Missing keys leave finishTo null and isEnterprise false.
        final Intent intent = getIntent();

        finishTo = intent.getStringExtra("FINISH_TO");

        isEnterprise = intent.getBooleanExtra("ENTERPRISE", false);
    }

    @Override
    protected void type0CallBack() {
        // After the base handling, the login screens are closed the same way as after a successful
        // one-click login.
        super.type0CallBack();

        finishLoginActivity();
    }

    /**
     * 监听返回值
     */
    private void modelObserve() {
        // 密码登录 - 监听
        mLoginViewModel.loginData.observe(this, loginBean -> {
            dialogUtil.dismissWaitDialog();

            saveThirdLoginPhone();

            getZaBankInvitation();
        });

        // The server asked for due diligence. The soft keyboard is hidden before the
        // non-cancelable dialog appears.
        mLoginViewModel.dueDiligenceData.observe(this, obj -> {
            dialogUtil.dismissWaitDialog();

            if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

            showDueDiligenceDialog();
        });

        // Only a true result acts: it closes the dialog and replays the stored AccountUtil login
        // data through loginData, so success runs exactly as after a direct login. A false value
        // is ignored here.
        mLoginViewModel.dueDiligenceSubData.observe(this, obj -> {
            if (obj) {
                dialogUtil.dismissWaitDialog();

                if (dueDiligenceDialog.isShowing()) dueDiligenceDialog.dismiss();

                mLoginViewModel.loginData.postValue(AccountUtil.getLoginData());
            }
        });

        // Error code "2011102" is a new device. It shows a toast, then enterprise users return to
        // LoginCompanyActivity if it is in the stack, and all others go to code login. "2011227"
        // shows a popup whose action opens password recovery. Any other code shows a plain popup
        // with the server message.
        mLoginViewModel.errorData.observe(this, errorModel -> {
            dialogUtil.dismissWaitDialog();

            if (errorModel.getCode().equals("2011102")) {
                MToast.makeShort(R.string.new_device_login, getToastConfig());

                if (isEnterprise && ActivityUtils.isActivityExistsInStack(LoginCompanyActivity.class)) {
                    ActivityUtils.finishToActivity(LoginCompanyActivity.class, false);
                } else {
                    toCodeLogin();
                }
                return;
            } else if ("2011227".equals(errorModel.getCode())) {
                LoginHelper.getInstances().showLoginTipsPopup(this, errorModel.getMessage(),
                                                              null,
                                                              (o, s, data) -> {
                                                                  RetrievePasswordActivity.start(getContext());
                                                              });
                return;
            }

            LoginHelper.getInstances().showLoginTipsPopup(this, errorModel.getMessage(), null);
        });

        // A null result only dismisses the wait dialog. A non-null one clears isOtherLogin and
        // continues to the binding login with that result.
        mLoginViewModel.openIdLiveData.observe(this, r -> {
            dialogUtil.dismissWaitDialog();

            if (r != null) {
                isOtherLogin = false;
                toBindingLogin(r);
            }
        });

        // 获取账号对应的所有company
        mLoginViewModel.companyLiveData.observe(this, models -> {
            // The account belongs to several companies, so the user picks one from the dialog
            // built from these models.
            dialogUtil.dismissWaitDialog();
            showCompanySelectDialog(models);
        });
    }

    /**
     * 协议点击的处理
     */
    private void initLocalAgreementView() {
        // Routes the two agreement links to the privacy and custom agreement pages handled by the
        // base activity.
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
     * The button is enabled only when the phone length equals the region maximum and the password
     * has 6 to 16 characters. Example: with a maximum of 13, "138 0000 0000" (13 chars) plus
     * "abc123" gives alpha 255 and enabled. A 12-char phone gives alpha 153, which is 60% opacity,
     * and disabled.
     */
    private void initLoginButton() {
        final int phoneMaxLength = LoginHelper.getInstances()
                                              .getPhoneMaxLength(regionType);

        userInputIsEmpty = getBinding().userInput.getInput().getText().length() != phoneMaxLength;

        pwdInputIsEmpty = passwordTextIsTrue();

        if (userInputIsEmpty || pwdInputIsEmpty) {
            getBinding().login.getBackground().setAlpha(153);
            getBinding().login.setEnabled(false);
        } else {
            getBinding().login.getBackground().setAlpha(255);
            getBinding().login.setEnabled(true);
        }
    }

    /**
     * 登录界面
     * 对账号输入框的处理
     */
    private void initPhoneInputListener() {
        // Prefills the saved login phone with spaces, or leaves the field blank when nothing is
        // stored.
        final EditText userInput = getBinding().userInput.getInput();
        final String phone = LoginHelper.getInstances().getUserLoginPhone();
        if (!TextUtils.isEmpty(phone)) {
            final String formatPhone = LoginHelper.getInstances().interceptPhone(phone);
            // The region comes from the saved phone and is pushed to both spinners so they show
            // the same region.
            regionType = LoginHelper.getInstances().getPhoneRegionType(phone);

            getBinding().spinner.setPosition(regionType);
            getBinding().userInput.setPosition(regionType);

            userInputIsEmpty = false;

            userInput.setText(LoginHelper.getInstances().addPhoneSpace(formatPhone));
            getBinding().userInput.setClearImgState(false);
            // Caps input at the region maximum for the prefilled number.
            getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(),
                                                                  LoginHelper.getInstances().getPhoneMaxLength(regionType),
                                                                  1);

            clearInputFocusable(getBinding().passwordInput.getInput());
        } else {
            userInput.setText("");

            clearInputFocusable(getBinding().userInput.getInput());
        }

        // Runs on every edit, including the setText("") calls made when the region changes. That
        // keeps the button state in step with the current regionType.
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Regions 0 and 6 are reformatted in place as the user types. Other regions keep
                // the raw digits.
                if (regionType == 0 || regionType == 6) {//中国大陆
                    LoginHelper.getInstances().formatMainlandPhone(s, start, before, userInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(s.toString()));

                initLoginButton();
            }
        });

        // Gaining focus clears the error and restores the clear icon if there is text. Losing
        // focus hides the icon and flags a phone shorter than the region maximum.
        userInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().userInput.resetError();//获取焦点 清空错误信息
                getBinding().userInput.setClearImgState(!TextUtils.isEmpty(getBinding().userInput.getInputString()));
            } else {
                getBinding().userInput.setClearImgState(false);

                final int phoneMaxLength = LoginHelper.getInstances()
                                                      .getPhoneMaxLength(regionType);

                if (getBinding().userInput.getInput().getText().length() < phoneMaxLength) {
                    getBinding().userInput.inputError(getString(R.string.login_phone_error));
                }
            }
        });
    }

    /**
     * 登录界面
     * 对密码输入框的处理
     */
    private void initPwdInputListener() {
        final EditText pwdInput = getBinding().passwordInput.getInput();

        // The password field blocks copy and paste. Its watcher only updates the clear icon and
        // the button state, with no formatting.
        LoginHelper.getInstances().disableCopyAndPaste(pwdInput);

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

                initLoginButton();
            }
        });

        // Losing focus flags a password outside 6 to 16 characters. This also fires when the login
        // click moves focus to llRoot.
        pwdInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getBinding().passwordInput.setClearImgState(!TextUtils.isEmpty(getBinding().passwordInput.getInputString()));
                getBinding().passwordInput.resetError();//获取焦点 清空错误信息
            } else {
                getBinding().passwordInput.setClearImgState(false);

                if (passwordTextIsTrue()) {
                    getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
                }
            }
        });
    }

    /**
     * Returns true when the password is invalid. Examples: 5 chars gives true, 6 or 16 gives
     * false, 17 gives true. initLoginButton, the blur check and loginJudge all rely on this
     * inverted meaning.
     */
    private boolean passwordTextIsTrue() {
        return getBinding().passwordInput.getInput().getText().length() < 6 || getBinding().passwordInput.getInput()
                                                                                                          .getText()
                                                                                                          .length() > 16;
    }

    /**
     * This variant treats empty input and any length of 6 or more as acceptable, clearing the
     * error and returning false. It has no upper bound. Only 1 to 5 characters return true.
     */
    private boolean passwordTextIsTrue(final String pwd) {
        if (TextUtils.isEmpty(pwd) || pwd.length() >= 6) {
            getBinding().passwordInput.resetError();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both region pickers, the standalone spinner and the one inside the phone field, get the same
     * list and identical handlers. Each pick sets regionType, clears both fields and sets the
     * length cap. Positions 0 and 6 get 13, positions 1, 2 and 5 get 8, and positions 3 and 4 get
     * 10. Any other position keeps the previous cap.
     */
    private void initSpinner() {
        final List<String> list = Arrays.asList(getResources().getStringArray(R.array.login_region_number));

        //输入框内的spinner
        getBinding().spinner.setList(list);
        getBinding().spinner.setOnItemClickListener(position -> {
            regionType = position;

            getBinding().passwordInput.getTvRight().setEnabled(false);
            // Clearing the text fires the TextWatcher, so initLoginButton re-runs with the new
            // region and the button turns disabled.
            getBinding().userInput.getInput().setText("");
            getBinding().passwordInput.getInput().setText("");

            if (position == 0 || position == 6) {//中国大陆
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);

            } else if (position == 1 || position == 2 || position == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);

            } else if (position == 3 || position == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });

        getBinding().userInput.setList(list);
        // Same as the standalone spinner handler; the two handlers must be kept identical.
        getBinding().userInput.setOnSpinnerItemClickListener(position -> {
            regionType = position;

            getBinding().passwordInput.getTvRight().setEnabled(false);
            getBinding().userInput.getInput().setText("");
            getBinding().passwordInput.getInput().setText("");

            if (position == 0 || position == 6) {//中国大陆
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 13, 1);

            } else if (position == 1 || position == 2 || position == 5) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 8, 1);

            } else if (position == 3 || position == 4) {
                getBinding().userInput.setEditTextInhibitInputSpaChat(getBinding().userInput.getInput(), 10, 1);
            }
        });
    }

    /**
     * 检查输入的手机号和密码是否正确
     */
    private boolean loginJudge() {
        // Both checks always run, so both errors can show at once. The phone check uses "shorter
        // than the maximum" rather than the exact-length test that gates the button. Errors are
        // cleared only when both checks pass.
        boolean accountIsTrue = true, pwdIsTrue = true;
        final int length        = getBinding().userInput.getInput().getText().length();
        final int phoneMaxLength = LoginHelper.getInstances()
                                              .getPhoneMaxLength(regionType);

        if (length < phoneMaxLength) {
            accountIsTrue = false;
            getBinding().userInput.inputError(getString(R.string.login_phone_error));
        }

        if (passwordTextIsTrue()) {
            pwdIsTrue = false;
            getBinding().passwordInput.inputError(getString(R.string.login_pwd_error_new));
        }

        if (accountIsTrue && pwdIsTrue) {
            getBinding().userInput.resetError();
            getBinding().passwordInput.resetError();
            return true;
        }

        return false;
    }

    @Override
    public void onItemClick(View view, String position, Object data) {
        // iv_back closes this screen. tv_right opens the enterprise company login.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                LoginCompanyActivity.startEnterprise(this);
                break;
            default:
                break;
        }
    }

    /**
     * 到邮箱登录页面
     */
    private void toEmailLogin() {
        // If an email login screen is already in the stack, the activities above it are finished
        // rather than opening a second copy. The false argument keeps that screen itself open.
        if (ActivityUtils.isActivityExistsInStack(LoginEmailActivity.class)) {
            ActivityUtils.finishToActivity(LoginEmailActivity.class, false);
        } else {
            LoginEmailActivity.start(this, finishTo);
        }
    }

    /**
     * 去验证码页面
     */
    private void toCodeLogin() {
        // Same reuse rule as toEmailLogin, applied to the code login screen.
        if (ActivityUtils.isActivityExistsInStack(LoginCodeActivity.class)) {
            ActivityUtils.finishToActivity(LoginCodeActivity.class, false);
        } else {
            LoginCodeActivity.start(this, finishTo);
        }
    }

    /**
     * 获得焦点
     *
     * @param inputEditText
     */
    private void setInputFocusable(final EditText inputEditText) {
        EditTextUtil.setInputFocusable(inputEditText);
    }

    /**
     * 关闭登录相关页面
     */
    private void finishLoginActivity() {
        // If the one-click auth screen is in the stack, enterprise users first unwind back to it,
        // and then the helper ends that login. After that, a non-empty finishTo is handed to
        // LoginHelper. Otherwise a code login screen in the stack is finished together with
        // everything above it, and if none is found only this screen finishes.
        if (ActivityUtils.isActivityExistsInStack(LoginAuthActivity.class)) {
            if (isEnterprise) ActivityUtils.finishToActivity(LoginAuthActivity.class, false);

            CmccLoginHelper.getInstance().finishLogin();
        }

        //有指定的结束页面时交给LoginHelper处理
        if (!TextUtils.isEmpty(finishTo)) {
            LoginHelper.getInstances().getFinishClass(finishTo);
        } else if (ActivityUtils.isActivityExistsInStack(LoginCodeActivity.class)) {
            //验证码登录页面在栈中时，连同该页面一起结束
            ActivityUtils.finishToActivity(LoginCodeActivity.class, true);
        } else {
            finish();
        }
    }

    /**
     * 尽职调查的提示
     */
    private void showDueDiligenceDialog() {
        // The dialog cannot be dismissed by back or an outside tap. The user either cancels, which
        // logs out and closes the login screens, or submits.
        dueDiligenceDialog.setCancelable(false);
        dueDiligenceDialog.setListener(new DueDiligenceDialog.DialogSubmitListener() {
            @Override
            public void onCancel() {
                if (dueDiligenceDialog.isShowing()) dueDiligenceDialog.dismiss();

                LoginHelper.getInstances().logout();

                finishLoginActivity();
            }

            @Override
            public void onSuccess(int result) {
                // With no network the dialog stays open and nothing is sent, so the user can
                // retry.
                if (!NetworkUtils.isConnected()) {
                    MToast.makeShort(R.string.network_err, getToastConfig());
                    return;
                }

                dialogUtil.showWaitDialog(false, "");

                // Result 0 is sent as "IDENTICAL" and any other result as "INCONSISTENT". The
                // answer comes back through dueDiligenceSubData.
                mLoginViewModel.submitDueDiligence(result == 0 ? "IDENTICAL" : "INCONSISTENT");
            }
        });

        dueDiligenceDialog.show();
    }

    /**
     * 密码登录
     */
    private void doLogin() {
        if (loginJudge()) {
            // The account string is the region's dial prefix joined to the formatted digits from
            // the field, so regionType must match the number typed.
            final String phone = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances()
                                                                                                    .formatPhoneNum(
                                                                                                            getBinding().userInput.getInput()
                                                                                                                                   .getText()
                                                                                                                                   .toString());
            final String pwd = getBinding().passwordInput.getInput().getText().toString();

            dialogUtil.showWaitDialog(false, null);

            // The enterprise flag is stored before the request, so later handlers can tell which
            // kind of login produced the result.
            UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);

            // The empty company id means a normal login. companyLogin repeats the call with a
            // chosen company's uuid.
            mLoginViewModel.pwdLogin(phone, pwd, "");

            // Agreement acceptance is recorded once the request has been sent; it is not held
            // until a reply arrives.
            agreeToTheAgreement();
        }
    }

    @Override
    protected void companyLogin(LoginBean.CompanyBean company) {
        super.companyLogin(company);

        // Rebuilds the credentials from the current fields without running loginJudge. It relies
        // on the fields being unchanged since the first attempt that returned the company list.
        final String phone = LoginHelper.getInstances().getPhoneRegion(regionType) + LoginHelper.getInstances()
                                                                                                .formatPhoneNum(
                                                                                                        getBinding().userInput.getInput()
                                                                                                                               .getText()
                                                                                                                               .toString());
        final String pwd = getBinding().passwordInput.getInput().getText().toString();

        dialogUtil.showWaitDialog(false, null);

        UserInfoStateManager.getInstances().setEnterpriseLogin(isEnterprise);

        mLoginViewModel.pwdLogin(phone, pwd, company.getUuid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login: {//登陆
                // Clicks within 1500 ms of the last one on this id are dropped. The other buttons
                // use the same window.
                if (ButtonUtil.isFastDoubleClick(R.id.login, 1500)) return;

                // Moving focus to the root makes the focused input lose focus, which runs its blur
                // validation before the soft keyboard is hidden.
                getBinding().llRoot.setFocusable(true);
                getBinding().llRoot.setFocusableInTouchMode(true);
                getBinding().llRoot.requestFocus();

                if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

                // The agreement checkbox must be ticked before any login request. The two
                // third-party buttons below enforce the same gate.
                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement, getToastConfig());
                    return;
                }

                doLogin();
            }
            break;
            case R.id.tv_left_login_type:// 其它登录方式
                if (ButtonUtil.isFastDoubleClick(R.id.tv_left_login_type, 1500)) return;

                toEmailLogin();
                break;
            case R.id.tv_right_login_type:// 其它登录方式
                if (ButtonUtil.isFastDoubleClick(R.id.tv_right_login_type, 1500)) return;

                toCodeLogin();
                break;
            case R.id.tv_right_email_login:// 其它登录方式
                if (ButtonUtil.isFastDoubleClick(R.id.tv_right_email_login, 1500)) return;

                LoginEmailActivity.startEnterprise(getContext());
                break;
            case R.id.tv_auth_login_type:// 一键登录
                // This button has no debounce or agreement check. complete() always dismisses the
                // dialog, and success() also hands off to the one-click login and closes the login
                // screens.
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
            // Same gate as the login button, then hands off to the base class's third-party login.
            case R.id.img_login_wechat:// 微信登录
                if (ButtonUtil.isFastDoubleClick(R.id.img_login_wechat, 1500)) return;

                if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement, getToastConfig());
                    return;
                }

                toWeChatLogin();
                break;
            // Same gate again, for the second third-party login button.
            case R.id.img_login_weibo:// 微博登录
                if (ButtonUtil.isFastDoubleClick(R.id.img_login_weibo, 1500)) return;

                if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

                if (!getBinding().mLocalAgreementView.isCheckAgreement()) {
                    MToast.makeShort(R.string.please_read_the_agreement, getToastConfig());
                    return;
                }

                toWeiBoLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only forwards to the base class. The back item and finishLoginActivity's last branch both
     * end here.
     */
    @Override
    public void finish() {
        super.finish();

    }
}
