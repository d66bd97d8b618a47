package com.cyvavan.market.quotation;

import static com.cyvavan.FreshApp.text;
import static com.cyvavan.market.quotation.QuoteScreens.contract;
import static com.cyvavan.market.quotation.QuoteScreens.laidOutTexts;
import static com.cyvavan.market.quotation.QuoteScreens.logIn;
import static com.cyvavan.market.quotation.QuoteScreens.openFromSearch;
import static com.cyvavan.market.quotation.QuoteScreens.storeContracts;
import static com.cyvavan.market.quotation.QuoteScreens.texts;
import static com.cyvavan.market.quotation.QuoteScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.cyvavan.FreshApp;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.market.bean.TradeTimeBean;
import com.cyvavan.market.quotation.chart.helper.TradeTimeManger;
import com.cyvavan.market.quotation.newshares.view.widget.NewSharesWidget;
import com.cyvavan.stubs.backend.BackendUser;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import com.cyvavan.R;
import com.cyvavan.base.themeLoader.ThemeUtil;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.selnerex.common.utils.ButtonUtil;
import com.cyvavan.market.quotation.chart.view.widget.IndexOverItem;
import com.cyvavan.market.quotation.view.activity.CashFlowActivity;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.widget.dialog.CyvavanLoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * Quote page leftovers: capital flow history (Q7), warrant premium and dark disk (Q8), related futures (Q14), index
 * strip (Q19), trading calendar (Q24).
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteLeftoversTest {
    private Backend backend;
    private QuoteServer quotes;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        storeContracts(quotes);
    }

    @After
    public void stop() throws Exception {
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /** Q7: the history link of the capital flow panel lists the server's days, newest first. */
    @Test
    public void cashFlowHistoryListsTheServersDays() throws Exception {
        quotes.pastTrade("00700", 2, 381.0, 10_000, true);
        quotes.pastTrade("00700", 1, 379.0, 1_000, false);
        CashFlowActivity history = openCashFlowHistory();
        String twoDaysAgo = day(2), yesterday = day(1), today = day(0);
        waitFor(() -> laidOutTexts(history).contains(today));
        String rows = laidOutTexts(history);
        assertTrue(rows, rows.indexOf(today) < rows.indexOf(yesterday) && rows.indexOf(yesterday) < rows.indexOf(twoDaysAgo));
        // two days ago a buyer-initiated large order (381 x 10000) in, yesterday a seller-initiated big one out
        assertTrue(rows, rows.contains(twoDaysAgo + " | 0.26% | 381万 | 381万"));
        assertTrue(rows, rows.contains(yesterday + " | -0.26% | -37.9万 | -37.9万"));
    }

    /** Q7: the net inflow column sorts the days by their inflow, highest first, then lowest first. */
    @Test
    public void cashFlowHistorySortsByNetInflow() throws Exception {
        quotes.pastTrade("00700", 2, 381.0, 10_000, true);
        quotes.pastTrade("00700", 1, 379.0, 1_000, false);
        CashFlowActivity history = openCashFlowHistory();
        waitFor(() -> laidOutTexts(history).contains(day(0)));
        clickText(history, history.getString(R.string.linkage_net_inflow));
        String desc = laidOutTexts(history);
        assertTrue(desc, desc.indexOf(day(2)) < desc.indexOf(day(0)) && desc.indexOf(day(0)) < desc.indexOf(day(1)));
        clickText(history, history.getString(R.string.linkage_net_inflow));
        String asc = laidOutTexts(history);
        assertTrue(asc, asc.indexOf(day(1)) < asc.indexOf(day(0)) && asc.indexOf(day(0)) < asc.indexOf(day(2)));
    }

    /** Q14: a futures page's related futures show their live prices, and a tap opens that contract's quote page. */
    @Test
    public void relatedFuturesShowLivePricesAndOpenTheirPage() throws Exception {
        QuoteScreens.start();
        QuotationActivity page = openFromSearch("HSI2501");
        waitFor(() -> "17100".equals(text(page, R.id.tv_price)));
        clickText(page, "期货");
        waitFor(() -> laidOutTexts(page).contains("恒指2502 | 17130"), () -> laidOutTexts(page));
        // the page's own contract has its row and price too
        waitFor(() -> laidOutTexts(page).contains("恒指2501 | 17100"), () -> laidOutTexts(page));
        waitFor(() -> quotes.subscribed("SUB_SNAPSHOT", "HSI2502"));
        quotes.setLastPrice("HSI2502", 17150);
        waitFor(() -> laidOutTexts(page).contains("恒指2502 | 17150"));
        // both above their close: the row's price and the title's price take the theme's up colour
        int up = ThemeUtil.getColorByAttr(page.getApplication(), R.attr.up_color);
        assertEquals(up, ((TextView) QuoteScreens.findText(page.getWindow().getDecorView(), "17150")).getCurrentTextColor());
        assertEquals(up, ((TextView) page.findViewById(R.id.title).findViewById(R.id.tv_price)).getCurrentTextColor());
        ButtonUtil.isFastDoubleClick(0, 0);
        clickText(page, "恒指2502");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(QuotationActivity.class.getName(), next.getComponent().getClassName());
        int position = next.getIntExtra("default_select_position", -1);
        assertEquals("HSI2502", QuotePageMemoryDataManager.getInstance().getContractList().get(position).getInstrCode());
    }

    /** Q14: a related spread is traded with one tap, so a guest tapping it is asked to log in first. */
    @Test
    public void guestTappingARelatedSpreadIsAskedToLogIn() throws Exception {
        QuoteScreens.start();
        QuotationActivity page = openFromSearch("HSI2501");
        waitFor(() -> "17100".equals(text(page, R.id.tv_price)));
        clickText(page, "期货");
        waitFor(() -> laidOutTexts(page).contains("恒指2501-2502 | 30"));
        ButtonUtil.isFastDoubleClick(0, 0);
        clickText(page, "恒指2501-2502");
        boolean loginShown = false;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) loginShown |= f instanceof CyvavanLoginDialog;
        assertTrue(loginShown);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Q19: the index strip of an HK quote page rotates to the next HK index every 5 s and expands to the charts. */
    @Test
    public void indexStripRotatesAndExpands() throws Exception {
        QuoteScreens.start();
        QuotationActivity page = openFromSearch("00700");
        ViewSwitcher strip = page.findViewById(R.id.view_switcher);
        waitFor(() -> "恒生指数".equals(((IndexOverItem) strip.getCurrentView()).getName()), () -> texts(strip));
        waitFor(() -> "国企指数".equals(((IndexOverItem) strip.getCurrentView()).getName()), () -> texts(strip));
        page.findViewById(R.id.rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.indexes).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl).getVisibility());
    }

    /** Q8: a warrant's page shows its underlying's row with the premium, computed anew when the underlying trades. */
    @Test
    public void warrantPageShowsThePremiumOverItsUnderlying() throws Exception {
        logIn(backend.addUser(new BackendUser("86", "13800000009", "secret123").right("HK_STOCK", "REAL_QUOTE_MSG")));
        QuotationActivity page = openFromSearch("28001");
        View premium = page.findViewById(R.id.premium_widget);
        // underlying 383.200 less the warrant's 0.156
        waitFor(() -> texts(premium).contains("383.200") && texts(premium).contains("溢价 383"), () -> texts(premium));
        quotes.setLastPrice("00700", 390.0);
        waitFor(() -> texts(premium).contains("390.000") && texts(premium).contains("溢价 390"), () -> texts(premium));
    }

    /** Q8: for a BMP user, whose quotes are not pushed, the underlying's row is asked for again every 10 s. */
    @Test
    public void bmpPremiumRowIsPolled() throws Exception {
        BackendUser user = backend.addUser(new BackendUser("86", "13800000008", "secret123").right("HK_STOCK", "BMP_QUOTE_MSG"));
        user.level1Remaining = 5;
        logIn(user);
        QuotationActivity page = openFromSearch("28001");
        View premium = page.findViewById(R.id.premium_widget);
        waitFor(() -> texts(premium).contains("383.200"), () -> texts(premium));
        quotes.setLastPrice("00700", 390.0);
        // the next poll, within 10 s, brings the new price and with it the premium over the warrant's 0.156
        waitFor(() -> texts(premium).contains("390.000") && texts(premium).contains("溢价 390"), () -> texts(premium));
    }

    /** Q24 and Q8: after start the calendar is in; on the server's half day a grey-market share's page says so, with its offer. */
    @Test
    public void halfTradeDayShowsOnTheDarkDiskPanel() throws Exception {
        // the page counts an earlier day as the current one before 08:50 and at weekends
        for (int i = 0; i < 4; i++) backend.calendar.hkHalfDay(LocalDate.now().minusDays(i));
        backend.newShares.addHkNewShare("09999", "8.50", 500, "2025-01-10");
        quotes.addDarkDisk("09999.GM", "新股暗盘", 8.5, 9.1, 500);
        storeContracts(quotes);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPStaticUtils.getLong(TradeTimeManger.TRADETIMEBEANS_LOAD_TIME) > 0);
        QuotationActivity page = openFromSearch("09999.GM");
        NewSharesWidget dark = page.findViewById(R.id.new_shares);
        waitFor(() -> texts(dark).contains("招股价 8.50 每手 500股 上市日期 2025-01-10"), () -> texts(dark));
        assertEquals(page.getString(R.string.trade_dark_time), dark.getTradeTime());
    }

    /**
     * Q24: on an HK holiday that the US trades, HK contracts fall back to the previous HK trading day while US ones
     * keep the day; a day no market trades is skipped as the next trading day.
     */
    @Test
    public void calendarSkipsHolidays() throws Exception {
        LocalDate wednesday = LocalDate.now().plusDays(1);
        while (wednesday.getDayOfWeek() != DayOfWeek.WEDNESDAY) wednesday = wednesday.plusDays(1);
        LocalDate friday = wednesday.plusDays(2);
        backend.calendar.hkHoliday(wednesday);
        backend.calendar.hkHoliday(friday);
        backend.calendar.usHoliday(friday);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPStaticUtils.getLong(TradeTimeManger.TRADETIMEBEANS_LOAD_TIME) > 0);
        TradeTimeManger calendar = TradeTimeManger.getInstance();
        long wednesdayNight = wednesday.atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(day(wednesday.minusDays(1)), calendar.getTradeBean(wednesdayNight, contract("00700")).getDate());
        assertEquals(day(wednesday), calendar.getTradeBean(wednesdayNight, contract("AAPL")).getDate());
        TradeTimeBean thursday = calendar.getTradeTimeBean(wednesday.plusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        assertEquals(day(friday.plusDays(3)), calendar.getNextTradeDay(thursday).getDate());
    }

    private static String day(LocalDate d) {
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private CashFlowActivity openCashFlowHistory() throws Exception {
        QuoteScreens.start();
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        laidOutTexts(page);
        page.findViewById(R.id.tv_cash_flow_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CashFlowActivity.class.getName(), next.getComponent().getClassName());
        CashFlowActivity history = Robolectric.buildActivity(CashFlowActivity.class, next).setup().get();
        assertTrue(laidOutTexts(history).contains("00700 腾讯控股"));
        return history;
    }

    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    private static void clickText(Activity a, String label) {
        QuoteScreens.clickText(a, label, Duration.ofMillis(600));
    }
}
