package com.cyvavan.web.interactive.help;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Helpers of the web and permission flows. */
public class Utils {

    /** Opens the app's page in the system settings, where refused permissions can be granted. */
    public static void gotoPermissionSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
