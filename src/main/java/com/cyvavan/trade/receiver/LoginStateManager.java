package com.cyvavan.trade.receiver;

import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.trade.bean.LoginState;

/**
 * Announces login state changes (app login, logout and the trade logins) to the screens.
 * Observers only get the changes posted after they started observing.
 */
public class LoginStateManager {

    public NoStickyLiveData<LoginState> mLoginLiveData = new NoStickyLiveData<>();

    private static volatile LoginStateManager instance;

    public static LoginStateManager getInstance() {
        if (instance == null) {
            synchronized (LoginStateManager.class) {
                if (instance == null) {
                    instance = new LoginStateManager();
                }
            }
        }
        return instance;
    }
}
