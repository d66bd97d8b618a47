package com.cyvavan.home.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.utils.ButtonUtil;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs M1 and M9: the Me tab of a logged-in user and logging out from it. */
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
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        waitFor(() -> main.findViewById(R.id.tv_my_no_convert_card).getVisibility() == View.VISIBLE);
        assertEquals("Ann", text(main, R.id.tv_user_welcome));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_logout).getVisibility());
    }

    @Test
    public void loggingOutFromMeShowsTheGuestPromptAndEndsTheSession() throws Exception {
        logIn("13800000001", "secret123");
        MainActivity main = meTab();
        waitFor(() -> "Ann".equals(text(main, R.id.tv_user_welcome)));
        main.findViewById(R.id.cv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_common_positive).performClick();
        waitFor(() -> AccountUtil.isGuest() && backend.liveAccessTokens(user).isEmpty());
        waitFor(() -> main.getString(R.string.login_or_register).equals(text(main, R.id.tv_user_welcome)));
        assertEquals(View.GONE, main.findViewById(R.id.cv_logout).getVisibility());
    }

    /** The main screen on its Me tab. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs in through the phone password screen. */
    static void logIn(String mobile, String password) throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText(mobile);
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText(password);
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** utilcode's toasts carry their text in their own view. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(50);
        }
    }
}
