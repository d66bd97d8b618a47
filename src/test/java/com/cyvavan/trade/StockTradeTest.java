package com.cyvavan.trade;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static com.cyvavan.market.quotation.QuoteScreens.newYork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.trade.TradeAccounts;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.net.AuthChannel;
import com.cyvavan.widget.dialog.ForceModifyPasswordInputDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.TradeRetCode;
import com.selnerex.common.utils.ButtonUtil;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.SecuritiesBook;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.ExchangeCode;
import cyvavan.ayers_gateway.ExtendedTradingFlag;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.trade.ui.activity.ModifyTradePasswordActivity;
import com.cyvavan.trade.ui.activity.stock.StockModOrderActivity;
import com.cyvavan.trade.ui.activity.stock.TradeSettingActivity;
import com.cyvavan.trade.history.ui.activity.stock.StockDealDetailActivity;
import com.cyvavan.trade.history.ui.activity.stock.StockEntrustDetailActivity;
import com.cyvavan.market.quotation.chart.view.fragment.ChartFragment;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.widget.dialog.TradeLoginDialog;

import androidx.viewpager.widget.ViewPager;

import android.app.Dialog;
import com.cyvavan.trade.ui.activity.stock.SecuritiesAccountActivity;
import com.cyvavan.trade.ui.activity.stock.StockAccountFundingDetailsActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.trade.history.ui.activity.stock.StockHistoryActivity;
import com.cyvavan.trade.utils.NumberUtils;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import android.widget.RadioButton;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.cyvavan.widget.dialog.DiscountHintDialog;
import com.cyvavan.widget.dialog.TradeTwiceConfirmDialog;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TradeMsgCarrier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.databinding.DataBindingUtil;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.databinding.ItemStockTodayEntrustBinding;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs of the Trade tab and stock trading on the securities channel. */
@RunWith(RobolectricTestRunner.class)
public class StockTradeTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
    }

    @After
    public void stop() throws Exception {
        if (trade != null) {
            TradeSocketManager.getInstance().disconnect();
            trade.shutdown();
            quotes.shutdown();
        }
        FreshApp.stop(backend);
    }

    private static final String ACCOUNT = "880002";
    private QuoteServer quotes;
    private TradeServer trade;
    private SecuritiesBook book;

    /** A user with securities account ACCOUNT holding HKD 100,000, logged in to the app. */
    private void appUser() throws Exception {
        guestWithAccount();
        logIn("13800000001", "secret123");
        TradeSocketManager.getInstance().connect();
        waitFor(() -> AuthChannel.getInstance().getClientIp() != null);
    }

    /** The servers, contract table and user of appUser, with no one logged in to the app yet. */
    private void guestWithAccount() throws Exception {
        quotes = new QuoteServer().start();
        trade = new TradeServer().start();
        backend.setQuoteUrl(quotes.url());
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2025-01-02T00:00:00.000000");
        backend.addUser(new BackendUser("86", "13800000001", "secret123").email("ann@example.com")).tradingAccount("STOCK", ACCOUNT);
        trade.securities.accounts.add(ACCOUNT, "trade123", "ann@example.com", "13800000001");
        book = trade.securities.book.usePrices(quotes).deposit(ACCOUNT, CurrencyType.HKD, 100_000);
        // no securities session is left from an earlier test
        TradeDataDepository.getInstance().setStockLogin(false);
    }

    /** As appUser, and logged in to the securities account. */
    private void tradingUser() throws Exception {
        appUser();
        stockLogin(ACCOUNT, "trade123");
        assertTrue(TradeDataDepository.getInstance().isStockLogin());
    }

    /** The order page as the quote page's buy or sell opens it for the contract. */
    private StockOrderActivity orderPage(BSFlag side, String code) throws Exception {
        ContractBean contract = ContractDataManger.queryContractByInstrCode(code).get(0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StockOrderActivity.start(host, side, contract);
        StockOrderActivity page = Robolectric.buildActivity(StockOrderActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        waitFor(() -> text(page, R.id.tv_stock_entrust_code).contains(code));
        return page;
    }

    /** Opens the page's tab (0 holdings, 1 today's orders, 2 today's fills) and refreshes it. */
    private static void showTab(StockOrderActivity page, int tab) {
        ((ViewPager) page.findViewById(R.id.vp_stock_entrust)).setCurrentItem(tab);
        // the refresh icon turns back on a second after the last refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.findViewById(R.id.iv_stock_entrust_refresh).performClick();
    }

    private void order(StockOrderActivity page, String price, String quantity) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_stock_entrust_price)).setText(price);
        ((EditText) page.findViewById(R.id.et_stock_entrust_quantity)).setText(quantity);
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.btn_stock_order_sure).performClick();
        confirmTwice();
    }

    /** T3 and T5: a limit buy within buying power is queued in today's orders; once the price reaches it, it fills (with a banner) into the holdings and its fees come off the cash. */
    @Test
    public void limitBuyIsQueuedThenFillsIntoHoldingsWithItsFees() throws Exception {
        tradingUser();
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        order(page, "383", "100");
        waitFor(() -> page.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));
        showTab(page, 1);
        String queued = entrust(page, "00700", R.string.buy_in, 383, 100, R.string.utils_order_status_queued);
        waitFor(() -> entrustRows(page).contains(queued));
        assertEquals(0, book.held(ACCOUNT, "00700"));

        // the price falls to 382.8: the order fills there, HKD 38,280 plus 70.73 of fees
        quotes.setLastPrice("00700", 382.8);
        waitFor(() -> book.held(ACCOUNT, "00700") == 100);
        assertEquals(100_000 - 38_280 - 70.73, book.cash(ACCOUNT, CurrencyType.HKD), 0.001);
        // the fill's push shows its banner on the order page
        String banner = page.getString(R.string.stock_match_message, "00700.HK", 100, "382.80");
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && banner.equals(((TextView) popup.getContentView()).getText().toString());
        });
        showTab(page, 2);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("00700  BUY  382.8 x 100"));
        showTab(page, 0);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("00700  00700\n100 / 100"));
    }

    /** T2: buying from a quote page asks for the trade password; a wrong one shows the gateway's message, the right one logs in and opens the order page. */
    @Test
    public void quotePageBuyLogsInToTheSecuritiesAccountFirst() throws Exception {
        appUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuotationActivity.start(host, ContractDataManger.queryContractByInstrCode("00700").get(0));
        ActivityController<QuotationActivity> controller = Robolectric.buildActivity(QuotationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        controller.windowFocusChanged(true);
        QuotationActivity quote = controller.get();
        idle();
        ButtonUtil.isFastDoubleClick(0, 0);
        quote.findViewById(R.id.tv_buy).performClick();
        TradeLoginDialog[] dialog = new TradeLoginDialog[1];
        waitFor(() -> (dialog[0] = (TradeLoginDialog) quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog")) != null);
        View form = dialog[0].getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_login_password)).setText("wrong1");
        form.findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> "Invalid account or password".equals(FreshApp.latestToast()));
        assertEquals(null, trade.securities.accounts.sessionOf(ACCOUNT));

        ((EditText) form.findViewById(R.id.et_login_password)).setText("trade123");
        form.findViewById(R.id.bt_login_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(quote).getNextStartedActivity()) != null);
        assertEquals(StockOrderActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(trade.securities.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getStockSessionId());
    }

    /** T2: a guest's sell on a quote page asks for the app login first; after it and the trade login the order page opens on the sell side. */
    @Test
    public void aGuestsSellGoesOnToTheSellSideAfterLoggingIn() throws Exception {
        guestWithAccount();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuotationActivity.start(host, ContractDataManger.queryContractByInstrCode("00700").get(0));
        QuotationActivity quote = Robolectric.buildActivity(QuotationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        ButtonUtil.isFastDoubleClick(0, 0);
        quote.findViewById(R.id.tv_sell).performClick();
        assertEquals(LoginCodeActivity.class.getName(), shadowOf(quote).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000001", "secret123");
        TradeSocketManager.getInstance().connect();
        waitFor(() -> AuthChannel.getInstance().getClientIp() != null);
        TradeLoginDialog[] dialog = new TradeLoginDialog[1];
        waitFor(() -> (dialog[0] = (TradeLoginDialog) quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog")) != null);
        View form = dialog[0].getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_login_password)).setText("trade123");
        form.findViewById(R.id.bt_login_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(quote).getNextStartedActivity()) != null);
        assertEquals(StockOrderActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(BSFlag.SELL, next[0].getSerializableExtra("DIRECT_KEY"));
    }

    /** T9: a row of today's fills opens its deal detail with the fees of the fill, item by item; the order's row opens its order detail. */
    @Test
    public void todaysFillOpensItsDealDetailWithTheFees() throws Exception {
        tradingUser();
        quotes.setLastPrice("00700", 382.8);
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        order(page, "383", "100");
        waitFor(() -> book.held(ACCOUNT, "00700") == 100);
        showTab(page, 2);
        TextView[] fill = new TextView[1];
        waitFor(() -> (fill[0] = find(page.getWindow().getDecorView(), "00700  BUY  382.8 x 100")) != null);
        fill[0].performClick();
        idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(StockDealDetailActivity.class.getName(), next.getComponent().getClassName());
        StockDealDetailActivity detail = Robolectric.buildActivity(StockDealDetailActivity.class, next).setup().get();
        waitFor(() -> "11.48".equals(text(detail, R.id.tv_stock_deal_detail_commission)));
        assertEquals("39.00", text(detail, R.id.tv_stock_deal_detail_stamp_duty));
        assertEquals("15.00", text(detail, R.id.tv_stock_deal_detail_platform_fees));
        assertEquals("2.16", text(detail, R.id.tv_stock_deal_detail_trade_fees));

        // the order itself opens its order detail from its row in today's orders
        showTab(page, 1);
        String filled = entrust(page, "00700", R.string.buy_in, 383, 100, R.string.utils_order_status_fex);
        waitFor(() -> entrustRows(page).contains(filled));
        entrustAction(page, filled, R.id.fl_today_entrust_detail).performClick();
        idle();
        StockEntrustDetailActivity orderDetail = Robolectric.buildActivity(StockEntrustDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(book.today(ACCOUNT, false).get(0).getOrderNo(), text(orderDetail, R.id.tv_stock_entrust_detail_order_no));
    }

    /** T3: the books refuse a buy beyond the buying power and a sell beyond the held quantity, and the page shows why. */
    @Test
    public void ordersBeyondBuyingPowerOrHoldingsAreRefused() throws Exception {
        tradingUser();
        book.hold(ACCOUNT, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 100, 300);
        StockOrderActivity buy = orderPage(BSFlag.BUY, "00700");
        order(buy, "383", "300");
        waitFor(() -> "Insufficient buying power".equals(FreshApp.latestToast()));

        StockOrderActivity sell = orderPage(BSFlag.SELL, "00700");
        order(sell, "390", "200");
        waitFor(() -> "Insufficient sellable quantity: 100".equals(FreshApp.latestToast()));
        assertEquals(0, book.today(ACCOUNT, false).size());
    }

    /** T1: a guest's open-account button leads to login; a user with a pending application sees it under review. */
    @Test
    public void tradeTabShowsTheOpenAccountPageByApplicationStatus() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView button = openTradeTab(main);
        assertEquals(main.getString(R.string.open_account_immediately), button.getText().toString());
        button.performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));

        BackendUser user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        user.accountOpening = true;
        logIn("13800000001", "secret123");
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView button2 = openTradeTab(main2);
        String underReview = main2.getString(R.string.under_review);
        waitFor(() -> underReview.equals(button2.getText().toString()));
    }

    /** T12: a first securities login from the Trade tab opens the forced change; the new password is stored and then logs in. */
    @Test
    public void forcedPasswordChangeOnFirstLoginMakesTheNewPasswordLogIn() throws Exception {
        appUser();
        TradeAccounts.Account account = trade.securities.accounts.get(ACCOUNT).forceChangePwd(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.cl_hk_stock) != null);
        tradeLogin(main, "trade123");
        ForceModifyPasswordInputDialog[] dialog = new ForceModifyPasswordInputDialog[1];
        waitFor(() -> (dialog[0] = (ForceModifyPasswordInputDialog) main.getSupportFragmentManager()
                .findFragmentByTag("ForceModifyPasswordInputDialog")) != null && dialog[0].getDialog() != null);
        assertFalse(TradeDataDepository.getInstance().isStockLogin());
        View root = dialog[0].getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_force_modify_password_new_password)).setText("new456");
        ((EditText) root.findViewById(R.id.et_force_modify_password_confirm_new_password)).setText("new456");
        View confirm = root.findViewById(R.id.tv_force_modify_password_confirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitFor(() -> "new456".equals(account.password()));

        tradeLogin(main, "new456");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SecuritiesAccountActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(trade.securities.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getStockSessionId());
    }

    /** T12: forgot password in the Trade tab's securities login resets it; the new password reaches the holder's mobile and logs in to the forced change. */
    @Test
    public void forgotPasswordSendsTheNewSecuritiesPasswordToTheHolder() throws Exception {
        appUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.cl_hk_stock) != null);
        main.findViewById(R.id.cl_hk_stock).performClick();
        TradeLoginDialog[] login = new TradeLoginDialog[1];
        waitFor(() -> (login[0] = (TradeLoginDialog) main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog")) != null
                && login[0].getView() != null);
        login[0].requireView().findViewById(R.id.tv_login_forget_password).performClick();
        DialogFragment[] reset = new DialogFragment[1];
        waitFor(() -> (reset[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog")) != null
                && reset[0].getView() != null);
        reset[0].requireView().findViewById(R.id.tv_reset_password_confirm).performClick();
        waitFor(() -> trade.securities.accounts.sentLog().size() == 1);
        TradeAccounts.Sent sent = trade.securities.accounts.sentLog().get(0);
        assertEquals("13800000001", sent.to);

        waitFor(() -> !reset[0].isAdded());
        ((EditText) login[0].requireView().findViewById(R.id.et_login_password)).setText(sent.password);
        login[0].requireView().findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ForceModifyPasswordInputDialog") != null);
        assertFalse(TradeDataDepository.getInstance().isStockLogin());
    }

    /** Taps the Trade tab's HK panel and logs in with password in the trade login it opens. */
    private static void tradeLogin(MainActivity main, String password) throws InterruptedException {
        main.findViewById(R.id.cl_hk_stock).performClick();
        TradeLoginDialog[] login = new TradeLoginDialog[1];
        waitFor(() -> (login[0] = (TradeLoginDialog) main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog")) != null
                && login[0].getView() != null);
        ((EditText) login[0].requireView().findViewById(R.id.et_login_password)).setText(password);
        login[0].requireView().findViewById(R.id.bt_login_login).performClick();
    }

    /** T4: an open order's modify action in today's orders opens the modify page, which changes the order's price in the books. */
    @Test
    public void modifyingAnOpenOrdersPriceChangesItInTheBooks() throws Exception {
        tradingUser();
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        order(page, "380", "100");
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        showTab(page, 1);
        String queued = entrust(page, "00700", R.string.buy_in, 380, 100, R.string.utils_order_status_queued);
        waitFor(() -> entrustRows(page).contains(queued));
        entrustAction(page, queued, R.id.fl_stock_today_entrust_modify_order).performClick();
        StockModOrderActivity mod = Robolectric.buildActivity(StockModOrderActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        EditText price = mod.findViewById(R.id.et_stock_entrust_price);
        waitFor(() -> price.getText().toString().startsWith("380"));
        // T3: the snapshot opens the order's chart as on the order page
        mod.findViewById(R.id.se_stock_entrust_snapshot).performClick();
        waitFor(() -> mod.getSupportFragmentManager().findFragmentById(R.id.fl_stock_entrust_chart) instanceof ChartFragment);
        assertEquals(View.VISIBLE, mod.findViewById(R.id.fl_stock_entrust_chart).getVisibility());
        price.setText("381.2");
        ButtonUtil.isFastDoubleClick(0, 0);
        mod.findViewById(R.id.btn_stock_order_buy).performClick();
        confirmTwice();
        waitFor(() -> book.today(ACCOUNT, false).get(0).getPrice() == 381.2);
        assertEquals(100, book.today(ACCOUNT, false).get(0).getQty());
        assertEquals(OrderStatus.QUEUED, book.today(ACCOUNT, false).get(0).getOrderStatus());
    }

    /** T3 and T4: a rise-trigger buy is held as NEW until the last price reaches its trigger; the modify page changes the trigger, then the order works as its limit. */
    @Test
    public void aConditionOrderWaitsForItsTriggerWhichTheModifyPageChanges() throws Exception {
        tradingUser();
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        page.findViewById(R.id.rl_select_order_type).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(types.getContentView(), page.getString(R.string.stock_entrust_condition_ut)).performClick();
        ((EditText) page.findViewById(R.id.et_stock_trigger_price)).setText("385");
        // the last price 383.2 is within the limit, but below the trigger
        order(page, "386", "100");
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        assertEquals(OrderStatus.NEW, book.today(ACCOUNT, false).get(0).getOrderStatus());
        assertEquals("UT PRICE>=385.0", book.today(ACCOUNT, false).get(0).getLastReleaseCondition());
        showTab(page, 1);
        String held = entrust(page, "00700", R.string.buy_in, 386, 100, R.string.utils_order_status_new);
        waitFor(() -> entrustRows(page).contains(held));

        entrustAction(page, held, R.id.fl_stock_today_entrust_modify_order).performClick();
        // the row's actions name its condition
        assertTrue(texts(page.findViewById(R.id.rv_stock_today_entrust)).contains(page.getString(R.string.stock_entrust_condition_ut)));
        StockModOrderActivity mod = Robolectric.buildActivity(StockModOrderActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        EditText trigger = mod.findViewById(R.id.et_stock_trigger_price);
        assertTrue(trigger.isShown());
        assertTrue(trigger.isEnabled());
        assertEquals("385.000", trigger.getText().toString());
        // a trigger the gateway refuses changes nothing of the order
        EditText quantity = mod.findViewById(R.id.et_stock_entrust_quantity);
        ((EditText) mod.findViewById(R.id.et_stock_entrust_price)).setText("387");
        quantity.setText("200");
        trigger.setText("0");
        ButtonUtil.isFastDoubleClick(0, 0);
        mod.findViewById(R.id.btn_stock_order_buy).performClick();
        confirmTwice();
        waitFor(() -> "Invalid trigger price".equals(FreshApp.latestToast()));
        assertEquals(386, book.today(ACCOUNT, false).get(0).getPrice(), 0);
        assertEquals(100, book.today(ACCOUNT, false).get(0).getQty());
        quantity.setText("100");
        trigger.setText("384");
        ButtonUtil.isFastDoubleClick(0, 0);
        mod.findViewById(R.id.btn_stock_order_buy).performClick();
        confirmTwice();
        waitFor(() -> "UT PRICE>=384.0".equals(book.today(ACCOUNT, false).get(0).getLastReleaseCondition()));
        assertEquals(OrderStatus.NEW, book.today(ACCOUNT, false).get(0).getOrderStatus());

        // the price rises to the new trigger: the order is released and fills within its limit
        quotes.setLastPrice("00700", 384.2);
        showTab(page, 2);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("00700  BUY  384.2 x 100"));
        assertEquals(OrderStatus.FEX, book.today(ACCOUNT, false).get(0).getOrderStatus());
    }

    /** ST8: Settings' securities password row changes the trade password; a wrong old one is refused, and after the change the new one logs in. */
    @Test
    public void changingTheSecuritiesPasswordInSettingsMakesTheNewOneLogIn() throws Exception {
        tradingUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_modify_securities_password).performClick();
        idle();
        ModifyTradePasswordActivity screen = Robolectric.buildActivity(ModifyTradePasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(ACCOUNT, text(screen, R.id.tv_trade_account));

        ((EditText) screen.findViewById(R.id.et_old_password)).setText("wrong1");
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("trade456");
        ((EditText) screen.findViewById(R.id.et_confirm_new_password)).setText("trade456");
        screen.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> "Old password is incorrect".equals(FreshApp.latestToast()));
        assertEquals("trade123", trade.securities.accounts.get(ACCOUNT).password());

        ((EditText) screen.findViewById(R.id.et_old_password)).setText("trade123");
        screen.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> "trade456".equals(trade.securities.accounts.get(ACCOUNT).password())
                && !TradeDataDepository.getInstance().isStockLogin());
        assertEquals(ACCOUNT, stockLogin(ACCOUNT, "trade456").getClientAccCode());
    }

    // --- helpers ---

    /** Logs in to the securities account once the channel is up (a login that times out is tried again). */
    /** T6: the Trade tab's US panel opens the US account page with the gateway's cash, buying power and total; logging out ends the session and closes the page. */
    @Test
    public void tradeTabOpensTheUsAccountPageWithTheServersFundsAndLogsOut() throws Exception {
        tradingUser();
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        SecuritiesAccountActivity page = accountPage();
        String cash = page.getString(R.string.stock_account_cash_balance) + " 20,000.00";
        waitFor(() -> cash.equals(text(page, R.id.tv_stock_info_cash_balance)));
        // buying power: HKD 100,000 plus USD 20,000 at 7.8, shown in USD
        assertEquals(page.getString(R.string.buy_power) + " 32,820.51", text(page, R.id.tv_stock_info_purchasing_power));
        assertEquals("20,000.00", text(page, R.id.tv_stock_info_total_funds));
        waitFor(() -> (page.getString(R.string.stock_account_available_funds) + " 20,000.00").equals(text(page, R.id.tv_stock_info_available_funds)));

        page.findViewById(R.id.tv_usstock_account_logout).performClick();
        idle();
        dialogWith(R.id.tv_common_positive).findViewById(R.id.tv_common_positive).performClick();
        waitFor(page::isFinishing);
        assertEquals(null, trade.securities.accounts.sessionOf(ACCOUNT));
    }

    /** T6: the US account page's info icons show the backend's explanations (buying power and available funds in a popup, the balance as its H5 page); its refresh icon turns and loads the funds again. */
    @Test
    public void usAccountPageExplainsItsFiguresAndRefreshes() throws Exception {
        tradingUser();
        backend.operationNoun("USPurchasingPower", "POPUP", "Cash and margin you can buy with");
        backend.operationNoun("USAvailableFunds", "POPUP", "Cash free to trade");
        backend.operationNoun("USstockBalance", "H5", backend.baseUrl() + "h5/us-balance");
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<SecuritiesAccountActivity> shown = accountController(main);
        SecuritiesAccountActivity page = shown.get();
        waitFor(() -> "20,000.00".equals(text(page, R.id.tv_stock_info_total_funds)));
        page.findViewById(R.id.tv_stock_info_purchasing_power).performClick();
        dialog(d -> "Cash and margin you can buy with".equals(dialogText(d, R.id.tv_common_content))).findViewById(R.id.tv_common_positive).performClick();
        page.findViewById(R.id.tv_stock_info_available_funds).performClick();
        dialog(d -> "Cash free to trade".equals(dialogText(d, R.id.tv_common_content)));
        page.findViewById(R.id.tv_stock_info_total_funds_key).performClick();
        Intent web = FreshApp.waitForStarted(page);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "h5/us-balance", web.getStringExtra(CommonWebViewActivity.URL));

        book.deposit(ACCOUNT, CurrencyType.USD, 5_000);
        View refresh = page.findViewById(R.id.iv_securities_account_refresh);
        refresh.performClick();
        assertTrue(refresh.getAnimation() instanceof RotateAnimation);
        waitFor(() -> "25,000.00".equals(text(page, R.id.tv_stock_info_total_funds)));
        // left while its refresh is answered, the page opened again lists today's fills (answered after the left page's)
        refresh.performClick();
        shown.pause().stop().destroy();
        SecuritiesAccountActivity again = accountPage(main);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains(again.getString(R.string.stock_order_page_empty)));
    }

    /** T6: a US fill's push has the open account page show the gateway's cash after it; the bought stock shows in the holdings tab (T5). */
    @Test
    public void aFilledUsBuyUpdatesTheAccountPagesCashAndHoldings() throws Exception {
        tradingUser();
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        SecuritiesAccountActivity page = accountPage();
        String before = page.getString(R.string.stock_account_cash_balance) + " 20,000.00";
        waitFor(() -> before.equals(text(page, R.id.tv_stock_info_cash_balance)));
        StockOrderActivity order = orderPage(BSFlag.BUY, "AAPL");
        order(order, "190", "10");
        waitFor(() -> order.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));
        quotes.setLastPrice("AAPL", 189.5);
        waitFor(() -> book.held(ACCOUNT, "AAPL") == 10);
        assertTrue(book.cash(ACCOUNT, CurrencyType.USD) < 20_000 - 1_890);
        String after = page.getString(R.string.stock_account_cash_balance) + " "
                + com.cyvavan.base.helper.PrecisionHelper.getParseValue(book.cash(ACCOUNT, CurrencyType.USD));
        waitFor(() -> after.equals(text(page, R.id.tv_stock_info_cash_balance)));

        SecuritiesAccountActivity again = accountPage();
        // the holdings tab lists the stock with its quantity / available quantity and counts it in its title
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("AAPL  AAPL\n10 / 10")
                && texts(again.getWindow().getDecorView()).contains(again.getString(R.string.tab_hold_position, 1)));
    }

    /** T5: the US account page's holdings show each holding's profit at the quote server's price and follow its pushes, as does the funds panel's holding profit. */
    @Test
    public void holdingsProfitFollowsTheQuotePushes() throws Exception {
        tradingUser();
        quotes.at(newYork(14, 10, 30)); // US trading hours
        book.hold(ACCOUNT, ExchangeCode.NASDAQ, "AAPL", CurrencyType.USD, 10, 180);
        SecuritiesAccountActivity page = accountPage();
        // AAPL is at 191.5: (191.5 - 180) x 10
        String first = PrecisionHelper.getParseValue(115.0);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("AAPL  AAPL\n10 / 10\n" + first + "\n")
                && first.equals(text(page, R.id.tv_stock_info_hold_profit)));

        quotes.setLastPrice("AAPL", 195);
        String pushed = PrecisionHelper.getParseValue(150.0);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("AAPL  AAPL\n10 / 10\n" + pushed + "\n")
                && pushed.equals(text(page, R.id.tv_stock_info_hold_profit)));
    }

    /** The HK account page: the Trade tab's HK panel opens it with the account's HKD cash, its HK holdings and their profit at the quote server's price. */
    @Test
    public void tradeTabOpensTheHkAccountPageWithItsCashAndHoldingsProfit() throws Exception {
        tradingUser();
        book.hold(ACCOUNT, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 100, 350);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.cl_hk_stock) != null);
        main.findViewById(R.id.cl_hk_stock).performClick();
        SecuritiesAccountActivity page = Robolectric.buildActivity(SecuritiesAccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String cash = page.getString(R.string.stock_account_cash_balance) + " 100,000.00";
        // 00700 is at 383.2: (383.2 - 350) x 100
        String profit = PrecisionHelper.getParseValue(3320.0);
        waitFor(() -> cash.equals(text(page, R.id.tv_stock_info_cash_balance))
                && texts(page.getWindow().getDecorView()).contains("00700  00700\n100 / 100\n" + profit + "\n")
                && profit.equals(text(page, R.id.tv_stock_info_hold_profit)));
    }

    /** T7: the account page's funding details show the US account's total assets and its buying power in USD. */
    @Test
    public void fundingDetailsShowTheUsAccountsAssetsAndBuyingPower() throws Exception {
        tradingUser();
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        SecuritiesAccountActivity page = accountPage();
        page.findViewById(R.id.tv_stock_info_funding_details).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(StockAccountFundingDetailsActivity.class, next).setup().get();
        waitFor(() -> "20,000.00".equals(text(details, R.id.tv_total_assets_number)));
        TextView buyingPower = details.findViewById(R.id.include_title_gml).findViewById(R.id.tv_right);
        waitFor(() -> "32,820.51".equals(buyingPower.getText().toString()));
    }

    /** T7: a fill's balance push has the open funding page query the account's funds again. */
    @Test
    public void aFillsBalancePushRefreshesTheFundingPage() throws Exception {
        tradingUser();
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        SecuritiesAccountActivity page = accountPage();
        page.findViewById(R.id.tv_stock_info_funding_details).performClick();
        Activity details = Robolectric.buildActivity(StockAccountFundingDetailsActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        waitFor(() -> "20,000.00".equals(text(details, R.id.tv_total_assets_number)));
        StockOrderActivity order = orderPage(BSFlag.BUY, "AAPL");
        order(order, "190", "10");
        waitFor(() -> order.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));
        // the gateway fills the order at the app's next request or heartbeat
        quotes.setLastPrice("AAPL", 189.5);
        // the push refreshes the funding figures: the cash left after the fill and its fees (the holdings are not queried again)
        waitFor(() -> !book.today(ACCOUNT, true).isEmpty()
                && PrecisionHelper.getParseValue(book.cash(ACCOUNT, CurrencyType.USD)).equals(text(details, R.id.tv_total_assets_number)));
    }

    /** T7: in US pre-market the funding page takes the market's trading state and values the US holdings at the pre-market price, after the open at the intraday one. */
    @Test
    public void inUsPreMarketTheFundingPageValuesTheHoldingsAtThePreMarketPrice() throws Exception {
        tradingUser();
        quotes.at(newYork(16, 8, 0));
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000).hold(ACCOUNT, ExchangeCode.NASDAQ, "AAPL", CurrencyType.USD, 10, 180);
        SecuritiesAccountActivity page = accountPage();
        page.findViewById(R.id.tv_stock_info_funding_details).performClick();
        Activity details = Robolectric.buildActivity(StockAccountFundingDetailsActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();
        waitFor(() -> "21,915.00".equals(text(details, R.id.tv_total_assets_number)));
        quotes.setLastPrice("AAPL", 195);
        waitFor(() -> "21,950.00".equals(text(details, R.id.tv_total_assets_number)));
        // the market opens: the new state reaches the page, which values the holdings at the intraday price
        quotes.at(newYork(16, 9, 30));
        quotes.setLastPrice("AAPL", 196);
        waitFor(() -> "21,960.00".equals(text(details, R.id.tv_total_assets_number)));
    }

    /** T10: the US account page's quick entry opens the stock history: the month's orders of the chosen direction, state and order type, and the fills of the chosen direction. */
    @Test
    public void historyListsTheMonthsOrdersAndFillsOfTheChosenDirection() throws Exception {
        tradingUser();
        book.hold(ACCOUNT, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 500, 350).deposit(ACCOUNT, CurrencyType.HKD, 100_000);
        StockOrderActivity buy = orderPage(BSFlag.BUY, "00700");
        order(buy, "383", "100");
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        // the next order's request fills the first at the new price
        quotes.setLastPrice("00700", 382.8);
        order(buy, "380", "200");
        waitFor(() -> book.today(ACCOUNT, false).size() == 2);
        StockOrderActivity sell = orderPage(BSFlag.SELL, "00700");
        order(sell, "400", "300");
        waitFor(() -> book.today(ACCOUNT, false).size() == 3);
        List<QryClientOrderSubRsp> placed = book.today(ACCOUNT, false);
        book.backdate(ACCOUNT, placed.get(0).getOrderNo(), 3);
        // an order of 40 days ago is outside the month the page asks for
        book.backdate(ACCOUNT, placed.get(1).getOrderNo(), 40);
        book.backdate(ACCOUNT, placed.get(2).getOrderNo(), 2);

        StockHistoryActivity history = historyPage();
        String[] states = history.getResources().getStringArray(R.array.group_entrust_state_stock);
        String bought = "|100|" + NumberUtils.format(383, 3, true) + "|";
        // the first choices (buy, waiting, limit) hold no filled order
        waitFor(() -> history.<View>findViewById(R.id.lv_stock_history_orders).isShown() && !shownTexts(history).contains(bought));
        find(history.getWindow().getDecorView(), states[2]).performClick();
        // the filled buy of this month only
        waitFor(() -> shownTexts(history).contains(bought));
        assertFalse(shownTexts(history).contains("|200|" + NumberUtils.format(380, 3, true) + "|"));
        assertFalse(shownTexts(history).contains("|300|"));

        String[] directions = history.getResources().getStringArray(R.array.group_buy_orientation);
        find(history.getWindow().getDecorView(), directions[1]).performClick();
        idle();
        assertFalse(shownTexts(history).contains("|300|"));
        find(history.getWindow().getDecorView(), states[0]).performClick();
        idle();
        String waiting = shownTexts(history);
        assertTrue(waiting, waiting.contains("|300|" + NumberUtils.format(400, 3, true) + "|"));
        assertFalse(shownTexts(history).contains(bought));

        // the fills: the sell has none; the buy filled 100 at 382.8
        find(history.getWindow().getDecorView(), directions[0]).performClick();
        history.findViewById(R.id.tv_stock_history_deals).performClick();
        waitFor(() -> shownTexts(history).contains("|100|" + NumberUtils.format(382.8, 3, true) + "|"));
        assertFalse(shownTexts(history).contains("|300|"));
    }

    /** T3: a long-pressed price button steps by the saved choice of the order's market in the trade settings; another market keeps its own. */
    @Test
    public void theLongPressStepIsTheSavedChoiceOfTheOrdersMarket() throws Exception {
        tradingUser();
        StockOrderActivity hk = orderPage(BSFlag.BUY, "00700");
        hk.findViewById(R.id.iv_stock_entrust_setting).performClick();
        TradeSettingActivity setting = Robolectric.buildActivity(TradeSettingActivity.class, shadowOf(hk).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.rb_trade_setting_beyond_5).performClick();
        setting.finish();
        waitFor(() -> "0.200".equals(text(hk, R.id.tv_stock_entrust_tick_plus)));
        hk.findViewById(R.id.btn_stock_entrust_plus_price).performLongClick();
        assertEquals("1.000", text(hk, R.id.tv_stock_entrust_tick_plus));

        StockOrderActivity us = orderPage(BSFlag.BUY, "AAPL");
        String step = text(us, R.id.tv_stock_entrust_tick_plus);
        us.findViewById(R.id.btn_stock_entrust_plus_price).performLongClick();
        assertEquals(step, text(us, R.id.tv_stock_entrust_tick_plus));
    }

    /** T5: an open order's row in today's orders cancels it at the gateway; the row then shows it cancelled. */
    @Test
    public void cancellingAnOpenOrderFromTodaysOrdersCancelsItInTheBooks() throws Exception {
        tradingUser();
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        order(page, "380", "100");
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        showTab(page, 1);
        String queued = entrust(page, "00700", R.string.buy_in, 380, 100, R.string.utils_order_status_queued);
        waitFor(() -> entrustRows(page).contains(queued));
        entrustAction(page, queued, R.id.fl_stock_today_entrust_cancel_order).performClick();
        waitFor(() -> page.getString(R.string.delete_order_success).equals(FreshApp.latestToast()));
        assertEquals(OrderStatus.CAN, book.today(ACCOUNT, false).get(0).getOrderStatus());
        String cancelled = entrust(page, "00700", R.string.buy_in, 380, 100, R.string.utils_order_status_can);
        waitFor(() -> entrustRows(page).contains(cancelled));
        // a cancelled order offers no cancel or modify
        assertEquals(View.GONE, entrustAction(page, cancelled, R.id.fl_stock_today_entrust_cancel_order).getVisibility());
    }

    /** T3: an order cancelled from the order page's own list gives the page its buying power back. */
    @Test
    public void aCancelFromTheOrderPagesListReadsItsBuyingPowerAgain() throws Exception {
        tradingUser();
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        waitFor(() -> "100,000.00".equals(text(page, R.id.tv_avail_entry_avail_pp)));
        order(page, "380", "100");
        waitFor(() -> !"100,000.00".equals(text(page, R.id.tv_avail_entry_avail_pp)));
        ((ViewPager) page.findViewById(R.id.vp_stock_entrust)).setCurrentItem(1);
        entrustAction(page, entrust(page, "00700", R.string.buy_in, 380, 100, R.string.utils_order_status_queued),
                R.id.fl_stock_today_entrust_cancel_order).performClick();
        waitFor(() -> page.getString(R.string.delete_order_success).equals(FreshApp.latestToast()));
        waitFor(() -> "100,000.00".equals(text(page, R.id.tv_avail_entry_avail_pp)));
    }

    /** S7: a login to the securities account from another device ends this app's session: the hint shows, then the main screen's Trade tab offers the trade login, which logs in again. */
    @Test
    public void aLoginElsewhereShowsTheHintThenOffersTheTradeLogin() throws Exception {
        tradingUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(trade.baseUrl() + TradeSocketManager.PATH_STOCK).build(),
                new WebSocketListener() { });
        other.send(okio.ByteString.of(TradeMsgCarrier.newBuilder().setSeriesId(1).setType(RequestType.CLIENT_AUTH_REQ)
                .setData(StockRequestBodyFactory.buildLoginBody(ACCOUNT, "trade123")).build().toByteArray()));
        Dialog hint;
        try {
            hint = dialog(DiscountHintDialog.class);
        } catch (AssertionError e) {
            List<String> shown = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) shown.add(d.getClass().getSimpleName() + (d.isShowing() ? " (showing)" : ""));
            throw new AssertionError(e.getMessage() + "; dialogs shown: " + shown + "; the app's securities session: "
                    + TradeDataDepository.getInstance().getStockSessionId() + ", the gateway's: " + trade.securities.accounts.sessionOf(ACCOUNT), e);
        }
        assertFalse(TradeDataDepository.getInstance().isStockLogin());

        hint.findViewById(R.id.tv_discount_confirm).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_trade)).isChecked());
        TradeLoginDialog login = (TradeLoginDialog) main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog");
        View form = login.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_login_password)).setText("trade123");
        form.findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> TradeDataDepository.getInstance().isStockLogin());
        assertEquals(trade.securities.accounts.sessionOf(ACCOUNT).longValue(), TradeDataDepository.getInstance().getStockSessionId());
        other.close(1000, null);
    }

    /** T5: the US account page's today's orders list the orders placed and count the open ones; the state filter narrows them to the cancelled or the waiting ones. */
    @Test
    public void todaysOrdersStateFilterShowsOnlyTheOrdersOfTheChosenState() throws Exception {
        tradingUser();
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        order(orderPage(BSFlag.BUY, "AAPL"), "180", "10");
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        order(orderPage(BSFlag.BUY, "AAPL"), "170", "20");
        waitFor(() -> book.today(ACCOUNT, false).size() == 2);
        book.cancel(ACCOUNT, book.today(ACCOUNT, false).get(1).getOrderNo());

        SecuritiesAccountActivity page = accountPage();
        ((ViewPager) page.findViewById(R.id.viewpager_usstock_account)).setCurrentItem(1);
        String open = entrust(page, "AAPL", R.string.buy_in, 180, 10, R.string.utils_order_status_queued);
        String cancelled = entrust(page, "AAPL", R.string.buy_in, 170, 20, R.string.utils_order_status_can);
        waitFor(() -> entrustRows(page).containsAll(Arrays.asList(open, cancelled))
                && texts(page.getWindow().getDecorView()).contains(page.getString(R.string.tab_entrust, 1, 2)));

        filterEntrusts(page, R.id.tv_entrust_state_cancel);
        waitFor(() -> entrustRows(page).equals(Arrays.asList(cancelled)));
        filterEntrusts(page, R.id.tv_entrust_state_wait_match);
        waitFor(() -> entrustRows(page).equals(Arrays.asList(open)));
    }

    /** Picks a state in the filter that today's orders' state title opens. */
    private static void filterEntrusts(Activity a, int state) {
        a.findViewById(R.id.tv_stock_today_entrust_state_title).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(state).performClick();
        assertFalse(popup.isShowing());
    }

    /** T5: a cancel the gateway refuses (the order filled first) shows the failure, and the row then shows the order filled. */
    @Test
    public void aCancelOfAnOrderThatFilledMeanwhileFails() throws Exception {
        tradingUser();
        StockOrderActivity page = orderPage(BSFlag.BUY, "00700");
        order(page, "383", "100");
        showTab(page, 1);
        String queued = entrust(page, "00700", R.string.buy_in, 383, 100, R.string.utils_order_status_queued);
        waitFor(() -> entrustRows(page).contains(queued));
        View cancel = entrustAction(page, queued, R.id.fl_stock_today_entrust_cancel_order);
        quotes.setLastPrice("00700", 382.8);
        waitFor(() -> book.held(ACCOUNT, "00700") == 100);
        cancel.performClick();
        waitFor(() -> page.getString(R.string.delete_order_failed).equals(FreshApp.latestToast()));
        assertEquals(OrderStatus.FEX, book.today(ACCOUNT, false).get(0).getOrderStatus());
        String filled = entrust(page, "00700", R.string.buy_in, 383, 100, R.string.utils_order_status_fex);
        waitFor(() -> entrustRows(page).contains(filled));
    }

    /** The stock history as the US account page's quick entry native_history_order opens it. */
    private StockHistoryActivity historyPage() throws InterruptedException {
        backend.home.addNavigation("us_trade", "trade", "历史订单", "NATIVE", "native_history_order");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !NavCatalogUtils.getData("us_trade").isEmpty());
        SecuritiesAccountActivity account = accountPage(main);
        shownTexts(account);
        ButtonUtil.isFastDoubleClick(0, 0);
        ((RecyclerView) account.findViewById(R.id.rv_usstock_account)).getChildAt(0).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(StockHistoryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StockHistoryActivity.class, next).setup().get();
    }

    /** T10: the history's search box narrows the rows to the contracts whose code or name holds the text. */
    @Test
    public void historySearchShowsOnlyTheFoundContractsOrders() throws Exception {
        tradingUser();
        book.deposit(ACCOUNT, CurrencyType.USD, 20_000);
        order(orderPage(BSFlag.BUY, "00700"), "380", "100");
        waitFor(() -> book.today(ACCOUNT, false).size() == 1);
        order(orderPage(BSFlag.BUY, "AAPL"), "180", "10");
        waitFor(() -> book.today(ACCOUNT, false).size() == 2);
        StockHistoryActivity history = historyPage();
        waitFor(() -> shownTexts(history).contains("|00700|") && shownTexts(history).contains("|AAPL|"));

        ((EditText) history.findViewById(R.id.et_stock_history_search)).setText("aap");
        waitFor(() -> !shownTexts(history).contains("|00700|"));
        assertTrue(shownTexts(history).contains("|AAPL|"));

        ((EditText) history.findViewById(R.id.et_stock_history_search)).setText("");
        waitFor(() -> shownTexts(history).contains("|00700|"));
    }

    /** The US account page as the Trade tab's US panel opens it for a user logged in to trade. */
    private SecuritiesAccountActivity accountPage() throws InterruptedException {
        return accountPage(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private SecuritiesAccountActivity accountPage(MainActivity main) throws InterruptedException {
        return accountController(main).get();
    }

    private ActivityController<SecuritiesAccountActivity> accountController(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.cl_us_stock) != null);
        main.findViewById(R.id.cl_us_stock).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecuritiesAccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SecuritiesAccountActivity.class, next).setup();
    }

    /** A row of today's orders as entrustRows shows it. */
    private static String entrust(Activity a, String code, int side, double price, int qty, int state) {
        return code + "  " + a.getString(side) + "  " + PrecisionHelper.getThousandthsValue(price, 3) + " x " + qty + "  " + a.getString(state);
    }

    /** The rows of the today's-orders list under the page: code, direction, price x quantity, state. */
    private static List<String> entrustRows(Activity a) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = a.findViewById(R.id.rv_stock_today_entrust);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(entrustRow(list.getChildAt(i)));
        return rows;
    }

    private static String entrustRow(View child) {
        ItemStockTodayEntrustBinding row = DataBindingUtil.getBinding(child);
        return row.tvStockTodayEntrustCodeItem.getText() + "  " + row.tvStockTodayEntrustBs.getText() + "  "
                + row.tvStockTodayEntrustPrice.getText() + " x " + row.tvStockTodayEntrustVolQuantity.getText() + "  "
                + row.tvStockTodayEntrustState.getText();
    }

    /** Taps the row of today's orders until its actions show (a refresh of the list closes them) and returns one of them. */
    private static View entrustAction(Activity a, String entrust, int action) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.rv_stock_today_entrust);
        View[] row = new View[1];
        waitFor(() -> {
            row[0] = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (entrust.equals(entrustRow(list.getChildAt(i)))) row[0] = list.getChildAt(i);
            }
            if (row[0] == null) return false;
            if (row[0].findViewById(R.id.cl_stock_today_entrust_item).getVisibility() == View.VISIBLE) return true;
            row[0].performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return false;
        });
        return row[0].findViewById(action);
    }

    private static ClientAuthRsp stockLogin(String account, String password) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            AtomicReference<Object> once = new AtomicReference<>();
            TradeSocketManager.getInstance().getTradeLoginHelper().loginSecuritiesAccount(account, password, new StockLoginCallBack() {
                @Override
                public void onSuccess(ClientAuthRsp response) {
                    once.set(response);
                }

                @Override
                public void onFail(TradeRetCode retCode) {
                    once.set("login refused: " + retCode.getMsg());
                }

                @Override
                public void onTimeOut() {
                    once.set(Boolean.FALSE);
                }
            });
            waitFor(() -> once.get() != null);
            if (once.get() instanceof ClientAuthRsp) return (ClientAuthRsp) once.get();
            if (once.get() instanceof String) fail((String) once.get());
            if (System.currentTimeMillis() > end) fail("login timed out");
            Thread.sleep(100);
        }
    }

    private TextView openTradeTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.btn_trade_open_account) != null);
        return main.findViewById(R.id.btn_trade_open_account);
    }

    private void logIn(String mobile, String password) throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        input(screen, R.id.user_input).setText(mobile);
        input(screen, R.id.password_input).setText(password);
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    /** The text view under v showing text, or null. */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the dialog's view with this id, or null when the dialog has no such view. */
    private static String dialogText(Dialog dialog, int id) {
        TextView text = dialog.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    /** Every text on screen under v, one a line. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The shown texts of the laid-out screen, each followed by "|". */
    private static String shownTexts(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        idle();
        return shown(root);
    }

    private static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static TextView input(Activity a, int id) {
        return ((RuleInputBoxWidget) a.findViewById(id)).getInput();
    }

    /** Confirms the order in the second confirmation the order pages ask for. */
    private static void confirmTwice() {
        Dialog dialog = FreshApp.shown(TradeTwiceConfirmDialog.class::isInstance);
        if (dialog != null) dialog.findViewById(R.id.common_bt_confirm).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
