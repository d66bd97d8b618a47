package com.cyvavan.market.quotation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.api.LoginService;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.market.ui.activity.SearchActivity;
import com.cyvavan.market.ui.fragment.ShareOptionFragment;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The quote screens' tests' shared steps: the quote server's contracts, opening a contract from search, reading the screen. */
public final class QuoteScreens {
    private QuoteScreens() {
    }

    /** The time of a day of December 2026 in New York, the US market's sessions' zone (14th, 16th: trading days). */
    public static long newYork(int day, int hour, int minute) {
        return java.time.ZonedDateTime.of(2026, 12, day, hour, minute, 0, 0, java.time.ZoneId.of("America/New_York")).toInstant().toEpochMilli();
    }

    /** The contract table as the quote server hands it out, and the app started: its main screen fetches the guest user info with its market rights. */
    public static void storeContractsAndStart(QuoteServer quotes) throws InterruptedException {
        storeContracts(quotes);
        start();
    }

    /** The app started as a guest: its main screen fetches the guest user info with its market rights. */
    public static void start() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AccountUtil.getUserInfo() != null);
    }

    public static void storeContracts(QuoteServer quotes) {
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2025-01-02T00:00:00.000000");
    }

    /** Logs the user in with the password secret123 and stores the login and the user info, as a finished login does. */
    public static void logIn(BackendUser user) {
        LoginBean login = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), LoginService.class)
                .getLoginData(RequestBody.create(MediaType.parse("application/json"),
                        "{\"grant_type\":\"password\",\"login_type\":\"phone\",\"username\":\"86" + user.mobile
                                + "\",\"pwd_type\":\"secret\",\"password\":\"secret123\",\"scope\":\"basic\"}"))
                .blockingFirst().getData();
        AccountUtil.saveLoginData(login);
        AccountUtil.saveUserInfo(new UserModel().getUserInfoInThread().blockingFirst());
    }

    public static ContractBean contract(String code) {
        for (ContractBean b : ContractDataManger.queryContractByInstrCode(code)) return b;
        throw new AssertionError("no contract " + code);
    }

    /** Types key on the search screen and taps the first result; the quote page it starts, its pager built. */
    public static QuotationActivity openFromSearch(String key) {
        return quotePageFromSearch(key).get();
    }

    /** As openFromSearch, the quote page's controller. */
    public static ActivityController<QuotationActivity> quotePageFromSearch(String key) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        ActivityController<QuotationActivity> c = Robolectric.buildActivity(QuotationActivity.class, next).setup();
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The January 17200 put's row in the puts list of the option chain that the quote page's tab chainTab shows. */
    public static View putRow(QuotationActivity quote, String chainTab) throws InterruptedException {
        clickText(quote, chainTab, Duration.ofMillis(500));
        waitFor(() -> findText(quote.getWindow().getDecorView(), quote.getString(R.string.put_option)) != null);
        clickText(quote, quote.getString(R.string.put_option), Duration.ofMillis(500));
        View[] puts = new View[1];
        waitFor(() -> (puts[0] = putsList(quote.getSupportFragmentManager().getFragments())) != null
                && laidOutTexts(puts[0]).contains("17200 | 17200 | 160"), () -> puts[0] == null ? laidOutTexts(quote) : laidOutTexts(puts[0]));
        View row = findText(puts[0], "17200");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The view of the option chain's puts list (its third page). */
    private static View putsList(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ShareOptionFragment && ((ShareOptionFragment) f).getFragments().size() > 2) {
                return ((ShareOptionFragment) f).getFragments().get(2).getView();
            }
            View found = putsList(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    /** The screen's texts after a layout tall enough for every list row to be bound. */
    public static String laidOutTexts(Activity a) {
        return laidOutTexts(a.getWindow().getDecorView());
    }

    public static String laidOutTexts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(root);
    }

    /** Clicks the shown text's nearest clickable view (a tab, a column title), then lets the clock run on by settle. */
    public static void clickText(Activity a, String label, Duration settle) {
        View v = findText(a.getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no " + label + " in " + texts(a.getWindow().getDecorView()));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(settle);
    }

    public static View findText(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = findText(((ViewGroup) view).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The shown texts in layout order, each followed by " | ". */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** Lets the clock run on in 50 ms steps until condition holds (the quote pages poll and animate on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    public static void waitFor(BooleanSupplier condition, Supplier<String> screen) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out: " + screen.get());
    }
}
