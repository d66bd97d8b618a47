/*
 * Robolectric tests for SMS-code login and the screens around it: one-key SIM login, the login a
 * feature asks for, the first password and the push client id. Each test uses a stub backend that
 * start resets. typePhoneAndCode enters the mainland number as addPhoneSpace formats it, asks for
 * a code and types the code the backend logged under the 86-prefixed number. logIn then ticks the
 * agreement, moves the main looper past the login button's guard and taps login. Tests then
 * compare the local account state in AccountUtil and LoginHelper with the backend user, check
 * which screen starts next, or follow a later step such as Settings or the push id report.
 */
package com.cyvavan.home.login;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmic.sso.sdk.view.LoginAuthActivity;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.me.activity.HelpCenterActivity;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.activity.SettingLoginPasswordActivity;
import com.cyvavan.home.ui.activity.LauncherActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.activity.WelcomeActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.cyvavan.widget.dialog.CyvavanLoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs L1, L2, L9, R1 and S3: SMS-code login, the login a feature asks for, and setting the first password (which Settings then counts as set). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    /**
     * The backend's key for the number the tests type: 86 followed by 13800000002.
     */
    private static final String PHONE = "8613800000002";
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

    private static RuleInputBoxWidget input(Activity a, int id) {
        return a.findViewById(id);
    }

    private static LoginCodeActivity codeScreen(Intent intent) {
        return Robolectric.buildActivity(LoginCodeActivity.class, intent).setup().get();
    }

    /** Types the mainland number, asks for a code and types the code the SMS log shows. */
    private void typePhoneAndCode(LoginCodeActivity a, String mobile) throws InterruptedException {
        // The number is entered in the form addPhoneSpace gives it, so it goes through the
        // screen's own handling of that format.
        input(a, R.id.user_input).getInput().setText(LoginHelper.getInstances().addPhoneSpace(mobile));
        input(a, R.id.password_input).getTvRight().performClick();
        // The SMS log is keyed by the 86-prefixed number, so 86 is prepended here.
        waitFor(() -> backend.lastSmsCode("86" + mobile) != null);
        input(a, R.id.password_input).getInput().setText(backend.lastSmsCode("86" + mobile));
    }

    private void logIn(LoginCodeActivity a, String mobile) throws InterruptedException {
        typePhoneAndCode(a, mobile);
        a.findViewById(R.id.m_local_agreement_view).findViewById(R.id.img_select).performClick();
        // past the login button's 1.5 s double-tap guard, whose clock outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.login).performClick();
    }

    @Test
    public void loginTapWithoutOneKeyServiceOpensTheCodeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This test sets up no SIM, so startLogin falls back to the SMS code screen.
        LoginHelper.startLogin();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With this phone's SIM number the login opens the one-key page, whose login needs the agreement ticked. */
    @Test
    public void aNewSimNumberLogsInWithOneTapOnceTheAgreementIsTickedAndIsAskedForAPassword() throws Exception {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // A ready SIM and a line number let the login take the one-key path; +8613800000003 is
        // shown masked as 138****0003.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setLine1Number("+8613800000003");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's started intent is what opens the welcome screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        welcome.findViewById(R.id.iv_immediately_register).performClick();
        welcome.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginAuthActivity.class.getName(), next.getComponent().getClassName());

        // The one-key page is built from the intent the welcome screen started, so it shows the
        // SIM's number.
        LoginAuthActivity page = Robolectric.buildActivity(LoginAuthActivity.class, next).setup().get();
        assertNotNull(page.findViewById(R.id.tv_go_code_login));
        // the SDK's page: the app's content view, over it the number, the login button and the agreement row
        ViewGroup shown = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("138****0003", ((TextView) shown.getChildAt(0)).getText().toString());
        Button login = (Button) shown.getChildAt(1);
        assertEquals("本机号码一键登录", login.getText().toString());
        login.performClick();
        assertEquals("请先阅读并同意协议", FreshApp.latestToast());
        // Tapping login before the agreement is ticked creates no user on the backend.
        assertNull(backend.user("8613800000003"));

        ((ViewGroup) shown.getChildAt(2)).getChildAt(0).performClick();
        // The second tap comes after the agreement row's first child has been tapped, and this
        // time it logs in.
        login.performClick();
        waitFor(page::isFinishing);
        assertFalse(AccountUtil.isGuest());
        assertNotNull(backend.user("8613800000003"));
        assertEquals("13800000003", AccountUtil.getUser().getMobile());
        // A user created by the one-key login is sent on to set a login password.
        assertEquals(SettingLoginPasswordActivity.class.getName(), FreshApp.waitForStarted(page).getComponent().getClassName());
    }

    @Test
    public void newPhoneLogsInWithItsSmsCodeAndIsRegistered() throws Exception {
        LoginCodeActivity a = codeScreen(new Intent());
        logIn(a, "13800000002");
        waitFor(a::isFinishing);

        assertFalse(AccountUtil.isGuest());
        BackendUser user = backend.user(PHONE);
        assertNotNull(user);
        // The user_no in the local login data matches the backend user, so the session belongs to
        // that user.
        assertEquals(user.userNo, AccountUtil.getLoginData().getUser_no());
        assertEquals("13800000002", AccountUtil.getUser().getMobile());
        // The login phone is stored in the 86-prefixed form, not as typed.
        assertEquals(PHONE, LoginHelper.getInstances().getUserLoginPhone());
    }

    /** S3: the push SDK that the launcher starts hands this installation its client id, which the next login reports. */
    @Test
    public void theLaunchGivesThePushIdThatTheNextLoginReports() throws Exception {
        // The launcher runs with the welcome marked as already shown.
        SPStaticUtils.put(DatabaseConfig.IS_FIRST_SHOW_WELCOME, false, true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any login the backend has no push client id for this device.
        assertNull(backend.pushCid(AutoDeviceUtils.getDeviceId()));

        LoginCodeActivity a = codeScreen(new Intent());
        logIn(a, "13800000002");
        waitFor(() -> backend.pushCid(AutoDeviceUtils.getDeviceId()) != null);
        // The id the login reported equals the one stored locally under GETUI_PUSH_CID.
        assertEquals(SPStaticUtils.getString(DatabaseConfig.GETUI_PUSH_CID), backend.pushCid(AutoDeviceUtils.getDeviceId()));
    }

    @Test
    public void firstSmsLoginAsksForAPasswordThatThenLogsIn() throws Exception {
        LoginCodeActivity a = codeScreen(new Intent());
        logIn(a, "13800000002");
        // peekNextStartedActivity waits without removing the intent; getNextStartedActivity then
        // takes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingLoginPasswordActivity.class.getName(), next.getComponent().getClassName());

        SettingLoginPasswordActivity set = Robolectric.buildActivity(SettingLoginPasswordActivity.class, next).setup().get();
        input(set, R.id.password_input).getInput().setText("Secret123");
        input(set, R.id.password_again_input).getInput().setText("Secret123");
        set.findViewById(R.id.btn_confirm).performClick();
        waitFor(set::isFinishing);
        // The first password is saved on the backend user.
        assertEquals("Secret123", backend.user(PHONE).password);
        // Settings no longer offers to set a login password
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // GONE means Settings counts the password as already set.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_modify_password).getVisibility());
    }

    @Test
    public void theLoginDialogIsShownAgainWhenItsPageIsRebuilt() throws Exception {
        ActivityController<HelpCenterActivity> help = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        // Tapping feedback as a guest shows a CyvavanLoginDialog fragment instead of opening the
        // feature.
        help.get().findViewById(R.id.ll_feed_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one; the fragment manager brings the
        // dialog fragment back, which the loop below looks for.
        help.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CyvavanLoginDialog dialog = null;
        // The loop keeps the last CyvavanLoginDialog it finds; if there is none, dialog stays null
        // and the next line fails with a NullPointerException.
        for (Fragment f : help.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CyvavanLoginDialog) dialog = (CyvavanLoginDialog) f;
        }
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void loginAskedForByAFeatureResumesIt() throws Exception {
        ActivityController<HelpCenterActivity> help = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        help.get().findViewById(R.id.ll_feed_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CyvavanLoginDialog dialog = null;
        for (Fragment f : help.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CyvavanLoginDialog) dialog = (CyvavanLoginDialog) f;
        }
        assertNotNull(dialog);
        // The dialog's confirm button leads to the SMS code screen.
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(help.get()).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is passed on unchanged, so the code screen gets whatever extras the
        // feature put in it.
        LoginCodeActivity a = codeScreen(next);
        logIn(a, "13800000002");
        // The code screen finishes once the login is done, and the user is then no longer a guest.
        waitFor(a::isFinishing);
        assertFalse(AccountUtil.isGuest());
    }
}
