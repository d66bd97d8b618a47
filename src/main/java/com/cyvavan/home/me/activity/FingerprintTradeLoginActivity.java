/*
 * Shows the user's normal trade accounts and lets them turn fingerprint login for trading on or
 * off, both with one master switch and for each account. init runs its steps in a fixed order: the
 * account list is filled before the view reads it and before the adapter wraps it. Turning the
 * master switch on starts BindFingerprintLoginActivity and then waits for the app-scoped
 * ShareViewModel to report success. Binding one account starts TradePasswordVerificationActivity,
 * and mUpdatePosition records which row started it. Turning things off happens in confirmation
 * dialogs, which clear each affected bean's binding flag and its two SettingConfig entries.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityFingerprintTradeLoginBinding;
import com.cyvavan.home.me.adapter.FingerprintTradeLoginAdapter;
import com.cyvavan.home.me.bean.FingerprintTradeLoginBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.trade.ui.activity.TradePasswordVerificationActivity;
import com.cyvavan.trade.utils.FingerprintUtil;
import com.cyvavan.widget.NoScrollSwitchCompact;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.MToast;

import java.util.ArrayList;
import java.util.List;

/**
 * description 指纹交易登录 1、可以管理所有交易账号的指纹登录设置 2、省份期指 不允许打开指纹登录
 */
public class FingerprintTradeLoginActivity extends XActivity<ActivityFingerprintTradeLoginBinding> {

    /**
     * The adapter is built over this same list instance, so the list is cleared and refilled in
     * place, never replaced. Rows refresh by changing beans here and then calling
     * notifyDataSetChanged.
     */
    private List<FingerprintTradeLoginBean> mFingerprintTradeLoginBeanList = new ArrayList<>();
    private FingerprintTradeLoginAdapter mAdapter;
    private ShareViewModel mShareViewModel;

    /**
     * Mirrors the master switch. It decides which way a switch tap goes and is saved per user
     * under the mobile number.
     */
    private boolean mIsChecked;
    /**
     * Row index of the account sent to password verification. The verification-success observer
     * reads it later, so it must be set before that activity starts.
     */
    private int mUpdatePosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, FingerprintTradeLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        // The app-scoped provider gives the same instance that the binding and verification
        // screens post their results to.
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_trade_login;
    }

    @Override
    protected void init() {
        // initData must run first: initView may call closeAllTradeAccount, and initRecyclerView
        // hands the list to the adapter.
        initData();
        initView();
        initRecyclerView();
        initListener();
        initObserver();
    }

    private void initData() {
        List<FingerprintTradeLoginBean> normalTradeAccountList = AccountUtil.getNormalTradeAccountList();
        // A null result leaves the list as it was, which is empty on first creation.
        if (normalTradeAccountList != null) {
            mFingerprintTradeLoginBeanList.clear();
            mFingerprintTradeLoginBeanList.addAll(normalTradeAccountList);
        }
    }

    private void initView() {
        getBinding().includeCommonTitle.tvNavTitle.setText(R.string.fingerprint_trade_login);

        // With no user, mIsChecked keeps its default of false and nothing is saved, so the account
        // list stays hidden.
        if (AccountUtil.getUser() != null) {
            // When fingerprint is not available, the stored switch is forced off and every bound
            // account is cleared. A saved "on" state therefore never outlives the loss of
            // fingerprint support.
            if (FingerprintUtil.isAvailable(this)) {
                mIsChecked = SettingConfig.getOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile());
            } else {
                SettingConfig.putOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile(), false);
                mIsChecked = false;
                closeAllTradeAccount();
            }
        }
        getBinding().switchFingerprintTradeLoginOpened.setChecked(mIsChecked);
        // The account list shows only while the switch is on; otherwise the explanatory text takes
        // its place.
        if (mIsChecked) {
            getBinding().rvFingerprintTradeLogin.setVisibility(View.VISIBLE);
            getBinding().tvFingerprintTradeLoginEffect.setVisibility(View.GONE);
        } else {
            getBinding().rvFingerprintTradeLogin.setVisibility(View.GONE);
            getBinding().tvFingerprintTradeLoginEffect.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        mAdapter = new FingerprintTradeLoginAdapter(mFingerprintTradeLoginBeanList);
        mAdapter.addHeaderView(getHeadView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the binding-status label act; other child views of a row are
                // ignored.
                if (view.getId() == R.id.tv_item_fingerprint_trade_login_binding_status) {
                    FingerprintTradeLoginBean fingerprintTradeLoginBean = mFingerprintTradeLoginBeanList.get(position);
                    String tradeAccountType = fingerprintTradeLoginBean.getTradeAccountType();
                    // A futures-type account is refused with a toast when
                    // AccountUtil.isSpFutureAccount() is true. A null account type skips this
                    // check.
                    if(tradeAccountType != null && tradeAccountType.contains("FUTURES") && AccountUtil.isSpFutureAccount()){
                        MToast.makeShort(R.string.tips_futures_ps);
                        return;
                    }
                    // A bound account asks for confirmation before unbinding. An unbound account
                    // goes through trade password verification first.
                    if (fingerprintTradeLoginBean.isBinding()) {
                        showCloseAccountFingerprintTradeLoginDialog(position);
                    } else {
                        mUpdatePosition = position;
                        TradePasswordVerificationActivity.start(FingerprintTradeLoginActivity.this, fingerprintTradeLoginBean);
                    }
                }
            }
        });

        getBinding().rvFingerprintTradeLogin.setHasFixedSize(true);
        getBinding().rvFingerprintTradeLogin.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvFingerprintTradeLogin.setAdapter(mAdapter);
    }

    private View getHeadView() {
        // The inflater uses the list's parent for layout params but does not attach the view,
        // because the adapter places the header itself.
        return getLayoutInflater().inflate(R.layout.header_fingerprint_trade_login,
                (ViewGroup) getBinding().rvFingerprintTradeLogin.getParent(), false);
    }

    private void initListener() {
        // The 800 ms debounce keeps a quick double tap from firing finish twice.
        ClickUtils.applySingleDebouncing(getBinding().includeCommonTitle.ivNavBack, 800,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        getBinding().switchFingerprintTradeLoginOpened.setClickListener(new NoScrollSwitchCompact.ClickListener() {
            @Override
            public boolean onClickListener() {
                // On leads to the close-all dialog. Off leads to the bind flow if fingerprint is
                // available, otherwise to a prompt to open settings. This listener never sets the
                // switch itself; the auth-success observer or the dialog's confirm does that.
                if (mIsChecked) {
                    showCloseAllFingerprintTradeLoginDialog();
                } else {
                    if (FingerprintUtil.isAvailable(FingerprintTradeLoginActivity.this)) {
                        BindFingerprintLoginActivity.start(FingerprintTradeLoginActivity.this);
                    } else {
                        showEnterSettingDialog();
                    }
                }
                return false;
            }
        });
    }

    private void initObserver() {
        // Only a true value acts; false leaves everything unchanged. Publishing
        // mFingerprintOpenStatus lets other observers of the shared model see the new state.
        mShareViewModel.mFingerprintAuthenticationSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // 进入验证成功方法
                if (isSuccess) {
                    mIsChecked = true;
                    mShareViewModel.mFingerprintOpenStatus.setValue(mIsChecked);
                    getBinding().switchFingerprintTradeLoginOpened.setChecked(true);
                    getBinding().rvFingerprintTradeLogin.setVisibility(View.VISIBLE);
                    getBinding().tvFingerprintTradeLoginEffect.setVisibility(View.GONE);
                    if (AccountUtil.getUser() != null) {
                        SettingConfig.putOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile(), mIsChecked);
                    }
                    // No bean changes here; the refresh redraws rows now that the list is visible.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mShareViewModel.mTradePasswordVerificationSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The delivered Boolean is not read: any emission marks the row at mUpdatePosition
                // as bound.
                mFingerprintTradeLoginBeanList.get(mUpdatePosition).setBinding(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * description 提示进入设置去开通指纹
     */
    private void showEnterSettingDialog() {
        new CommonDialog(FingerprintTradeLoginActivity.this)
                .setContent(CyvavanApplication.getContext().getString(R.string.dialog_prompt_for_fingerprint_trade_login))
                .setPositive(CyvavanApplication.getContext().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the general system settings screen. The user has to enable
                        // fingerprint there and come back.
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        dialog.dismiss();
                    }
                })
                .setNegative(CyvavanApplication.getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * description 关闭所有账号指纹交易登录
     */
    private void closeAllTradeAccount() {
        // Only beans that are currently bound are touched. Both SettingConfig entries are removed,
        // keyed by getType and getTradeAccountNumber. An empty list does nothing. No adapter
        // refresh happens here; callers must call notifyDataSetChanged themselves.
        if (CollectionUtils.isNotEmpty(mFingerprintTradeLoginBeanList)) {
            for (FingerprintTradeLoginBean fingerprintTradeLoginBean : mFingerprintTradeLoginBeanList) {
                if (fingerprintTradeLoginBean.isBinding()) {
                    fingerprintTradeLoginBean.setBinding(false);
                    SettingConfig.removeBindFingerprintTradeLogin(fingerprintTradeLoginBean.getType(), fingerprintTradeLoginBean.getTradeAccountNumber());
                    SettingConfig.removeFingerprintTradeAccount(fingerprintTradeLoginBean.getType(), fingerprintTradeLoginBean.getTradeAccountNumber());
                }
            }
        }
    }

    /**
     * description 是否关闭指纹登录所有账户提示框
     */
    private void showCloseAllFingerprintTradeLoginDialog() {
        new CommonDialog(this)
                .setContent(CyvavanApplication.getContext().getString(R.string.whether_to_disable_fingerprint_trade_login))
                .setPositive(CyvavanApplication.getContext().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming works in order: local flag, shared status, switch,
                        // visibility, saved master flag, per-account cleanup, then list refresh.
                        mIsChecked = false;
                        mShareViewModel.mFingerprintOpenStatus.setValue(mIsChecked);
                        getBinding().switchFingerprintTradeLoginOpened.setChecked(false);
                        getBinding().rvFingerprintTradeLogin.setVisibility(View.GONE);
                        getBinding().tvFingerprintTradeLoginEffect.setVisibility(View.VISIBLE);
                        if (AccountUtil.getUser() != null) {
                            SettingConfig.putOpenFingerprintTradeLogin(AccountUtil.getUser().getMobile(), mIsChecked);
                        }
                        closeAllTradeAccount();
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .setNegative(CyvavanApplication.getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * description 是否关闭指定账户指纹登录提示框
     *
     * @param position 指定账户 position
     */
    private void showCloseAccountFingerprintTradeLoginDialog(int position) {
        new CommonDialog(this)
                .setContent(CyvavanApplication.getContext().getString(R.string.whether_to_unbind_fingerprint_trade_login_for_the_account))
                .setPositive(CyvavanApplication.getContext().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the index captured when the dialog opened. It is read again
                        // on confirm and must still point at the same bean.
                        FingerprintTradeLoginBean fingerprintTradeLoginBean = mFingerprintTradeLoginBeanList.get(position);
                        fingerprintTradeLoginBean.setBinding(false);
                        SettingConfig.removeBindFingerprintTradeLogin(fingerprintTradeLoginBean.getType(), fingerprintTradeLoginBean.getTradeAccountNumber());
                        SettingConfig.removeFingerprintTradeAccount(fingerprintTradeLoginBean.getType(), fingerprintTradeLoginBean.getTradeAccountNumber());

                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .setNegative(CyvavanApplication.getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
