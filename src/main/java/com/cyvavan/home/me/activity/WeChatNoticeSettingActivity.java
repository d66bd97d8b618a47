package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityWechatNoticeSettingBinding;
import com.cyvavan.home.me.bean.MessageSwitchListBean;
import com.cyvavan.home.ui.helper.AccountUtil;

/**
 * WeChat notices: the switch of the official account's push (GETUI_CYVAVAN_PUSH), kept on the
 * device for each user, and how to follow the official account to receive notices by WeChat.
 */
public class WeChatNoticeSettingActivity extends XActivity<ActivityWechatNoticeSettingBinding> {

    private static final String PUSH_KEY = "GETUI_CYVAVAN_PUSH";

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
        String stored = "WECHAT_NOTICE_" + PUSH_KEY + "_" + AccountUtil.getLoginData().getUser_no();
        getBinding().switchWechatPush.setSwitchData(new MessageSwitchListBean(PUSH_KEY,
                getString(R.string.stg_wechat_notice_push), SPStaticUtils.getBoolean(stored, false)));
        getBinding().switchWechatPush.setSwitchListener((data, checked) -> SPStaticUtils.put(stored, checked));
    }
}
