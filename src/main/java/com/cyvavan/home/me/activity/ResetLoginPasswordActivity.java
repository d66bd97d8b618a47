package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityResetLoginPasswordBinding;
import com.cyvavan.home.ui.helper.LoginHelper;

/**
 * Shown after the login password was reset (the session is already logged out): a success text
 * and a button that opens login.
 */
public class ResetLoginPasswordActivity extends XActivity<ActivityResetLoginPasswordBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetLoginPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_password;
    }

    @Override
    protected void init() {
        super.init();
        getBinding().includeTitle.tvNavTitle.setText(R.string.setting_reset_login_pwd);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        getBinding().btnGoLogin.setOnClickListener(v -> {
            LoginHelper.startLogin();
            finish();
        });
    }
}
