/*
 * Robolectric tests drive the home feed, home quotes, the Me tab and the About screens against a
 * stub backend and, in one test, a stub quote server. Each test gets a fresh backend with one
 * registered user. It walks through screens by clicking views, idling the main looper and turning
 * the next started intent into a newly built activity. It then checks intent extras, laid-out
 * texts, uploaded data or shown bitmaps. The helpers chain: aboutUs and avatarMenu build on
 * follow, which builds on next. logIn must run before any screen that needs a signed-in user.
 */
package com.cyvavan.home;

import static com.cyvavan.FreshApp.dialog;
import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.me.activity.AboutUsActivity;
import com.cyvavan.home.me.activity.ClipImageActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.me.activity.MeDetailActivity;
import com.cyvavan.home.me.activity.ProfilePictureActivity;
import com.cyvavan.home.me.activity.SettingActivity;
import com.cyvavan.home.me.activity.UpdateDescriptionActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.DailyGoldStockView;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.market.quotation.QuoteScreens;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.stubs.quote.QuoteServer;
import com.cyvavan.web.webviewmonitor.BaseWebChromeClient;
import com.cyvavan.widget.dialog.UpgradeDialog;
import com.selnerex.common.utils.ButtonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** News addresses (H7, H9, FD3), home quotes and their pages (H8, H12), file provider paths (W3, ST12, M2), the avatar (M2), release notes (ST12). */
@RunWith(RobolectricTestRunner.class)
public class HomeAndProfileTest {

    /**
     * A new stub backend for each test: setUp starts it and passes it to FreshApp.reset, and
     * tearDown stops it through FreshApp.stop.
     */
    private Backend backend;
    /**
     * The only registered account. Its phone number and password are the ones logIn types, and the
     * avatar test reads its displayPhoto after the upload.
     */
    private BackendUser user;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        FreshApp.reset(backend);
        user = backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void tearDown() throws Exception {
        FreshApp.stop(backend);
    }

    /**
     * Runs the tasks queued on the main looper, so the work a click posts (starting a screen,
     * showing a dialog) has run before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, so its views exist and take
        // clicks; each call builds a new instance.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        // Called with zeros right before the login click, as the tests also do before later clicks
        // on views that use ButtonUtil.
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Login finishes asynchronously, so this polls until the account is no longer a guest and
        // the login screen is finishing; callers then see a signed-in state.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

    /** The next screen started from the activity, or from the application (utilcode starts from there). */
    private static Intent next(Activity from) {
        // The activity's own queue is checked first and the application's queue only when it is
        // empty. Each call removes the intent it returns, so a second call for the same click does
        // not see it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = next(from);
        // The started screen must be exactly the expected class. It is then built from that same
        // intent, so the new screen receives its extras.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The row of a list that shows text, laid out first. */
    private static View row(Activity a, String text) {
        // Its returned texts are ignored here; the call only lays the screen out before findText
        // searches it.
        QuoteScreens.laidOutTexts(a);
        // The loop below climbs parents until it reaches the view directly under a RecyclerView,
        // so the returned view is the list item itself, whose click the list handles.
        View v = QuoteScreens.findText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Home, the first feed article: the web page it opens. */
    private static CommonWebViewActivity openFirstArticle(MainActivity main) throws InterruptedException {
        // the row found in the same layout pass that shows it (the feed may reload in between)
        View[] title = new View[1];
        // The one-element array lets the lambda hand the found view out, because a lambda can only
        // capture effectively final locals. The assignment runs only once the text is reported as
        // laid out.
        waitFor(() -> QuoteScreens.laidOutTexts(main).contains("Rate decision today")
                && (title[0] = QuoteScreens.findText(main.getWindow().getDecorView(), "Rate decision today")) != null);
        View v = title[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Clicks the item view rather than the title text, then idles so the start request is
        // queued before next reads it.
        v.performClick();
        idle();
        Intent page = next(main);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Builds the web screen from the captured intent, so its URL extra is exactly what the
        // feed row produced.
        return Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
    }

    /** Main screen, Me tab, its settings icon, About us. */
    private static AboutUsActivity aboutUs() {
        MainActivity main = main();
        // Each click is followed by idle, so the tab switch and the settings start have run before
        // follow reads the next intent.
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        main.findViewById(R.id.iv_right).performClick();
        idle();
        SettingActivity settings = follow(main, SettingActivity.class);
        settings.findViewById(R.id.rl_about_me).performClick();
        idle();
        return follow(settings, AboutUsActivity.class);
    }

    /** Me tab, the header, the avatar's menu item at position (0 camera, 1 gallery, 2 full view). */
    private static MeDetailActivity avatarMenu(MainActivity main, int position) throws InterruptedException {
        // Opens MeDetailActivity from the header, then uses the overload below for the menu.
        // Callers that already hold a detail screen call the overload directly, as the avatar test
        // does for the full view.
        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.rl_head_user).performClick();
        MeDetailActivity detail = follow(main, MeDetailActivity.class);
        avatarMenu(detail, position);
        return detail;
    }

    private static void avatarMenu(MeDetailActivity detail, int position) throws InterruptedException {
        ButtonUtil.isFastDoubleClick(0, 0);
        detail.findViewById(R.id.img_head_portrait).performClick();
        // Finds the shown dialog that contains ll_bottom_items. The position indexes that
        // container's children in order.
        Dialog menu = dialogWith(R.id.ll_bottom_items);
        ButtonUtil.isFastDoubleClick(0, 0);
        ((ViewGroup) menu.findViewById(R.id.ll_bottom_items)).getChildAt(position).performClick();
        idle();
    }

    private static WebView findWebView(View v) {
        // Depth-first search that returns the first WebView in the tree, or null. The instanceof
        // check sits in the loop condition, so a non-group view ends the loop at once.
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = findWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private static Bitmap shownBitmap(ImageView view) {
        Drawable d = view.getDrawable();
        // Null when nothing is shown or the drawable is not bitmap-backed, so waitFor conditions
        // can poll it before an image has loaded.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** A feed article and the hot-spot column open under the server's address, not as bare paths. */
    @Test
    public void newsArticlesOpenTheirFullAddress() throws Exception {
        // The id returned by addNews is the realtimeId expected in the article's URL.
        String id = backend.home.addNews("Rate decision today", "2026-12-18 08:00", null, null, null);
        backend.home.addArticle("HOTSPOT", "Chip stocks rally on export news", "Desk");
        MainActivity main = main();
        CommonWebViewActivity article = openFirstArticle(main);
        // The expected value is the base URL plus path and query. For an id of 7 the query reads
        // realtimeId=7&realtimeSource=CYVAVAN&businessType=FIND_NEWS.
        assertEquals(backend.baseUrl() + "h5/news/detail?realtimeId=" + id + "&realtimeSource=CYVAVAN&businessType=FIND_NEWS",
                article.getIntent().getStringExtra(CommonWebViewActivity.URL));

        ButtonUtil.isFastDoubleClick(0, 0);
        main.findViewById(R.id.tv_hot_spots_reading_more).performClick();
        idle();
        // The hot-spot "more" link carries no article id: it is the base URL plus
        // h5/news/detail/hotspot.
        assertEquals(backend.baseUrl() + "h5/news/detail/hotspot", next(main).getStringExtra(CommonWebViewActivity.URL));
    }

    /** Both dark-disk stocks of one batch and the gold pick get their quotes (the dark-disk ones their basic data too); each opens its quote page, the new-shares row the IPO column. */
    @Test
    public void homeQuotesShowEverySnapshotAndOpenTheirPages() throws Exception {
        // A separate quote server for this test. It is shut down in finally, so a failed assertion
        // does not leave it running.
        QuoteServer quotes = new QuoteServer().start();
        try {
            // The existing comments name the offer price and the lot size: 8.5 is later shown as
            // the previous close 8.500 with lot size 500, and 9.1 is shown as 9.100.
            quotes.addDarkDisk("09991.GM", "Alpha Tech", 8.5, 9.1, 500);
            quotes.addDarkDisk("09992.GM", "Beta Foods", 4.0, 3.8, 1000);
            backend.setQuoteUrl(quotes.url());
            // the guest's quote address comes with the main screen's start
            QuoteScreens.storeContracts(quotes);
            backend.home.setNewShares("2 IPOs open today", "2", "HK", "2");
            // The backend's home dark-disk entries use the same codes as the quote server, so each
            // row can be matched to a snapshot.
            backend.home.addDarkDisk("Alpha Tech", "09991.GM", "SEHK");
            backend.home.addDarkDisk("Beta Foods", "09992.GM", "SEHK");
            backend.home.addViewpoint("DAILY_GOLD_STOCK", "HK_STOCK", "Cloud momentum", "Tencent", "00700", "SEHK");
            MainActivity main = main();
            // Prices are shown with three decimals, for example 3.8 becomes "3.800". The wait
            // covers all three entries, so no snapshot is skipped.
            waitFor(() -> QuoteScreens.laidOutTexts(main).contains("Alpha Tech 9.100")
                    && QuoteScreens.laidOutTexts(main).contains("Beta Foods 3.800")
                    && QuoteScreens.laidOutTexts(main).contains("Tencent 383.200"));
            // the stock's basic data follows its quote: the offer price as its previous close, and its lot size
            waitFor(() -> QuoteScreens.laidOutTexts(main).contains("% 昨收 8.500 每手股数 500"));

            DailyGoldStockView picks = main.findViewById(R.id.daily_gold_stock_header);
            // The gold pick's banner opens a quote page.
            picks.getBanner().performClick();
            // next removes each intent it returns, so each assertion sees only the intent from the
            // click just before it.
            assertEquals(QuotationActivity.class.getName(), next(main).getComponent().getClassName());
            row(main, "Beta Foods").performClick();
            assertEquals(QuotationActivity.class.getName(), next(main).getComponent().getClassName());
            main.findViewById(R.id.mMarketNewShare).performClick();
            assertEquals(backend.baseUrl() + "h5/news/detail/investmentList?realtimeBusinessType=FIND_IPO",
                    next(main).getStringExtra(CommonWebViewActivity.URL));
        } finally {
            quotes.shutdown();
        }
    }

    /** A web page's camera capture, the profile's camera picture and a downloaded update each get a content address. */
    @Test
    public void captureProfilePictureAndUpdateGetContentAddresses() throws Exception {
        // Grants the camera permission and the storage permission that AutoDeviceUtils reports,
        // for both capture paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, AutoDeviceUtils.getNewImgExternalStorage());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a handler for ACTION_IMAGE_CAPTURE, so the capture intent resolves in the
        // package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        backend.home.addNews("Rate decision today", "2026-12-18 08:00", null, null, null);
        CommonWebViewActivity page = openFirstArticle(main());
        WebView web = findWebView(page.getWindow().getDecorView());
        ((BaseWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(uri -> { });
        dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera).performClick();
        idle();
        // The capture is started for a result; its EXTRA_OUTPUT uri is where the camera would
        // write the photo.
        Uri capture = shadowOf(page).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The web capture uses the utilcode provider authority, while the profile capture below
        // uses the ed provider authority.
        assertEquals("com.cyvavan.utilcode.fileprovider", capture.getAuthority());

        // External storage is marked as mounted only from here on, before the profile capture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn();
        MainActivity me = main();
        me.findViewById(R.id.rb_tab_own).performClick();
        idle();
        MeDetailActivity detail = avatarMenu(me, 0);
        Uri picture = shadowOf(detail).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cyvavan.ed.fileprovider", picture.getAuthority());

        // Publishes version 1.2.0 with the given bytes as the package to download.
        backend.releaseApp("1.2.0", "faster quotes", false, "new release".getBytes());
        AboutUsActivity about = aboutUs();
        ButtonUtil.isFastDoubleClick(0, 0);
        about.findViewById(R.id.rl_about_us_check_update).performClick();
        dialog(UpgradeDialog.class).findViewById(R.id.bt_upgrade_confirm).performClick();
        Intent[] install = new Intent[1];
        // Polls the application's queue and skips any started intent that is not a VIEW action.
        // Each poll removes one intent, until the install view appears.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The install intent points at the downloaded file through the utilcode provider's content
        // uri.
        assertEquals("com.cyvavan.utilcode.fileprovider", install[0].getData().getAuthority());
    }

    /** A gallery picture is cropped to a square, uploaded as the display photo, and shown by the Me header and the full view. */
    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AutoDeviceUtils.getNewImgExternalStorage());
        // A 300 by 200 picture. The square crop keeps the shorter side, so 200 by 200 is expected
        // wherever the avatar shows up.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            // Written as a JPEG into the cache directory, then handed back as a file uri in the
            // simulated gallery result.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        logIn();
        MainActivity main = main();
        main.findViewById(R.id.rb_tab_own).performClick();
        idle();
        MeDetailActivity detail = avatarMenu(main, 1);
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Delivers the gallery result to the detail screen as if the user had picked the file.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The detail screen then starts ClipImageActivity for a result.
        Intent clipIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(detail, ClipImageActivity.class), clipIntent.getComponent());
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipIntent).setup().get();
        // The crop screen finishes by itself; its result intent is then fed back to the detail
        // screen, which uploads the picture.
        waitFor(clip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        shadowOf(detail).receiveResult(clipIntent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        assertEquals(detail.getString(R.string.upload_success), FreshApp.latestToast());

        // The uploaded photo's address must lie on the backend. It is fetched over HTTP and
        // decoded to check the 200 by 200 size.
        assertTrue(user.displayPhoto.startsWith(backend.baseUrl()));
        try (InputStream served = new URL(user.displayPhoto).openStream()) {
            Bitmap kept = ImageUtils.getBitmap(served);
            assertEquals(200, kept.getWidth());
            assertEquals(200, kept.getHeight());
        }
        ImageView header = main.findViewById(R.id.img_head_portrait);
        // The Me header on the main screen updates asynchronously, so this polls until it shows
        // the 200-pixel bitmap.
        waitFor(() -> shownBitmap(header) != null && shownBitmap(header).getWidth() == 200);
        // Reuses the same detail screen; position 2 opens the full view.
        avatarMenu(detail, 2);
        ProfilePictureActivity full = follow(detail, ProfilePictureActivity.class);
        Bitmap shown = shownBitmap(full.findViewById(R.id.img_head_portrait));
        // Comparing arrays reports width and height together when either one is wrong.
        assertArrayEquals(new int[]{200, 200}, new int[]{shown.getWidth(), shown.getHeight()});
    }

    /** About us opens the release notes of the running version. */
    @Test
    public void aboutUsOpensThisVersionsReleaseNotes() throws Exception {
        // The expected notes are those of 1.0.0, not the later 1.2.0, so the screen must pick the
        // running version rather than the newest release.
        backend.releaseApp("1.0.0", "Quotes, news and trading in one app", false, new byte[]{1});
        backend.releaseApp("1.2.0", "Faster quotes", false, new byte[]{2});
        AboutUsActivity about = aboutUs();
        about.findViewById(R.id.rl_about_us_update_description).performClick();
        // peek leaves the intent in the queue, so follow can still take it.
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        UpdateDescriptionActivity notes = follow(about, UpdateDescriptionActivity.class);
        assertEquals(notes.getString(R.string.version_update_description, "1.0.0"), FreshApp.text(notes, R.id.tv_update_des_version));
        assertEquals("Quotes, news and trading in one app", FreshApp.text(notes, R.id.tv_update_des_content));
        // Only checks that a date is shown, not its value.
        assertFalse(FreshApp.text(notes, R.id.tv_update_des_date).isEmpty());
    }
}
