package com.cyvavan.home.ui.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.User;

/**
 * The login store: the tokens of the logged-in user and that user's info (with the market rights),
 * kept in SharedPreferences as JSON. No stored token means a guest.
 */
public class AccountUtil {

    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_LOGIN_SAVED_AT = "login_data_saved_at";
    private static final String KEY_USER_INFO = "user_info";
    /** A token this close to its expiry is refreshed before it is used. */
    private static final long REFRESH_MARGIN_MILLIS = 60_000L;

    public static void saveLoginData(LoginBean loginBean) {
        SPStaticUtils.put(KEY_LOGIN_DATA, GsonUtils.toJson(loginBean), true);
        SPStaticUtils.put(KEY_LOGIN_SAVED_AT, System.currentTimeMillis(), true);
    }

    public static LoginBean getLoginData() {
        String json = SPStaticUtils.getString(KEY_LOGIN_DATA, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, LoginBean.class);
    }

    public static void saveUserInfo(User user) {
        SPStaticUtils.put(KEY_USER_INFO, GsonUtils.toJson(user), true);
    }

    public static User getUserInfo() {
        String json = SPStaticUtils.getString(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, User.class);
    }

    /** The logged-in user's own part of the user info, or null for a guest. */
    public static User.UserBean getUser() {
        User user = getUserInfo();
        return user == null || isGuest() ? null : user.getUser();
    }

    public static void clearLoginData() {
        SPStaticUtils.remove(KEY_LOGIN_DATA, true);
        SPStaticUtils.remove(KEY_LOGIN_SAVED_AT, true);
        SPStaticUtils.remove(KEY_USER_INFO, true);
    }

    public static boolean isGuest() {
        return TextUtils.isEmpty(getAccessToken());
    }

    public static String getAccessToken() {
        LoginBean loginBean = getLoginData();
        return loginBean == null ? "" : loginBean.getAccess_token();
    }

    public static String getRefreshToken() {
        LoginBean loginBean = getLoginData();
        return loginBean == null ? "" : loginBean.getRefresh_token();
    }

    /** True when a logged-in user's access token is expired or about to expire. */
    public static boolean isNeedRefreshData() {
        LoginBean loginBean = getLoginData();
        if (loginBean == null || TextUtils.isEmpty(loginBean.getAccess_token()) || loginBean.getExpires_in() == null || loginBean.getExpires_in() <= 0) {
            return false;
        }
        long expiresAt = SPStaticUtils.getLong(KEY_LOGIN_SAVED_AT, 0) + loginBean.getExpires_in() * 1000L;
        return System.currentTimeMillis() + REFRESH_MARGIN_MILLIS >= expiresAt;
    }

    /** The quote server the user info names differs between the two. */
    public static boolean marketUrlIsChange(User oldUser, User newUser) {
        String oldUrl = oldUser == null || oldUser.getMarket() == null ? null : oldUser.getMarket().getUrl();
        String newUrl = newUser == null || newUser.getMarket() == null ? null : newUser.getMarket().getUrl();
        return !TextUtils.equals(oldUrl, newUrl);
    }

    /** The local copy of the logged-in user's avatar. */
    public static String getUserHeadPortraitPath() {
        LoginBean loginBean = getLoginData();
        String userNo = loginBean == null ? "guest" : loginBean.getUser_no();
        return PathUtils.getInternalAppFilesPath() + "/head_portrait_" + userNo + ".png";
    }
}
