/*
 * Shows whether the user's WeChat and Weibo accounts are bound, and lets the user bind or unbind
 * each one. init asks UserViewModel for the bind status. The otherBindLiveData observer then
 * rewrites the two row labels, and isBind later reads those labels back to decide whether a tap
 * binds or unbinds. Binding goes through the WeChat request, whose code comes back through
 * WeChatHelper's live data, or through Weibo authorize; both end in bindThird, and a successful
 * bind reloads the status. Unbinding may first send the user to set a login password; that screen
 * returns through onActivityResult with request code 5, and the unbind resumes for the platform
 * held in nowClickText.
 */
package com.cyvavan.home.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.Constants;
import com.cyvavan.databinding.ActivityBindOtherAccountBinding;
import com.cyvavan.home.bean.OtherAccountBindBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.newtype.cyvavan.app.WeChatHelper;
import io.newtype.cyvavan.app.WeiboHelper;

public class BindOtherAccountActivity extends XActivity<ActivityBindOtherAccountBinding> implements View.OnClickListener, OnRefreshListener {

    private IWBAPI mWbApi;
    private IWXAPI mWxApi;
    private UserViewModel mUserViewModel;
    /**
     * Last tapped row: 0 for WeChat, 1 for Weibo. It is read by getThirdType when the password
     * screen returns, because by then the tapped view is no longer known.
     */
    private int nowClickText;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindOtherAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mUserViewModel = getActivityViewModel(UserViewModel.class);
    }

    @Override
    protected void init() {
        getBinding().includeTitleSetting.tvNavTitle.setText(R.string.setting_bind_other);
        getBinding().includeTitleSetting.ivNavBack.setOnClickListener(v -> finish());
        mWxApi = WeChatHelper.getInstances().getWxApi(this);
        mWbApi = new WeiboHelper().getWBApi(this);
        // initData only fires the request; the result reaches the otherBindLiveData observer
        // registered in initObserve.
        initData();
        initObserve();
        initListener();
    }

    private void initListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(this);
        getBinding().tvBindWechat.setOnClickListener(this);
        getBinding().tvBindWeibo.setOnClickListener(this);
    }

    private void initData() {
        mUserViewModel.getUserBindAccount();
    }

    private void initObserve() {
        // A null bean or missing bind info counts as a load failure. finishRefresh runs in both
        // branches, so the pull-to-refresh spinner always stops.
        mUserViewModel.otherBindLiveData.observe(this, bindinfoBean -> {
            if (bindinfoBean != null && bindinfoBean.getBind_info() != null) {
                refreshBindStatus(bindinfoBean.getBind_info());
            } else {
                MToast.makeShort(R.string.load_failed_try_agin);
            }
            getBinding().mRefreshLayout.finishRefresh();
        });
        mUserViewModel.unBindLiveData.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                MToast.makeShort(s);
            }
        });
        mUserViewModel.bindLiveData.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                MToast.makeShort(s);
            }
        });
        // Reloading after a successful bind flips the row label to the unbind text, which is what
        // isBind relies on.
        mUserViewModel.bindSuccessLiveData.observe(this, s -> {
            initData();
            MToast.makeShort(s);
        });
        // The WeChat auth result arrives asynchronously through the shared WeChatHelper live data.
        // Only a non-empty code is sent to the server as a WeChat bind.
        WeChatHelper.getInstances().mWxLoginLiveData.observe(this, resp -> {
            if (resp != null && !TextUtils.isEmpty(resp.code)) {
                mUserViewModel.bindThird(Constants.ThirdBindType.WE_CHAT.getType(), resp.code);
            }
        });
    }

    private void refreshBindStatus(OtherAccountBindBean.BindinfoBean bindinfoBean) {
        if (bindinfoBean != null) {
            setBindText(getBinding().tvBindWechat, bindinfoBean.getWechat());
            setBindText(getBinding().tvBindWeibo, bindinfoBean.getWeibo());
        }
    }

    /**
     * A bound account shows the relieve_bind label and an unbound one shows bind_now.
     */
    private void setBindText(TextView textView, boolean isBind) {
        textView.setText(StringUtils.getString(isBind ? R.string.relieve_bind : R.string.bind_now));
    }


    /**
     * Bind state is taken from the label on screen, so it reflects the server only after
     * refreshBindStatus has run. Before the first load, the layout's own text decides.
     */
    private boolean isBind(TextView textView) {
        return textView.getText().toString().equals(StringUtils.getString(R.string.relieve_bind));
    }

    /**
     * When WeChat is not installed, a toast naming the missing client is shown instead of sending
     * the request.
     */
    private void bindWeChat() {
        if (mWxApi.isWXAppInstalled()) {
            mWxApi.sendReq(WeChatHelper.getWxUserInfoReq());
        } else {
            MToast.makeShort(StringUtils.getString(R.string.login_uninstall_client, StringUtils.getString(R.string.wechat)));
        }
    }

    /**
     * The listener fires only after onActivityResult passes the result to authorizeCallback. A
     * cancel does nothing, and a success sends the derived auth code as a Weibo bind.
     */
    private void bindWeiBo() {
        mWbApi.authorize(this, new WbAuthListener() {

            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                mUserViewModel.bindThird(Constants.ThirdBindType.WEI_BO.getType(), LoginHelper.getWeiBoAuthCode(oauth2AccessToken));
            }

            @Override
            public void onError(UiError uiError) {
                // The toast text is a fixed "authorization failed" prefix followed by the SDK
                // error code.
                MToast.makeShort("授权失败：" + uiError.errorCode);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    private void showSettingPwdDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContent(StringUtils.getString(R.string.bind_setting_pwd_tip))
                .setPositive(StringUtils.getString(R.string.go_to_setting), (dialog, which) -> {
                    dialog.dismiss();
                    // Request code 5 is matched in onActivityResult to resume the unbind after a
                    // password has been set.
                    SettingLoginPasswordActivity.bindStart(BindOtherAccountActivity.this, 5);
                })
                .setNegative(StringUtils.getString(R.string.cancel), (dialog, which) ->
                        dialog.dismiss())
                .show();
    }

    private void showUnBindTipDialog(String bindType) {
        CommonDialog commonDialog = new CommonDialog(this);
        // The platform name fills both placeholders of the tip. Confirming calls unBindThird,
        // whose message comes back through unBindLiveData.
        commonDialog.setContent(StringUtils.getString(R.string.un_bind_third_tip,
                LoginHelper.getThirdTypeText(bindType), LoginHelper.getThirdTypeText(bindType)))
                .setPositive(StringUtils.getString(R.string.unbind), (dialog, which) ->
                        mUserViewModel.unBindThird(bindType))
                .setNegative(StringUtils.getString(R.string.cancel), (dialog, which) ->
                        dialog.dismiss())
                .show();
    }

    private void bindTextClick(String bindType) {
        // Accounts that still need a password must set one before unbinding; otherwise the
        // confirmation dialog opens at once.
        if (AccountUtil.getIsNeedPwd()) {
            showSettingPwdDialog();
        } else {
            showUnBindTipDialog(bindType);
        }
    }

    private String getThirdType() {
        // Any value other than 0 maps to Weibo.
        if (nowClickText == 0) {
            return Constants.ThirdBindType.WE_CHAT.getType();
        } else {
            return Constants.ThirdBindType.WEI_BO.getType();
        }
    }

    @Override
    public void onClick(View v) {
        // Each row ignores repeat taps on the same view id within 1500 ms. nowClickText is set
        // before branching so a later return from the password screen resumes the right platform.
        switch (v.getId()) {
            case R.id.tv_bind_wechat:
                if (ButtonUtil.isFastDoubleClick(R.id.tv_bind_wechat, 1500L)) return;
                nowClickText = 0;
                if (isBind(getBinding().tvBindWechat)) {
                    bindTextClick(Constants.ThirdBindType.WE_CHAT.getType());
                } else {
                    bindWeChat();
                }
                break;
            case R.id.tv_bind_weibo:
                if (ButtonUtil.isFastDoubleClick(R.id.tv_bind_weibo, 1500L)) return;
                nowClickText = 1;
                if (isBind(getBinding().tvBindWeibo)) {
                    bindTextClick(Constants.ThirdBindType.WEI_BO.getType());
                } else {
                    bindWeiBo();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Weibo SDK so that a pending authorize listener can complete.
        if (mWbApi != null) {
            mWbApi.authorizeCallback(this, requestCode, resultCode, data);
        }
        // Returning from the password setup started by showSettingPwdDialog
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            showUnBindTipDialog(getThirdType());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the bind status; the otherBindLiveData observer ends the
        // refresh.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_other_account;
    }
}
