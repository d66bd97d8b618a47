// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served; a sign-in service, not rebuilt).
// It decides from this device as Android reports it: without a ready SIM (200048) or its number (200022) the
// number pre-fetch and the one-tap login fail, which sends the app to SMS-code login; with them the pre-fetch
// answers 103000 and loginAuth opens LoginAuthActivity, whose login button gets a token from the carrier
// (CarrierTokens, which the backend stand-in asks for the number) and whose back answers 200020.
package com.cmic.sso.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.view.AuthThemeConfig;
import com.cmic.sso.sdk.view.LoginAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    public static final String SUCCESS = "103000";
    public static final String NO_NETWORK = "200022";
    public static final String NO_SIM = "200048";
    public static final String PAGE_IN = "200087";
    public static final String CANCELLED = "200020";

    private static volatile AuthnHelper instance;

    private Context context;
    private long overTime;
    private AuthThemeConfig authThemeConfig;
    private PageInListener pageInListener;
    private TokenListener loginListener;
    private Activity authActivity;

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
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        authThemeConfig = config;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }

    public void setPageInListener(PageInListener listener) {
        pageInListener = listener;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        JSONObject failure = failure();
        if (failure != null) {
            listener.onGetTokenComplete(0, failure);
            return;
        }
        JSONObject ok = result(SUCCESS, "true");
        put(ok, "securityphone", maskedNumber());
        listener.onGetTokenComplete(0, ok);
    }

    /** Opens the authorization page for this SIM's number; its result comes later from the page. */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject failure = failure();
        if (failure != null) {
            listener.onGetTokenComplete(0, failure);
            return;
        }
        loginListener = listener;
        context.startActivity(new Intent(context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void quitAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
            authActivity = null;
        }
    }

    /** The page is shown: the app hears 200087. */
    public void pageIn(Activity page) {
        authActivity = page;
        if (pageInListener != null) {
            pageInListener.onPageInListener(PAGE_IN, result(PAGE_IN, "auth page in"));
        }
    }

    /** The login button with the agreement ticked: the carrier issues a token for this SIM's number. */
    public void login() {
        JSONObject ok = result(SUCCESS, "true");
        put(ok, "token", CarrierTokens.issue(number()));
        loginListener.onGetTokenComplete(0, ok);
    }

    /** Back on the page: the user cancelled (200020). */
    public void cancel() {
        authActivity = null;
        loginListener.onGetTokenComplete(0, result(CANCELLED, "user cancelled"));
    }

    public String maskedNumber() {
        String number = number();
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private JSONObject failure() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return result(NO_SIM, "no SIM card");
        }
        return number() == null ? result(NO_NETWORK, "no mobile data network") : null;
    }

    /** The SIM's number without the country code, or null when Android gives none. */
    private String number() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number;
        try {
            number = telephony.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
        if (TextUtils.isEmpty(number)) return null;
        number = number.replaceAll("\\D", "");
        return number.length() > 11 ? number.substring(number.length() - 11) : number;
    }

    private static JSONObject result(String code, String desc) {
        JSONObject object = new JSONObject();
        put(object, "resultCode", code);
        put(object, "desc", desc);
        return object;
    }

    private static void put(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public interface PageInListener {
        void onPageInListener(String resultCode, JSONObject jsonObject);
    }
}
