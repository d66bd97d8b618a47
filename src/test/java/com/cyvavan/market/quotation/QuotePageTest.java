package com.cyvavan.market.quotation;

import static com.cyvavan.FreshApp.text;
import static com.cyvavan.market.quotation.QuoteScreens.laidOutTexts;
import static com.cyvavan.market.quotation.QuoteScreens.logIn;
import static com.cyvavan.market.quotation.QuoteScreens.newYork;
import static com.cyvavan.market.quotation.QuoteScreens.openFromSearch;
import static com.cyvavan.market.quotation.QuoteScreens.storeContractsAndStart;
import static com.cyvavan.market.quotation.QuoteScreens.texts;
import static com.cyvavan.market.quotation.QuoteScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.market.quotation.chart.view.fragment.ChartFragment;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.quotation.view.fragment.LogActivity;
import com.cyvavan.market.quotation.view.widget.QuoteF10WebView;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.quote.QuoteServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.dao.bean.ContractBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs of the quote page: opening contracts from a list and what their panels show from the quote server. */
@RunWith(RobolectricTestRunner.class)
public class QuotePageTest {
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

    /** Q2: a search result opens its quote page; a pushed trade moves the title price; the right arrow flips to the next result. */
    @Test
    public void openFromSearchShowsPriceAndFlipsToNext() throws Exception {
        QuotationActivity page = openFromSearch("00");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        assertEquals("00700 腾讯控股", text(page, R.id.tv_title));
        assertTrue(quotes.subscribed("SUB_SNAPSHOT", "00700"));

        quotes.setLastPrice("00700", 385.4);
        waitFor(() -> "385.400".equals(text(page, R.id.tv_price)));

        page.findViewById(R.id.iv_switch_right).performClick();
        waitFor(() -> "00005 汇丰控股".equals(text(page, R.id.tv_title)) && "64.550".equals(text(page, R.id.tv_price)));
        assertTrue(quotes.subscribed("SUB_SNAPSHOT", "00005"));
    }

    /** Q4: a guest pressing buy on the quote page is sent to log in. */
    @Test
    public void guestBuyIsAskedToLogIn() throws Exception {
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        page.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Q6: with real-time HK rights the panel shows the order book's ten levels around the last price, each with its
     * volume and order count, and the volumes of the two sides; a D-lite market's book shows five levels a side.
     */
    @Test
    public void realTimeUserSeesTheOrderBook() throws Exception {
        logIn(backend.addUser(new BackendUser("86", "13800000009", "secret123").right("HK_STOCK", "REAL_QUOTE_MSG").right("US_STOCK", "D_LITE_QUOTE_MSG")));
        quotes.setBookLevel("00700", true, 1, 3000, 4);
        quotes.setBookLevel("00700", false, 2, 500, 2);
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("买 3900 / 卖 1400"), () -> texts(page.getWindow().getDecorView()));
        String screen = texts(page.getWindow().getDecorView());
        for (String level : new String[]{"买1    383.000    3000 (4)", "卖2    383.600    500 (2)", "卖10    385.200    100 (1)", "买10    381.200    100 (1)"}) {
            assertTrue(level, screen.contains(level));
        }
        assertTrue(quotes.subscribed("SUB_ORDER_BOOK", "00700"));

        QuotationActivity us = openFromSearch("AAPL");
        waitFor(() -> texts(us.getWindow().getDecorView()).contains("卖5    191.550"), () -> texts(us.getWindow().getDecorView()));
        String book = texts(us.getWindow().getDecorView());
        assertTrue(book, book.contains("五档") && !book.contains("卖6"));
    }

    /** Q6: the panel's setting moves the order book to the vertical book at the right and back; the next page keeps the choice. */
    @Test
    public void settingMovesTheBookToTheRight() throws Exception {
        logIn(backend.addUser(new BackendUser("86", "13800000009", "secret123").right("HK_STOCK", "REAL_QUOTE_MSG")));
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        View right = page.findViewById(R.id.appoint_widget_view);
        assertEquals(View.GONE, right.getVisibility());

        page.findViewById(R.id.iv_setting).performClick();
        waitFor(() -> right.getVisibility() == View.VISIBLE && texts(right).contains("383.400"), () -> texts(right));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_title_buy_sell).getVisibility());
        QuotationActivity next = openFromSearch("00005");
        waitFor(() -> next.findViewById(R.id.appoint_widget_view).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.appoint).getVisibility());
    }

    /** Q7: a large buyer-initiated trade shows as large-order inflow in the fund distribution. */
    @Test
    public void capitalDistributionShowsTheDaysTrades() throws Exception {
        quotes.trade("00700", 383.4, 10_000);
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("特大单 流入 3834000 (100%) 流出 0 (0%)"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("净流入 3834000.0"));
    }

    /** Q9 and Q10: a US stock's general panel and an HK warrant's and CBBC's own snapshot fields. */
    @Test
    public void panelsShowEachProductsSnapshotFields() throws Exception {
        quotes.at(newYork(14, 10, 30)); // US trading hours
        QuotationActivity us = openFromSearch("AAPL");
        waitFor(() -> "191.500".equals(text(us, R.id.tv_price)));
        assertTrue(texts(us.getWindow().getDecorView()).contains("52周最高 | 191.500"));

        QuotationActivity warrant = openFromSearch("28001");
        waitFor(() -> texts(warrant.getWindow().getDecorView()).contains("行权价 | 400.000"));
        // the underlying's own quote beside it
        waitFor(() -> texts(warrant.getWindow().getDecorView()).contains("腾讯控股 | 383.200"));

        QuotationActivity cbbc = openFromSearch("60002");
        waitFor(() -> texts(cbbc.getWindow().getDecorView()).contains("BEAR"));
    }

    /** Q18: an index page lists its constituent stocks. */
    @Test
    public void indexPageListsConstituents() throws Exception {
        QuotationActivity page = openFromSearch("0000100");
        waitFor(() -> "17120.50".equals(text(page, R.id.tv_price)));
        waitFor(() -> laidOutTexts(page).contains("00005"));
        assertTrue(laidOutTexts(page).contains("00700"));
    }

    /** Q18: a constituent opens its own quote page, also when a row above it is not in the local contract table. */
    @Test
    public void aConstituentOpensItsOwnPageWhenARowAboveItIsNotStored() throws Exception {
        QuotationActivity page = openFromSearch("0000100");
        waitFor(() -> laidOutTexts(page).contains("00005"));
        assertTrue(laidOutTexts(page).indexOf("00700") < laidOutTexts(page).indexOf("00005"));
        // 00700 is not in the local table, as a contract listed after the table's last download
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        table.removeIf(c -> "00700".equals(c.getInstrCode()));
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2025-01-02T00:00:00.000000");

        View row = QuoteScreens.findText(page.getWindow().getDecorView(), "00005");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        QuotationActivity hsbc = Robolectric.buildActivity(QuotationActivity.class, shadowOf(page).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        waitFor(() -> "64.550".equals(text(hsbc, R.id.tv_price)));
    }

    /** The quote page's chart draws the pre-close base line at the trend's price scale: 380.000 for 00700, not the raw 380000. */
    @Test
    public void theChartsBaseLineIsThePreCloseInPrices() throws Exception {
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        Class<?> trendView = Class.forName(ChartFragment.class.getName() + "$TrendView");
        Method preClose = trendView.getMethod("getPreClose");
        preClose.setAccessible(true);
        waitFor(() -> {
            View trend = find(page.getWindow().getDecorView(), trendView);
            try {
                return trend != null && 380f == (Float) preClose.invoke(trend);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Q5: the share icon opens the share sheet with a picture of the quote page, which WeChat gets as its saved file; 保存到本地 puts it in the album as a PNG, and 更多 opens the system share. */
    @Test
    public void shareSendsAPictureOfThePage() throws Exception {
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        laidOutTexts(page);
        page.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FreshApp.sharePictureToWeChat().endsWith("quote_00700.png"));

        page.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_copy_link).performClick();
        byte[] head = new byte[4];
        try (Cursor album = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/png"}, null)) {
            assertTrue(album.moveToFirst());
            page.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getLong(0))).read(head);
        }
        assertEquals("PNG", new String(head, 1, 3));

        // 更多, once the user has granted the storage the system share asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_more).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
    }

    /** Q11: a level-1 (BMP) user uses up one of the remaining views when opening an HK stock. */
    @Test
    public void level1ViewIsCountedOnOpen() throws Exception {
        BackendUser user = backend.addUser(new BackendUser("86", "13800000008", "secret123").right("HK_STOCK", "BMP_QUOTE_MSG"));
        user.level1Remaining = 5;
        logIn(user);
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> user.level1Remaining == 4);
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
    }

    /** Q12: the analysis tab loads the F10 page of the contract. */
    @Test
    public void analysisTabLoadsTheContractsPage() throws Exception {
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        clickText(page, "分析");
        waitFor(() -> find(page.getWindow().getDecorView(), QuoteF10WebView.class) != null);
        String url = shadowOf((WebView) find(page.getWindow().getDecorView(), QuoteF10WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.contains("code=00700") && url.contains("market=HK_STOCK"));
    }

    /** Q13 and Q14: a futures page's contract data tab and its related futures tab. */
    @Test
    public void futuresTabsShowContractDataAndRelatedFutures() throws Exception {
        QuotationActivity page = openFromSearch("HSI2501");
        waitFor(() -> "17100".equals(text(page, R.id.tv_price)));
        clickText(page, "合约资料");
        waitFor(() -> laidOutTexts(page).contains("合约代码 | HSI2501 | 合约名称 | 恒指2501 | 交易所 | HKFE | 交易货币 | HKD"));
        clickText(page, "期货");
        // the related list holds the contract (its live price is not filled in yet)
        waitFor(() -> laidOutTexts(page).contains("合约资料 | 恒指2501"));
    }

    /** Q9 and Q2: a futures page's chart subscribes again after the quote server restarts; leaving the page drops it, coming back subscribes it. */
    @Test
    public void chartFollowsReconnectsAndThePagesVisits() throws Exception {
        ActivityController<QuotationActivity> page = QuoteScreens.quotePageFromSearch("HSI2501");
        waitFor(() -> quotes.subscribed("SUB_MINUTE", "HSI2501"));
        quotes.dropConnections();
        waitFor(() -> !quotes.subscribed("SUB_SNAPSHOT", "HSI2501"));
        waitFor(() -> quotes.subscribed("SUB_SNAPSHOT", "HSI2501"));
        waitFor(() -> quotes.subscribed("SUB_MINUTE", "HSI2501"));

        page.pause();
        waitFor(() -> !quotes.subscribed("SUB_MINUTE", "HSI2501"));
        page.resume();
        waitFor(() -> quotes.subscribed("SUB_MINUTE", "HSI2501"));
    }

    /** D5: a long press on the price opens the quote socket's timing log. */
    @Test
    public void longPressOnPriceShowsTheSocketLog() throws Exception {
        QuotationActivity page = openFromSearch("00700");
        waitFor(() -> "383.200".equals(text(page, R.id.tv_price)));
        page.findViewById(R.id.prf_widget).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), next.getComponent().getClassName());
        LogActivity log = Robolectric.buildActivity(LogActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> texts(log.getWindow().getDecorView()).startsWith("连接成功 | 快照 | 请求时间 | 20"));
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

    private static void clickText(Activity a, String label) {
        QuoteScreens.clickText(a, label, Duration.ZERO);
    }
}
