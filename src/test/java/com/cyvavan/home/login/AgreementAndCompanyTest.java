/*
 * Exercises consent to the agreements at login, password retrieval with an e-mail code and the
 * two-step enterprise password reset against a backend stub. Each screen is built through build,
 * which keeps its controller so the teardown can destroy every one before the backend stops. Input
 * goes through type, which sets the text of a RuleInputBoxWidget's field and idles the main looper
 * so the screen's text watchers run. Codes are requested with a widget's right-hand text, read
 * back from the stub once it logged them, typed in, and each flow ends by checking the next
 * started intent and the state the stub holds.
 */
package com.cyvavan.home.login;

import static com.cyvavan.FreshApp.waitFor;
import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.ResetLoginPasswordActivity;
import com.cyvavan.home.me.activity.RetrievePasswordActivity;
import com.cyvavan.home.me.activity.RetrievePasswordEmailActivity;
import com.cyvavan.home.me.activity.RetrieveCompanyPasswordFirstActivity;
import com.cyvavan.home.me.activity.RetrieveCompanyPasswordLastActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs L7, R2 (e-mail) and R3: consent to the agreements at login, retrieval by e-mail, the enterprise reset. */
@RunWith(RobolectricTestRunner.class)
public class AgreementAndCompanyTest {
    private Backend backend;
    /**
     * The controllers of every screen the test built, in build order; the teardown walks this
     * list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> c : screens) {
            try {
                // Each controller is torn down on its own, so one that throws leaves the others
                // still to be destroyed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        // Stopped last, once every screen built in the test is gone.
        FreshApp.stop(backend);
    }

    /** Starts a screen; @After destroys it, so its observers of the app-wide live data go with the test. */
    private <A extends Activity> A build(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        // Kept so the teardown can destroy the screen even when the test fails before reaching its
        // end.
        screens.add(c);
        return c.get();
    }

    private static RuleInputBoxWidget input(Activity a, int id) {
        // The generic findViewById casts to the widget, so an id of another view type fails with a
        // ClassCastException at the caller.
        return a.findViewById(id);
    }

    private static void type(Activity a, int id, String text) {
        input(a, id).getInput().setText(text);
        // Idling lets the watchers on the field run, which can re-enable buttons before the next
        // step checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentGivenOnTheLoginScreenIsHeldForTheUser() throws Exception {
        // Both agreements exist on the stub, so the test can check below that the login recorded
        // each of them for the user.
        backend.agreement("PRIVACY_POLICY", "h5/privacy");
        backend.agreement("CUSTOMER_STATEMENT", "h5/customer-statement");
        BackendUser user = backend.addUser(new BackendUser("86", "13800000000", "Oldpass1"));
        LoginCodeActivity a = build(LoginCodeActivity.class, new Intent());
        // The spaced form is what the phone field shows after formatting, so this types what the
        // user would see.
        type(a, R.id.user_input, LoginHelper.getInstances().addPhoneSpace("13800000000"));
        // The right-hand text of the code field requests the SMS code.
        input(a, R.id.password_input).getTvRight().performClick();
        // The stub keys codes by region plus number, here 86 and 13800000000 joined.
        waitFor(() -> backend.lastSmsCode("8613800000000") != null);
        type(a, R.id.password_input, backend.lastSmsCode("8613800000000"));
        // The tick box is looked up inside the agreement view, so the one in that view is the one
        // clicked.
        a.findViewById(R.id.m_local_agreement_view).findViewById(R.id.img_select).performClick();
        // Moves the looper clock two seconds on, so tasks posted with a delay up to that run
        // before the login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.login).performClick();

        waitFor(a::isFinishing);
        assertEquals(user.userNo, AccountUtil.getLoginData().getUser_no());
        // Polled, because the agreements may be recorded only after the screen has already
        // finished.
        waitFor(() -> backend.agreed(user, "PRIVACY_POLICY") && backend.agreed(user, "CUSTOMER_STATEMENT"));
    }

    @Test
    public void enterpriseResetOfAUserInTwoCompaniesOpensStepTwo() throws Exception {
        // A user in two companies, which makes the second step show the company picker.
        BackendUser user = backend.addUser(new BackendUser("86", "13800000000", "Oldpass1"))
                .company("co-1", "1001", "First Ltd").company("co-2", "1002", "Second Ltd");
        RetrieveCompanyPasswordFirstActivity a = build(RetrieveCompanyPasswordFirstActivity.class, new Intent());
        type(a, R.id.user_input, LoginHelper.getInstances().addPhoneSpace("13800000000"));
        input(a, R.id.sms_input).getTvRight().performClick();
        waitFor(() -> backend.lastSmsCode("8613800000000") != null);
        String code = backend.lastSmsCode("8613800000000");
        type(a, R.id.sms_input, code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Confirm must already be enabled once the phone and code are typed; a disabled button
        // would make the click below do nothing.
        assertTrue(a.findViewById(R.id.btn_confirm).isEnabled());
        a.findViewById(R.id.btn_confirm).performClick();

        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(RetrieveCompanyPasswordLastActivity.class.getName(), next[0].getComponent().getClassName());
        // Step two gets the typed code and the joined region and number, not the spaced text of
        // the field.
        assertEquals(code, next[0].getStringExtra("SMS_CODE"));
        assertEquals("8613800000000", next[0].getStringExtra("PHONE_EMAIL"));

        RetrieveCompanyPasswordLastActivity last = build(RetrieveCompanyPasswordLastActivity.class, next[0]);
        // The company row is visible because the user belongs to more than one company.
        assertEquals(View.VISIBLE, last.findViewById(R.id.rl_company).getVisibility());
        type(last, R.id.password_input, "Newpass12");
        type(last, R.id.password_again_input, "Newpass12");
        // a second confirm within 1.5 s of the first (wall clock) counts as a double tap
        Thread.sleep(1600);
        last.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> (next[0] = shadowOf(last).getNextStartedActivity()) != null);
        assertEquals(ResetLoginPasswordActivity.class.getName(), next[0].getComponent().getClassName());
        // The stub holds the new password, proving the reset reached the server and not just the
        // next screen.
        assertEquals("Newpass12", user.password);
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailCode() throws Exception {
        BackendUser user = backend.addUser(BackendUser.byEmail("ann@example.com", "Oldpass1"));
        RetrievePasswordActivity phone = build(RetrievePasswordActivity.class, new Intent());
        // Switching the retrieval type starts the e-mail screen, built from that intent below.
        phone.findViewById(R.id.change_retrieve_type).performClick();
        Intent emailIntent = shadowOf(phone).getNextStartedActivity();
        RetrievePasswordEmailActivity a = build(RetrievePasswordEmailActivity.class, emailIntent);
        type(a, R.id.email_input, "ann@example.com");
        input(a, R.id.sms_input).getTvRight().performClick();
        waitFor(() -> backend.lastSmsCode("ann@example.com") != null);
        type(a, R.id.sms_input, backend.lastSmsCode("ann@example.com"));
        type(a, R.id.password_input, "Newpass12");
        type(a, R.id.password_again_input, "Newpass12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.btn_confirm).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ResetLoginPasswordActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Newpass12", user.password);
        // The first logged message is the code asked for here, sent with the retrieval send type.
        assertEquals("find_pwd", backend.smsLog().get(0).sendType);
    }
}
