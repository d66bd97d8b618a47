package com.cyvavan.web;

import android.content.Context;
import android.content.Intent;

/** The account-opening H5 pages; the source labels say where the user came from. */
public class OpenAccountWebViewActivity extends BusinessWebActivity {
    public static final String SENSOR_SOURCE_MODULE = "sensorSourceModule";
    public static final String SENSOR_SOURCE_PAGE = "sensorSourcePage";

    public static void startActivity(Context context, String url, Class<? extends EdWebViewActivity> clazz,
                                     String sourceModule, String sourcePage) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(URL, url);
        intent.putExtra(SENSOR_SOURCE_MODULE, sourceModule);
        intent.putExtra(SENSOR_SOURCE_PAGE, sourcePage);
        context.startActivity(intent);
    }
}
