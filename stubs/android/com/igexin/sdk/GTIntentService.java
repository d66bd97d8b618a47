// Stand-in for the GeTui push SDK (com.igexin.sdk, not served): the app's receiver of the SDK's answers; only
// the client id is ever handed on.
package com.igexin.sdk;

import android.content.Context;

public abstract class GTIntentService {

    public abstract void onReceiveClientId(Context context, String clientid);
}
