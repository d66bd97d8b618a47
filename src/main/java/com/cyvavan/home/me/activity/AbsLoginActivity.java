/*
 * Serves as the base class for login screens, setting up WeChat and Weibo SDK handles, a wait
 * dialog and the login and pact view models. An authorization code from either provider, from
 * WeChatHelper's LiveData or from the Weibo authorize callback, goes to LoginViewModel.otherLogin
 * after isOtherLogin is set. The Za invite result either shows an invite dialog or posts
 * "loginFromDialog"; both paths end in type0CallBack, which passes isDialogIntercept to
 * loginSuccessSetting. Agreement helpers fetch pact pages, which the observer opens in a web view,
 * or submit consent to the privacy and customer-statement pacts together. Subclasses supply the
 * layout binding and may override companyLogin and type0CallBack.
 */
package com.cyvavan.home.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.home.bean.DevicesPactStatusRequestBean;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.OpenIdBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.ZaInviteBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.CmccLoginHelper;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.CyvavanPactViewModel;
import com.cyvavan.home.viewmodel.LoginViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.market.utils.Pact;
import com.cyvavan.web.BusinessWebActivity;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.widget.CompanyLoginSelectView;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.widget.dialog.ZaInviteDialog;
import com.selnerex.common.utils.EditTextUtil;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.MToastConfig;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.newtype.cyvavan.app.WeChatHelper;
import io.newtype.cyvavan.app.WeiboHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsLoginActivity<T extends ViewDataBinding> extends XActivity<T> {
    protected IWXAPI wxApi;
    protected IWBAPI wbApi;
    /**
     * This is written by sendTypeCallBack immediately before type0CallBack reads it. It is true
     * only when the Za invite dialog was shown.
     */
    private boolean isDialogIntercept;

    //true表示第三方登录
    protected boolean isOtherLogin = false;
    protected LoginViewModel mLoginViewModel;
    protected DialogUtil dialogUtil;
    protected CyvavanPactViewModel mCyvavanPactViewModel;

    @Override
    protected boolean isNewStyle() {
        return true;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mLoginViewModel = getActivityViewModel(LoginViewModel.class);
        mCyvavanPactViewModel = getActivityViewModel(CyvavanPactViewModel.class);
        // Pact content that arrives non-null opens in the common web view. A null result is
        // ignored.
        mCyvavanPactViewModel.getAgreementContentBeanMutableLiveData().observe(this, result -> {
            if (result != null){
                CommonWebViewActivity.start(getContext(), result.getPath(), true, true);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // wxApi and wbApi are assigned only here. toWeChatLogin and toWeiBoLogin dereference them,
        // so those methods must not run before init.
        wxApi = WeChatHelper.getInstances().getWxApi(getContext());
        wbApi = new WeiboHelper().getWBApi(getContext());
        dialogUtil = new DialogUtil(this);
        // Events whose auth code is null or empty are ignored. A valid code shows the wait dialog
        // and starts a WeChat login through the view model.
        WeChatHelper.getInstances().mWxLoginLiveData.observe(this, event -> {
            if (event == null || TextUtils.isEmpty(event.code)) {
                return;
            }
            dialogUtil.showDelayDialog(false, "");
            isOtherLogin = true;
            mLoginViewModel.otherLogin(event.code, Constants.ThirdBindType.WE_CHAT.getType());
        });
        // This dismisses the wait dialog that getZaBankInvitation opened. An invite shows the Za
        // dialog. Otherwise the activity posts "loginFromDialog" and completes login with the
        // intercept flag set to false.
        mLoginViewModel.zaInviteLiveData.observe(this, zaInviteBean -> {
            dialogUtil.dismissWaitDialog();
            if (zaInviteBean.isIsInvite()) {
                showZaDialog(zaInviteBean);
            } else {
                BusUtils.post("loginFromDialog");
                sendTypeCallBack(zaInviteBean.getFromType(), false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets the auth page status to 0. It also dismisses any wait dialog left
        // open, such as the one shown before opening the binding screen.
        CmccLoginHelper.getInstance().setAuthPageStatus(0);
        if (dialogUtil != null) {
            dialogUtil.dismissWaitDialog();
        }
    }

    protected void showPrivacyAgreement() {
        // This uses the same privacy key as createPactParams, so the page shown and the consent
        // submitted refer to the same pact.
        mCyvavanPactViewModel.getPactContent(Constants.getPrivacyType());
    }

    protected void showCustomAgreement() {
        mCyvavanPactViewModel.getPactContent(Pact.CUSTOMER_STATEMENT.name());
    }

    /**
     * 同意协议
     */
    protected void agreeToTheAgreement() {
        mCyvavanPactViewModel.agreeToTheAgreement(createPactParams());
    }

    /**
     * 创建同意协议请求入参
     */
    private List<DevicesPactStatusRequestBean.Pact> createPactParams() {

        // The list always holds exactly two pacts: the privacy pact first, then the customer
        // statement.
        List<DevicesPactStatusRequestBean.Pact> list = new ArrayList<>();
        DevicesPactStatusRequestBean.Pact privacyPact = new DevicesPactStatusRequestBean
                .Pact(Constants.getPrivacyType());
        list.add(privacyPact);

        DevicesPactStatusRequestBean.Pact customerStatementPact = new DevicesPactStatusRequestBean
                .Pact(Pact.CUSTOMER_STATEMENT.toString());
        list.add(customerStatementPact);
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Weibo API so that it can process the result of
        // its own authorization screen.
        if (wbApi != null) {
            wbApi.authorizeCallback(this, requestCode, resultCode, data);
        }

    }

    protected void toBindingLogin(OpenIdBean bean) {
        // The wait dialog stays up while the binding screen opens. onResume dismisses it when the
        // user comes back.
        dialogUtil.showWaitDialog(false, "");
        LoginBindingActivity.start(getContext(), bean.getOpenId(), bean.getThird_type());
    }

    protected void saveThirdLoginPhone() {
        // Only third-party logins save a login string. It is the area code joined directly to the
        // mobile number; for example, "852" and "12345678" give "85212345678". A null user saves
        // nothing.
        if (isOtherLogin) {
            User.UserBean userBean = AccountUtil.getUser();
            if (userBean != null) {
                LoginHelper.getInstances().saveUserLoginString(userBean.getPhoneAreaCode() + userBean.getMobile());
            }
        }
    }

    protected void toWeChatLogin() {
        // If the WeChat app is not installed, no request is sent and a toast names the missing
        // client.
        if (wxApi.isWXAppInstalled()) {
            wxApi.sendReq(WeChatHelper.getWxUserInfoReq());
        } else {
            MToast.makeShort(StringUtils.getString(R.string.login_uninstall_client,
                    StringUtils.getString(R.string.wechat)), getToastConfig());
        }
    }

    protected void toWeiBoLogin() {
        wbApi.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                // The dialog is posted to the UI thread with zero delay so the callback can show
                // it whatever thread it runs on.
                ViewUtils.runOnUiThreadDelayed(() -> dialogUtil.showDelayDialog(false, ""), 0);
                isOtherLogin = true;
                mLoginViewModel.otherLogin(LoginHelper.getWeiBoAuthCode(oauth2AccessToken), Constants.ThirdBindType.WEI_BO.getType());
            }

            @Override
            public void onError(UiError uiError) {
                MToast.makeShort(StringUtils.getString(R.string.third_auth_error,
                        uiError.errorCode), getToastConfig());
            }

            // A cancel leaves state unchanged because no dialog or flag was set before
            // authorization finished.
            @Override
            public void onCancel() {

            }
        });
    }

    protected void getZaBankInvitation() {
        dialogUtil.showWaitDialog(false, "");
        // The result is delivered through zaInviteLiveData, whose observer in init dismisses this
        // dialog.
        mLoginViewModel.fundAccountInvite(0);
    }

    private void showZaDialog(ZaInviteBean inviteBean) {
        ZaInviteDialog dialog = new ZaInviteDialog(getContext());
        // Both buttons complete login with the intercept flag set to true. The positive button
        // also opens the invite URL in BusinessWebActivity.
        dialog.setPositive((dialog1, which) -> {
            sendTypeCallBack(inviteBean.getFromType(), true);
            EdWebViewActivity.startActivity(this,
                    inviteBean.getInviteUrl(), BusinessWebActivity.class);
        }).setNegative((dialog12, which) -> sendTypeCallBack(inviteBean.getFromType(), true))
                .show();
        // This event is posted as soon as the dialog is shown, before the user presses either
        // button.
        BusUtils.post("backFromLoginCode");
    }

    private void sendTypeCallBack(int fromType, boolean b) {
        // The flag must be stored before type0CallBack runs, because loginSuccessSetting reads it
        // there.
        isDialogIntercept = b;
        type0CallBack();
    }

    protected void clearInputFocusable(EditText editText) {
        EditTextUtil.clearFocus(editText);
    }

    protected MToastConfig getToastConfig() {
        // Each call builds a new default toast configuration.
        return new MToastConfig.Builder().build();
    }

    protected void type0CallBack() {
        mLoginViewModel.loginSuccessSetting(isDialogIntercept);
    }

    protected void showCompanySelectDialog(List<LoginBean.CompanyBean> list) {
        //始终显示选择第一个
        list.get(0).setCheck(true);
        CompanyLoginSelectView view = new CompanyLoginSelectView(getContext());
        view.setData(list);
        BasicTipDialog basicTipDialog = new BasicTipDialog(getContext());
        basicTipDialog.setWindowWidth(300)
                .setViewTypeData(2, StringUtils.getString(R.string.company_account_list), view,
                        StringUtils.getString(R.string.confirm_login),

                        StringUtils.getString(R.string.cancel))
                .setTitleTop(SizeUtils.dp2px(20)).setTitleBold(Typeface.DEFAULT_BOLD)
                .setAgree1Listener((dialog, which) -> {
                    // Only the positive button dismisses the dialog and logs in with the entry
                    // currently selected in the view. Other buttons trigger nothing in this
                    // listener.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        LoginBean.CompanyBean selectBean = view.getNowSelectBean();
                        dialog.dismiss();
                        companyLogin(selectBean);
                    }
                }).show();
    }

    /**
     * This is empty here, so a company choice has no effect unless a subclass overrides this
     * method.
     */
    protected void companyLogin(LoginBean.CompanyBean companyBean) {
    }
}
