/*
 * Adds a small text label to the window manager when the service is created and removes it when
 * the service is destroyed, so the label lives as long as the service does. The label shows the
 * debug name of the current environment, and a tap opens the URL switch screen. The service is
 * started, not bound.
 */
package com.cyvavan.test.util;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.test.activity.DebugUrlChangeActivity;

/** A floating tag over all screens showing the current environment; a tap opens the debug screen. */
public class ToolFloatViewService extends Service {

    private TextView mFloatView;

    @Override
    public void onCreate() {
        super.onCreate();
        mFloatView = new TextView(this);
        // The text is read once at creation, so an environment change shows only after the service
        // is created again.
        mFloatView.setText(EnvUrl.getDebugEnv(CyvavanApplication.getCurrentEnv()));
        mFloatView.setBackgroundColor(0xCC000000);
        mFloatView.setTextColor(0xFFFFFFFF);
        mFloatView.setPadding(24, 12, 24, 12);
        mFloatView.setOnClickListener(v -> ActivityUtils.startActivity(DebugUrlChangeActivity.class));
        // An application-overlay window needs the user's draw-over-other-apps permission, and
        // addView throws without it; the window is not focusable, so key input keeps going to the
        // app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(mFloatView, params);
    }

    /**
     * The view must leave the window manager here, or the overlay window stays after the service
     * is gone.
     */
    @Override
    public void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mFloatView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
