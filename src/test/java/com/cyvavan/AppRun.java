/*
 * Drives the app end to end under Robolectric: three local servers are started and linked, their
 * URLs are saved under the current environment's preference keys before any screen is built, and
 * each later screen is reached by tapping and then building the activity the tap started. The main
 * looper is idled after every tap so each click's posted work finishes, and the servers are shut
 * down in the reverse order of their start.
 */
package com.cyvavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.ui.activity.LauncherActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.stubs.trade.TradeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test suite): starts the stand-in servers on this
 * machine, points the app's environment setting at them, starts the app from its launcher, goes
 * through the first-run screens as a new user would, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // the stand-in servers on this machine, and the setting that points the app at them
        Backend backend = new Backend().start();
        QuoteServer quotes = new QuoteServer().start();
        TradeServer trade = new TradeServer().start();
        backend.setQuoteUrl(quotes.url());
        // the trade gateways' books trade at the quote server's prices
        trade.securities.book.usePrices(quotes);
        trade.futures.book.usePrices(quotes);
        trade.mt5.book.usePrices(quotes);
        int env = CyvavanApplication.getCurrentEnv();
        // The true flag commits the value synchronously, so it is stored before the launcher
        // activity is built below.
        SPStaticUtils.put(EnvUrl.KEY_BASE_URL + env, backend.baseUrl(), true);
        SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + env, trade.baseUrl(), true);
        System.out.println("== servers: " + backend.baseUrl() + " " + quotes.url() + " " + trade.baseUrl());
        Activity screen = Robolectric.buildActivity(LauncherActivity.class, new Intent()).setup().get();
        AlertDialog consent = FreshApp.dialog(AlertDialog.class);
        print("consent", consent.findViewById(android.R.id.content).getRootView());
        tap(consent.getButton(DialogInterface.BUTTON_POSITIVE));
        screen = next(screen);
        print("welcome", screen.getWindow().getDecorView());
        tap(screen.findViewById(R.id.tv_skip));
        tap(screen.findViewById(R.id.rb_red_up));
        tap(screen.findViewById(R.id.rb_skin_white));
        print("personal setting", screen.findViewById(R.id.ll_personal_setting));
        tap(screen.findViewById(R.id.btn_start));
        screen = next(screen);
        print("main", screen.getWindow().getDecorView());
        trade.shutdown();
        quotes.shutdown();
        backend.shutdown();
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs everything the click posted to the main thread, such as starting a screen,
        // before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity next(Activity from) {
        // Robolectric only records started intents; this takes the next one it recorded and builds
        // its activity through setup (create, start, resume). If the screen started nothing,
        // intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole; visible texts print depth first, indented two spaces, with buttons
        // included since they are TextViews.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
