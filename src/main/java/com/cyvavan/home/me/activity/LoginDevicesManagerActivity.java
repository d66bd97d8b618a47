/*
 * Shows the account's logged-in devices in a list, lets the user open one for details, and lets
 * them remove one after a confirmation dialog. init builds the navigation bar and the list before
 * it registers observers and finally asks the view model for devices. The list data lives in
 * mData, which the device-list observer refills and both click handlers read by position. A
 * successful delete, or a true value from the shared user-info state, triggers a fresh fetch, so
 * the list follows server changes.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityLoginDevicesManagerBinding;
import com.cyvavan.home.bean.LoginDevicesBean;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.me.adapter.LoginDevicesAdapter;
import com.cyvavan.home.viewmodel.UserViewModel;
import com.cyvavan.trade.receiver.UserInfoStateManager;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;

import java.util.ArrayList;
import java.util.List;

public class LoginDevicesManagerActivity extends XActivity<ActivityLoginDevicesManagerBinding> implements OnItemClickListener {

    private LoginDevicesAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than replaced; a new list object would no longer be what the adapter shows.
     */
    private List<LoginDevicesBean.DeviceListBean> mData = new ArrayList<>();
    private UserViewModel userViewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginDevicesManagerActivity.class));
    }

    @Override
    protected void initViewModel() {
        userViewModel = getActivityViewModel(UserViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_devices_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initNavigation();
        // The adapter must exist before the observers run, since the device-list observer calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initObserve();
        // The fetch comes last, so its result reaches observers that are already registered.
        initData();
    }

    private void initData() {
        userViewModel.getUserDevices();
    }

    private void initNavigation() {
        getBinding().navigation.setTitle(R.string.login_devices_manager);
        getBinding().navigation.setBackImgVisibility(true);
        // The activity itself takes title-bar clicks; onItemClick below handles only the back
        // icon.
        getBinding().navigation.setOnTitleClickListener(this);
    }

    private void initRecyclerView() {
        mAdapter = new LoginDevicesAdapter(mData);
        getBinding().mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().mRecyclerView.setAdapter(mAdapter);
        // The hint under the list is a footer view, not an entry in mData.
        mAdapter.addFooterView(getFooterView());
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            // Rapid repeated taps are dropped, so one tap opens at most one dialog.
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            if (view.getId() == R.id.iv_delete) {
                String deviceId = mData.get(position).getDevice_id();
                new BasicTipDialog(getContext()).setWindowWidth(275)
                        .setTypeData(1, "", StringUtils.getString(R.string.login_devices_delete_tip),
                                CyvavanApplication.getApp().getString(R.string.confirm),
                                CyvavanApplication.getApp().getString(R.string.cancel))
                        .setAgree1Listener((dialog, which) -> {
                            // -1 is the confirm button
                            if (which == -1) {
                                // The device id was read when the delete icon was tapped, so a
                                // list reloaded meanwhile does not change which device goes.
                                userViewModel.deleteUserDevice(deviceId);
                            }
                        }).show();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ButtonUtil.isFastDoubleClick()) {
                return;
            }
            // The tapped device's id, name, model and operation time are passed to the detail
            // screen as separate values.
            LoginDevicesBean.DeviceListBean bean = mData.get(position);
            LoginDevicesInfoActivity.start(getContext(), bean.getDevice_id(), bean.getDevice_name(), bean.getDevice_model(), bean.getOperated_at());
        });
    }

    private void initObserve() {
        userViewModel.deviceListLiveData.observe(this, deviceListBeans -> {
            // A null or empty result leaves the shown list unchanged instead of clearing it.
            if (CollectionUtils.isNotEmpty(deviceListBeans)) {
                mData.clear();
                mData.addAll(deviceListBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
        userViewModel.delDeviceLiveData.observe(this, isSuccess -> {
            // Only a true result shows the toast and refetches; a false result does nothing here.
            if (isSuccess) {
                MToast.makeShort(R.string.remove_success);
                initData();
            }
        });
        // A true value posted to the shared user-info state also refetches the devices.
        UserInfoStateManager.getInstances().mUserDevicesLiveData.observe(this, success -> {
            if (success) {
                initData();
            }
        });
    }

    private View getFooterView() {
        TextView textView = new TextView(getContext());
        textView.setText(CyvavanApplication.getApp().getString(R.string.device_limit_hint));
        textView.setTextColor(Color.parseColor("#FF9200"));
        textView.setTextSize(12);
        // The padding is 16dp left and right and 12dp top and bottom, converted to pixels.
        textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(12), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
        return textView;
    }

    @Override
    public void onItemClick(View view, String position, Object extra) {
        // Only the back icon is handled; any other view id falls through to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                LoginDevicesManagerActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
