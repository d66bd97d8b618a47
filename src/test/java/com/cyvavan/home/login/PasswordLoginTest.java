/*
 * Drives the password logins by phone, e-mail and enterprise against a backend stub whose user has
 * a password and an e-mail, and per test market rights, companies or an invite address. Screens
 * are reached as a user reaches them: a tap on a login-type link, then follow builds the activity
 * named by the started intent. Logins go through agreeAndLogIn or logIn, which clear the button's
 * double-tap guard, require the button to be enabled, tap it and idle the main looper. Results are
 * awaited with waitFor and checked both in the app's stored account and in the stub's tokens,
 * requests and sessions.
 */
package com.cyvavan.home.login;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginCompanyActivity;
import com.cyvavan.home.me.activity.LoginEmailActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.RetrievePasswordActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.backend.Call;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.web.BusinessWebActivity;
import com.cyvavan.widget.dialog.ZaInviteDialog;
import com.selnerex.common.utils.ButtonUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Jobs L3, L4, L5, L8 and L10: phone, e-mail and enterprise password login, what a finished login fetches, and the phone helpers of the login screens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private Backend backend;
    private BackendUser user;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
        // The e-mail added to the phone user lets the e-mail login test reuse the same account.
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123").email("ann@example.com"));
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    @Test
    public void phonePasswordLoginFromTheCodeScreenEndsLoggedIn() throws Exception {
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        // The right-hand login-type link of the code screen starts the password screen.
        code.findViewById(R.id.tv_right_login_type).performClick();
        LoginPasswordActivity screen = follow(code, LoginPasswordActivity.class);

        type(screen, R.id.user_input, "13800000001");
        // The field groups the 11 digits as 3, 4 and 4: 13800000001 shows as 138 0000 0001.
        assertEquals("138 0000 0001", input(screen, R.id.user_input).getText().toString());
        type(screen, R.id.password_input, "secret123");
        agreeAndLogIn(screen);

        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        // The code screen that opened the password screen finishes too, so the user does not land
        // back on it.
        assertTrue(code.isFinishing());
        // One login leaves exactly one live token for the user on the stub.
        assertEquals(1, backend.liveAccessTokens(user).size());
        // The stored phone is the region 86 joined to the digits, with no spaces.
        assertEquals("8613800000001", LoginHelper.getInstances().getUserLoginPhone());
    }

    /** L8: a finished login stores the user's info, market rights and structured-product status, then offers the fund invite. */
    @Test
    public void finishedLoginStoresTheUsersInfoRightsAndStructuredStatus() throws Exception {
        // right and nickName return the user, so the structured-product flag is set on the same
        // user.
        user.right("HK_STOCK", "REAL_QUOTE_MSG").nickName("Ann").structuredProduct = true;
        user.fundInviteUrl = backend.baseUrl() + "h5/fund-invite";
        // Checked before the login so the later true comes from the login and not from earlier
        // state.
        assertFalse(AccountUtil.isReal("HK_STOCK"));
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(screen, R.id.user_input, "13800000001");
        type(screen, R.id.password_input, "secret123");
        agreeAndLogIn(screen);

        // All three are polled together, since the info, rights and structured status each arrive
        // from their own request.
        waitFor(() -> AccountUtil.getUser() != null && AccountUtil.isReal("HK_STOCK")
                && SPUtils.getInstance().getBoolean("key_structured_status"));
        assertEquals("Ann", AccountUtil.getUser().getNickName());

        // the fund sub-account invite asked at the end of the login; its yes opens the invite page
        dialog(ZaInviteDialog.class).findViewById(R.id.tv_agree).performClick();
        // The invite page is started from the login screen, so its intent is read from there.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusinessWebActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void refusedPasswordLoginsShowTheServerAnswerOrLeadOn() throws Exception {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(screen, R.id.user_input, "13800000001");
        type(screen, R.id.password_input, "wrong1234");
        agreeAndLogIn(screen);
        // A refused password shows the tip dialog with the server's message; the screen stays open
        // and the app stays a guest.
        waitFor(() -> shownTip() != null);
        assertEquals("username or password mismatch", ((TextView) shownTip().findViewById(R.id.tv_content1)).getText().toString());
        assertFalse(screen.isFinishing());
        assertTrue(AccountUtil.isGuest());

        // the fifth wrong password in a row locks password login until the password is retrieved
        for (int i = 2; i <= 5; i++) {
            // Dismissed first, so the tip found after the next try is a new one and not the old
            // one still showing.
            shownTip().dismiss();
            logIn(screen);
            // Each try ends in either a new tip or the lock popup; after the fifth it is the
            // popup.
            waitFor(() -> app().getLatestPopupWindow() != null || shownTip() != null);
        }
        PopupWindow popup = app().getLatestPopupWindow();
        // Confirming the lock popup starts password retrieval.
        popup.getContentView().findViewById(R.id.tv_ensure).performClick();
        assertEquals(RetrievePasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the right password from a device that never logged in with an SMS code: to the code screen
        backend.setNewDeviceCheck(true);
        backend.addUser(new BackendUser("86", "13900000002", "secret456"));
        type(screen, R.id.user_input, "13900000002");
        type(screen, R.id.password_input, "secret456");
        logIn(screen);
        // Peek leaves the intent queued, so it can still be read below after the toast is checked.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(screen.getString(R.string.new_device_login), latestToast());
        assertEquals(LoginCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AccountUtil.isGuest());
    }

    @Test
    public void emailPasswordLoginFromThePasswordScreen() throws Exception {
        LoginPasswordActivity phone = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        // The left-hand login-type link of the password screen starts the e-mail screen.
        phone.findViewById(R.id.tv_left_login_type).performClick();
        LoginEmailActivity screen = follow(phone, LoginEmailActivity.class);

        type(screen, R.id.email_input, "ann@example.com");
        type(screen, R.id.password_input, "secret123");
        agreeAndLogIn(screen);

        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        assertEquals(1, backend.liveAccessTokens(user).size());
        // An e-mail login stores the e-mail as the last login, the counterpart of the phone stored
        // above.
        assertEquals("ann@example.com", LoginHelper.getInstances().getUserLoginEmail());
    }

    @Test
    public void enterpriseLoginOfAUserInTwoCompaniesLogsInToThePickedOne() throws Exception {
        user.company("co-1", "1001", "First Ltd").company("co-2", "1002", "Second Ltd");
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        // On the code screen the right-hand text starts the company login, whose own link then
        // leads to the password screen.
        code.findViewById(R.id.tv_right).performClick();
        LoginCompanyActivity company = follow(code, LoginCompanyActivity.class);
        company.findViewById(R.id.tv_right_login_type).performClick();
        LoginPasswordActivity screen = follow(company, LoginPasswordActivity.class);
        // The password screen shows the enterprise flag when reached from the company login.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_enterprise_flag).getVisibility());

        type(screen, R.id.user_input, "13800000001");
        type(screen, R.id.password_input, "secret123");
        agreeAndLogIn(screen);
        // With two companies the login stops at a picker dialog, and no one is logged in yet.
        waitFor(() -> shownTip() != null);
        assertTrue(AccountUtil.isGuest());

        Dialog dialog = shownTip();
        RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
        // Measuring and laying out the list by hand gives it a size, so its rows are bound as
        // child views before they are counted and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 600);
        assertEquals(2, list.getChildCount());
        // Row 1 is the second company, co-2, which the session is checked for below.
        list.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_agree2).performClick();

        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
        assertEquals("co-2", backend.sessionCompany(AccountUtil.getAccessToken()));
        // The last token request is the one sent after the pick, and it must mark the user as a
        // company.
        List<Call> logins = backend.requests("/open/auth/v2/token");
        assertEquals("Company", logins.get(logins.size() - 1).header("UserType"));
    }

    @Test
    public void theLastPhoneComesBackWithItsRegion() throws Exception {
        // A user in region 852, so the region chosen on the first screen must come back on the
        // second.
        BackendUser hk = backend.addUser(new BackendUser("852", "91234567", "secret789"));
        LoginPasswordActivity first = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        first.findViewById(R.id.spinner).performClick();
        // Item 1 of the region list; the label read back below comes from the same index of the
        // region array.
        app().getLatestListPopupWindow().performItemClick(1);
        type(first, R.id.user_input, "91234567");
        type(first, R.id.password_input, "secret789");
        agreeAndLogIn(first);
        waitFor(() -> !AccountUtil.isGuest() && first.isFinishing());
        assertEquals(1, backend.liveAccessTokens(hk).size());

        LoginPasswordActivity again = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        String hkRegion = again.getResources().getStringArray(R.array.login_region_number)[1];
        assertEquals(hkRegion, ((TextView) again.findViewById(R.id.spinner)).getText().toString());
        // The stored number is filled in as it was typed, with no grouping for these 8 digits.
        assertEquals("91234567", input(again, R.id.user_input).getText().toString());
        // The button stays off until both number and password are filled, so only the password
        // typing enables it.
        assertFalse(again.findViewById(R.id.login).isEnabled());
        type(again, R.id.password_input, "secret789");
        assertTrue(again.findViewById(R.id.login).isEnabled());
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The tip dialog on screen (not the wait dialog), or null. */
    private static Dialog shownTip() {
        return FreshApp.shown(BasicTipDialog.class::isInstance);
    }

    /** utilcode's toasts carry their text in their own view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns Robolectric's recorded text when it has one, and null when there is no toast.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // Otherwise the text is read from the toast's custom view under the platform message id.
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    private static TextView input(Activity a, int id) {
        return ((RuleInputBoxWidget) a.findViewById(id)).getInput();
    }

    private static void type(Activity a, int id, String text) {
        // Unlike the other file's type, this does not idle; logIn idles after the tap.
        input(a, id).setText(text);
    }

    private static void agreeAndLogIn(Activity a) {
        // The agreement tick must be set before the login button takes the tap.
        a.findViewById(R.id.img_select).performClick();
        logIn(a);
    }

    private static void logIn(Activity a) {
        // the login button ignores a second tap within 1.5 s of the last one
        ButtonUtil.isFastDoubleClick(0, 0);
        View login = a.findViewById(R.id.login);
        // Asserting first makes a disabled button fail here instead of the click doing nothing.
        assertTrue(login.isEnabled());
        login.performClick();
        // Idling runs what the click posted, so the request has been sent before the caller waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Fails if the next started intent names another class, and with a NullPointerException if
        // nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

}
