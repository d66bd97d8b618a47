/*
 * Robolectric tests that drive the app's Quotes tab, search screens, quote pages, warrant centre,
 * contract information page and forex list against a stub backend, and in one test a stub quote
 * server. Each test starts from the state built in start(): a fresh backend, the app reset onto
 * it, and seven contracts stored in the local contract table (two HK stocks, one US stock, one
 * CBBC, two forex pairs and one HK future). The static helpers idle() and rows(View, int) are
 * shared with WatchlistTest. Asynchronous results are polled with FreshApp.waitFor, and started
 * screens are caught through the shadow's next-started intent and then built by hand.
 */
package com.cyvavan.market;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.market.ui.fragment.MarketFragment;
import com.cyvavan.market.ui.fragment.QuotationFragment;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.dao.OptionalDaoAgent;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.RotationCenterActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.selnerex.common.utils.ButtonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Quotes tab (Q1), the watchlist (Q3, Q21), contract data (Q13). */
@RunWith(RobolectricTestRunner.class)
public class QuotesTabTest {

    /**
     * Stub server started fresh for each test; start() points the app at it and stop() tears it
     * down.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        // The backend must be running before FreshApp.reset hands it to the app.
        backend = new Backend().start();
        FreshApp.reset(backend);
        // The contracts are stored after the reset, so every test sees the same local table.
        List<ContractBean> contracts = new ArrayList<>();
        contracts.add(contract("HK_STOCK", "SEHK", "00700", "腾讯控股", "TENCENT"));
        contracts.add(contract("HK_STOCK", "SEHK", "00005", "汇丰控股", "HSBC HOLDINGS"));
        contracts.add(contract("US_STOCK", "NASDAQ", "AAPL", "苹果", "Apple"));
        // The CBBC is built from raw JSON because it needs a nested stockInstr block that
        // contract() cannot express; searches for "腾讯" match its name as well as 00700's.
        contracts.add(GsonUtils.fromJson("{marketType:'HK_STOCK',exchangeType:'SEHK',instrCode:'60123',cnNameInstr:'腾讯摩通六甲牛A',"
                + "zhTwNameInstr:'騰訊摩通六甲牛A',enNameInstr:'TENCENT MS CBBC',stockInstr:{instrumentCode:'WRNT',stockProductType:'CBBC'}}", ContractBean.class));
        // The two forex pairs carry forex.sort values (USDJPY 2, EURUSD 1) and are stored USDJPY
        // first, so the forex list test can show that the display order follows sort, not
        // insertion.
        contracts.add(GsonUtils.fromJson("{marketType:'FOREX',exchangeType:'MT5',instrCode:'USDJPY',cnNameInstr:'美元日元',zhTwNameInstr:'美元日元',"
                + "enNameInstr:'USDJPY',forex:{sort:2}}", ContractBean.class));
        contracts.add(GsonUtils.fromJson("{marketType:'FOREX',exchangeType:'MT5',instrCode:'EURUSD',cnNameInstr:'欧元美元',zhTwNameInstr:'歐元美元',"
                + "enNameInstr:'EURUSD',forex:{sort:1}}", ContractBean.class));
        contracts.add(contract("HK_FUTURES", "HKFE", "HSI2612", "恒指2612", "HSI Dec26"));
        CyvavanDatabaseManager.getInstance().updateContracts(contracts, true, "2026-12-18T00:00:00.000000");
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    /**
     * Builds a ContractBean from hand-written JSON using one name for both Chinese fields.
     * Arguments are pasted in unescaped, so none may contain a single quote, or the JSON breaks.
     */
    static ContractBean contract(String market, String exchange, String code, String cn, String en) {
        return GsonUtils.fromJson("{marketType:'" + market + "',exchangeType:'" + exchange + "',instrCode:'" + code
                + "',cnNameInstr:'" + cn + "',zhTwNameInstr:'" + cn + "',enNameInstr:'" + en + "',precision:3}", ContractBean.class);
    }

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions and posted click
     * handlers, before the test inspects the views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns one string per laid-out row: "code  name" (two spaces) for rows with a watchlist
     * code view, the text of plain TextView rows, and String.valueOf otherwise, so an assertion
     * message still lists unknown rows.
     */
    static List<String> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A RecyclerView creates no child views until it is measured and laid out, so a 1080x4000
        // pass is forced; 4000 px tall lets all rows of these short lists be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView code = row.findViewById(R.id.tv_optional_code);
            if (code != null) {
                // a watchlist row: code and name on its left
                rows.add(code.getText() + "  " + ((TextView) row.findViewById(R.id.tv_optional_name)).getText());
                continue;
            }
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : String.valueOf(row));
        }
        return rows;
    }

    /**
     * Taps the Quotes tab's radio button, lets the fragment transaction run, then finds the
     * QuotationFragment among the activity's fragments. If none exists, it fails with an
     * AssertionError so the test reports it as a failure.
     */
    private QuotationFragment openQuotesTab(MainActivity main) {
        main.findViewById(R.id.rb_tab_market).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuotationFragment) return (QuotationFragment) f;
        }
        throw new AssertionError("no Quotes tab");
    }

    @Test
    public void quotesTabShowsWatchlistThenMarketPagesAndGatesUsBehindLogin() throws Exception {
        // The app starts as a guest, since no test here logs in before this point.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuotationFragment quotes = openQuotesTab(main);
        ViewPager pager = quotes.getView().findViewById(R.id.view_pager);
        // Page 0 of the Quotes tab pager is the watchlist.
        assertEquals(0, pager.getCurrentItem());
        // the guest's empty watchlist
        assertEquals(View.VISIBLE, quotes.getView().findViewById(R.id.tv_optional_empty).getVisibility());

        // the 市场 title switches to the market pages, HK first with its contracts
        ViewGroup titles = (ViewGroup) ((ViewGroup) quotes.getView().findViewById(R.id.title_widget)).getChildAt(0);
        // Title child 1 is the market title; tapping it must move the pager to page 1.
        assertEquals("市场", ((TextView) titles.getChildAt(1)).getText().toString());
        titles.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        MarketFragment market = quotes.getMarketFragment();
        // The market fragment's view and its contract list are created later than the tap, so they
        // are polled for.
        waitFor(() -> market.getView() != null && market.getView().findViewById(R.id.rv_market_contracts) != null);
        List<String> hk = rows(market.getView().findViewById(R.id.view_pager), R.id.rv_market_contracts);
        assertTrue(hk.toString(), hk.contains("00700  腾讯控股"));
        // AAPL is a US contract, so it must not appear on the HK page.
        assertFalse(hk.toString(), hk.contains("AAPL  苹果"));

        // a guest who taps 美股 stays on HK and is sent to log in
        ViewPager marketPager = market.getView().findViewById(R.id.view_pager);
        // Page index 1 of the inner market pager is the US page; selecting it as a guest starts
        // the code-login screen and snaps the pager back to 0.
        marketPager.setCurrentItem(1);
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.cyvavan.home.me.activity.LoginCodeActivity", next.getComponent().getClassName());
        assertEquals(0, marketPager.getCurrentItem());
    }

    /** Q1: a market page's rows show each contract's last price and change from the quote server while the page is shown, after a reconnect too. */
    @Test
    public void marketPageRowsShowLastPriceAndChange() throws Exception {
        // This test needs live prices, so it starts its own quote server and shuts it down in the
        // finally block even if an assertion fails.
        QuoteServer server = new QuoteServer().start();
        try {
            // The quote URL is set before MainActivity is built, so the app connects to this
            // server.
            backend.setQuoteUrl(server.url());
            QuoteScreens.storeContractsAndStart(server);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            QuotationFragment quotes = openQuotesTab(main.get());
            ((ViewGroup) ((ViewGroup) quotes.getView().findViewById(R.id.title_widget)).getChildAt(0)).getChildAt(1).performClick();
            idle();
            MarketFragment market = quotes.getMarketFragment();
            waitFor(() -> market.getView() != null && market.getView().findViewById(R.id.rv_market_contracts) != null);
            View pages = market.getView().findViewById(R.id.view_pager);
            // The expected strings imply a previous close of 0.210: 0.198 - 0.210 = -0.012 =
            // -5.71%, then 0.214 gives +0.004 / 0.210 = +1.90%, and 0.220 gives +0.010 = +4.76%.
            waitFor(() -> rows(pages, R.id.rv_market_contracts).contains("60002  恒指法兴熊B  0.198  -0.012  -5.71%"));
            server.setLastPrice("60002", 0.214);
            waitFor(() -> rows(pages, R.id.rv_market_contracts).contains("60002  恒指法兴熊B  0.214  +0.004  +1.90%"));
            // the quote server restarts: the shown page subscribes again on the new connection and takes its prices
            server.dropConnections();
            // Dropping the connections clears the server's subscription record; the next price
            // only reaches the row if the page subscribes again after reconnecting.
            waitFor(() -> !server.subscribed("SUB_SNAPSHOT", "60002"));
            server.setLastPrice("60002", 0.220);
            waitFor(() -> rows(pages, R.id.rv_market_contracts).contains("60002  恒指法兴熊B  0.220  +0.010  +4.76%"));

            // Pausing the activity must make the shown page unsubscribe from the snapshot feed.
            main.pause();
            waitFor(() -> !server.subscribed("SUB_SNAPSHOT", "60002"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Registers a user on the backend, then logs in through the password screen, with the same
     * steps a person would take. Login finishes asynchronously, so the helper waits until the app
     * leaves guest mode and the screen is finishing.
     */
    private BackendUser logIn() throws Exception {
        BackendUser user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        // The img_select control is tapped before the login button; the test's login only goes
        // through with this step included.
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        return user;
    }

    /**
     * The quote page reads its contracts from the QuotePageMemoryDataManager singleton, so the
     * list must be stored before the activity is built. Position 0 selects the first match of the
     * code in the local table.
     */
    private QuotationActivity openQuote(String code) {
        List<ContractBean> list = new ArrayList<>();
        for (ContractBean c : com.cyvavan.dao.ContractDataManger.queryContractByInstrCode(code)) list.add(c);
        QuotePageMemoryDataManager.getInstance().setContractList(list);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuotationActivity.class);
        intent.putExtra("default_select_position", 0);
        return Robolectric.buildActivity(QuotationActivity.class, intent).setup().get();
    }

    @Test
    public void addingFromTheQuotePagePutsTheContractOnTheServerWatchlistShownOnAFreshDevice() throws Exception {
        BackendUser user = logIn();
        QuotationActivity quote = openQuote("00700");
        // Tapping the star as a logged-in user must reach the backend's watchlist for that user,
        // which is polled because the request is asynchronous.
        quote.findViewById(R.id.iv_optional).performClick();
        waitFor(() -> backend.watchlist(user).contains("00700"));

        // a device without the local copy gets the list from the server on the watchlist page
        OptionalDaoAgent.get().clearOptional(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuotationFragment quotes = openQuotesTab(main);
        waitFor(() -> rows(quotes.getView(), R.id.rv_content).contains("00700  腾讯控股"));

        // removing it from the quote page takes it off the server list
        QuotationActivity again = openQuote("00700");
        // The star's selected state is loaded asynchronously; clicking before it is set would add
        // the contract instead of removing it.
        waitFor(() -> again.findViewById(R.id.iv_optional).isSelected());
        ButtonUtil.isFastDoubleClick(0, 0);
        again.findViewById(R.id.iv_optional).performClick();
        waitFor(() -> backend.watchlist(user).isEmpty());
    }

    @Test
    public void theGuestWatchlistStaysOnTheDevice() throws Exception {
        // No login here, so the star acts on the guest's watchlist.
        QuotationActivity quote = openQuote("00005");
        quote.findViewById(R.id.iv_optional).performClick();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuotationFragment quotes = openQuotesTab(main);
        waitFor(() -> rows(quotes.getView(), R.id.rv_content).contains("00005  汇丰控股"));
        // A newly registered user's server list is empty; a guest add is not sent to the server.
        assertTrue(backend.watchlist(backend.addUser(new BackendUser("86", "13900000009", "secret999"))).isEmpty());
    }

    @Test
    public void warrantSearchFromTheCentreFindsTheUnderlyingAddsItToTheWatchlistAndReturnsIt() throws Exception {
        // the centre's entry in the Home tab's menu (a native link of the nav catalogue)
        backend.home.addNavigation("discovery", "discovery", "轮证中心", "NATIVE", "cyvavan://rotation_center");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout menu = main.findViewById(R.id.ll_home_menu);
        waitFor(() -> menu.getChildCount() == 1);
        menu.getChildAt(0).performClick();
        idle();
        Intent link = shadowOf(main).getNextStartedActivity();
        // The started intent carries only the link, so the package manager resolves it to check
        // that it maps to the rotation centre.
        assertEquals(RotationCenterActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        RotationCenterActivity centre = Robolectric.buildActivity(RotationCenterActivity.class, link).setup().get();
        centre.findViewById(R.id.iv_nav_search).performClick();
        idle();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(com.cyvavan.market.ui.fragment.RotationSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(com.cyvavan.market.ui.fragment.RotationSearchActivity.class, next).setup().get();

        ((TextView) search.findViewById(R.id.et_search)).setText("腾讯");
        RecyclerView results = search.findViewById(R.id.recycler_result);
        // "腾讯" matches the names of both 00700 and the CBBC 60123, yet the adapter must hold
        // exactly one result.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        View row = results.getChildAt(0);
        // the underlying, not its CBBC 60123
        assertEquals("00700", ((TextView) row.findViewById(R.id.tv_code)).getText().toString());

        // the star puts it on the (guest) watchlist; the row returns it to the centre
        row.findViewById(R.id.iv_optional).performClick();
        idle();
        // The star on a search result stores the contract in the "ALL" group of the local
        // watchlist.
        assertNotNull(OptionalDaoAgent.get().findUniqueOptional("SEHK", "00700", "ALL", true));
        row.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The search screen hands the picked contract back to its caller as a Serializable extra
        // and finishes.
        ContractBean picked = (ContractBean) shadowOf(search).getResultIntent().getSerializableExtra("key_search_result");
        assertEquals("00700", picked.getInstrCode());
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchFromTheQuotesBarFindsTheHkStockAndOpensItsQuotePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuotationFragment quotes = openQuotesTab(main);
        quotes.getView().findViewById(R.id.iv_nav_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.cyvavan.market.ui.activity.SearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(com.cyvavan.market.ui.activity.SearchActivity.class, next).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("0070");
        idle();
        // The search list is looked up from the decor view because rows() searches below the root
        // it is given.
        List<String> found = rows(search.getWindow().getDecorView(), R.id.rv_search);
        assertEquals("[00700  腾讯控股]", found.toString());
        RecyclerView list = search.findViewById(R.id.rv_search);
        list.getChildAt(0).performClick();
        Intent quote = shadowOf(search).getNextStartedActivity();
        assertEquals(QuotationActivity.class.getName(), quote.getComponent().getClassName());
        // The search screen fills the shared contract list before starting the quote page, which
        // is what openQuote() does by hand.
        assertEquals("00700", QuotePageMemoryDataManager.getInstance().getContractList().get(0).getInstrCode());
    }

    /** Q2: back from a quote page over two searches goes to the main screen's Quotes tab, on its market pages. */
    @Test
    public void backFromAQuotePageOverTwoSearchesShowsTheMarketPages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Opening search from the main screen, then pausing and stopping main, builds the stack a
        // person leaves behind before reaching a quote page from search.
        main.findViewById(R.id.ll_serch).performClick();
        Robolectric.buildActivity(com.cyvavan.market.ui.activity.SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.pause().stop();
        QuotationActivity quote = QuoteScreens.openFromSearch("00700");
        ButtonUtil.isFastDoubleClick(0, 0);
        // The back arrow on a quote page opened from search starts MainActivity rather than only
        // finishing.
        quote.findViewById(R.id.iv_arr).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(quote).getNextStartedActivity().getComponent().getClassName());
        // Main is resumed by hand because Robolectric does not bring back the activity that the
        // intent names.
        controller.start().resume();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_market)).isChecked());
        QuotationFragment quotes = openQuotesTab(main);
        // Page 1 of the Quotes tab pager holds the market pages.
        assertEquals(1, ((ViewPager) quotes.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void contractInformationPageListsTheFuturesContractData() throws Exception {
        ContractBean hsi = com.cyvavan.dao.ContractDataManger.queryContractByInstrCode("HSI2612").get(0);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cyvavan.market.ui.activity.ContractInformationActivity.class);
        // The contract is passed as a JSON string extra, so the rebuilt activity below can read it
        // again from the same intent.
        intent.putExtra("contract_type", GsonUtils.toJson(hsi));
        ActivityController<com.cyvavan.market.ui.activity.ContractInformationActivity> controller =
                Robolectric.buildActivity(com.cyvavan.market.ui.activity.ContractInformationActivity.class, intent).setup();
        // the page is rebuilt, as after a rotation, and shows the same contract
        Activity page = controller.recreate().get();
        idle();
        assertEquals(page.getString(R.string.contract_data), ((TextView) page.findViewById(R.id.tv_nav_title)).getText().toString());
        ViewGroup rows = page.findViewById(R.id.ll_info_container);
        // Each info row puts its label in child 0 and its value in child 2; row 0 holds the
        // contract code and row 2 the exchange.
        assertTrue(rows.getChildCount() > 3);
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        assertEquals("合约代码", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("HSI2612", ((TextView) first.getChildAt(2)).getText().toString());
        ViewGroup third = (ViewGroup) rows.getChildAt(2);
        assertEquals("HKFE", ((TextView) third.getChildAt(2)).getText().toString());
    }

    @Test
    public void forexListShowsPairsInTheirOrderAndTheStarAddsToTheForexWatchlist() throws Exception {
        Activity forex = Robolectric.buildActivity(com.cyvavan.market.ui.fragment.optional.OptionalForexListActivity.class).setup().get();
        RecyclerView list = forex.findViewById(R.id.recycle_view);
        // Exactly the two stored forex pairs are listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // EURUSD comes first because its sort value 1 is lower than USDJPY's 2.
        assertEquals("EURUSD", ((TextView) list.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
        assertEquals("USDJPY", ((TextView) list.getChildAt(1).findViewById(R.id.tv_code)).getText().toString());
        list.getChildAt(1).findViewById(R.id.iv_optional).performClick();
        idle();
        assertNotNull(OptionalDaoAgent.get().findUniqueOptional("MT5", "USDJPY", "FOREX", true));
        // A star on the forex list stores the pair only in the "FOREX" group, not in "ALL".
        assertEquals(null, OptionalDaoAgent.get().findUniqueOptional("MT5", "USDJPY", "ALL", true));
    }
}
