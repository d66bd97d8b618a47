/*
 * Drives the app's trade login flows end to end under Robolectric, against local Backend,
 * TradeServer and QuoteServer instances that start fresh for each test and shut down afterwards.
 * Each test first seeds accounts, balances, holdings, second-factor tokens or password dates on
 * the servers. It then reaches the Trade tab through tradeTab(), which does a real app login and
 * waits for both trade channels. The login dialog, settings screens or a quotation page are driven
 * by clicks, and the test checks what the views, toasts, started activities and the
 * TradeDataDepository singleton show. The fingerprint tests also share the sensor shadow that
 * fingerprintTurnedOn() stores in a field.
 */
package com.cyvavan.trade;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.waitFor;
import static com.cyvavan.FreshApp.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.activity.BindFingerprintLoginActivity;
import com.cyvavan.home.me.activity.FingerprintTradeLoginActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.viewmodel.SettingViewModel;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.net.TradeChannel;
import com.cyvavan.trade.ui.activity.TradePasswordVerificationActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesAccountActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.cyvavan.trade.ui.activity.stock.SecuritiesAccountActivity;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.ButtonUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.ExchangeCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The Robolectric runner supplies the Android framework, the shadows and
 * RuntimeEnvironment.getApplication() that the helpers below rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeLoginTest {
    /**
     * Securities account number, used both as the app user's STOCK trading account and as the
     * securities gateway account, so the two sides refer to one account.
     */
    private static final String STOCK = "880002";
    /**
     * Futures account number, linked on both sides in the same way; verify() finds its settings
     * row by the row text ending with this value.
     */
    private static final String FUTURES = "770001";
    /**
     * One day in milliseconds (86,400,000). The long literal keeps the products long: 90 * DAY is
     * 7,776,000,000, which would overflow an int.
     */
    private static final long DAY = 24 * 3600_000L;
    private Backend backend;
    private TradeServer trade;
    private QuoteServer quotes;
    private BackendUser user;
    /**
     * Assigned only in fingerprintTurnedOn(), so it is null in tests that never turn fingerprint
     * login on.
     */
    private ShadowFingerprintManager sensor;

    /** A user with a securities and a futures account on the stand-in gateways, not yet logged in to the app. */
    @Before
    public void start() throws Exception {
        // Servers start before FreshApp.reset so the app is reset against a backend that already
        // knows the quote server's URL.
        backend = new Backend().start();
        trade = new TradeServer().start();
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        // Points the app's trade URL for the current environment at the local trade server. The
        // true flag makes blankj's SPStaticUtils commit the write rather than apply it.
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        // The phone and password here must match what tradeTab() types into the login screen, and
        // the account types "STOCK" and "FUTURES" are the keys the fingerprint setting is read
        // with.
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("STOCK", STOCK)
                .tradingAccount("FUTURES", FUTURES);
        trade.securities.accounts.add(STOCK, "trade123", "ann@example.com", "13800000001");
        // The futures account is added with a null email, unlike the securities one.
        trade.futures.accounts.add(FUTURES, "fut12345", null, "13800000001");
        // no trade session is left from an earlier test
        TradeDataDepository.getInstance().setStockLogin(false);
        TradeDataDepository.getInstance().setFuturesLogin(false);
    }

    @After
    public void stop() throws Exception {
        // The socket manager is disconnected before the trade server shuts down, so its channels
        // are closed on the app side first.
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /** T1: a dormant or closed account shows its tags and the account-switch hint; once logged in, the HK and US panels show each market's total assets and P/L from the account's books. */
    @Test
    public void tradeTabPanelsShowAccountStatusAndTheSecuritiesFigures() throws Exception {
        // Index 0 is the STOCK account and index 1 the FUTURES one, in the order the builder chain
        // in start() added them.
        user.tradingAccounts.get(0).dormant = true;
        user.tradingAccounts.get(1).tradeAccountStatus = "CLOSED";
        quotes.setLastPrice("00700", 380);
        // Holdings are priced from the quote server's last prices, so the 380 set above drives the
        // market value and profit checked below.
        trade.securities.book.usePrices(quotes).deposit(STOCK, CurrencyType.HKD, 100_000).deposit(STOCK, CurrencyType.USD, 20_000)
                .hold(STOCK, ExchangeCode.SEHK, "00700", CurrencyType.HKD, 100, 300);
        MainActivity main = tradeTab();
        // Before any trade login the HK funds figure shows the placeholder "--".
        assertEquals("--", text(main.findViewById(R.id.tv_hk_stock_funds)));
        assertEquals(main.getString(R.string.account_status_stop), text(main.findViewById(R.id.tv_err2)));
        View futuresPanel = (View) main.findViewById(R.id.rl_futures_opened).getParent();
        assertEquals(main.getString(R.string.account_status_close), text(futuresPanel.findViewById(R.id.tv_err1)));
        // The account-switch hint is the latest popup window the application shadow saw; its text
        // is the first child of the content view.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        assertEquals(main.getString(R.string.stock_trade_account_switch_hint), text(((ViewGroup) hint.getContentView()).getChildAt(0)));

        submit(loginDialog(main, R.id.cl_hk_stock), "trade123");
        assertEquals(SecuritiesAccountActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        // HKD 100,000 and 100 shares at 380 (cost 300); USD 20,000
        waitFor(() -> "138,000.00".equals(text(main.findViewById(R.id.tv_hk_stock_funds))));
        assertEquals("8,000.00", text(main.findViewById(R.id.tv_hk_stock_profit)));
        assertEquals("20,000.00", text(main.findViewById(R.id.tv_us_stock_funds)));
        assertEquals("0.00", text(main.findViewById(R.id.tv_us_stock_profit)));
        assertNotEquals("--", text(main.findViewById(R.id.tv_trade_update_time)));
    }

    /** T2: after the password, an account with a second factor is asked for its code and holds no session; a wrong code is refused, the right one opens the account page. */
    @Test
    public void securitiesLoginAsksForTheSecondFactorCode() throws Exception {
        // With a token set, the password step alone does not finish the login and the gateway asks
        // for this code.
        trade.securities.accounts.get(STOCK).secondFactorToken("135790");
        MainActivity main = tradeTab();
        DialogFragment login = loginDialog(main, R.id.cl_hk_stock);
        submit(login, "trade123");
        EditText field = login.requireView().findViewById(R.id.et_login_password);
        // The dialog reuses its one password field for the code; the switched hint is the sign
        // that the code step has been reached.
        waitFor(() -> main.getString(R.string.loginui_code_hint).equals(String.valueOf(field.getHint())));
        // No session is stored while the code is still pending.
        assertFalse(TradeDataDepository.getInstance().isStockLogin());

        submit(login, "000000");
        waitFor(() -> "Invalid verification code".equals(FreshApp.latestToast()));
        submit(login, "135790");
        assertEquals(SecuritiesAccountActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        // The session id the app stores must be the one the gateway issued for this account.
        assertEquals(trade.securities.accounts.sessionOf(STOCK).longValue(), TradeDataDepository.getInstance().getStockSessionId());
    }

    /** T12: a password in its last week is reminded of at login with its expiry date; postponing dates it anew at the gateway and opens the account page. */
    @Test
    public void expiringPasswordIsRemindedAtLoginAndPostponed() throws Exception {
        // Changed 85 days ago with a 90-day validity, so the password expires in 5 days, inside
        // the last week that triggers the reminder.
        long changed = System.currentTimeMillis() - 85 * DAY;
        trade.securities.accounts.get(STOCK).passwordDate(changed, 90);
        MainActivity main = tradeTab();
        submit(loginDialog(main, R.id.cl_hk_stock), "trade123");
        Dialog reminder = reminder();
        // The expected date is the change time plus 90 days in yyyy-MM-dd, which must match what
        // the reminder text formats.
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(changed + 90 * DAY));
        assertEquals(main.getString(R.string.trade_password_expiry_reminder, expiry), text(reminder.findViewById(R.id.tv_common_content)));

        // The negative button is the postpone choice here; the check below shows the gateway's
        // change time moved past the old one.
        reminder.findViewById(R.id.tv_common_negative).performClick();
        assertEquals(SecuritiesAccountActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertTrue(trade.securities.accounts.get(STOCK).passwordChangedAt() > changed);
    }

    /** T12: the reminder's change takes a new password, which the gateway then holds, and the login goes on to the account page. */
    @Test
    public void expiringPasswordIsChangedFromTheReminder() throws Exception {
        // 88 days into a 90-day validity leaves 2 days, so the reminder shows again.
        trade.securities.accounts.get(STOCK).passwordDate(System.currentTimeMillis() - 88 * DAY, 90);
        MainActivity main = tradeTab();
        DialogFragment login = loginDialog(main, R.id.cl_hk_stock);
        submit(login, "trade123");
        // The positive button turns the same login dialog into a new-password step, seen by the
        // hint change below.
        reminder().findViewById(R.id.tv_common_positive).performClick();
        EditText field = login.requireView().findViewById(R.id.et_login_password);
        waitFor(() -> main.getString(R.string.loginui_new_pwd_hint).equals(String.valueOf(field.getHint())));
        submit(login, "trade456");
        assertEquals(SecuritiesAccountActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        // The gateway now holds "trade456", so the change went through the gateway and did not
        // only reach the app.
        assertEquals("trade456", trade.securities.accounts.get(STOCK).password());
        assertEquals(main.getString(R.string.modify_trade_password_successfully_des), FreshApp.latestToast());
    }

    /** F1: a futures account with a second factor is asked for the verification code; a wrong one is refused, the right one opens the futures account page. */
    @Test
    public void futuresLoginAsksForTheVerificationCode() throws Exception {
        trade.futures.accounts.get(FUTURES).secondFactorToken("246810");
        MainActivity main = tradeTab();
        // The futures panel opens the same tagged login dialog as the securities one.
        DialogFragment login = loginDialog(main, R.id.rl_futures_opened);
        submit(login, "fut12345");
        EditText field = login.requireView().findViewById(R.id.et_login_password);
        waitFor(() -> main.getString(R.string.loginui_code_hint).equals(String.valueOf(field.getHint())));
        // As with securities, a pending code leaves the futures login flag false.
        assertFalse(TradeDataDepository.getInstance().isFuturesLogin());

        submit(login, "111111");
        waitFor(() -> "Invalid verification code".equals(FreshApp.latestToast()));
        submit(login, "246810");
        assertEquals(FuturesAccountActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertEquals(trade.futures.accounts.sessionOf(FUTURES).longValue(), TradeDataDepository.getInstance().getFuturesSessionId());
    }


    /** ST7: binding fingerprint login to an account takes a successful login reply only, not one that still asks for the code; turning it all off stays off on the next visit. */
    @Test
    public void fingerprintBindingNeedsASuccessfulLoginAndTurningOffStays() throws Exception {
        // The token is set before binding, so the verification's login reply asks for a code
        // instead of succeeding.
        trade.futures.accounts.get(FUTURES).secondFactorToken("246810");
        SettingActivity settings = fingerprintTurnedOn();
        FingerprintTradeLoginActivity screen = (FingerprintTradeLoginActivity) ActivityUtils.getTopActivity();
        TradePasswordVerificationActivity verification = verify(screen, FUTURES, "fut12345");
        waitFor(() -> "Verification code required".equals(FreshApp.latestToast()));
        // On that reply the verification screen stays open and no binding is stored for the
        // account.
        assertFalse(verification.isFinishing());
        assertFalse(SettingConfig.getBindFingerprintTradeLogin("FUTURES", FUTURES));

        // Clicking the checked switch again asks for confirmation; only after the positive button
        // is the setting turned off.
        screen.findViewById(R.id.switch_fingerprint_trade_login_opened).performClick();
        dialogWith(R.id.tv_common_positive).findViewById(R.id.tv_common_positive).performClick();
        // A new screen is built from Settings, so the unchecked switch shows the stored state
        // rather than the old screen's view state.
        FingerprintTradeLoginActivity again = fingerprintScreen(settings);
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_fingerprint_trade_login_opened)).isChecked());
    }

    /** ST7 with Q14: a fingerprint-bound futures account, logged out, logs in from a related spread; the gateway's code request is asked in the login dialog, then the order page opens. */
    @Test
    public void fingerprintFuturesLoginAsksForTheCodeInTheDialog() throws Exception {
        fingerprintTurnedOn();
        // No token is set yet, so this verification succeeds, binds fingerprint login and
        // finishes.
        TradePasswordVerificationActivity verification = verify((FingerprintTradeLoginActivity) ActivityUtils.getTopActivity(), FUTURES, "fut12345");
        waitFor(verification::isFinishing);
        // the verification's login is ended, and the gateway now asks this account for a code
        new SettingViewModel().logoutFuturesAccount();
        waitFor(() -> !TradeDataDepository.getInstance().isFuturesLogin());
        trade.futures.accounts.get(FUTURES).secondFactorToken("246810");
        QuoteScreens.storeContracts(quotes);
        QuotationActivity page = QuoteScreens.openFromSearch("HSI2501");
        // Switches the quotation page to the tab with this label and waits until the spread row
        // with the next label is shown.
        QuoteScreens.clickText(page, "期货", Duration.ofMillis(500));
        waitFor(() -> QuoteScreens.findText(page.getWindow().getDecorView(), "恒指2501-2502") != null);
        ButtonUtil.isFastDoubleClick(0, 0);
        QuoteScreens.clickText(page, "恒指2501-2502", Duration.ofMillis(500));
        // Clicking the spread brings up the fingerprint check; the recognised finger sends the
        // stored login, which the gateway answers with a code request shown in the login dialog.
        sensor.authenticationSucceeds();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog") != null);
        DialogFragment login = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog");
        EditText field = login.requireView().findViewById(R.id.et_login_password);
        waitFor(() -> page.getString(R.string.loginui_code_hint).equals(String.valueOf(field.getHint())));
        submit(login, "246810");
        // Entering the code carries on to the futures order page for the spread, not the account
        // page.
        assertEquals(FuturesOrderActivity.class.getName(), waitForStarted(page).getComponent().getClassName());
    }

    // --- helpers ---

    /** Logs the user in to the app, waits for the securities and futures channels and opens the Trade tab. */
    private MainActivity tradeTab() throws Exception {
        // Uses the password login screen, so the backend user from start() becomes the app's
        // logged-in user.
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        // Clicked before login; the login click depends on it having been made.
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // All three conditions are waited on together, so the app user is set and the login screen
        // has closed before the channels are looked at.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && AccountUtil.getUser() != null);
        // Both channels are private fields of the TradeSocketManager singleton, read by
        // reflection. Renaming either field makes getDeclaredField throw NoSuchFieldException.
        // Waiting for each to be open keeps trade logins from starting before the sockets are up.
        for (String name : new String[]{"mStockChannel", "mFuturesChannel"}) {
            Field f = TradeSocketManager.class.getDeclaredField(name);
            f.setAccessible(true);
            TradeChannel channel = (TradeChannel) f.get(TradeSocketManager.getInstance());
            waitFor(channel::isOpen);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        // The futures panel's presence shows that the Trade tab has been built.
        waitFor(() -> main.findViewById(R.id.rl_futures_opened) != null);
        return main;
    }

    /** Taps a panel of the Trade tab and returns the trade login it opens. */
    private static DialogFragment loginDialog(MainActivity main, int panel) throws InterruptedException {
        main.findViewById(panel).performClick();
        // Both the fragment and its view are awaited, because submit() calls requireView(), which
        // throws while the view is still missing.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog") != null
                && main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog").getView() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog");
    }

    /**
     * Types into the dialog's one input field and presses login. The same field carries the
     * password, the code and a new password, depending on the step the dialog is at.
     */
    private static void submit(DialogFragment login, String input) {
        ((EditText) login.requireView().findViewById(R.id.et_login_password)).setText(input);
        login.requireView().findViewById(R.id.bt_login_login).performClick();
    }

    /** Logs in, opens Settings' fingerprint trade login and turns it on with a recognised finger; gives the Settings screen. */
    private SettingActivity fingerprintTurnedOn() throws Exception {
        // The fingerprint manager shadow is set to have hardware and one enrolled finger before
        // the app login, so the fingerprint settings see a usable sensor.
        sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        tradeTab();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FingerprintTradeLoginActivity screen = fingerprintScreen(settings);
        screen.findViewById(R.id.switch_fingerprint_trade_login_opened).performClick();
        // The switch starts BindFingerprintLoginActivity; the test builds it from that intent, and
        // the succeeding authentication completes the binding that checks the switch.
        Robolectric.buildActivity(BindFingerprintLoginActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        sensor.authenticationSucceeds();
        waitFor(() -> ((CompoundButton) screen.findViewById(R.id.switch_fingerprint_trade_login_opened)).isChecked());
        return settings;
    }

    private static FingerprintTradeLoginActivity fingerprintScreen(SettingActivity settings) {
        // Called right before the Settings row is clicked, as is done before the other clicks in
        // this test.
        ButtonUtil.isFastDoubleClick(0, 0);
        settings.findViewById(R.id.rl_setting_fingerprint_login).performClick();
        // Robolectric does not launch started activities by itself, so the next started intent is
        // built and set up by hand.
        return Robolectric.buildActivity(FingerprintTradeLoginActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Taps the bind label of the account's row and confirms its trade password on the verification screen it opens. */
    private static TradePasswordVerificationActivity verify(FingerprintTradeLoginActivity screen, String account, String password) {
        RecyclerView rows = screen.findViewById(R.id.rv_fingerprint_trade_login);
        // A RecyclerView only creates its row views when measured and laid out; without this,
        // getChildCount() is 0 and no row would match.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_item_fingerprint_trade_login_account);
            // Rows are matched by their text ending with the account number; each matching row's
            // binding label is clicked.
            if (name != null && name.getText().toString().endsWith(account)) {
                rows.getChildAt(i).findViewById(R.id.tv_item_fingerprint_trade_login_binding_status).performClick();
            }
        }
        // Built from the intent the binding click started. If no row matched, there is no intent
        // to build from.
        TradePasswordVerificationActivity verification = Robolectric.buildActivity(TradePasswordVerificationActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) verification.findViewById(R.id.et_trade_password)).setText(password);
        verification.findViewById(R.id.bt_confirm).performClick();
        return verification;
    }

    /**
     * The reminder is whichever dialog shows the common content view.
     */
    private static Dialog reminder() throws InterruptedException {
        return dialogWith(R.id.tv_common_content);
    }

    /**
     * Casts to TextView, so passing any other kind of view throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
