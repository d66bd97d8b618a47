package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityWechatNoticeSettingBinding;

/**
 * WeChat notices: tells the user to follow the official account to receive notices by WeChat.
 */
public class WeChatNoticeSettingActivity extends XActivity<ActivityWechatNoticeSettingBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeChatNoticeSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_notice_setting;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.stg_wechat_notice);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
    }
}
