/*
 * Drives one-tap login through the AuthnHelper SDK, and initSDK must run first to create the view
 * models, register their forever-observers and create the SDK handle. startLogin first asks the
 * SDK for phone info; on result code "103000" toCmccLogin builds a themed auth page and calls
 * loginAuth, and any other code falls back to LoginCodeActivity. A "103000" login result records
 * agreement consent and sends the token to LoginViewModel.cmccAuthLogin. Replies then chain
 * through LiveData observers: loginData requests the invitation, and zaInviteLiveData either shows
 * the invite dialog or finishes via sendTypeCallBack; dueDiligenceData opens a blocking dialog
 * whose answer re-posts loginData. The shared flag authPageStatus gates these observers; it turns
 * to 1 when the page-in listener reports "200087" and back to 0 on login result "200020".
 */
package com.cyvavan.home.ui.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.view.AuthThemeConfig;
import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.cmic.sso.sdk.view.LoginClickListener;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.base.utils.sensors.SensorsLoginEvent;
import com.cyvavan.home.bean.DevicesPactStatusRequestBean;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.interfaces.LoginToAuthListener;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingLoginPasswordActivity;
import com.cyvavan.home.me.bean.ZaInviteBean;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.market.utils.Pact;
import com.cyvavan.web.BusinessWebActivity;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.cyvavan.widget.dialog.LoginTipsDialog;
import com.cyvavan.widget.dialog.ZaInviteDialog;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.MToastConfig;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description: 一键登录/注册 </p>
 */
public class CmccLoginHelper {

    /**
     * Rebuilt on every initAuthLayout call so each auth page picks up the current skin, language
     * and agreement paths.
     */
    private AuthThemeConfig.Builder themeConfigBuilder;

    /**
     * Null until initSDK runs initAuthnHelper, so every login, quit and phone-info method here
     * needs initSDK called first.
     */
    private AuthnHelper mAuthnHelper;

    /**
     * Passed with APP_KEY to every getPhoneInfo and loginAuth call.
     */
    private final String APP_ID = "YOUR_CMCC_APP_ID";
    private final String APP_KEY = "YOUR_CMCC_APP_KEY";


    private CyvavanPactViewModel mCyvavanPactViewModel;

    /**
     * Replaced in startLogin and when the auth page reports "200087", so wait dialogs attach to
     * the activity on top at that moment; show and dismiss null-check it for calls before either.
     */
    private DialogUtil dialogUtil;

    private LoginViewModel mLoginViewModel;

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly built instance.
     */
    private static volatile CmccLoginHelper instance;

    /**
     * Filled asynchronously by the agreement observer; initAuthLayout reads them when it builds
     * the page, so a value that arrives later only appears the next time a page is built.
     */
    private String privacyAgreement;
    private String serviceAgreement;

    /**
     * 0 makes the view-model observers ignore results; 1 lets them act. It is set by the page-in
     * listener, by login result "200020" and by setAuthPageStatus.
     */
    private int authPageStatus = 0;

    /**
     * Lazy singleton; the lock is only taken while instance is still null.
     */
    public static CmccLoginHelper getInstance() {
        if (instance == null) {
            synchronized (CmccLoginHelper.class) {
                if (instance == null) {
                    instance = new CmccLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The observers use observeForever and are never removed, so they live as long as the process;
     * calling this again registers another set on new view models.
     */
    public void initSDK() {
        mLoginViewModel = new LoginViewModel(CyvavanApplication.getApp());
        mCyvavanPactViewModel = new CyvavanPactViewModel(CyvavanApplication.getApp());

        // Login succeeded: remembers area code plus mobile through LoginHelper, then asks for the
        // invitation, whose answer arrives on zaInviteLiveData.
        mLoginViewModel.loginData.observeForever(loginBean -> {
            if (authPageStatus == 0) return;
            dismissLoadingDialog();
            User.UserBean user = AccountUtil.getUser();
            if (user != null) {
                LoginHelper.getInstances().saveUserLoginString(
                        user.getPhoneAreaCode() + user.getMobile()
                );
            }
            getZaBankInvitation();
        });

        // The server asked for due diligence, so a non-cancelable dialog is shown; its submission
        // result comes back on dueDiligenceSubData.
        mLoginViewModel.dueDiligenceData.observeForever(loginBean -> {
            if (authPageStatus == 0) return;
            dismissLoadingDialog();
            showDueDiligenceDialog();

        });

        // On true the stored login data is re-posted to loginData, so the flow resumes as after a
        // normal login; on false only the loading dialog closes.
        mLoginViewModel.dueDiligenceSubData.observeForever(aBoolean -> {
            if (authPageStatus == 0) return;
            dismissLoadingDialog();
            if (aBoolean) {
                mLoginViewModel.loginData.postValue(AccountUtil.getLoginData());
            }
        });

        // Invited users get the dialog, whose buttons both finish with intercept true; others get
        // "loginFromDialog" posted and finish with intercept false.
        mLoginViewModel.zaInviteLiveData.observeForever(zaInviteBean -> {
            if (authPageStatus == 0) return;
            dismissLoadingDialog();
            if (zaInviteBean.isIsInvite()) {
                showZaDialog(zaInviteBean);
            } else {
                BusUtils.post("loginFromDialog");
                sendTypeCallBack(zaInviteBean.getFromType(), false);
            }
        });

        // Not gated by authPageStatus, so paths update even while no auth page is open; clause
        // codes other than the two checked are ignored.
        mCyvavanPactViewModel.getAgreementContentBeanMutableLiveData().observeForever(result -> {
            if (result != null) {
                if (result.getClauseCode().equals("PRIVACY_POLICY")) {
                    privacyAgreement = result.getPath();
                }
                if (result.getClauseCode().equals(Pact.CUSTOMER_STATEMENT.name())) {
                    serviceAgreement = result.getPath();
                }
            }
        });

        // Any error closes the loading dialog and shows its message in a tips dialog over the top
        // activity.
        mLoginViewModel.errorData.observeForever((e) -> {
            if (authPageStatus == 0) return;
            dismissLoadingDialog();
            new LoginTipsDialog(ActivityUtils.getTopActivity()).setMessage(e.getMessage()).show();
        });
        initAuthnHelper();
    }

    /**
     * 获取隐私协议内容
     */
    public void getPactData() {
        // Each call's result arrives later on the agreement LiveData, where the initSDK observer
        // sorts it by clause code into the two path fields.
        mCyvavanPactViewModel.getPactContent(Constants.getPrivacyType());
        mCyvavanPactViewModel.getPactContent(Pact.CUSTOMER_STATEMENT.name());
    }

    public int getAuthPageStatus() {
        return authPageStatus;
    }

    public void setAuthPageStatus(int status) {
        authPageStatus = status;
    }

    /**
     * Handed to loginSuccessSetting; sendTypeCallBack sets it right before type0CallBack reads it.
     */
    private boolean isDialogIntercept = false;

    /**
     * When true, startLogin shows a delay dialog while phone info loads; the callback sets it back
     * to true, so false applies to one startLogin only.
     */
    private Boolean dialogTransparent = true;

    /**
     * True only after a phone-info call returned "103000"; startLogin and loginToAuth clear it
     * before each request.
     */
    private boolean isGetPhone = false;

    public boolean isGetPhone() {
        return isGetPhone;
    }

    public void setDialogTransparent(Boolean dialogTransparent) {
        this.dialogTransparent = dialogTransparent;
    }

    private void initAuthnHelper() {
        //初始化触发SDK初始化
        mAuthnHelper = AuthnHelper.getInstance(CyvavanApplication.getContext());
        // 超时设置
        mAuthnHelper.setOverTime(3000L);
    }

    /**
     * Builds the custom auth page: inflates layout_login_mask into a full-size RelativeLayout,
     * colours it from the current skin, wires close and fallback links, then installs the built
     * theme on mAuthnHelper.
     */
    private void initAuthLayout() {

        SensorsBrowseEvent.trackBrowseEvent("登录", "一键登录");

        RelativeLayout relativeLayout = new RelativeLayout(CyvavanApplication.getContext());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // With attachToRoot true, inflate returns relativeLayout itself, so the lookups below
        // search inside the inflated mask.
        View LoginView = ActivityUtils.getTopActivity().getLayoutInflater().inflate(
                R.layout.layout_login_mask, relativeLayout, true
        );

        RelativeLayout rl_root = LoginView.findViewById(R.id.rl_root);
        rl_root.setBackgroundColor(
                SkinManager.get().getColor(CyvavanApplication.getContext(), R.color.color_common_bg)
        );

        TextView tv_1 = LoginView.findViewById(R.id.tv_1);
        tv_1.setTextColor(
                SkinManager.get().getColor(CyvavanApplication.getContext(), R.color.text_color1)
        );

        ImageView iv_close = LoginView.findViewById(R.id.iv_close);
        Drawable closeIcon = SkinManager.get().getDrawable(CyvavanApplication.getContext(), R.drawable.com_ico_close);
        iv_close.setImageDrawable(closeIcon);

        LinearLayout ll_close = LoginView.findViewById(R.id.ll_close);
        TextView tv_go_code_login = LoginView.findViewById(R.id.tv_go_code_login);
        TextView tv_go_pwd_login = LoginView.findViewById(R.id.tv_go_pwd_login);

        // Close posts backFromLoginCode and quits the SDK auth page.
        ll_close.setOnClickListener(v -> {
            BusUtils.post("backFromLoginCode");
            finishLogin();
        });

        tv_go_code_login.setOnClickListener(v -> {
            // A second tap on the same view within 1500 ms is ignored, so one double tap opens
            // only one screen.
            if (ButtonUtil.isFastDoubleClick(v.getId(), 1500L)) return;
            ActivityUtils.startActivity(LoginCodeActivity.class);
        });

        tv_go_pwd_login.setOnClickListener(v -> {
            if (ButtonUtil.isFastDoubleClick(v.getId(), 1500L)) return;
            ActivityUtils.startActivity(LoginPasswordActivity.class);
        });

        // Only config values 1 and 2 are passed on; any other value, e.g. 3, leaves the SDK
        // language type at 0.
        int currentLanguage = 0;
        int languageType = LanguageUtil2.INSTANCE.getCurrentConfig();
        switch (languageType) {
            case 2:
                currentLanguage = 2;
                break;
            case 1:
                currentLanguage = 1;
                break;
        }

        // Colours and clause layout follow the night-theme setting; the privacy text carries the
        // "$$运营商条款$$" marker and the two agreement paths, which stay null until their content has
        // arrived.
        themeConfigBuilder = new AuthThemeConfig.Builder()
                .setAuthContentView(LoginView)
                .setAppLanguageType(currentLanguage)
                .setStatusBar(SkinManager.get().getColor(
                        CyvavanApplication.getContext(), R.color.color_common_bg), !SettingConfig.isNightTheme()
                )
                .setClauseLayoutResID(SettingConfig.isNightTheme() ? R.layout.layout_cmcc_nav_black : R.layout.layout_cmcc_nav_light,
                        "iv_nav_back")
                .setNavTextSize(18)
                .setNavTextColor(SkinManager.get().getColor(CyvavanApplication.getContext(), R.color.text_color1))
                .setNavColor(SkinManager.get().getColor(CyvavanApplication.getContext(), R.color.color_common_bg))
                .setNumberSize(26, true)
                .setNumFieldOffsetY(230)
                .setNumberColor(SkinManager.get().getColor(CyvavanApplication.getContext(), R.color.text_color1))
                .setLogBtnMargin(15, 15)
                .setLogBtn(-1, 45)
                .setLogBtnOffsetY(339)
                .setLogBtnText(StringUtils.getString(R.string.auth_login), Color.parseColor("#FFFFFF"), 14, false)
                .setLogBtnImgPath("user_login_button")
                .setPrivacyOffsetY(449)
                .setPrivacyBookSymbol(false)
                .setCheckBoxImgPath("login_icon_about_agree", "login_icon_about_disagree", 14, 14)
                .setPrivacyMargin(15, 15)
                .setCheckTipText(StringUtils.getString(R.string.please_read_the_agreement))
                .setPrivacyText(12, Color.parseColor("#868E9E"), Color.parseColor("#2D60E0"), false, false)
                .setPrivacyAlignment(
                        StringUtils.getString(R.string.auth_login_tv1) + "$$运营商条款$$" + StringUtils.getString(R.string.auth_login_tv2),
                        StringUtils.getString(R.string.privacy_policy),
                        privacyAgreement,
                        StringUtils.getString(R.string.service_agreement),
                        serviceAgreement, null, null, null, null
                ).setLogBtnClickListener(new LoginClickListener() {
                    // Online, a loading dialog is shown, and the loginAuth callback closes it;
                    // offline, only a toast appears.
                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        LogUtils.e("一键登录按钮 start", jsonObject);
                        if (NetworkUtils.isConnected()) {
                            showLoadingDialog();
                        } else {
                            MToast.makeShort(R.string.network_err);
                        }
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        LogUtils.e("一键登录按钮 complete", jsonObject);
                    }
                })
                .setBackPressedListener(() -> {
                    // Back posts the same event as the close button but does not call finishLogin.
                    BusUtils.post("backFromLoginCode");
                });

        // Installed before toCmccLogin calls loginAuth, so the page opened there uses this theme.
        mAuthnHelper.setAuthThemeConfig(themeConfigBuilder.build());

    }

    /**
     * Asks for phone info and opens the auth page only on "103000"; any other code, or a reply
     * without "resultCode" (getString throws JSONException), opens LoginCodeActivity.
     */
    public void startLogin() {
        dialogUtil = new DialogUtil(ActivityUtils.getTopActivity());
        if (dialogTransparent) {
            dialogUtil.showDelayDialog(false, "", true);
        }
        isGetPhone = false;
        mAuthnHelper.getPhoneInfo(APP_ID, APP_KEY, (i, jsonObject) -> {
            // Restores the default so the next startLogin shows the delay dialog again.
            dialogTransparent = true;
            LogUtils.e("获取手机号", jsonObject);
            dialogUtil.dismissWaitDialog();
            try {
                if (jsonObject.getString("resultCode").equals("103000")) {
                    isGetPhone = true;
                    toCmccLogin();
                } else {
                    ActivityUtils.startActivity(LoginCodeActivity.class);
                }
            } catch (JSONException e) {
                ActivityUtils.startActivity(LoginCodeActivity.class);
            }
        });
    }

    public void finishLogin() {
        // Used by the close button, after login finishes, on due-diligence cancel and before
        // reopening a page.
        mAuthnHelper.quitAuthActivity();
    }

    public void getPhoneInfo(TokenListener listener) {
        // Plain pass-through; unlike startLogin and loginToAuth it leaves isGetPhone untouched.
        mAuthnHelper.getPhoneInfo(APP_ID, APP_KEY, listener);
    }

    /**
     * No dialogs or navigation: complete() always runs first, then success() only on "103000"; any
     * other outcome shows a toast.
     */
    public void loginToAuth(LoginToAuthListener listener) {
        isGetPhone = false;
        getPhoneInfo((i, jsonObject) -> {
            listener.complete();
            try {
                if (jsonObject.getString("resultCode").equals("103000")) {
                    isGetPhone = true;
                    listener.success();
                } else {
                    MToast.makeShort(R.string.get_auth_error_tip);
                }
            } catch (JSONException e) {
                MToast.makeShort(R.string.get_auth_error_tip);
            }
        });
    }

    /**
     * An existing auth page is closed first, so only one is open; the page-in listener and theme
     * are set before loginAuth opens the new one.
     */
    public void toCmccLogin() {
        if (ActivityUtils.isActivityExistsInStack(LoginAuthActivity.class))
            finishLogin();
        mAuthnHelper.setPageInListener((s, jsonObject) -> {
            LogUtils.e("授权页面回调监听", s, jsonObject);
            // On page-in code "200087" observers are enabled and dialogUtil is rebuilt on the top
            // activity, so later wait dialogs attach there.
            if (s.equals("200087")) {
                authPageStatus = 1;
                SensorsLoginEvent.trackLoginBrowserEv("一键登录");
                dialogUtil = new DialogUtil(ActivityUtils.getTopActivity());
            }
        });
        initAuthLayout();
        mAuthnHelper.loginAuth(APP_ID, APP_KEY, (i, jsonObject) -> {
            // the result carries the login token, so only the result code is logged
            LogUtils.e("一键登录", jsonObject.optString("resultCode"));
            try {
                // Runs before the code is read, so the loading dialog closes for every result,
                // even when getString then throws.
                dismissLoadingDialog();
                switch (jsonObject.getString("resultCode")) {
                    // Already handled by the page-in listener.
                    case "200087":
                        break;
                    case "200020":
                        // Disables the observers so later view-model results are ignored.
                        authPageStatus = 0;
                        break;
                    case "103000":
                        // Consent to both agreements is recorded, the token is exchanged, and
                        // loading stays up until an observer dismisses it.
                        String token = jsonObject.getString("token");
                        mCyvavanPactViewModel.agreeToTheAgreement(createPactParams());
                        mLoginViewModel.cmccAuthLogin(token);
                        showLoadingDialog();
                        break;
                    default:
                        // Any other code is shown as a toast with text from
                        // CmccAuthRequestCode.getName.
                        MToast.makeShort(CmccAuthRequestCode.getName(jsonObject.getString("resultCode")));
                }
            } catch (JSONException e) {
                // A JSON error is only printed; the page stays as it is.
                e.printStackTrace();
            }
        });
    }

    private void showLoadingDialog() {
        // Dismissing first keeps at most one wait dialog from this helper on screen.
        dismissLoadingDialog();
        if (dialogUtil != null) dialogUtil.showWaitDialog(false, "");
    }

    private void dismissLoadingDialog() {
        if (dialogUtil != null)
            dialogUtil.dismissWaitDialog();
    }

    private void getZaBankInvitation() {
        // Its result arrives on zaInviteLiveData, observed in initSDK.
        mLoginViewModel.fundAccountInvite(0);
    }

    /**
     * Both buttons finish with intercept true, and the positive one also opens the invite URL in
     * BusinessWebActivity; backFromLoginCode is posted right after show, without waiting for a
     * choice.
     */
    private void showZaDialog(ZaInviteBean zaInviteBean) {
        new ZaInviteDialog(ActivityUtils.getTopActivity())
                .setPositive((dialog, which) -> {
                    sendTypeCallBack(zaInviteBean.getFromType(), true);
                    EdWebViewActivity.startActivity(
                            ActivityUtils.getTopActivity(),
                            zaInviteBean.getInviteUrl(),
                            BusinessWebActivity.class);
                })
                .setNegative((dialog, which) -> sendTypeCallBack(zaInviteBean.getFromType(), true))
                .show();
        BusUtils.post("backFromLoginCode");
    }

    /**
     * Stores the flag for type0CallBack, then finishes the login through it.
     */
    private void sendTypeCallBack(int type, boolean isDialogIntercept) {
        this.isDialogIntercept = isDialogIntercept;
        type0CallBack();
    }

    /**
     * Order: apply login settings, open password setup when need_pwd is set, then close the
     * loading dialog and the auth page.
     */
    private void type0CallBack() {
        mLoginViewModel.loginSuccessSetting(isDialogIntercept);
        LoginBean loginBean = AccountUtil.getLoginData();
        if (loginBean != null && loginBean.isNeed_pwd()) {
            ActivityUtils.startActivity(SettingLoginPasswordActivity.class);
        }
        dismissLoadingDialog();
        finishLogin();
    }

    /**
     * Cancel logs out and closes the auth page; submit needs network and maps option 0 to
     * IDENTICAL, any other option to INCONSISTENT, while offline it keeps the dialog open with a
     * toast.
     */
    private void showDueDiligenceDialog() {
        DueDiligenceDialog dueDiligenceDialog = new DueDiligenceDialog(ActivityUtils.getTopActivity());
        dueDiligenceDialog.setCancelable(false);
        dueDiligenceDialog.setListener(new DueDiligenceDialog.DialogSubmitListener() {
            @Override
            public void onCancel() {
                if (dueDiligenceDialog.isShowing()) {
                    dueDiligenceDialog.dismiss();
                }
                LoginHelper.getInstances().logout();
                finishLogin();
            }

            @Override
            public void onSuccess(int option) {
                if (NetworkUtils.isConnected()) {
                    if (dueDiligenceDialog.isShowing()) {
                        dueDiligenceDialog.dismiss();
                    }
                    mLoginViewModel.submitDueDiligence(option == 0 ? "IDENTICAL" : "INCONSISTENT");
                } else {
                    MToast.makeShort(R.string.network_err, getToastConfig());
                }
            }
        });
        dueDiligenceDialog.show();
    }

    private MToastConfig getToastConfig() {
        return new MToastConfig.Builder()
                .build();
    }

    /**
     * Lists the two agreements whose consent toCmccLogin records before exchanging the token.
     */
    private List<DevicesPactStatusRequestBean.Pact> createPactParams() {
        List<DevicesPactStatusRequestBean.Pact> params = new ArrayList<>();
        params.add(new DevicesPactStatusRequestBean.Pact(Constants.getPrivacyType()));
        params.add(new DevicesPactStatusRequestBean.Pact(Pact.CUSTOMER_STATEMENT.toString()));
        return params;
    }
}
