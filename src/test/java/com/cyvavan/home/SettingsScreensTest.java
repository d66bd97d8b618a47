/*
 * Robolectric tests of screens reached from Settings and the login screens: the smart skin
 * schedule, auto-adding ordered stocks to the watchlist, the WeChat notice switch, the Quotes
 * tab's title and the login region picker. Each test gets a fresh Backend with one registered
 * user; only the order test also starts a QuoteServer and a TradeServer and points the app at
 * them. Screens are reached by tapping a view and building the activity its Intent names, through
 * tap(), and settings() builds a new MainActivity on each call. Test state that would outlive a
 * test (trade servers, the socket connection) is torn down in stop().
 */
package com.cyvavan.home;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.text;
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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.activity.ChangeSkinActivity;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.activity.SkinSettingActivity;
import com.cyvavan.home.me.activity.WeChatNoticeSettingActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.net.AuthChannel;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.selnerex.common.utils.ButtonUtil;

import cyvavan.ayers_gateway.CurrencyType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.wind.me.xskinloader.SkinManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Smart skin (ST3), auto-add ordered stocks (ST6), WeChat notice switches (ST13), texts, login regions (L10). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Replaced before each test; the user registered there is the one logIn() types in.
     */
    private Backend backend;
    private BackendUser user;
    /**
     * Started only by the order test; stop() treats a non-null trade as the sign that both servers
     * are running.
     */
    private QuoteServer quotes;
    private TradeServer trade;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void stop() throws Exception {
        // The trade socket is disconnected before the servers shut down, so the app isn't left
        // connected to a closed server.
        if (trade != null) {
            TradeSocketManager.getInstance().disconnect();
            trade.shutdown();
            quotes.shutdown();
        }
        FreshApp.stop(backend);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike the MainScreenTest login, the finished screen is left as it is; the number and
     * password must match the user from start().
     */
    private void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    /** The screen that a tap on from's view opened, started. */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The settings hub, from the Me tab's title icon. */
    private static SettingActivity settings() {
        // A new MainActivity is built on every call, so a second settings() call gives a fresh
        // Settings screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        return tap(main, R.id.iv_right, SettingActivity.class);
    }

    /**
     * Collects matching views depth first in layout order, v itself included, so index 0 is the
     * first match in the tree.
     */
    private static <T extends View> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Current hour shifted by offset, with minutes always written as 00 (the 00 in the pattern is
     * literal text). At 14:37, hour(2) is "16:00" and hour(-1) is "13:00"; Calendar rolls the day,
     * so at 23:10 hour(2) is "01:00".
     */
    private static String hour(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, offset);
        return new SimpleDateFormat("HH:00", Locale.US).format(c.getTime());
    }

    /** Picks start and end on the smart skin screen's time picker and confirms. */
    private static void pickTimes(ChangeSkinActivity screen, String start, String end) throws InterruptedException {
        screen.findViewById(R.id.rl_setting_change_skin_time).performClick();
        idle();
        Dialog picker = dialogWith(R.id.tv_change_time_sure);
        List<NumberPicker> wheels = new ArrayList<>();
        for (NumberPicker w : find(picker.getWindow().getDecorView(), NumberPicker.class)) {
            // Hidden wheels don't count; the dialog must show exactly a start and an end wheel.
            if (w.getVisibility() == View.VISIBLE) wheels.add(w);
        }
        assertEquals(2, wheels.size());
        // setValue takes the label's index in the displayed values, which is correct only while
        // each wheel's minimum value is 0; a label the wheel doesn't offer gives -1.
        wheels.get(0).setValue(Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf(start));
        wheels.get(1).setValue(Arrays.asList(wheels.get(1).getDisplayedValues()).indexOf(end));
        picker.findViewById(R.id.tv_change_time_sure).performClick();
        idle();
        // The confirm tap must close the picker.
        assertFalse(picker.isShowing());
    }

    /** ST3: the skin settings open smart skin; a schedule chosen there (the black skin's hours) applies at once, until a skin is chosen by hand. */
    @Test
    public void smartSkinScheduleFromTheSkinSettingsAppliesAtOnce() throws Exception {
        SkinSettingActivity skins = tap(settings(), R.id.rl_setting_change_skin, SkinSettingActivity.class);
        ChangeSkinActivity smart = tap(skins, R.id.rl_setting_smart_skin, ChangeSkinActivity.class);
        // Before any schedule is chosen, smart skin reports the black skin.
        assertEquals(smart.getString(R.string.skin_black), text(smart, R.id.tv_setting_skin_mode));

        // black from two hours on to five hours on: now is white
        pickTimes(smart, hour(2), hour(5));
        assertEquals(hour(2) + "-" + hour(5), text(smart, R.id.tv_setting_change_skin_time));
        // Read with a default of 0, so seeing 1 proves the schedule wrote the mode.
        assertEquals(1, SPStaticUtils.getInt("SKIN_MODE", 0));
        assertEquals(smart.getString(R.string.skin_white), text(smart, R.id.tv_setting_skin_mode));

        // black from an hour ago to two hours on: now is black again
        pickTimes(smart, hour(-1), hour(2));
        // Read with a default of 1 here, for the same reason.
        assertEquals(0, SPStaticUtils.getInt("SKIN_MODE", 1));
        assertEquals(smart.getString(R.string.skin_black), text(smart, R.id.tv_setting_skin_mode));

        // the white skin chosen by hand ends the schedule: the next process starts white
        smart.finish();
        skins.findViewById(R.id.rl_setting_white).performClick();
        // Forcing black before the application's onCreate reruns makes the white result come from
        // the stored hand choice, not from state left over.
        SkinManager.get().setBlackSkin(true);
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(SkinManager.get().isBlackSkin());
    }

    /**
     * Taps buy on the quote page that search opens for code, logs in to the securities account in the trade login
     * dialog the tap shows (unless tradePassword is null: already logged in), places a limit buy on the order page
     * that then opens, and waits for it to be accepted.
     */
    private void buy(String code, String tradePassword, String price, String quantity) throws InterruptedException {
        QuotationActivity quote = QuoteScreens.openFromSearch(code);
        ButtonUtil.isFastDoubleClick(0, 0);
        quote.findViewById(R.id.tv_buy).performClick();
        if (tradePassword != null) {
            Fragment[] login = new Fragment[1];
            // The one-element array lets the wait condition both find the dialog fragment and keep
            // it; its view must exist because the password field lives in it.
            waitFor(() -> (login[0] = quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog")) != null
                    && login[0].getView() != null);
            ((EditText) login[0].requireView().findViewById(R.id.et_login_password)).setText(tradePassword);
            login[0].requireView().findViewById(R.id.bt_login_login).performClick();
        }
        StockOrderActivity page = Robolectric.buildActivity(StockOrderActivity.class, FreshApp.waitForStarted(quote)).setup().get();
        // The order page fills in the stock code after it loads, so the price and quantity are
        // typed only once the code shows.
        waitFor(() -> text(page, R.id.tv_stock_entrust_code).contains(code));
        ((EditText) page.findViewById(R.id.et_stock_entrust_price)).setText(price);
        ((EditText) page.findViewById(R.id.et_stock_entrust_quantity)).setText(quantity);
        idle();
        ButtonUtil.isFastDoubleClick(0, 0);
        page.findViewById(R.id.btn_stock_order_sure).performClick();
        idle();
        dialogWith(R.id.common_bt_confirm).findViewById(R.id.common_bt_confirm).performClick(); // the second confirmation
        // Acceptance is read from the success toast.
        waitFor(() -> page.getString(R.string.stock_order_success).equals(FreshApp.latestToast()));
        // Clearing toasts keeps the next buy's wait from matching this one's toast.
        ShadowToast.reset();
    }

    /** ST6: an order placed while Settings' auto-add switch is on adds its stock to the watchlist; with it off, not. */
    @Test
    public void orderedStockJoinsTheWatchlistOnlyWithTheSwitchOn() throws Exception {
        quotes = new QuoteServer().start();
        trade = new TradeServer().start();
        backend.setQuoteUrl(quotes.url());
        // The trade server's URL is stored under the key for the app's current environment.
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        QuoteScreens.storeContracts(quotes);
        user.tradingAccount("STOCK", "880002");
        // The trade password stored here is the one the first buy types into the trade login
        // dialog.
        trade.securities.accounts.add("880002", "trade123", "ann@example.com", "13800000001");
        // 100,000 HKD covers both buys: 400 × 64.55 = 25,820 plus 100 × 383 = 38,300, 64,120 in
        // all.
        trade.securities.book.usePrices(quotes).deposit("880002", CurrencyType.HKD, 100_000);
        // no securities session is left from an earlier test
        TradeDataDepository.getInstance().setStockLogin(false);
        logIn();
        // the login connects the trade channel
        waitFor(() -> AuthChannel.getInstance().getClientIp() != null);

        // This Settings screen stays alive during both buys, so its switch can be flipped between
        // them.
        CompoundButton autoAdd = settings().findViewById(R.id.sc_setting_auto_add_optional);
        // Set off explicitly so the first buy runs with the switch off, whatever its default.
        autoAdd.setChecked(false);
        // the first buy asks for the securities account's trade login, the second finds it logged in
        buy("00005", "trade123", "64.55", "400");
        autoAdd.setChecked(true);
        buy("00700", null, "383", "100");
        waitFor(() -> !backend.watchlist(user).isEmpty());
        // Only 00700 may be listed, which shows that the buy made with the switch off added
        // nothing.
        assertEquals(Collections.singletonList("00700"), backend.watchlist(user));
    }

    /** ST13: the WeChat notice screen hosts the official account push switch, kept for the user. */
    @Test
    public void weChatNoticeSwitchIsKept() throws Exception {
        logIn();
        WeChatNoticeSettingActivity notice = tap(settings(), R.id.rl_setting_weChat_notice, WeChatNoticeSettingActivity.class);
        assertEquals(notice.getString(R.string.stg_wechat_notice_push), text(notice, R.id.tv_name));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.tv_name_tip).getVisibility());
        CompoundButton push = notice.findViewById(R.id.mSwitch);
        // A new user starts with the push switch off.
        assertFalse(push.isChecked());
        push.performClick();

        // New Settings and notice screens are built, so the checked state must come from what was
        // kept, not from the old view.
        WeChatNoticeSettingActivity again = tap(settings(), R.id.rl_setting_weChat_notice, WeChatNoticeSettingActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.mSwitch)).isChecked());
    }

    /** The Quotes tab's first page, the watchlist, is titled so. */
    @Test
    public void quotesTabTitlesItsWatchlist() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_market).performClick();
        idle();
        List<String> texts = new ArrayList<>();
        // Collects the text of every TextView in the window; the list is the failure message, so a
        // failing run shows all texts.
        for (TextView t : find(main.getWindow().getDecorView(), TextView.class)) texts.add(t.getText().toString());
        assertTrue(texts.toString(), texts.contains("自选"));
        assertFalse(texts.toString(), texts.contains("期权"));
    }

    /** L10: the login region picker offers the seven regions; a Singapore number gets its code under +65. */
    @Test
    public void loginRegionPickerOffersSevenRegions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From a guest, startLogin starts the SMS-code screen, whose Intent is recorded on the
        // running main screen.
        LoginHelper.startLogin();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        LoginCodeActivity screen = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        RuleInputBoxWidget phone = screen.findViewById(R.id.user_input);
        // The phone widget's first child opens the region popup.
        phone.getChildAt(0).performClick();
        idle();
        // The regions are the first ListView in the latest popup window.
        ListView regions = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < regions.getAdapter().getCount(); i++) shown.add(String.valueOf(regions.getAdapter().getItem(i)));
        assertEquals(Arrays.asList("+86", "+852", "+853", "+886", "+1", "+65", "+60"), shown);
        // Position 5 is "+65" in the list checked above; performItemClick needs an item view, so
        // one is made with the adapter's getView.
        regions.performItemClick(regions.getAdapter().getView(5, null, regions), 5, 5);
        idle();

        phone.getInput().setText("91234567");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getTvRight().performClick();
        // The code request is recorded under the region digits followed by the number: "65" +
        // "91234567" gives "6591234567".
        waitFor(() -> backend.lastSmsCode("6591234567") != null);
    }
}
