package com.cyvavan.home.login;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.HelpCenterActivity;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.activity.SettingLoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs L1, L2, L9 and R1: SMS-code login, the login a feature asks for, and setting the first password (which Settings then counts as set). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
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
        input(a, R.id.user_input).getInput().setText(LoginHelper.getInstances().addPhoneSpace(mobile));
        input(a, R.id.password_input).getTvRight().performClick();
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
        LoginHelper.startLogin();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newPhoneLogsInWithItsSmsCodeAndIsRegistered() throws Exception {
        LoginCodeActivity a = codeScreen(new Intent());
        logIn(a, "13800000002");
        waitFor(a::isFinishing);

        assertFalse(AccountUtil.isGuest());
        BackendUser user = backend.user(PHONE);
        assertNotNull(user);
        assertEquals(user.userNo, AccountUtil.getLoginData().getUser_no());
        assertEquals("13800000002", AccountUtil.getUser().getMobile());
        assertEquals(PHONE, LoginHelper.getInstances().getUserLoginPhone());
    }

    @Test
    public void firstSmsLoginAsksForAPasswordThatThenLogsIn() throws Exception {
        LoginCodeActivity a = codeScreen(new Intent());
        logIn(a, "13800000002");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingLoginPasswordActivity.class.getName(), next.getComponent().getClassName());

        SettingLoginPasswordActivity set = Robolectric.buildActivity(SettingLoginPasswordActivity.class, next).setup().get();
        input(set, R.id.password_input).getInput().setText("Secret123");
        input(set, R.id.password_again_input).getInput().setText("Secret123");
        set.findViewById(R.id.btn_confirm).performClick();
        waitFor(set::isFinishing);
        assertEquals("Secret123", backend.user(PHONE).password);
        // Settings no longer offers to set a login password
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.rl_setting_modify_password).getVisibility());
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
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(help.get()).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());

        LoginCodeActivity a = codeScreen(next);
        logIn(a, "13800000002");
        waitFor(a::isFinishing);
        assertFalse(AccountUtil.isGuest());
    }
}
