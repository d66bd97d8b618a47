/*
 * Confirms a completed phone rebind. Once it initializes, it signs out of any active futures or
 * stock trading session and then out of the app account through LoginHelper. After that it only
 * shows its title, and both the back icon and the button simply close it.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityUpdatePhoneSuccessBinding;
import com.cyvavan.home.me.viewmodel.SettingViewModel;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.trade.model.TradeDataDepository;

/**
 * 描述：换绑手机号成功
 */
public class UpdatePhoneSuccessActivity extends XActivity<ActivityUpdatePhoneSuccessBinding> {
    private SettingViewModel mSettingViewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePhoneSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mSettingViewModel = getActivityViewModel(SettingViewModel.class);
    }

    @Override
    protected void init() {
        initView();

    }

    private void initView() {
        // Logout runs during init, before the user interacts, so the sessions end even if the
        // screen is closed at once.
        loginOut();
        getBinding().includeTitle.tvNavTitle.setText(R.string.modify_successfully);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());

        getBinding().btSuccess.setOnClickListener(v->finish());
    }

    /**
     * 退出期货和股票的登录
     */
    private void loginOut(){
        // Each trading logout is requested only when TradeDataDepository reports that session as
        // logged in.
        if (TradeDataDepository.getInstance().isFuturesLogin()){
            mSettingViewModel.logoutFuturesAccount();
        }
        if (TradeDataDepository.getInstance().isStockLogin()){
            mSettingViewModel.logoutStockAccount();
        }
        //退出账号
        LoginHelper.getInstances().logout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_success;
    }
}
