package com.cyvavan.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.FuturesGateway;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesOnceListener;
import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.selnerex.common.utils.ButtonUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cyvavan.trade_gateway.TradeMsgCarrier;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs F1 (futures login with the second verification code, currency list, heartbeat session and logout),
 * F2 (the futures order page from a quote page, gated by login and account) and F5 (forced password change at
 * login, password reset).
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeTest {
    private static final String ACCOUNT = "F1000001";
    private Backend backend;
    private TradeServer trade;
    private QuoteServer quotes;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        trade = new TradeServer().start();
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FUTURES", ACCOUNT);
        trade.futures.accounts.add(ACCOUNT, "fut12345", null, "13800000001");
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2025-01-02T00:00:00.000000");
        // a futures login of an earlier test is not this one's
        TradeDataDepository.getInstance().setFuturesLogin(false);
    }

    @After
    public void stop() throws Exception {
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    @Test
    public void loginWithTheVerificationCodeReachesTheFuturesAccountAndLogoutEndsIt() throws Exception {
        trade.futures.accounts.get(ACCOUNT).secondFactorToken("246810");
        logIn("13800000001");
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

    /** F2: buy on a futures quote page asks for the futures trade login, then opens the order page on the contract. */
    @Test
    public void buyOnAFuturesQuoteLogsInToFuturesAndOpensTheOrderPage() throws Exception {
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        Intent order = waitForStarted(page);
        assertEquals(FuturesOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("HSI2501", ((ContractBean) order.getSerializableExtra("KEY_CONTRACT")).getInstrCode());
        assertTrue(TradeDataDepository.getInstance().isFuturesLogin());

        // logged in: the next buy opens the order page at once
        buy(page);
        assertEquals(FuturesOrderActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
    }

    /** F3: the order page's contract search finds a futures contract by code and switches the page to it. */
    @Test
    public void orderPageSearchSwitchesToTheChosenContract() throws Exception {
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        FuturesOrderActivity order = Robolectric.buildActivity(FuturesOrderActivity.class, waitForStarted(page)).setup().get();
        assertEquals("HSI2501", ((TextView) order.findViewById(R.id.tv_contract_code)).getText().toString());

        order.findViewById(R.id.tv_contract_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) search.findViewById(R.id.tv_futures_entrust_contract_name)).setText("HSIm");
        RecyclerView results = search.findViewById(R.id.rv_search_futures);
        waitFor(() -> {
            results.measure(0, 0);
            results.layout(0, 0, 1080, 1920);
            return ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 1 && results.getChildCount() == 1;
        });
        results.getChildAt(0).performClick();
        waitFor(() -> "HSImain".equals(((TextView) order.findViewById(R.id.tv_contract_code)).getText().toString()));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** F2: a user without a futures account is offered to open one instead of a trade login. */
    @Test
    public void buyWithoutAFuturesAccountOffersToOpenOne() throws Exception {
        backend.addUser(new BackendUser("86", "13800000002", "secret123"));
        logIn("13800000002");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .startsWith(page.getString(R.string.open_future_dialog_title)));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** F5: a login that must change the password goes through the forced change; the new password then logs in. */
    @Test
    public void forcedPasswordChangeAtLoginThenTheNewPasswordLogsIn() throws Exception {
        trade.futures.accounts.get(ACCOUNT).forceChangePwd(true);
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();

        DialogFragment change = dialog(page, "ForceModifyPasswordInputDialog");
        ((EditText) change.requireView().findViewById(R.id.et_force_modify_password_new_password)).setText("Newpass88");
        ((EditText) change.requireView().findViewById(R.id.et_force_modify_password_confirm_new_password)).setText("Newpass88");
        change.requireView().findViewById(R.id.tv_force_modify_password_confirm).performClick();
        waitFor(() -> !change.isAdded());
        assertEquals("Newpass88", trade.futures.accounts.get(ACCOUNT).password());
        // the change logged in once and out again: no session is left
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
        assertNull(shadowOf(page).getNextStartedActivity());

        buy(page);
        DialogFragment again = dialog(page, "TradeLoginDialog");
        ((EditText) again.requireView().findViewById(R.id.et_login_password)).setText("Newpass88");
        again.requireView().findViewById(R.id.bt_login_login).performClick();
        assertEquals(FuturesOrderActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
    }

    /** F5: the two new passwords must match; a mismatch sends nothing. */
    @Test
    public void forcedChangeWithMismatchedPasswordsIsNotSent() throws Exception {
        trade.futures.accounts.get(ACCOUNT).forceChangePwd(true);
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        DialogFragment change = dialog(page, "ForceModifyPasswordInputDialog");
        ((EditText) change.requireView().findViewById(R.id.et_force_modify_password_new_password)).setText("Newpass88");
        ((EditText) change.requireView().findViewById(R.id.et_force_modify_password_confirm_new_password)).setText("Newpass89");
        change.requireView().findViewById(R.id.tv_force_modify_password_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(change.requireView().findViewById(R.id.tv_force_modify_password_tips).isShown());
        assertTrue(change.isAdded());
        assertEquals("fut12345", trade.futures.accounts.get(ACCOUNT).password());
    }

    /** F5: forgot password resets it on the gateway; the old one is refused and the new one must be changed at login. */
    @Test
    public void forgotPasswordResetsItAndTheNextLoginMustChangeIt() throws Exception {
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        login.requireView().findViewById(R.id.tv_login_forget_password).performClick();
        DialogFragment reset = dialog(page, "ResetPasswordDialog");
        reset.requireView().findViewById(R.id.tv_reset_password_confirm).performClick();
        waitFor(() -> !"fut12345".equals(trade.futures.accounts.get(ACCOUNT).password()));
        waitFor(() -> !reset.isAdded());

        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> "Invalid account or password".equals(FreshApp.latestToast()));
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText(trade.futures.accounts.get(ACCOUNT).password());
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        dialog(page, "ForceModifyPasswordInputDialog");
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
    }

    // --- helpers ---

    /** Types key on the search screen and taps the first result; the quote page it starts. */
    private static QuotationActivity openQuote(String key) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        ActivityController<QuotationActivity> c = Robolectric.buildActivity(QuotationActivity.class, next).setup();
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The screen's texts, joined by "|". */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Taps the order button of the quote page's bottom bar. */
    private static void buy(QuotationActivity page) {
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.snapshot_widget).findViewById(R.id.tv_buy).performClick();
    }

    /** The dialog fragment of that tag once the screen shows it. */
    private static DialogFragment dialog(FragmentActivity screen, String tag) throws InterruptedException {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent waitForStarted(Activity screen) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            Intent i = shadowOf(screen).getNextStartedActivity();
            if (i != null) next.set(i);
            return next.get() != null;
        });
        return next.get();
    }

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
    private static void logIn(String mobile) throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText(mobile);
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && AccountUtil.getUser() != null);
        // the futures channel is up once a request gets the gateway's answer rather than a local failure
        AtomicReference<Boolean> up = new AtomicReference<>(false);
        while (!up.get()) {
            AtomicReference<Boolean> answered = new AtomicReference<>();
            TradeSocketManager.getInstance().sendFuturesOnceMessage(TradeMsgType.ACCOUNT_HEARTBEAT_REQ, ByteString.EMPTY, new FuturesOnceListener() {
                @Override
                public void onSuccess(ByteString body) {
                    answered.set(true);
                }

                @Override
                public void onFail(TradeRetCode retCode, String msg) {
                    answered.set(true);
                }

                @Override
                public void onTimeout() {
                    answered.set(false);
                }

                @Override
                public void onCompleteBody(TradeMsgCarrier body) {
                }
            });
            waitFor(() -> answered.get() != null);
            up.set(answered.get());
            if (!up.get()) Thread.sleep(100);
        }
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
