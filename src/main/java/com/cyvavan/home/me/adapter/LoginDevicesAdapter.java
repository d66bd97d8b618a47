/*
 * Fills one row per logged-in device with its name and last login time. Taps on the delete icon
 * reach the screen as child clicks.
 */
package com.cyvavan.home.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.bean.LoginDevicesBean;

import java.util.List;

/** Devices logged in to the account; this device is marked and cannot be deleted. */
public class LoginDevicesAdapter extends BaseQuickAdapter<LoginDevicesBean.DeviceListBean, BaseViewHolder> {

    public LoginDevicesAdapter(List<LoginDevicesBean.DeviceListBean> data) {
        super(R.layout.item_login_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginDevicesBean.DeviceListBean item) {
        // A null device id never matches, so that row counts as another device and shows the
        // delete icon rather than the local tag.
        boolean current = item.getDevice_id() != null && item.getDevice_id().equals(AutoDeviceUtils.getDeviceId());
        helper.setText(R.id.tv_device_name, item.getDevice_name());
        helper.setText(R.id.tv_last_login_time, item.getOperated_at());
        helper.setGone(R.id.tv_local, current);
        helper.setGone(R.id.iv_delete, !current);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
