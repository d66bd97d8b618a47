/*
 * Drives the settings hub and its sub-screens under Robolectric against a stub backend. Each test
 * checks what a screen shows and what it writes to SharedPreferences (through SPStaticUtils), MMKV
 * or SettingConfig. Every test starts from a fresh app bound to a new Backend holding one phone
 * user. logIn signs that user in through the password screen, so a test can compare the guest hub
 * with the logged-in hub. Robolectric records started activities instead of launching them, so
 * each next screen is built from the intent the previous one started. idle and waitFor let posted
 * main-thread work and network replies land before assertions.
 */
package com.cyvavan.home.me;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.selnerex.common.utils.ButtonUtil;
import com.cyvavan.base.utils.MMKVUtils;
import com.cyvavan.base.utils.UpgradeUtils;
import com.cyvavan.home.me.activity.AboutUsActivity;
import com.cyvavan.home.me.activity.AutomaticLoginSettingActivity;
import com.cyvavan.home.me.activity.BindFingerprintLoginActivity;
import com.cyvavan.home.me.activity.FingerprintTradeLoginActivity;
import com.cyvavan.home.me.activity.LanguageSettingActivity;
import com.cyvavan.home.me.activity.LoginDevicesManagerActivity;
import com.cyvavan.home.me.activity.MarketAccessPointActivity;
import com.cyvavan.home.me.activity.PushNotifySettingActivity;
import com.cyvavan.home.me.activity.USQuoteFormatActivity;
import com.cyvavan.home.me.activity.WeChatNoticeSettingActivity;
import com.cyvavan.widget.dialog.UpgradeDialog;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.activity.SkinSettingActivity;
import com.cyvavan.home.me.activity.UpDownColorActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.selnerex.common.config.SettingConfig;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.stubs.quote.QuoteServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Settings jobs ST1-ST7, ST12 and ST13: the hub's rows per user, language, display choices, the switches, fingerprint trade login, updates. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Created for each test. Tests seed users, trading accounts, app releases and contract tables
     * into it, and read back the requests it received.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        // The backend is started before FreshApp.reset binds the app to it. The one user
        // registered afterwards is the account logIn types in, with country code 86.
        FreshApp.reset(backend);
        backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void stop() throws Exception {
        // Stops the backend and resets app state after every test, so the next test's reset starts
        // from nothing it left behind.
        FreshApp.stop(backend);
    }

    private static void idle() {
        // Robolectric queues posted main-thread work, and this runs everything queued. Effects
        // that a click posts instead of applying at once are then visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with the seeded phone and password through the real password screen. It returns only
     * once the app no longer treats the session as a guest and the login screen is finishing, so
     * callers can build screens that depend on the logged-in state.
     */
    private static void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        // Called with zeros before a click that must register. The same call appears throughout
        // these tests wherever one button is pressed again soon after an earlier click.
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    /**
     * Runs a new hub through the full create-start-resume setup, so each call reads the stored
     * settings and login state as they are at that moment.
     */
    private static SettingActivity hub() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void meTitleIconOpensTheHubWhoseAccountRowsFollowTheLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        main.findViewById(R.id.iv_right).performClick();
        idle();
        // Only the intent the Me tab's title icon started is checked here; the hubs below are
        // built directly.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // This hub is built before logIn, so it shows the guest case: the phone, bind-other and
        // logout rows are all hidden.
        SettingActivity guest = hub();
        assertFalse(shown(guest, R.id.rl_setting_phone_number));
        assertFalse(shown(guest, R.id.rl_setting_bind_other));
        assertFalse(shown(guest, R.id.rl_setting_logout_user));

        logIn();
        SettingActivity user = hub();
        assertTrue(shown(user, R.id.rl_setting_phone_number));
        assertTrue(shown(user, R.id.rl_setting_bind_other));
        assertTrue(shown(user, R.id.rl_setting_logout_user));
        // The number is masked: 13800000001 keeps its first three and last four digits, and the
        // middle four become asterisks.
        assertEquals("138****0001", ((TextView) user.findViewById(R.id.tv_setting_phone_number)).getText().toString());
    }

    @Test
    public void languageIsSavedOnlyAfterTheConfirmDialog() throws Exception {
        LanguageSettingActivity a = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        // Confirming with no new choice must leave LANGUAGE_MODE at its default 0.
        a.findViewById(R.id.tv_more).performClick();
        idle();
        assertEquals(0, SPStaticUtils.getInt("LANGUAGE_MODE", 0));

        // After picking the complex row, confirming only opens a dialog, so the stored mode is
        // still 0 at this point.
        a.findViewById(R.id.rl_setting_complex).performClick();
        a.findViewById(R.id.tv_more).performClick();
        idle();
        assertEquals(0, SPStaticUtils.getInt("LANGUAGE_MODE", 0));
        // Pressing the positive button of the dialog holding tv_common_positive is what writes
        // mode 1 and sets the just_change_language flag.
        dialogWith(R.id.tv_common_positive).findViewById(R.id.tv_common_positive).performClick();
        idle();
        assertEquals(1, SPStaticUtils.getInt("LANGUAGE_MODE", 0));
        assertTrue(SPStaticUtils.getBoolean("just_change_language"));
        // A newly built hub reads the saved mode back and shows it as the complex-language label.
        assertEquals(a.getString(R.string.language_complex),
                ((TextView) hub().findViewById(R.id.tv_setting_language_right)).getText().toString());
    }

    @Test
    public void displayChoicesAreStoredAndTheHubLabelsFollow() {
        // The hub is built once, before any choice is made. Each label check below therefore shows
        // the open hub updating its labels without being rebuilt.
        SettingActivity settings = hub();
        SkinSettingActivity skin = Robolectric.buildActivity(SkinSettingActivity.class).setup().get();
        skin.findViewById(R.id.rl_setting_white).performClick();
        idle();
        // Picking the white skin stores SKIN_MODE 1.
        assertEquals(1, SPStaticUtils.getInt("SKIN_MODE", 0));
        assertEquals(skin.getString(R.string.skin_white),
                ((TextView) settings.findViewById(R.id.tv_setting_change_skin_right)).getText().toString());

        UpDownColorActivity colours = Robolectric.buildActivity(UpDownColorActivity.class).setup().get();
        colours.findViewById(R.id.rl_setting_red_down).performClick();
        idle();
        // Choosing red-down stores RED_UP_KEY false. The default here is true, so the assertion
        // fails if the key was never written.
        assertFalse(SPStaticUtils.getBoolean("RED_UP_KEY", true));
        assertEquals(colours.getString(R.string.setting_down_up),
                ((TextView) settings.findViewById(R.id.tv_setting_up_down)).getText().toString());

        USQuoteFormatActivity format = Robolectric.buildActivity(USQuoteFormatActivity.class).setup().get();
        format.findViewById(R.id.rl_us_quote_format_decimal).performClick();
        idle();
        // The decimal quote format is kept in MMKV, not SharedPreferences. The false default again
        // proves the value was actually written.
        assertTrue(MMKVUtils.getBoolean("key_us_quote_format_is_decimal", false));
        assertEquals(format.getString(R.string.decimal),
                ((TextView) settings.findViewById(R.id.tv_us_quote_format)).getText().toString());
    }

    @Test
    public void fingerprintTradeLoginTurnsOnAfterTheFingerIsRecognised() throws Exception {
        // The backend keys users by country code plus phone, so 86 and 13800000001 give
        // 8613800000001. The fingerprint row needs this STOCK trading account and a sensor
        // reporting hardware with one enrolled finger, and both are set up before login.
        backend.user("8613800000001").tradingAccount("STOCK", "10000001");
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        logIn();
        // The controller is kept so the hub can later be taken through stop and restart, which is
        // when its label is checked again.
        ActivityController<SettingActivity> hub = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = hub.get();
        assertTrue(shown(settings, R.id.rl_setting_fingerprint_login));
        assertEquals(settings.getString(R.string.unopened),
                ((TextView) settings.findViewById(R.id.tv_setting_fingerprint_login)).getText().toString());

        settings.findViewById(R.id.rl_setting_fingerprint_login).performClick();
        // The hub is moved to stopped, as it would be when the next screen covers it;
        // restart().resume() brings it back below.
        hub.pause().stop();
        FingerprintTradeLoginActivity screen = Robolectric.buildActivity(FingerprintTradeLoginActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.switch_fingerprint_trade_login_opened).performClick();
        // Turning the switch on starts the bind screen. That screen is built from its intent so an
        // authentication is pending when the shadow sensor reports success.
        Robolectric.buildActivity(BindFingerprintLoginActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        sensor.authenticationSucceeds();
        idle();
        assertTrue(((CompoundButton) screen.findViewById(R.id.switch_fingerprint_trade_login_opened)).isChecked());
        // The setting is stored per phone number, without the country code.
        assertTrue(SettingConfig.getOpenFingerprintTradeLogin("13800000001"));
        // The opened label is checked after the hub comes back through restart and resume.
        hub.restart().resume();
        assertEquals(settings.getString(R.string.opened),
                ((TextView) settings.findViewById(R.id.tv_setting_fingerprint_login)).getText().toString());
    }

    @Test
    public void screenLightAndAutoAddSwitchesAreStored() {
        SettingActivity settings = hub();
        ((CompoundButton) settings.findViewById(R.id.sc_setting_screen_light)).setChecked(true);
        assertTrue(SPStaticUtils.getBoolean("KEY_SCREEN_LIGHT"));
        // Checking the switch stores KEY_SCREEN_LIGHT and also sets FLAG_KEEP_SCREEN_ON on this
        // activity's window, with no idle in between.
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        CompoundButton autoAdd = settings.findViewById(R.id.sc_setting_auto_add_optional);
        // Auto-add starts checked in a fresh app, and unchecking it writes false to SettingConfig.
        assertTrue(autoAdd.isChecked());
        autoAdd.setChecked(false);
        assertFalse(SettingConfig.getAutoAddOptional());

        // A second hub must restore both switch states from storage.
        SettingActivity again = hub();
        assertTrue(((CompoundButton) again.findViewById(R.id.sc_setting_screen_light)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sc_setting_auto_add_optional)).isChecked());
    }

    @Test
    public void checkForUpdatesOffersANewerReleaseAndDownloadsIt() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.rl_about_us_check_update).performClick();
        waitFor(() -> FreshApp.latestToast() != null);
        // With no release on the backend, the check ends in the up-to-date toast and opens no
        // dialog.
        assertEquals(about.getString(R.string.upgraded_to_latest_version), FreshApp.latestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Known bytes let the downloaded file be compared byte for byte.
        byte[] apk = "new release".getBytes(StandardCharsets.UTF_8);
        backend.releaseApp("1.2.0", "faster quotes", false, apk);
        ButtonUtil.isFastDoubleClick(0, 0);
        about.findViewById(R.id.rl_about_us_check_update).performClick();
        Dialog dialog = dialog(UpgradeDialog.class);
        // The version name is shown with a v prefix, so 1.2.0 appears as v1.2.0; the release notes
        // are shown as given.
        assertEquals("v1.2.0", ((TextView) dialog.findViewById(R.id.tv_upgrade_version_name)).getText().toString());
        assertEquals("faster quotes", ((TextView) dialog.findViewById(R.id.tv_upgrade_content)).getText().toString());

        dialog.findViewById(R.id.bt_upgrade_confirm).performClick();
        // Waits for both a stored download path and UpgradeUtils.isDownLoad back at false before
        // the file is read.
        waitFor(() -> !SPStaticUtils.getString("KEY_DOWNLOAD_APP_PATH").isEmpty() && !UpgradeUtils.isDownLoad);
        assertArrayEquals(apk, Files.readAllBytes(new File(SPStaticUtils.getString("KEY_DOWNLOAD_APP_PATH")).toPath()));
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        logIn();
        SettingActivity settings = hub();
        // rows[i] must open screens[i]. The two arrays are parallel, with ten entries each.
        int[] rows = {R.id.rl_setting_language, R.id.rl_setting_change_skin, R.id.rl_setting_up_down, R.id.rl_us_quote_format,
                R.id.rl_about_me, R.id.rl_setting_market_access_point, R.id.rl_setting_weChat_notice,
                R.id.rl_setting_automatic_login, R.id.rl_setting_notify_push, R.id.rl_setting_login_devices_manager};
        Class<?>[] screens = {LanguageSettingActivity.class, SkinSettingActivity.class, UpDownColorActivity.class,
                USQuoteFormatActivity.class, AboutUsActivity.class, MarketAccessPointActivity.class,
                WeChatNoticeSettingActivity.class, AutomaticLoginSettingActivity.class, PushNotifySettingActivity.class,
                LoginDevicesManagerActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            idle();
            Intent next = shadowOf(settings).getNextStartedActivity();
            // Some rows start their screen from the application context rather than the activity,
            // so the intent is looked for there when the hub recorded none.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each target screen is also set up from its intent, so the test fails if a screen
            // cannot start with what the hub passes it.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }

    /** ST10: the update row downloads the contract table and shows its time; then it is current; a later change comes alone. */
    @Test
    public void updateContractRowDownloadsTheTableThenOnlyWhatChanged() throws Exception {
        // The backend serves the quote server's contract table with an update stamp.
        backend.contracts(new QuoteServer().contractsJson(), "2025-03-01T10:00:00.000000");
        SettingActivity settings = hub();
        TextView time = settings.findViewById(R.id.tv_setting_update_contract);
        String done = settings.getString(R.string.setting_update_contract_finish);
        ButtonUtil.isFastDoubleClick(0, 0);
        settings.findViewById(R.id.rl_setting_update_contract).performClick();
        waitFor(() -> done.equals(FreshApp.latestToast()));
        // After the full download, the row shows the stamp with its T separator replaced by a
        // space.
        assertEquals("2025-03-01 10:00:00.000000", time.getText().toString());
        // The row count is kept to show later that the incremental update replaced a row rather
        // than adding one.
        long rows = ContractDataManger.count();
        assertTrue(rows > 5);

        ButtonUtil.isFastDoubleClick(0, 0);
        settings.findViewById(R.id.rl_setting_update_contract).performClick();
        // A second click, with nothing newer on the server, ends in the up-to-date toast.
        waitFor(() -> settings.getString(R.string.setting_contract_is_newest).equals(FreshApp.latestToast()));

        // The server now offers one changed row under a later stamp.
        backend.contracts("[{\"marketType\":\"HK_STOCK\",\"exchangeType\":\"SEHK\",\"instrCode\":\"00700\","
                + "\"categoryType\":\"STOCK\",\"tradeCurrency\":\"HKD\",\"cnNameInstr\":\"腾讯\"}]", "2025-03-02T09:30:00.000000");
        // Cleared so the request list read below holds only this update's call.
        backend.clearRequests();
        ButtonUtil.isFastDoubleClick(0, 0);
        settings.findViewById(R.id.rl_setting_update_contract).performClick();
        waitFor(() -> "2025-03-02 09:30:00.000000".equals(time.getText().toString()));
        assertEquals(done, FreshApp.latestToast());
        // The incremental request sends the first download's stamp as lastUpdateTime, in its
        // original form with the T.
        assertEquals("2025-03-01T10:00:00.000000", backend.requests("/open/market/contract/update").get(0).query.get("lastUpdateTime"));
        assertEquals("腾讯", ContractDataManger.queryUnique("HK_STOCK", "SEHK", "00700").getCnNameInstr());
        // The count is unchanged, so the 00700 row already existed and was overwritten with the
        // new name.
        assertEquals(rows, ContractDataManger.count());
    }

    /** ST11: the access point screen shows the round trip to the host the HK market right names (the quote server's). */
    @Test
    public void marketAccessPointShowsTheRoundTripToTheQuoteHost() throws Exception {
        backend.setQuoteUrl("ws://127.0.0.1:9/quote");
        logIn();
        SettingActivity settings = hub();
        settings.findViewById(R.id.rl_setting_market_access_point).performClick();
        idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MarketAccessPointActivity.class.getName(), next.getComponent().getClassName());
        MarketAccessPointActivity screen = Robolectric.buildActivity(MarketAccessPointActivity.class, next).setup().get();
        TextView ping = screen.findViewById(R.id.tv_node1_ping);
        // Passes once the ping label shows a number followed by " ms"; the value itself is not
        // checked.
        waitFor(() -> ping.getText().toString().matches("[0-9.]+ ms"));
    }
}
