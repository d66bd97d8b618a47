package com.cyvavan.home.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityWelcomeBinding;
import com.cyvavan.home.ui.helper.LoginHelper;

/**
 * Hosts the intro pages and the personal setting panel of the first run. When the user skips or
 * starts, the main screen opens, with the login when "experience now" was chosen.
 */
public class WelcomeActivity extends XActivity<ActivityWelcomeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init() {
        setStatusBarStyle(false, true);
        getBinding().welcomeView.setSkipListener(registerNow -> {
            SPStaticUtils.put(DatabaseConfig.IS_FIRST_SHOW_WELCOME, false, true);
            SPStaticUtils.put(DatabaseConfig.IS_FIRST_IN, false, true);
            MainActivity.start(this, getIntent().getStringExtra(LauncherActivity.KEY_PUSH_DATA));
            if (registerNow) {
                LoginHelper.startLogin();
            }
            finish();
        });
    }

    /**
     * Colours the status bar for the skin shown: dark for the black skin, white otherwise, with
     * icons that stay readable on it; translucent draws the content under the bar.
     */
    public void setStatusBarStyle(boolean isBlack, boolean translucent) {
        getWindow().setStatusBarColor(isBlack ? Color.BLACK : Color.WHITE);
        int flags = translucent ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        if (!isBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
