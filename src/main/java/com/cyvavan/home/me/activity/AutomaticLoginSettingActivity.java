/*
 * Edits the current user's local setting through one bean, mSetting, that every listener changes
 * in place. init() loads the stored bean, or builds a fresh one keyed by the user's cyvavan value,
 * and then binds the switch and the three keep-time rows. Each change goes through save(), which
 * stores the bean, posts true to the helper's live data and redraws through refresh(). This keeps
 * the screen matching what was last written.
 */
package com.cyvavan.home.me.activity;

import android.view.View;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityAutomaticLoginSettingBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.UserLocalSettingBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.UserLocalSettingHelper;

/**
 * Automatic login of the current user. With it off, the user picks how long the app may stay in the
 * background (10, 20 or 30 minutes) before the login is dropped. Changes are saved at once and
 * announced through mUserLocalSettingLiveData.
 */
public class AutomaticLoginSettingActivity extends XActivity<ActivityAutomaticLoginSettingBinding> {

    /**
     * Set once in init() and changed in place by every listener, so save() always writes the
     * latest state.
     */
    private UserLocalSettingBean mSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_automatic_login_setting;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.stg_automatic_login);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        User.UserBean user = AccountUtil.getUser();
        // Without a logged-in user there is no account to key a setting by. The screen closes
        // before any listener that would touch mSetting is attached.
        if (user == null) {
            finish();
            return;
        }
        mSetting = UserLocalSettingHelper.getInstance().getNowUserLocalData();
        // With no stored setting, a new bean starts with its constructor's defaults and is only
        // written on the first change.
        if (mSetting == null) {
            mSetting = new UserLocalSettingBean(user.getCyvavan());
        }
        // The checked state is set before the listener is attached, so showing the stored value
        // does not trigger a save.
        getBinding().scAutomaticLogin.setChecked(mSetting.isAutomaticLogin());
        getBinding().scAutomaticLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSetting.setAutomaticLogin(isChecked);
            save();
        });
        getBinding().rlKeepTime1.setOnClickListener(v -> setKeepTime(UserLocalSettingHelper.TIME1));
        getBinding().rlKeepTime2.setOnClickListener(v -> setKeepTime(UserLocalSettingHelper.TIME2));
        getBinding().rlKeepTime3.setOnClickListener(v -> setKeepTime(UserLocalSettingHelper.TIME3));
        refresh();
    }

    private void setKeepTime(long time) {
        mSetting.setBackKeepTime(time);
        save();
    }

    private void save() {
        UserLocalSettingHelper.getInstance().saveUserSetting(mSetting);
        // The posted value is always true, so it says only that something changed, not what.
        UserLocalSettingHelper.getInstance().mUserLocalSettingLiveData.setValue(true);
        refresh();
    }

    private void refresh() {
        // The keep-time choice matters only while automatic login is off. Turning the switch on
        // hides the whole list.
        getBinding().llKeepTime.setVisibility(mSetting.isAutomaticLogin() ? View.GONE : View.VISIBLE);
        long time = mSetting.getBackKeepTime();
        // One tick shows for whichever of TIME1, TIME2 or TIME3 equals the stored time. A value
        // matching none shows no tick, and INVISIBLE keeps each row's space.
        getBinding().ivKeepTime1.setVisibility(time == UserLocalSettingHelper.TIME1 ? View.VISIBLE : View.INVISIBLE);
        getBinding().ivKeepTime2.setVisibility(time == UserLocalSettingHelper.TIME2 ? View.VISIBLE : View.INVISIBLE);
        getBinding().ivKeepTime3.setVisibility(time == UserLocalSettingHelper.TIME3 ? View.VISIBLE : View.INVISIBLE);
    }
}
