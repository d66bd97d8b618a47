package com.cyvavan.market;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.market.quotation.QuoteScreens.findText;
import static com.cyvavan.market.quotation.QuoteScreens.laidOutTexts;
import static com.cyvavan.market.quotation.QuoteScreens.openFromSearch;
import static com.cyvavan.market.quotation.QuoteScreens.storeContractsAndStart;
import static com.cyvavan.market.quotation.QuoteScreens.texts;
import static com.cyvavan.market.quotation.QuoteScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.RotationCenterActivity;
import com.cyvavan.market.ui.activity.WarrantDetailActivity;
import com.cyvavan.market.ui.fragment.ShareOptionFragment;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.cyvavan.widget.dialog.CyvavanLoginDialog;
import com.selnerex.common.utils.ButtonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The option chain (Q15, F2's option rows), the warrant/CBBC centre (Q16), the CBBC street distribution (Q17), the compact quote widget (Q23). */
@RunWith(RobolectricTestRunner.class)
public class OptionAndWarrantTest {
    private Backend backend;
    private QuoteServer quotes;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        storeContractsAndStart(quotes);
    }

    @After
    public void stop() throws Exception {
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /** Q15: the futures page's options tab shows the month's calls and puts by strike, centred on the index, in T and list layouts. */
    @Test
    public void optionChainShowsCallsAndPutsAroundTheIndexForTheChosenMonth() throws Exception {
        logIn(true);
        QuotationActivity page = openFromSearch("HSI2501");
        clickText(page, page.getString(R.string.options));
        View chain = optionChain(page).getView();
        // the futures contract's month first; calls and puts at every strike of the chain
        waitFor(() -> laidOutTexts(chain).contains("18000"), () -> laidOutTexts(chain));
        assertEquals("2025-01", ((TextView) chain.findViewById(R.id.tv_expire_month)).getText().toString());
        String all = laidOutTexts(chain);
        assertTrue(all, all.contains("16400") && all.contains("18000"));

        // six strikes around the index's 17120.50: 16600 to 17600; the 17000 call 100 in the money (+60), its put 60
        // (the calls' columns mirror the puts' towards the strike)
        pick(chain.findViewById(R.id.tv_exercise_price_count), "6");
        waitFor(() -> laidOutTexts(chain).contains("0 | 0.00% | 160 | 17000 | 60 | 0.00% | 0"), () -> laidOutTexts(chain));
        String six = laidOutTexts(chain);
        assertFalse(six, six.contains("16400"));
        assertFalse(six, six.contains("17800"));
        assertTrue(six, six.indexOf("16600") < six.indexOf("17000") && six.indexOf("17000") < six.indexOf("17600"));

        // a tap on the 17000 call marks its card as selected, a second tap unmarks it
        View call = findText(chain, "17000");
        while (!(call.getParent() instanceof RecyclerView)) call = (View) call.getParent();
        call = call.findViewById(R.id.ll_share_option_left);
        call.performClick();
        assertEquals(R.drawable.bg_share_options_select, shadowOf(call.getForeground()).getCreatedFromResId());
        call.performClick();
        assertEquals(R.drawable.bg_share_options_unselect, shadowOf(call.getForeground()).getCreatedFromResId());

        // February's chain is priced against the February future (17130)
        pick(chain.findViewById(R.id.tv_expire_month), "2025-02");
        waitFor(() -> laidOutTexts(chain).contains("0 | 0.00% | 190 | 17000 | 60 | 0.00% | 0"), () -> laidOutTexts(chain));
        assertEquals("2025-02", ((TextView) chain.findViewById(R.id.tv_expire_month)).getText().toString());

        // the puts' list layout: strike and the put's price (17200 put: 70 in the money + 60), no call
        clickText(page, page.getString(R.string.put_option));
        ShareOptionFragment fragment = optionChain(page);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) chain.findViewById(R.id.view_pager)).getCurrentItem());
        View puts = fragment.getFragments().get(2).getView();
        waitFor(() -> laidOutTexts(puts).contains("17200 | 130 | 0.00% | 0"), () -> laidOutTexts(puts));
        assertFalse(laidOutTexts(puts).contains("190 | "));
    }

    /** Q15: the options tab asks a guest to log in and a user without a futures account to open one; the page stays. */
    @Test
    public void optionsTabIsForUsersWithAFuturesAccount() throws Exception {
        QuotationActivity guestPage = openFromSearch("HSI2501");
        clickText(guestPage, guestPage.getString(R.string.options));
        assertTrue(shown(guestPage, CyvavanLoginDialog.class));
        assertNull(optionChainShown(guestPage));

        logIn(false);
        QuotationActivity page = openFromSearch("HSI2501");
        clickText(page, page.getString(R.string.options));
        dialog(com.cyvavan.widget.dialog.OpenAccountDialog.class);
        assertNull(optionChainShown(page));
    }

    /** F2: a guest's tap on a row of an option's chain asks for the login, and once logged in the row goes on through the futures login to its order page. */
    @Test
    public void aGuestsOptionRowGoesOnToTheFuturesOrderPageAfterTheLogin() throws Exception {
        TradeServer trade = new TradeServer().start();
        try {
            SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
            backend.addUser(new BackendUser("86", "13800000001", "secret123")).tradingAccount("FUTURES", "F1000001");
            trade.futures.accounts.add("F1000001", "fut12345", null, "13800000001");
            TradeDataDepository.getInstance().setFuturesLogin(false);
            ActivityController<QuotationActivity> c = QuoteScreens.quotePageFromSearch("HSI17200M5");
            QuotationActivity quote = c.get();
            QuoteScreens.putRow(quote, quote.getString(R.string.option_chain)).performClick();
            idle();
            CyvavanLoginDialog dialog = find(quote.getSupportFragmentManager().getFragments(), CyvavanLoginDialog.class);
            // the page's quote tab is shown behind the dialog: the login changes the quote address, and a hidden quote tab
            // then re-posts its resubscription on every pass of the looper until it is seen, which Robolectric's idle never ends
            QuoteScreens.clickText(quote, quote.getString(R.string.tab_market), Duration.ofMillis(500));
            dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
            idle();
            ActivityController<LoginCodeActivity> code = Robolectric.buildActivity(LoginCodeActivity.class, shadowOf(quote).getNextStartedActivity());
            code.setup().get().findViewById(R.id.tv_right_login_type).performClick();
            LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class, shadowOf(code.get()).getNextStartedActivity()).setup().get();
            ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
            ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
            screen.findViewById(R.id.img_select).performClick();
            ButtonUtil.isFastDoubleClick(0, 0);
            screen.findViewById(R.id.login).performClick();
            FreshApp.waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && code.get().isFinishing());
            // back on the quote page
            c.pause().resume();

            FreshApp.waitFor(() -> quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog") != null
                    && quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog").getView() != null);
            View login = quote.getSupportFragmentManager().findFragmentByTag("TradeLoginDialog").requireView();
            ((EditText) login.findViewById(R.id.et_login_password)).setText("fut12345");
            login.findViewById(R.id.bt_login_login).performClick();
            Intent next = FreshApp.waitForStarted(quote);
            assertEquals(FuturesOrderActivity.class.getName(), next.getComponent().getClassName());
            FuturesOrderActivity page = Robolectric.buildActivity(FuturesOrderActivity.class, next).setup().get();
            assertEquals("HSI17200M5", ((TextView) page.findViewById(R.id.tv_contract_code)).getText().toString());
        } finally {
            TradeSocketManager.getInstance().disconnect();
            trade.shutdown();
        }
    }

    /** Q23: the chain's compact widget shows the future's last price, follows it, and a tap opens its quote page. */
    @Test
    public void compactWidgetShowsTheLastPriceAndOpensTheQuotePage() throws Exception {
        logIn(true);
        QuotationActivity page = openFromSearch("HSI2501");
        clickText(page, page.getString(R.string.options));
        View widget = optionChain(page).getChildFragmentManager().findFragmentById(R.id.fl_top).getView();
        waitFor(() -> "17100".equals(((TextView) widget.findViewById(R.id.tv_zxj)).getText().toString()), () -> texts(widget));
        assertEquals("恒指2501", ((TextView) widget.findViewById(R.id.tv_name)).getText().toString());
        quotes.setLastPrice("HSI2501", 17150);
        waitFor(() -> "17150".equals(((TextView) widget.findViewById(R.id.tv_zxj)).getText().toString()), () -> texts(widget));

        widget.findViewById(R.id.ll_root).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(QuotationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HSI2501", QuotePageMemoryDataManager.getInstance().getContractList().get(0).getInstrCode());
    }

    /** Q16: a column title sorts the index's CBBCs, the second tap reverses them; a filter nothing passes shows the empty state. */
    @Test
    public void warrantListSortsByAColumnAndReversesOnTheSecondTap() throws Exception {
        QuotationActivity page = openWarrants();
        clickText(page, page.getString(R.string.latest_price));
        waitFor(() -> codes(page).equals(Arrays.asList("60001", "60002", "60003")), () -> codes(page).toString());
        clickText(page, page.getString(R.string.latest_price));
        waitFor(() -> codes(page).equals(Arrays.asList("60003", "60002", "60001")), () -> codes(page).toString());

        clickText(page, page.getString(R.string.filter));
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag(QuotationActivity.class.getSimpleName());
        ((EditText) dialog.getView().findViewById(R.id.et_rotation_dialog_exercise_price_start)).setText("20000");
        dialog.getView().findViewById(R.id.bt_rotation_dialog_confirm).performClick();
        waitFor(() -> codes(page).isEmpty() && texts(page.getWindow().getDecorView()).contains(page.getString(R.string.no_related_content)),
                () -> laidOutTexts(page.getWindow().getDecorView()));
    }

    /** Q16: a CBBC row opens its page with the terms the list's columns show for that row, which follow the index's trades. */
    @Test
    public void warrantRowOpensItsTerms() throws Exception {
        QuotationActivity page = openWarrants();
        String maturity = LocalDate.now().plusDays(60).format(DateTimeFormatter.ISO_LOCAL_DATE);
        // the rows' basic data (call price, maturity) has come in with their quotes
        waitFor(() -> laidOutTexts(page.getWindow().getDecorView()).contains(maturity), () -> laidOutTexts(page.getWindow().getDecorView()));
        clickText(page, "60001");
        Intent next = shadowOf(page).getNextStartedActivity();
        WarrantDetailActivity detail = Robolectric.buildActivity(WarrantDetailActivity.class, next).setup().get();
        String terms = texts(detail.findViewById(R.id.ll_warrant_terms));
        assertTrue(terms, terms.contains("回收价  16000.000") && terms.contains("兑换比例  10000.00") && terms.contains("到期日  " + maturity));
        // its terms at the index's 17120.50: 2620 a point's worth, strike 15900
        assertTrue(terms, terms.contains("杠杆比率  6.53") && terms.contains("溢价率  8.17%") && terms.contains("价内/价外  7.68%")
                && terms.contains("距回收价  6.54%") && terms.contains("打和点  18520.000"));
        quotes.setLastPrice("0000100", 17466.00);
        waitFor(() -> texts(detail.findViewById(R.id.ll_warrant_terms)).contains("杠杆比率  6.67")
                && texts(detail.findViewById(R.id.ll_warrant_terms)).contains("距回收价  8.39%"), () -> texts(detail.findViewById(R.id.ll_warrant_terms)));
    }

    /** Q16: the type filter keeps the bears only. */
    @Test
    public void typeFilterKeepsOnlyThatKind() throws Exception {
        QuotationActivity page = openWarrants();
        clickText(page, "类型");
        clickPopupItem("熊证");
        waitFor(() -> codes(page).equals(Arrays.asList("60002")), () -> codes(page).toString());
    }

    /** The Hang Seng Index's quote page on its warrants and CBBCs tab, the list of its three CBBCs in. */
    private QuotationActivity openWarrants() throws InterruptedException {
        QuotationActivity page = openFromSearch("0000100");
        clickText(page, page.getString(R.string.rotation_certificate));
        waitFor(() -> codes(page).size() == 3, () -> laidOutTexts(page.getWindow().getDecorView()));
        return page;
    }

    /** Q17: the street distribution lists the latest trading day's bull and bear ranges from the server's CBBCs. */
    @Test
    public void cbbcStreetDistributionListsTheRangesOfTheDay() throws Exception {
        RotationCenterActivity centre = Robolectric.buildActivity(RotationCenterActivity.class).setup().get();
        clickText(centre, centre.getString(R.string.CBBC_street_distribution));
        View root = centre.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.ll_cbbc_data_view).getVisibility() == View.VISIBLE, () -> laidOutTexts(root));
        String screen = laidOutTexts(root);
        assertTrue(screen, screen.contains(latestTradingDay()));
        // the bulls' call prices 16000 and 16300 and the bear's 18500, in ranges of the default 200 points, nearest the index first
        RecyclerView bulls = root.findViewById(R.id.rv_cbbc_street_distribution_bull_contract);
        RecyclerView bears = root.findViewById(R.id.rv_cbbc_street_distribution_bear_contract);
        assertEquals(2, bulls.getAdapter().getItemCount());
        assertEquals(1, bears.getAdapter().getItemCount());
        String bullRows = laidOutTexts(bulls), bearRows = laidOutTexts(bears);
        assertTrue(bullRows, bullRows.contains("16200.000-16400.000") && bullRows.contains("16000.000-16200.000"));
        assertTrue(bullRows, bullRows.indexOf("16200.000-16400.000") < bullRows.indexOf("16000.000-16200.000"));
        assertTrue(bearRows, bearRows.contains("18400.000-18600.000"));
    }

    // --- helpers ---

    private void logIn(boolean futuresAccount) throws Exception {
        BackendUser user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        if (futuresAccount) user.tradingAccount("FUTURES", "F1001");
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && AccountUtil.getUser() != null, () -> "not logged in");
    }

    private static String latestTradingDay() {
        LocalDate d = LocalDate.now(java.time.ZoneId.of("Asia/Hong_Kong"));
        while (d.getDayOfWeek().getValue() > 5) d = d.minusDays(1);
        return d.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    private static ShareOptionFragment optionChain(FragmentActivity page) throws InterruptedException {
        ShareOptionFragment[] found = new ShareOptionFragment[1];
        waitFor(() -> (found[0] = optionChainShown(page)) != null && found[0].getView() != null, () -> "no option chain");
        return found[0];
    }

    private static ShareOptionFragment optionChainShown(FragmentActivity page) {
        return find(page.getSupportFragmentManager().getFragments(), ShareOptionFragment.class);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static boolean shown(FragmentActivity page, Class<?> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
        return false;
    }

    /** The codes of the centre's rows, top to bottom. */
    private static List<String> codes(Activity centre) {
        laidOutTexts(centre.getWindow().getDecorView());
        List<String> codes = new ArrayList<>();
        collectIds(centre.getWindow().getDecorView(), R.id.tv_linkage_forex_history_code, codes);
        return codes;
    }

    private static void collectIds(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectIds(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Opens the anchor's drop-down list and taps the item labelled label. */
    private static void pick(View anchor, String label) throws InterruptedException {
        ButtonUtil.isFastDoubleClick(0, 0);
        anchor.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no " + label + " in the list");
    }

    /** Taps the item labelled label of the last popup shown. */
    private static void clickPopupItem(String label) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, 2000);
        idle();
        View v = findText(content, label);
        if (v == null) throw new AssertionError("no " + label + " in " + texts(content));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) view).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text's nearest clickable view, laid out and past the double-tap guard. */
    private static void clickText(Activity a, String label) {
        laidOutTexts(a.getWindow().getDecorView());
        ButtonUtil.isFastDoubleClick(0, 0);
        QuoteScreens.clickText(a, label, Duration.ofMillis(900));
    }
}
