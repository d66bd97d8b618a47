/*
 * Robolectric tests of the debug screens, run against a stub backend that start() brings up and
 * the app is reset onto. Each test opens its screens through build(), so stop() can tear them all
 * down. Where a screen needs a signed-in user, the test first logs in through the real login API.
 * The tests then tap buttons, idle the main looper and check the texts, the started intents,
 * stored preferences and database files. stop() also restores the debug environment index that the
 * environment switch test changes, and shuts down the second (UAT) backend if that test started
 * one.
 */
package com.cyvavan.test;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.waitFor;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.api.LoginService;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.test.activity.ContractUpadteHistoryRecordActivity;
import com.cyvavan.test.activity.DebugUrlChangeActivity;
import com.cyvavan.test.activity.DictInfoTestActivity;
import com.cyvavan.test.activity.TestToTradeOrderActivity;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.selnerex.common.config.DictKeyManger;
import com.selnerex.common.utils.ButtonUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs D1, D2 (the way in, contract update history, contract table copies), D3 and D4: the environment switch, a developer tool, the H5 dictionary and the trade order jump of the debug screens. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    private Backend backend;
    /**
     * Every controller that build() starts, kept so stop() can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Backend uat;
    /**
     * The debug environment index as it was at setup, written back in stop() because the UAT
     * switch test overwrites EnvUrl.sDebugEnv.
     */
    private int env;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
        env = EnvUrl.sDebugEnv;
        backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void stop() throws Exception {
        // Screens are destroyed before the backends stop, so no screen still reacts to app-wide
        // data during teardown.
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        // the switch ends the process after 1.2 s: its exit must not reach the test JVM
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        EnvUrl.sDebugEnv = env;
        // Only the UAT switch test starts this second backend; in every other test it stays null.
        if (uat != null) uat.shutdown();
        FreshApp.stop(backend);
    }

    /** Starts a screen; @After destroys it, so its observers of the app-wide live data go with the test. */
    private <A extends Activity> A build(Class<A> type, Intent intent) {
        // setup() runs the full create, start and resume sequence, so the returned screen is
        // already laid out and clickable.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /**
     * Logs in the user added in start() with the number 86 plus the mobile number, and stores only
     * the login data; the user info is not fetched here.
     */
    private static void logIn() {
        LoginBean login = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), LoginService.class)
                .getLoginData(RequestBody.create(MediaType.parse("application/json"),
                        "{\"grant_type\":\"password\",\"login_type\":\"phone\",\"username\":\"8613800000001\","
                                + "\"pwd_type\":\"secret\",\"password\":\"secret123\",\"scope\":\"basic\"}"))
                .blockingFirst().getData();
        AccountUtil.saveLoginData(login);
    }

    /** The way in to D1 and D2: a debug build's Quotes tab shows the environment; the app declares what its calls and the float tool need. */
    @Test
    public void quotesTabEnvironmentTagOfADebugBuildOpensTheDeveloperMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Setting the debuggable flag on the package info makes the app take its debug-build path,
        // where the Quotes tab shows the environment tag.
        info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity main = build(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_tab_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> tags = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains PRD; if the tag is missing,
        // get(0) throws and the test fails there.
        main.getWindow().getDecorView().findViewsWithText(tags, "PRD", View.FIND_VIEWS_WITH_TEXT);
        View tag = tags.get(0);
        tag.performClick();
        assertEquals(DebugUrlChangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The permissions are read from the manifest that the package info reports, not from
        // runtime grants.
        assertTrue(Arrays.asList(info.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.SYSTEM_ALERT_WINDOW)));
    }

    @Test
    public void switchingToUatClearsTheLoginAndPointsTheAppAtTheUatServer() throws Exception {
        uat = new Backend().start();
        // Index 2 is the UAT environment, as the later asserts show, so its base URL key points at
        // the UAT stub and calls made after the switch reach that stub.
        SPStaticUtils.put(EnvUrl.KEY_BASE_URL + 2, uat.baseUrl());
        // Seeds a dictionary entry so the test can check that the switch clears the cached
        // dictionary.
        backend.dict("/H5_URLs", "website", "https://prd.example/");
        build(MainActivity.class, new Intent());
        waitFor(() -> DictKeyManger.getInstance().getDictData("/H5_URLs") != null);
        logIn();

        DebugUrlChangeActivity a = build(DebugUrlChangeActivity.class, new Intent());
        assertEquals("当前环境为：PRD", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        a.findViewById(R.id.btn_uat).performClick();
        // Confirming the UAT button opens a dialog; dialogWith finds it by its tip view.
        Dialog dialog = dialogWith(R.id.tv_tip);
        assertEquals("当前选择的环境为：UAT", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Runs the work posted by the confirm button, which clears the login and the dictionary,
        // before the asserts below check them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, CyvavanApplication.getCurrentEnv());
        assertTrue(AccountUtil.isGuest());
        assertNull(DictKeyManger.getInstance().getDictData("/H5_URLs"));
        // the app comes back up in the chosen environment
        EnvUrl.sDebugEnv = CyvavanApplication.getCurrentEnv();
        // Forgets the requests made so far, so the emptiness check further down covers only calls
        // made after the switch.
        backend.clearRequests();
        RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class).getUserInfo().blockingFirst();
        // Exactly one user info request reached the UAT stub and none reached the original
        // backend, so the common URL now resolves to UAT.
        assertEquals(1, uat.requests("/open/account/cyvavan/info/new").size());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void dictionaryScreenListsTheServersH5Keys() throws Exception {
        backend.dict("/H5_URLs", "website", "https://www.example/");
        backend.dict("/H5_URLs", "ChatBot", "https://chat.example/bot");
        build(MainActivity.class, new Intent());
        waitFor(() -> DictKeyManger.getInstance().getDictData("/H5_URLs") != null);

        DictInfoTestActivity a = build(DictInfoTestActivity.class, new Intent());
        // Each key is printed as key, full-width colon, value and newline, in the same order the
        // backend was given them.
        assertEquals("website：https://www.example/\nChatBot：https://chat.example/bot\n",
                ((TextView) a.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void tradeOrderJumpOpensTheOrderPageOfTheTypedCode() throws Exception {
        ContractBean tencent = GsonUtils.fromJson("{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\","
                + "\"instrCode\":\"00700\",\"categoryType\":\"STOCK\",\"tradeCurrency\":\"HKD\"}", ContractBean.class);
        // The contract is saved straight to the table, so the order jump can find 00700 without
        // the app loading a contract table.
        ContractDataManger.saveContracts(Collections.singletonList(tencent), false);
        logIn();

        TestToTradeOrderActivity a = build(TestToTradeOrderActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_market_type)).setText("HK_STOCK");
        ((EditText) a.findViewById(R.id.et_exchange_type)).setText("SEHK");
        ((EditText) a.findViewById(R.id.et_instr_code)).setText(" 00700 ");
        a.findViewById(R.id.btn_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StockOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order page gets the whole contract as a serializable extra under CONTRACT_KEY.
        assertEquals("00700", ((ContractBean) next.getSerializableExtra("CONTRACT_KEY")).getInstrCode());
    }

    @Test
    public void tradeOrderJumpOfAnUnknownCodeOpensNothing() {
        logIn();
        // No contract is saved in this test, so the code 99999 matches nothing and the jump must
        // neither start a screen nor close itself.
        TestToTradeOrderActivity a = build(TestToTradeOrderActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_market_type)).setText("HK_STOCK");
        ((EditText) a.findViewById(R.id.et_exchange_type)).setText("SEHK");
        ((EditText) a.findViewById(R.id.et_instr_code)).setText("99999");
        a.findViewById(R.id.btn_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void contractUpdateHistoryListsEachUpdateOfTheTableNewestFirst() throws Exception {
        backend.contracts("[{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\",\"instrCode\":\"00700\"},"
                + "{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\",\"instrCode\":\"00005\"}]", "2025-03-01T10:00:00.000000");
        // The main screen's start does the first, full load of the table, which the history later
        // lists as 全量 2.
        build(MainActivity.class, new Intent());
        waitFor(() -> ContractDataManger.count() == 2);
        // A later table with one changed contract and a newer time, picked up only by the
        // settings' update button as an incremental update.
        backend.contracts("[{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\",\"instrCode\":\"00700\","
                + "\"cnNameInstr\":\"腾讯\"}]", "2025-03-02T09:30:00.000000");
        SettingActivity settings = build(SettingActivity.class, new Intent());
        ButtonUtil.isFastDoubleClick(0, 0);
        settings.findViewById(R.id.rl_setting_update_contract).performClick();
        // The stored last update time reaches the second table's time only once the incremental
        // update has been applied.
        waitFor(() -> "2025-03-02T09:30:00.000000".equals(SPStaticUtils.getString(DatabaseConfig.CONTRACT_LAST_UPDATE_TIME)));

        DebugUrlChangeActivity menu = build(DebugUrlChangeActivity.class, new Intent());
        menu.findViewById(R.id.btn_contract).performClick();
        // The history screen is built from the intent that the menu's contract button started.
        Activity record = build(ContractUpadteHistoryRecordActivity.class, shadowOf(menu).getNextStartedActivity());
        // Entries are listed newest first (time, kind, count), followed by the per-market totals;
        // startsWith leaves the text after HK_STOCK：2 unchecked.
        assertTrue(FreshApp.text(record, R.id.tv).startsWith(
                "2025-03-02T09:30:00.000000 增量 1\n2025-03-01T10:00:00.000000 全量 2\nHK_STOCK：2\n"));
    }

    @Test
    public void eachCreateDbTapWritesTheContractTableIntoTheNextVersionFile() throws Exception {
        ContractBean tencent = GsonUtils.fromJson("{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\","
                + "\"instrCode\":\"00700\"}", ContractBean.class);
        ContractDataManger.saveContracts(Collections.singletonList(tencent), false);
        DebugUrlChangeActivity a = build(DebugUrlChangeActivity.class, new Intent());
        a.findViewById(R.id.btn_creat_db).performClick();
        // Each tap raises the stored file version by one: 1 after the first tap, 2 after the
        // second.
        waitFor(() -> SPStaticUtils.getInt(DatabaseConfig.CONTRACT_DB_FILE_VERSION) == 1);
        a.findViewById(R.id.btn_creat_db).performClick();
        waitFor(() -> SPStaticUtils.getInt(DatabaseConfig.CONTRACT_DB_FILE_VERSION) == 2);

        // Each copy is written to a database file named CONTRACT_DB_NAME plus the version number,
        // so version 2 goes to the second file.
        File file = a.getDatabasePath(DatabaseConfig.CONTRACT_DB_NAME + 2);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT instr_code FROM contract", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("00700", c.getString(0));
            // The copy holds only the one contract saved above.
            assertEquals(1, c.getCount());
        }
        // The second tap writes a new file and leaves the first version's file in place.
        assertTrue(a.getDatabasePath(DatabaseConfig.CONTRACT_DB_NAME + 1).exists());
    }
}
