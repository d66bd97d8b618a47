/*
 * Robolectric tests that drive the funds flow screens against a stub backend and a stub trade
 * server. Each test seeds records through backend.fundsFlow.record and then calls openStatement.
 * That helper logs in, starts the trade server, logs into both trading accounts, registers a
 * navigation entry and opens FundsFlowActivity through JumpHelper. Further screens are built from
 * the intent each click starts, because Robolectric does not launch them itself. The screens are
 * read back through helpers that bind every adapter position and join the visible texts with "|".
 * backend is rebuilt for every test, while trade exists only once openStatement has run.
 */
package com.cyvavan.trade;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.trade.viewmodel.FundsFlowViewModel;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.JumpHelper;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.backend.FundsFlowApi;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.stubs.trade.TradeServer;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.trade.ui.activity.stock.FundsFlowActivity;
import com.cyvavan.trade.ui.activity.stock.FundsFlowDetailActivity;
import com.cyvavan.trade.ui.activity.stock.StatisticDetailActivity;
import com.selnerex.common.utils.ButtonUtil;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** T8: the funds flow statement of the securities account, its filters, a record's detail and the income/expense statistics. */
@RunWith(RobolectricTestRunner.class)
public class FundsFlowTest {
    /**
     * Securities account whose records the stock entry must list; the first test also seeds
     * "10000999" to show that another account's record stays out.
     */
    private static final String ACCOUNT = "10000001";
    /**
     * Futures account; the futures test expects the statement's account label to end with its last
     * four characters, " (0042)".
     */
    private static final String FUTURES_ACCOUNT = "F2000042";
    private Backend backend;
    /**
     * Null until openStatement runs, so stop can tell whether there is a socket and a trade server
     * to shut down.
     */
    private TradeServer trade;

    @Before
    public void start() throws Exception {
        // The user is added only after FreshApp.reset has taken the new backend, and it owns both
        // trading accounts so either statement entry can find its account.
        backend = new Backend().start();
        FreshApp.reset(backend);
        backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("STOCK", ACCOUNT)
                .tradingAccount("FUTURES", FUTURES_ACCOUNT);
    }

    @After
    public void stop() throws Exception {
        // The socket is disconnected before the server it talks to is shut down; tests that never
        // open the statement skip both steps.
        if (trade != null) {
            TradeSocketManager.getInstance().disconnect();
            trade.shutdown();
        }
        FreshApp.stop(backend);
    }

    @Test
    public void statementListsTheWeeksRecordsTheTypeFilterNarrowsThemAndARecordOpensItsDetail() throws Exception {
        // Records are dated relative to now, so the default range stays meaningful on any run day.
        // The deposit (3 days back) and trade (1 day back) fall in it. The withdrawal 10 days back
        // lies outside the week the statement opens on.
        LocalDateTime now = LocalDateTime.now();
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 1000, now.minusDays(3));
        backend.fundsFlow.record(ACCOUNT, "STOCK_TRADE", "USD", -500, now.minusDays(1));
        backend.fundsFlow.record(ACCOUNT, "WITHDRAW", "HKD", -200, now.minusDays(10));
        backend.fundsFlow.record("10000999", "DEPOSIT", "HKD", 7, now.minusDays(1));
        FundsFlowActivity flow = openStatement("JUDGMENT_STOCK");

        // Four rows hold the two records at odd indexes, newest first: the USD trade at 1 and the
        // HKD deposit at 3.
        waitFor(() -> rows(flow).size() == 4);
        assertEquals("+1,000.00 HKD", text(flow, R.id.tv_funds_flow_in_hkd));
        assertEquals("-500.00 USD", text(flow, R.id.tv_funds_flow_out_usd));
        // No HKD outflow is in range because the withdrawal was left out, so the summary shows
        // "--" rather than a zero.
        assertEquals("--", text(flow, R.id.tv_funds_flow_out_hkd));
        assertTrue(rows(flow).toString(), rows(flow).get(1).contains("-500.00 USD"));
        assertTrue(rows(flow).toString(), rows(flow).get(3).contains("+1,000.00 HKD"));

        flow.findViewById(R.id.tv_funds_flow_filter).performClick();
        Dialog dialog = dialogWith(R.id.rv_flow_filter);
        RecyclerView types = dialog.findViewById(R.id.rv_flow_filter);
        // The type filter lists eight entries; the second narrows the list to the deposit alone,
        // which leaves two rows.
        waitFor(() -> types.getChildCount() == 8);
        types.getChildAt(1).findViewById(R.id.rb_funds_flow_filter).performClick();
        dialog.findViewById(R.id.bt_flow_filter_confirm).performClick();
        waitFor(() -> rows(flow).size() == 2);
        assertTrue(rows(flow).toString(), rows(flow).get(1).contains("+1,000.00 HKD"));

        RecyclerView list = flow.findViewById(R.id.rv_funds_flow);
        waitFor(() -> list.getChildCount() == 2);
        ButtonUtil.isFastDoubleClick(0, 0);
        list.getChildAt(1).performClick();
        // The click only records an intent; the detail activity is built from that intent so it
        // receives the record the list passed.
        Intent next = shadowOf(flow).getNextStartedActivity();
        FundsFlowDetailActivity detail = Robolectric.buildActivity(FundsFlowDetailActivity.class, next).setup().get();
        waitFor(() -> "+1,000.00".equals(text(detail, R.id.tv_funds_flow_detail_amount)));
        assertEquals("存入资金", text(detail, R.id.tv_funds_flow_detail_type));
        assertEquals(detail.getString(R.string.crediting), text(detail, R.id.tv_funds_flow_detail_flow_of_funds));
        assertEquals("HKD", text(detail, R.id.tv_funds_flow_detail_trade_currency));
        // A deposit has no instrument, so its code and name row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_funds_flow_detail_code_name).getVisibility());
    }

    @Test
    public void statisticsSumTheRangesIncomeOrExpenseOfOneCurrencyByBusinessType() throws Exception {
        // Income in HKD within the default range is 1000 + 250.5 + 30 = 1,280.50. The 9000 deposit
        // thirty days back is out of range, the fee is an expense and the trade is in USD.
        LocalDateTime now = LocalDateTime.now();
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 1000, now.minusDays(3));
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 250.5, now.minusDays(2));
        backend.fundsFlow.record(ACCOUNT, "DIVIDEND", "HKD", 30, now.minusDays(1));
        backend.fundsFlow.record(ACCOUNT, "FEE", "HKD", -20, now.minusDays(1));
        backend.fundsFlow.record(ACCOUNT, "STOCK_TRADE", "USD", -500, now.minusDays(1));
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 9000, now.minusDays(30));
        FundsFlowActivity flow = openStatement("JUDGMENT_STOCK");
        waitFor(() -> rows(flow).size() == 8);

        flow.findViewById(R.id.tv_funds_flow_statistic).performClick();
        Intent next = shadowOf(flow).getNextStartedActivity();
        StatisticDetailActivity stats = Robolectric.buildActivity(StatisticDetailActivity.class, next).setup().get();
        waitFor(() -> "+1,280.50 HKD".equals(text(stats, R.id.tv_statistic_detail_total_amount)));
        // The income total splits into two business types, deposit and dividend, one adapter item
        // each.
        assertEquals(2, ((RecyclerView) stats.findViewById(R.id.rv_statistic_detail)).getAdapter().getItemCount());

        stats.findViewById(R.id.rb_statistic_detail_billing).performClick();
        // Switching to expense keeps HKD, so only the -20 fee counts.
        waitFor(() -> "-20.00 HKD".equals(text(stats, R.id.tv_statistic_detail_total_amount)));
        assertEquals(stats.getString(R.string.billing_amount), text(stats, R.id.tv_statistic_detail_crediting_billing_amount));

        stats.findViewById(R.id.rb_statistic_detail_dollar).performClick();
        // The currency switch keeps the expense direction, so the only USD expense, the -500
        // trade, is the total.
        waitFor(() -> "-500.00 USD".equals(text(stats, R.id.tv_statistic_detail_total_amount)));

        stats.findViewById(R.id.rb_statistic_detail_crediting).performClick();
        // No USD income exists, so the total is +0.00 USD and the empty view shows in place of the
        // type list.
        waitFor(() -> "+0.00 USD".equals(text(stats, R.id.tv_statistic_detail_total_amount)));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_statistic_detail_empty_view).getVisibility());
    }

    @Test
    public void datePresetsSetTheRangeTheStatementAsksFor() throws Exception {
        // Four deposits of 100 to 103 HKD are set around the preset edges. Day -10 and the 15th of
        // last month fall inside both ranges or only the three-month one, depending on the run
        // day. Day -89 at 00:01 is the first day of the three-month range, and day -90 at 23:00 is
        // just before it.
        LocalDate today = LocalDate.now();
        LocalDate firstOfLastMonth = today.minusMonths(1).withDayOfMonth(1);
        List<LocalDateTime> times = new ArrayList<>();
        times.add(today.minusDays(10).atTime(12, 0));
        times.add(firstOfLastMonth.withDayOfMonth(15).atTime(12, 0));
        times.add(today.minusDays(89).atTime(0, 1));
        times.add(today.minusDays(90).atTime(23, 0));
        for (int i = 0; i < times.size(); i++) {
            backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 100 + i, times.get(i));
        }
        FundsFlowActivity flow = openStatement("JUDGMENT_STOCK");
        // None of the four dates falls in the opening week; even the 15th of last month is at
        // least 16 days back, so the empty view shows.
        waitFor(() -> flow.findViewById(R.id.ll_funds_flow_empty_view).getVisibility() == View.VISIBLE);

        View picker = pickDates(flow, R.id.bt_funds_flow_date_three_months);
        // Tapping a preset only changes the picker; the statement is unchanged until confirm is
        // pressed.
        assertEquals(View.VISIBLE, flow.findViewById(R.id.ll_funds_flow_empty_view).getVisibility());
        picker.findViewById(R.id.tv_funds_flow_date_confirm).performClick();
        // Day -90 is excluded even at 23:00, so the range is compared by calendar day. Newest
        // first gives 100, 101 (15th of last month), then 102.
        waitFor(() -> amounts(flow).equals(Arrays.asList("+100.00", "+101.00", "+102.00")));
        assertEquals(today.minusDays(89) + " 至 " + today, text(flow, R.id.tv_funds_flow_date));

        picker = pickDates(flow, R.id.bt_funds_flow_date_last_month);
        picker.findViewById(R.id.tv_funds_flow_date_confirm).performClick();
        // Expected amounts follow the same rule as the preset. On the 20th of a month, day -10 is
        // this month's 10th and only 101 remains. On the 5th, day -10 falls in last month too,
        // giving 100 then 101.
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            LocalDate day = times.get(i).toLocalDate();
            if (!day.isBefore(firstOfLastMonth) && day.isBefore(today.withDayOfMonth(1))) expected.add("+" + (100 + i) + ".00");
        }
        waitFor(() -> amounts(flow).equals(expected));
        // The last-month label ends on the day before this month's first day.
        assertEquals(firstOfLastMonth + " 至 " + today.withDayOfMonth(1).minusDays(1), text(flow, R.id.tv_funds_flow_date));
    }

    @Test
    public void currencyDirectionAndCodeFiltersNarrowTheStatementAndResetWidensItAgain() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 1000, now.minusDays(4));
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "USD", 800, now.minusDays(3));
        // Three USD records, two of them trades with different codes, so each of the currency,
        // direction and code filters removes something.
        backend.fundsFlow.record(ACCOUNT, "STOCK_TRADE", "USD", -500, now.minusDays(2)).code = "00700";
        backend.fundsFlow.record(ACCOUNT, "STOCK_TRADE", "USD", -300, now.minusDays(1)).code = "09988";
        FundsFlowActivity flow = openStatement("JUDGMENT_STOCK");
        waitFor(() -> rows(flow).size() == 8);

        flow.findViewById(R.id.tv_funds_flow_filter).performClick();
        Dialog dialog = dialogWith(R.id.rb_dollar);
        dialog.findViewById(R.id.rb_dollar).performClick();
        dialog.findViewById(R.id.rb_out_account).performClick();
        ((TextView) dialog.findViewById(R.id.et_flow_filter_code)).setText("00700");
        dialog.findViewById(R.id.bt_flow_filter_confirm).performClick();
        // USD, outflow and code 00700 together leave only the -500 trade.
        waitFor(() -> rows(flow).size() == 2);
        assertTrue(rows(flow).toString(), rows(flow).get(1).contains("-500.00 USD"));
        assertEquals("-500.00 USD", text(flow, R.id.tv_funds_flow_out_usd));

        // The filter title's 800 ms debounce is let run out first, or the second click on it would
        // be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(801));
        flow.findViewById(R.id.tv_funds_flow_filter).performClick();
        // The same dialog object is used again, and reset clears the code field along with the
        // other choices.
        dialog.findViewById(R.id.bt_flow_filter_reset).performClick();
        assertEquals("", ((TextView) dialog.findViewById(R.id.et_flow_filter_code)).getText().toString());
        dialog.findViewById(R.id.bt_flow_filter_confirm).performClick();
        waitFor(() -> rows(flow).size() == 8);
        // With every filter cleared, the USD outflow total is -500 + -300 = -800.
        assertEquals("-800.00 USD", text(flow, R.id.tv_funds_flow_out_usd));
    }

    @Test
    public void aStockTradesDetailShowsItsInstrumentPriceQuantityAndFee() throws Exception {
        // Amount -35,032.50 equals price 350.2 × quantity 100 = 35,020 plus the 12.5 fee.
        FundsFlowApi.Record trade = backend.fundsFlow.record(ACCOUNT, "STOCK_TRADE", "HKD", -35032.5, LocalDateTime.now().minusDays(1));
        trade.code = "00700";
        trade.market = "HK";
        trade.instrName = "腾讯控股";
        trade.qty = 100;
        trade.price = 350.2;
        trade.fee = 12.5;
        FundsFlowDetailActivity detail = openFirstRecord(openStatement("JUDGMENT_STOCK"));
        waitFor(() -> "-35,032.50".equals(text(detail, R.id.tv_funds_flow_detail_amount)));
        assertEquals("00700 腾讯控股", text(detail, R.id.tv_funds_flow_detail_code_name));
        // A stock price shows three decimals, while the fee shows two.
        assertEquals("350.200", text(detail, R.id.tv_funds_flow_detail_trade_price));
        assertEquals("100", text(detail, R.id.tv_funds_flow_detail_trade_quantity));
        assertEquals("12.50", text(detail, R.id.tv_funds_flow_detail_fee));
        assertEquals(detail.getString(R.string.billing), text(detail, R.id.tv_funds_flow_detail_flow_of_funds));
    }

    @Test
    public void theFuturesEntryShowsTheFuturesAccountsRecordsAndATradesDetailShowsItsFee() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // The securities deposit must not show under the futures entry; only the futures trade
        // does, giving two rows.
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 1000, now.minusDays(2));
        FundsFlowApi.Record trade = backend.fundsFlow.record(FUTURES_ACCOUNT, "FUTURES_TRADE", "HKD", -60, now.minusDays(1));
        trade.qty = 2;
        trade.price = 18250.0;
        trade.fee = -25;
        FundsFlowActivity flow = openStatement("JUDGMENT_FUTURE");
        assertTrue(text(flow, R.id.tv_funds_flow_account).endsWith(" (0042)"));
        waitFor(() -> rows(flow).size() == 2);
        assertTrue(rows(flow).toString(), rows(flow).get(1).contains("-60.00 HKD"));

        FundsFlowDetailActivity detail = openFirstRecord(flow);
        // A futures price shows without decimals, unlike the stock detail's 350.200.
        waitFor(() -> "18250".equals(text(detail, R.id.tv_funds_flow_detail_trade_price)));
        // The detail's amount shows the record's fee of -25 rather than its -60 amount, and the
        // separate fee row is hidden.
        assertEquals("-25.00", text(detail, R.id.tv_funds_flow_detail_amount));
        assertEquals("2", text(detail, R.id.tv_funds_flow_detail_trade_quantity));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_funds_flow_detail_fee).getVisibility());
    }

    @Test
    public void aRangeEndingBeforeItsStartOrLongerThan90DaysIsRefusedAndTheAppliedRangeStays() throws Exception {
        backend.fundsFlow.record(ACCOUNT, "DEPOSIT", "HKD", 1000, LocalDateTime.now().minusDays(1));
        FundsFlowActivity flow = openStatement("JUDGMENT_STOCK");
        waitFor(() -> rows(flow).size() == 2);
        // Label of the range in force before the picker is opened; it must survive both refused
        // confirms.
        String applied = text(flow, R.id.tv_funds_flow_date);

        View picker = pickDates(flow, R.id.bt_funds_flow_date_one_week);
        // With the end date selected, turning its year back puts the end before the one-week
        // start.
        picker.findViewById(R.id.rb_funds_flow_end_date).performClick();
        turnYearWheelBack(picker);
        picker.findViewById(R.id.tv_funds_flow_date_confirm).performClick();
        assertEquals(flow.getString(R.string.end_date_must_be_greater_than_start_date), FreshApp.latestToast());
        // The picker is still shown after the refusal, so the test keeps using the same picker
        // view.
        assertNotNull(FreshApp.shown(d -> d.getWindow().getDecorView() == picker));

        picker.findViewById(R.id.bt_funds_flow_date_three_months).performClick();
        picker.findViewById(R.id.rb_funds_flow_start_date).performClick();
        // Moving the three-month start a year earlier makes the span far exceed 90 days while the
        // end stays valid.
        turnYearWheelBack(picker);
        picker.findViewById(R.id.tv_funds_flow_date_confirm).performClick();
        assertEquals(flow.getString(R.string.query_interval_cannot_exceed_90_days), FreshApp.latestToast());
        assertNotNull(FreshApp.shown(d -> d.getWindow().getDecorView() == picker));
        // Pending main-looper tasks run first, so a late refresh would show up in the checks that
        // follow.
        idle();
        assertEquals(applied, text(flow, R.id.tv_funds_flow_date));
        assertEquals(2, rows(flow).size());
    }

    // --- helpers ---

    /** Turns the picker's year wheel (its first) one year back, as a user's swipe does. */
    private static void turnYearWheelBack(View picker) {
        // The search starts at the window's root, so it sees every wheel in the picker. The year
        // wheel is taken to be the first one in depth-first order.
        List<NumberPicker> wheels = new ArrayList<>();
        findWheels(picker.getRootView(), wheels);
        NumberPicker year = wheels.get(0);
        int old = year.getValue();
        year.setValue(old - 1);
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with the old and new values, as a swipe would.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, old - 1);
    }

    /**
     * Pre-order depth-first search; it does not descend into a NumberPicker, so wheels are
     * collected in layout order.
     */
    private static void findWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static FundsFlowDetailActivity openFirstRecord(FundsFlowActivity flow) throws InterruptedException {
        RecyclerView list = flow.findViewById(R.id.rv_funds_flow);
        // Position 0 is not a record, so at least two children must exist before the newest record
        // at position 1 can be clicked.
        waitFor(() -> list.getChildCount() >= 2);
        ButtonUtil.isFastDoubleClick(0, 0);
        list.getChildAt(1).performClick();
        Intent next = shadowOf(flow).getNextStartedActivity();
        return Robolectric.buildActivity(FundsFlowDetailActivity.class, next).setup().get();
    }

    /** Logs in, holds the securities account as its trade login does, and opens the us_trade quick entry of the statement. */
    private FundsFlowActivity openStatement(String judgmentAccount) throws Exception {
        logIn("13800000001", "secret123");
        // A fresh trade server per statement; its URL is stored under the trade URL key of the
        // current environment before anything connects.
        trade = new TradeServer().start();
        // The boolean asks SPStaticUtils to commit at once, so the trade client reads the new URL.
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        trade.securities.accounts.add(ACCOUNT, "trade123", "ann@example.com", "13800000001");
        trade.futures.accounts.add(FUTURES_ACCOUNT, "fut12345", null, "13800000001");
        // Both trade login flags are cleared before the socket connects and the account logins
        // run.
        TradeDataDepository.getInstance().setStockLogin(false);
        TradeDataDepository.getInstance().setFuturesLogin(false);
        TradeSocketManager.getInstance().connect();
        StockOrderPageTest.logInToAccounts(ACCOUNT, "trade123", FUTURES_ACCOUNT, "fut12345");
        // The navigation entry carries judgmentAccount, which is how a test picks the stock or
        // futures statement.
        backend.home.addNavigation("us_trade", "trade", "资金流水", "NATIVE", "native_funds_flow")
                .addProperty("judgmentAccount", judgmentAccount);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity loads the navigation catalog asynchronously; jumping before it has
        // "us_trade" data would find no entry.
        waitFor(() -> !NavCatalogUtils.getData("us_trade").isEmpty());
        JumpHelper.jump(main, NavCatalogUtils.getData("us_trade").get(0).navigationList.get(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        FundsFlowActivity flow = Robolectric.buildActivity(FundsFlowActivity.class, next).setup().get();
        // the filter offers the business types the server answered
        waitFor(() -> new ViewModelProvider(flow).get(FundsFlowViewModel.class).mFundBusinessTypeBeanList.getValue() != null);
        return flow;
    }

    /** Opens the date picker, taps the preset, and returns the picker's content. */
    private static View pickDates(FundsFlowActivity flow, int preset) throws InterruptedException {
        // the title's views share one 800 ms debounce, which a task of the main looper ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(801));
        flow.findViewById(R.id.tv_funds_flow_date).performClick();
        // The picker dialog is recognised by its one-week button. That button's root view is the
        // dialog window's decor view, which the refusal test compares against.
        Dialog dialog = dialogWith(R.id.bt_funds_flow_date_one_week);
        View content = dialog.findViewById(R.id.bt_funds_flow_date_one_week).getRootView();
        content.findViewById(preset).performClick();
        return content;
    }

    /** The texts of the statement's rows, each row's texts joined by "|". */
    private static List<String> rows(FundsFlowActivity flow) {
        // Each position gets a new view holder, bound off screen. This reads every item whatever
        // the RecyclerView has laid out, and leaves the list's own views alone.
        RecyclerView list = flow.findViewById(R.id.rv_funds_flow);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            collect(holder.itemView, row);
            rows.add(row.toString());
        }
        return rows;
    }

    /** The amounts of the statement's record rows, newest first. */
    private static List<String> amounts(FundsFlowActivity flow) {
        List<String> amounts = new ArrayList<>();
        for (String row : rows(flow)) {
            // Only rows with an HKD amount count. The amount is the text between the preceding "|"
            // and " HKD", so "…|+100.00 HKD|" gives "+100.00".
            int at = row.indexOf(" HKD");
            if (at > 0) amounts.add(row.substring(row.lastIndexOf('|', at) + 1, at));
        }
        return amounts;
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden or gone subtrees are skipped, so texts a row does not show never reach the joined
        // string.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each TextView's text, buttons included, is followed by "|", and rows are then matched
        // with contains or split on that separator.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void logIn(String mobile, String password) throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        // RuleInputBoxWidget wraps the real text field, so text is set on the field it exposes.
        input(screen, R.id.user_input).setText(mobile);
        input(screen, R.id.password_input).setText(password);
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Login counts as done only once the user is no longer a guest and the screen is
        // finishing.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    private static TextView input(Activity a, int id) {
        return ((RuleInputBoxWidget) a.findViewById(id)).getInput();
    }

    private static void idle() {
        // Runs the main-looper tasks due now without advancing the clock, unlike the idleFor calls
        // that end the debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
