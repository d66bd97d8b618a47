package com.cyvavan.home.push;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.igexin.sdk.GTIntentService;

/**
 * The push SDK's answers: this installation's client id is kept under GETUI_PUSH_CID, which
 * PushModle.registerGeTui reports after the next login's users/me.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        SPStaticUtils.put(DatabaseConfig.GETUI_PUSH_CID, clientid);
    }
}
