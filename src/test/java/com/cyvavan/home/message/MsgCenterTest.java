/*
 * Exercises the message centre under Robolectric against a stub backend and a stub quote server.
 * It covers unread badges on the Me and Quotes tabs, channel rows, reading messages, paging,
 * ESOP-gated counts and live stock changes on news rows. Setup fills the local contract database
 * from the quote server's list and logs in by calling the login API directly, so each test starts
 * as a logged-in user without going through screens. Messages are seeded on the backend, and
 * screens are built from the intents the previous screen started. The backend's read flags and
 * request logs confirm what the app sent.
 */
package com.cyvavan.home.message;

import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.api.LoginService;
import com.cyvavan.home.bean.LoginBean;
import com.cyvavan.home.message.activity.MsgCenterActivity;
import com.cyvavan.home.message.activity.channel.MsgCommonChannelActivity;
import com.cyvavan.home.message.activity.channel.MsgInfoActivity;
import com.cyvavan.home.message.adapter.MsgNewsAdapter;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.ui.widget.QuotationTitleWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerex.common.utils.ButtonUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs H4 (message centre, its channels and unread badges) and Q22 (news channel with its stocks' quotes). */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    private Backend backend;
    private QuoteServer quotes;
    /**
     * The registered account that messages are sent to and whose read flags are checked.
     */
    private BackendUser user;

    @Before
    public void start() throws Exception {
        backend = new Backend().start();
        quotes = new QuoteServer().start();
        // The backend hands out this quote server's address as the app's quote URL.
        backend.setQuoteUrl(quotes.url());
        FreshApp.reset(backend);
        List<ContractBean> table = new Gson().fromJson(quotes.contractsJson(), new TypeToken<List<ContractBean>>() {}.getType());
        // Writes the quote server's contract list into the local database directly, instead of
        // through the contract update endpoint.
        CyvavanDatabaseManager.getInstance().updateContracts(table, true, "2025-01-02T00:00:00.000000");
        // addUser returns the user it registered, so messages can later be addressed to it; the
        // user carries the HK_STOCK REAL_QUOTE_MSG right.
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123").right("HK_STOCK", "REAL_QUOTE_MSG"));
        // Sends a JSON password grant straight to the login API and blocks for the reply; the
        // username is country code plus phone.
        LoginBean login = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), LoginService.class)
                .getLoginData(RequestBody.create(MediaType.parse("application/json"),
                        "{\"grant_type\":\"password\",\"login_type\":\"phone\",\"username\":\"8613800000001\","
                                + "\"pwd_type\":\"secret\",\"password\":\"secret123\",\"scope\":\"basic\"}"))
                .blockingFirst().getData();
        AccountUtil.saveLoginData(login);
        // The user info is fetched after the login data has been saved, and is then stored
        // alongside it.
        AccountUtil.saveUserInfo(new UserModel().getUserInfoInThread().blockingFirst());
    }

    @After
    public void stop() throws Exception {
        // The quote server is shut down before the app and backend are stopped.
        quotes.shutdown();
        FreshApp.stop(backend);
    }

    /**
     * Returns the count text only while the badge is visible and an empty string otherwise, so a
     * hidden badge never matches a number.
     */
    private static String badge(View unreadView) {
        TextView count = unreadView.findViewById(R.id.tv_unread_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The centre's row of the channel named name. */
    private static View channelRow(MsgCenterActivity centre, String name) {
        ViewGroup rows = centre.findViewById(R.id.ll_channels);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Matches the exact channel name, and the first match wins. null means the row is not
            // there yet, which callers poll for.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_channel_name)).getText())) return row;
        }
        return null;
    }

    /**
     * Asserts that the screen from last started an activity of the given type, then builds that
     * activity from the same intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the news row, opens it, and returns once its list has at least one laid-out child.
     */
    private static MsgInfoActivity openNews(MsgCenterActivity centre) throws InterruptedException {
        waitFor(() -> channelRow(centre, "新闻") != null);
        channelRow(centre, "新闻").performClick();
        MsgInfoActivity news = next(centre, MsgInfoActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        return news;
    }

    /** H4: the Me tab's envelope shows the unread count; reading a news message lowers it on the server and the badges. */
    @Test
    public void readingAMessageLowersTheUnreadBadges() throws Exception {
        // Two unread news messages. The one sent second becomes the channel's title and the first
        // item of its list.
        backend.sendMessage(user, "EDXY", "港股收市");
        backend.sendMessage(user, "EDXY", "美股开盘");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        // The envelope is waited for because it may not exist right after the tab switch.
        waitFor(() -> main.findViewById(R.id.unread_view) != null);
        View envelope = main.findViewById(R.id.unread_view);
        waitFor(() -> "2".equals(badge(envelope)));

        envelope.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MsgCenterActivity centre = next(main, MsgCenterActivity.class);
        waitFor(() -> channelRow(centre, "新闻") != null && "2".equals(badge(channelRow(centre, "新闻").findViewById(R.id.unread_view))));
        assertEquals("美股开盘", ((TextView) channelRow(centre, "新闻").findViewById(R.id.tv_channel_title)).getText().toString());

        MsgInfoActivity news = openNews(centre);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        View first = list.getChildAt(0);
        assertEquals("美股开盘", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        // Opening one message marks only that message read on the backend and lowers the envelope
        // from 2 to 1; the other message stays unread.
        waitFor(() -> backend.messageRead(user, "美股开盘") && "1".equals(badge(envelope)));
        assertFalse(backend.messageRead(user, "港股收市"));
        // The read row's unread dot must become GONE.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.view_unread_dot).getVisibility() == View.GONE);
    }

    /** Q22: a news message's related stock shows its change from the quote server, and follows its pushes. */
    @Test
    public void newsRowShowsItsStocksChangeFromTheQuoteServer() throws Exception {
        // The extra argument links this message to stock 00700.
        backend.sendMessage(user, "EDXY", "腾讯业绩", "00700");
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        MsgInfoActivity news = openNews(centre);
        View row = ((RecyclerView) news.findViewById(R.id.recycler_view)).getChildAt(0);
        TextView change = row.findViewById(R.id.tv_zdf);
        waitFor(() -> "+0.84%".contentEquals(change.getText()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_stock).getVisibility());
        assertEquals("腾讯控股", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // A new last price comes from the quote server, and the open row must show the new change
        // without being reopened.
        quotes.setLastPrice("00700", 376.2);
        waitFor(() -> "-1.00%".contentEquals(change.getText()));
    }

    /** H4: the ESOP channel and its messages count only for ESOP clients, which the ESOP login from the Me tab makes the user. */
    @Test
    public void esopMessagesCountOnlyAfterTheEsopLogin() throws Exception {
        backend.sendMessage(user, "EDXY", "港股收市");
        backend.sendMessage(user, "ESOP", "归属通知");
        // The application-scoped view model reports the total unread count. Before the ESOP login
        // it counts only the news message, so the total is 1 of the 2 sent.
        MsgCenterViewModel model = CyvavanApplication.getApp().getAppViewModel(MsgCenterViewModel.class);
        model.msgCenterData();
        waitFor(() -> Integer.valueOf(1).equals(model.getUnReadCountLiveData().getValue()));
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> channelRow(centre, "新闻") != null);
        assertEquals(null, channelRow(centre, "股权激励"));

        // Registers the user with the backend's ESOP stub, which allows the ESOP login to succeed.
        backend.esop.employ(user, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_own).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.esop_server).performClick();
        // The ESOP entry on the Me tab is clicked, and the wait ends once it has started some next
        // screen.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        model.msgCenterData();
        // After that, the same count includes the ESOP message, giving 2, and a new centre shows
        // the ESOP row with a badge of 1.
        waitFor(() -> Integer.valueOf(2).equals(model.getUnReadCountLiveData().getValue()));
        MsgCenterActivity esopCentre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> channelRow(esopCentre, "股权激励") != null);
        assertEquals("1", badge(channelRow(esopCentre, "股权激励").findViewById(R.id.unread_view)));
    }

    /** H4: a channel other than news (system notices) opens its messages; reading one lowers its count on the server. */
    @Test
    public void systemNoticesOpenAndAreRead() throws Exception {
        backend.sendMessage(user, "SYSTEM", "系统维护通知");
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> channelRow(centre, "系统通知") != null);
        channelRow(centre, "系统通知").performClick();
        MsgCommonChannelActivity notices = next(centre, MsgCommonChannelActivity.class);
        // The channel screen uses the channel's name as its title.
        assertEquals("系统通知", FreshApp.text(notices, R.id.tv_nav_title));
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("系统维护通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        waitFor(() -> backend.messageRead(user, "系统维护通知"));
    }

    /** H4: a channel shows its first page of messages and the next one once the list is scrolled to its end. */
    @Test
    public void aChannelLoadsItsNextPageAtTheEndOfTheList() throws Exception {
        // 25 messages are more than one page: the first page holds 20, leaving five for the next.
        for (int i = 1; i <= 25; i++) backend.sendMessage(user, "SYSTEM", "通知 " + i);
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> channelRow(centre, "系统通知") != null);
        channelRow(centre, "系统通知").performClick();
        RecyclerView list = next(centre, MsgCommonChannelActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Exactly one list request has been made before any scrolling.
        assertEquals(1, backend.requests("/open/info/api/message/list").size());

        // Scrolling far past the end is what loads the next page.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Item 24 is the first message sent, so the list runs newest first.
        assertEquals("通知 1", ((MsgNewsAdapter) list.getAdapter()).getItem(24).getTitle());
    }

    /** H4: the Quotes tab's envelope opens the message centre. */
    @Test
    public void quotesTabEnvelopeOpensTheCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_market).performClick();
        // Drains the looper after the tab switch so the title widget is in place before its
        // envelope is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((QuotationTitleWidget) main.findViewById(R.id.title_widget)).getUnReadMsgView().performClick();
        // Passes if the envelope started the message centre and the centre sets up from that
        // intent.
        next(main, MsgCenterActivity.class);
    }
}
