/*
 * Robolectric tests that drive the app's Home tab on MainActivity, and the profit share card on
 * TradeShareActivity, against a stub Backend that is created fresh for every test. Each test first
 * seeds the backend (news, banners, notices, navigation, articles, users) and only then builds the
 * screen, because the screens ask the server for their data when they are created. Clicks are
 * followed by a main-looper idle so posted work runs, and checks that depend on a server reply go
 * through waitFor. The private helpers read the news adapter, drive the password login, open the
 * tool popup and walk view trees for their texts.
 */
package com.cyvavan.home;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.drag;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.bean.HomeNewsListBean;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.ScanLoginPcActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.adapter.CommonBannerAdapter;
import com.cyvavan.home.ui.fragment.HomeFragment;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.NewsListView;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.home.ui.widget.scan.CustomCaptureActivity;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.ui.activity.TradeShareActivity;
import com.cyvavan.widget.dialog.ActivityDialog;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.google.zxing.client.android.Intents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Home-area jobs: the Home tab (H1-H3, H5-H13) and T11 (the profit share card; the position card is in StockOrderPageTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Stub server for the current test; setUp replaces it before every test, so no seeded data
     * carries over from one test to the next.
     */
    private Backend backend;

    /**
     * The backend is started before it is handed to FreshApp.reset, so the app is reset against a
     * server that is already running.
     */
    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
    }

    @After
    public void tearDown() throws Exception {
        // Hands the same backend back to FreshApp.stop, pairing every setUp with a teardown even
        // when the test failed.
        FreshApp.stop(backend);
    }

    /** T11: the US account's profit card shows the total, then today's figure, and shares its picture through the share sheet. */
    @Test
    public void profitShareCardSwitchesToTodayAndShares() {
        // The profit figures go in as ready-formatted strings, and the assertions below compare
        // the displayed text with them character for character.
        Intent intent = new Intent().setClassName("com.cyvavan", TradeShareActivity.class.getName())
                .putExtra("KEY_FLOATING_PROFIT_TYPE", TradeConstant.FloatingProfitType.US_PROFIT)
                .putExtra("KEY_TOTAL_FLOATING_PROFIT", "+1,200.00")
                .putExtra("KEY_TODAY_FLOATING_PROFIT", "-35.00");
        // setup() takes the activity through create, start and resume; the idle after it runs
        // whatever those callbacks posted to the main looper.
        TradeShareActivity a = Robolectric.buildActivity(TradeShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Before any tap the card shows the total figure, labelled with the US total floating
        // profit string.
        assertEquals(a.getString(R.string.us_stock_total_floating_profit_and_loss), text(a, R.id.tv_trade_share_total_floating_profit_and_loss));
        assertEquals("+1,200.00", text(a, R.id.tv_trade_share_profit));

        // Tapping the today radio button must swap both the label and the figure, and the idle
        // lets any posted update finish before the checks.
        a.findViewById(R.id.rb_trade_share_total_today_profit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.us_stock_total_today_profit_and_loss), text(a, R.id.tv_trade_share_total_floating_profit_and_loss));
        assertEquals("-35.00", text(a, R.id.tv_trade_share_profit));

        // the share sheet, in picture mode: WeChat gets the picture's saved file
        a.findViewById(R.id.ll_trade_share_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share tap, in picture mode, must leave a non-empty file at the path that
        // FreshApp.sharePictureToWeChat returns.
        assertTrue(new File(FreshApp.sharePictureToWeChat()).length() > 0);
    }

    /**
     * Runs every task queued on the main looper; tests call it after a click because click
     * handlers can post their work rather than do it at once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's main screen, which opens on the Home tab. */
    private static MainActivity main() {
        // Each call builds a new MainActivity, so a test that calls main() twice gets two separate
        // screens that load their data separately.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first HomeFragment among the activity's fragments and throws AssertionError when
     * there is none, so a missing tab fails the test instead of yielding null.
     */
    private static HomeFragment home(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Home tab");
    }

    /**
     * The news feed widget; the tests reach its RecyclerView through newsListLayoutBinding.
     */
    private static NewsListView feed(MainActivity main) {
        return main.findViewById(R.id.news_list);
    }

    /**
     * Reads the titles from the adapter's data list rather than from visible rows, so rows that
     * are scrolled off screen or not yet bound still count.
     */
    private static List<String> feedTitles(MainActivity main) {
        RecyclerView list = feed(main).newsListLayoutBinding.recycleView;
        List<String> titles = new ArrayList<>();
        for (Object item : ((NewsListView.NewsListAdapter) list.getAdapter()).getData()) {
            titles.add(((HomeNewsListBean) item).getRealtimeTitle());
        }
        return titles;
    }

    private void addNews(int count) {
        // News i gets the time 09:(10+i), so later numbers are newer: for 13 items the times run
        // from 09:11 for News 1 to 09:23 for News 13. The minute stays a valid two-digit value
        // only while count is at most 49.
        for (int i = 1; i <= count; i++) backend.home.addNews("News " + i, "2026-12-18 09:" + (10 + i), null, null, null);
    }

    /**
     * Logs in through the real password screen; the caller must already have added a BackendUser
     * with this phone number and password. It taps img_select before the login button, and it
     * returns only once the app is no longer a guest and the login screen is finishing.
     */
    private static void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        // ButtonUtil.isFastDoubleClick(0, 0) is called just before a click that closely follows
        // another; the stock-card test does the same between its two taps.
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    /**
     * Every call taps ll_skin_mode again and returns the newest popup, which is why the tests
     * reopen the popup before each action on it.
     */
    private static PopupWindow toolPopup(MainActivity main) {
        main.findViewById(R.id.ll_skin_mode).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** H5: the Home tab shows the server's home banners; tapping one opens its page. */
    /** H1: the Home bar's search box opens the contract search. */
    @Test
    public void homeSearchBarOpensTheContractSearch() {
        // Only the started intent's target class is checked; the search screen itself is never
        // built.
        MainActivity main = main();
        main.findViewById(R.id.ll_serch).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeBannerShowsServerItemsAndOpensItsPage() throws Exception {
        // The two banner items are seeded before main(), because the banner is filled from the
        // server's reply when the screen starts.
        backend.operationItem("HOME_BANNER", "Spring IPO week", "http://127.0.0.1:1/spring.png", "H5", "https://h5.example/spring");
        backend.operationItem("HOME_BANNER", "Fund fee cut", "http://127.0.0.1:1/fund.png", "H5", "https://h5.example/fund");
        MainActivity main = main();
        View banner = main.findViewById(R.id.banner);
        // The banner becomes visible only after the server's items arrive, so the wait also waits
        // for the reply.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        CommonBannerAdapter adapter = (CommonBannerAdapter) ((com.youth.banner.Banner) banner).getAdapter();
        // The adapter holds the items in the order they were added on the server.
        assertEquals("Spring IPO week", adapter.getData(0).getActivityName());
        assertEquals("Fund fee cut", adapter.getData(1).getActivityName());

        // ViewPager2's first child is its internal RecyclerView, whose children are the bound
        // banner pages; the wait lets at least one page be laid out before it is tapped.
        ViewGroup pager = (ViewGroup) ((com.youth.banner.Banner) banner).getViewPager2().getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the common URL prefix is checked, so the test passes whichever of the two banners
        // happens to sit at child 0.
        assertTrue(page.getExtras().toString().contains("https://h5.example/"));
    }

    /** H7: the feed shows the server's first news page; pulling up at its end appends the second. */
    @Test
    public void newsFeedShowsFirstPageAndLoadMoreAppendsTheSecond() throws Exception {
        // With 13 news items the first page holds PAGESIZE of them, newest first. The checks at
        // indexes 0 and 9 (News 13 and News 4) hold when that page is the ten newest items, and
        // the load-more below then adds the remaining three.
        addNews(13);
        MainActivity main = main();
        waitFor(() -> feedTitles(main).size() == HomeFragment.PAGESIZE);
        assertEquals("News 13", feedTitles(main).get(0));
        assertEquals("News 4", feedTitles(main).get(9));

        RecyclerView list = feed(main).newsListLayoutBinding.recycleView;
        // The list is scrolled to its last row before the pull, so the drag starts at the end of
        // the feed.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // A negative drag distance pulls up, for load-more; the refresh test uses +600 to pull
        // down.
        drag(main.findViewById(R.id.smart_refresh), -600);
        waitFor(() -> feedTitles(main).size() == 13);
        // The oldest item, News 1 at 09:11, must end up last, after the appended second page.
        assertEquals("News 1", feedTitles(main).get(12));
    }

    /** H7: pulling down reloads the first page, which now starts with the news added on the server. */
    @Test
    public void pullToRefreshPicksUpNewsAddedOnTheServer() throws Exception {
        addNews(3);
        MainActivity main = main();
        waitFor(() -> feedTitles(main).size() == 3);

        // The new item is added after the first load, so only a reload triggered by the pull-down
        // can bring it to the front.
        backend.home.addNews("Breaking: HSI up 2%", "2026-12-18 10:00", null, null, null);
        drag(main.findViewById(R.id.smart_refresh), 600);
        waitFor(() -> feedTitles(main).size() == 4);
        assertEquals("Breaking: HSI up 2%", feedTitles(main).get(0));
    }

    /** H7: loading more past the last page keeps the feed and says that everything is loaded. */
    @Test
    public void loadMorePastTheLastPageSaysAllLoaded() throws Exception {
        // Exactly one full page of news, so the first page already holds everything and any
        // further page comes back empty.
        addNews(HomeFragment.PAGESIZE);
        MainActivity main = main();
        waitFor(() -> feedTitles(main).size() == HomeFragment.PAGESIZE);

        // onLoadMore is called directly on the fragment rather than by a drag, and it is given the
        // refresh layout.
        home(main).onLoadMore(main.findViewById(R.id.smart_refresh));
        waitFor(() -> main.getString(R.string.load_end_all).equals(FreshApp.latestToast()));
        // The empty second page must not clear or change the rows already loaded.
        assertEquals(HomeFragment.PAGESIZE, feedTitles(main).size());
    }

    /** H7: tapping an article opens it and greys its title as read. */
    @Test
    public void openingAnArticleMarksItRead() throws Exception {
        // addNews returns the server id of the article, which the opened page's extras must carry
        // as realtimeId.
        String id = backend.home.addNews("Rate decision today", "2026-12-18 08:00", null, null, null);
        MainActivity main = main();
        RecyclerView list = feed(main).newsListLayoutBinding.recycleView;
        waitFor(() -> feedTitles(main).size() == 1);
        // The only article is at adapter position 1 while it is at index 0 of getData, so adapter
        // positions run one ahead of the data indexes.
        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("realtimeId=" + id));
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_news_title);
        // The read state is checked through the title's current color, which must equal
        // widget_dialog_cancel after the tap.
        assertEquals(main.getColor(R.color.widget_dialog_cancel), title.getCurrentTextColor());
    }

    /** H7: a news row's stock card opens the stock's quote page; a stock without a contract only says so. */
    @Test
    public void relatedStockCardOpensTheQuotePage() throws Exception {
        // Saves a local contract for 00700 only, so the Peer stock 09999 has no contract in the
        // app.
        ContractDataManger.saveContracts(java.util.Collections.singletonList(GsonUtils.fromJson("{marketType:'HK_STOCK',exchangeType:'SEHK',"
                + "instrCode:'00700',cnNameInstr:'腾讯控股',zhTwNameInstr:'騰訊控股',enNameInstr:'TENCENT',precision:3}", ContractBean.class)), true);
        backend.home.addNews("Tencent results beat estimates", "2026-12-18 08:00", "腾讯控股", "00700", "SEHK");
        // Peer's item is the newer one (09:00 against 08:00), so it is data index 0 and adapter
        // position 1, and Tencent is at position 2.
        backend.home.addNews("Unlisted peer files for IPO", "2026-12-18 09:00", "Peer", "09999", "SEHK");
        MainActivity main = main();
        RecyclerView list = feed(main).newsListLayoutBinding.recycleView;
        waitFor(() -> feedTitles(main).size() == 2);
        list.scrollToPosition(2);
        // Both rows must be bound before their rl_relation_stock views can be found and tapped.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(2) != null);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_relation_stock).performClick();
        idle();
        // Position 1 is the Peer row, whose stock has no saved contract, so the tap only shows the
        // not_find_contract toast.
        assertEquals(main.getString(R.string.not_find_contract), FreshApp.latestToast());

        ButtonUtil.isFastDoubleClick(0, 0);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_relation_stock).performClick();
        idle();
        Intent quote = shadowOf(main).getNextStartedActivity();
        // Position 2 is Tencent, whose contract was saved above, so its tap starts
        // QuotationActivity.
        assertEquals(QuotationActivity.class.getName(), quote.getComponent().getClassName());
    }

    /** H2: the tool popup switches the black skin (a fresh install's) to white; the current skin's entry does nothing. */
    @Test
    public void toolPopupTogglesTheSkin() throws Exception {
        // A fresh install starts on the black skin, so tapping the dark entry first must leave
        // SKIN_MODE at 0.
        MainActivity main = main();
        idle();
        toolPopup(main).getContentView().findViewById(R.id.tv_tool_dark).performClick();
        idle();
        // getInt is called with default 0, so this first check also passes when SKIN_MODE was
        // never written; the later checks see the values 1 and 0 after real switches.
        assertEquals(0, SPStaticUtils.getInt("SKIN_MODE", 0));

        toolPopup(main).getContentView().findViewById(R.id.tv_tool_light).performClick();
        idle();
        assertEquals(1, SPStaticUtils.getInt("SKIN_MODE", 0));
        assertFalse(SkinManager.get().isBlackSkin());

        toolPopup(main).getContentView().findViewById(R.id.tv_tool_dark).performClick();
        idle();
        assertEquals(0, SPStaticUtils.getInt("SKIN_MODE", 0));
        assertTrue(SkinManager.get().isBlackSkin());
    }

    /** H2: a skin chosen in the tool popup ends a saved smart-skin schedule, so the next start keeps it. */
    @Test
    public void toolPopupSkinEndsTheSmartSkinSchedule() throws Exception {
        // the black skin's hours from an hour ago to two hours on
        SimpleDateFormat hours = new SimpleDateFormat("HH:00", Locale.US);
        long now = System.currentTimeMillis();
        // The schedule is saved before main(), so the screen starts inside the black-skin window.
        SettingConfig.setSmartSkinTime(hours.format(now - 3_600_000), hours.format(now + 7_200_000));
        MainActivity main = main();
        idle();
        toolPopup(main).getContentView().findViewById(R.id.tv_tool_light).performClick();
        idle();
        assertFalse(SkinManager.get().isBlackSkin());

        // Running Application.onCreate again stands for the next app start, which must keep the
        // light skin chosen in the popup rather than follow the schedule.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(SkinManager.get().isBlackSkin());
    }

    /** H3: a scanned PC login code opens the confirm screen, and confirming logs the PC in on the server. */
    @Test
    public void scannedPcLoginCodeIsConfirmedOnTheServer() throws Exception {
        backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        logIn();
        // The camera and image permissions are granted before the scan entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server issues a fresh PC login code, and the pcLoginState calls below report its
        // state.
        String code = backend.home.newPcQrCode();
        MainActivity main = main();
        idle();

        toolPopup(main).getContentView().findViewById(R.id.tv_tool_scan).performClick();
        idle();
        // The scan entry starts CustomCaptureActivity for a result, and receiveResult then hands
        // back a scanned URL that carries the code after "code=".
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://pc.example/login?code=" + code));
        // The server state becomes SCANNED once the app has reported the scanned code to it.
        waitFor(() -> "SCANNED".equals(backend.home.pcLoginState(code)));
        // A one-element array holds the intent because a lambda can only capture effectively final
        // locals.
        Intent[] confirm = new Intent[1];
        // the scan screen itself stands first among the started screens
        waitFor(() -> (confirm[0] = shadowOf(main).getNextStartedActivity()) != null
                && !CustomCaptureActivity.class.getName().equals(confirm[0].getComponent().getClassName()));
        assertEquals(ScanLoginPcActivity.class.getName(), confirm[0].getComponent().getClassName());
        // The confirm screen receives the bare code under SCAN_CODE, not the whole scanned URL.
        assertEquals(code, confirm[0].getStringExtra("SCAN_CODE"));

        // The confirm screen is built from the very intent the app started, so it receives the
        // same extras.
        ScanLoginPcActivity screen = Robolectric.buildActivity(ScanLoginPcActivity.class, confirm[0]).setup().get();
        screen.findViewById(R.id.tv_scan_login_confirm).performClick();
        waitFor(screen::isFinishing);
        // Confirming moves the server state from SCANNED to LOGGED_IN.
        assertEquals("LOGGED_IN", backend.home.pcLoginState(code));
    }

    /** H3: a scan without "code=" is refused with a toast; an unknown code is refused by the server and opens nothing. */
    @Test
    public void scansThatAreNoPcLoginCodeOpenNothing() throws Exception {
        backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main();
        idle();
        toolPopup(main).getContentView().findViewById(R.id.tv_tool_scan).performClick();
        idle();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // This URL has no "code=" part, and it is answered with the scan_tip1 toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://pc.example/login"));
        idle();
        assertEquals(main.getString(R.string.scan_tip1), FreshApp.latestToast());

        toolPopup(main).getContentView().findViewById(R.id.tv_tool_scan).performClick();
        idle();
        scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://pc.example/login?code=unknown"));
        // Waits until the app has sent the unknown code to the server's scan endpoint.
        waitFor(() -> backend.requests().stream().anyMatch(c -> c.path.equals("/open/auth/v2/qrcode/scan")));
        // The fixed pause and the idle give the server's refusal time to arrive and be handled
        // before the started screens are inspected.
        Thread.sleep(300);
        idle();
        // Drains every intent started so far, including the two capture screens, and fails if any
        // of them is the PC login confirm screen.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(ScanLoginPcActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    /** H13: the server's notices run in the marquee, which opens them in the notice dialog; closing hides it. */
    @Test
    public void noticeMarqueeOpensTheNoticeDialog() throws Exception {
        backend.home.addNotice("Christmas hours", "The HK market closes at noon on 24 December.");
        backend.home.addNotice("System upgrade", "Trading is paused on Sunday.");
        MainActivity main = main();
        View marquee = main.findViewById(R.id.rl_home_notice_marquee);
        waitFor(() -> marquee.getVisibility() == View.VISIBLE);
        // The marquee joins the notice titles in the order added, with six spaces between them.
        assertEquals("Christmas hours      System upgrade", text(main, R.id.tv_home_notice_marquee));

        main.findViewById(R.id.tv_home_notice_marquee).performClick();
        idle();
        // The notice dialog is looked up by its class through FreshApp.dialog, and its text is
        // searched over every TextView in its window.
        Dialog dialog = dialog(BasicTipDialog.class);
        assertTrue(String.join("\n", texts(dialog.getWindow().getDecorView())).contains("The HK market closes at noon on 24 December."));

        // The dialog is dismissed first, and then the close icon hides the whole marquee row.
        dialog.dismiss();
        main.findViewById(R.id.iv_home_notice_marquee_close).performClick();
        assertEquals(View.GONE, marquee.getVisibility());
    }

    /** H13: the promotional activity pops up on the main screen; after "no more reminder" it stays away. */
    @Test
    public void activityDialogStaysAwayAfterNoMoreReminder() throws Exception {
        // System.nanoTime() makes the item's name differ from any name used in earlier runs.
        backend.operationItem("HOME_ACTIVITY_DIALOG", "Year-end draw " + System.nanoTime(), "http://127.0.0.1:1/draw.png", "H5", "https://h5.example/draw");
        main();
        Dialog dialog = dialog(ActivityDialog.class);
        dialog.findViewById(R.id.tv_activity_no_more_reminder).performClick();
        // "no more reminder" closes the dialog at once.
        assertFalse(dialog.isShowing());

        // The count is taken before the second main(), so the wait below sees only requests made
        // by the new screen.
        int asked = backend.requests("/open/info/api/operation/position").size();
        main();
        // The new screen must ask the operation endpoint at least twice more; the pause and the
        // idle then let any dialog it would show appear.
        waitFor(() -> backend.requests("/open/info/api/operation/position").size() >= asked + 2);
        Thread.sleep(300);
        idle();
        // The newest dialog is still the one closed above, so the second screen showed no new
        // activity dialog.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    /** H6: the "discovery" catalogue's entries make the quick-entry menu; an entry opens its page. */
    @Test
    public void discoveryMenuShowsTheCatalogueAndOpensAnEntry() throws Exception {
        backend.home.addNavigation("discovery", "discovery", "IPO centre", "H5", "https://h5.example/ipo");
        backend.home.addNavigation("discovery", "discovery", "Fund mall", "H5", "https://h5.example/funds");
        // This entry's first argument is "market" rather than "discovery", and it must stay out of
        // the menu, which holds exactly two children.
        backend.home.addNavigation("market", "discovery", "Not on home", "H5", "https://h5.example/other");
        MainActivity main = main();
        LinearLayout menu = main.findViewById(R.id.ll_home_menu);
        waitFor(() -> menu.getChildCount() == 2);
        // The menu's children are TextViews in the order the entries were added.
        assertEquals("IPO centre", ((TextView) menu.getChildAt(0)).getText().toString());
        assertEquals("Fund mall", ((TextView) menu.getChildAt(1)).getText().toString());

        menu.getChildAt(1).performClick();
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("https://h5.example/funds"));
    }

    /**
     * Substring match over every TextView text under view, so a row that holds the text with other
     * words still counts.
     */
    private static boolean shows(View view, String text) {
        for (String t : texts(view)) if (t.contains(text)) return true;
        return false;
    }

    /**
     * Depth-first, in child order: returns the first TextView whose text equals text exactly, or
     * null when none does; the callers use the result without a null check.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** H8: the daily gold stock picks show the server's pick with its stock's live quote. */
    @Test
    public void dailyGoldStockShowsThePickWithItsLiveQuote() throws Exception {
        // The quote stub is started for this test only and shut down in finally, so it stops even
        // when an assertion fails.
        QuoteServer quotes = new QuoteServer().start();
        try {
            // The backend gives the app the quote stub's URL.
            backend.setQuoteUrl(quotes.url());
            backend.home.addViewpoint("DAILY_GOLD_STOCK", "HK_STOCK", "Cloud momentum", "Tencent", "00700", "SEHK");
            MainActivity main = main();
            View picks = main.findViewById(R.id.daily_gold_stock_header);
            // The pick's name, stock name and price are joined in one text, with the price shown
            // to three decimals.
            waitFor(() -> shows(picks, "Cloud momentum  Tencent 383.200"));
            // The price is changed only after the app has subscribed to 00700's snapshot, so the
            // app receives the new price.
            waitFor(() -> quotes.subscribed("SUB_SNAPSHOT", "00700"));

            quotes.setLastPrice("00700", 385.4);
            waitFor(() -> shows(picks, "Cloud momentum  Tencent 385.400"));
        } finally {
            quotes.shutdown();
        }
    }

    /** H8: a logout loads the daily gold picks again, for the guest. */
    @Test
    public void aLogoutReloadsTheDailyGoldPicks() throws Exception {
        // Requests to this endpoint are counted to tell the daily gold pick loads apart.
        String picksPath = "/open/info/api/viewpoint/list";
        backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        MainActivity main = main();
        // Exactly one load happens when the screen starts as a guest.
        waitFor(() -> backend.requests(picksPath).size() == 1);
        logIn();
        // Logging in loads the picks again, so the count reaches at least 2.
        waitFor(() -> backend.requests(picksPath).size() >= 2);
        idle();
        // The count is taken after login, and the pick is added only afterwards, so only a load
        // made after the logout can show it.
        int loaded = backend.requests(picksPath).size();
        backend.home.addViewpoint("DAILY_GOLD_STOCK", "HK_STOCK", "Cloud momentum", "Tencent", "00700", "SEHK");

        // The rb_tab_own tab holds the logout button, which appears only once the tab is shown.
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        waitFor(() -> main.findViewById(R.id.cv_logout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.cv_logout).performClick();
        idle();
        // The logout asks for confirmation, and its positive button is tapped in the dialog that
        // holds tv_common_positive.
        dialogWith(R.id.tv_common_positive).findViewById(R.id.tv_common_positive).performClick();
        // The wait needs both a new request and the pick's text, so an old reply cannot satisfy
        // it.
        waitFor(() -> backend.requests(picksPath).size() > loaded
                && shows(main.findViewById(R.id.daily_gold_stock_header), "Cloud momentum  Tencent"));
    }

    /** H9: the hot-spot block shows the server's hot-spot articles. */
    @Test
    public void hotSpotBlockShowsTheServersArticles() throws Exception {
        backend.home.addArticle("HOTSPOT", "Chip stocks rally on export news", "Desk");
        MainActivity main = main();
        View hotSpots = main.findViewById(R.id.hot_spots_reading_home_header);
        // Article type HOTSPOT feeds this block, and its title only needs to appear somewhere
        // inside it.
        waitFor(() -> shows(hotSpots, "Chip stocks rally on export news"));
    }

    /** H10: the investment reference opens on new-share interpretation; its "stock focus" tab loads that column. */
    @Test
    public void investmentReferenceTabsLoadTheirColumns() throws Exception {
        backend.home.addArticle("UNSCRAMBLE", "What the new EV maker's prospectus says", "IPO desk");
        backend.home.addArticle("FOCUS", "Banks lead the index higher", "Market desk");
        MainActivity main = main();
        View reference = main.findViewById(R.id.mInvestmentInternalReferenceView);
        // The reference block opens on the UNSCRAMBLE column, so only that article shows at first.
        waitFor(() -> shows(reference, "What the new EV maker's prospectus says"));

        // The tab label is read from the string array at index 1, and its parent view is tapped,
        // since the tap is made on the tab around the label rather than on the label itself.
        String focus = main.getResources().getStringArray(R.array.investment_internal_reference_tab)[1];
        ((View) textView(reference, focus).getParent()).performClick();
        waitFor(() -> shows(reference, "Banks lead the index higher"));
        // After the switch the first column's article must be gone, so the tab replaces the list
        // rather than adding to it.
        assertFalse(shows(reference, "What the new EV maker's prospectus says"));
    }

    /** H11: the research-institute row shows the institute's articles; tapping one opens it. */
    @Test
    public void researchRowShowsArticlesAndOpensOne() throws Exception {
        // addArticle returns the article's id, which the opened page must carry as realtimeId.
        String id = backend.home.addArticle("CYVAVAN_INSTITUTE", "Outlook 2027: rates and tech", "Research");
        MainActivity main = main();
        View research = main.findViewById(R.id.mCyvavanResearchView);
        waitFor(() -> shows(research, "Outlook 2027: rates and tech"));

        // Climbs from the title up to the view whose parent is a RecyclerView, which is the row's
        // item view, and taps that; the title must sit inside a RecyclerView row.
        View row = textView(research, "Outlook 2027: rates and tech");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("realtimeId=" + id));
    }

    /** H12: the new-shares notice and the dark-disk stocks come from the server's new-shares data. */
    @Test
    public void newSharesAndDarkDiskComeFromTheServer() throws Exception {
        // All the amounts are "2", so the offers have non-zero amounts and the dark-disk section
        // may show.
        backend.home.setNewShares("2 IPOs open today", "2", "HK", "2");
        backend.home.addDarkDisk("Mixue Group", "02097", "SEHK");
        MainActivity main = main();
        View darkDisk = main.findViewById(R.id.ll_dark_disk_view);
        // The dark-disk section becomes visible only after the new-shares data arrives, so the
        // checks below run against loaded data.
        waitFor(() -> darkDisk.getVisibility() == View.VISIBLE);
        assertTrue(shows(main.findViewById(R.id.mMarketNewShare), "2 IPOs open today"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mDarkDiskBannerView).getVisibility());
        assertTrue(shows(darkDisk, "Mixue Group"));
    }

    /** H12: new-shares data whose offers all have amount 0 keeps the dark-disk section hidden. */
    @Test
    public void newSharesWithoutAmountsHideTheDarkDisk() throws Exception {
        // The same dark-disk stock is seeded as in the previous test, so only the zero amounts
        // differ.
        backend.home.setNewShares("No IPO today", "0", "HK", "0");
        backend.home.addDarkDisk("Mixue Group", "02097", "SEHK");
        MainActivity main = main();
        // Waiting for the notice text first makes sure the new-shares data has arrived before the
        // hidden section is checked.
        waitFor(() -> shows(main.findViewById(R.id.mMarketNewShare), "No IPO today"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_dark_disk_view).getVisibility());
    }

    /**
     * Collects texts in depth-first order, parent before children; TextView subclasses such as
     * buttons count too, and views with no text add an empty string.
     */
    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }
}
