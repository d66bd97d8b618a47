package io.newtype.cyvavan.app;

import android.content.Context;

import com.cyvavan.base.livedata.NoStickyLiveData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat API and the answers of WeChat sign-in: the WeChat entry screen posts each
 * SendAuth.Resp to mWxLoginLiveData, which the login and binding screens observe.
 */
public class WeChatHelper {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static volatile WeChatHelper sInstance;

    /** Not sticky, so a screen opened later does not reuse an old authorization code. */
    public final NoStickyLiveData<SendAuth.Resp> mWxLoginLiveData = new NoStickyLiveData<>();
    private IWXAPI mWxApi;

    private WeChatHelper() {
    }

    public static WeChatHelper getInstances() {
        if (sInstance == null) {
            synchronized (WeChatHelper.class) {
                if (sInstance == null) {
                    sInstance = new WeChatHelper();
                }
            }
        }
        return sInstance;
    }

    /** The API registered under the app id, made once. */
    public synchronized IWXAPI getWxApi(Context context) {
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
            mWxApi.registerApp(WX_APP_ID);
        }
        return mWxApi;
    }

    /** Sign-in request asking for the user's basic profile. */
    public static BaseReq getWxUserInfoReq() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cyvavan_login_" + System.currentTimeMillis();
        return req;
    }
}
