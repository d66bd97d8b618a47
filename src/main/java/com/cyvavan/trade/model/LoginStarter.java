package com.cyvavan.trade.model;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.trade.bean.LoginState;
import com.cyvavan.trade.receiver.LoginStateManager;

/**
 * Runs an action that needs the app login: at once for a logged-in user, else after the login
 * started here succeeds while the asking screen is alive.
 */
public class LoginStarter {

    public interface LoginCallback {
        void onSuccess();

        void onFail();
    }

    private final FragmentActivity mActivity;

    private LoginStarter(FragmentActivity activity) {
        mActivity = activity;
    }

    /** source names the asking page for the statistics, which are not kept here. */
    public static LoginStarter create(FragmentActivity activity, String source) {
        return new LoginStarter(activity);
    }

    /** type: the entry that asks (0 account opening, 1 Me, 8 the quote chart's trade strip). */
    public void startLogin(int type, LoginCallback callback) {
        if (!AccountUtil.isGuest()) {
            callback.onSuccess();
            return;
        }
        LoginStateManager.getInstance().mLoginLiveData.observe(mActivity, new Observer<LoginState>() {
            @Override
            public void onChanged(LoginState state) {
                if (!state.isPhoneLogin()) return;
                LoginStateManager.getInstance().mLoginLiveData.removeObserver(this);
                callback.onSuccess();
            }
        });
        LoginHelper.startLogin();
    }
}
