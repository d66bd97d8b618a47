/*
 * Robolectric tests for the screens that host web pages: the help page, the common page, and the
 * account-opening page. Each test runs against a fresh Backend, which start creates, hands to
 * FreshApp.reset and gives one user; stop passes it to FreshApp.stop. A test acts as the page by
 * calling the "$App" bridge object that the WebView shadow holds, then idles the main looper so
 * that posted work runs. It reads the shadow's last loaded URL or last evaluated script to see
 * what the app sent back to the page. The helpers open the help page or the share sheet, ask for a
 * token, log in, walk the gallery chooser and find a WebView in a view tree.
 */
package com.cyvavan.web;

import static com.cyvavan.FreshApp.dialogWith;
import static com.cyvavan.FreshApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.FreshApp;
import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.home.me.activity.LoginCodeActivity;
import com.cyvavan.home.me.activity.LoginPasswordActivity;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.widget.RuleInputBoxWidget;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.backend.BackendUser;
import com.cyvavan.trade.ui.fragment.TradeOpenAccountFragment;
import com.cyvavan.web.interactive.openaccount.OpenAccountJsInterface;
import com.cyvavan.web.model.BaseJSInterface;
import com.megvii.idcard.IDCardScanActivity;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;
import com.selnerex.common.utils.ButtonUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs W1 (H5 page with its title), W2 (page-driven nav bar), W3 (file upload), W4 (selection copy), W5 (account-opening bridge) and W6 (sharing). */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Replaced in each test; its baseUrl() prefixes every URL the tests expect, so a change in how
     * the app builds page URLs shows up here first.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        // The backend must be running before FreshApp.reset receives it; the user added next is
        // the one logIn types in (13800000001 / secret123).
        backend = new Backend().start();
        FreshApp.reset(backend);
        backend.addUser(new BackendUser("86", "13800000001", "secret123"));
    }

    @After
    public void stop() throws Exception {
        FreshApp.stop(backend);
    }

    @Test
    public void h5PageLoadsItsUrlUnderTheGivenTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EdWebViewActivity.class);
        // A relative page path: the screen resolves it against the backend, so "help/center.html"
        // becomes baseUrl() + "h5/help/center.html", as asserted below.
        intent.putExtra(EdWebViewActivity.URL, "help/center.html");
        intent.putExtra("title", "帮助中心");
        EdWebViewActivity screen = Robolectric.buildActivity(EdWebViewActivity.class, intent).setup().get();
        WebView web = screen.getBinding().progressWebview.getWebView();
        assertEquals(backend.baseUrl() + "h5/help/center.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("帮助中心", ((TextView) screen.findViewById(R.id.txt_main_title)).getText().toString());
    }

    @Test
    public void pageNavBarCallAddsItsButtonWhichCallsThePageBack() {
        // The common page takes an absolute URL under the plain "url" key, unlike
        // EdWebViewActivity.URL, which takes a relative path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class);
        intent.putExtra("url", backend.baseUrl() + "h5/fund/detail.html");
        CommonWebViewActivity screen = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // Searches the decor view because this test reaches the common page's WebView through no
        // binding.
        WebView page = findWebView(screen.getWindow().getDecorView());
        BaseJSInterface app = (BaseJSInterface) shadowOf(page).getJavascriptInterface("$App");
        // A right-hand nav entry of showType "text" whose callback is the page function onShare.
        app.navCommonFunc("{\"right\":[{\"showType\":\"text\",\"text\":\"分享\",\"callback\":\"onShare\"}]}");
        // Runs the main-thread work the bridge call posted; the nav views are read only after it.
        shadowOf(Looper.getMainLooper()).idle();

        TextView share = screen.findViewById(R.id.tv_right2);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("分享", share.getText().toString());
        share.performClick();
        // The click evaluates the callback name with "()" appended, so "onShare" becomes
        // "onShare()".
        assertEquals("onShare()", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** W5: once the Trade tab's open-account page has arrived, its button opens the account-opening page, which gets the user's token. */
    @Test
    public void accountOpeningPageGetsTheUsersAccessTokenAndAGuestNone() throws Exception {
        // Asked first as a guest: the answer carries an empty accessToken string rather than
        // leaving the field out.
        OpenAccountWebViewActivity guestPage = openAccountPage();
        askToken(guestPage);
        assertEquals("onToken({\"accessToken\":\"\"})", shadowOf(guestPage.mWebView).getLastEvaluatedJavascript());

        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_trade).performClick();
        // The open-account button is clicked only once the Trade tab's fragment holds the entity
        // loaded from the backend.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof TradeOpenAccountFragment && ((TradeOpenAccountFragment) f).getTradeOpenAccountEntity() != null));
        main.findViewById(R.id.btn_trade_open_account).performClick();
        // The Intent the click started; it is checked for the open-account URL and its source
        // label, then used to build the page.
        Intent opened = FreshApp.waitForStarted(main);
        assertEquals(backend.baseUrl() + "h5/account/open", opened.getStringExtra(EdWebViewActivity.URL));
        assertEquals("立即开户", opened.getStringExtra(OpenAccountWebViewActivity.SENSOR_SOURCE_PAGE));
        OpenAccountWebViewActivity page = Robolectric.buildActivity(OpenAccountWebViewActivity.class, opened).setup().get();
        askToken(page);
        assertEquals("onToken({\"accessToken\":\"" + AccountUtil.getAccessToken() + "\"})",
                shadowOf(page.mWebView).getLastEvaluatedJavascript());
        // Makes sure the logged-in comparison above was not made against an empty token, which is
        // what a guest gets.
        assertFalse(AccountUtil.getAccessToken().isEmpty());
    }

    /**
     * W5: the page's face check opens the liveness screen for its user (finished: a pass, backed out of: a cancel), an ID-card
     * scan hands the camera's picture of that side to the page, and the login the page asks for reloads it on return.
     */
    @Test
    public void accountOpeningFaceCheckAndIdCardScanAnswerThePageAndItsLoginReloadsIt() throws Exception {
        // Camera and image-storage permissions are granted up front, so the face and scan flows
        // below open their screens straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AutoDeviceUtils.getNewImgExternalStorage());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAccountWebViewActivity.class);
        intent.putExtra(EdWebViewActivity.URL, "openaccount/index.html");
        // The controller is kept so the test can later drive this page through pause, stop,
        // restart and resume around the login.
        ActivityController<OpenAccountWebViewActivity> controller = Robolectric.buildActivity(OpenAccountWebViewActivity.class, intent).setup();
        OpenAccountWebViewActivity page = controller.get();
        OpenAccountJsInterface app = (OpenAccountJsInterface) shadowOf(page.mWebView).getJavascriptInterface("$App");

        app.faceVerification("{\"chineseName\":\"张三\",\"idNumber\":\"110101199001011234\"}");
        // The liveness screen is built from the Intent the page started, so the name it shows must
        // have come from the JSON above.
        FmpColorfulActivity face = Robolectric.buildActivity(FmpColorfulActivity.class, FreshApp.waitForStarted(page)).setup().get();
        assertEquals("张三", ((TextView) face.findViewById(android.R.id.text1)).getText().toString());
        // button1 finishes the check as a pass; the page must then be called with success true.
        face.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page.mWebView).getLastEvaluatedJavascript().startsWith("faceVerificationCallback({\"success\":true"));
        app.faceVerification("{\"chineseName\":\"张三\",\"idNumber\":\"110101199001011234\"}");
        // A second check is backed out of, which must answer the page with success false.
        Robolectric.buildActivity(FmpColorfulActivity.class, FreshApp.waitForStarted(page)).setup().get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page.mWebView).getLastEvaluatedJavascript().startsWith("faceVerificationCallback({\"success\":false"));

        app.callImageReader("{\"source\":\"idCardFrontImg\",\"type\":\"scan\"}");
        IDCardScanActivity scan = Robolectric.buildActivity(IDCardScanActivity.class, FreshApp.waitForStarted(page)).setup().get();
        // The scan screen asks the camera for a picture; the test returns an 8×5 bitmap under the
        // "data" extra.
        Intent camera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(page.mWebView).getLastEvaluatedJavascript();
        // The answer must name the same side and report success; its image field must begin with
        // the prefix of Base64-encoded JPEG data, with slashes written as "\/" as the JSON output
        // escapes them.
        assertTrue(answer, answer.startsWith("imageReaderCallback({\"source\":\"idCardFrontImg\",\"success\":true") && answer.contains("\"image\":\"\\/9j\\/"));

        app.login("{}");
        // A login request from the page opens the code-login screen.
        assertEquals(LoginCodeActivity.class.getName(), FreshApp.waitForStarted(page).getComponent().getClassName());
        controller.pause().stop();
        logIn();
        // Coming back to the page after logging in must reload it exactly once and clear the
        // static isLoginTransfer flag; the flag is static, so a value left set would carry into
        // later tests.
        controller.restart().resume();
        assertEquals(1, shadowOf(page.mWebView).getReloadInvocations());
        assertFalse(OpenAccountJsInterface.isLoginTransfer);
    }

    /**
     * Builds a fresh open-account page, whose token answer depends on whether someone is logged in
     * at that moment.
     */
    private OpenAccountWebViewActivity openAccountPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAccountWebViewActivity.class);
        intent.putExtra(EdWebViewActivity.URL, "openaccount/index.html");
        return Robolectric.buildActivity(OpenAccountWebViewActivity.class, intent).setup().get();
    }

    /**
     * W3: a page's file input offers the gallery for images only, and the chosen file goes back to the page; cancelling
     * hands back none. Both hosts: the help page, and the common page that the Home banner opens.
     */
    @Test
    public void pageFileInputGetsTheFileChosenFromTheGallery() throws Exception {
        // Storage permission for images is granted so the chooser goes straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AutoDeviceUtils.getNewImgExternalStorage());
        EdWebViewActivity help = helpPage();
        chooseFromGallery(help, help.getBinding().progressWebview.getWebView());

        // One Home banner item with jump type "H5", whose click must open the common web page.
        backend.operationItem("HOME_BANNER", "Account week", "http://127.0.0.1:1/week.png", "H5", "https://h5.example/week");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.youth.banner.Banner banner = main.findViewById(R.id.banner);
        // ViewPager2's first child is the RecyclerView that holds the banner pages.
        ViewGroup pager = (ViewGroup) banner.getViewPager2().getChildAt(0);
        // Banner items arrive from the backend asynchronously; the test waits until a page is
        // bound before clicking it.
        waitFor(() -> banner.getVisibility() == View.VISIBLE && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        chooseFromGallery(page, findWebView(page.getWindow().getDecorView()));
    }

    /**
     * Drives a page's file input twice on the given screen: once the pick succeeds, once it is
     * cancelled. Each time the page callback must be answered exactly once.
     */
    private static void chooseFromGallery(Activity screen, WebView web) throws InterruptedException {
        List<Uri[]> answers = new ArrayList<>();
        // answers::add serves as the page's ValueCallback, so the list counts how many answers
        // arrive and records each one.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, imagesOnly());

        Dialog chooser = dialogWith(R.id.tv_local_camera);
        // With only image types accepted, the photo row shows and the video row stays hidden.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.ll_photo).getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.ll_video).getVisibility());
        chooser.findViewById(R.id.tv_local_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // An OK result with a data URI must come back to the page as a one-element array holding
        // that URI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{chosen}, answers.get(0));

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, imagesOnly());
        dialogWith(R.id.tv_local_camera).findViewById(R.id.tv_local_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled pick must still answer the page, but with null; that makes the second list
        // entry null.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    private static WebChromeClient.FileChooserParams imagesOnly() {
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
    }

    /** W4: a long-press selection shows the page's own copy item; it asks the page for the selection, whose answer lands on the clipboard. */
    @Test
    public void selectionMenuCopiesTheSelectedTextThroughThePage() {
        WebView web = helpPage().getBinding().progressWebview.getWebView();
        // The callback offers "Select all", but the WebView must replace the menu with its single
        // copy item "复制".
        ActionMode mode = web.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                menu.add("Select all");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode m) {
            }
        });
        Menu menu = mode.getMenu();
        assertEquals(1, menu.size());
        assertEquals("复制", menu.getItem(0).getTitle().toString());
        // Running the copy item evaluates a script that reads the selection and hands it, with the
        // title, to $App.callbackCopy.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.contains("var title = \"复制\";") && script.contains("$App.callbackCopy(txt,title);"));

        ((BaseJSInterface) shadowOf(web).getJavascriptInterface("$App")).callbackCopy("恒生指数收涨1.2%", "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("恒生指数收涨1.2%", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** W6: a page's share call opens the share sheet; WeChat records the share (its link marked with the channel) on the server and hands that link and the title to WeChat. */
    @Test
    public void pageSharesALinkToWeChat() throws Exception {
        EdWebViewActivity screen = helpPage();
        String link = backend.baseUrl() + "h5/news/1.html";
        View sheet = openShareSheet(screen, link);
        RecyclerView platforms = sheet.findViewById(R.id.rv_share);
        // Six share targets; the RecyclerView holds item views only because openShareSheet
        // measured and laid out the sheet.
        assertEquals(6, platforms.getChildCount());
        // The first target is WeChat, which the assertions below check.
        platforms.getChildAt(0).performClick();

        // The WeChat share happens only after the server has recorded it, so the test waits until
        // the platform has been handed params.
        waitFor(() -> ShareSDK.getPlatform(Wechat.NAME).lastShared() != null);
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).lastShared();
        assertEquals("港股收评", shared.getTitle());
        assertEquals(1, backend.contentShares().size());
        // Element 1 of the recorded share is the link the app built: the page link with
        // ?shareChannel=Wechat&shareType=0, possibly followed by more.
        assertTrue(backend.contentShares().get(0)[1].startsWith(link + "?shareChannel=Wechat&shareType=0"));
        // WeChat receives exactly the link that the server recorded.
        assertEquals(backend.contentShares().get(0)[1], shared.getUrl());
    }

    /** W6: copy link puts the page's link on the clipboard; "more" hands the server's share text to the system share. */
    @Test
    public void shareSheetCopiesTheLinkOrUsesTheSystemShare() throws Exception {
        EdWebViewActivity screen = helpPage();
        String link = backend.baseUrl() + "h5/news/1.html";
        openShareSheet(screen, link).findViewById(R.id.ll_share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link goes onto the clipboard as a URI item, not as text; the sheet closes
        // afterwards.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        openShareSheet(screen, link).findViewById(R.id.ll_share_more).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The system share gets "title\nlink" with the channel SystemShare appended to the link;
        // the text comes from the server, hence the wait above.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("港股收评\n" + link + "?shareChannel=SystemShare&shareType=0"));
    }

    private static EdWebViewActivity helpPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EdWebViewActivity.class);
        intent.putExtra(EdWebViewActivity.URL, "help/center.html");
        return Robolectric.buildActivity(EdWebViewActivity.class, intent).setup().get();
    }

    /** The page asks $App to share link; the share sheet's content, laid out. */
    private static View openShareSheet(EdWebViewActivity screen, String link) {
        WebView web = screen.getBinding().progressWebview.getWebView();
        ((BaseJSInterface) shadowOf(web).getJavascriptInterface("$App"))
                .share("{\"url\":\"" + link + "\",\"title\":\"港股收评\",\"content\":\"恒指收涨\",\"contentType\":\"news\"}");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sheet = popup.getContentView();
        // The popup's content is never attached in this test, so it is measured at 1080 wide and
        // up to 2000 high, then laid out, so that the share list binds its items.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static void askToken(OpenAccountWebViewActivity page) {
        OpenAccountJsInterface app = (OpenAccountJsInterface) shadowOf(page.mWebView).getJavascriptInterface("$App");
        // Asks for the token with the callback name onToken; the answer comes back as
        // onToken({"accessToken":...}).
        app.getToken("{\"callBack\":\"onToken\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static void logIn() throws InterruptedException {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((RuleInputBoxWidget) screen.findViewById(R.id.user_input)).getInput().setText("13800000001");
        ((RuleInputBoxWidget) screen.findViewById(R.id.password_input)).getInput().setText("secret123");
        screen.findViewById(R.id.img_select).performClick();
        ButtonUtil.isFastDoubleClick(0, 0);
        screen.findViewById(R.id.login).performClick();
        // Logging in is done once the account is no longer a guest and the login screen is
        // finishing.
        waitFor(() -> !AccountUtil.isGuest() && screen.isFinishing());
    }

}
