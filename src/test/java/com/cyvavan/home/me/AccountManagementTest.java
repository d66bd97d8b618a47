/*
 * Drives the account-management screens under Robolectric against a stub Backend. Each test gets a
 * fresh backend holding one user, Ann, who is logged in through MeTabTest.logIn. Tests tap real
 * views and read the SMS codes the backend recorded instead of receiving messages. They then check
 * both what the screens show and what the backend stored, so every assertion covers a round trip.
 * Replies arrive asynchronously, so checks on them go through FreshApp.waitFor. Screens opened by
 * a tap are built by follow from the recorded Intent, and the RecyclerView helpers force a layout
 * so that rows exist as children.
 */
package com.cyvavan.home.me;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.text;
import static com.cyvavan.FreshApp.waitFor;
import static com.cyvavan.home.me.MeTabTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.BindNewEmailActivity;
import com.cyvavan.home.me.activity.BindOtherAccountActivity;
import com.cyvavan.home.me.activity.CancellationCyvavanActivity;
import com.cyvavan.home.me.activity.LoginDevicesInfoActivity;
import com.cyvavan.home.me.activity.LoginDevicesManagerActivity;
import com.cyvavan.home.me.activity.LogoutUserActivity;
import com.cyvavan.home.me.activity.LogoutUserVerificationActivity;
import com.cyvavan.home.me.activity.ModEmailVerifyPhoneActivity;
import com.cyvavan.home.me.activity.UpdatePhoneActivity;
import com.cyvavan.home.me.activity.UpdatePhoneSuccessActivity;
import com.cyvavan.home.me.activity.VerificationPhoneActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.wxapi.WXEntryActivity;
import com.selnerex.common.utils.ButtonUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs M13–M17: login devices, third-party binding, phone and e-mail change, closing the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest {
    /**
     * Stub server created and started in start, handed to FreshApp.reset, and shut down through
     * FreshApp.stop after each test.
     */
    private Backend backend;
    /**
     * Ann's record on the backend. Tests read its fields (thirdIds, email, emailHistory) after the
     * screens act, and compare it with what backend.user returns for a full number.
     */
    private BackendUser user;

    @Before
    public void start() throws Exception {
        // Started first because every later step in start either takes it or talks to it,
        // including the login, which needs the user added just before.
        backend = new Backend().start();
        FreshApp.reset(backend);
        // The country code and phone are given apart; the backend looks users and SMS codes up by
        // the joined form 8613800000001, as the queries below do.
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123").nickName("Ann").email("ann@example.com"));
        // Logs in through the real password screen, so every test here starts as Ann with a live
        // session on this device.
        logIn("13800000001", "secret123");
    }

    @After
    public void stop() throws Exception {
        // Stops this test's backend so the next test's start builds a new one with no leftover
        // users, devices or codes.
        FreshApp.stop(backend);
    }

    /**
     * Renames the only device from its info page, then checks the info page, the backend and the
     * manager list behind it all show the new name.
     */
    @Test
    public void aRenamedDeviceShowsItsNewNameInTheList() throws Exception {
        // The list fills asynchronously. It lays out one more child than there are devices: one
        // device gives two children, so more than one child means it has loaded.
        LoginDevicesManagerActivity manager = Robolectric.buildActivity(LoginDevicesManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        waitFor(() -> rowCount(list) > 1);
        // Row 0 must show the name the backend holds for this session's own device before any
        // rename.
        String before = backend.deviceNames(user).get(0);
        assertEquals(before, rowText(list.getChildAt(0), R.id.tv_device_name));

        ButtonUtil.isFastDoubleClick(0, 0);
        list.getChildAt(0).performClick();
        // The row tap only records an Intent; the info screen is built by hand from that Intent,
        // so it receives whatever device the row passed.
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(LoginDevicesInfoActivity.class.getName(), next.getComponent().getClassName());
        LoginDevicesInfoActivity info = Robolectric.buildActivity(LoginDevicesInfoActivity.class, next).setup().get();
        assertEquals(before, text(info, R.id.tv_device_name));
        info.findViewById(R.id.iv_edit_name).performClick();
        // dialogWith finds the shown dialog that contains the given view, here the name box.
        Dialog dialog = dialogWith(R.id.ed_text);
        ((EditText) dialog.findViewById(R.id.ed_text)).setText("Ann's phone");
        dialog.findViewById(R.id.tv_agree2).performClick();

        // Both the info page and the backend must change. The singleton list shows the name
        // replaced the old one rather than adding a device.
        waitFor(() -> "Ann's phone".equals(text(info, R.id.tv_device_name)));
        assertEquals(Collections.singletonList("Ann's phone"), backend.deviceNames(user));
        // The manager list, which was never rebuilt, must pick up the new name on its own.
        waitFor(() -> rowCount(list) > 1 && "Ann's phone".equals(rowText(list.getChildAt(0), R.id.tv_device_name)));
    }

    /**
     * Opens a delete confirm for one device, deletes another device meanwhile so the list reloads
     * and shifts, then confirms and expects the first-chosen device gone.
     */
    @Test
    public void theDeviceTappedForDeletionGoesEvenWhenTheListReloadsBeforeTheConfirm() throws Exception {
        // Read before the extra sign-ins, so it names this device, the one that must survive both
        // deletions.
        String own = backend.deviceNames(user).get(0);
        // Two password logins from other device ids give three devices in order: own, pad-2,
        // pad-3.
        signInFrom("pad-2");
        signInFrom("pad-3");
        logIn("13800000001", "secret123");
        LoginDevicesManagerActivity manager = Robolectric.buildActivity(LoginDevicesManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        // Three devices give four children, by the one-extra-child rule above.
        waitFor(() -> rowCount(list) > 3);
        ButtonUtil.isFastDoubleClick(0, 0);
        // Child 2 is pad-3. Its confirm dialog is left open while the list changes underneath it.
        list.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        Dialog confirm = dialogWith(R.id.tv_agree2);

        // meanwhile pad-2 is deleted on its own page, which has the list reloaded
        ButtonUtil.isFastDoubleClick(0, 0);
        // Child 1 is pad-2, opened on its own info page and deleted there. Its dialog is told
        // apart from the still-open confirm by identity.
        list.getChildAt(1).performClick();
        LoginDevicesInfoActivity info = Robolectric.buildActivity(LoginDevicesInfoActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.tv_device_delete).performClick();
        dialog(d -> d != confirm && d.findViewById(R.id.tv_agree2) != null).findViewById(R.id.tv_agree2).performClick();
        // Three children now mean two devices (own and pad-3), so position 2 no longer holds
        // pad-3.
        waitFor(() -> info.isFinishing() && rowCount(list) == 3);

        // Confirming the stale dialog must still delete pad-3, the device it was opened for, not
        // whatever now sits at the tapped position.
        confirm.findViewById(R.id.tv_agree2).performClick();
        waitFor(() -> rowCount(list) == 2);
        // Only the own device is left, so each deletion hit the device it was started on.
        assertEquals(Collections.singletonList(own), backend.deviceNames(user));
    }

    /** A password login of the user from another device. */
    private void signInFrom(String device) throws IOException {
        // JSON body built by hand with the device id used as both id and name. The username is
        // country code and phone joined, and the password is the one Ann was created with.
        String login = "{\"grant_type\":\"password\",\"login_type\":\"phone\",\"username\":\"8613800000001\",\"pwd_type\":\"secret\","
                + "\"password\":\"secret123\",\"device_id\":\"" + device + "\",\"device_name\":\"" + device + "\"}";
        // A synchronous call straight to the backend's token endpoint, outside the app's screens.
        // The response is closed unread, so its status is not checked.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "open/auth/v2/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login)).build()).execute().close();
    }

    /**
     * Binds WeChat through the SDK reply entry, checks the backend and both bind labels, then
     * unbinds after the confirm dialog.
     */
    @Test
    public void weChatIsBoundWithItsSignInCodeAndUnboundAfterConfirming() throws Exception {
        BindOtherAccountActivity screen = Robolectric.buildActivity(BindOtherAccountActivity.class).setup().get();
        String bindNow = screen.getString(R.string.bind_now);
        // While WeChat is unbound its row reads bind_now; waiting for that label means the bind
        // state has loaded.
        waitFor(() -> bindNow.equals(text(screen, R.id.tv_bind_wechat)));
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.tv_bind_wechat).performClick();
        // A SendAuth.Resp carrying a code the backend issued for open id wx-open-7 is fed to
        // WXEntryActivity.onResp, the entry the WeChat SDK answers into.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = backend.thirdAuthCode("wechat", "wx-open-7");
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        // The backend records the open id first; the row then flips to relieve_bind, while the
        // weibo row stays at bind_now, so only the chosen provider changed.
        waitFor(() -> "wx-open-7".equals(user.thirdIds.get("wechat")));
        String unbind = screen.getString(R.string.relieve_bind);
        waitFor(() -> unbind.equals(text(screen, R.id.tv_bind_wechat)));
        assertEquals(bindNow, text(screen, R.id.tv_bind_weibo));

        ButtonUtil.isFastDoubleClick(0, 0);
        // Tapping the now-bound row asks before unbinding; tv_common_positive is the confirming
        // button.
        screen.findViewById(R.id.tv_bind_wechat).performClick();
        Dialog confirm = dialogWith(R.id.tv_common_positive);
        confirm.findViewById(R.id.tv_common_positive).performClick();
        waitFor(() -> bindNow.equals(text(screen, R.id.tv_bind_wechat)));
        // Unbinding removes the wechat key entirely rather than leaving it with an empty value.
        assertFalse(user.thirdIds.containsKey("wechat"));
    }

    @Test
    public void aChangedPhoneNumberIsTheOneTheAccountLogsInWith() throws Exception {
        // newPhoneSubmitted runs both code steps and taps submit without waiting for the outcome.
        UpdatePhoneActivity update = newPhoneSubmitted("13900000009");

        // peek leaves the Intent in place, so the next line can still take it and check its class.
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(UpdatePhoneSuccessActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        // The same record now answers to 8613900000009 while 8613800000001 finds no one, so the
        // number moved rather than being added.
        assertEquals(user, backend.user("8613900000009"));
        assertNull(backend.user("8613800000001"));
    }

    @Test
    public void theEmailIsChangedAfterThePhoneCodeAndTheNewAddressCode() throws Exception {
        ModEmailVerifyPhoneActivity verify = Robolectric.buildActivity(ModEmailVerifyPhoneActivity.class).setup().get();
        // The code goes to Ann's phone; the backend keeps the last code per address, and the test
        // reads it back from there.
        verify.findViewById(R.id.tv_send_code_verify_phone).performClick();
        waitFor(() -> backend.lastSmsCode("8613800000001") != null);
        ((EditText) verify.findViewById(R.id.et_verify_phone)).setText(backend.lastSmsCode("8613800000001"));
        verify.findViewById(R.id.btn_next_step_verify_phone).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // follow fails unless the next started activity is BindNewEmailActivity.
        BindNewEmailActivity bind = follow(verify, BindNewEmailActivity.class);

        input(bind, R.id.email_input).setText("ann.new@example.com");
        ((RuleInputBoxWidget) bind.findViewById(R.id.verification_input)).getTvRight().performClick();
        // getTvRight on the code field requests a code for the typed address, and the backend keys
        // that code by the address itself.
        waitFor(() -> backend.lastSmsCode("ann.new@example.com") != null);
        input(bind, R.id.verification_input).setText(backend.lastSmsCode("ann.new@example.com"));
        bind.findViewById(R.id.submit).performClick();

        // The bind screen finishing is taken as success. The old address then appears exactly once
        // in emailHistory.
        waitFor(bind::isFinishing);
        assertEquals("ann.new@example.com", user.email);
        assertEquals(Collections.singletonList("ann@example.com"), user.emailHistory);
    }

    /**
     * Submit does nothing until consent is ticked; then the phone code leads to deleting the
     * account and a guest session.
     */
    @Test
    public void closingTheAccountNeedsTheConsentAndThePhoneCode() throws Exception {
        LogoutUserActivity notice = Robolectric.buildActivity(LogoutUserActivity.class).setup().get();
        // Without the consent tick, submit starts nothing on the application-wide record of
        // started activities.
        notice.findViewById(R.id.submit).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // ll_click_img ticks consent; the same submit then opens the verification screen.
        notice.findViewById(R.id.ll_click_img).performClick();
        notice.findViewById(R.id.submit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutUserVerificationActivity.class.getName(), next.getComponent().getClassName());
        LogoutUserVerificationActivity screen = Robolectric.buildActivity(LogoutUserVerificationActivity.class, next).setup().get();

        ((RuleInputBoxWidget) screen.findViewById(R.id.verification_input)).getTvRight().performClick();
        // Waits for the code sent to Ann's phone by the widget's right-hand action.
        waitFor(() -> backend.lastSmsCode("8613800000001") != null);
        input(screen, R.id.verification_input).setText(backend.lastSmsCode("8613800000001"));
        screen.findViewById(R.id.submit).performClick();

        // Closing ends in a guest session, and the backend has deleted the user and holds no live
        // token for it.
        waitFor(AccountUtil::isGuest);
        assertFalse(backend.hasUser(user));
        assertTrue(backend.liveAccessTokens(user).isEmpty());
    }

    /**
     * The new number belongs to a second account, so submit offers to close that account first.
     * The number moves only after the closing screen's own consent.
     */
    @Test
    public void aNewPhoneHeldByAnotherAccountMovesOverWhenThatAccountIsClosed() throws Exception {
        // A second account already owns 13900000009, the number Ann asks for.
        BackendUser other = backend.addUser(new BackendUser("86", "13900000009", "other123"));
        UpdatePhoneActivity update = newPhoneSubmitted("13900000009");
        // A taken number brings up a dialog instead of a change; at this point the old number
        // still belongs to Ann.
        Dialog closing = dialogWith(R.id.tv_agree2);
        assertEquals(user, backend.user("8613800000001"));
        closing.findViewById(R.id.tv_agree2).performClick();
        // Confirming leads from the phone screen to the closing screen.
        CancellationCyvavanActivity close = follow(update, CancellationCyvavanActivity.class);

        // Submit without the img_select tick leaves the other account in place.
        close.findViewById(R.id.submit).performClick();
        assertTrue(backend.hasUser(other));
        // With the tick, submit closes the other account, moves the number to Ann and ends on the
        // same success screen as a plain change.
        close.findViewById(R.id.img_select).performClick();
        close.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(close).peekNextStartedActivity() != null);
        assertEquals(UpdatePhoneSuccessActivity.class.getName(), shadowOf(close).getNextStartedActivity().getComponent().getClassName());
        assertFalse(backend.hasUser(other));
        assertEquals(user, backend.user("8613900000009"));
    }

    /** The old phone verified with its code, then the new phone and its code typed and submitted. */
    private UpdatePhoneActivity newPhoneSubmitted(String mobile) throws Exception {
        // Step one proves the current number 8613800000001 with its SMS code before the new-number
        // screen opens.
        VerificationPhoneActivity verify = Robolectric.buildActivity(VerificationPhoneActivity.class).setup().get();
        verify.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> backend.lastSmsCode("8613800000001") != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(backend.lastSmsCode("8613800000001"));
        verify.findViewById(R.id.bt_next).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        UpdatePhoneActivity update = follow(verify, UpdatePhoneActivity.class);

        // The new number is typed and its field focused before the send-code tap on the code
        // field.
        input(update, R.id.user_input).setText(mobile);
        input(update, R.id.user_input).requestFocus();
        ((RuleInputBoxWidget) update.findViewById(R.id.verification_input)).getTvRight().performClick();
        // Codes for the new number are keyed by 86 plus it; for 13900000009 that is 8613900000009.
        waitFor(() -> backend.lastSmsCode("86" + mobile) != null);
        input(update, R.id.verification_input).setText(backend.lastSmsCode("86" + mobile));
        ButtonUtil.isFastDoubleClick(0, 0);
        update.findViewById(R.id.submit).performClick();
        // Returns straight after the submit tap, so each caller waits for what it expects: a
        // success screen, or the taken-number dialog.
        return update;
    }

    /**
     * A wrong code gets a mismatch toast and leaves both the account and the session in place.
     */
    @Test
    public void aWrongCodeDoesNotCloseTheAccount() throws Exception {
        LogoutUserVerificationActivity screen = Robolectric.buildActivity(LogoutUserVerificationActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.verification_input)).getTvRight().performClick();
        waitFor(() -> backend.lastSmsCode("8613800000001") != null);
        // Picks a six-digit code that is sure to differ: 000000, unless that is the real code, in
        // which case 111111.
        String wrong = backend.lastSmsCode("8613800000001").equals("000000") ? "111111" : "000000";
        input(screen, R.id.verification_input).setText(wrong);
        screen.findViewById(R.id.submit).performClick();

        // The toast must arrive before the checks, so the submit has been answered when the
        // account is found still present.
        waitFor(() -> "verification code mismatch".equals(FreshApp.latestToast()));
        assertTrue(backend.hasUser(user));
        assertFalse(AccountUtil.isGuest());
    }

    /**
     * RecyclerView creates row views only on layout. Each call therefore measures at exactly 600
     * wide and at most 1200 high, lays out, and counts the children; rows beyond that height are
     * not counted.
     */
    private static int rowCount(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 1200);
        return list.getChildCount();
    }

    /**
     * Throws if the row has no view with that id or the view is not a TextView.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the EditText held inside a RuleInputBoxWidget; any other view at that id throws a
     * ClassCastException.
     */
    private static EditText input(Activity a, int id) {
        return ((RuleInputBoxWidget) a.findViewById(id)).getInput();
    }

    /**
     * Takes the next started Intent of from, asserts it targets expected, and builds that activity
     * from the same Intent so its extras arrive. If nothing was started, the Intent is null and
     * this fails with a NullPointerException rather than an assertion.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
