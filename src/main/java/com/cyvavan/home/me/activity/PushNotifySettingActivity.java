package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityPushNotifySettingBinding;

/**
 * Whether the system lets the app post notifications, with a way to the system settings to change
 * it. The state is read again each time the screen comes back.
 */
public class PushNotifySettingActivity extends XActivity<ActivityPushNotifySettingBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PushNotifySettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_notify_setting;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.stg_notify_push);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().rlNotifyStatus.setOnClickListener(v -> PermissionUtils.launchAppDetailsSettings());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().tvNotifyStatus.setText(NotificationUtils.areNotificationsEnabled() ? R.string.opened : R.string.unopened);
    }
}
