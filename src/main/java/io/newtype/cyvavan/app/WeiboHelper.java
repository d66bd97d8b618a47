package io.newtype.cyvavan.app;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * Makes the Weibo API for sign-in. Registering loads the SDK's native library; where it cannot be
 * loaded (no ARM library) the API stays unregistered and authorize reports the failure.
 */
public class WeiboHelper {
    private static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String WB_SCOPE = "";

    public IWBAPI getWBApi(Context context) {
        IWBAPI api = WBAPIFactory.createWBAPI(context);
        try {
            api.registerApp(context, new AuthInfo(context, WB_APP_KEY, WB_REDIRECT_URL, WB_SCOPE));
        } catch (Throwable e) {
            LogUtils.e("WeiboHelper", "registerApp failed", e);
        }
        return api;
    }
}
