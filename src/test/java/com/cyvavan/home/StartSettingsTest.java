package com.cyvavan.home;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.home.me.activity.AutomaticLoginSettingActivity;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.ui.activity.LauncherActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.activity.WelcomeActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.UserLocalSettingHelper;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.widget.dialog.DueDiligenceDialog;
import com.cyvavan.widget.dialog.StandingAuthorizationDialog;
import com.selnerex.common.utils.ButtonUtil;
import com.wind.me.xskinloader.SkinManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the start, the main screen and every screen apply of the stored settings (S2, H2, H1/Q1, ST13, ST6, M10/M11). */
@RunWith(RobolectricTestRunner.class)
public class StartSettingsTest {

    private Backend backend;
    private BackendUser user;

    @Before
    public void freshInstall() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    /** The screen that from started last, set up. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** The screens started since the last call, by class name, in the order they were started. */
    private static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            names.add(0, i.getComponent() == null ? String.valueOf(i) : i.getComponent().getClassName());
        }
        return names;
    }

    /** Logs in on the password screen, which then closes as the system would close it. */
    private static void logIn() throws InterruptedException {
        ActivityController<LoginPasswordActivity> c = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        ((RuleInputBoxWidget) c.get().findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) c.get().findViewById(R.id.password_input)).getInput().setText("secret123");
        c.get().findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        c.get().findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && c.get().isFinishing());
        c.pause().stop().destroy();
    }

    private static boolean keepsScreenOn(Activity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** S2: "立即体验" on the welcome pages, then start: the main screen opens with the login over it. */
    @Test
    public void registerNowOpensTheLoginOverTheMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        WelcomeActivity welcome = follow(launcher, WelcomeActivity.class);
        welcome.findViewById(R.id.iv_immediately_register).performClick();
        welcome.findViewById(R.id.btn_start).performClick();
        idle();
        assertEquals(Arrays.asList(MainActivity.class.getName(), LoginCodeActivity.class.getName()), started(welcome));
    }

    /** H2: the black skin chosen on the welcome pages is the skin of the next process. */
    @Test
    public void theSkinChosenOnTheWelcomePagesIsAppliedAtTheNextStart() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        WelcomeActivity welcome = follow(launcher, WelcomeActivity.class);
        welcome.findViewById(R.id.tv_skip).performClick();
        welcome.findViewById(R.id.rb_skin_black).performClick();
        welcome.findViewById(R.id.btn_start).performClick();
        assertEquals(0, SPStaticUtils.getInt("SKIN_MODE", -1));

        // a new process: the skin loader starts with its default (white) skin, then the application starts
        SkinManager.get().setBlackSkin(false);
        RuntimeEnvironment.getApplication().onCreate();
        follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
        assertTrue(SkinManager.get().isBlackSkin());
    }

    /** H1, Q1: the start loads the server's contract table, so a fresh install's search finds its contracts. */
    @Test
    public void theStartLoadsTheContractTableThatSearchFinds() throws Exception {
        backend.contracts("[{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\",\"instrCode\":\"02888\","
                + "\"categoryType\":\"STOCK\",\"tradeCurrency\":\"HKD\",\"cnNameInstr\":\"渣打集团\"}]", "2025-03-01T10:00:00.000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SPStaticUtils.getString(DatabaseConfig.CONTRACT_LAST_UPDATE_TIME).startsWith("2025-03-01"));
        main.findViewById(R.id.ll_serch).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("02888");
        idle();
        assertTrue(QuoteScreens.laidOutTexts(search).contains("渣打集团"));
    }

    /** ST13: without automatic login, the login ends once the app stayed in the background longer than the chosen 30 minutes. */
    @Test
    public void theLoginEndsAfterLongerInTheBackgroundThanTheUserAllows() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        logIn();
        // Me tab, its settings icon, the automatic login row
        main.get().findViewById(R.id.rb_tab_own).performClick();
        idle();
        main.get().findViewById(R.id.iv_right).performClick();
        ActivityController<SettingActivity> settings = open(main.get(), SettingActivity.class);
        settings.get().findViewById(R.id.rl_setting_automatic_login).performClick();
        ActivityController<AutomaticLoginSettingActivity> setting = open(settings.get(), AutomaticLoginSettingActivity.class);
        setting.get().findViewById(R.id.sc_automatic_login).performClick();
        setting.get().findViewById(R.id.rl_keep_time3).performClick();
        setting.pause().stop().destroy();
        settings.pause().stop().destroy();

        // away for a moment: still logged in
        main.pause().stop();
        main.restart().resume();
        idle();
        assertFalse(AccountUtil.isGuest());

        started(main.get());
        main.pause().stop();
        // 31 minutes pass (the wall clock can't be moved here: the time the app went away is moved back)
        UserLocalSettingHelper helper = UserLocalSettingHelper.getInstance();
        helper.setInBackgroundTime(helper.getInBackgroundTime() - 31 * 60 * 1000L);
        main.restart().resume();
        waitFor(AccountUtil::isGuest);
        assertTrue(started(main.get()).contains(LoginCodeActivity.class.getName()));
    }

    /** ST6: 屏幕常亮 switched on in Settings keeps the screen on on every screen, until it is switched off. */
    @Test
    public void keepScreenOnFromSettingsHoldsOnEveryScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_tab_own).performClick();
        idle();
        for (boolean on : new boolean[]{true, false}) {
            main.get().findViewById(R.id.iv_right).performClick();
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            main.pause();
            ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, next).setup();
            settings.get().findViewById(R.id.sc_setting_screen_light).performClick();
            settings.pause().stop().destroy();
            main.resume();
            assertEquals(on, keepsScreenOn(main.get()));
            assertEquals(on, keepsScreenOn(Robolectric.buildActivity(SearchActivity.class).setup().get()));
        }
    }

    /** M11 then M10: the Me tab asks for the standing authorization of the date the server names; a day later it re-checks the due diligence. */
    @Test
    public void meTabAsksForTheStandingAuthorizationThenRechecksTheDueDiligenceADayLater() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        waitFor(() -> authorizationDialog(main) != null);
        authorizationDialog(main).getView().findViewById(R.id.bt_standing_authorization_agree_and_understand).performClick();
        waitFor(() -> backend.standingAuthorization(user) != null);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), backend.standingAuthorization(user));

        user.needDueDiligence = true;
        main.findViewById(R.id.rb_tab_home).performClick();
        idle();
        // a day passes since the login's check
        SPStaticUtils.put("cache_due_diligence_time", SPStaticUtils.getLong("cache_due_diligence_time") - 25 * 60 * 60 * 1000L);
        main.findViewById(R.id.rb_tab_own).performClick();
        dialog(DueDiligenceDialog.class);
    }

    private static StandingAuthorizationDialog authorizationDialog(FragmentActivity a) {
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof StandingAuthorizationDialog && f.getView() != null) return (StandingAuthorizationDialog) f;
            }
        }
        return null;
    }
}
