// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served). No carrier network
// is reachable here, so the number pre-fetch and the one-tap login answer at once with the SDK's
// "no mobile data network" result (resultCode 200022), which sends the app to SMS-code login.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.view.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    public static final String NO_NETWORK = "200022";

    private static volatile AuthnHelper instance;

    private long overTime;
    private AuthThemeConfig authThemeConfig;
    private PageInListener pageInListener;

    private AuthnHelper() {
    }

    public static AuthnHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthnHelper.class) {
                if (instance == null) {
                    instance = new AuthnHelper();
                }
            }
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        authThemeConfig = config;
    }

    public void setPageInListener(PageInListener listener) {
        pageInListener = listener;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(0, result(NO_NETWORK, "no mobile data network"));
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(0, result(NO_NETWORK, "no mobile data network"));
    }

    public void quitAuthActivity() {
    }

    private static JSONObject result(String code, String desc) {
        JSONObject object = new JSONObject();
        try {
            object.put("resultCode", code);
            object.put("desc", desc);
        } catch (JSONException ignored) {
        }
        return object;
    }

    public interface PageInListener {
        void onPageInListener(String resultCode, JSONObject jsonObject);
    }
}
