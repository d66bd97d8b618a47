/*
 * Drives the app's start under Robolectric against a backend stub, from the launcher through the
 * privacy consent and the welcome pages to the main screen. The setup removes the stored privacy
 * agreement, so every test begins as a first start unless it calls agreedBefore, which writes the
 * three flags of a returning user. No screen starts by itself: follow takes the intent the
 * previous screen started and builds that activity from it, so each step depends on the one
 * before. Tests that need prices start a quote server through firstStartWithQuotes and keep it in
 * the quotes field so the teardown can shut it down.
 */
package com.cyvavan.home;

import static com.cyvavan.FreshApp.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.base.themeLoader.ThemeUtil;
import com.cyvavan.home.ui.activity.LauncherActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.activity.WelcomeActivity;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.quote.QuoteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs S1–S4: the start from the launcher through consent, welcome and main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Backend backend;
    /**
     * Null unless the test went through firstStartWithQuotes, which is why the teardown checks it
     * before shutting it down.
     */
    private QuoteServer quotes;

    @Before
    public void freshInstall() throws Exception {
        // the main screen's tabs call the server as soon as they open
        backend = new Backend().start();
        // Reset runs before the removal below, so that removal is the last write to the privacy
        // flag, whatever reset stores.
        FreshApp.reset(backend);
        // a fresh install has not agreed to the privacy policy yet
        SPStaticUtils.remove(DatabaseConfig.IS_AGREE_PRIVACY, true);
    }

    @After
    public void stop() throws Exception {
        if (quotes != null) quotes.shutdown();
        FreshApp.stop(backend);
    }

    /** A first start with a quote server: consent given, the welcome's pages skipped to its personal settings. */
    private WelcomeActivity firstStartWithQuotes() throws Exception {
        // The quote server runs, its address is on the backend and its contracts are stored before
        // the launcher is built, so the start already sees them.
        quotes = new QuoteServer().start();
        backend.setQuoteUrl(quotes.url());
        QuoteScreens.storeContracts(quotes);
        LauncherActivity launcher = launch(new Intent());
        // The welcome screen is started only once the consent is answered, so follow can read it
        // just after this.
        answerConsent(DialogInterface.BUTTON_POSITIVE);
        WelcomeActivity welcome = follow(launcher, WelcomeActivity.class);
        // Skip leaves the pages and shows the personal settings block, the state the first test
        // checks.
        welcome.findViewById(R.id.tv_skip).performClick();
        return welcome;
    }

    /**
     * A plain intent is an ordinary start; an intent with push data makes it a push start.
     */
    private LauncherActivity launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /**
     * Idling the main looper after the tap runs whatever the click posted, so the launcher has
     * finished or started its next screen before the caller checks.
     */
    private void answerConsent(int button) throws InterruptedException {
        dialog(AlertDialog.class).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The true third argument commits each write at once, so the launcher built next reads a
     * returning user who agreed and has seen the welcome.
     */
    private void agreedBefore() {
        SPStaticUtils.put(DatabaseConfig.IS_AGREE_PRIVACY, true, true);
        SPStaticUtils.put("KEY_AGREE_AGREEMENT", true, true);
        SPStaticUtils.put(DatabaseConfig.IS_FIRST_SHOW_WELCOME, false, true);
    }

    /**
     * Fails if the next started intent names another class, and with a NullPointerException if
     * none was started; the same intent is passed on so its extras reach the new screen.
     */
    private <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void firstStartGoesConsentWelcomeMainWithHomeSelected() throws Exception {
        LauncherActivity launcher = launch(new Intent());
        answerConsent(DialogInterface.BUTTON_POSITIVE);

        WelcomeActivity welcome = follow(launcher, WelcomeActivity.class);
        welcome.findViewById(R.id.tv_skip).performClick();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_personal_setting).getVisibility());
        // This button leaves the welcome with its defaults, so main opens on the home tab.
        welcome.findViewById(R.id.toolbar_use_direct).performClick();

        MainActivity main = follow(welcome, MainActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_home)).isChecked());
    }

    /** F2 and every quote page: the first start of a guest fetches the guest's quote address, so the quote page a guest opens gets its prices. */
    @Test
    public void aFirstStartAsAGuestGetsQuotes() throws Exception {
        WelcomeActivity welcome = firstStartWithQuotes();
        welcome.findViewById(R.id.toolbar_use_direct).performClick();
        follow(welcome, MainActivity.class);

        QuotationActivity page = QuoteScreens.openFromSearch("00700");
        // The price arrives from the stub asynchronously, so the page is polled until it shows
        // 383.200 instead of being checked once.
        QuoteScreens.waitFor(() -> "383.200".equals(FreshApp.text(page, R.id.tv_price)));
    }

    @Test
    public void secondStartGoesStraightToMain() {
        agreedBefore();
        LauncherActivity launcher = launch(new Intent());
        // No dialog at all means the consent was not asked again.
        assertNull(ShadowDialog.getLatestDialog());
        follow(launcher, MainActivity.class);
    }

    @Test
    public void decliningTheConsentDoesNotReachMain() throws Exception {
        LauncherActivity launcher = launch(new Intent());
        answerConsent(DialogInterface.BUTTON_NEGATIVE);
        // A declined consent finishes the launcher without starting any screen.
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The false default means a flag that is missing passes here just like one stored as
        // false.
        assertFalse(SPStaticUtils.getBoolean(DatabaseConfig.IS_AGREE_PRIVACY, false));
    }

    @Test
    public void welcomeChoicesAreAppliedOnTheMainScreen() throws Exception {
        WelcomeActivity welcome = firstStartWithQuotes();
        welcome.findViewById(R.id.rb_language_tw).performClick();
        welcome.findViewById(R.id.rb_green_up).performClick();
        welcome.findViewById(R.id.btn_start).performClick();

        MainActivity main = follow(welcome, MainActivity.class);
        // The traditional-script label shows the language picked on the welcome reached the main
        // screen's tabs.
        assertEquals("發現", ((RadioButton) main.findViewById(R.id.rb_tab_home)).getText().toString());
        assertEquals(main.getColor(R.color.updown_green), ThemeUtil.getColorByAttr(main.getApplication(), R.attr.up_color));

        // the quote panel draws the day's high, above the close, in green
        quotes.setLastPrice("00700", 390.0);
        // The second price moves the last price below the first, so 390.000 is drawn as the high
        // and must take the up colour.
        quotes.setLastPrice("00700", 383.2);
        QuotationActivity page = QuoteScreens.openFromSearch("00700");
        // Looked up in the whole window, because the panel that draws the high is not known by id
        // here.
        QuoteScreens.waitFor(() -> QuoteScreens.findText(page.getWindow().getDecorView(), "390.000") != null);
        assertEquals(main.getColor(R.color.updown_green),
                ((TextView) QuoteScreens.findText(page.getWindow().getDecorView(), "390.000")).getCurrentTextColor());
    }

    @Test
    public void pushStartOpensThePageItsDataNames() {
        agreedBefore();
        // The push data is JSON whose android path is the address the main screen must open.
        Intent push = new Intent().putExtra(LauncherActivity.KEY_PUSH_DATA,
                "{\"android\":{\"path\":\"https://news.example/item/7\"},\"image\":\"\"}");
        MainActivity main = follow(launch(push), MainActivity.class);
        Intent page = shadowOf(main).getNextStartedActivity();
        // The launcher hands the push data on to main, which opens its path as a plain view
        // intent.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://news.example/item/7", page.getDataString());
    }
}
