package com.cyvavan.trade;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.drag;
import static com.cyvavan.FreshApp.waitFor;
import static com.cyvavan.FreshApp.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.esop.ui.activity.EquityIncentivePlanActivity;
import com.cyvavan.esop.ui.activity.EsopRepoDetailActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.fragment.optional.OptionalForexListActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.backend.EsopApi;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.Mt5Book;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.net.TradeChannel;
import com.cyvavan.trade.ui.activity.forex.ForexAccountActivity;
import com.cyvavan.trade.ui.activity.forex.ForexModOrderActivity;
import com.cyvavan.trade.ui.activity.forex.ForexOrderActivity;
import com.cyvavan.trade.ui.activity.forex.ForexOrderResultActivity;
import com.cyvavan.trade.ui.activity.forex.ModifyMt5PasswordActivity;
import com.cyvavan.trade.ui.activity.forex.ModifyMt5PasswordSuccessActivity;
import com.cyvavan.trade.ui.activity.fund.FundAccountActivity;
import com.cyvavan.trade.ui.fragment.forex.ForexHoldingsFragment;
import com.cyvavan.trade.ui.fragment.forex.ForexPendingListFragment;
import com.cyvavan.trade.ui.widget.ForexMainView;
import com.cyvavan.widget.dialog.TradeLoginDialog;
import com.selnerex.common.utils.ButtonUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import cyvavan.mt5.EnOrderType;
import cyvavan.mt5.EnTradeActions;
import cyvavan.mt5.QueryOrderRsp;
import cyvavan.mt5.TradeReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forex and fund accounts reached from the Trade tab; the forex order, account, password, watchlist and quote screens; the ESOP repurchase. */
@RunWith(RobolectricTestRunner.class)
public class ForexFundEntryTest {
    private static final String ACCOUNT = "M5500001";
    private static final String FUND = "F8800001";
    private Backend backend;
    private QuoteServer quotes;
    private TradeServer trade;
    private Mt5Book book;
    private BackendUser user;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        trade = new TradeServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FOREX", ACCOUNT);
        trade.mt5.accounts.add(ACCOUNT, "mt5pass1", null, "13800000001");
        book = trade.mt5.book;
        // the contract table the app loads at its start: the quote server's, EURUSD among them
        backend.contracts(quotes.contractsJson(), "2025-03-01T10:00:00.000000");
        TradeDataDepository.getInstance().setForexLogin(false);
        TradeDataDepository.getInstance().setFundLogin(false);
    }

    @After
    public void stop() throws Exception {
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /** X1, X2, FD1, FD2: without a securities account, the Trade tab offers the forex account (after the MT5 login) and the fund account (after the fund login). */
    @Test
    public void tradeTabOpensTheForexAccountAfterTheMt5LoginAndTheFundAccountAfterTheFundLogin() throws Exception {
        user.tradingAccount("FUND", FUND);
        trade.securities.accounts.add(FUND, "fund123", null, "13800000001");
        MainActivity main = tradeTab();
        assertFalse(main.findViewById(R.id.cl_hk_stock).isShown());
        ForexAccountActivity forex = forexAccount(main);
        assertEquals(main.getString(R.string.forex_margin_account) + " " + ACCOUNT,
                ((TextView) forex.findViewById(R.id.tv_forex_account_account_number)).getText().toString());

        tap(main.getWindow().getDecorView(), main.getString(R.string.fund_account) + " " + FUND);
        Dialog login = dialogWith(R.id.et_login_password);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("fund123");
        login.findViewById(R.id.bt_login_login).performClick();
        assertEquals(FundAccountActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertEquals(FUND, TradeDataDepository.getInstance().getFundAccount());
    }

    /** X2: a logout on the forex account page goes back to the main screen's Trade tab. */
    @Test
    public void forexLogoutGoesBackToTheTradeTab() throws Exception {
        MainActivity main = tradeTab();
        ForexAccountActivity forex = forexAccount(main);
        main.findViewById(R.id.rb_tab_home).performClick();
        forex.findViewById(R.id.tv_forex_account_logout).performClick();
        dialogWith(R.id.tv_common_positive).findViewById(R.id.tv_common_positive).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(forex).getComponent().getClassName());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_tab_trade)).isChecked());
    }

    /** X3: a pending order from the quote page's order screen is sent with the type chosen (sell limit); without one it can't be sent. */
    @Test
    public void pendingOrderIsPlacedWithTheChosenType() throws Exception {
        forexAccount(tradeTab());
        ForexOrderActivity page = orderPage();
        ViewGroup bar = page.findViewById(R.id.fc_forex_market_order);
        tap(page.findViewById(R.id.mi_foreign_currency_order), page.getString(R.string.pending_order));
        ForexMainView form = page.findViewById(R.id.fo_forex_market_order);
        edit(form, 0).setText("0.2");
        edit(form, 1).setText("1.09");
        View pending = QuoteScreens.findText(bar, page.getString(R.string.pending_order));
        assertFalse(pending.isEnabled());

        tap(form, page.getString(R.string.forex_type_sell_limit));
        assertTrue(pending.isEnabled());
        ButtonUtil.isFastDoubleClick(0, 0);
        pending.performClick();
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
        QueryOrderRsp order = book.orders(ACCOUNT).get(0);
        assertEquals(EnOrderType.OP_SELL_LIMIT, order.getType());
        assertEquals(1.09, order.getPriceOrder(), 1e-9);
        assertEquals(2000, order.getVolumeIntial());
    }

    /** X3: the market order's lots step by the contract's volume step within its minimum and maximum, the order takes the lots shown, and a pull refreshes the holdings. */
    @Test
    public void marketOrderLotsStepWithinTheContractsLimitsAndAPullRefreshesTheHoldings() throws Exception {
        forexAccount(tradeTab());
        ForexOrderActivity page = orderPage();
        ForexMainView form = page.findViewById(R.id.fo_forex_market_order);
        EditText lots = edit(form, 0);
        lots.setText("150");
        assertEquals("100.00", lots.getText().toString());
        // an empty field starts at one lot
        lots.setText("");
        tap(form, "+0.1");
        assertEquals("1.00", lots.getText().toString());
        lots.setText("0.05");
        tap(form, "-0.1");
        assertEquals("0.01", lots.getText().toString());
        tap(form, "+0.01");
        assertEquals("0.02", lots.getText().toString());

        ButtonUtil.isFastDoubleClick(0, 0);
        tap(page.findViewById(R.id.fc_forex_market_order), page.getString(R.string.buy_in) + "\n1.08652");
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
        assertEquals(200, book.positions(ACCOUNT).get(0).getVolume());

        // after a price move, a pull on the page (its lots field aside) reloads the holdings with the new profit
        book.setQuote("EURUSD", 1.09120, 1.09122);
        drag(page.findViewById(R.id.refresh_forex_order), 600);
        String detail = ((TextView) openRow(page, ForexHoldingsFragment.class).getChildAt(0)).getText().toString();
        // bought at 1.08652, worth the bid 1.09120: 0.02 lot x 100,000 x 0.00468
        assertTrue(detail, detail.endsWith(" 9.36"));
    }

    /** X5: the modify screen shows a pending order's price with the contract's five decimals, so changing the lots alone keeps it. */
    @Test
    public void modifyingOnlyTheLotsOfAPendingOrderKeepsItsPrice() throws Exception {
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_ORD_PENDING).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY_LIMIT).setVolume(2000).setPriceOrder(1.075).build());
        ForexAccountActivity account = forexAccount(tradeTab());
        tap(account.findViewById(R.id.mi_forex_account), account.getString(R.string.pending_order));
        ViewGroup row = openRow(account, ForexPendingListFragment.class);
        tap(row, account.getString(R.string.forex_action_mod_order));
        ForexModOrderActivity modify = Robolectric.buildActivity(ForexModOrderActivity.class, waitForStarted(account)).setup().get();
        ForexMainView form = modify.findViewById(R.id.main_view_forex_mod);
        assertEquals("1.07500", edit(form, 1).getText().toString());
        edit(form, 0).setText("0.3");
        View submit = QuoteScreens.findText(modify.findViewById(R.id.trade_view_forex_mod), modify.getString(R.string.forex_action_mod_order));
        waitFor(submit::isEnabled);
        ButtonUtil.isFastDoubleClick(0, 0);
        submit.performClick();
        assertEquals(ForexOrderResultActivity.class.getName(), waitForStarted(modify).getComponent().getClassName());
        assertEquals(3000, book.orders(ACCOUNT).get(0).getVolumeIntial());
        assertEquals(1.075, book.orders(ACCOUNT).get(0).getPriceOrder(), 1e-9);
    }

    /** X2: an open holdings row shows the position's profit (the contract size of the contract table loaded at start), not its conversion rate. */
    @Test
    public void holdingsRowShowsThePositionsProfit() throws Exception {
        book.trade(ACCOUNT, TradeReq.newBuilder().setAction(EnTradeActions.TA_DEALER_POS_EXECUTE).setSymbol("EURUSD")
                .setType(EnOrderType.OP_BUY).setVolume(1000).build());
        ForexAccountActivity account = forexAccount(tradeTab());
        String detail = ((TextView) openRow(account, ForexHoldingsFragment.class).getChildAt(0)).getText().toString();
        // bought at the ask 1.08652, worth the bid 1.08650: 0.1 lot x 100,000 x -0.00002
        assertTrue(detail, detail.endsWith(" -0.20"));
    }

    /** ST9: the read-only password is changed with the master password as the old one (as the screen asks), also after the master password changed. */
    @Test
    public void readOnlyMt5PasswordChangeTakesTheMasterPassword() throws Exception {
        MainActivity main = tradeTab();
        forexAccount(main);
        main.findViewById(R.id.rb_tab_own).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_right).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, waitForStarted(main)).setup().get();
        changeMt5Password(settings, false, "mt5pass1", "Newpass88");
        // the screen's 800 ms guard against a second tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        changeMt5Password(settings, true, "Newpass88", "Readonly88");
        assertEquals("Readonly88", trade.mt5.accounts.get(ACCOUNT).investorPassword());
        assertEquals("Newpass88", trade.mt5.accounts.get(ACCOUNT).password());
    }

    /** Q20: the watchlist's forex group opens the forex contracts, in their forex order, among them the quote server's EURUSD. */
    @Test
    public void watchlistForexGroupListsTheForexContracts() throws Exception {
        QuoteScreens.storeContracts(quotes);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_optional_group_forex).performClick();
        OptionalForexListActivity list = Robolectric.buildActivity(OptionalForexListActivity.class, waitForStarted(main)).setup().get();
        waitFor(() -> QuoteScreens.laidOutTexts(list).contains("EURUSD"));
    }

    /** Q9: a forex quote page's head shows the quote's price. */
    @Test
    public void forexQuoteHeadShowsThePrice() throws Exception {
        QuoteScreens.storeContractsAndStart(quotes);
        QuotationActivity page = QuoteScreens.openFromSearch("EURUSD");
        View head = page.findViewById(R.id.forex_price);
        QuoteScreens.waitFor(() -> QuoteScreens.texts(head).startsWith("1.08650"), () -> QuoteScreens.texts(head));
    }

    /** E4: the plan page lists a repurchase offer, whose detail agrees to it. */
    @Test
    public void planPageOpensARepurchaseThatIsAgreedTo() throws Exception {
        backend.esop.employ(user, true);
        backend.esop.plan(user, 3);
        EsopApi.Repurchase offer = backend.esop.offer(new EsopApi.Repurchase(3, 7));
        CacheDiskStaticUtils.put("esop_access_token", backend.esop.accessToken(user));
        EquityIncentivePlanActivity plan = Robolectric.buildActivity(EquityIncentivePlanActivity.class).setup().get();
        String row = "RSU" + plan.getString(R.string.repurchase_info) + " 500";
        waitFor(() -> QuoteScreens.laidOutTexts(plan).contains(row));
        tap(plan.getWindow().getDecorView(), row);
        EsopRepoDetailActivity detail = Robolectric.buildActivity(EsopRepoDetailActivity.class, waitForStarted(plan)).setup().get();
        waitFor(() -> "G-0001".equals(((TextView) detail.findViewById(R.id.tv_id)).getText().toString()));
        detail.findViewById(R.id.tv_positive).performClick();
        dialogWith(R.id.tv_esop_right).findViewById(R.id.tv_esop_right).performClick();
        waitFor(detail::isFinishing);
        assertEquals("REPURCHASED", offer.repurchaseStatus);
    }

    // --- helpers ---

    /** Logs the user in through the password login screen; the main screen on its Trade tab once the trade channels are up. */
    private MainActivity tradeTab() throws Exception {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && !AccountUtil.getMultipleForexAccount().isEmpty());
        waitFor(() -> open("mStockChannel") && open("mMt5Channel"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !ContractDataManger.queryContractByInstrCode("EURUSD").isEmpty());
        main.findViewById(R.id.rb_tab_trade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean open(String channel) {
        try {
            Field f = TradeSocketManager.class.getDeclaredField(channel);
            f.setAccessible(true);
            return ((TradeChannel) f.get(TradeSocketManager.getInstance())).isOpen();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Changes the master or read-only MT5 password on the screen the settings open; it answers with the success screen. */
    private static void changeMt5Password(SettingActivity settings, boolean readOnly, String old, String neu) throws InterruptedException {
        settings.findViewById(R.id.rl_setting_modify_mt5_password).performClick();
        ModifyMt5PasswordActivity screen = Robolectric.buildActivity(ModifyMt5PasswordActivity.class, waitForStarted(settings)).setup().get();
        if (readOnly) screen.findViewById(R.id.rb_modify_mt5_password_modify_read_only_password).performClick();
        ((EditText) screen.findViewById(R.id.et_modify_mt5_password_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_modify_mt5_password_new_password)).setText(neu);
        ((EditText) screen.findViewById(R.id.et_modify_mt5_password_confirm_new_password)).setText(neu);
        screen.findViewById(R.id.bt_modify_mt5_password_submit).performClick();
        assertEquals(ModifyMt5PasswordSuccessActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
    }

    /** Taps the Trade tab's forex account and logs in to MT5 in the dialog it shows; the forex account page it opens. */
    private static ForexAccountActivity forexAccount(MainActivity main) throws InterruptedException {
        tap(main.getWindow().getDecorView(), main.getString(R.string.forex_margin_account) + " " + ACCOUNT);
        TradeLoginDialog login = (TradeLoginDialog) main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog");
        View form = login.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_login_password)).setText("mt5pass1");
        form.findViewById(R.id.bt_login_login).performClick();
        Intent next = waitForStarted(main);
        assertEquals(ForexAccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForexAccountActivity.class, next).setup().get();
    }

    /** The first row of the account page's list of that kind, tapped open to its details and actions. */
    private static ViewGroup openRow(FragmentActivity page, Class<? extends Fragment> kind) throws InterruptedException {
        Fragment list = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) list = f;
        }
        RecyclerView rows = (RecyclerView) ((ViewGroup) list.getView()).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 1);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) rows.getChildAt(0);
    }

    /** The order screen that the EURUSD quote page's buy opens, once the quote has come (the buy button shows the ask). */
    static ForexOrderActivity orderPage() throws InterruptedException {
        QuotationActivity quote = QuoteScreens.openFromSearch("EURUSD");
        ButtonUtil.isFastDoubleClick(0, 0);
        quote.findViewById(R.id.snapshot_widget).findViewById(R.id.tv_buy).performClick();
        ForexOrderActivity page = Robolectric.buildActivity(ForexOrderActivity.class, waitForStarted(quote)).setup().get();
        waitFor(() -> QuoteScreens.texts(page.findViewById(R.id.fc_forex_market_order)).contains(page.getString(R.string.buy_in) + "\n1.0"));
        return page;
    }

    /** Taps the nearest clickable view of the shown text under root. */
    static void tap(View root, String label) {
        View v = QuoteScreens.findText(root, label);
        if (v == null) throw new AssertionError("no " + label + " in " + QuoteScreens.texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th input of the order form: 0 lots (the stepper's field), 1 price, 2 stop loss, 3 take profit. */
    private static EditText edit(ForexMainView form, int n) {
        if (n == 0) return form.findViewById(R.id.et_forex_quantity);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText && --n == 0) return (EditText) form.getChildAt(i);
        }
        throw new AssertionError("no input " + n);
    }
}
