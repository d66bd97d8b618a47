/*
 * Robolectric tests of the Quotes tab's watchlist page for a logged-in user. They cover quotes,
 * column sorting, removal from a long-press pop-up, the list or chart mode kept across launches,
 * and the fund group. Each test starts a stub backend and a stub quote server, points the app at
 * the quote server, and loads the contract table the quote server publishes into the local
 * database. Tests log in first, put contracts on the user's server watchlist through the backend,
 * and then read the rendered rows as one string each.
 */
package com.cyvavan.market;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.fragment.QuotationFragment;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerex.common.utils.ButtonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watchlist in the linked table (Q21) and the fund watchlist (FD3). */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    /**
     * Stub backend that holds users, their server watchlists and the fund market.
     */
    private Backend backend;
    /**
     * Stub quote server; its contract list feeds the local table, and its prices feed the rows.
     */
    private QuoteServer quotes;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        // The quote URL is set before the reset, so the app starts pointed at this server.
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        // The contract table is parsed from the quote server's own JSON, so codes and names match
        // the prices it serves.
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2026-12-18T00:00:00.000000");
    }

    @After
    public void stop() throws Exception {
        // The quote server is shut down before the backend is stopped.
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    private BackendUser logIn() throws Exception {
        return logIn(new BackendUser("86", "13800000001", "secret123"));
    }

    /**
     * Registers the given user on the backend, then logs in through the password screen and waits
     * until the app leaves guest mode. The form is filled with the phone and password that both
     * callers register.
     */
    private BackendUser logIn(BackendUser newUser) throws Exception {
        BackendUser user = backend.addUser(newUser);
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        return user;
    }

    /** Starts the app and opens the Quotes tab, whose first page is the watchlist. */
    private View openWatchlist(MainActivity main) {
        main.findViewById(R.id.rb_tab_market).performClick();
        QuotesTabTest.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The QuotationFragment's root view is returned, so rows() and the title helpers
            // search the whole tab.
            if (f instanceof QuotationFragment) return f.getView();
        }
        throw new AssertionError("no Quotes tab");
    }

    /** The shown rows, top down: code, name, price and change. */
    private static List<String> rows(View page) {
        // Forces a 1080x4000 layout so the RecyclerView creates its row views. Each row yields
        // "code name price change" with single spaces, unlike QuotesTabTest.rows.
        RecyclerView list = page.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_optional_code) + " " + text(row, R.id.tv_optional_name) + " "
                    + text(row, R.id.tv_optional_price) + " " + text(row, R.id.tv_optional_change));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the title of a right column (0 latest price, 1 change). */
    private static void tapTitle(View page, int column) {
        // The first child of nsv_title_right holds the column titles; each title's clickable area
        // is its rl_title view.
        ViewGroup titles = (ViewGroup) ((ViewGroup) page.findViewById(R.id.nsv_title_right)).getChildAt(0);
        titles.getChildAt(column).findViewById(R.id.rl_title).performClick();
        // past the title's double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void theWatchlistShowsQuotesAndSortsByChangeReversedOnTheSecondTap() throws Exception {
        BackendUser user = logIn();
        // Entries added straight on the backend reach the app when the watchlist page loads them
        // from the server.
        backend.watch(user, "SEHK", "00005", "ALL");
        backend.watch(user, "SEHK", "00700", "ALL");
        backend.watch(user, "NASDAQ", "AAPL", "ALL");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openWatchlist(main);
        List<String> listed = Arrays.asList("00005 汇丰控股 64.550 -0.69%", "00700 腾讯控股 383.200 0.84%", "AAPL 苹果 191.500 0.79%");
        // The unsorted order matches the order the contracts were watched: 00005, 00700, AAPL.
        waitFor(() -> rows(page).equals(listed));

        // The first tap on the change column puts the largest change first (0.84%, 0.79%, -0.69%);
        // the second tap reverses this to smallest first.
        tapTitle(page, 1);
        assertEquals(Arrays.asList("00700 腾讯控股 383.200 0.84%", "AAPL 苹果 191.500 0.79%", "00005 汇丰控股 64.550 -0.69%"), rows(page));
        tapTitle(page, 1);
        assertEquals(Arrays.asList("00005 汇丰控股 64.550 -0.69%", "AAPL 苹果 191.500 0.79%", "00700 腾讯控股 383.200 0.84%"), rows(page));
        // a third tap goes back to the list's own order
        tapTitle(page, 1);
        assertEquals(listed, rows(page));

        // a row opens its quote page
        ((RecyclerView) page.findViewById(R.id.rv_content)).getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuotationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Q21: a long-pressed row's pop-up shows under it, and its choice takes the contract off the server's and the local watchlist. */
    @Test
    public void aLongPressedRowIsRemovedThroughItsPopup() throws Exception {
        BackendUser user = logIn();
        backend.watch(user, "SEHK", "00005", "ALL");
        backend.watch(user, "SEHK", "00700", "ALL");
        View page = openWatchlist(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> rows(page).size() == 2);
        View row = ((RecyclerView) page.findViewById(R.id.rv_content)).getChildAt(1);
        // A long press opens a PopupWindow, which the application shadow records as its latest
        // one.
        row.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The pop-up must be open and placed below its row, not above it.
        assertTrue(popup.isShowing() && !popup.isAboveAnchor());
        RecyclerView choices = popup.getContentView().findViewById(R.id.recycle_view);
        // measure(0, 0) passes UNSPECIFIED specs; the layout pass then creates the pop-up's choice
        // rows.
        choices.measure(0, 0);
        choices.layout(0, 0, 300, 300);
        assertEquals("删自选", ((TextView) choices.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        choices.getChildAt(0).performClick();
        // On a timeout, the rows shown and the server's list are added to the message, which tells
        // a failed server call apart from a stale screen.
        try {
            waitFor(() -> rows(page).equals(Arrays.asList("00005 汇丰控股 64.550 -0.69%")));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; rows shown: " + rows(page) + "; the server's list: " + backend.watchlist(user), e);
        }
        assertEquals(Arrays.asList("00005"), backend.watchlist(user));
        // Choosing an action must also dismiss the pop-up.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theListOrChartModeIsKeptForTheNextLaunch() throws Exception {
        BackendUser user = logIn();
        backend.watch(user, "SEHK", "00700", "ALL");
        View page = openWatchlist(Robolectric.buildActivity(MainActivity.class).setup().get());
        // chart mode first: the row draws the day's trend
        waitFor(() -> !rows(page).isEmpty() && page.findViewById(R.id.view_chart).getVisibility() == View.VISIBLE);

        // The left title button toggles between chart and list mode; list mode hides each row's
        // chart.
        page.findViewById(R.id.iv_title_left_func).performClick();
        QuotesTabTest.idle();
        assertEquals(View.GONE, page.findViewById(R.id.view_chart).getVisibility());

        // A new MainActivity still shows list mode, so the choice outlives the activity instance.
        View again = openWatchlist(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> rows(again).size() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.view_chart).getVisibility());
        again.findViewById(R.id.iv_title_left_func).performClick();
        waitFor(() -> !rows(again).isEmpty() && again.findViewById(R.id.view_chart).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFundGroupListsTheWatchedFundsWithTheirQuotesSortedByTheirChange() throws Exception {
        // The last two numbers give a change of (10.25 - 10.0) / 10.0 = +2.50% for the first fund
        // and (19.5 - 20.0) / 20.0 = -2.50% for the second, which is what the rows show.
        backend.fundMarket.addFund("HK0000000001", "MIXED", "环球股票基金", "環球股票基金", "Global Equity Fund", 10.0, 10.25);
        backend.fundMarket.addFund("HK0000000002", "BOND", "亚洲债券基金", "亞洲債券基金", "Asia Bond Fund", 20.0, 19.5);
        // the fund group is offered to a user with a fund account
        BackendUser user = logIn(new BackendUser("86", "13800000001", "secret123").tradingAccount("FUND", "F0001"));
        backend.watch(user, "FUND", "HK0000000002", "FUND");
        backend.watch(user, "FUND", "HK0000000001", "FUND");
        View page = openWatchlist(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Fund entries are watched under the "FUND" group, so they are listed only after switching
        // to the fund tab.
        page.findViewById(R.id.tv_optional_group_fund).performClick();
        waitFor(() -> rows(page).equals(Arrays.asList("HK0000000002 亚洲债券基金 19.5 -2.50%", "HK0000000001 环球股票基金 10.25 2.50%")));
        // no mode switch on the fund group
        assertEquals(View.GONE, page.findViewById(R.id.iv_title_left_func).getVisibility());

        // The first tap on the change column puts the +2.50% fund above the -2.50% one.
        tapTitle(page, 1);
        assertEquals(Arrays.asList("HK0000000001 环球股票基金 10.25 2.50%", "HK0000000002 亚洲债券基金 19.5 -2.50%"), rows(page));
    }
}
