/*
 * Holds one saved account for switching. userId has no setter, so the entry's identity is fixed,
 * while its login and profile can be replaced in place, for example after new tokens or a reloaded
 * profile.
 */
package com.cyvavan.home.me.bean;

import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.User;

/** A saved account of the account switcher: its login (tokens) and profile, keyed by user_no. */
public class UserChangeBean {
    private String userId;
    private LoginBean loginBean;
    private User.UserBean userBean;

    public UserChangeBean(String userId, LoginBean loginBean, User.UserBean userBean) {
        this.userId = userId;
        this.loginBean = loginBean;
        this.userBean = userBean;
    }

    public String getUserId() {
        return userId;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * Replacing the login keeps the same entry and the same userId.
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public User.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(User.UserBean userBean) {
        this.userBean = userBean;
    }
}
