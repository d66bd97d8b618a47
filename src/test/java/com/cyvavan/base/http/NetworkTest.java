/*
 * Tests how the app's API client keeps a session: an expired access token is refreshed once and
 * the call replayed, a refresh the server refuses logs the user out with a dialog, and the device
 * check polls only while a screen is in the foreground. Each test starts a new backend, resets the
 * app through FreshApp and adds one user; @After stops what the test started. logIn calls the
 * login API directly and saves the answer through AccountUtil, so no login screen is needed. The
 * backend records each request, which the assertions count.
 */
package com.cyvavan.base.http;

import static com.cyvavan.FreshApp.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.home.api.LoginService;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.trade.receiver.RealTimeSingleLoginManager;
import com.cyvavan.widget.dialog.BasicTipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs S5, S6 and S8: the API session kept valid, ended when the server refuses it, and the device check. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Both are made anew for each test by start.
     */
    private Backend backend;
    private BackendUser user;

    @Before
    public void start() throws Exception {
        // The backend must run before reset, which stores its base URL as the app's API address.
        backend = new Backend().start();
        FreshApp.reset(backend);
        // addUser gives back the user, which the token and check helpers of the backend take.
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    /**
     * Wraps a JSON string as a request body of type application/json.
     */
    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    /**
     * The username joins the user's dialing code and phone number, and the password matches the
     * one the user was added with; blockingFirst waits for the answer on the calling thread.
     */
    private void logIn() {
        LoginBean login = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), LoginService.class)
                .getLoginData(json("{\"grant_type\":\"password\",\"login_type\":\"phone\",\"username\":\"8613800000001\","
                        + "\"pwd_type\":\"secret\",\"password\":\"secret123\",\"scope\":\"basic\"}"))
                .blockingFirst().getData();
        // Saving the answer stores the tokens that every later call of this test sends.
        AccountUtil.saveLoginData(login);
    }

    /**
     * A proxy of the user API built on the app's own client, so its token handling runs on every
     * call.
     */
    private static UserService users() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class);
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheCallReplayed() {
        logIn();
        String oldRefresh = AccountUtil.getRefreshToken();
        // The server now refuses the user's current access token; clearing the recorded requests
        // leaves only what the next call sends.
        backend.expireAccessTokens(user);
        backend.clearRequests();

        // One call, made with the expired token.
        BaseObjectBean<User> info = users().getUserInfo().blockingFirst();

        assertEquals(200, info.getCode());
        assertNotNull(info.getData().getUser());
        // One refresh, and two info requests: the first one refused and its replay with the new
        // token.
        assertEquals(1, backend.requests("/open/auth/v2/token").size());
        assertEquals(2, backend.requests("/open/account/cyvavan/info/new").size());
        // The refresh also hands out a new refresh token, which the app saves.
        assertNotEquals(oldRefresh, AccountUtil.getRefreshToken());
        // The refresh leaves the user with one live access token.
        assertEquals(1, backend.liveAccessTokens(user).size());
    }

    @Test
    public void refreshRefusedAsUnknownLogsOutWithTheForcedLogoutDialog() throws Exception {
        logIn();
        // A set-up main screen gives the app somewhere to show the forced logout dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the session ends on the server (logged out elsewhere): its refresh token is unknown now
        users().userLogout(json("{\"access_token\":\"" + AccountUtil.getAccessToken() + "\",\"refresh_token\":\""
                + AccountUtil.getRefreshToken() + "\"}")).blockingFirst();
        try {
            // With the session ended on the server, the app's refresh is refused and the call
            // fails with 401.
            users().getUserInfo().blockingFirst();
            fail("the refused session must not answer");
        } catch (HttpException expected) {
            assertEquals(401, expected.code());
        }
        // The logout and the dialog are posted to the main looper and only take place once it
        // runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AccountUtil.isGuest());
        // Waits up to FreshApp.waitFor's 20 s for the dialog, then reads its message.
        Dialog dialog = dialog(BasicTipDialog.class);
        assertEquals(main.getString(R.string.please_log_in_again),
                ((TextView) dialog.findViewById(R.id.tv_content1)).getText().toString());
    }

    @Test
    public void deviceCheckPollsInTheForegroundOnlyAndStopsInTheBackground() throws Exception {
        logIn();
        // FreshApp.reset sets this loop value to 20; 1 makes the timer checks come often enough to
        // count within the wait.
        RealTimeSingleLoginManager.INSTANCE.setMLoopLong(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The checks carry the device's unique id, by which the backend counts them.
        String device = DeviceUtils.getUniqueDeviceId();
        // At least two checks show that the check repeats, not only that it ran once.
        waitFor(() -> backend.realTimeChecks(device, "TIMER") >= 2);

        // Pausing and stopping the only screen sends the app to the background.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Counting starts a second later, so a check sent just before the stop does not count as
        // one sent after it.
        Thread.sleep(1000); // a check already on its way may still arrive
        int stopped = backend.realTimeChecks(device, "TIMER");
        Thread.sleep(2500);
        // No check arrived in the 2.5 s since the count was taken.
        assertEquals(stopped, backend.realTimeChecks(device, "TIMER"));

        // Back in the foreground, polling must start again.
        main.start().resume();
        waitFor(() -> backend.realTimeChecks(device, "TIMER") > stopped);
    }

    /**
     * A private helper with a 10 s limit that tests the condition before it runs the looper; calls
     * in this file go to it, as FreshApp.waitFor is not imported here.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
