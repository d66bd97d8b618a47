package com.cyvavan.home.push.modle;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Push registration: tells the server which push client id (GeTui cid) this device of the
 * logged-in user has, so pushes reach it.
 */
public class PushModle {

    /**
     * Reports the stored push cid with the device. Nothing is sent for a guest or before the push
     * SDK gave a cid.
     */
    public static void registerGeTui() {
        String cid = SPStaticUtils.getString(DatabaseConfig.GETUI_PUSH_CID, "");
        if (TextUtils.isEmpty(cid) || AccountUtil.isGuest()) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("deviceId", AutoDeviceUtils.getDeviceId());
        object.addProperty("platform", "Android");
        object.addProperty("version", AppUtils.getAppVersionName());
        object.addProperty("pushCid", cid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), UserService.class).reportDeviceInfo(body))
                .subscribe(new CommonObserver<BaseObjectBean>() {
                });
    }
}
