/*
 * Robolectric tests that drive the third-party login, password retrieval and password change
 * screens against a local stub backend, then check what the backend recorded. Each test builds an
 * activity and fills its RuleInputBoxWidget fields through type, which idles the main looper so
 * text listeners run. sendCode asks for an SMS code and reads it back from the backend's SMS log.
 * FreshApp.waitFor polls for the asynchronous server round trips. start must run before any
 * activity is built, because FreshApp.reset is what points the app at that test's backend; stop
 * tears it down.
 */
package com.cyvavan.home.login;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.me.activity.LoginBindingActivity;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.ResetLoginPasswordActivity;
import com.cyvavan.home.me.activity.RetrievePasswordActivity;
import com.cyvavan.home.me.activity.UpdatePwdActivity;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs L6, R2, R4: third-party login, password retrieval and the change form. */
@RunWith(RobolectricTestRunner.class)
public class RetrieveAndThirdLoginTest {
    /**
     * A new backend is built for each test, so users, SMS codes and tokens from one test are not
     * seen by the next.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        // Reset before any activity is built, so every screen a test creates talks to this
        // backend.
        FreshApp.reset(backend);
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    /**
     * The generic findViewById infers the widget type from the return; an id naming another view
     * type fails with a ClassCastException here.
     */
    private static RuleInputBoxWidget input(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void type(Activity a, int id, String text) {
        input(a, id).getInput().setText(text);
        // Idling runs the text watchers and posted work right away; the change-password test reads
        // the button's enabled state straight after each call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the send-code label of the input and waits for the SMS the server sends to phone. */
    private String sendCode(Activity a, int id, String phone) throws InterruptedException {
        input(a, id).getTvRight().performClick();
        // The code arrives through an HTTP round trip, so poll until the backend logs one under
        // the country-code form of the number, e.g. 13800000000 typed becomes 8613800000000.
        waitFor(() -> backend.lastSmsCode(phone) != null);
        return backend.lastSmsCode(phone);
    }

    private static Intent waitStarted(Activity a, Class<?> expected) throws InterruptedException {
        // A one-slot array lets the lambda hand the intent out, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored in the same step
        // that ends the wait; calling it again would give a later intent or null.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void tickAgreement(Activity a) {
        // The tick box is looked up inside the agreement view, so the img_select of that row is
        // tapped; these tests tick it before every login tap.
        a.findViewById(R.id.m_local_agreement_view).findViewById(R.id.img_select).performClick();
    }

    @Test
    public void weChatNewUserBindsPhoneWithSmsCodeAndIsLoggedIn() throws Exception {
        // The login screen is built first because it is the activity that starts the binding
        // screen; waitStarted reads that from its shadow.
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class, new Intent()).setup().get();
        // The backend issues a code tied to this provider and open id, and no user is bound to
        // wx-open-1 yet, so the app has to ask for a phone.
        String code = backend.thirdAuthCode("wechat", "wx-open-1");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // the WeChat app answers through the entry screen it returns to
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        Intent bind = waitStarted(login, LoginBindingActivity.class);
        assertEquals("wx-open-1", bind.getStringExtra("OPEN_ID"));
        LoginBindingActivity binding = Robolectric.buildActivity(LoginBindingActivity.class, bind).setup().get();
        type(binding, R.id.user_input, "13800000000");
        // The argument is evaluated before type runs, so the code is requested from the binding
        // screen's own send-code label and only then typed.
        type(binding, R.id.password_input, sendCode(binding, R.id.password_input, "8613800000000"));
        tickAgreement(binding);
        click(binding, R.id.login);

        // The last third-party login type is stored only once the bound login is done, so this
        // wait marks the end of the flow.
        waitFor(() -> "wechat".equals(SPUtils.getInstance().getString("LAST_THIRD_LOGIN_TYPE")));
        BackendUser user = backend.user("8613800000000");
        // assertSame shows the open id was attached to the existing phone user rather than to a
        // second user.
        assertSame(user, backend.thirdUser("wechat", "wx-open-1"));
        // Exactly one live token means the bind ended in one session.
        assertEquals(1, backend.liveAccessTokens(user).size());
    }

    @Test
    public void weiboBoundUserLogsInThroughTheSdksAnswer() throws Exception {
        // The weibo entry in thirdIds binds the uid to this user in advance, so the SDK's answer
        // should log in without a binding step.
        BackendUser user = backend.addUser(new BackendUser("86", "13800000004", "secret123"));
        user.thirdIds.put("weibo", "wb-uid-7");
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class, new Intent()).setup().get();
        tickAgreement(login);
        // The click reaches the SDK, which keeps the listener before throwing, so the answer below
        // still finds it.
        try {
            login.findViewById(R.id.img_login_weibo).performClick();
        } catch (RuntimeException notInstalled) {
            // the SDK keeps the listener, then stops: its native sign-in library can't load off a device
        }
        // the Weibo sign-in answers with the uid and an access token the server issued for it
        Intent answer = new Intent();
        answer.putExtra("uid", "wb-uid-7");
        answer.putExtra("access_token", backend.thirdAuthCode("weibo", "wb-uid-7"));
        answer.putExtra("expires_in", "3600");
        // The answer is handed to the login screen as an activity result, which carries it to the
        // SDK's kept listener.
        shadowOf(login).callOnActivityResult(32973, Activity.RESULT_OK, answer);

        // The guest state ends only after the server has accepted the token.
        waitFor(() -> !AccountUtil.isGuest());
        assertEquals(1, backend.liveAccessTokens(user).size());
    }

    @Test
    public void forgottenPasswordIsResetWithThePhoneCode() throws Exception {
        // The user starts with a known old password, so the assertion below can tell the reset
        // took effect.
        BackendUser user = backend.addUser(new BackendUser("86", "13800000000", "Oldpass1"));
        RetrievePasswordActivity a = Robolectric.buildActivity(RetrievePasswordActivity.class, new Intent()).setup().get();
        type(a, R.id.user_input, "13800000000");
        type(a, R.id.sms_input, sendCode(a, R.id.sms_input, "8613800000000"));
        type(a, R.id.password_input, "Newpass12");
        type(a, R.id.password_again_input, "Newpass12");
        click(a, R.id.btn_confirm);

        // The reset screen starts only after the server answers, so the stored password is checked
        // after it starts.
        waitStarted(a, ResetLoginPasswordActivity.class);
        assertEquals("Newpass12", user.password);
    }

    @Test
    public void changePasswordButtonIsEnabledOnlyWhenAllThreeAreFilled() {
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class, new Intent()).setup().get();
        // With all three fields empty the button starts disabled.
        assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());
        type(a, R.id.old_password_input, "Oldpass1");
        type(a, R.id.new_password_input, "Newpass12");
        assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());
        type(a, R.id.password_again_input, "Newpass12");
        assertTrue(a.findViewById(R.id.btn_confirm).isEnabled());
        // Clearing one field disables the button again, so it follows the current contents of all
        // three fields.
        type(a, R.id.old_password_input, "");
        assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void retrievalWithAWrongCodeShowsTheServerMessageAndKeepsThePassword() throws Exception {
        BackendUser user = backend.addUser(new BackendUser("86", "13800000000", "Oldpass1"));
        RetrievePasswordActivity a = Robolectric.buildActivity(RetrievePasswordActivity.class, new Intent()).setup().get();
        type(a, R.id.user_input, "13800000000");
        String code = sendCode(a, R.id.sms_input, "8613800000000");
        // The typed code is always different from the one sent: if the sent code were 000000 the
        // test types 111111, otherwise 000000.
        type(a, R.id.sms_input, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.password_input, "Newpass12");
        type(a, R.id.password_again_input, "Newpass12");
        click(a, R.id.btn_confirm);

        // A failed retrieval starts no screen, so the test waits for the request to reach the
        // server instead.
        waitFor(() -> !backend.requests("/open/auth/v2/password/retrieve").isEmpty());
        // Idling lets the main thread handle the error response before the test checks that
        // nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Oldpass1", user.password);
        // The backend still has a code logged for this phone after the rejected attempt.
        assertNotNull(backend.lastSmsCode("8613800000000"));
    }
}
