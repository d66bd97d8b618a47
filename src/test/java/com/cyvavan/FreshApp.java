package com.cyvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.esop.help.EsopDataDepository;
import com.cyvavan.home.ui.helper.UserLocalSettingHelper;
import com.cyvavan.market.model.QuoteSocketManager;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeLoginHelper;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.trade.receiver.RealTimeSingleLoginManager;
import com.cyvavan.trade.receiver.SingleLogin;
import com.cyvavan.trade.receiver.TokenStatusManager;
import com.cyvavan.widget.dialog.StandingAuthorizationDialog;

import com.selnerex.common.utils.ButtonUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import io.newtype.cyvavan.app.WeChatHelper;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric gives each test a new application, but singletons of the app and of utilcode outlive it:
 * this puts them back to the state of a freshly installed, freshly started app that agreed to the privacy
 * policy, with its environment pointed at the given backend stand-in.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void reset(Backend backend) throws Exception {
        SPStaticUtils.clear(true);
        // utilcode's own store, where LanguageUtils keeps a chosen locale that it applies to every screen
        SPUtils.getInstance("Utils").clear(true);
        // FileProvider keeps each authority's roots, which lie in the previous test's data directory
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        SPStaticUtils.put(DatabaseConfig.IS_AGREE_PRIVACY, true, true);
        SPStaticUtils.put(EnvUrl.KEY_BASE_URL + CyvavanApplication.getCurrentEnv(), backend.baseUrl(), true);
        // the client's 15 s refresh window
        for (String name : new String[]{"saveTokenTime", "refreshTokenTime"}) {
            Field f = RetrofitOkhttpClient.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(RetrofitOkhttpClient.getInstance(), 0);
        }
        TokenStatusManager.getInstance().setForceOut(false);
        // the users' automatic-login settings and the standing authorization's last ask and shown dialog
        UserLocalSettingHelper.getInstance().clearAllUserLocalSetting();
        SPUtils.getInstance("trade_sp").clear(true);
        StandingAuthorizationDialog.setMIsShowDialog(false);
        StandingAuthorizationDialog.setMIsRequestDialog(false);
        // the "signed in elsewhere" hint's show-once flags: a hint an earlier test left up would keep every later one from showing
        for (String name : new String[]{"isShowingDiscountDialog", "isHandleFuturesSingleLogin", "isHandleStockSingleLogin",
                "isHandleForeignExchangeSingleLogin", "isHandleFundSingleLogin"}) {
            field(SingleLogin.class, name).setBoolean(SingleLogin.getInstance(), false);
        }
        // the trade sessions an earlier test's app held: each stand-in numbers its sessions from the same start, so a
        // kept number would take a push about this test's sessions for the app's own
        TradeDataDepository fresh = new TradeDataDepository();
        for (Field f : TradeDataDepository.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            f.set(TradeDataDepository.getInstance(), f.get(fresh));
        }
        // the ESOP screens' shared real-name state of an earlier test's user
        EsopDataDepository.getInstances().setRealNameVerifyInfoBean(null);
        RealTimeSingleLoginManager.INSTANCE.setMLoopLong(20);
        // a login state the app posted as an earlier test ended stays pending once Robolectric drops the main
        // looper's tasks, and the live data then posts no state again: the test starts with a new one
        field(LoginStateManager.class, "instance").set(null, null);
        // WeChat's answers go to the screens of this test only, not to login screens an earlier test left open
        field(WeChatHelper.class, "sInstance").set(null, null);
        // utilcode's global debouncing turns clicks back on from a delayed task that an earlier test may not have run
        field(ClickUtils.OnDebouncingClickListener.class, "mEnabled").setBoolean(null, true);
        // the double-tap guard (wall clock): a tap of the last test must not drop this test's first one
        field(ButtonUtil.class, "sLastClickTime").setLong(null, 0);
        // utilcode's bus outlives the application: the objects registered with it (screens of an earlier test
        // that were never destroyed) and its sticky events go, the receivers the app registered at start stay
        java.lang.reflect.Method busInstance = BusUtils.class.getDeclaredMethod("getInstance");
        busInstance.setAccessible(true);
        Object bus = busInstance.invoke(null);
        for (String name : new String[]{"mClassName_BusesMap", "mClassName_TagsMap", "mClassName_Tag_Arg4StickyMap"}) {
            ((Map<?, ?>) field(BusUtils.class, name).get(bus)).clear();
        }
        // utilcode's activity and app-status tracker: no activity, not in the background
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Object status = field(lifecycle, "INSTANCE").get(null);
        field(lifecycle, "mForegroundCount").setInt(status, 0);
        field(lifecycle, "mConfigCount").setInt(status, 0);
        field(lifecycle, "mIsBackground").setBoolean(status, false);
        ((List<?>) field(lifecycle, "mActivityList").get(status)).clear();
    }

    /** Ends what a test started that would go on running into the next one. */
    public static void stop(Backend backend) throws Exception {
        // Robolectric leaves the test's activities resumed: their observers of the app-wide live data would
        // go on reacting in the next tests, as a destroyed screen's never do.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    retire(fragment);
                }
                ((LifecycleRegistry) ((FragmentActivity) activity).getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
            }
        }
        // utilcode's tracker outlives the test's application: the app-status listeners that application
        // registered would otherwise go on hearing the next tests' screens
        Object status = field(Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE").get(null);
        ((List<?>) field(status.getClass(), "mStatusListeners").get(status)).clear();
        // timers a test started (the device check's polling among them) would go on firing at the next test's
        // backend: RxJava's pools are ended and started afresh
        Schedulers.shutdown();
        Schedulers.start();
        // the app's quote connection would go on into the next test: its reconnect timer would open it to that test's
        // server, and a loss or connection it posts would reach that test's screens. The socket and the timer end, and
        // the connection's threads with them, so that every post it made is made now, before the main looper's tasks are
        // dropped; the next test's app makes a new one, as a new process does.
        QuoteSocketManager quotes = (QuoteSocketManager) field(QuoteSocketManager.class, "instance").get(null);
        if (quotes != null) {
            field(QuoteSocketManager.class, "instance").set(null, null);
            closeQuoteSocket(quotes);
            ExecutorService reconnects = (ExecutorService) field(QuoteSocketManager.class, "scheduler").get(quotes);
            reconnects.shutdownNow();
            reconnects.awaitTermination(10, TimeUnit.SECONDS);
            // a reconnect that was running may have opened another
            closeQuoteSocket(quotes);
            ExecutorService socketThreads = ((OkHttpClient) field(QuoteSocketManager.class, "client").get(quotes)).dispatcher().executorService();
            socketThreads.shutdown();
            socketThreads.awaitTermination(10, TimeUnit.SECONDS);
        }
        // the trade heartbeats' timers end with them, but their started flags would keep the next test's trade login from starting them
        TradeLoginHelper heartbeats = TradeSocketManager.getInstance().getTradeLoginHelper();
        heartbeats.stopStockAccountHeart();
        heartbeats.stopSendFundAccountHear();
        heartbeats.stopFuturesAccountHeart();
        heartbeats.stopForeignExchangeAccountHeart();
        backend.shutdown();
    }

    /** Cancels the quote connection's socket, which it then no longer takes for its own: its loss posts nothing and starts no reconnect. */
    private static void closeQuoteSocket(QuoteSocketManager quotes) throws Exception {
        synchronized (quotes) {
            Field socket = field(QuoteSocketManager.class, "webSocket");
            WebSocket open = (WebSocket) socket.get(quotes);
            socket.set(quotes, null);
            if (open != null) open.cancel();
        }
    }

    private static void retire(Fragment fragment) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            retire(child);
        }
        if (fragment.getView() != null) {
            ((LifecycleRegistry) fragment.getViewLifecycleOwner().getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        }
        ((LifecycleRegistry) fragment.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
    }

    /** The text of the last toast, also when utilcode's ToastUtils showed it in its own view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** Runs the main looper until condition holds; fails after 20 s of waiting with the last toast shown. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + latestToast());
            Thread.sleep(50);
        }
    }

    /**
     * Waits until a dialog of this kind shows, and gives the one of them shown last. The app may show dialogs of its own
     * over it meanwhile (the standing authorization as the Me tab opens, say): the test takes the one its job shows.
     */
    public static <T extends Dialog> T dialog(Class<T> kind) throws InterruptedException {
        return kind.cast(dialog(kind::isInstance));
    }

    /** Waits until a dialog that holds a view with this id shows, and gives the one of them shown last. */
    public static Dialog dialogWith(int viewId) throws InterruptedException {
        return dialog(d -> d.findViewById(viewId) != null);
    }

    /** Waits until a dialog that meets the condition shows, and gives the one of them shown last. */
    public static Dialog dialog(Predicate<Dialog> which) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> (found[0] = shown(which)) != null);
        return found[0];
    }

    /** The dialog shown last of those that still show and meet the condition, or null. */
    public static Dialog shown(Predicate<Dialog> which) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && which.test(dialogs.get(i))) return dialogs.get(i);
        }
        return null;
    }

    /** A finger drag on the refresh layout: down, moves of dy in steps, up. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with this id on the screen. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the screen starts another one, and gives its intent. */
    public static Intent waitForStarted(Activity screen) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            Intent i = shadowOf(screen).getNextStartedActivity();
            if (i != null) next.set(i);
            return next.get() != null;
        });
        return next.get();
    }

    /** The share sheet that shows, laid out: checks it is in picture mode, taps WeChat and gives the picture file WeChat was handed. */
    public static String sharePictureToWeChat() {
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        assertEquals(sheet.getContext().getString(R.string.share_save_local), ((TextView) sheet.findViewById(R.id.tv_share_copy_link)).getText().toString());
        ((RecyclerView) sheet.findViewById(R.id.rv_share)).getChildAt(0).performClick();
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).lastShared();
        assertEquals(Platform.SHARE_IMAGE, shared.getShareType());
        return shared.getImagePath();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
