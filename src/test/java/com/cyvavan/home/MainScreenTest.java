/*
 * Robolectric tests that drive the real main screen against a stub Backend, started fresh for each
 * test, and check what logging in, logging out and server-side changes do to its tabs. Each test
 * first sets backend state (users, banner items, agreements, trading accounts), then builds
 * MainActivity or a login screen and taps views by id. Robolectric records started activities
 * without launching them, so the helpers take each Intent from
 * shadowOf(...).getNextStartedActivity() and build that screen by hand. idle() drains posted work
 * after taps, and waitFor covers results that come back from the backend.
 */
package com.cyvavan.home;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.ui.BaseWebViewFragment;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginDevicesManagerActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.fragment.HomeFragment;
import com.cyvavan.home.ui.fragment.MeFragment;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.ui.activity.FuturesProtocolActivity;
import com.cyvavan.market.ui.fragment.QuotationFragment;
import com.cyvavan.market.ui.fragment.optional.OptionalFragment;
import com.cyvavan.market.ui.fragment.optional.OptionalFundFragment;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.utils.ButtonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/** What a login and the main screen apply (ST1, M1, FD3, Q1, T1, H11). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Handed to FreshApp.reset before each test and to FreshApp.stop after it.
     */
    private Backend backend;

    /**
     * Runs before each test with a new Backend, so users and items one test adds never reach the
     * next.
     */
    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    /**
     * Runs the tasks the main looper can run now without moving the clock; delayed posts stay
     * queued, which is why the futures test uses idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the backend's user in through the phone password screen. */
    private static void logIn(BackendUser user) throws Exception {
        // Builds a fresh password screen for logins that don't start from the Me tab.
        logIn(Robolectric.buildActivity(LoginPasswordActivity.class).setup(), user);
    }

    private static void logIn(ActivityController<LoginPasswordActivity> controller, BackendUser user) throws Exception {
        // The password typed must match the one user() registers, so both change together.
        LoginPasswordActivity screen = controller.get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText(user.mobile);
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Both conditions are needed: the account must have left the guest state and the password
        // screen must have finished itself.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        // Takes the finished screen through its remaining lifecycle so it doesn't stay resumed
        // under the screens that follow.
        controller.pause().stop().destroy();
    }

    /**
     * Tests call it once each and chain company() or tradingAccount() on the returned user to
     * shape the account.
     */
    private BackendUser user() {
        return backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    /**
     * Looks only at MainActivity's top-level fragments and returns the first of the given type, or
     * null when that tab's fragment isn't added yet; nested fragments need shownGroup instead.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The Quotes tab switched to its 市场 pages; returns their pager. */
    private static ViewPager marketPages(MainActivity main) throws Exception {
        // The Quotes tab's fragment is only added after the tab click and the idle that follows.
        main.findViewById(R.id.rb_tab_market).performClick();
        idle();
        QuotationFragment quotes = tab(main, QuotationFragment.class);
        ((ViewGroup) ((ViewGroup) quotes.getView().findViewById(R.id.title_widget)).getChildAt(0)).getChildAt(1).performClick();
        // The market fragment's view is created after the switch, so its pager can't be read until
        // it exists.
        waitFor(() -> quotes.getMarketFragment().getView() != null);
        return quotes.getMarketFragment().getView().findViewById(R.id.view_pager);
    }

    /** Logs the user in from the Me tab's header of the running main screen: the SMS-code screen, then the password screen. */
    private static void logInFromMe(MainActivity main, BackendUser user) throws Exception {
        // The header's login entry is on the Me tab, which must be selected and laid out first.
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.rl_head_user).performClick();
        idle();
        // The header opens the SMS-code screen; it is built from the Intent main started.
        ActivityController<LoginCodeActivity> code = Robolectric.buildActivity(LoginCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // This link on the code screen starts the password screen, which is built from the Intent
        // the code screen started.
        code.get().findViewById(R.id.tv_right_login_type).performClick();
        logIn(Robolectric.buildActivity(LoginPasswordActivity.class, shadowOf(code.get()).getNextStartedActivity()).setup(), user);
        // A successful password login must also close the code screen underneath it.
        assertTrue(code.get().isFinishing());
        code.pause().stop().destroy();
        idle();
    }

    /** Logs out from the Me tab and waits for the guest's Me header. */
    private static void logOutFromMe(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        // The logout card shows only once the Me tab has drawn the logged-in state, so tapping
        // before that would miss it.
        waitFor(() -> main.findViewById(R.id.cv_logout).getVisibility() == View.VISIBLE);
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.cv_logout).performClick();
        idle();
        // the confirmation (a wait dialog of the Trade tab's queries may have shown after it)
        dialog(CommonDialog.class).findViewById(R.id.tv_common_positive).performClick();
        // The confirmation starts the logout, which completes asynchronously.
        waitFor(AccountUtil::isGuest);
        idle();
    }

    /** ST1, M1: a company user who logs in on the running app gets the reduced Me menu and Settings, and Home drops its banner; after the logout, the full menu again. */
    @Test
    public void aCompanyLoginGetsTheReducedMeMenuAndSettings() throws Exception {
        // The banner item is added before MainActivity is built so Home's first load already finds
        // it.
        backend.operationItem("HOME_BANNER", "Spring IPO week", "http://127.0.0.1:1/spring.png", "H5", "https://h5.example/spring");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = tab(main, HomeFragment.class).getView().findViewById(R.id.banner);
        // Waiting for the guest banner first makes the GONE below a result of the login rather
        // than of a banner that never loaded.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        logInFromMe(main, user().company("co-1", "1001", "First Ltd"));
        // The same Me view is read before and after the logout, so the fragment must update this
        // view in place.
        View me = tab(main, MeFragment.class).getView();
        assertEquals(View.GONE, me.findViewById(R.id.help_center).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.me_collect).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.esop_server).getVisibility());
        assertEquals(View.GONE, banner.getVisibility());

        me.findViewById(R.id.iv_right).performClick();
        // The Settings screen is started by the tap and built here from its Intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_phone_number).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_logout_user).getVisibility());

        // Logging out on the same running main screen checks that the menu comes back without a
        // new MainActivity.
        logOutFromMe(main);
        assertEquals(View.VISIBLE, me.findViewById(R.id.help_center).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_collect).getVisibility());
    }

    /** FD3: a fund account holder who logs in on the running app gets the watchlist's fund group and the fund market page; a logout takes them away. */
    @Test
    public void aFundAccountHolderGetsTheFundGroupAndTheFundMarketPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = marketPages(main);
        View quotes = tab(main, QuotationFragment.class).getView();
        // A guest gets three market pages; the fund login adds a fourth.
        assertEquals(3, pages.getAdapter().getCount());
        // For the guest the fund group view isn't hidden but absent, so findViewById returns null.
        assertNull(quotes.findViewById(R.id.tv_optional_group_fund));

        logInFromMe(main, user().tradingAccount("FUND", "F0001"));
        // The group appears only after the login's account data arrives, hence the wait.
        waitFor(() -> quotes.findViewById(R.id.tv_optional_group_fund) != null);
        assertEquals(4, pages.getAdapter().getCount());

        logOutFromMe(main);
        waitFor(() -> quotes.findViewById(R.id.tv_optional_group_fund) == null);
        assertEquals(3, pages.getAdapter().getCount());
    }

    /** FD3: a session that the server ends while Settings covers the main screen takes the fund group away, and the watchlist shows 全部 again. */
    @Test
    public void aSessionEndedUnderTheSettingsTakesTheWatchlistBackToAll() throws Exception {
        // The controller is kept so the main screen can be stopped while Settings covers it and
        // started again afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BackendUser user = user().tradingAccount("FUND", "F0001");
        logInFromMe(main, user);
        main.findViewById(R.id.rb_tab_market).performClick();
        idle();
        View quotes = tab(main, QuotationFragment.class).getView();
        waitFor(() -> quotes.findViewById(R.id.tv_optional_group_fund) != null);
        quotes.findViewById(R.id.tv_optional_group_fund).performClick();
        idle();
        // The fund group is selected first so that the return to OptionalFragment below shows the
        // session's end, not the default.
        assertEquals(OptionalFundFragment.class, shownGroup(main.getSupportFragmentManager().getFragments()).getClass());

        // Me -> Settings covers the main screen; there the login devices page finds the session ended
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        main.findViewById(R.id.iv_right).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Stopping main matches what Android does to an activity fully covered by another.
        controller.pause().stop();
        // With both tokens expired the session can't be renewed, so the next authorized request
        // from the login devices page ends it.
        backend.expireAccessTokens(user);
        backend.expireRefreshTokens(user);
        settings.findViewById(R.id.rl_setting_login_devices_manager).performClick();
        Robolectric.buildActivity(LoginDevicesManagerActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        waitFor(AccountUtil::isGuest);
        idle();

        // Main comes back only after the session ended, so its state changes must apply on return
        // rather than while it was stopped.
        controller.start().resume();
        // the logout's changeLoginState may be posted after the idle above
        waitFor(() -> quotes.findViewById(R.id.tv_optional_group_fund) == null);
        assertEquals(OptionalFragment.class, shownGroup(main.getSupportFragmentManager().getFragments()).getClass());
    }

    /** The watchlist group that the Quotes tab shows. */
    private static Fragment shownGroup(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            Fragment shown = f.getChildFragmentManager().findFragmentById(R.id.fl_optional_group);
            if (shown == null) shown = shownGroup(f.getChildFragmentManager().getFragments());
            if (shown != null) return shown;
        }
        return null;
    }

    @Test
    public void agreeingToTheFuturesAgreementOpensTheFuturesPage() throws Exception {
        // Both agreements are registered, but only the US login agreement is signed below, so the
        // futures agreement stays unsigned for the pager to ask about.
        backend.agreement("US_LOGIN_AGREEMENT", "agreement/us");
        backend.agreement("FUTURE_SUBSCRIBE_AGREEMENT", "agreement/futures");
        BackendUser user = user();
        backend.signAgreement(user, "US_LOGIN_AGREEMENT");
        logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = marketPages(main);
        ButtonUtil.isFastDoubleClick(0, 0);
        // Index 2 is the page that needs the futures agreement; moving there starts
        // FuturesProtocolActivity for a result instead of just showing the page.
        pages.setCurrentItem(2);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FuturesProtocolActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3, request.requestCode);
        // while the agreement is read the pages step back to US
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pages.getCurrentItem());

        FuturesProtocolActivity agreement = Robolectric.buildActivity(FuturesProtocolActivity.class, request.intent).setup().get();
        // The agree checkbox is ticked before the agree button is tapped.
        agreement.findViewById(R.id.cb_market_agree).performClick();
        agreement.findViewById(R.id.tv_market_agree).performClick();
        assertTrue(agreement.isFinishing());
        // Robolectric doesn't return results between hand-built activities, so the agreement's
        // result code and Intent are delivered to main explicitly.
        shadowOf(main).receiveResult(request.intent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the agreement accepted, main moves the pager back to index 2 once the delayed post
        // runs.
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void anAccountApprovedWhileTheAppRunsTurnsTheTradeTabIntoTheTradeView() throws Exception {
        BackendUser user = user();
        // While the account opening is pending the Trade tab shows the open-account button, which
        // the first wait relies on.
        user.accountOpening = true;
        logIn(user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.btn_trade_open_account) != null);

        // The approval changes only the backend; the running app learns of it on its next account
        // check, which the pause and resume below trigger.
        user.accountOpening = false;
        user.tradingAccount("STOCK", "S0001");
        // back from the open-account pages (again a second later while the view stays: an answer to the check made
        // before the approval may come in after the new one)
        int[] steps = {0};
        waitFor(() -> {
            // The counter makes the first check and every twentieth after it rerun pause and
            // resume, e.g. on checks 0, 20 and 40, until the trade view appears.
            if (steps[0]++ % 20 == 0) controller.pause().resume();
            return main.findViewById(R.id.cl_hk_stock) != null;
        });
        // The old open-account view must be gone, not just covered by the trade view.
        assertEquals(null, main.findViewById(R.id.btn_trade_open_account));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_trade)).isChecked());
    }

    /** S6, M12: a logout makes the Trade tab again for the guest: the user's securities account goes, the open-account view comes. */
    @Test
    public void aLogoutTakesTheUsersAccountOffTheTradeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logInFromMe(main, user().tradingAccount("STOCK", "880002"));
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.cl_hk_stock) != null);

        logOutFromMe(main);
        // logOutFromMe leaves the Me tab selected, so the Trade tab is opened again to see what it
        // shows the guest.
        main.findViewById(R.id.rb_tab_trade).performClick();
        idle();
        assertNull(main.findViewById(R.id.cl_hk_stock));
        // isShown needs the button and all its ancestors visible, so a button inside a hidden page
        // fails this check.
        assertTrue(main.findViewById(R.id.btn_trade_open_account).isShown());
    }

    @Test
    public void homesMoreOfTheResearchBlockOpensTheNewsTabOnItsColumn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Searching inside the research block takes that block's More link rather than the first
        // tv_more in the whole layout.
        main.findViewById(R.id.item_cyvavan_research).findViewById(R.id.tv_more).performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_invest)).isChecked());
        BaseWebViewFragment news = tab(main, BaseWebViewFragment.class);
        assertTrue(news.isVisible());
        // Only the query prefix and the column suffix are checked; the theme value between them is
        // left open.
        String url = shadowOf(news.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/news?lang=zh-CN&theme="));
        assertTrue(url, url.endsWith("&column=researchInstitute"));
    }
}
