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
import com.cyvavan.stubs.trade.TradeAccounts;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.net.AuthChannel;
import com.cyvavan.widget.dialog.ForceModifyPasswordInputDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import android.view.View;
import android.widget.EditText;
import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.TradeRetCode;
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

    /** T12: a first securities login asks for a new password; the forced-change dialog stores it and the new one logs in. */
    @Test
    public void forcedPasswordChangeOnFirstLoginMakesTheNewPasswordLogIn() throws Exception {
        TradeServer trade = new TradeServer().start();
        try {
            SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
            TradeAccounts.Account account = trade.securities.accounts.add("880001", "old123", "ann@example.com", "13800000001")
                    .forceChangePwd(true);
            TradeSocketManager.getInstance().connect();
            waitFor(() -> AuthChannel.getInstance().getClientIp() != null);
            ClientAuthRsp[] first = new ClientAuthRsp[1];
            stockLogin("880001", "old123", first);
            waitFor(() -> first[0] != null);
            assertTrue(first[0].getForceChangePwd());

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ForceModifyPasswordInputDialog dialog = ForceModifyPasswordInputDialog.newInstance(
                    TradeConstant.OpenAccountType.SECURITIES, "880001", "old123");
            dialog.show(main.getSupportFragmentManager(), "force");
            idle();
            View root = dialog.getDialog().getWindow().getDecorView();
            ((EditText) root.findViewById(R.id.et_force_modify_password_new_password)).setText("new456");
            ((EditText) root.findViewById(R.id.et_force_modify_password_confirm_new_password)).setText("new456");
            View confirm = root.findViewById(R.id.tv_force_modify_password_confirm);
            assertTrue(confirm.isEnabled());
            confirm.performClick();
            waitFor(() -> "new456".equals(account.password()));

            ClientAuthRsp[] second = new ClientAuthRsp[1];
            stockLogin("880001", "new456", second);
            waitFor(() -> second[0] != null);
            assertTrue(!second[0].getForceChangePwd());
            assertEquals("880001", second[0].getClientAccCode());
        } finally {
            TradeSocketManager.getInstance().disconnect();
            trade.shutdown();
        }
    }

    // --- helpers ---

    private static void stockLogin(String account, String password, ClientAuthRsp[] out) {
        TradeSocketManager.getInstance().getTradeLoginHelper().loginSecuritiesAccount(account, password, new StockLoginCallBack() {
            @Override
            public void onSuccess(ClientAuthRsp response) {
                out[0] = response;
            }

            @Override
            public void onFail(TradeRetCode retCode) {
                fail("login refused: " + retCode.getMsg());
            }

            @Override
            public void onTimeOut() {
                fail("login timed out");
            }
        });
    }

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
