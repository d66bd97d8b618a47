/*
 * Drives the futures trading screens and the trade login helper under Robolectric, against a
 * backend, a trade server and a quote server that are started before each test and shut down after
 * it. Each test seeds the trade server's account and order book, logs the user in through the
 * password screen, and then works the app by clicking views. It asserts on the texts those views
 * show and on the servers' recorded state. State shared across tests lives in singletons
 * (TradeSocketManager, TradeDataDepository, the contract database), so setup clears the futures
 * login flag and teardown disconnects the socket. Polling helpers bridge the asynchronous replies,
 * and the view helpers flatten a screen's visible texts into one "|"-joined string that the
 * assertions search.
 */
package com.cyvavan.trade;

import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static com.cyvavan.FreshApp.waitForStarted;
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
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.FuturesGateway;
import com.cyvavan.stubs.trade.TradeAccounts;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesOnceListener;
import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.history.ui.activity.futures.FuturesHistoryActivity;
import com.cyvavan.trade.ui.activity.ModifyTradePasswordActivity;
import com.cyvavan.trade.ui.activity.ModifyTradePasswordSuccessActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesAccountActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.selnerex.common.utils.ButtonUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.HisMatchInfo;
import cyvavan.trade_gateway.HisOrderInfo;
import cyvavan.trade_gateway.OrderTypeType;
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

/**
 * Jobs F1 (futures login with the second verification code, currency list, heartbeat session and logout),
 * F2 (the futures order page from a quote page, gated by login and account), F5 (forced password change at
 * login, password reset), orders placed on the order page, the futures account page from the Trade tab, and ST8 for futures accounts (password change from Settings).
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeTest {
    /**
     * Futures account number that is registered twice: on the backend user as its FUTURES trading
     * account, and on the trade server with password fut12345. Tests look the server's account up
     * by this key.
     */
    private static final String ACCOUNT = "F1000001";
    /**
     * Recreated by start() for every test, so nothing a test registers on a server is seen by the
     * next test.
     */
    private Backend backend;
    private TradeServer trade;
    private QuoteServer quotes;

    /**
     * The order matters here. The servers start first so the quote URL can be handed to the
     * backend and the trade URL stored before any screen opens. The user and account are
     * registered next, and the contract table is loaded last so that searches and contract lookups
     * find HSI2501 and HSImain.
     */
    @Before
    public void start() throws Exception {
        // start() returns the server itself, which is what lets it be assigned in one line.
        backend = new Backend().start();
        trade = new TradeServer().start();
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        // The key is suffixed with the current environment, so the app reads this trade URL for
        // whichever environment it runs in. The last argument makes SPStaticUtils commit
        // synchronously rather than apply in the background.
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        // User 13800000001 with login password secret123. The trade account carries the same
        // mobile, and the forgot-password test checks that the reset is sent to it.
        backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FUTURES", ACCOUNT);
        trade.futures.accounts.add(ACCOUNT, "fut12345", null, "13800000001");
        // Gson needs the TypeToken to build a List of ContractBean rather than a list of maps from
        // the quote server's JSON.
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2025-01-02T00:00:00.000000");
        // a futures login of an earlier test is not this one's
        TradeDataDepository.getInstance().setFuturesLogin(false);
    }

    /**
     * The socket manager is a singleton that outlives the test, so it is disconnected here before
     * the servers it talks to go away.
     */
    @After
    public void stop() throws Exception {
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /**
     * F1 walks both login steps through the helper directly, with no screen. The first step only
     * asks for the code, a wrong code fails, the right one opens a session, and logout closes it
     * on both sides.
     */
    @Test
    public void loginWithTheVerificationCodeReachesTheFuturesAccountAndLogoutEndsIt() throws Exception {
        trade.futures.accounts.get(ACCOUNT).secondFactorToken("246810");
        logIn("13800000001");
        // The first step's reply arrives through onSuccess, since only onSuccess stores a
        // UsrLoginRsp; its return code carries the demand for the verification code, and no
        // session exists yet.
        AtomicReference<Object> first = login(cb ->
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesAccount(ACCOUNT, "fut12345", false, null, cb));
        assertEquals(FuturesGateway.NEED_VERIFICATION_CODE, ((UsrLoginRsp) first.get()).getRet().getCodeValue());
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
        assertNull(trade.futures.accounts.sessionOf(ACCOUNT));

        // A wrong code ends in onFail, so the outcome holds the message string rather than a
        // response.
        AtomicReference<Object> wrong = login(cb ->
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesSecondaryValidation(ACCOUNT, "111111", cb));
        assertEquals("Invalid verification code", wrong.get());
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());

        // Only the repository's state is checked after this call, not the reply it returns.
        login(cb ->
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesSecondaryValidation(ACCOUNT, "246810", cb));
        assertTrue(TradeDataDepository.getInstance().isFuturesLogin());
        assertEquals(ACCOUNT, TradeDataDepository.getInstance().getFuturesAccount());
        // The session id the app keeps must be the one the server handed out for this account.
        assertEquals(trade.futures.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getFuturesSessionId());
        // The currency map may still be null right after the login reply, so it is polled rather
        // than read once.
        waitFor(() -> TradeDataDepository.getInstance().getFuturesCcyHashMap() != null);
        assertEquals(1.0, TradeDataDepository.getInstance().getFuturesCcyHashMap().get("HKD"), 1e-9);

        // Stays null until one of the three callbacks fires. onFail and onTimeOut both store
        // false, so the assertion only tells success apart from everything else.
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
        // Logout also removes the server's session, not just the app's flag.
        assertNull(trade.futures.accounts.sessionOf(ACCOUNT));
    }

    /** F2: buy on a futures quote page asks for the futures trade login, then opens the order page on the contract. */
    @Test
    public void buyOnAFuturesQuoteLogsInToFuturesAndOpensTheOrderPage() throws Exception {
        // Without the app login there is no futures channel, so every test begins with logIn.
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        // The buy tap shows the trade login dialog, because the setup left the futures login flag
        // false.
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        // The intent the quote page starts once the trade login succeeds.
        Intent order = waitForStarted(page);
        assertEquals(FuturesOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order page receives the contract as a serializable ContractBean under KEY_CONTRACT.
        assertEquals("HSI2501", ((ContractBean) order.getSerializableExtra("KEY_CONTRACT")).getInstrCode());
        assertTrue(TradeDataDepository.getInstance().isFuturesLogin());

        // logged in: the next buy opens the order page at once
        buy(page);
        // No dialog is awaited on this second tap, so a dialog shown here would leave the intent
        // unstarted and fail the wait.
        assertEquals(FuturesOrderActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
    }

    /** F3: the order page's contract search finds a futures contract by code and switches the page to it. */
    @Test
    public void orderPageSearchSwitchesToTheChosenContract() throws Exception {
        // The page opens on the contract of the quote page it came from.
        FuturesOrderActivity order = openOrderPage();
        assertEquals("HSI2501", ((TextView) order.findViewById(R.id.tv_contract_code)).getText().toString());

        // Tapping the contract code shows a popup window, and idling the main looper lets it be
        // created before it is looked up.
        order.findViewById(R.id.tv_contract_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's application shadow keeps the latest popup window, which here is the
        // contract search.
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) search.findViewById(R.id.tv_futures_entrust_contract_name)).setText("HSIm");
        RecyclerView results = search.findViewById(R.id.rv_search_futures);
        // Results arrive asynchronously and the popup's list is not laid out by any window. Each
        // poll therefore measures it with a zero (unspecified) spec and lays it out at 1080×1920,
        // so that rows get bound once the data lands.
        waitFor(() -> {
            results.measure(0, 0);
            results.layout(0, 0, 1080, 1920);
            return ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 1 && results.getChildCount() == 1;
        });
        // Tapping the single row picks HSImain. The page then updates its code and closes the
        // popup, which the next two lines check.
        results.getChildAt(0).performClick();
        waitFor(() -> "HSImain".equals(((TextView) order.findViewById(R.id.tv_contract_code)).getText().toString()));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** F4: the order page's history lists the last month's orders of the chosen market, direction, state and type, and the deals of the chosen market and direction. */
    @Test
    public void historyListsOrdersAndDealsOfTheChosenDirection() throws Exception {
        // US locale and yyyy-MM-dd give the date part of the "yyyy-MM-dd HH:mm:ss" times the
        // server stores.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Seeds four orders: a market buy of 2 on HSI2501, a limit buy of 4 at 17050 on HSI2501, a
        // limit sell of 1 at 17080 on HSImain, and an old buy on HSImain. Each filter choice below
        // is checked against which of these rows it shows.
        trade.futures.book.order(ACCOUNT, HisOrderInfo.newBuilder().setInstrCode("HSI2501").setOrderSide(BSDirectType.BUY)
                .setOrderType(OrderTypeType.MARKET).setOrderStatusType(3).setOrderQty(2).setOrderInsertTime(today + " 10:00:00").build());
        trade.futures.book.order(ACCOUNT, HisOrderInfo.newBuilder().setInstrCode("HSI2501").setOrderSide(BSDirectType.BUY)
                .setOrderType(OrderTypeType.LIMIT).setOrderStatusType(1).setOrderQty(4).setOrderPrice(17050).setOrderInsertTime(today + " 10:00:30").build());
        trade.futures.book.order(ACCOUNT, HisOrderInfo.newBuilder().setInstrCode("HSImain").setOrderSide(BSDirectType.SELL)
                .setOrderType(OrderTypeType.LIMIT).setOrderStatusType(1).setOrderQty(1).setOrderPrice(17080).setOrderInsertTime(today + " 10:01:00").build());
        // a year-old order is outside the month the page asks for
        trade.futures.book.order(ACCOUNT, HisOrderInfo.newBuilder().setInstrCode("HSImain").setOrderSide(BSDirectType.BUY)
                .setOrderQty(5).setOrderInsertTime("2020-01-02 10:00:00").build());
        // One deal, a buy of 2 at 17100, for the deals tab at the end.
        trade.futures.book.match(ACCOUNT, HisMatchInfo.newBuilder().setInstrCode("HSI2501").setMatchSide(BSDirectType.BUY)
                .setMatchQty(2).setMatchPrice(17100).setMatchDateTime(today + " 10:00:01").build());
        FuturesOrderActivity order = openOrderPage();
        order.findViewById(R.id.tv_futures_history).performClick();
        // getNextStartedActivity hands out the intent once; Robolectric does not start the screen,
        // so it is built from that intent.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(FuturesHistoryActivity.class.getName(), next.getComponent().getClassName());
        FuturesHistoryActivity history = Robolectric.buildActivity(FuturesHistoryActivity.class, next).setup().get();

        // the first choices (Hong Kong, buy, waiting, limit): the waiting buy of this month only
        waitFor(() -> shownTexts(history).contains("|4|17050|"));
        assertFalse(shownTexts(history).contains("HSImain"));
        // A market order's price cell shows the market_price string instead of a number.
        assertFalse(shownTexts(history).contains("|2|" + history.getString(R.string.market_price) + "|"));
        String[] states = history.getResources().getStringArray(R.array.group_entrust_state_future);
        String[] types = history.getResources().getStringArray(R.array.group_entrust_type_future);
        // These state and type choices bring in the qty 2 market buy and drop the limit buy, so
        // the filters replace each other rather than adding up.
        clickText(history, states[2]);
        clickText(history, types[1]);
        assertTrue(shownTexts(history).contains("|2|" + history.getString(R.string.market_price) + "|"));
        assertFalse(shownTexts(history).contains("|4|17050|"));

        // Switching the direction to its second choice, with the first state and type, shows only
        // the HSImain sell. No HSI2501 text is left on the screen.
        clickText(history, history.getResources().getStringArray(R.array.group_buy_orientation)[1]);
        clickText(history, states[0]);
        clickText(history, types[0]);
        assertTrue(shownTexts(history).contains("HSImain|"));
        assertTrue(shownTexts(history).contains("|1|17080|"));
        assertFalse(shownTexts(history).contains("HSI2501"));
        // no order of Singapore's exchange
        clickText(history, history.getResources().getStringArray(R.array.group_future_market)[2]);
        assertFalse(shownTexts(history).contains("HSImain"));

        // Going back to the first market and the first direction makes the deals tab show the
        // HSI2501 buy deal.
        clickText(history, history.getResources().getStringArray(R.array.group_future_market)[0]);
        clickText(history, history.getResources().getStringArray(R.array.group_buy_orientation)[0]);
        history.findViewById(R.id.tv_futures_history_deals).performClick();
        waitFor(() -> shownTexts(history).contains("HSI2501|"));
        assertTrue(shownTexts(history).contains("|2|17100|"));
    }

    /** F2: a user without a futures account is offered to open one instead of a trade login. */
    @Test
    public void buyWithoutAFuturesAccountOffersToOpenOne() throws Exception {
        // This user has no trading account linked, which is the case under test.
        backend.addUser(new BackendUser("86", "13800000002", "secret123"));
        logIn("13800000002");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        // Idling lets the offer dialog be shown before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // The offer is a plain platform dialog, not a tagged fragment, so it is found by the start
        // of its texts. texts() reads every child whatever its visibility.
        FreshApp.dialog(d -> texts(d.getWindow().getDecorView()).startsWith(page.getString(R.string.open_future_dialog_title)));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog"));
        // Neither a login dialog nor any screen start follows the offer.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** F5: a login that must change the password goes through the forced change; the new password then logs in. */
    @Test
    public void forcedPasswordChangeAtLoginThenTheNewPasswordLogsIn() throws Exception {
        // The server will answer this account's next login with a demand to change the password.
        trade.futures.accounts.get(ACCOUNT).forceChangePwd(true);
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();

        // The forced change dialog comes in place of the order page.
        DialogFragment change = dialog(page, "ForceModifyPasswordInputDialog");
        ((EditText) change.requireView().findViewById(R.id.et_force_modify_password_new_password)).setText("Newpass88");
        ((EditText) change.requireView().findViewById(R.id.et_force_modify_password_confirm_new_password)).setText("Newpass88");
        change.requireView().findViewById(R.id.tv_force_modify_password_confirm).performClick();
        // The dialog is removed once the change is done; waiting for that keeps the server checks
        // below from running early.
        waitFor(() -> !change.isAdded());
        // The server now holds the new password.
        assertEquals("Newpass88", trade.futures.accounts.get(ACCOUNT).password());
        // the change logged in once and out again: no session is left
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
        // No order page is started after the change, so the user has to buy again.
        assertNull(shadowOf(page).getNextStartedActivity());

        // The login flag is false, so this tap asks for the trade login once more.
        buy(page);
        DialogFragment again = dialog(page, "TradeLoginDialog");
        ((EditText) again.requireView().findViewById(R.id.et_login_password)).setText("Newpass88");
        again.requireView().findViewById(R.id.bt_login_login).performClick();
        assertEquals(FuturesOrderActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
    }

    /** F5: the two new passwords must match; a mismatch sends nothing. */
    @Test
    public void forcedChangeWithMismatchedPasswordsIsNotSent() throws Exception {
        // Same start as the forced change test, so that the mismatch is the only thing that
        // differs.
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
        // Idle so the page's reaction to the tap has run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The mismatch shows the tips line and keeps the dialog open, and the server still has the
        // old password.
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
        // The forgot-password link on the login dialog opens the reset dialog, while the login
        // dialog stays added.
        login.requireView().findViewById(R.id.tv_login_forget_password).performClick();
        DialogFragment reset = dialog(page, "ResetPasswordDialog");
        // Confirming makes the server reset the password and log one message carrying the new one.
        reset.requireView().findViewById(R.id.tv_reset_password_confirm).performClick();
        // the new password reaches the holder's mobile
        waitFor(() -> trade.futures.accounts.sentLog().size() == 1);
        // Sent holds the recipient and the new password, and the test uses that password below.
        TradeAccounts.Sent sent = trade.futures.accounts.sentLog().get(0);
        assertEquals("13800000001", sent.to);
        // The reset dialog closes on its own once the reset is done.
        waitFor(() -> !reset.isAdded());

        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        // The old password is now refused; the refusal appears as a toast, which is why the latest
        // toast is polled.
        waitFor(() -> "Invalid account or password".equals(FreshApp.latestToast()));
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText(sent.password);
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        // A reset password has to be changed at the next login, so the forced change dialog
        // follows and the session is not kept.
        dialog(page, "ForceModifyPasswordInputDialog");
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
    }

    /** F2: a limit buy placed on the order page is accepted by the gateway and shows in the history with its direction, price and type. */
    @Test
    public void aLimitBuyPlacedOnTheOrderPageShowsInTheHistory() throws Exception {
        FuturesOrderActivity order = openOrderPage();
        // The buy button picks the side before the price and quantity are entered.
        order.findViewById(R.id.btn_buy).performClick();
        ((EditText) order.findViewById(R.id.et_futures_entrust_price)).setText("17100");
        ((EditText) order.findViewById(R.id.et_futures_entrust_qty)).setText("2");
        order.findViewById(R.id.btn_futures_order_confirm).performClick();
        waitFor(() -> order.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));
        // After a success the quantity field is cleared, ready for the next order.
        assertEquals("", ((EditText) order.findViewById(R.id.et_futures_entrust_qty)).getText().toString());
        // the page's today's orders tab holds it
        order.findViewById(R.id.tv_tab_entrust).performClick();
        // The today's orders row is a single text with fields separated by two spaces, so the
        // whole row is matched as one string.
        waitFor(() -> shownTexts(order).contains(order.getString(R.string.buy_in) + "  HSI2501  2  17100  "));
        // The tab title is the tab_entrust string formatted with 1 and 1 once the new order is
        // listed.
        assertTrue(shownTexts(order).contains(order.getString(R.string.tab_entrust, 1, 1) + "|"));

        // The history screen lists the order with its direction, state and code, then quantity,
        // price and type, in separate cells.
        FuturesHistoryActivity history = history(order);
        waitFor(() -> shownTexts(history).contains(order.getString(R.string.buy_in) + "|"
                + order.getString(R.string.utils_order_status_new) + "|HSI2501|"));
        assertTrue(shownTexts(history).contains("|2|17100|"));
        assertTrue(shownTexts(history).contains("|" + order.getString(R.string.utils_futures_order_limit) + "|"));
    }

    /** F2: a market sell takes no price; the history shows it under sell at the market price. */
    @Test
    public void aMarketSellIsPlacedWithoutAPrice() throws Exception {
        FuturesOrderActivity order = openOrderPage();
        // Sell side and market type; the price field is hidden once the market type is picked.
        order.findViewById(R.id.btn_sell).performClick();
        order.findViewById(R.id.tv_futures_order_market).performClick();
        assertFalse(order.findViewById(R.id.et_futures_entrust_price).isShown());
        ((EditText) order.findViewById(R.id.et_futures_entrust_qty)).setText("1");
        order.findViewById(R.id.btn_futures_order_confirm).performClick();
        waitFor(() -> order.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));

        FuturesHistoryActivity history = history(order);
        // The second direction choice and the second type choice show the market sell in the
        // history.
        clickText(history, history.getResources().getStringArray(R.array.group_buy_orientation)[1]);
        clickText(history, history.getResources().getStringArray(R.array.group_entrust_type_future)[1]);
        waitFor(() -> shownTexts(history).contains(order.getString(R.string.sell_out) + "|"
                + order.getString(R.string.utils_order_status_new) + "|HSI2501|"));
        // With no price sent, the price cell shows the market_price string.
        assertTrue(shownTexts(history).contains("|1|" + order.getString(R.string.market_price) + "|"));
        assertTrue(shownTexts(history).contains("|" + order.getString(R.string.utils_futures_order_market) + "|"));
    }

    /** F2: an order without a quantity is refused with the gateway's message, one whose price is no number is not sent; neither enters an order. */
    @Test
    public void anOrderWithoutAQuantityIsRefused() throws Exception {
        // A price but no quantity: the page sends the order and the server's refusal shows as a
        // toast.
        FuturesOrderActivity order = openOrderPage();
        ((EditText) order.findViewById(R.id.et_futures_entrust_price)).setText("17100");
        order.findViewById(R.id.btn_futures_order_confirm).performClick();
        waitFor(() -> "Invalid quantity".equals(FreshApp.latestToast()));
        // The server's book holds no order for the account after the refusal.
        assertTrue(trade.futures.book.orders(ACCOUNT, "", "").isEmpty());
        // a price of only a decimal point is not a number: the tap sends nothing and the page stays
        ((EditText) order.findViewById(R.id.et_futures_entrust_price)).setText(".");
        ((EditText) order.findViewById(R.id.et_futures_entrust_qty)).setText("2");
        order.findViewById(R.id.btn_futures_order_confirm).performClick();
        // The page neither leaves nor sends anything when the price cannot be parsed.
        assertFalse(order.isFinishing());
        assertTrue(trade.futures.book.orders(ACCOUNT, "", "").isEmpty());
    }

    /** F1: the Trade tab's futures panel logs in to futures and opens the futures account page with the gateway's positions and today's orders. */
    @Test
    public void tradeTabOpensTheFuturesAccountWithItsPositionsAndTodaysOrders() throws Exception {
        // Deals on HSI2501 are a buy of 3 at 17100 and a sell of 1 at 17120, which leaves 2 held.
        // HSImain has one buy of 1 at 17000, so the page should show two positions.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        trade.futures.book.match(ACCOUNT, HisMatchInfo.newBuilder().setInstrCode("HSI2501").setMatchSide(BSDirectType.BUY)
                .setMatchQty(3).setMatchPrice(17100).setMatchDateTime(today + " 10:00:01").build());
        trade.futures.book.match(ACCOUNT, HisMatchInfo.newBuilder().setInstrCode("HSI2501").setMatchSide(BSDirectType.SELL)
                .setMatchQty(1).setMatchPrice(17120).setMatchDateTime(today + " 10:05:00").build());
        trade.futures.book.match(ACCOUNT, HisMatchInfo.newBuilder().setInstrCode("HSImain").setMatchSide(BSDirectType.BUY)
                .setMatchQty(1).setMatchPrice(17000).setMatchDateTime(today + " 10:05:30").build());
        // The only order of today, a limit sell of 1 at 17200 on HSImain; the next order is dated
        // 86400000 ms (one day) earlier.
        trade.futures.book.order(ACCOUNT, HisOrderInfo.newBuilder().setInstrCode("HSImain").setOrderSide(BSDirectType.SELL)
                .setOrderType(OrderTypeType.LIMIT).setOrderStatusType(1).setOrderQty(1).setOrderPrice(17200)
                .setOrderInsertTime(today + " 10:06:00").build());
        // yesterday's order is not among today's
        trade.futures.book.order(ACCOUNT, HisOrderInfo.newBuilder().setInstrCode("HSI2501").setOrderSide(BSDirectType.BUY)
                .setOrderType(OrderTypeType.MARKET).setOrderStatusType(3).setOrderQty(3)
                .setOrderInsertTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)) + " 10:00:00").build());
        // This user has both a stock and a futures account, so the Trade tab shows the futures
        // panel.
        backend.addUser(new BackendUser("86", "13800000003", "secret123")).tradingAccount("STOCK", "880002").tradingAccount("FUTURES", ACCOUNT);
        logIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        // The tab's views are inflated after the click, so the panel is polled until findViewById
        // finds it.
        waitFor(() -> main.findViewById(R.id.rl_futures_opened) != null);
        assertEquals(ACCOUNT, ((TextView) main.findViewById(R.id.tv_trade_futures_account)).getText().toString());
        main.findViewById(R.id.rl_futures_opened).performClick();
        DialogFragment login = dialog(main, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        Intent next = waitForStarted(main);
        assertEquals(FuturesAccountActivity.class.getName(), next.getComponent().getClassName());
        // The account page is built from the intent the main screen started after the trade login.
        FuturesAccountActivity page = Robolectric.buildActivity(FuturesAccountActivity.class, next).setup().get();

        // The tab titles count 2 positions for hold_position, and tab_entrust is formatted with 1
        // and 1.
        waitFor(() -> shownTexts(page).contains(page.getString(R.string.tab_hold_position, 2) + "|"
                + page.getString(R.string.tab_entrust, 1, 1) + "|"));
        // each row shows its P/L once the quote comes: bought at 17100, last 17100; the main contract's 80 points at HK$50 a point
        waitFor(() -> shownTexts(page).contains("HSI2501|2  0.00|") && shownTexts(page).contains("HSImain|1  4,000.00|"));
        page.findViewById(R.id.tv_tab_entrust).performClick();
        assertTrue(shownTexts(page).contains(page.getString(R.string.sell_out) + "  HSImain  1  17200  "
                + page.getString(R.string.utils_futures_order_limit) + "  " + page.getString(R.string.utils_order_status_new) + "|"));
        // Only today's HSImain sell is listed; yesterday's HSI2501 order does not appear.
        assertFalse(shownTexts(page).contains("  HSI2501  "));
    }

    /** F2 and F1: a market buy the gateway fills at the contract's last price is a position on the futures account page, and the order shows filled. */
    @Test
    public void aFilledMarketBuyIsAPositionOnTheAccountPage() throws Exception {
        // The server's book fills market orders at the quote server's last prices.
        trade.futures.book.usePrices(quotes);
        FuturesOrderActivity order = openOrderPage();
        // No side is tapped, so the order goes out on the page's default side, which the assertion
        // below shows is buy.
        order.findViewById(R.id.tv_futures_order_market).performClick();
        ((EditText) order.findViewById(R.id.et_futures_entrust_qty)).setText("3");
        order.findViewById(R.id.btn_futures_order_confirm).performClick();
        waitFor(() -> order.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));

        // Built without an intent; it reads the session opened by openOrderPage.
        FuturesAccountActivity page = Robolectric.buildActivity(FuturesAccountActivity.class).setup().get();
        // filled at the last price: no P/L
        waitFor(() -> shownTexts(page).contains("HSI2501|3  0.00|"));
        page.findViewById(R.id.tv_tab_entrust).performClick();
        // A filled order's state cell is the utils_order_status_fex string.
        assertTrue(shownTexts(page).contains(page.getString(R.string.buy_in) + "  HSI2501  3  " + page.getString(R.string.market_price) + "  "
                + page.getString(R.string.utils_futures_order_market) + "  " + page.getString(R.string.utils_order_status_fex) + "|"));
    }

    /** F1 and F4: the account page prices its positions by their quotes: a row's P/L and the page's holding P/L follow the contract's last price. */
    @Test
    public void positionsArePricedByTheirQuotes() throws Exception {
        // One buy of 3 at 17000 today is the only position.
        trade.futures.book.match(ACCOUNT, HisMatchInfo.newBuilder().setInstrCode("HSI2501").setMatchSide(BSDirectType.BUY)
                .setMatchQty(3).setMatchPrice(17000).setMatchDateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + " 10:00:01").build());
        // Opened only for the app and futures logins; the page itself is not used.
        openOrderPage();
        FuturesAccountActivity page = Robolectric.buildActivity(FuturesAccountActivity.class).setup().get();
        // 3 x (17100 - 17000) x 50
        waitFor(() -> shownTexts(page).contains("HSI2501|3  15,000.00|"));
        assertEquals(page.getString(R.string.stock_account_hold_profit) + " 15,000.00", text(page, R.id.tv_futures_account_profit));
        quotes.setLastPrice("HSI2501", 17150);
        // After the price change: 3 × (17150 − 17000) × 50 = 22,500.00, on both the row and the
        // page total.
        waitFor(() -> shownTexts(page).contains("HSI2501|3  22,500.00|"));
        assertEquals(page.getString(R.string.stock_account_hold_profit) + " 22,500.00", text(page, R.id.tv_futures_account_profit));
    }

    /** ST8: Settings' futures password row logs in to futures, changes the password on the gateway and shows the success screen, whose login asks for the futures trade login: the old password is refused, the new one logs in. */
    @Test
    public void changingTheFuturesPasswordInSettingsMakesTheNewOneLogIn() throws Exception {
        logIn("13800000001");
        // The controllers are kept so that the screens can be destroyed later, the way a
        // singleTask start would end them.
        ActivityController<SettingActivity> settingsScreen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = settingsScreen.get();
        // Changing the futures password first needs the futures trade login.
        settings.findViewById(R.id.rl_setting_modify_futures_password).performClick();
        DialogFragment login = dialog(settings, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        Intent next = waitForStarted(settings);
        ActivityController<ModifyTradePasswordActivity> modifyScreen = Robolectric.buildActivity(ModifyTradePasswordActivity.class, next).setup();
        ModifyTradePasswordActivity screen = modifyScreen.get();
        // The change screen shows the logged-in futures account.
        assertEquals(ACCOUNT, ((TextView) screen.findViewById(R.id.tv_trade_account)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_old_password)).setText("fut12345");
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("Newpass88");
        ((EditText) screen.findViewById(R.id.et_confirm_new_password)).setText("Newpass88");
        screen.findViewById(R.id.bt_confirm).performClick();
        Intent success = waitForStarted(screen);
        assertEquals(ModifyTradePasswordSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("Newpass88", trade.futures.accounts.get(ACCOUNT).password());
        // After the change the app drops its futures login and the server its session. This
        // happens asynchronously, so it is polled.
        waitFor(() -> !TradeDataDepository.getInstance().isFuturesLogin() && trade.futures.accounts.sessionOf(ACCOUNT) == null);

        // the success screen's login goes to the main screen's futures trade login
        ActivityController<ModifyTradePasswordSuccessActivity> doneScreen = Robolectric.buildActivity(ModifyTradePasswordSuccessActivity.class, success).setup();
        ModifyTradePasswordSuccessActivity done = doneScreen.get();
        // The success screen's login button starts MainActivity, which then shows the trade login
        // dialog itself.
        done.findViewById(R.id.bt_modify_trade_password_success_login).performClick();
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // MainActivity is singleTask: its start ends the screens above it
        for (ActivityController<?> above : Arrays.asList(doneScreen, modifyScreen, settingsScreen)) above.pause().stop().destroy();
        // Built from that intent, the main screen opens the trade login dialog with no extra tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        DialogFragment again = dialog(main, "TradeLoginDialog");
        ((EditText) again.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        again.requireView().findViewById(R.id.bt_login_login).performClick();
        // The old password is refused after the change, and no login is kept.
        waitFor(() -> "Invalid account or password".equals(FreshApp.latestToast()));
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());
        ((EditText) again.requireView().findViewById(R.id.et_login_password)).setText("Newpass88");
        again.requireView().findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> TradeDataDepository.getInstance().isFuturesLogin());
        // The new password opens a session whose id matches the server's.
        assertEquals(trade.futures.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getFuturesSessionId());
    }

    // --- helpers ---

    /** Logs in, logs in to futures from a quote page's order button; the order page it opens. */
    private FuturesOrderActivity openOrderPage() throws InterruptedException {
        // Each call logs in again through both screens with the fixed user and passwords, and
        // returns the order page built from the started intent.
        logIn("13800000001");
        QuotationActivity page = openQuote("HSI2501");
        buy(page);
        DialogFragment login = dialog(page, "TradeLoginDialog");
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText("fut12345");
        login.requireView().findViewById(R.id.bt_login_login).performClick();
        return Robolectric.buildActivity(FuturesOrderActivity.class, waitForStarted(page)).setup().get();
    }

    /** The history screen the order page's history link opens. */
    private static FuturesHistoryActivity history(FuturesOrderActivity order) {
        // getNextStartedActivity hands out the intent once, so this helper is called once per
        // history click.
        order.findViewById(R.id.tv_futures_history).performClick();
        return Robolectric.buildActivity(FuturesHistoryActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
    }

    /** The texts of the shown views after a layout tall enough for every row, joined by "|". */
    private static String shownTexts(Activity a) {
        // The decor view is laid out at an exact 1080×20000, so that lists bind all of their rows
        // rather than only those a phone-sized screen would fit. Idling then runs any posted
        // updates.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(root);
    }

    /**
     * Walks the tree depth first and drops any subtree that is not VISIBLE. Each TextView,
     * including buttons and edit fields, adds its text plus "|". For example, cells "4" and
     * "17050" give "4|17050|", so "|4|17050|" also needs a text cell before them.
     */
    private static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Fails the test with the missing label, and idles after the click so the screen's reaction
     * has run before the next assertion.
     */
    private static void clickText(Activity a, String label) {
        View v = findText(a.getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no " + label);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first visible TextView in depth-first child order whose text equals the label
     * exactly. contentEquals compares against any CharSequence, spanned text included.
     */
    private static View findText(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = findText(((ViewGroup) view).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Types key on the search screen and taps the first result; the quote page it starts. */
    private static QuotationActivity openQuote(String key) {
        // The search results come from the contract table loaded in start(). The list is laid out
        // so that row 0 exists, and tapping it starts the quote page of that contract.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        ActivityController<QuotationActivity> c = Robolectric.buildActivity(QuotationActivity.class, next).setup();
        // Gives the quote page window focus, as a shown activity has, and idles so the work that
        // follows runs before the page is returned.
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The screen's texts, joined by "|". */
    private static String texts(View v) {
        // Unlike shown(), this ignores visibility, since it reads a dialog's window that is not
        // laid out here.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Taps the order button of the quote page's bottom bar. */
    private static void buy(QuotationActivity page) {
        // Called before each tap, as logIn does before its login tap.
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.snapshot_widget).findViewById(R.id.tv_buy).performClick();
    }

    /** The dialog fragment of that tag once the screen shows it. */
    private static DialogFragment dialog(FragmentActivity screen, String tag) throws InterruptedException {
        // Waits for both the fragment and its view, because callers call requireView() at once. A
        // tag naming a fragment of another type fails at the cast.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Lets login() resend the same request on every retry.
     */
    private interface Send {
        void send(FuturesLoginCallBack callBack);
    }

    /** Sends a login step as soon as the futures channel is up; the result is the reply or the failure message. */
    private static AtomicReference<Object> login(Send send) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>("timeout");
        long end = System.currentTimeMillis() + 10000;
        while ("timeout".equals(outcome.get()) && System.currentTimeMillis() < end) {
            // A fresh holder each round, so a late callback from an earlier round writes into its
            // own holder and not into this one.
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
            // A timeout means the channel was not up yet, so it pauses 100 ms before resending.
            if ("timeout".equals(once.get())) Thread.sleep(100);
        }
        return outcome;
    }

    /** Logs the user in through the password login screen, which also connects the trade channels. */
    private static void logIn(String mobile) throws InterruptedException {
        // Fills the mobile number and secret123 and taps img_select before the login button. It
        // waits until the user is no longer a guest, the screen is finishing and a user is stored.
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText(mobile);
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && AccountUtil.getUser() != null);
        // the futures channel is up once a request gets the gateway's answer rather than a local failure
        AtomicReference<Boolean> up = new AtomicReference<>(false);
        // A heartbeat with an empty body is sent until an answer comes. Success and failure both
        // prove the gateway replied, while a timeout leads to a 100 ms pause and a resend.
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

}
