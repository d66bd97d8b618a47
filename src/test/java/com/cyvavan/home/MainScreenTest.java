package com.cyvavan.home;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.fragment.MeFragment;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.ui.activity.FuturesProtocolActivity;
import com.cyvavan.market.ui.fragment.QuotationFragment;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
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

/** Issue 22, items 7-11: what the login and the main screen apply (ST1, M1, FD3, Q1, T1, H11). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the backend's user in through the phone password screen. */
    private static void logIn(BackendUser user) throws Exception {
        ActivityController<LoginPasswordActivity> controller = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        LoginPasswordActivity screen = controller.get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText(user.mobile);
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        controller.pause().stop().destroy();
    }

    private BackendUser user() {
        return backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The Quotes tab switched to its 市场 pages; returns their pager. */
    private static ViewPager marketPages(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_tab_market).performClick();
        idle();
        QuotationFragment quotes = tab(main, QuotationFragment.class);
        ((ViewGroup) ((ViewGroup) quotes.getView().findViewById(R.id.title_widget)).getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> quotes.getMarketFragment().getView() != null);
        return quotes.getMarketFragment().getView().findViewById(R.id.view_pager);
    }

    @Test
    public void aCompanyLoginGetsTheReducedMeMenuAndSettings() throws Exception {
        logIn(user().company("co-1", "1001", "First Ltd"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        View me = tab(main, MeFragment.class).getView();
        assertEquals(View.GONE, me.findViewById(R.id.help_center).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.me_collect).getVisibility());

        me.findViewById(R.id.iv_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_phone_number).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_logout_user).getVisibility());
    }

    @Test
    public void aFundAccountHolderGetsTheFundGroupAndTheFundMarketPage() throws Exception {
        logIn(user().tradingAccount("FUND", "F0001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = marketPages(main);
        assertEquals(4, pages.getAdapter().getCount());
        assertNotNull(tab(main, QuotationFragment.class).getView().findViewById(R.id.tv_optional_group_fund));
    }

    @Test
    public void agreeingToTheFuturesAgreementOpensTheFuturesPage() throws Exception {
        backend.agreement("US_LOGIN_AGREEMENT", "agreement/us");
        backend.agreement("FUTURE_SUBSCRIBE_AGREEMENT", "agreement/futures");
        BackendUser user = user();
        backend.signAgreement(user, "US_LOGIN_AGREEMENT");
        logIn(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = marketPages(main);
        ButtonUtil.isFastDoubleClick(0, 0);
        pages.setCurrentItem(2);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FuturesProtocolActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3, request.requestCode);
        // while the agreement is read the pages step back to US
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pages.getCurrentItem());

        FuturesProtocolActivity agreement = Robolectric.buildActivity(FuturesProtocolActivity.class, request.intent).setup().get();
        agreement.findViewById(R.id.cb_market_agree).performClick();
        agreement.findViewById(R.id.tv_market_agree).performClick();
        assertTrue(agreement.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void anAccountApprovedWhileTheAppRunsTurnsTheTradeTabIntoTheTradeView() throws Exception {
        BackendUser user = user();
        user.accountOpening = true;
        logIn(user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.btn_trade_open_account) != null);

        user.accountOpening = false;
        user.tradingAccount("STOCK", "S0001");
        // back from the open-account pages (again a second later while the view stays: an answer to the check made
        // before the approval may come in after the new one)
        int[] steps = {0};
        waitFor(() -> {
            if (steps[0]++ % 20 == 0) controller.pause().resume();
            return main.findViewById(R.id.cl_hk_stock) != null;
        });
        assertEquals(null, main.findViewById(R.id.btn_trade_open_account));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_trade)).isChecked());
    }

    @Test
    public void homesMoreOfTheResearchBlockOpensTheNewsTabOnItsColumn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_cyvavan_research).findViewById(R.id.tv_more).performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_invest)).isChecked());
        BaseWebViewFragment news = tab(main, BaseWebViewFragment.class);
        assertTrue(news.isVisible());
        String url = shadowOf(news.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/news?lang=zh-CN&theme="));
        assertTrue(url, url.endsWith("&column=researchInstitute"));
    }
}
