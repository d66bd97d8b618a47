package com.cyvavan.market.quotation;

import static com.cyvavan.FreshApp.text;
import static com.cyvavan.market.quotation.QuoteScreens.clickText;
import static com.cyvavan.market.quotation.QuoteScreens.laidOutTexts;
import static com.cyvavan.market.quotation.QuoteScreens.logIn;
import static com.cyvavan.market.quotation.QuoteScreens.openFromSearch;
import static com.cyvavan.market.quotation.QuoteScreens.storeContractsAndStart;
import static com.cyvavan.market.quotation.QuoteScreens.texts;
import static com.cyvavan.market.quotation.QuoteScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.market.quotation.broker.view.widget.BrokerWidgetView;
import com.cyvavan.market.quotation.chart.helper.TradeTimeManger;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.RotationCenterActivity;
import com.cyvavan.market.ui.fragment.RotationSearchActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** What the quote server streams beside the snapshot (ticks, broker queue, trading state) and the fields and pages built on it. */
@RunWith(RobolectricTestRunner.class)
public class QuoteStreamsTest {
    private Backend backend;
    private QuoteServer quotes;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        storeContractsAndStart(quotes);
    }

    @After
    public void stop() throws Exception {
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /** Q2 and Q6: the day's trades in the tick list as the page opens, the brokers at each book level (by their names in the broker table), and a halt in the title as it happens. */
    @Test
    public void pageShowsTicksBrokerQueueAndTradingState() throws Exception {
        logIn(backend.addUser(new BackendUser("86", "13800000009", "secret123").right("HK_STOCK", "REAL_QUOTE_MSG")));
        // the next start loads the brokers the backend's table has gained
        backend.broker("1001", "高盛亚洲", "2026-12-18T00:00:00.000000");
        backend.broker("7007", "瑞银证券", "2026-12-18T00:00:00.000000");
        QuoteScreens.start();
        waitFor(() -> "瑞银证券".equals(CyvavanDatabaseManager.getInstance().getBrokerName("7007")));
        quotes.trade("00700", 383.4, 2_000);
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.400".equals(text(page, R.id.tv_price)));

        View ticks = page.findViewById(R.id.tick_widget);
        waitFor(() -> texts(ticks).contains("383.400"), () -> texts(ticks));
        quotes.trade("00700", 383.0, 1_000);
        waitFor(() -> texts(ticks).contains("383.000"), () -> texts(ticks));

        // scrolled down to it, the broker queue around 383.000: bids from 382.800, asks from 383.200, one more broker a level down
        View broker = find(page.getWindow().getDecorView(), BrokerWidgetView.class), scroll = broker;
        int top = 0;
        for (; scroll.getId() != R.id.scroll_view; scroll = (View) scroll.getParent()) top += scroll.getTop();
        View scrollView = scroll;
        int brokerTop = top;
        waitFor(() -> {
            scrollView.scrollTo(0, 0);
            scrollView.scrollTo(0, brokerTop);
            return texts(broker).contains("382.800 高盛亚洲 | 383.200 瑞银证券");
        }, () -> texts(broker));
        assertTrue(texts(broker).contains("382.600 2002 3003 | 383.400 6006 5005"));

        scrollView.scrollTo(0, 0); // back up, the title shows the name, state and time again
        quotes.suspend("00700", true);
        waitFor(() -> texts(page.findViewById(R.id.title)).contains("停牌"), () -> texts(page.findViewById(R.id.title)));
    }

    /** Q10: a CBBC's call price at the index's points and its maturity; Q18: index constituents by name. */
    @Test
    public void cbbcShowsCallPriceAndMaturityAndIndexListsNames() throws Exception {
        QuotationActivity cbbc = openFromSearch("60001");
        String maturity = LocalDate.now().plusDays(60).format(DateTimeFormatter.ISO_LOCAL_DATE);
        waitFor(() -> texts(cbbc.getWindow().getDecorView()).contains("收回价 | 16000.000")
                && texts(cbbc.getWindow().getDecorView()).contains("到期日 | " + maturity), () -> laidOutTexts(cbbc));

        QuotationActivity index = openFromSearch("0000100");
        waitFor(() -> laidOutTexts(index).contains("腾讯控股") && laidOutTexts(index).contains("汇丰控股"), () -> laidOutTexts(index));
    }

    /** Q13 and Q24: a mini index future's contract data show its multiplier and its sessions from the trading calendar. */
    @Test
    public void miniFutureContractDataShowMultiplierAndSessions() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPStaticUtils.getLong(TradeTimeManger.TRADETIMEBEANS_LOAD_TIME) > 0);
        QuotationActivity page = openFromSearch("MHI2501");
        waitFor(() -> "17095".equals(text(page, R.id.tv_price)));
        clickText(page, "合约资料", Duration.ofMillis(200));
        waitFor(() -> laidOutTexts(page).contains("合约乘数 | 10 | 最小变动价位 | 1 | 交易时间 | 09:15-12:00 13:00-16:30"), () -> laidOutTexts(page));
    }

    /**
     * Q16: the centre opens from a menu entry; its search offers underlyings, not warrants; the pick lists its
     * warrants with the strike as the quote page shows it.
     */
    @Test
    public void rotationCentreSearchesUnderlyingsAndListsTheirWarrants() throws Exception {
        backend.home.addNavigation("discovery", "discovery", "轮证中心", "NATIVE", "cyvavan://rotation_center");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout menu = main.get().findViewById(R.id.ll_home_menu);
        waitFor(() -> menu.getChildCount() == 1);
        menu.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RotationCenterActivity.class.getName(), main.get().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        next.setClass(main.get(), RotationCenterActivity.class);
        RotationCenterActivity centre = Robolectric.buildActivity(RotationCenterActivity.class, next).setup().get();

        centre.findViewById(R.id.iv_nav_search).performClick();
        Intent searchIntent = shadowOf(centre).getNextStartedActivityForResult().intent;
        RotationSearchActivity search = Robolectric.buildActivity(RotationSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("腾讯");
        RecyclerView results = search.findViewById(R.id.recycler_result);
        waitFor(() -> laidOutTexts(results).contains("00700"), () -> laidOutTexts(results));
        assertFalse(laidOutTexts(results).contains("28001"));
        results.getChildAt(0).performClick();
        shadowOf(centre).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        waitFor(() -> laidOutTexts(centre).contains("28001"), () -> laidOutTexts(centre));
        assertEquals("00700", text(centre, R.id.tv_rotation_stock_code));
        assertTrue(laidOutTexts(centre).contains("| 400.000 |"));
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
