/*
 * Wraps the bound-account flags in a nested object, so a reader calls getBind_info() and then
 * getWechat() or getWeibo(); each flag is false unless set.
 */
package com.cyvavan.home.bean;

/** Which third-party accounts are bound to the user (open/auth/v2/bind-info). */
public class OtherAccountBindBean {
    /**
     * Null when not filled, since nothing here assigns it; check it before reading either flag.
     */
    private BindinfoBean bind_info;

    public BindinfoBean getBind_info() {
        return bind_info;
    }

    public static class BindinfoBean {
        private boolean wechat;
        private boolean weibo;

        public boolean getWechat() {
            return wechat;
        }

        public boolean getWeibo() {
            return weibo;
        }
    }
}
