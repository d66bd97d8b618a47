package com.cyvavan.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.selnerex.common.utils.ButtonUtil;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the Trade tab and stock trading on the securities channel. */
@RunWith(RobolectricTestRunner.class)
public class StockTradeTest {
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

    /** T1: a guest's open-account button leads to login; a user with a pending application sees it under review. */
    @Test
    public void tradeTabShowsTheOpenAccountPageByApplicationStatus() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView button = openTradeTab(main);
        assertEquals(main.getString(R.string.open_account_immediately), button.getText().toString());
        button.performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));

        BackendUser user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        user.accountOpening = true;
        logIn("13800000001", "secret123");
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView button2 = openTradeTab(main2);
        String underReview = main2.getString(R.string.under_review);
        waitFor(() -> underReview.equals(button2.getText().toString()));
    }

    // --- helpers ---

    private TextView openTradeTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.rb_tab_trade).performClick();
        waitFor(() -> main.findViewById(R.id.btn_trade_open_account) != null);
        return main.findViewById(R.id.btn_trade_open_account);
    }

    private void logIn(String mobile, String password) throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        input(screen, R.id.user_input).setText(mobile);
        input(screen, R.id.password_input).setText(password);
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest());
    }

    private static TextView input(Activity a, int id) {
        return ((RuleInputBoxWidget) a.findViewById(id)).getInput();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(50);
        }
    }
}
