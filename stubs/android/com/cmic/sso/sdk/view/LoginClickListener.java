// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served): login button callbacks.
package com.cmic.sso.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
