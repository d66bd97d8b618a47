// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served): its authorization page.
package com.cmic.sso.sdk.view;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
