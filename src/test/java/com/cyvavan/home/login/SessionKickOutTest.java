/*
 * Robolectric tests that check the app ends a session when the same account logs in on another
 * device. Three sessions are covered: the account session against the stub backend, and the
 * futures and MT5 trade sessions against a stub TradeServer. start launches both stubs, points the
 * app's trade URL for the current environment at TradeServer, and registers one user whose futures
 * and forex accounts are known to both stubs. Each test logs in through the password screen with
 * logIn, then plays the other device: either an HTTP login with a different device_id, or a raw
 * login frame over its own WebSocket through elsewhere. It then checks the dialog that appears and
 * the local login flags. stop closes that socket, disconnects the app's trade manager and shuts
 * both servers down.
 */
package com.cyvavan.home.login;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.api.LoginService;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.ForexLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.widget.dialog.DiscountHintDialog;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import cyvavan.mt5.ClientLoginRsp;
import cyvavan.trade_gateway.TradeMsgCarrier;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginReq;
import cyvavan.trade_gateway.UsrLoginRsp;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs S6 (logged in on another device) and S7 for futures and forex accounts: a login elsewhere ends this app's session. */
@RunWith(RobolectricTestRunner.class)
public class SessionKickOutTest {
    /**
     * The same account numbers are given to the backend user and to the trade stub, so the app's
     * trade login finds them on both.
     */
    private static final String FUTURES = "F1000001";
    private static final String FOREX = "M5500001";
    private Backend backend;
    private TradeServer trade;
    private BackendUser user;
    /**
     * The simulated second device's socket is kept in a field so stop can close it; only the two
     * trade tests set it.
     */
    private WebSocket other;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        trade = new TradeServer().start();
        FreshApp.reset(backend);
        // The key carries the current environment's suffix so the app reads this URL for the
        // environment it runs in; the final true writes it at once, before any screen reads it.
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        // The chained calls register one futures and one forex account on the same user.
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FUTURES", FUTURES).tradingAccount("FOREX", FOREX);
        // Both trade accounts carry the user's phone number, the same one the backend user has.
        trade.futures.accounts.add(FUTURES, "fut12345", null, "13800000001");
        trade.mt5.accounts.add(FOREX, "mt5pass1", null, "13800000001");
        // trade logins of an earlier test are not this one's
        TradeDataDepository.getInstance().setFuturesLogin(false);
        TradeDataDepository.getInstance().setForexLogin(false);
    }

    @After
    public void stop() throws Exception {
        // The account-session test never opens a second socket, hence the null check; 1000 is the
        // WebSocket normal-closure code.
        if (other != null) other.close(1000, null);
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        FreshApp.stop(backend);
    }

    /** S6: the user logs in on another phone; this app's next call finds its session ended and says when, then offers the login. */
    @Test
    public void aLoginOnAnotherDeviceEndsThisSessionWithTheKickOutDialog() throws Exception {
        MainActivity main = logIn();
        // A second login is sent with the app's own Retrofit client but with a device_id of
        // another-phone, so the backend treats it as a different device; blockingFirst waits for
        // its answer.
        LoginBean elsewhere = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), LoginService.class)
                .getLoginData(RequestBody.create(MediaType.parse("application/json"), "{\"grant_type\":\"password\",\"login_type\":\"phone\","
                        + "\"username\":\"8613800000001\",\"pwd_type\":\"secret\",\"password\":\"secret123\",\"scope\":\"basic\","
                        + "\"device_id\":\"another-phone\"}"))
                .blockingFirst().getData();
        assertNotNull(elsewhere.getAccess_token());

        // Tapping this tab makes the app's next call to the backend, and that call finds the
        // session ended.
        main.findViewById(R.id.rb_tab_own).performClick();
        Dialog kickOut = dialog(BasicTipDialog.class);
        // Formatting the tip with a newline in place of its argument and splitting on it yields
        // the text before and after the time. The assertion then requires between them a time
        // shaped like four-digit year, month and day, then hours, minutes and seconds.
        String[] tip = main.getString(R.string.login_kick_out_tip, "\n").split("\n");
        String text = ((TextView) kickOut.findViewById(R.id.tv_content1)).getText().toString();
        assertTrue(text, text.startsWith(tip[0]) && text.endsWith(tip[1])
                && text.substring(tip[0].length(), text.length() - tip[1].length()).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The kick-out leaves this app as a guest.
        assertTrue(AccountUtil.isGuest());
        // the other phone's session goes on
        assertEquals(1, backend.liveAccessTokens(user).size());

        // The dialog's button leads to the SMS login screen; peekNextStartedActivity is used so
        // the polling does not remove the intent it is looking for.
        kickOut.findViewById(R.id.tv_agree1).performClick();
        waitFor(() -> {
            android.content.Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LoginCodeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** S7: a login to the futures account from another device drops this app's futures session with the hint. */
    @Test
    public void aFuturesLoginElsewhereDropsTheSessionWithTheHint() throws Exception {
        logIn();
        // The callback writes the outcome into answer: the response on success, the message on
        // failure, or the word timeout, which is the only outcome tradeLogin retries.
        tradeLogin(answer -> TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesAccount(FUTURES, "fut12345", false, null,
                new FuturesLoginCallBack() {
                    @Override
                    public void onSuccess(UsrLoginRsp response) {
                        answer.set(response);
                    }

                    @Override
                    public void onFail(TradeRetCode retCode, String msg) {
                        answer.set(msg);
                    }

                    @Override
                    public void onTimeOut() {
                        answer.set("timeout");
                    }
                }));
        assertTrue(TradeDataDepository.getInstance().isFuturesLogin());

        // The futures channel takes a TradeMsgCarrier login frame whose password is encrypted with
        // SettingConfig.encrypt, as it is sent to that channel here.
        elsewhere(TradeSocketManager.PATH_FUTURES, TradeMsgCarrier.newBuilder().setSeriesId(1).setType(TradeMsgType.LOGIN_REQ)
                .setData(UsrLoginReq.newBuilder().setAccount(FUTURES).setPwd(SettingConfig.encrypt("fut12345")).build().toByteString())
                .build().toByteArray());
        // assertHint waits for the hint and dismisses it; the futures flag is checked only after
        // that.
        assertHint();
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
    }

    /** S7: a login to the MT5 account from another device drops this app's forex session with the hint. */
    @Test
    public void aForexLoginElsewhereDropsTheSessionWithTheHint() throws Exception {
        logIn();
        tradeLogin(answer -> TradeSocketManager.getInstance().getTradeLoginHelper().loginForexAccount(FOREX, "mt5pass1", new ForexLoginCallBack() {
            @Override
            public void onSuccess(ClientLoginRsp response) {
                answer.set(response);
            }

            @Override
            public void onFail(cyvavan.mt5.TradeRetCode retCode, String msg) {
                answer.set(msg);
            }

            @Override
            public void onTimeOut() {
                answer.set("timeout");
            }
        }));
        assertTrue(TradeDataDepository.getInstance().isForexLogin());

        // The MT5 channel takes its own request body, built with Mt5RequestBodyFactory, and the
        // password goes to buildClientLogin as plain text.
        elsewhere(TradeSocketManager.PATH_MT5, Mt5RequestBodyFactory.buildRequestBody(1, cyvavan.mt5.RequestType.LOGIN_REQ,
                Mt5RequestBodyFactory.buildClientLogin(FOREX, "mt5pass1")).toByteArray());
        assertHint();
        assertFalse(TradeDataDepository.getInstance().isForexLogin());
    }

    /** Sends the trade login again while the channel is not up yet (a local timeout). */
    private static void tradeLogin(Consumer<AtomicReference<Object>> send) throws InterruptedException {
        // Attempts stop after ten seconds even if every one timed out; the loop then returns and
        // the caller's flag assertion reports the failure.
        long end = System.currentTimeMillis() + 10000;
        AtomicReference<Object> answer = new AtomicReference<>();
        do {
            // The pause comes only before a retry: on the first pass answer is still null.
            if (answer.get() != null) Thread.sleep(100);
            // Clearing answer before each send means waitFor sees only this attempt's outcome.
            answer.set(null);
            send.accept(answer);
            waitFor(() -> answer.get() != null);
        } while ("timeout".equals(answer.get()) && System.currentTimeMillis() < end);
    }

    /** Another device logs in on the trade channel at path. */
    private void elsewhere(String path, byte[] login) {
        // The listener is empty because the second device only sends its login; the server's
        // replies are not read.
        other = new OkHttpClient().newWebSocket(new Request.Builder().url(trade.baseUrl() + path).build(), new WebSocketListener() { });
        // The login goes out as one binary frame.
        other.send(okio.ByteString.of(login));
    }

    /** The "signed in elsewhere" hint shows; its button (to the main screen and the trade login) closes it. */
    private static void assertHint() throws InterruptedException {
        // The confirm button is looked up in the shown hint dialog; if it is not there the click
        // throws and the test fails.
        dialog(DiscountHintDialog.class).findViewById(R.id.tv_discount_confirm).performClick();
    }

    /** Logs the user in through the password login screen, which also connects the trade channels; the main screen. */
    private static MainActivity logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        // The agreement is ticked before the login tap, as on the other login screens.
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // The wait ends only when the user is no longer a guest, the login screen is finishing and
        // the user profile has been loaded, so no test goes on with half the login done.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && AccountUtil.getUser() != null);
        // The main screen is built after the login, so it starts in the logged-in state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
