package com.cyvavan.home.me.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;

/**
 * Start of changing the email: the old email is verified on ModEmailVerifyPhoneActivity, which
 * then opens the new email binding. Also gives the current email masked for display.
 */
public class VerifyOldEmailActivity {

    public static void start(Context context) {
        ModEmailVerifyPhoneActivity.start((Activity) context);
    }

    /**
     * The current user's email with the middle of the name hidden, e.g. ab****z@mail.com; empty
     * when there is none.
     */
    public static String getFormatEmail() {
        User.UserBean user = AccountUtil.getUser();
        String email = user == null ? null : user.getEmail();
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 1) {
            return email;
        }
        String name = email.substring(0, at);
        int keep = name.length() > 3 ? 2 : 1;
        return name.substring(0, keep) + "****" + (name.length() > 3 ? name.substring(name.length() - 1) : "") + email.substring(at);
    }
}
