/*
 * Drives the forex screens end to end under Robolectric against stub backend, quote and trade
 * servers, and checks both what the screens show and what the stub MT5 book records. Each test
 * starts the stubs in start() and logs the user in with logIn(), which also waits until the MT5
 * channel answers. Most tests then log the forex account in with forexLogIn(), seed the book with
 * trades, orders or ledger entries, and open a screen to tap through it. The shared state is the
 * stub servers, the singleton TradeSocketManager and TradeDataDepository, and the contract,
 * navigation and preference stores. For that reason stop() disconnects the socket before the
 * servers go down. Static helpers find views, read list rows and turn the asynchronous login
 * callbacks into polling loops.
 */
package com.cyvavan.trade;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.drag;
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
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.Mt5Book;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.history.ui.activity.forex.ForexHistoryActivity;
import com.cyvavan.trade.history.ui.activity.forex.ForexHistoryTradeTypeActivity;
import com.cyvavan.trade.interfacecs.ForexLoginCallBack;
import com.cyvavan.trade.interfacecs.ForexLogoutCallBack;
import com.cyvavan.trade.interfacecs.Mt5OnceListener;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.ui.activity.forex.ForexAccountActivity;
import com.cyvavan.trade.ui.activity.forex.ForexModHoldingsActivity;
import com.cyvavan.trade.ui.activity.forex.ForexModOrderActivity;
import com.cyvavan.trade.ui.activity.forex.ForexOrderActivity;
import com.cyvavan.trade.ui.activity.forex.ForexOrderResultActivity;
import com.cyvavan.trade.ui.activity.forex.ModifyMt5PasswordActivity;
import com.cyvavan.trade.ui.activity.forex.ModifyMt5PasswordSuccessActivity;
import com.cyvavan.trade.ui.fragment.forex.ForexHoldingsFragment;
import com.cyvavan.trade.ui.widget.ForexMainView;
import com.cyvavan.trade.ui.widget.ForexQuantityEditText;
import com.cyvavan.trade.ui.widget.ForexSlTpEditView;
import com.cyvavan.trade.ui.widget.ForexTradeView;
import com.cyvavan.widget.CustomPasswordTransformationMethod;
import com.cyvavan.widget.linkage.StockLinkageView;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.selnerex.common.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cyvavan.mt5.ClientLoginRsp;
import cyvavan.mt5.ClientLogoutRsp;
import cyvavan.mt5.ClientTradeRsp;
import cyvavan.mt5.EnDealAction;
import cyvavan.mt5.EnDealEntry;
import cyvavan.mt5.EnOrderState;
import cyvavan.mt5.EnOrderType;
import cyvavan.mt5.EnTradeActions;
import cyvavan.mt5.HistoryOrderRsp;
import cyvavan.mt5.PositionRsp;
import cyvavan.mt5.QueryOrderRsp;
import cyvavan.mt5.RequestType;
import cyvavan.mt5.TradeMsgCarrier;
import cyvavan.mt5.TradeReq;
import cyvavan.mt5.TradeRetCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs X1 (MT5 login), X2 (forex account and its lists), X3 (forex order), X4 (the chart's quick trade strip),
 * X5 (modify a pending order), X6 (position SL/TP and close), X7 (the order and deal history), X8 (reset the MT5 password) and ST9 (change the MT5
 * password, then the forex account is logged out).
 */
@RunWith(RobolectricTestRunner.class)
public class ForexTradeTest {
    /**
     * The MT5 login of the forex trading account. start() registers it both on the backend user
     * and on the stub MT5 accounts, and every login and book call in the tests uses it.
     */
    private static final String ACCOUNT = "M5500001";
    /**
     * EURUSD contract as Gson JSON, saved by start(). In the tests below a book volume of 1000
     * shows as 0.1 lot, 2000 as 0.2, 3000 as 0.3 and 4000 as 0.4.
     */
    private static final String EURUSD = "{marketType:'FOREX',"
            + "exchangeType:'UNKNOWN',instrCode:'EURUSD',cnNameInstr:'欧元美元',precision:5,instrPrecision:5,"
            + "forex:{sort:1,execMode:'EXECUTION_INSTANT',contractSize:100000,volumeStep:1000,volumeMin:100,"
            + "volumeMax:1000000,stopLevel:10}}";
    /**
     * Stub servers, created fresh in start() and shut down in stop(). book is the MT5 ledger
     * inside trade, used to seed and inspect positions, orders, deals and the account balance.
     */
    private Backend backend;
    private QuoteServer quotes;
    private TradeServer trade;
    private Mt5Book book;

    /**
     * Order matters here. The quote URL is handed to the backend before FreshApp.reset, and the
     * trade URL is stored under the current environment's key for the app's trade socket to read.
     */
    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        trade = new TradeServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FOREX", ACCOUNT);
        // mt5pass1 is the password forexLogIn() uses. The last argument is the mobile that a reset
        // password is sent to, which forgotPasswordResetsTheMt5Password checks.
        trade.mt5.accounts.add(ACCOUNT, "mt5pass1", null, "13800000001");
        book = trade.mt5.book;
        // Only EURUSD is saved here. The GBPUSD tests add the quote server's contracts with
        // QuoteScreens.storeContracts.
        ContractDataManger.saveContracts(Collections.singletonList(new Gson().fromJson(EURUSD, ContractBean.class)), false);
        // a forex login of an earlier test is not this one's
        TradeDataDepository.getInstance().setForexLogin(false);
    }

    @After
    public void stop() throws Exception {
        // The socket is closed before the servers stop, and FreshApp.stop runs last with the
        // backend it was reset with.
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    @Test
    public void mt5LoginNeedsTheRightPasswordAndLogoutEndsTheSession() throws Exception {
        logIn();
        // A wrong password returns the gateway's message and leaves no session on the stub.
        assertEquals("Invalid account or password", mt5Login("wrong"));
        assertNull(trade.mt5.accounts.sessionOf(ACCOUNT));

        forexLogIn();
        // After a good login, the session id the app stored must equal the one the stub handed
        // out.
        assertEquals(trade.mt5.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getForexSessionId());

        // The callback runs asynchronously, so out stays null until one of the three branches
        // fires and waitFor polls on it. Only onSuccess counts as passing, and the stub session
        // must then be gone.
        AtomicReference<Boolean> out = new AtomicReference<>();
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutForexAccount(new ForexLogoutCallBack() {
            @Override
            public void onSuccess(ClientLogoutRsp response) {
                out.set(true);
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                out.set(false);
            }

            @Override
            public void onTimeOut() {
                out.set(false);
            }
        });
        waitFor(() -> out.get() != null);
        assertTrue(out.get());
        assertNull(trade.mt5.accounts.sessionOf(ACCOUNT));
    }

    @Test
    public void accountPageShowsBalanceMarginProfitAndThePositionToClose() throws Exception {
        logIn();
        forexLogIn();
        // One open buy of volume 1000 (0.1 lot) is seeded straight into the book, so the account
        // page has a position to price.
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());

        ForexAccountActivity screen = Robolectric.buildActivity(ForexAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForexAccountActivity.class)).setup().get();
        TextView margin = screen.findViewById(R.id.tv_forex_account_margin_value);
        TextView profit = screen.findViewById(R.id.tv_forex_account_total_net_profit_loss_value);
        // 0.1 lot x 100,000 x 1.08652 at 1:100; the buy is worth the bid, 1.08650
        waitFor(() -> "108.65".equals(margin.getText().toString()) && "-0.20".equals(profit.getText().toString()));
        // The other figures follow from the margin and profit. Equity is 10,000.00 - 0.20 =
        // 9,999.80, free margin is 9,999.80 - 108.65 = 9,891.15, and the maintenance rate is
        // 9,999.80 / 108.65 = 92.0368, shown as 9203.68%.
        assertEquals("10,000.00", text(screen, R.id.tv_forex_account_account_balance_value));
        assertEquals("9,999.80", text(screen, R.id.tv_forex_account_equity_number_value));
        assertEquals("9,891.15", text(screen, R.id.tv_forex_account_available_margin_value));
        assertEquals("9203.68%", text(screen, R.id.tv_forex_account_margin_maintenance_rate_value));
        assertEquals(screen.getString(R.string.forex_margin_account) + " " + ACCOUNT, text(screen, R.id.tv_forex_account_account_number));

        // The eye toggle masks the values. The check is only that the margin field now carries the
        // app's password transformation.
        screen.findViewById(R.id.iv_forex_account_visible).performClick();
        assertTrue(margin.getTransformationMethod() instanceof CustomPasswordTransformationMethod);

        // holdings tab: the row expands to its actions, and close opens the close screen for it
        ForexHoldingsFragment holdings = null;
        // Takes the last ForexHoldingsFragment among the screen's fragments; holdings stays null
        // if none is attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForexHoldingsFragment) holdings = (ForexHoldingsFragment) f;
        }
        RecyclerView list = find(holdings.getView(), RecyclerView.class);
        // Exactly one row is expected, from the one seeded position.
        waitFor(() -> list.getChildCount() == 1);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertTrue(((TextView) row.getChildAt(0)).getText().toString().startsWith("EURUSD"));
        // Tapping the row's first child expands it. Idling the main looper lets the expansion run
        // before the row's second child, the action bar, is read.
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup actions = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        button(actions, screen.getString(R.string.close_out)).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForexModHoldingsActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries action 5, which openHoldings also uses for closing, and the
        // position itself as the data extra.
        assertEquals(5, next.getIntExtra("action", 0));
        assertEquals(book.positions(ACCOUNT).get(0).getPosition(), ((PositionRsp) next.getSerializableExtra("data")).getPosition());
    }

    @Test
    public void marketBuyOfATenthLotBecomesAPositionAtTheAsk() throws Exception {
        logIn();
        forexLogIn();
        ContractBean eurusd = ContractDataManger.queryContractByInstrCode("EURUSD").get(0);
        // The order screen is reached through its own start method on a throwaway host, so the
        // intent under test is the one the app builds. The screen is then built from that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForexOrderActivity.start(host, eurusd);
        Intent started = shadowOf(host).getNextStartedActivity();
        ForexOrderActivity screen = Robolectric.buildActivity(ForexOrderActivity.class, started).setup().get();
        ForexTradeView bar = screen.findViewById(R.id.fc_forex_market_order);
        TextView buy = button(bar, screen.getString(R.string.buy_in));
        // The test waits for buy to be enabled, which needs the screen to have loaded, before
        // typing the lots.
        waitFor(buy::isEnabled);

        ForexMainView form = screen.findViewById(R.id.fo_forex_market_order);
        // 0.1 in the lots field becomes volume 1000 in the book, and a market buy opens at the
        // ask, 1.08652.
        edit(form, 0).setText("0.1");
        ButtonUtil.isFastDoubleClick(0, 0);
        buy.performClick();
        // The result screen is the next activity started once the trade answer comes back.
        Intent result = waitForStarted(screen);
        assertEquals(ForexOrderResultActivity.class.getName(), result.getComponent().getClassName());

        assertEquals(1, book.positions(ACCOUNT).size());
        PositionRsp p = book.positions(ACCOUNT).get(0);
        assertEquals(1000, p.getVolume());
        assertEquals(1.08652, p.getPriceOpen(), 1e-9);
        assertEquals(1, book.deals(ACCOUNT, "", "").size());
    }

    @Test
    public void pendingOrderModifiedToANewPriceKeepsIt() throws Exception {
        logIn();
        forexLogIn();
        // A buy limit of volume 2000 at 1.08 is seeded, so the modify form opens with 0.2 lots.
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_ORD_PENDING).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY_LIMIT).setVolume(2000).setPriceOrder(1.08).build());
        QueryOrderRsp order = book.orders(ACCOUNT).get(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForexModOrderActivity.startActivity(host, order);
        ForexModOrderActivity screen = Robolectric.buildActivity(ForexModOrderActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ForexMainView form = screen.findViewById(R.id.main_view_forex_mod);
        assertEquals("0.2", edit(form, 0).getText().toString());
        // edit(form, 1) is the price input. The new price is typed with the contract's five
        // decimals.
        edit(form, 1).setText("1.07500");
        TextView mod = button(screen.findViewById(R.id.trade_view_forex_mod), screen.getString(R.string.forex_action_mod_order));
        waitFor(mod::isEnabled);
        ButtonUtil.isFastDoubleClick(0, 0);
        mod.performClick();
        Intent result = waitForStarted(screen);
        assertEquals(ForexOrderResultActivity.class.getName(), result.getComponent().getClassName());
        // The price changed and the order ticket stayed the same, so the order was modified, not
        // replaced.
        assertEquals(1.075, book.orders(ACCOUNT).get(0).getPriceOrder(), 1e-9);
        assertEquals(order.getOrder(), book.orders(ACCOUNT).get(0).getOrder());
    }

    /** X2, X3 and X5: priced by the quote server, a pending buy limit placed on the order screen fills once its ask reaches the limit; the account page then shows the new margin. */
    @Test
    public void aPendingBuyLimitFillsWhenTheQuoteServersPriceReachesIt() throws Exception {
        // The book prices against the quote server, which lets setLastPrice below move the ask
        // that a fill uses.
        book.usePrices(quotes);
        QuoteScreens.storeContracts(quotes);
        logIn();
        forexLogIn();
        // The order page and the tap helper come from ForexFundEntryTest. tap picks the
        // pending-order tab here and the buy limit type below.
        ForexOrderActivity order = ForexFundEntryTest.orderPage();
        ForexFundEntryTest.tap(order.findViewById(R.id.mi_foreign_currency_order), order.getString(R.string.pending_order));
        ForexMainView form = order.findViewById(R.id.fo_forex_market_order);
        edit(form, 0).setText("0.2");
        // A limit of 1.08500 sits below the current ask of 1.08652, so the order rests until the
        // price falls.
        edit(form, 1).setText("1.08500");
        ForexFundEntryTest.tap(form, order.getString(R.string.forex_type_buy_limit));
        ButtonUtil.isFastDoubleClick(0, 0);
        button(order.findViewById(R.id.fc_forex_market_order), order.getString(R.string.pending_order)).performClick();
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(order).getComponent().getClassName());

        // at the ask of 1.08652 the order waits: no margin yet
        ForexAccountActivity screen = Robolectric.buildActivity(ForexAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForexAccountActivity.class)).setup().get();
        waitFor(() -> "10,000.00".equals(text(screen, R.id.tv_forex_account_account_balance_value))
                && "0.00".equals(text(screen, R.id.tv_forex_account_margin_value)));

        // the ask falls to 1.08482: the page's next request (a pull) fills the order there, 0.2 lot margined at 1:100
        quotes.setLastPrice("EURUSD", 1.0848);
        drag(screen.findViewById(R.id.smart_refresh_layout_forex_account_account), 600);
        // 0.2 lot of the 100,000 contract is 20,000 units, and 20,000 x 1.08482 / 100 = 216.964,
        // shown as 216.96.
        waitFor(() -> "216.96".equals(text(screen, R.id.tv_forex_account_margin_value)));
    }

    @Test
    public void stopLossAndTakeProfitAreKeptAndClosingMovesThePositionToTheDeals() throws Exception {
        logIn();
        forexLogIn();
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        // This PositionRsp keeps the values it had when read. The stops are checked on a fresh
        // read below.
        PositionRsp position = book.positions(ACCOUNT).get(0);

        // Action 3 opens the holdings screen for stops. Its first field is the stop loss and its
        // second the take profit.
        ForexModHoldingsActivity modify = openHoldings(position, 3);
        ForexSlTpEditView stops = modify.findViewById(R.id.fe_mod_holdings_sl);
        ((EditText) stops.getChildAt(0)).setText("1.07000");
        ((EditText) stops.getChildAt(1)).setText("1.10000");
        // With a null label, button() returns the visible submit button past the bar's first
        // child.
        TextView submit = button(modify.findViewById(R.id.trade_view_forex_mod_holdings), null);
        assertTrue(submit.isEnabled());
        ButtonUtil.isFastDoubleClick(0, 0);
        submit.performClick();
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(modify).getComponent().getClassName());
        PositionRsp kept = book.positions(ACCOUNT).get(0);
        assertEquals(1.07, kept.getPriceSl(), 1e-9);
        assertEquals(1.10, kept.getPriceTp(), 1e-9);

        ForexModHoldingsActivity close = openHoldings(kept, 5);
        ForexQuantityEditText lots = close.findViewById(R.id.fe_mod_holdings_quantity);
        // The close screen starts with the position's whole 0.1 lot, so the tap closes it fully.
        assertEquals(0.1, lots.getQuantity(), 1e-9);
        ButtonUtil.isFastDoubleClick(0, 0);
        button(close.findViewById(R.id.trade_view_forex_mod_holdings), null).performClick();
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(close).getComponent().getClassName());
        assertTrue(book.positions(ACCOUNT).isEmpty());
        // Deal 0 is the opening buy and deal 1 the closing sell, whose entry is ENTRY_OUT.
        assertEquals(EnDealEntry.ENTRY_OUT, book.deals(ACCOUNT, "", "").get(1).getEntry());
        // closed at the bid: (1.08650 - 1.08652) x 10,000
        assertEquals(9999.8, book.account(ACCOUNT).getBalance(), 1e-9);
    }

    @Test
    public void stopsOnTheWrongSideOfThePriceAreRefused() throws Exception {
        logIn();
        forexLogIn();
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        ForexModHoldingsActivity modify = openHoldings(book.positions(ACCOUNT).get(0), 3);
        ForexSlTpEditView stops = modify.findViewById(R.id.fe_mod_holdings_sl);
        // a buy's stop loss above the price: the screen keeps submit off
        ((EditText) stops.getChildAt(0)).setText("1.09000");
        assertFalse(button(modify.findViewById(R.id.trade_view_forex_mod_holdings), null).isEnabled());

        Mt5Book.Refused refused = null;
        try {
            // This trade goes straight to the book without the screen. A volume of 50 is expected
            // to throw Refused with the INVALID_VOLUME code.
            book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                    .setType(EnOrderType.OP_BUY).setVolume(50).build());
        } catch (Mt5Book.Refused e) {
            refused = e;
        }
        assertEquals(Mt5Book.INVALID_VOLUME, refused.code);
    }

    /** X4: the quick strip on the chart of the quote server's market-execution pair buys its lots at market. */
    @Test
    public void chartStripBuysItsLotsAtMarket() throws Exception {
        // GBPUSD comes from the quote server's contracts, and the book prices against the same
        // server.
        QuoteScreens.storeContracts(quotes);
        book.usePrices(quotes);
        logIn();
        forexLogIn();
        QuotationActivity page = openQuote("GBPUSD");
        View strip = page.findViewById(R.id.chart_trade_widget);
        // The strip shows only once the quote page has loaded. Its et_price field takes the lots,
        // 0.2, which the book records as volume 2000.
        waitFor(() -> strip.getVisibility() == View.VISIBLE);
        ((EditText) strip.findViewById(R.id.et_price)).setText("0.2");
        strip.findViewById(R.id.tv_buy).performClick();
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
        assertEquals(1, book.positions(ACCOUNT).size());
        assertEquals(2000, book.positions(ACCOUNT).get(0).getVolume());
        assertEquals("GBPUSD", book.positions(ACCOUNT).get(0).getSymbol());
    }

    /** X8: forgot password in the forex trade login resets the MT5 password; the old one is refused. */
    @Test
    public void forgotPasswordResetsTheMt5Password() throws Exception {
        logIn();
        QuotationActivity page = openQuote("EURUSD");
        ButtonUtil.isFastDoubleClick(0, 0);
        // Forex is not logged in in this test, so buy on the quote snapshot opens the trade login
        // dialog.
        page.findViewById(R.id.snapshot_widget).findViewById(R.id.tv_buy).performClick();
        DialogFragment login = dialog(page, "TradeLoginDialog");
        login.requireView().findViewById(R.id.tv_login_forget_password).performClick();
        DialogFragment reset = dialog(page, "ResetPasswordDialog");
        reset.requireView().findViewById(R.id.tv_reset_password_confirm).performClick();
        // Confirm sends the reset. The test waits until the reset dialog has been removed.
        waitFor(() -> !reset.isAdded());
        // the new password reaches the holder's mobile
        assertEquals("13800000001", trade.mt5.accounts.sentLog().get(0).to);
        // The old password is now refused, and the one from the sent log logs in, so mt5Login
        // returns null.
        assertEquals("Invalid account or password", mt5Login("mt5pass1"));
        assertNull(mt5Login(trade.mt5.accounts.sentLog().get(0).password));
    }

    /** ST9: changing the MT5 master password from the settings logs the forex account out; the new password logs in. */
    @Test
    public void changingTheMt5PasswordLogsForexOutAndTheNewOneLogsIn() throws Exception {
        logIn();
        forexLogIn();
        ModifyMt5PasswordActivity screen = openModifyMt5Password();
        // Submitting changes the stub's password and clears both the app's forex login and the
        // stub session. The new password still logs in right after.
        typePasswords(screen, "mt5pass1", "Newpass88");
        assertEquals(ModifyMt5PasswordSuccessActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("Newpass88", trade.mt5.accounts.get(ACCOUNT).password());
        assertFalse(TradeDataDepository.getInstance().isForexLogin());
        assertNull(trade.mt5.accounts.sessionOf(ACCOUNT));
        assertNull(mt5Login("Newpass88"));
    }

    /** ST9: a wrong old password is refused and the account stays logged in. */
    @Test
    public void aWrongOldMt5PasswordIsRefused() throws Exception {
        logIn();
        forexLogIn();
        ModifyMt5PasswordActivity screen = openModifyMt5Password();
        typePasswords(screen, "wrongpw1", "Newpass88");
        // The refusal reaches the user only as a toast. The password, the login flag and the
        // screen stay as they were.
        waitFor(() -> "Old password is incorrect".equals(FreshApp.latestToast()));
        assertEquals("mt5pass1", trade.mt5.accounts.get(ACCOUNT).password());
        assertTrue(TradeDataDepository.getInstance().isForexLogin());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // --- helpers ---

    @Test
    public void dealHistoryListsTheDealsOfTheRangeAndTheDirectionFilterNarrowsIt() throws Exception {
        logIn();
        forexLogIn();
        // Two deals of today are seeded: a buy of 0.1 and a sell of 0.2.
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_SELL).setVolume(2000).build());
        // a sell of forty days ago: outside today, inside three months
        book.ledger(ACCOUNT).deals.add(ClientTradeRsp.newBuilder().setDeal(1).setSymbol("EURUSD")
                .setTime(System.currentTimeMillis() / 1000 - 40L * 24 * 3600).setAction(EnDealAction.DEAL_SELL)
                .setEntry(EnDealEntry.ENTRY_IN).setVolume(3000).build());

        ForexHistoryActivity history = openHistory();
        StockLinkageView<?> table = history.findViewById(R.id.stock_linkage_view);
        // The history opens on today's range, so the forty-day-old deal is not listed yet.
        waitFor(() -> rows(table).size() == 2);
        // both of today, in the same second or not
        assertEquals(new HashSet<>(Arrays.asList(history.getString(R.string.sell_out) + "\n0.2", history.getString(R.string.buy_in) + "\n0.1")),
                new HashSet<>(rows(table)));

        // The date label opens a popup, and its three-month choice brings back all three deals.
        history.findViewById(R.id.tv_forex_history_date).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_window_forex_date_nearly_three_month).performClick();
        waitFor(() -> rows(table).size() == 3);

        // the direction column's filter: sell only
        ViewGroup rightTitles = (ViewGroup) ((ViewGroup) table.getTitleView().getChildAt(1)).getChildAt(0);
        rightTitles.getChildAt(1).findViewById(R.id.rl_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_window_forex_direction_sell_out).performClick();
        waitFor(() -> rows(table).size() == 2);
        // A list is compared here, not a set: today's sell (0.2) is listed above the older one
        // (0.3).
        assertEquals(Arrays.asList(history.getString(R.string.sell_out) + "\n0.2", history.getString(R.string.sell_out) + "\n0.3"),
                rows(table));
    }

    @Test
    public void dealHistoryShowsEmptyWithoutDealsAndErrorWhenTheQueryIsRefused() throws Exception {
        logIn();
        forexLogIn();
        ForexHistoryActivity history = openHistory();
        StockLinkageView<?> table = history.findViewById(R.id.stock_linkage_view);
        // With no deals, the table shows its empty view.
        waitFor(() -> table.getEmptyView().getVisibility() == View.VISIBLE);

        // a session the gateway does not know: the query is refused
        TradeDataDepository.getInstance().setForexSessionId(TradeDataDepository.getInstance().getForexSessionId() + 1);
        // The bad session goes out with the next query, and choosing seven days triggers one.
        history.findViewById(R.id.tv_forex_history_date).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_window_forex_date_nearly_seven_days).performClick();
        waitFor(() -> table.getErrorView().getVisibility() == View.VISIBLE);
        // The error view replaces the empty view rather than showing with it.
        assertFalse(table.getEmptyView().isShown());
    }

    @Test
    public void dealHistoryOpenCloseFilterKeepsTheClosingDealOnly() throws Exception {
        logIn();
        forexLogIn();
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        // A sell of the same volume with setPosition closes the seeded buy, which gives one
        // opening and one closing deal.
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_SELL).setVolume(1000).setPosition(book.positions(ACCOUNT).get(0).getPosition()).build());

        ForexHistoryActivity history = openHistory();
        StockLinkageView<?> table = history.findViewById(R.id.stock_linkage_view);
        waitFor(() -> rows(table).size() == 2);
        ViewGroup rightTitles = (ViewGroup) ((ViewGroup) table.getTitleView().getChildAt(1)).getChildAt(0);
        // The third right title opens the open/close filter. Choosing close leaves only the sell.
        rightTitles.getChildAt(2).findViewById(R.id.rl_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_window_forex_trend_close).performClick();
        waitFor(() -> rows(table).size() == 1);
        assertEquals(history.getString(R.string.sell_out) + "\n0.1", rows(table).get(0));
    }

    @Test
    public void customPeriodListsOnlyTheDealsInsideIt() throws Exception {
        logIn();
        forexLogIn();
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        // Two older deals are added: a sell of 0.3 from 1095 days back (about three years) and a
        // buy of 0.4 from 548 days back (about eighteen months). The default range shows only
        // today's buy.
        long now = System.currentTimeMillis() / 1000;
        book.ledger(ACCOUNT).deals.add(ClientTradeRsp.newBuilder().setDeal(1).setSymbol("EURUSD").setTime(now - 1095L * 24 * 3600)
                .setAction(EnDealAction.DEAL_SELL).setEntry(EnDealEntry.ENTRY_IN).setVolume(3000).build());
        book.ledger(ACCOUNT).deals.add(ClientTradeRsp.newBuilder().setDeal(2).setSymbol("EURUSD").setTime(now - 548L * 24 * 3600)
                .setAction(EnDealAction.DEAL_BUY).setEntry(EnDealEntry.ENTRY_IN).setVolume(4000).build());

        ForexHistoryActivity history = openHistory();
        StockLinkageView<?> table = history.findViewById(R.id.stock_linkage_view);
        waitFor(() -> rows(table).size() == 1);
        history.findViewById(R.id.tv_forex_history_date).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_window_forex_date_custom_period).performClick();
        // from two years ago to one year ago
        View picker = dialogWith(R.id.tv_forex_history_date_confirm).findViewById(R.id.tv_forex_history_date_confirm).getRootView();
        // The start date moves back two years and the end date back one. That range holds only the
        // 548-day deal.
        picker.findViewById(R.id.rb_forex_history_start_date).performClick();
        turnYearWheelBack(picker);
        turnYearWheelBack(picker);
        picker.findViewById(R.id.rb_forex_history_end_date).performClick();
        turnYearWheelBack(picker);
        picker.findViewById(R.id.tv_forex_history_date_confirm).performClick();
        // The wait checks the row's lots too. Today's buy also gives one row until the query for
        // the new range returns.
        waitFor(() -> rows(table).size() == 1 && rows(table).get(0).endsWith("0.4"));
        assertEquals(history.getString(R.string.buy_in) + "\n0.4", rows(table).get(0));
        assertTrue(text(history, R.id.tv_forex_history_date).startsWith(history.getString(R.string.forex_date_custom)));
    }

    @Test
    public void tradeTypeFilterNarrowsTheDealsToTheCheckedSymbols() throws Exception {
        logIn();
        forexLogIn();
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        book.ledger(ACCOUNT).deals.add(ClientTradeRsp.newBuilder().setDeal(1).setSymbol("GBPUSD")
                .setTime(System.currentTimeMillis() / 1000).setAction(EnDealAction.DEAL_SELL)
                .setEntry(EnDealEntry.ENTRY_IN).setVolume(2000).build());

        ForexHistoryActivity history = openHistory();
        StockLinkageView<?> table = history.findViewById(R.id.stock_linkage_view);
        waitFor(() -> rows(table).size() == 2);
        // The left title opens the trade type screen, whose checked symbols come back as its
        // result.
        table.getTitleLeftViewGroup().performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(ForexHistoryTradeTypeActivity.class.getName(), next.getComponent().getClassName());
        ForexHistoryTradeTypeActivity types = Robolectric.buildActivity(ForexHistoryTradeTypeActivity.class, next).setup().get();
        RecyclerView list = types.findViewById(R.id.rv_forex_history_trade_type);
        // The list is laid out at 1080 x 1920 so its two rows exist as children before they are
        // counted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_forex_history_trade_type_name)).getText().toString().contains("GBPUSD")) {
                // Only the GBPUSD row is tapped. Since the result keeps only the EURUSD buy, that
                // tap takes GBPUSD out of the checked set.
                row.performClick();
            }
        }
        types.findViewById(R.id.tv_forex_history_trade_type_confirm).performClick();
        assertTrue(types.isFinishing());
        // The two activities were built apart, so the result is handed back to history by hand
        // through its shadow.
        shadowOf(history).receiveResult(next, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        waitFor(() -> rows(table).size() == 1);
        assertEquals(history.getString(R.string.buy_in) + "\n0.1", rows(table).get(0));
    }

    @Test
    public void historyOrdersListTheFilledAndCancelledOrdersOfThePeriodByType() throws Exception {
        logIn();
        forexLogIn();
        // The market buy leaves a filled order in history. The buy limit placed and then removed
        // leaves a cancelled one.
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_ORD_PENDING).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY_LIMIT).setVolume(2000).setPriceOrder(1.08).build());
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_ORD_REMOVE)
                .setOrder(book.orders(ACCOUNT).get(0).getOrder()).build());
        // still in force: not history
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_ORD_PENDING).setSymbol("EURUSD")
                .setType(EnOrderType.OP_SELL_LIMIT).setVolume(3000).setPriceOrder(1.09).build());
        // done forty days ago: outside today
        book.ledger(ACCOUNT).history.add(HistoryOrderRsp.newBuilder().setOrder(1).setSymbol("EURUSD").setType(EnOrderType.OP_SELL)
                .setState(EnOrderState.ORDER_STATE_FILLED).setVolumeInitial(5000)
                .setTimeDone(System.currentTimeMillis() / 1000 - 40L * 24 * 3600).build());

        ForexHistoryActivity history = openHistory();
        history.findViewById(R.id.tv_forex_history_tab_orders).performClick();
        RecyclerView list = history.findViewById(R.id.rv_forex_history_order);
        // Two rows are expected: the filled buy and the cancelled buy limit. They are compared as
        // a set.
        waitFor(() -> orders(list).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(
                        history.getString(R.string.buy_in) + " " + history.getString(R.string.forex_order_state_filled),
                        history.getString(R.string.forex_type_buy_limit) + " " + history.getString(R.string.forex_order_state_canceled))),
                new HashSet<>(orders(list)));

        // The type filter popup's buy limit choice leaves only the cancelled buy limit.
        history.findViewById(R.id.tv_forex_history_order_type_filter).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_window_forex_type_buy_limit).performClick();
        waitFor(() -> orders(list).size() == 1);
        assertEquals(history.getString(R.string.forex_type_buy_limit) + " " + history.getString(R.string.forex_order_state_canceled),
                orders(list).get(0));
    }

    /** The type and state of each row of the history orders, top down. */
    private static List<String> orders(RecyclerView list) {
        // Lays the list out at 1080 x 1920 so the adapter's rows exist as children before they are
        // read. Only rows that fit in that size are returned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_forex_history_order_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_forex_history_order_state)).getText());
        }
        return out;
    }

    /** Turns the picker's year wheel (its first) one year back, as a user's swipe does. */
    private static void turnYearWheelBack(View picker) {
        NumberPicker year = find(picker, NumberPicker.class);
        int old = year.getValue();
        // NumberPicker.setValue does not notify the OnValueChangeListener, so the listener is
        // called by hand with the old and new value, as a swipe would.
        year.setValue(old - 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, old - 1);
    }

    /** Opens the forex account page with a history quick entry and taps it. */
    private static ForexHistoryActivity openHistory() throws InterruptedException {
        // A nav catalog of one group with one entry under forex_trade is saved. The account page's
        // entry list then shows exactly one row, and that row leads to the history.
        NavCatalogBean.CatalogListBean.NavigationListBean entry = new NavCatalogBean.CatalogListBean.NavigationListBean();
        entry.navigationContentName = "历史成交";
        entry.navigationUri = "cyvavan://forex_history";
        entry.jumpType = "NATIVE";
        NavCatalogBean.CatalogListBean group = new NavCatalogBean.CatalogListBean();
        group.navigationList = Collections.singletonList(entry);
        NavCatalogBean catalog = new NavCatalogBean();
        catalog.homeCatalog = "forex_trade";
        catalog.catalogList = Collections.singletonList(group);
        NavCatalogUtils.saveData(Collections.singletonList(catalog));

        ForexAccountActivity account = Robolectric.buildActivity(ForexAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForexAccountActivity.class)).setup().get();
        RecyclerView entries = account.findViewById(R.id.rv_forex_account);
        waitFor(() -> entries.getChildCount() == 1);
        ButtonUtil.isFastDoubleClick(0, 0);
        entries.getChildAt(0).performClick();
        Intent next = waitForStarted(account);
        // The started intent is resolved through the package manager rather than read from
        // getComponent, and it must land on ForexHistoryActivity.
        assertEquals(ForexHistoryActivity.class.getName(), account.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(ForexHistoryActivity.class, next).setup().get();
    }

    /** The direction and lots of each shown row of the history table, top down. */
    private static List<String> rows(StockLinkageView<?> table) {
        List<String> out = new ArrayList<>();
        RecyclerView list = table.getContentRecyclerView();
        // A hidden list or a hidden parent yields no rows, so the empty and error states read as
        // zero rows.
        if (list.getVisibility() != View.VISIBLE || !((View) list.getParent()).isShown()) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_forex_history_deal_direction_volume)).getText().toString());
        }
        return out;
    }

    private static ModifyMt5PasswordActivity openModifyMt5Password() {
        // Settings opens the modify screen through an intent. The intent's target is checked, and
        // then the screen is built from it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_modify_mt5_password).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyMt5PasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ModifyMt5PasswordActivity.class, next).setup().get();
    }

    private static void typePasswords(ModifyMt5PasswordActivity screen, String old, String neu) {
        ((EditText) screen.findViewById(R.id.et_modify_mt5_password_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_modify_mt5_password_new_password)).setText(neu);
        ((EditText) screen.findViewById(R.id.et_modify_mt5_password_confirm_new_password)).setText(neu);
        View submit = screen.findViewById(R.id.bt_modify_mt5_password_submit);
        // All three fields are filled first, and by then the screen must have enabled submit.
        assertTrue(submit.isEnabled());
        submit.performClick();
    }

    /** Types key on the search screen and taps the first result; the quote page it starts. */
    private static QuotationActivity openQuote(String key) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        // The results list is laid out and the main looper idled so the first result row exists
        // before it is tapped.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        ActivityController<QuotationActivity> c = Robolectric.buildActivity(QuotationActivity.class, next).setup();
        // The quote page is given window focus, and the looper is idled to run what that triggers
        // before the page is returned.
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The dialog fragment of that tag once the screen shows it. */
    private static DialogFragment dialog(FragmentActivity screen, String tag) throws InterruptedException {
        // Waits for both the fragment and its view, since a dialog found before its view exists
        // has nothing to search.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private ForexModHoldingsActivity openHoldings(PositionRsp position, int action) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // action is passed through as the screen's mode: the tests use 3 for stops and 5 for
        // closing.
        ForexModHoldingsActivity.start(host, position, action);
        return Robolectric.buildActivity(ForexModHoldingsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Logs the user in through the password login screen, which also connects the trade channels. */
    private void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Login counts as done once the user is no longer a guest, the screen is finishing and a
        // user is stored.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && AccountUtil.getUser() != null);
        // the MT5 channel is up once a request gets the gateway's answer rather than a local failure
        AtomicReference<Boolean> up = new AtomicReference<>(false);
        // A heartbeat is sent every 100 ms until one is answered. onSuccess and onFail both mean
        // the gateway replied, and onTimeout means it did not.
        while (!up.get()) {
            AtomicReference<Boolean> answered = new AtomicReference<>();
            TradeSocketManager.getInstance().sendMt5OnceMessage(RequestType.HEART_BEATING_REQ, ByteString.EMPTY, new Mt5OnceListener() {
                @Override
                public void onSuccess(ByteString body) {
                    answered.set(true);
                }

                @Override
                public void onCompleteBody(TradeMsgCarrier body) {
                }

                @Override
                public void onFail(TradeRetCode retCode, String msg) {
                    answered.set(true);
                }

                @Override
                public void onTimeout() {
                    answered.set(false);
                }
            });
            waitFor(() -> answered.get() != null);
            up.set(answered.get());
            if (!up.get()) Thread.sleep(100);
        }
    }

    private void forexLogIn() throws InterruptedException {
        // A null from mt5Login means success, and the account then shows as the app's forex
        // account.
        assertNull(mt5Login("mt5pass1"));
        assertEquals(ACCOUNT, TradeDataDepository.getInstance().getForexAccount());
    }

    /** Logs in to MT5 as soon as the trade channel is up: null when logged in, else the failure. */
    private static String mt5Login(String password) throws InterruptedException {
        // outcome starts as timeout, and each try's answer replaces it. The loop stops at the
        // first answer that is not a timeout, or after 10 s, so a channel that never answers
        // returns timeout.
        AtomicReference<String> outcome = new AtomicReference<>("timeout");
        long end = System.currentTimeMillis() + 10000;
        while ("timeout".equals(outcome.get()) && System.currentTimeMillis() < end) {
            AtomicReference<String> once = new AtomicReference<>();
            TradeSocketManager.getInstance().getTradeLoginHelper().loginForexAccount(ACCOUNT, password, loginCallBack(once));
            waitFor(() -> once.get() != null);
            outcome.set(once.get());
            if ("timeout".equals(once.get())) Thread.sleep(100);
        }
        // The empty string marks success and becomes null. Any other string is the failure message
        // or timeout.
        return outcome.get().isEmpty() ? null : outcome.get();
    }

    private static ForexLoginCallBack loginCallBack(AtomicReference<String> failure) {
        // Puts the three outcomes into one string: empty on success, the gateway's message on
        // failure and timeout on timeout.
        return new ForexLoginCallBack() {
            @Override
            public void onSuccess(ClientLoginRsp response) {
                failure.set("");
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                failure.set(msg);
            }

            @Override
            public void onTimeOut() {
                failure.set("timeout");
            }
        };
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Searches depth first, root first. It returns the first view of the type, which may be
        // the root itself, or null when there is none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The n-th input of the order form: 0 lots (the stepper's field), 1 price, 2 stop loss, 3 take profit. */
    private static EditText edit(ForexMainView form, int n) {
        // Lots are found in the stepper by id. The other inputs are the form's direct EditText
        // children counted from 1, so n = 1 is the first of them.
        if (n == 0) return form.findViewById(R.id.et_forex_quantity);
        int seen = 1;
        for (int i = 0; i < form.getChildCount(); i++) {
            View v = form.getChildAt(i);
            if (v instanceof EditText && seen++ == n) return (EditText) v;
        }
        throw new AssertionError("no input " + n);
    }

    /** The shown button of the bar whose text starts with the label (null: the one shown submit button). */
    private static TextView button(ViewGroup bar, String label) {
        // Every child is cast to TextView, and invisible ones are skipped. With a null label any
        // visible child past index 0 matches, so the first child is never chosen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView v = (TextView) bar.getChildAt(i);
            if (v.getVisibility() != View.VISIBLE) continue;
            if (label == null ? i > 0 : v.getText().toString().startsWith(label)) return v;
        }
        throw new AssertionError("no button " + label);
    }

}
