/*
 * Covers the Me tab and the screens reached from it, under Robolectric against a stub Backend.
 * Each test gets a fresh backend with Ann added but not logged in. Tests needing a session call
 * logIn, which drives the real password screen, and open the tab through meTab;
 * AccountManagementTest reuses both. Each test taps views, follows the Intents those taps record
 * into new activities, and checks screen state along with what the backend received or stored,
 * waiting on asynchronous replies through FreshApp.waitFor. Helpers find a WebView in a view tree,
 * find the open standing authorization fragment, and build the next started activity.
 */
package com.cyvavan.home.me;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.latestToast;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.model.FeedBackViewModel;
import com.cyvavan.base.helper.NavCatalogUtils;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.home.me.activity.ActiveCenterActivity;
import com.cyvavan.home.ui.fragment.MeFragment;
import com.cyvavan.home.me.activity.FeedBackActivity;
import com.cyvavan.home.me.activity.MyCollectActivity;
import com.cyvavan.home.me.activity.HelpCenterActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.MeDetailActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.activity.SettingNickNameActivity;
import com.cyvavan.home.me.activity.UserChangeActivity;
import com.cyvavan.home.model.UserChangeManager;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.widget.dialog.CommonDialog;
import com.cyvavan.widget.dialog.CyvavanLoginDialog;
import com.cyvavan.widget.dialog.OpenAccountDialog;
import com.cyvavan.widget.dialog.ConfirmDialog;
import com.cyvavan.widget.dialog.CyvavanProDialog;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.cyvavan.widget.dialog.StandingAuthorizationDialog;
import com.cyvavan.widget.dialog.USW8Dialog;
import com.cyvavan.widget.AvailEntryView;
import com.cyvavan.web.BusinessActivity;
import com.cyvavan.web.BusinessWebActivity;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.ButtonUtil;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs M1–M12, M18, M19 and O5: the Me tab, profile, customer service, feedback, logout, due diligence, standing authorization, account switch, business hub, the double-tap guard. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private Backend backend;
    private BackendUser user;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123").nickName("Ann").email("ann@example.com"));
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    @Test
    public void meTabShowsTheUserAndHerUnusedCoupons() throws Exception {
        backend.addCoupon(user, "NOTCONVERT", "Commission-free week");
        // An operation item at MY_BANNER whose image is served by the backend itself.
        backend.operationItem("MY_BANNER", "Spring offer", backend.baseUrl() + "img/spring.png", "H5", "https://example.com/spring");
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        // The coupon label is shown only once the coupon reply has come.
        waitFor(() -> main.findViewById(R.id.tv_my_no_convert_card).getVisibility() == View.VISIBLE);
        // the Home tab has a banner of its own
        View me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get().getView();
        // Looked up inside MeFragment's own view, because a lookup on the activity could find the
        // Home tab's banner instead.
        waitFor(() -> me.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        assertEquals("Ann", text(main, R.id.tv_user_welcome));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_logout).getVisibility());
    }

    @Test
    public void loggingOutFromMeShowsTheGuestPromptAndEndsTheSession() throws Exception {
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        waitFor(() -> "Ann".equals(text(main, R.id.tv_user_welcome)));
        main.findViewById(R.id.cv_logout).performClick();
        // Runs pending main-thread work from the tap so the confirm dialog exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = dialog(CommonDialog.class);
        dialog.findViewById(R.id.tv_common_positive).performClick();
        // Logout must end both locally and on the backend, leaving Ann no live access token.
        waitFor(() -> AccountUtil.isGuest() && backend.liveAccessTokens(user).isEmpty());
        // The header falls back to the login_or_register prompt, and the logout card is hidden.
        waitFor(() -> main.getString(R.string.login_or_register).equals(text(main, R.id.tv_user_welcome)));
        assertEquals(View.GONE, main.findViewById(R.id.cv_logout).getVisibility());
    }

    @Test
    public void theNicknameEditedFromTheMeHeaderIsSavedAndShown() throws Exception {
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.rl_head_user).performClick();
        MeDetailActivity detail = follow(main, MeDetailActivity.class);
        assertEquals("Ann", text(detail, R.id.tv_nick_name));
        detail.findViewById(R.id.rl_nick_name).performClick();
        SettingNickNameActivity edit = follow(detail, SettingNickNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("  Annie ");
        // The name is typed with surrounding spaces, and the saved name must be trimmed: "  Annie
        // " becomes "Annie".
        edit.findViewById(R.id.tv_save).performClick();

        waitFor(edit::isFinishing);
        // Both the backend record and the locally cached user must hold the trimmed name.
        assertEquals("Annie", user.nickName);
        assertEquals("Annie", AccountUtil.getUser().getNickName());
    }

    @Test
    public void contactServiceListsTheServerContactsAndDialsThePickedOne() throws Exception {
        // Two contacts under CONTACT_HOME, a phone then an e-mail, in that order.
        backend.contact("CONTACT_HOME", "Hong Kong", "+852 2222 3333");
        backend.contact("CONTACT_HOME", "E-mail", "help@cyvavan.example");
        MainActivity main = meTab();
        // Waits for the contacts to reach the FeedBackViewModel the activity holds; after the tap
        // the popup is read at once.
        waitFor(() -> new ViewModelProvider(main).get(FeedBackViewModel.class).contactLiveData.getValue() != null);
        main.findViewById(R.id.ll_contact_service).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = popup.getContentView().findViewById(R.id.ll_contact_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("+852 2222 3333", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_service_value)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI drops the spaces, so +852 2222 3333 becomes tel:+85222223333.
        assertEquals("tel:+85222223333", dial.getDataString());

        // Reopens the popup and takes the rows from the newest window; row 1, the e-mail contact,
        // yields a mailto URI instead of a dial.
        main.findViewById(R.id.ll_contact_service).performClick();
        rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_contact_list);
        rows.getChildAt(1).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:help@cyvavan.example", mail.getDataString());
    }

    /** O5: the contact row ignores a second tap within a second of the last one and answers one after it. */
    @Test
    public void aSecondTapWithinASecondOpensNothing() throws Exception {
        MainActivity main = meTab();
        View contact = main.findViewById(R.id.ll_contact_service);
        contact.performClick();
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the guard reads the wall clock
        Thread.sleep(1100);
        contact.performClick();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A new popup instance shows the second tap was answered.
        assertNotSame(first, second);
        // The third tap comes at once after the second, inside the window, so the latest popup is
        // still the second.
        contact.performClick();
        assertSame(second, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void feedbackFromTheHelpCentreIsSentAndAnEmptyOneRefused() throws Exception {
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        main.findViewById(R.id.help_center).performClick();
        HelpCenterActivity help = follow(main, HelpCenterActivity.class);
        help.findViewById(R.id.ll_feed_back).performClick();
        FeedBackActivity feedback = follow(help, FeedBackActivity.class);

        // An empty proposal is refused on the device with a toast, and no request reaches the
        // feedback endpoint.
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals(feedback.getString(R.string.question_not_null), latestToast());
        assertTrue(backend.requests("/open/info/api/help-center/feedback").isEmpty());

        ((EditText) feedback.findViewById(R.id.et_proposal)).setText("The chart freezes on rotation");
        feedback.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> !backend.feedbackOf(user).isEmpty());
        // The backend stores feedback per user; exactly one entry holding the typed text must be
        // there.
        assertEquals(Collections.singletonList("The chart freezes on rotation"), backend.feedbackOf(user));
        dialog(ConfirmDialog.class);
    }

    @Test
    public void dueDiligenceAskedAfterLoginIsAnsweredToTheServer() throws Exception {
        // The backend flag makes this login ask for due diligence.
        user.needDueDiligence = true;
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        Dialog dialog = dialog(DueDiligenceDialog.class);
        // Submit stays disabled until an answer is picked.
        assertFalse(dialog.findViewById(R.id.tv_due_submit).isEnabled());
        ((RadioButton) dialog.findViewById(R.id.rb_due_identical)).setChecked(true);
        dialog.findViewById(R.id.tv_due_submit).performClick();

        // Picking rb_due_identical sends IDENTICAL. The backend then clears the flag, the dialog
        // closes and the login stands.
        waitFor(() -> "IDENTICAL".equals(backend.dueDiligence(user)));
        assertFalse(user.needDueDiligence);
        waitFor(() -> !dialog.isShowing());
        assertFalse(AccountUtil.isGuest());
    }

    /** M12: Settings' 切换账号 row opens the saved accounts; picking one logs it in and the Me tab shows it. */
    @Test
    public void switchingToASavedAccountChangesTheUserShown() throws Exception {
        // Empties the saved-account list held by UserChangeManager, so it holds only this test's
        // two logins.
        UserChangeManager.INSTANCE.clearUserChangeData();
        BackendUser ben = backend.addUser(new BackendUser("86", "13800000002", "secret456").nickName("Ben"));
        logIn("13800000001", "secret123");
        // Two logins in a row save both accounts with Ben last, so Ben is current before the
        // switch.
        logIn("13800000002", "secret456");
        assertEquals("Ben", AccountUtil.getUser().getNickName());

        // Me tab, its settings icon, the 切换账号 row
        MainActivity me = meTab();
        me.findViewById(R.id.iv_right).performClick();
        SettingActivity settings = follow(me, SettingActivity.class);
        settings.findViewById(R.id.rl_setting_change_user).performClick();
        UserChangeActivity screen = follow(settings, UserChangeActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The same forced layout as rowCount in AccountManagementTest, so the saved-account rows
        // exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 1200);
        assertEquals(2, list.getChildCount());
        // Ann, the earlier login, is row 0; tapping it asks for a confirm.
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        list.getChildAt(0).performClick();
        dialogWith(R.id.tv_agree2).findViewById(R.id.tv_agree2).performClick();

        waitFor(() -> "Ann".equals(AccountUtil.getUser().getNickName()));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Ben still holds one live token after the switch, so switching away did not log him out
        // on the backend.
        assertEquals(1, backend.liveAccessTokens(ben).size());
        // A new main screen is built to read the header as it is after the switch.
        MainActivity main = meTab();
        assertEquals("Ann", text(main, R.id.tv_user_welcome));
    }

    @Test
    public void businessHubAsksForTheStandingAuthorizationAndShowsTheInfoUpdateNotice() throws Exception {
        // Marks Ann's information outdated on the backend before login, which the hub shows as the
        // notice view awaited below.
        backend.infoOutdated(user, true, false);
        logIn("13800000001", "secret123");
        BusinessActivity hub = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        waitFor(() -> hub.findViewById(R.id.m_horse_race_lamp_view).getVisibility() == View.VISIBLE);
        // The authorization dialog is a fragment; authorizationDialog returns it only while it has
        // a view.
        waitFor(() -> authorizationDialog(hub) != null);
        authorizationDialog(hub).getView().findViewById(R.id.bt_standing_authorization_agree_and_understand).performClick();
        // Agreeing records a standing authorization on the backend, and the fragment then goes
        // away.
        waitFor(() -> backend.standingAuthorization(user) != null);
        waitFor(() -> authorizationDialog(hub) == null);
    }

    @Test
    public void upgradeLinkOpensTheHubWithTheServersMenuAndTheRequestsInProcess() throws Exception {
        // Two H5 entries under business_handling/funds, keyed by the hub's deposit and withdrawal
        // constants.
        backend.home.addNavigation("business_handling", "funds", BusinessActivity.NAVI_DEPOSIT_FUNDS, "Deposit", "H5", backend.baseUrl() + "h5/deposit");
        backend.home.addNavigation("business_handling", "funds", BusinessActivity.NAVI_WITHDRAWAL_FUNDS, "Withdraw", "H5", backend.baseUrl() + "h5/withdraw");
        // Two deposit requests in process, which the Deposit row must show as the count 2.
        backend.fundInProcess(user, "DEPOSIT");
        backend.fundInProcess(user, "DEPOSIT");
        logIn("13800000001", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the catalog to hold business_handling before the tap.
        waitFor(() -> !NavCatalogUtils.getData("business_handling").isEmpty());
        // An AvailEntryView is built on main rather than found in its layout; its upgrade link
        // starts the hub.
        new AvailEntryView(main).findViewById(R.id.tv_avail_entry_upgrade).performClick();
        BusinessActivity hub = follow(main, BusinessActivity.class);
        RecyclerView menu = hub.findViewById(R.id.recycler_view);
        // Lays out inside the wait so that the rows appear. One group row is expected, and its
        // count label shows once the in-process reply has come.
        waitFor(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, 600, 1200);
            return menu.getChildCount() == 1 && menu.getChildAt(0).findViewById(R.id.tv_business_count).getVisibility() == View.VISIBLE;
        });
        ViewGroup rows = menu.getChildAt(0).findViewById(R.id.ll_business_entries);
        assertEquals("Deposit", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_business_name)).getText().toString());
        assertEquals(hub.getString(R.string.business_processing_count, 2), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_business_count)).getText().toString());
        assertEquals("Withdraw", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_business_name)).getText().toString());
        // Withdraw has nothing in process, so its count is hidden.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_business_count).getVisibility());
    }

    @Test
    public void aUsUserWithoutAW8FormIsRemindedAndTheYesButtonOpensTheServersPage() throws Exception {
        // US_STOCK and REAL_QUOTE_MSG rights, and no W8 filed on the backend.
        BackendUser us = backend.addUser(new BackendUser("86", "13800000003", "secret789").nickName("Cal").right("US_STOCK", "REAL_QUOTE_MSG"));
        logIn("13800000003", "secret789");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog reminder = dialog(USW8Dialog.class);
        assertEquals("Cal", ((TextView) reminder.findViewById(R.id.tv_name_value)).getText().toString());
        reminder.findViewById(R.id.btn_sure).performClick();
        // Yes closes the reminder and opens the backend's W8 page with the user number and
        // confirm=yes in the query.
        assertFalse(reminder.isShowing());
        CommonWebViewActivity page = follow(main, CommonWebViewActivity.class);
        assertEquals(backend.baseUrl() + "h5/w8?user=" + us.userNo + "&confirm=yes", shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void noW8ReminderOnceTheFormIsFiled() throws Exception {
        BackendUser us = backend.addUser(new BackendUser("86", "13800000003", "secret789").right("US_STOCK", "REAL_QUOTE_MSG"));
        backend.w8Filed(us, true);
        logIn("13800000003", "secret789");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the W8 query to reach the backend, then idles the looper so any dialog its
        // reply would open is shown before checking that none is a USW8Dialog.
        waitFor(() -> !backend.requests("/open/account/popout/query/irsForm/w8/p4").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(USW8Dialog.class::isInstance));
    }

    @Test
    public void proTapShowsTheActivationPopupOnlyWhileProIsNotActive() throws Exception {
        // The operation noun whose text the popup must show.
        backend.operationNoun("activateCyvavanPro", "POPUP", "Activate Pro for real-time quotes");
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        main.findViewById(R.id.cyvavan_pro).performClick();
        Dialog popup = dialog(CyvavanProDialog.class);
        assertEquals("Activate Pro for real-time quotes", ((TextView) popup.findViewById(R.id.tv_pro_content)).getText().toString());
        popup.findViewById(R.id.tv_pro_cancel).performClick();
        assertFalse(popup.isShowing());

        backend.pro(user, true);
        // Pro is now active, and clearing the request log lets the check below prove the next tap
        // fetched no popup text.
        backend.clearRequests();
        // the entry ignores a second tap within a second of the last
        Thread.sleep(1000);
        main.findViewById(R.id.cyvavan_pro).performClick();
        // An active Pro user gets a started screen, no operation-noun request, and the old popup
        // stays closed.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(backend.requests("/open/info/api/operation-noun").isEmpty());
        assertFalse(popup.isShowing());
    }

    @Test
    public void myQuotesOpensTheRealTimeMarketPageForAnAccountHolderAndTheOpenAccountDialogOtherwise() throws Exception {
        // The backend flag marks Ann as an account holder for this part.
        user.accountOpening = true;
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.market_server).performClick();
        BusinessWebActivity page = follow(main, BusinessWebActivity.class);
        assertEquals(backend.baseUrl() + "h5/market/real-time", shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());

        // A second user without the flag, who must get the open-account dialog instead of a page.
        backend.addUser(new BackendUser("86", "13800000002", "secret456"));
        logIn("13800000002", "secret456");
        MainActivity other = meTab();
        ButtonUtil.isFastDoubleClick(0, 0);
        other.findViewById(R.id.market_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(OpenAccountDialog.class);
        // Nothing was started, so the dialog took the place of navigation.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void myCouponsOpensThePageTheServerDictionaryNames() throws Exception {
        // A dictionary entry named Coupons under /H5_URLs; the tab's coupons card opens the URL it
        // holds.
        backend.dict("/H5_URLs", "Coupons", backend.baseUrl() + "h5/coupons.html");
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        // Waits for the dictionary to hold the entry before the tap.
        waitFor(() -> !DictKeyManger.getInstance().getUrlToDictData("Coupons").isEmpty());
        main.findViewById(R.id.hk_card).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CommonWebViewActivity page = follow(main, CommonWebViewActivity.class);
        assertEquals(backend.baseUrl() + "h5/coupons.html", shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void activityCentreCollectionAndAntiFraudOpenTheirPagesAndCollectionAsksAGuestToLogIn() throws Exception {
        backend.dict("/H5_URLs", "AntiFraud", backend.baseUrl() + "h5/anti-fraud.html");
        MainActivity main = meTab();
        // Runs as a guest; the anti-fraud and activity-centre entries open without a login.
        waitFor(() -> !DictKeyManger.getInstance().getUrlToDictData("AntiFraud").isEmpty());
        main.findViewById(R.id.anti_fraud).performClick();
        CommonWebViewActivity page = follow(main, CommonWebViewActivity.class);
        assertEquals(backend.baseUrl() + "h5/anti-fraud.html", shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        main.findViewById(R.id.rl_active_center).performClick();
        follow(main, ActiveCenterActivity.class);
        main.findViewById(R.id.me_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Collection as a guest starts nothing, and a CyvavanLoginDialog fragment must be on the
        // top activity instead.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // the login dialog goes over the top screen
        boolean loginDialog = false;
        for (Fragment f : ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager().getFragments()) {
            loginDialog |= f instanceof CyvavanLoginDialog;
        }
        assertTrue(loginDialog);

        logIn("13800000001", "secret123");
        // After logging in, a new main screen opens the collection page directly.
        MainActivity user = meTab();
        user.findViewById(R.id.me_collect).performClick();
        follow(user, MyCollectActivity.class);
    }

    /**
     * Depth-first search returning the first WebView in child order, or null when the tree has
     * none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * A StandingAuthorizationDialog fragment without a view is skipped, so null means no such
     * dialog is on screen.
     */
    private static StandingAuthorizationDialog authorizationDialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof StandingAuthorizationDialog && f.getView() != null) return (StandingAuthorizationDialog) f;
        }
        return null;
    }

    /**
     * Same contract as follow in AccountManagementTest: takes the next started Intent, checks its
     * class and builds the activity from it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The main screen on its Me tab, once a user's standing authorization dialog (the tab asks for it at once) has come. */
    static MainActivity meTab() throws InterruptedException {
        // rb_tab_own selects the Me tab, and idling runs what that tap queued. A guest skips the
        // wait on StandingAuthorizationDialog's showing flag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (!AccountUtil.isGuest()) waitFor(StandingAuthorizationDialog::getMIsShowDialog);
        return main;
    }

    /** Logs in through the phone password screen. */
    static void logIn(String mobile, String password) throws InterruptedException {
        // The controller is kept so the screen can be taken through its lifecycle once the login
        // has gone through.
        ActivityController<LoginPasswordActivity> controller = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        LoginPasswordActivity screen = controller.get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText(mobile);
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText(password);
        // The screen needs img_select tapped before login.
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Success means both that the session is no longer a guest and that the screen has
        // finished.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        // the finished screen goes, as it would on a device
        controller.pause().stop().destroy();
    }

}
