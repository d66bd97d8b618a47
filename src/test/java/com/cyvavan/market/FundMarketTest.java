/*
 * Robolectric tests for the fund page under the Quotes tab's market section, run against a stub
 * backend that start recreates for each test and stop shuts down, with a user holding a fund
 * account logged in. Each test seeds the backend with shortcuts, banners, news or dictionary URLs
 * first, and only then calls openFundPage, because the page loads its data while it opens. The
 * test then reads the laid-out rows through find, rows and text, and checks the web pages that
 * taps launch through nextUrl.
 */
package com.cyvavan.market;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.TimeUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.market.ui.fragment.FundMarketFragment;
import com.cyvavan.market.ui.fragment.MarketFragment;
import com.cyvavan.market.ui.fragment.QuotationFragment;
import com.cyvavan.market.ui.widget.fundmarketview.FundInformationView;
import com.cyvavan.market.ui.widget.fundmarketview.FundKingKongSeniorView;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.ButtonUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** FD3: the Quotes tab's fund page with its shortcut grid, banners, fund news and risk disclosure. */
@RunWith(RobolectricTestRunner.class)
public class FundMarketTest {

    /**
     * A stub server created anew for each test; tests add their data to it before opening the
     * page.
     */
    private Backend backend;
    /**
     * Set by openFundPage; nextUrl reads the started activities from it, so nextUrl works only
     * after the page has been opened.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        // Points the app at this backend before the login below talks to it.
        FreshApp.reset(backend);
        // the fund page is offered to a user with a fund account
        QuoteScreens.logIn(backend.addUser(new BackendUser("86", "13800000001", "secret123").tradingAccount("FUND", "F0001")));
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    /**
     * Runs the tasks queued on the main looper, so that clicks and pager moves have taken effect
     * before the next lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app, opens Quotes, 市场 and the fund page (fourth); returns the fund page's view. */
    private View openFundPage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the Home tab loads the navigation catalogues the shortcut grid reads
        waitFor(() -> !NavCatalogUtils.getData("fund_quotes").isEmpty());
        main.findViewById(R.id.rb_tab_market).performClick();
        idle();
        // The loop keeps the last QuotationFragment it finds among the activity's top-level
        // fragments.
        QuotationFragment quotes = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuotationFragment) quotes = (QuotationFragment) f;
        }
        // The title widget's first child holds the section titles; a click on its second child
        // switches to the market section.
        ViewGroup titles = (ViewGroup) ((ViewGroup) quotes.getView().findViewById(R.id.title_widget)).getChildAt(0);
        titles.getChildAt(1).performClick();
        idle();
        MarketFragment market = quotes.getMarketFragment();
        waitFor(() -> market.getView() != null);
        ViewPager marketPager = market.getView().findViewById(R.id.view_pager);
        // Item 3 is the fourth page; the assertion below confirms that the pager accepted the
        // move.
        marketPager.setCurrentItem(3);
        idle();
        assertEquals(3, marketPager.getCurrentItem());
        // Relies on the child fragment manager listing the pager's pages in pager order; the
        // instanceof check guards that assumption.
        Fragment page = market.getChildFragmentManager().getFragments().get(3);
        assertTrue(page instanceof FundMarketFragment);
        View root = page.getView();
        // An explicit measure and layout at 1080 by 6000, because the nested lists only create row
        // views during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return root;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lays the section's list out again on each call, so that items the adapter received since the
     * last call become child views; only laid-out rows are returned, which is why waitFor polls
     * this method.
     */
    private static List<View> rows(View section) {
        RecyclerView list = section.findViewById(R.id.mRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the activity's queue, so each call sees a different
     * launch, and fails unless it targets the web view screen.
     */
    private String nextUrl() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(CommonWebViewActivity.URL);
    }

    @Test
    public void theFundPageShowsTheServersSectionsAndAShortcutOpensTheFund() throws Exception {
        // A relative H5 path; the assertion at the end expects the app to open it under the h5/
        // prefix.
        backend.home.addNavigation("fund_quotes", "fund_quotes", "货币基金", "H5", "fund/detail?isin=HK0000000001");
        backend.fundMarket.addBanner(backend.baseUrl() + "fund-banner.png");
        // The news is added out of date order; the page lists it newest first: the 17th, then the
        // 16th, then the 15th.
        backend.fundMarket.addNews("基金周报", "研究部", "2026-12-15 09:00:00");
        backend.fundMarket.addNews("新基金上线", "产品部", "2026-12-17 09:00:00");
        backend.fundMarket.addNews("债券基金展望", "研究部", "2026-12-16 09:00:00");
        View page = openFundPage();

        FundInformationView news = find(page, FundInformationView.class);
        waitFor(() -> rows(news).size() == 3);
        List<View> rows = rows(news);
        assertEquals("新基金上线", text(rows.get(0), R.id.tv_title));
        assertEquals("产品部", text(rows.get(0), R.id.tv_source));
        // The expected time is computed with the app's own formatting helpers, so the check does
        // not fix a display format.
        assertEquals(DateUitls.getShowTime(TimeUtils.string2Millis("2026-12-17 09:00:00")), text(rows.get(0), R.id.tv_time));
        assertEquals("债券基金展望", text(rows.get(1), R.id.tv_title));
        assertEquals("基金周报", text(rows.get(2), R.id.tv_title));
        // One banner was added, so the banner's real count must reach 1.
        waitFor(() -> find(page, Banner.class).getRealCount() == 1);
        assertEquals(View.VISIBLE, find(page, Banner.class).getVisibility());

        View shortcut = rows(find(page, FundKingKongSeniorView.class)).get(0);
        assertEquals("货币基金", text(shortcut, R.id.tv_name));
        shortcut.performClick();
        String url = nextUrl();
        assertTrue(url, url.endsWith("h5/fund/detail?isin=HK0000000001"));
    }
    @Test
    public void withTwoNewsTheTitleStaysStillAndAnItemOpensItsArticleAndReadsAsRead() throws Exception {
        backend.home.addNavigation("fund_quotes", "fund_quotes", "货币基金", "H5", "fund/detail?isin=HK0000000001");
        backend.dict("/H5_URLs", "fundNews", "https://h5.example/fund-news");
        backend.fundMarket.addNews("基金周报", "研究部", "2026-12-15 09:00:00");
        String id = backend.fundMarket.addNews("新基金上线", "产品部", "2026-12-17 09:00:00");
        View page = openFundPage();
        FundInformationView news = find(page, FundInformationView.class);
        waitFor(() -> rows(news).size() == 2);

        // With only two news items the right-hand "more" area is gone, and a tap on the title
        // starts nothing.
        assertEquals(View.GONE, news.findViewById(R.id.ll_right).getVisibility());
        news.findViewById(R.id.rl_title).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Clears the double-tap guard, so the row tap right after it is not dropped as a fast
        // repeat.
        ButtonUtil.isFastDoubleClick(0, 0);
        rows(news).get(0).performClick();
        // Row 0 is the newest item, whose id addNews returned; the article URL carries that id.
        assertEquals(backend.baseUrl() + "h5/news/detail?realtimeId=" + id + "&realtimeSource=CYVAVAN&businessType=FIND_NEWS", nextUrl());
        // Lays the list out again so that the tapped row is rebound in its read state.
        rows(news);
        RecyclerView list = news.findViewById(R.id.mRecyclerView);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        // The read colour of a tapped title.
        assertEquals(Color.parseColor("#868E9E"), title.getCurrentTextColor());
    }

    @Test
    public void theGridTakesEightShortcutsAndMoreThanTwoNewsLetTheTitleOpenAllFundNews() throws Exception {
        // Nine shortcuts are added, but the grid keeps only the first eight, so 基金9 does not
        // appear.
        for (int i = 1; i <= 9; i++) {
            backend.home.addNavigation("fund_quotes", "fund_quotes", "基金" + i, "H5", "fund/list?type=" + i);
        }
        backend.dict("/H5_URLs", "fundNews", "https://h5.example/fund-news");
        // Days 14 to 16 give three news items, enough to show the "more" area.
        for (int day = 14; day <= 16; day++) {
            backend.fundMarket.addNews("基金日报" + day, "研究部", "2026-12-" + day + " 09:00:00");
        }
        View page = openFundPage();
        FundInformationView news = find(page, FundInformationView.class);
        waitFor(() -> rows(news).size() == 3);

        List<View> grid = rows(find(page, FundKingKongSeniorView.class));
        assertEquals(8, grid.size());
        assertEquals("基金8", text(grid.get(7), R.id.tv_name));

        assertEquals(View.VISIBLE, news.findViewById(R.id.ll_right).getVisibility());
        // Waits until the H5 dictionary has loaded; clicked earlier, the title would have no
        // fundNews address to open.
        waitFor(() -> DictKeyManger.getInstance().getDictData("/H5_URLs") != null);
        news.findViewById(R.id.rl_title).performClick();
        assertEquals("https://h5.example/fund-news", nextUrl());
    }
}
