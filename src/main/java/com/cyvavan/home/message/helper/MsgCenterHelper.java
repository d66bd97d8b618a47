package com.cyvavan.home.message.helper;

import androidx.fragment.app.FragmentActivity;

import com.cyvavan.trade.model.LoginStarter;

/**
 * The message centre is only for logged-in users: a guest logs in first, then the entry opens.
 */
public class MsgCenterHelper {

    public interface OnAccessListener {
        void onAccess();
    }

    /** source names the asking page (e.g. "我的"). */
    public static void dealOnAccessMsgCenter(FragmentActivity activity, OnAccessListener listener, String source) {
        if (activity == null) {
            return;
        }
        LoginStarter.create(activity, source).startLogin(1, new LoginStarter.LoginCallback() {
            @Override
            public void onSuccess() {
                listener.onAccess();
            }

            @Override
            public void onFail() {
            }
        });
    }
}
