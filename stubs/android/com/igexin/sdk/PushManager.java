// Stand-in for the GeTui push SDK (com.igexin.sdk, not served; a push service, not rebuilt). Started, it gives
// this installation its client id (made at the first start and kept in the SDK's own preferences) to the
// app's registered GTIntentService on the main thread; no push message reaches the device.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences preferences = app.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE);
        String clientId = preferences.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("client_id", clientId).apply();
        }
        String cid = clientId;
        Class<? extends GTIntentService> service = intentService;
        if (service == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                service.getDeclaredConstructor().newInstance().onReceiveClientId(app, cid);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
