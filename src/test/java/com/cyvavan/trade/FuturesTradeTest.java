package com.cyvavan.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.trade.FuturesGateway;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.selnerex.common.utils.ButtonUtil;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job F1: futures login with the second verification code, currency list, heartbeat session and logout. */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeTest {
    private static final String ACCOUNT = "F1000001";
    private Backend backend;
    private TradeServer trade;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        trade = new TradeServer().start();
        FreshApp.reset(backend);
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FUTURES", ACCOUNT);
        trade.futures.accounts.add(ACCOUNT, "fut12345", null, "13800000001").secondFactorToken("246810");
    }

    @After
    public void stop() throws Exception {
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        FreshApp.stop(backend);
    }

    @Test
    public void loginWithTheVerificationCodeReachesTheFuturesAccountAndLogoutEndsIt() throws Exception {
        logIn();
        AtomicReference<Object> first = login(cb ->
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesAccount(ACCOUNT, "fut12345", false, null, cb));
        assertEquals(FuturesGateway.NEED_VERIFICATION_CODE, ((UsrLoginRsp) first.get()).getRet().getCodeValue());
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
        assertNull(trade.futures.accounts.sessionOf(ACCOUNT));

        AtomicReference<Object> wrong = login(cb ->
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesSecondaryValidation(ACCOUNT, "111111", cb));
        assertEquals("Invalid verification code", wrong.get());
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());

        login(cb ->
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesSecondaryValidation(ACCOUNT, "246810", cb));
        assertTrue(TradeDataDepository.getInstance().isFuturesLogin());
        assertEquals(ACCOUNT, TradeDataDepository.getInstance().getFuturesAccount());
        assertEquals(trade.futures.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getFuturesSessionId());
        waitFor(() -> TradeDataDepository.getInstance().getFuturesCcyHashMap() != null);
        assertEquals(1.0, TradeDataDepository.getInstance().getFuturesCcyHashMap().get("HKD"), 1e-9);

        AtomicReference<Boolean> out = new AtomicReference<>();
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutFuturesAccount(ACCOUNT, new FuturesLogoutCallBack() {
            @Override
            public void onSuccess(UsrLogoutRsp response) {
                out.set(true);
            }

            @Override
            public void onFail(String msg) {
                out.set(false);
            }

            @Override
            public void onTimeOut() {
                out.set(false);
            }
        });
        waitFor(() -> out.get() != null);
        assertTrue(out.get());
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
        assertNull(trade.futures.accounts.sessionOf(ACCOUNT));
    }

    // --- helpers ---

    private interface Send {
        void send(FuturesLoginCallBack callBack);
    }

    /** Sends a login step as soon as the futures channel is up; the result is the reply or the failure message. */
    private static AtomicReference<Object> login(Send send) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>("timeout");
        long end = System.currentTimeMillis() + 10000;
        while ("timeout".equals(outcome.get()) && System.currentTimeMillis() < end) {
            AtomicReference<Object> once = new AtomicReference<>();
            send.send(new FuturesLoginCallBack() {
                @Override
                public void onSuccess(UsrLoginRsp response) {
                    once.set(response);
                }

                @Override
                public void onFail(TradeRetCode retCode, String msg) {
                    once.set(msg);
                }

                @Override
                public void onTimeOut() {
                    once.set("timeout");
                }
            });
            waitFor(() -> once.get() != null);
            outcome.set(once.get());
            if ("timeout".equals(once.get())) Thread.sleep(100);
        }
        return outcome;
    }

    /** Logs the user in through the password login screen, which also connects the trade channels. */
    private static void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
