/*
 * Tests the fund account (login, holdings and totals, buying without a risk assessment) and the
 * employee share plan (entry, real-name checks, plan page, grant detail, repurchase) against a
 * local backend and trade server. Before each test both servers start, FreshApp resets the app,
 * the trade address is pointed at the trade server, and one user is added whose fund account
 * F8800001 both servers know. The tests drive screens built by Robolectric, wait through
 * FreshApp.waitFor, which runs the main looper, and check the servers' recorded state. The share
 * plan tests put the user's plan access token in the disk cache instead of logging in.
 */
package com.cyvavan.esop;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.backend.EsopApi;
import com.cyvavan.esop.ui.activity.EquityIncentivePlanActivity;
import com.cyvavan.esop.help.EsopDataDepository;
import com.cyvavan.esop.adapter.OptionAttributionDetailsAdapter;
import com.cyvavan.esop.ui.activity.EsopEmailCodeRealActivity;
import com.cyvavan.esop.ui.activity.EsopGrantDetailActivity;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;
import com.cyvavan.esop.ui.activity.EsopLiveRealActivity;
import com.cyvavan.esop.viewmodel.EsopRealViewModel;
import com.cyvavan.esop.ui.activity.EsopOtherRealActivity;
import com.cyvavan.esop.ui.activity.EsopRealEntranceActivity;
import com.cyvavan.widget.dialog.BottomSelectDialog;
import android.view.ViewGroup;
import java.time.Duration;
import com.cyvavan.esop.ui.activity.EsopRealFailActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.base.ui.CommonWebViewActivity;
import android.net.Uri;
import android.widget.RadioGroup;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.cyvavan.esop.ui.activity.EsopRepoDetailActivity;
import android.app.Dialog;
import com.cyvavan.stubs.backend.FundApi;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.ui.activity.fund.FundAccountActivity;
import com.cyvavan.widget.dialog.FundLoginDialog;
import com.selnerex.common.utils.ButtonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs FD1, FD2 (fund account) and E1–E5 (employee share plan). */
@RunWith(RobolectricTestRunner.class)
public class FundAndEsopTest {
    /**
     * All three are made anew for each test by start.
     */
    private Backend backend;
    private TradeServer trade;
    private BackendUser user;

    @Before
    public void start() throws Exception {
        // The backend runs before reset, which stores its URL; the trade address goes in after
        // reset, which clears the preferences.
        backend = new Backend().start();
        trade = new TradeServer().start();
        FreshApp.reset(backend);
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
        // The same fund account is linked to the user on the backend and, with its password and
        // the user's phone, registered on the trade server.
        user.tradingAccount("FUND", "F8800001");
        trade.securities.accounts.add("F8800001", "fund123", null, "13800000001");
    }

    @After
    public void stop() throws Exception {
        // The app's trade socket is disconnected before the server it is connected to shuts down;
        // FreshApp.stop then shuts the backend down.
        TradeSocketManager.getInstance().disconnect();
        trade.shutdown();
        FreshApp.stop(backend);
    }

    @Test
    public void fundLoginOpensTheFundAccountAndAWrongPasswordIsRefused() throws Exception {
        logIn();
        // A plain set-up activity hosts the dialog and records the screens started from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FundLoginDialog dialog = new FundLoginDialog(host);
        dialog.show();
        // The title names the user's fund account, and the login button stays disabled while no
        // password is typed.
        assertEquals("资金账号 F8800001", ((TextView) dialog.findViewById(R.id.tv_login_title)).getText().toString());
        assertTrue(!dialog.findViewById(R.id.bt_login_login).isEnabled());

        ((EditText) dialog.findViewById(R.id.et_login_password)).setText("wrong");
        dialog.findViewById(R.id.bt_login_login).performClick();
        // The refusal comes back from the trade server as a toast; no screen starts and the server
        // keeps no session for the account.
        waitFor(() -> "Invalid account or password".equals(latestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(trade.securities.accounts.sessionOf("F8800001"));

        // A new dialog for the second try.
        FundLoginDialog again = new FundLoginDialog(host);
        again.show();
        ((EditText) again.findViewById(R.id.et_login_password)).setText("fund123");
        again.findViewById(R.id.bt_login_login).performClick();
        // the login's answer comes on the socket's thread, where dismiss is posted to the main thread
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null && !again.isShowing());
        // A right password starts the fund account screen, stores the account in the trade
        // repository and leaves a session on the server.
        assertEquals(FundAccountActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("F8800001", TradeDataDepository.getInstance().getFundAccount());
        assertNotNull(trade.securities.accounts.sessionOf("F8800001"));
    }

    @Test
    public void fundAccountShowsHoldingsAndTotalsInHkdAndUsd() throws Exception {
        // Two holdings, in HKD and USD, and cash in each currency; the totals below are worked
        // from these numbers.
        backend.funds.hold("F8800001", new FundApi.Holding("HK0000000001", "HKD", "港元债券基金", 1000, 10.5, 10.4, 10000));
        backend.funds.hold("F8800001", new FundApi.Holding("US0000000002", "USD", "美元货币基金", 100, 20, 19, 1800));
        backend.funds.cash("F8800001", "HKD", 5000);
        backend.funds.cash("F8800001", "USD", 1000);
        logIn();
        // The fund account screen needs both the app login and the fund login first.
        fundLogIn();

        FundAccountActivity screen = Robolectric.buildActivity(FundAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundAccountActivity.class)).setup().get();
        TextView total = screen.findViewById(R.id.tv_fund_account_total_assets);
        // Surplus is the cash alone: HKD 5,000 + USD 1,000 x 7.8 = 12,800.00.
        TextView surplus = screen.findViewById(R.id.tv_fund_account_surplus_funds);
        // HKD 10,500 + 5,000 and USD (2,000 + 1,000) x 7.8
        waitFor(() -> "38,900.00".equals(total.getText().toString()) && "12,800.00".equals(surplus.getText().toString()));
        // One row for each of the two holdings.
        RecyclerView holdings = screen.findViewById(R.id.rv_fund_account_holdings);
        assertEquals(2, holdings.getAdapter().getItemCount());

        // Switching to USD divides by the same 7.8: 38,900 / 7.8 = 4,987.18 and 12,800 / 7.8 =
        // 1,641.03, rounded to two places.
        screen.findViewById(R.id.tv_fund_account_currency).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_select_currency_usd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4,987.18", total.getText().toString());
        assertEquals("1,641.03", surplus.getText().toString());

        // The eye hides the amounts behind four stars.
        screen.findViewById(R.id.iv_fund_account_eye).performClick();
        assertEquals("****", total.getText().toString());
    }

    @Test
    public void buyingWithoutAnAssessedRiskLevelOffersTheReassessment() throws Exception {
        backend.funds.hold("F8800001", new FundApi.Holding("HK0000000001", "HKD", "港元债券基金", 1000, 10.5, 10.4, 10000));
        // The assessment the backend returns for the user, its first field empty.
        backend.funds.assess(user, new FundApi.Assessment("", "Normal", null, false));
        logIn();
        fundLogIn();
        FundAccountActivity screen = Robolectric.buildActivity(FundAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundAccountActivity.class)).setup().get();
        RecyclerView holdings = screen.findViewById(R.id.rv_fund_account_holdings);
        // Waits until the holding row's data has loaded.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) holdings.getAdapter()).getData().size() == 1);
        // The tip the buy tap must bring up.
        String tooHigh = screen.getString(R.string.fund_trade_buy_tip2);
        // a tap before the assessment has loaded does nothing
        waitFor(() -> {
            // Each attempt lays the list out, so the row exists as a child to tap, taps buy and
            // looks among the showing dialogs for that tip.
            holdings.measure(0, 0);
            holdings.layout(0, 0, 1080, 1920);
            holdings.getChildAt(0).findViewById(R.id.ll_transaction_buy).performClick();
            return FreshApp.shown(d -> d.findViewById(R.id.tv_content1) != null
                    && tooHigh.equals(((TextView) d.findViewById(R.id.tv_content1)).getText().toString())) != null;
        });
    }

    @Test
    public void esopEntryOpensThePlanPageLoggedInByItsOneTimeTokenAndANonMemberIsRefused() throws Exception {
        logIn();
        // The main screen opens on another tab, so the tab holding the share plan entry is
        // checked, and the looper runs to build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_tab_own);
        shadowOf(Looper.getMainLooper()).idle();

        // The double-tap guard is called with zeros before each tapped entry, as in logIn below.
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.esop_server).performClick();
        // A user who is no plan's member gets the server's refusal as a toast, and nothing starts.
        waitFor(() -> "not a member of any plan".equals(latestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // From now on the backend counts the user as a plan member.
        backend.esop.employ(user, false);
        // The guard runs on the wall clock (see FreshApp), so real time passes before the second
        // tap.
        Thread.sleep(1100);
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.esop_server).performClick();
        // A one-slot array carries the started intent out of the lambda.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CommonWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        String url = next[0].getStringExtra("url");
        // The URL carries the user's phone and dialing code and a one-time token; the URL is the
        // assertion's message, so a failure shows it.
        assertTrue(url, url.startsWith(backend.baseUrl() + "esop/esop-h5/autoLogin?mobile=13800000001&dialingCode=86&source=cyvavan&authToken="));
        // A plain OkHttp client outside the app loads the page, as the web screen would.
        OkHttpClient http = new OkHttpClient();
        try (okhttp3.Response page = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("股权激励计划 13800000001"));
        }
        // the token logs in once
        try (okhttp3.Response page = http.newCall(new Request.Builder().url(url).build()).execute()) {
            // A second load with the same token gets the expired-login page.
            assertTrue(page.body().string().contains("登录已失效"));
        }
    }

    @Test
    public void realNameFailurePageShowsTheReasonAndItsRetryOpensTheEntrance() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start builds the failure screen's intent with the reason and starts it from the host.
        EsopRealFailActivity.start(host, "证件号码不一致");
        Intent failIntent = shadowOf(host).getNextStartedActivity();
        EsopRealFailActivity fail = Robolectric.buildActivity(EsopRealFailActivity.class, failIntent).setup().get();
        assertEquals("证件号码不一致", text(fail, R.id.tv_err));
        // When a reason is shown, the retry link is hidden.
        assertEquals(android.view.View.GONE, fail.findViewById(R.id.tv_to_real).getVisibility());

        // Opened with no reason at all, the screen shows the retry link, which opens the real-name
        // entrance.
        EsopRealFailActivity retry = Robolectric.buildActivity(EsopRealFailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EsopRealFailActivity.class)).setup().get();
        retry.findViewById(R.id.tv_to_real).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EsopRealEntranceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void documentRealNameGetsACodeOnceIdCardAndPhoneMatchTheRecordsWhichVerifiesTheUserAndAWrongOneIsRefused() throws Exception {
        backend.esop.employ(user, false);
        // The identity on record: its type code, document number and bank card, which the form
        // below must match.
        backend.esop.identity(user, "2", "12345678", "6222020200112233445");
        // The disk cache key the plan screens read their access token from.
        CacheDiskStaticUtils.put("esop_access_token", backend.esop.accessToken(user));
        EsopRealEntranceActivity entrance = Robolectric.buildActivity(EsopRealEntranceActivity.class).setup().get();
        // The non-mainland choice leads to the document form.
        entrance.findViewById(R.id.ll_no_mainland_real).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EsopOtherRealActivity.class.getName(), next.getComponent().getClassName());
        EsopOtherRealActivity form = Robolectric.buildActivity(EsopOtherRealActivity.class, next).setup().get();

        // the document types come from the server
        waitFor(() -> {
            // The document types come from the server, so the tap is repeated until the bottom
            // dialog shows.
            form.findViewById(R.id.ll_select_type).performClick();
            return FreshApp.shown(BottomSelectDialog.class::isInstance) != null;
        });
        // The second type in the list, which the type field then shows.
        ViewGroup types = dialog(BottomSelectDialog.class).findViewById(R.id.ll_bottom_items);
        types.getChildAt(1).performClick();
        assertEquals("护照", text(form, R.id.tv_type));
        ((EditText) form.findViewById(R.id.et_bank_code)).setText("6222020200112233445");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        // utilcode's debouncing lets the next click through a second after the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Without a document number the form refuses on the device, with a toast and no request.
        form.findViewById(R.id.tv_next_submit).performClick();
        waitFor(() -> form.getString(R.string.document_phone_null).equals(latestToast()));

        ((EditText) form.findViewById(R.id.et_certificate_number)).setText("87654321");
        // Two seconds of looper time let utilcode's debouncing take the next click, as before
        // every submit here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.tv_next_submit).performClick();
        // A number that does not match the record is refused by the server, and no code is sent.
        waitFor(() -> "证件或银行卡信息不一致".equals(latestToast()));
        assertNull(backend.esop.lastCode("13800000001"));

        ((EditText) form.findViewById(R.id.et_certificate_number)).setText("12345678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.tv_next_submit).performClick();
        // The matching entry starts the code page; its REAL_BEAN extra is JSON holding the entered
        // bank card, and the backend has sent a code to the phone.
        Intent[] code = new Intent[1];
        waitFor(() -> (code[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(EsopEmailCodeRealActivity.class.getName(), code[0].getComponent().getClassName());
        assertTrue(code[0].getStringExtra("REAL_BEAN").contains("\"bankCard\":\"6222020200112233445\""));
        String sent = backend.esop.lastCode("13800000001");
        assertNotNull(sent);

        // the code page submits the code: a wrong one shows the server's refusal, the sent one verifies the user
        EsopEmailCodeRealActivity codePage = Robolectric.buildActivity(EsopEmailCodeRealActivity.class, code[0]).setup().get();
        ((EditText) codePage.findViewById(R.id.et_code)).setText(sent.equals("000000") ? "111111" : "000000");
        // The code is always wrong: it differs from the sent one, whatever that one is.
        codePage.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        ((EditText) codePage.findViewById(R.id.et_code)).setText(sent);
        // The sent code verifies the user on the backend and opens the plan page.
        codePage.findViewById(R.id.tv_submit).performClick();
        assertEquals(EquityIncentivePlanActivity.class.getName(), FreshApp.waitForStarted(codePage).getComponent().getClassName());
        assertTrue(backend.esop.realNameVerified(user));
    }

    @Test
    public void aMainlandEmployeeIsSentToTheLiveFaceCheckWhosePassVerifiesHim() throws Exception {
        // The nickname is the name that the live check page and the face check show.
        user.nickName = "张三";
        backend.esop.employ(user, false);
        // An identity of type code 0, with an 18-digit ID number.
        backend.esop.identity(user, "0", "110101199001011234", "6222020200112233445");
        CacheDiskStaticUtils.put("esop_access_token", backend.esop.accessToken(user));
        // the real-name state the ESOP entry loads
        new EsopRealViewModel().getRealNameVerifyInfo();
        // Waits for the load to reach the shared repository, which FreshApp.reset empties between
        // tests.
        waitFor(() -> EsopDataDepository.getInstances().getRealNameVerifyInfoBean() != null);

        EsopRealEntranceActivity entrance = Robolectric.buildActivity(EsopRealEntranceActivity.class).setup().get();
        // For this user the non-mainland choice is refused with a toast and nothing starts.
        entrance.findViewById(R.id.ll_no_mainland_real).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entrance.getString(R.string.esop_id_card_mainland_resident), latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The mainland choice opens the live check page.
        entrance.findViewById(R.id.ll_mainland_real).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EsopLiveRealActivity.class.getName(), next.getComponent().getClassName());

        // the face check of the shown name and ID runs once the agreement is ticked; its pass verifies the user
        EsopLiveRealActivity live = Robolectric.buildActivity(EsopLiveRealActivity.class, next).setup().get();
        // The page shows the name and the ID number on record.
        assertEquals("张三", text(live, R.id.tv_name));
        assertEquals("110101199001011234", text(live, R.id.tv_card_id));
        // After the first tap on the agreement box, start is refused with the protocol toast and
        // nothing starts; after the second tap it goes on.
        live.findViewById(R.id.img_select).performClick();
        live.findViewById(R.id.tv_start).performClick();
        assertEquals(live.getString(R.string.read_digital_certificate_usage_protocol), latestToast());
        assertNull(shadowOf(live).getNextStartedActivity());
        live.findViewById(R.id.img_select).performClick();
        live.findViewById(R.id.tv_start).performClick();
        // The face check screen is built from the intent the live page started; button1 passes the
        // check, which verifies the user and opens the plan page.
        FmpColorfulActivity face = Robolectric.buildActivity(FmpColorfulActivity.class, FreshApp.waitForStarted(live)).setup().get();
        assertEquals("张三", text(face, android.R.id.text1));
        face.findViewById(android.R.id.button1).performClick();
        assertEquals(EquityIncentivePlanActivity.class.getName(), FreshApp.waitForStarted(live).getComponent().getClassName());
        assertTrue(backend.esop.realNameVerified(user));
    }

    @Test
    public void planPageListsGrantsVestingsAndExercisesAndAPendingExerciseIsWithdrawn() throws Exception {
        // Plan 5 gets one grant with 250 vested and 750 still to vest, one vesting, and two
        // exercises: one pending, one approved.
        backend.esop.employ(user, true);
        EsopApi.Plan plan = backend.esop.plan(user, 5);
        plan.grants.add(new EsopApi.Grant("G-0001", "2024-01-02", "1000", 250, 750));
        plan.vestings.add(new EsopApi.Vesting("G-0001", "VESTED", "已归属", "2025-01-02", 250));
        EsopApi.Exercise pending = new EsopApi.Exercise("E-0001", "2025-02-03", "100", "现金行权");
        EsopApi.Exercise approved = new EsopApi.Exercise("E-0002", "2025-01-10", "50", "现金行权");
        approved.status = "APPROVED";
        approved.statusDisplay = "已批准";
        plan.exercises.add(pending);
        plan.exercises.add(approved);
        CacheDiskStaticUtils.put("esop_access_token", backend.esop.accessToken(user));

        EquityIncentivePlanActivity screen = Robolectric.buildActivity(EquityIncentivePlanActivity.class).setup().get();
        RecyclerView grants = screen.findViewById(R.id.rv_grants);
        RecyclerView vestings = screen.findViewById(R.id.rv_vestings);
        RecyclerView exercises = screen.findViewById(R.id.rv_exercises);
        // Two exercise rows show that the plan's data has loaded and bound.
        waitFor(() -> exercises.getAdapter() != null && laidOut(exercises).getChildCount() == 2);
        // The plan page keeps the loaded plan's id in a static field, which other plan screens
        // read.
        assertEquals(5, EquityIncentivePlanActivity.currentPlanId);
        assertEquals("750", text(laidOut(grants).getChildAt(0), R.id.tv_to_be_vested));
        assertEquals("已归属", text(laidOut(vestings).getChildAt(0), R.id.tv_state));
        // Only the pending exercise can be withdrawn; the approved one's button is hidden.
        assertEquals(android.view.View.VISIBLE, exercises.getChildAt(0).findViewById(R.id.tv_withdraw).getVisibility());
        assertEquals(android.view.View.INVISIBLE, exercises.getChildAt(1).findViewById(R.id.tv_withdraw).getVisibility());

        // Withdrawing changes the exercise on the server to WITHDRAWN, leaves the approved one as
        // it was, and hides the button after the list reloads.
        exercises.getChildAt(0).findViewById(R.id.tv_withdraw).performClick();
        waitFor(() -> "已撤回".equals(text(laidOut(exercises).getChildAt(0), R.id.tv_state_text)));
        assertEquals("WITHDRAWN", pending.status);
        assertEquals("APPROVED", approved.status);
        assertEquals(android.view.View.INVISIBLE, exercises.getChildAt(0).findViewById(R.id.tv_withdraw).getVisibility());
    }

    @Test
    public void aGrantOpensItsDetailListingItsVestingsAsThePlanTypeShowsThem() throws Exception {
        backend.esop.employ(user, true);
        EsopApi.Plan plan = backend.esop.plan(user, 5);
        // An option plan, whose grant detail uses the option adapter checked below.
        plan.incentiveType = "OPTION";
        plan.grants.add(new EsopApi.Grant("G-0001", "2024-01-02", "1000", 250, 750));
        // A second grant, G-0002, whose two vestings the detail must list, one of them with an
        // expiry date; G-0001's vesting must not appear there.
        plan.grants.add(new EsopApi.Grant("G-0002", "2024-06-03", "400", 0, 400));
        EsopApi.Vesting first = new EsopApi.Vesting("G-0002", "VESTED", "已归属", "2025-06-03", 100);
        first.expiredDate = "2030-06-03";
        plan.vestings.add(new EsopApi.Vesting("G-0001", "VESTED", "已归属", "2025-01-02", 250));
        plan.vestings.add(first);
        plan.vestings.add(new EsopApi.Vesting("G-0002", "UNVESTED", "待归属", "2026-06-03", 300));
        CacheDiskStaticUtils.put("esop_access_token", backend.esop.accessToken(user));

        EquityIncentivePlanActivity screen = Robolectric.buildActivity(EquityIncentivePlanActivity.class).setup().get();
        RecyclerView grants = screen.findViewById(R.id.rv_grants);
        waitFor(() -> grants.getAdapter() != null && laidOut(grants).getChildCount() == 2);
        // The second row is G-0002.
        grants.getChildAt(1).findViewById(R.id.rl_number).performClick();
        EsopGrantDetailActivity detail = Robolectric.buildActivity(EsopGrantDetailActivity.class, FreshApp.waitForStarted(screen)).setup().get();
        // The title is the numbering label followed by the grant's id.
        assertEquals(screen.getString(R.string.numbering) + "G-0002", text(detail, R.id.tv_nav_title));
        RecyclerView vestings = detail.findViewById(R.id.rv_vestings);
        // Rows follow the order the vestings were added: the vested one with its expiry first, the
        // 300 still to vest second.
        waitFor(() -> vestings.getAdapter() instanceof OptionAttributionDetailsAdapter && laidOut(vestings).getChildCount() == 2);
        assertEquals("已归属", text(vestings.getChildAt(0), R.id.tv_status));
        assertEquals("2030-06-03", text(vestings.getChildAt(0), R.id.tv_expire_date));
        assertEquals("300", text(vestings.getChildAt(1), R.id.tv_total_vest));
    }

    /**
     * Measures the list at exactly 600 wide and at most 5000 tall and lays it out, so that it
     * binds a row for each current item; called again wherever the data may have changed.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 5000);
        return list;
    }

    /**
     * Reads a text view inside a list row; the overload below reads one on a whole screen.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void agreeingToARepurchaseChangesItOnTheServerAndAnAnsweredOneIsRefused() throws Exception {
        backend.esop.employ(user, true);
        // Repurchase 7 of plan 3, matching the plan id set below and the id opened.
        EsopApi.Repurchase offer = backend.esop.offer(new EsopApi.Repurchase(3, 7));
        CacheDiskStaticUtils.put("esop_access_token", backend.esop.accessToken(user));
        // The repurchase screen reads the plan id from this static field.
        EquityIncentivePlanActivity.currentPlanId = 3;

        EsopRepoDetailActivity screen = openRepurchase(7);
        // The title joins the incentive type passed in the intent with the repurchase label.
        assertEquals("RSU" + screen.getString(R.string.repurchase_info), text(screen, R.id.tv_title));
        assertEquals("G-0001", text(screen, R.id.tv_id));
        // Agreeing asks for confirmation in a dialog; confirming changes the offer on the server
        // to REPURCHASED and closes the screen.
        screen.findViewById(R.id.tv_positive).performClick();
        Dialog confirm = dialogWith(R.id.tv_esop_right);
        confirm.findViewById(R.id.tv_esop_right).performClick();
        waitFor(screen::isFinishing);
        assertEquals("REPURCHASED", offer.repurchaseStatus);

        // Reopened, the offer shows as answered.
        EsopRepoDetailActivity again = openRepurchase(7);
        assertEquals(screen.getString(R.string.has_the_buyback), text(again, R.id.tv_repurchase_status));
        // Declining it now is refused by the server with a toast; the screen stays open and the
        // offer keeps its status.
        again.findViewById(R.id.tv_negative).performClick();
        dialogWith(R.id.tv_esop_right).findViewById(R.id.tv_esop_right).performClick();
        waitFor(() -> "repurchase already answered".equals(latestToast()));
        assertTrue(!again.isFinishing());
        assertEquals("REPURCHASED", offer.repurchaseStatus);
    }

    /**
     * Opens the repurchase detail of that id in the first tab, with type RSU and currency HKD, and
     * waits until its count field shows 500, the sign that the detail has loaded.
     */
    private EsopRepoDetailActivity openRepurchase(int id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsopRepoDetailActivity.class);
        intent.putExtra("TAB_TYPE", 0);
        intent.putExtra("INCENTIVE_TYPE", "RSU");
        intent.putExtra("REPURCHASE_ID", id);
        intent.putExtra("CURRENCY_CODE", "HKD");
        EsopRepoDetailActivity screen = Robolectric.buildActivity(EsopRepoDetailActivity.class, intent).setup().get();
        waitFor(() -> "500".equals(text(screen, R.id.tv_repo_nub)));
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // --- helpers ---

    /** Logs the user in through the password login screen and waits for the account's fund account. */
    private void logIn() throws InterruptedException {
        // Logs in through the real password screen, so the app loads the account's data as it does
        // after a user's login.
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        // The agreement box must be ticked before the login goes ahead.
        screen.findViewById(R.id.img_select).performClick();
        // The double-tap guard is called with zeros before the tap, as before the share plan entry
        // above.
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Waits for all three: a logged-in account, the login screen closing, and the account's
        // first fund account loaded.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing() && "F8800001".equals(AccountUtil.getFirstFundAccount()));
    }

    /**
     * Logs into the fund account through its dialog on a plain host screen and waits until the
     * trade repository holds the account.
     */
    private void fundLogIn() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FundLoginDialog dialog = new FundLoginDialog(host);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_login_password)).setText("fund123");
        dialog.findViewById(R.id.bt_login_login).performClick();
        waitFor(() -> "F8800001".equals(TradeDataDepository.getInstance().getFundAccount()));
    }

    /**
     * When the toast has no plain text, such as one shown with its own view, the text is read from
     * the message view inside it, and null comes back if that view has none.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

}
