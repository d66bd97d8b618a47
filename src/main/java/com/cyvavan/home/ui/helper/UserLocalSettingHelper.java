/*
 * Keeps per-user local settings as one JSON map in the disk cache under a single key, keyed by
 * user id. Every save reads the whole map, replaces one entry and writes it all back.
 * getNowUserLocalData looks up the logged-in user, and checkAutomaticLogin compares time spent in
 * background against that user's keep time, logging out and restarting login when exceeded. The
 * background timestamp lives only in memory, set through setInBackgroundTime.
 */
package com.cyvavan.home.ui.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.R;
import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.me.bean.UserLocalSettingBean;
import com.cyvavan.home.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class UserLocalSettingHelper {

    /**
     * volatile is required for the double-checked locking in getInstance.
     */
    public static volatile UserLocalSettingHelper instance;

    private final String USER_LOCAL_DATA = "user_local_data";

    public NoStickyLiveData<Boolean> mUserLocalSettingLiveData = new NoStickyLiveData<>();

    public static UserLocalSettingHelper getInstance() {
        if (instance == null) {
            synchronized (UserLocalSettingHelper.class) {
                if (instance == null) {
                    instance = new UserLocalSettingHelper();
                }
            }
        }
        return instance;
    }

    public UserLocalSettingHelper() {

    }

    /**
     * 获取所有用户缓存数据
     */
    public Map<String, UserLocalSettingBean> getAllUserSettingData() {
        String json = CacheDiskStaticUtils.getString(USER_LOCAL_DATA);
        // A missing or empty cache yields a new empty map rather than null.
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        return GsonUtils.fromJson(json, GsonUtils.getMapType(String.class, UserLocalSettingBean.class));
    }

    /**
     * Read-modify-write of the whole map; an existing entry with the same user id is replaced.
     */
    public void saveUserSetting(UserLocalSettingBean localSettingBean) {
        Map<String, UserLocalSettingBean> bean = getAllUserSettingData();
        if (bean != null) {
            bean.put(localSettingBean.getUserId(), localSettingBean);
        }
        CacheDiskStaticUtils.put(USER_LOCAL_DATA, GsonUtils.toJson(bean));
    }

    public UserLocalSettingBean getUserLocalData(String userId) {
        Map<String, UserLocalSettingBean> map = getAllUserSettingData();
        if (map != null) {
            return map.get(userId);
        }
        return null;
    }

    /**
     * 获取当前登录用户本地缓存数据
     *
     * @return 本地缓存数据
     */
    public UserLocalSettingBean getNowUserLocalData() {
        User.UserBean user = AccountUtil.getUser();
        if (user != null) {
            // The lookup key is getCyvavan(), so settings must be saved with that same value as the
            // user id.
            return getUserLocalData(user.getCyvavan());
        }
        return null;
    }

    public void clearAllUserLocalSetting() {
        CacheDiskStaticUtils.remove(USER_LOCAL_DATA);
    }

    /**
     * 应用后台时间
     */
    private long inBackgroundTime;

    public long getInBackgroundTime() {
        return inBackgroundTime;
    }

    public void setInBackgroundTime(long inBackgroundTime) {
        this.inBackgroundTime = inBackgroundTime;
    }

    /**
     * 检查自动登录
     */
    public void checkAutomaticLogin() {
        UserLocalSettingBean settingBean = getNowUserLocalData();
        if (settingBean != null && !settingBean.isAutomaticLogin()) {
            LogUtils.e("上一次进入后台时间：" + TimeUtils.millis2String(inBackgroundTime));
            // Example: keep time TIME1 is 600000 ms; resuming 600001 ms after backgrounding logs
            // out, exactly 600000 does not. With inBackgroundTime still 0 the difference is the
            // whole current epoch time.
            if (TimeUtils.getNowMills() - inBackgroundTime > settingBean.getBackKeepTime()) {
                LoginHelper.getInstances().logout();
                // Clears activities above MainActivity before opening login, so login starts from
                // the main screen.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                LoginHelper.startLogin();
            }
        }
    }

    /**
     * 600000, 1200000 and 1800000 ms respectively.
     */
    public static final long TIME1 = 10 * 60 * 1000L;
    public static final long TIME2 = 20 * 60 * 1000L;
    public static final long TIME3 = 30 * 60 * 1000L;

    /**
     * Only exact matches get their own label; any other value, e.g. 15 minutes, falls back to the
     * 10-minute text.
     */
    public static String TimeToString(long time) {
        if (time == TIME1) {
            return StringUtils.getString(R.string.minutes_10);
        }
        if (time == TIME2) {
            return StringUtils.getString(R.string.minutes_20);
        }
        if (time == TIME3) {
            return StringUtils.getString(R.string.minutes_30);
        }
        return StringUtils.getString(R.string.minutes_10);
    }
}
