package com.cyvavan.base.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvavan.R;
import com.cyvavan.base.helper.BusRegistry;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.home.ui.helper.CmccLoginHelper;
import com.cyvavan.home.ui.helper.UserLocalSettingHelper;
import com.cyvavan.home.viewmodel.SkinHelper;
import com.cyvavan.trade.receiver.RealTimeSingleLoginManager;
import com.selnerex.common.config.SettingConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: holds the app-wide context (in the chosen language), the app-scoped view models
 * and the environment switch, and starts the shared services.
 */
public class CyvavanApplication extends Application implements ViewModelStoreOwner {

    private static CyvavanApplication sApp;
    private static Context sContext;
    /** The screens' shared background executor: one thread, so that price updates for a row apply in the order they came. */
    private static final ExecutorService sMultipleExecutor = Executors.newSingleThreadExecutor();

    private final ViewModelStore mViewModelStore = new ViewModelStore();
    private ViewModelProvider mAppViewModelProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        sContext = this;
        Utils.init(this);
        LanguageUtil2.INSTANCE.applyLanguage(this);
        // the up/down colours and the skin chosen on the welcome or settings screens
        setTheme(SPStaticUtils.getBoolean("RED_UP_KEY", true) ? R.style.RED_UP : R.style.GREEN_UP);
        // the smart skin schedule, when one is saved, decides the skin at start
        Boolean scheduledNight = SettingConfig.isSmartSkinNight();
        if (scheduledNight != null) SPStaticUtils.put("SKIN_MODE", scheduledNight ? 0 : 1);
        SkinHelper.changeSkin(SPStaticUtils.getInt("SKIN_MODE", 0) == 0);
        CmccLoginHelper.getInstance().initSDK();
        // the real-time quote device check (every 20 s in the foreground)
        RealTimeSingleLoginManager.INSTANCE.register();
        // the receivers of the app's bus tags
        BusRegistry.register();
        // without automatic login, the login ends at the start and once the app has stayed in the background longer than the user allows
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                UserLocalSettingHelper.getInstance().checkAutomaticLogin();
            }

            @Override
            public void onBackground(Activity activity) {
                UserLocalSettingHelper.getInstance().setInBackgroundTime(TimeUtils.getNowMills());
            }
        });
        // 屏幕常亮 (Settings): every screen keeps the screen on while it is set
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (SPStaticUtils.getBoolean("KEY_SCREEN_LIGHT")) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    public static CyvavanApplication getApp() {
        return sApp;
    }

    /** The application context in the app's language (LanguageUtil2 sets it). */
    public static Context getContext() {
        return sContext;
    }

    public void setContext(Context context) {
        sContext = context;
    }

    /** The server environment chosen in the debug screen: 1 DEV, 2 UAT, 3 QA, 4 PRD. */
    public static int getCurrentEnv() {
        return SPStaticUtils.getInt(DatabaseConfig.DEBUG_ENV_URL, 4);
    }

    public static ExecutorService getMultipleExecutorService() {
        return sMultipleExecutor;
    }

    public String getChannel() {
        return "official";
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider() {
        if (mAppViewModelProvider == null) {
            mAppViewModelProvider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        return mAppViewModelProvider;
    }

    public <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        return getAppViewModelProvider().get(modelClass);
    }
}
