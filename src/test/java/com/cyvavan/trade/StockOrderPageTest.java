/*
 * Robolectric tests that drive the trade screens against in-process stub servers: a backend for
 * app login and agreements, a quote server, and a trade server holding securities and futures
 * accounts. Before each test, start() launches the servers and points the app at them. It then
 * logs the user in through the real login screen, connects the trade socket and logs in to both
 * trading accounts; stop() undoes this afterwards. Tests reach each page by the clicks a user
 * would make, capture the Intent that Robolectric records instead of launching, and build the next
 * activity from it. They then assert on view text or on the stub book's orders, polling with
 * waitFor wherever data arrives asynchronously.
 */
package com.cyvavan.trade;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.drag;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.chart.view.fragment.ChartFragment;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.SecuritiesBook;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.net.AuthChannel;
import com.cyvavan.trade.ui.activity.TradePositionShareActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.cyvavan.trade.ui.activity.stock.DarkTradeHintActivity;
import com.cyvavan.trade.ui.activity.stock.SecuritiesAccountActivity;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.cyvavan.widget.linkage.StockLinkageView;
import com.cyvavan.widget.dialog.DarkTradeRiskHintDialog;
import com.cyvavan.widget.dialog.TradeTwiceConfirmDialog;
import com.selnerex.common.utils.ButtonUtil;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicBoolean;

import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.ExchangeCode;
import cyvavan.ayers_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** T3 order page (quick positions, buying power, HK price steps, second confirmation, grey-market orders), T5-T7 holdings of several stocks, T11 position card, F2 futures order page's last price. */
@RunWith(RobolectricTestRunner.class)
public class StockOrderPageTest {
    /**
     * Ids registered both on the backend user and on the trade server; the passwords that
     * logInToAccounts uses for them are set in start().
     */
    private static final String ACCOUNT = "880002", FUTURES = "F1000001";
    private Backend backend;
    private QuoteServer quotes;
    private TradeServer trade;
    /**
     * The trade server's securities book: tests add holdings to it with hold and read the day's
     * orders back with today(ACCOUNT, false).
     */
    private SecuritiesBook book;

    /** A user with securities account ACCOUNT (HKD 100,000) and futures account FUTURES, logged in to the app and to both accounts. */
    @Before
    public void start() throws Exception {
        // The servers are started before FreshApp.reset receives the backend, and before their
        // URLs are handed to the app.
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        trade = new TradeServer().start();
        FreshApp.reset(backend);
        backend.setQuoteUrl(quotes.url());
        // Writes the stub's base URL under the trade-URL key of the current environment, so the
        // app's trade connection goes to the stub. The true argument makes SPStaticUtils commit
        // synchronously, so the value is stored before the socket connects below.
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        quotes.addDarkDisk("09999.GM", "新股暗盘", 8.5, 9.1, 500);
        QuoteScreens.storeContracts(quotes);
        // the grey market's two agreements, which the user has not agreed to
        backend.agreement("DARK_POOL_RISK_DISCLOSURE", "h5/dark-pool-risk");
        backend.agreement("PreIPO_T_C", "h5/pre-ipo");
        // The phone number and password here are the ones typed into the login screen further
        // down; the two tradingAccount calls link both accounts to this user.
        backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("STOCK", ACCOUNT).tradingAccount("FUTURES", FUTURES);
        // The trade password given here must match the one passed to logInToAccounts at the end of
        // start().
        trade.securities.accounts.add(ACCOUNT, "trade123", "ann@example.com", "13800000001");
        trade.futures.accounts.add(FUTURES, "fut12345", null, "13800000001");
        // The book takes its prices from the quote server, and the HKD 100,000 deposit is the
        // buying power that the order-page and account-page tests compute from.
        book = trade.securities.book.usePrices(quotes).deposit(ACCOUNT, CurrencyType.HKD, 100_000);
        // TradeDataDepository is a singleton, so its login flags can survive from an earlier test;
        // clearing them forces logInToAccounts to really log in to both accounts.
        TradeDataDepository.getInstance().setStockLogin(false);
        TradeDataDepository.getInstance().setFuturesLogin(false);
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        // The same call comes before every guarded click in this class (login, buy, order and
        // confirm buttons); its return value is ignored.
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Both conditions are needed: the user must have stopped being a guest, and the login
        // screen must have handled the response by finishing.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        TradeSocketManager.getInstance().connect();
        // The account logins run only once the auth channel reports a client IP.
        waitFor(() -> AuthChannel.getInstance().getClientIp() != null);
        logInToAccounts(ACCOUNT, "trade123", FUTURES, "fut12345");
    }

    @After
    public void stop() throws Exception {
        // Teardown runs in the reverse order of start(): the socket is closed first, then the
        // servers, and FreshApp.stop comes last.
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /**
     * Logs in to the securities and futures accounts with the app's trade login, each again while its channel is not
     * yet up. An account already logged in is not logged in again: the gateway would end its session as logged in
     * elsewhere.
     */
    static void logInToAccounts(String stock, String stockPassword, String futures, String futuresPassword) throws InterruptedException {
        // Each pass logs in one missing account, securities first, then re-checks both flags. A
        // failed or timed-out attempt therefore just leads to another pass; the loop ends only
        // when both flags are true.
        while (!TradeDataDepository.getInstance().isStockLogin() || !TradeDataDepository.getInstance().isFuturesLogin()) {
            // A fresh flag on each pass keeps a late answer to an earlier attempt from ending this
            // pass's wait.
            AtomicBoolean answered = new AtomicBoolean();
            if (!TradeDataDepository.getInstance().isStockLogin()) {
                TradeSocketManager.getInstance().getTradeLoginHelper().loginSecuritiesAccount(stock, stockPassword, new StockLoginCallBack() {
                    @Override
                    public void onSuccess(ClientAuthRsp response) {
                        answered.set(true);
                    }

                    @Override
                    public void onFail(TradeRetCode retCode) {
                        answered.set(true);
                    }

                    @Override
                    public void onTimeOut() {
                        answered.set(true);
                    }
                });
            } else {
                TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesAccount(futures, futuresPassword, false, null,
                        new FuturesLoginCallBack() {
                            @Override
                            public void onSuccess(UsrLoginRsp response) {
                                answered.set(true);
                            }

                            @Override
                            public void onFail(cyvavan.trade_gateway.TradeRetCode retCode, String msg) {
                                answered.set(true);
                            }

                            @Override
                            public void onTimeOut() {
                                answered.set(true);
                            }
                        });
            }
            // Any of the three callbacks counts as an answer; whether the login worked is read
            // from the flags at the top of the loop.
            waitFor(answered::get);
        }
    }

    /** The quote page of the code, as search opens it, and the page its buy button starts. */
    private static Intent buyFromQuotePage(String code) throws InterruptedException {
        // Opens the code's quote page the way search does, then presses its buy button.
        QuotationActivity quote = QuoteScreens.openFromSearch(code);
        ButtonUtil.isFastDoubleClick(0, 0);
        quote.findViewById(R.id.tv_buy).performClick();
        // getNextStartedActivity removes the Intent it returns, so the lambda stores it in this
        // one-element array instead of calling it again afterwards.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(quote).getNextStartedActivity()) != null);
        return next[0];
    }

    private static StockOrderActivity orderPage(String code) throws InterruptedException {
        // Builds the order page from the captured Intent and waits until its code field shows the
        // requested code, which means the contract has loaded.
        StockOrderActivity page = Robolectric.buildActivity(StockOrderActivity.class, buyFromQuotePage(code)).setup().get();
        waitFor(() -> text(page, R.id.tv_stock_entrust_code).startsWith(code));
        return page;
    }

    /** T3: 可买 and 全仓 count whole lots of the buying power once, the buying power shows, and the price steps by the HK spread table. */
    @Test
    public void quickPositionsAndBuyingPowerFollowTheAccountAndPricesStepByTheHkTable() throws Exception {
        StockOrderActivity page = orderPage("00700");
        // HKD 100,000 at 383.2 buys two lots of 100
        waitFor(() -> "200".equals(text(page, R.id.tv_avail_entry_can_buy)) && "100,000.00".equals(text(page, R.id.tv_avail_entry_avail_pp)));
        // With 200 buyable, the full-position button fills in 200 and the half-position button
        // fills in 100, half of 200 and still one whole lot.
        page.findViewById(R.id.tv_stock_entrust_all_position).performClick();
        assertEquals("200", ((EditText) page.findViewById(R.id.et_stock_entrust_quantity)).getText().toString());
        page.findViewById(R.id.tv_stock_entrust_half_position).performClick();
        assertEquals("100", ((EditText) page.findViewById(R.id.et_stock_entrust_quantity)).getText().toString());

        // from 200 to 500 the table steps by 0.2
        EditText price = page.findViewById(R.id.et_stock_entrust_price);
        // The tick label appears only after the quote arrives, so the test waits for it before
        // reading the price.
        waitFor(() -> "0.200".equals(text(page, R.id.tv_stock_entrust_tick_plus)));
        assertEquals("383.200", price.getText().toString());
        // Each tap adds one 0.2 step: 383.200 becomes 383.400, then 383.600.
        page.findViewById(R.id.btn_stock_entrust_plus_price).performClick();
        page.findViewById(R.id.btn_stock_entrust_plus_price).performClick();
        assertEquals("383.600", price.getText().toString());
    }

    /** T3: a tap on the order page's snapshot opens the contract's chart (the quote pages' chart, with the day's trend) below it; a second tap closes it. */
    @Test
    public void theSnapshotOpensAndClosesTheContractsChart() throws Exception {
        StockOrderActivity page = orderPage("00700");
        page.findViewById(R.id.se_stock_entrust_snapshot).performClick();
        // The chart fragment is added asynchronously, so the test polls the fragment manager until
        // it is there.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.fl_stock_entrust_chart) instanceof ChartFragment);
        ChartFragment chart = (ChartFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_stock_entrust_chart);
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_stock_entrust_chart).getVisibility());
        // A non-null value means the chart has made its day-trend request.
        waitFor(() -> chart.getChartViewModel().getOneTrendReqLiveData().getValue() != null);
        assertEquals("00700", chart.getChartViewModel().getContractBean().getInstrCode());
        // Only the container's visibility is checked after the second tap, not whether the
        // fragment is removed.
        page.findViewById(R.id.se_stock_entrust_snapshot).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.fl_stock_entrust_chart).getVisibility());
    }

    /** T5: while the order page's holdings list scrolls, a pull on the page starts no refresh; once it stops, a pull does (the page comes down). */
    @Test
    public void aScrollingListHoldsBackThePullToRefresh() throws Exception {
        // One holding of 100 shares gives the holdings list a row to scroll.
        book.hold(ACCOUNT, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 100, 350);
        StockOrderActivity page = orderPage("00700");
        StockLinkageView holdings = page.findViewById(R.id.slv_stock_holdings);
        waitFor(() -> holdings.getContentRecyclerView().getAdapter().getItemCount() > 0);
        View refresh = page.findViewById(R.id.smart_refresh_stock_entrust);
        View content = page.findViewById(R.id.nested_scroll_view);
        // The smooth scroll is still running when the drag starts, so the first pull happens
        // during a scroll.
        holdings.getContentRecyclerView().smoothScrollBy(0, 300);
        drag(refresh, 600);
        // A translation of zero means the refresh layout did not move the content.
        assertEquals(0, content.getTranslationY(), 0);
        // Once the list is idle, the same 600-pixel drag must move the content down.
        waitFor(() -> holdings.getContentRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        drag(refresh, 600);
        assertTrue(content.getTranslationY() > 0);
    }

    /** T3: the order goes to the gateway only once the second confirmation is confirmed. */
    @Test
    public void anOrderIsSentOnlyAfterTheSecondConfirmation() throws Exception {
        StockOrderActivity page = orderPage("00700");
        ((EditText) page.findViewById(R.id.et_stock_entrust_price)).setText("380");
        ((EditText) page.findViewById(R.id.et_stock_entrust_quantity)).setText("100");
        // Taps the order button, then cancels the second confirmation dialog that appears.
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.btn_stock_order_sure).performClick();
        Dialog confirm = dialog(TradeTwiceConfirmDialog.class);
        confirm.findViewById(R.id.common_bt_cancel).performClick();
        // Running the main looper's posted work first makes sure that a cancelled order has had
        // every chance to reach the book.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, book.today(ACCOUNT, false).size());

        // The guard call is repeated because the order button is pressed a second time.
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.btn_stock_order_sure).performClick();
        dialog(TradeTwiceConfirmDialog.class).findViewById(R.id.common_bt_confirm).performClick();
        // The order reaches the stub gateway asynchronously; exactly one must arrive, priced at
        // the 380 typed in.
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        assertEquals(380, book.today(ACCOUNT, false).get(0).getPrice(), 0);
    }

    /** T3: a grey-market quote's buy opens the dark entrust page, whose order first asks for the dark-pool consent. */
    @Test
    public void aGreyMarketQuotesBuyOpensTheDarkEntrustPageThatAsksForConsent() throws Exception {
        StockOrderActivity page = orderPage("09999.GM");
        // The dark hint is visible only in grey-market mode.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_stock_entrust_dark_hint).getVisibility());
        ((EditText) page.findViewById(R.id.et_stock_entrust_quantity)).setText("500");
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.btn_stock_order_sure).performClick();
        Dialog consent = dialog(DarkTradeRiskHintDialog.class);
        // Confirming the consent opens DarkTradeHintActivity, and the book still holds no order
        // afterwards.
        consent.findViewById(R.id.tv_dark_risk_confirm).performClick();
        assertEquals(DarkTradeHintActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, book.today(ACCOUNT, false).size());
    }

    /** The HK account page as the Trade tab's HK panel opens it. */
    private static SecuritiesAccountActivity hkAccountPage() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        // The HK panel exists only after the Trade tab's content has been built, so the test waits
        // for it before clicking.
        waitFor(() -> main.findViewById(R.id.cl_hk_stock) != null);
        main.findViewById(R.id.cl_hk_stock).performClick();
        return Robolectric.buildActivity(SecuritiesAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** T5-T7: with two holdings each row gets its quote, and the panel's market value, P/L, today's P/L and total count both. */
    @Test
    public void everyHoldingIsPricedAndCountedInTheAccountsTotals() throws Exception {
        // Holdings: 100 shares of 00700 and 400 of 00005, at costs of 350 and 60.
        book.hold(ACCOUNT, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 100, 350).hold(ACCOUNT, ExchangeCode.SEHK, "00005", CurrencyType.HKD, 400, 60);
        SecuritiesAccountActivity page = hkAccountPage();
        // 00700 at 383.2 (closed 380), 00005 at 64.55 (closed 65)
        String profit = PrecisionHelper.getParseValue(3320.0 + 1820.0);
        // The combined P/L matches only after both quotes have arrived, so the row and total
        // checks below read settled values.
        waitFor(() -> profit.equals(text(page, R.id.tv_stock_info_hold_profit)));
        String rows = texts(page.getWindow().getDecorView());
        // Each row must appear as these consecutive lines of visible text: the code line, then
        // holding / available, then the row's P/L.
        assertTrue(rows, rows.contains("00700  00700\n100 / 100\n" + PrecisionHelper.getParseValue(3320.0) + "\n"));
        assertTrue(rows, rows.contains("00005  00005\n400 / 400\n" + PrecisionHelper.getParseValue(1820.0) + "\n"));
        // Market value: 383.2 × 100 = 38,320 plus 64.55 × 400 = 25,820, giving 64,140.
        assertEquals(page.getString(R.string.total_market_value) + " " + PrecisionHelper.getParseValue(38_320.0 + 25_820.0),
                text(page, R.id.tv_stock_info_market_value));
        // Total funds add the unchanged HKD 100,000 cash to the 64,140 market value, giving
        // 164,140.
        assertEquals(PrecisionHelper.getParseValue(100_000 + 38_320.0 + 25_820.0), text(page, R.id.tv_stock_info_total_funds));
        // Today's P/L is expected only on weekdays by the local clock; on Saturday and Sunday the
        // panel shows "--".
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        boolean tradingDay = day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY;
        // Today's P/L: (383.2 - 380) × 100 = 320 and (64.55 - 65) × 400 = -180, net 140.
        assertEquals(tradingDay ? PrecisionHelper.getParseValue(320.0 - 180.0) : "--", text(page, R.id.tv_stock_info_today_profit));
    }

    /** T11: a holdings row opens its position card, which switches to today's P/L and shares its picture through the share sheet. */
    @Test
    public void aHoldingsRowSharesItsPositionCard() throws Exception {
        book.hold(ACCOUNT, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 100, 350);
        SecuritiesAccountActivity page = hkAccountPage();
        String profit = PrecisionHelper.getParseValue(3320.0);
        waitFor(() -> profit.equals(text(page, R.id.tv_stock_info_hold_profit)));
        RecyclerView rows = page.findViewById(R.id.rv_content);
        // The only holding is the list's first child.
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TradePositionShareActivity.class.getName(), next.getComponent().getClassName());
        TradePositionShareActivity card = Robolectric.buildActivity(TradePositionShareActivity.class, next).setup().get();
        // Runs the card's posted work so that its fields are filled in before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(card, R.id.tv_position_share_code).endsWith("(00700)"));
        // The card starts on the holding P/L, (383.2 - 350) × 100 = 3,320.
        assertEquals(profit, text(card, R.id.tv_position_share_value));
        assertEquals("383.200", text(card, R.id.tv_position_share_current_price));

        card.findViewById(R.id.rb_position_share_today_profit).performClick();
        // Today's P/L for 100 shares bought at 350 and closed at 380 yesterday: (383.2 - 380) ×
        // 100 = 320.
        assertEquals(PrecisionHelper.getParseValue(320.0), text(card, R.id.tv_position_share_value));
        assertTrue(text(card, R.id.tv_position_share_position_currency).contains("(HKD)"));
        card.findViewById(R.id.bt_position_share_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share must have written a non-empty picture file at the path FreshApp reports.
        assertTrue(new java.io.File(FreshApp.sharePictureToWeChat()).length() > 0);
    }

    /** F2: a put in the option chain's list (January's: the 17200 put at 100 in the money + 60) opens the futures order page, whose 最新价 is the option's quote and follows its pushes. */
    @Test
    public void anOptionChainRowOpensTheFuturesOrderPageWithTheOptionsLastPrice() throws Exception {
        QuotationActivity quote = QuoteScreens.openFromSearch("HSI2501");
        // Clicks the put row in the section labelled with the options string.
        QuoteScreens.putRow(quote, quote.getString(R.string.options)).performClick();
        Intent next = shadowOf(quote).getNextStartedActivity();
        assertEquals(FuturesOrderActivity.class.getName(), next.getComponent().getClassName());
        FuturesOrderActivity page = Robolectric.buildActivity(FuturesOrderActivity.class, next).setup().get();
        assertEquals("HSI17200M5", text(page, R.id.tv_contract_code));
        String latest = page.getString(R.string.latest_price);
        // The last price starts at 160 (100 in the money + 60). The push of 170 below must then
        // replace it on the open page without a reload.
        waitFor(() -> (latest + " 160").equals(text(page, R.id.tv_last_price)));
        quotes.setLastPrice("HSI17200M5", 170);
        waitFor(() -> (latest + " 170").equals(text(page, R.id.tv_last_price)));
    }

    /** F2: with the futures account logged out, the option chain's row asks for the futures login first and then opens the order page. */
    @Test
    public void anOptionChainRowLogsInToTheFuturesAccountFirst() throws Exception {
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutFuturesAccount(FUTURES, new FuturesLogoutCallBack() {
            // The callbacks do nothing because the test waits on the depository's futures flag
            // instead.
            @Override public void onSuccess(UsrLogoutRsp response) {}
            @Override public void onFail(String msg) {}
            @Override public void onTimeOut() {}
        });
        waitFor(() -> !TradeDataDepository.getInstance().isFuturesLogin());
        QuotationActivity quote = QuoteScreens.openFromSearch("HSI2501");
        QuoteScreens.putRow(quote, quote.getString(R.string.options)).performClick();
        // With futures logged out, the row click must not start the order page yet.
        assertNull(shadowOf(quote).getNextStartedActivity());
        // The dialog fragment and its view are created asynchronously; checking getView first
        // keeps requireView below from throwing.
        waitFor(() -> quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog") != null
                && quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog").getView() != null);
        View login = quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog").requireView();
        ((EditText) login.findViewById(R.id.et_login_password)).setText("fut12345");
        login.findViewById(R.id.bt_login_login).performClick();
        Intent[] next = new Intent[1];
        // After the dialog login succeeds, the quote page goes on to start the futures order page.
        waitFor(() -> (next[0] = shadowOf(quote).getNextStartedActivity()) != null);
        assertEquals(FuturesOrderActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("HSI17200M5", text(Robolectric.buildActivity(FuturesOrderActivity.class, next[0]).setup().get(), R.id.tv_contract_code));
    }

    /** F2: a futures spread's row on the Quotes tab's futures page opens its futures order page. */
    @Test
    public void aSpreadRowOfTheFuturesMarketOpensTheFuturesOrderPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_market).performClick();
        // Runs the tab switch's posted work before the text clicks look for views.
        shadowOf(Looper.getMainLooper()).idle();
        QuoteScreens.clickText(main, "市场", Duration.ofMillis(500));
        QuoteScreens.clickText(main, main.getString(R.string.futures), Duration.ofMillis(500));
        View[] row = new View[1];
        // The two spaces after the spread code are part of the prefix, so a text that merely
        // begins with "HSI2501-2502" without them does not match.
        QuoteScreens.waitFor(() -> (row[0] = startingWith(main.getWindow().getDecorView(), "HSI2501-2502  ")) != null);
        row[0].performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FuturesOrderActivity.class.getName(), next.getComponent().getClassName());
        FuturesOrderActivity page = Robolectric.buildActivity(FuturesOrderActivity.class, next).setup().get();
        assertEquals("HSI2501-2502", text(page, R.id.tv_contract_code));
    }

    /** The text view under v whose text starts with prefix, or null. */
    private static View startingWith(View v, String prefix) {
        // Searches depth-first, checking the view itself before its children, and returns the
        // first match in child order.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = startingWith(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every shown text under v, one a line. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only each text view's own visibility is checked, so a visible text view inside a hidden
        // parent is still included. Texts are collected depth-first with a newline after each, the
        // line layout the row checks in the totals test rely on.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
