/*
 * Success screen shown after the trade password is changed. start passes the account type as a
 * serializable extra; init reads it and wires up the back arrow and the login button. The login
 * button puts that type into the app-scoped ShareViewModel's trade login live data and then opens
 * MainActivity, for futures, securities and fund accounts only.
 */
package com.cyvavan.trade.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityModifyTradePasswordSuccessBinding;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.trade.common.TradeConstant;

public class ModifyTradePasswordSuccessActivity extends XActivity<ActivityModifyTradePasswordSuccessBinding> implements View.OnClickListener {
    private final static String KEY_OPEN_ACCOUNT_TYPE = "key_open_account_type";
    private TradeConstant.OpenAccountType mOpenAccountType;
    private ShareViewModel mShareViewModel;

    /**
     * The only place shown that sets the extra; launching the screen any other way leaves the
     * bundle without it.
     */
    public static void start(Context context, TradeConstant.OpenAccountType openAccountType) {
        Intent intent = new Intent(context, ModifyTradePasswordSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_OPEN_ACCOUNT_TYPE, openAccountType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean getNeedRegisterBus() {
        return true;
    }

    @Override
    protected void initViewModel() {
        // Uses the app-level provider, so this ShareViewModel instance is shared with other
        // screens rather than owned by this activity.
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    @Override
    protected void init() {
        initExtra();
        initView();
    }

    private void initExtra() {
        // Precondition: the screen was opened through start, so the bundle is not null and holds
        // the type.
        Bundle bundle = getIntent().getExtras();
        mOpenAccountType = (TradeConstant.OpenAccountType)bundle.getSerializable(KEY_OPEN_ACCOUNT_TYPE);
    }

    private void initView() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.modify_successfully);
        getBinding().includeTitle.ivNavBack.setOnClickListener(this);
        getBinding().btModifyTradePasswordSuccessLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.bt_modify_trade_password_success_login:
                // FOREX and any other type fall to default, which neither posts nor navigates, so
                // the button leaves the screen as it is.
                switch (mOpenAccountType) {
                    case FUTURES:
                        // The value is set before MainActivity starts, so the shared live data
                        // already holds it when the next screen reads it.
                        mShareViewModel.mShowTradeLoginDialogLiveData.setValue(TradeConstant.OpenAccountType.FUTURES);
                        MainActivity.start(this);
                        break;
                    case SECURITIES:
                        mShareViewModel.mShowTradeLoginDialogLiveData.setValue(TradeConstant.OpenAccountType.SECURITIES);
                        MainActivity.start(this);
                        break;
                    case FUND:
                        mShareViewModel.mShowTradeLoginDialogLiveData.setValue(TradeConstant.OpenAccountType.FUND);
                        MainActivity.start(this);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_trade_password_success;
    }
}
