package com.cyvavan.home.me.bean;

/**
 * Per-user settings kept on the device. Without automatic login, a user who stays in the background
 * longer than backKeepTime (ms) is logged out.
 */
public class UserLocalSettingBean {
    private String userId;
    private boolean automaticLogin = true;
    /** Defaults to 10 minutes (UserLocalSettingHelper.TIME1). */
    private long backKeepTime = 10 * 60 * 1000L;

    public UserLocalSettingBean(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAutomaticLogin() {
        return automaticLogin;
    }

    public long getBackKeepTime() {
        return backKeepTime;
    }

    public void setAutomaticLogin(boolean automaticLogin) {
        this.automaticLogin = automaticLogin;
    }

    public void setBackKeepTime(long backKeepTime) {
        this.backKeepTime = backKeepTime;
    }
}
