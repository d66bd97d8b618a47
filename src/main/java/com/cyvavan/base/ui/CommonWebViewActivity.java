/*
 * Opens a web page full-screen by putting one BaseWebViewFragment into
 * R.id.fl_common_web_view_content. The start overloads and startNewStyle carry the URL and the
 * title and light flags as intent extras, and init reads them back with the same defaults. The
 * back key walks the page history before closing the screen. onActivityResult passes the file a
 * page asked for back to the fragment's chrome client.
 */
package com.cyvavan.base.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.cyvavan.R;
import com.cyvavan.databinding.ActivityCommonWebviewBinding;
import com.cyvavan.web.model.BaseJSInterface;
import com.cyvavan.web.webviewmonitor.BaseWebChromeClient;
import com.selnerex.common.utils.FileUtil;

import java.io.File;

/**
 * Full-screen web page: hosts a BaseWebViewFragment with the URL and flags of the start call.
 */
public class CommonWebViewActivity extends XActivity<ActivityCommonWebviewBinding> {

    public static final String URL = "url";
    public static final String NEED_TITLE = "need_title";
    public static final String LIGHT = "light";
    public static final String NEW_STYLE = "new_style";

    protected BaseWebViewFragment mWebViewFragment;

    /**
     * Shows the title bar by default; the light flag defaults to false, as in the overloads below.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean isNeedTitle) {
        start(context, url, isNeedTitle, false);
    }

    public static void start(Context context, String url, boolean isNeedTitle, boolean isLight) {
        start(context, url, CommonWebViewActivity.class, isNeedTitle, isLight);
    }

    /**
     * Lets a subclass open with the same extras; the intent targets clazz, so its overrides of
     * getJavaScriptObject or init apply.
     */
    public static void start(Context context, String url, Class<? extends CommonWebViewActivity> clazz, boolean isNeedTitle) {
        start(context, url, clazz, isNeedTitle, false);
    }

    public static void start(Context context, String url, Class<? extends CommonWebViewActivity> clazz, boolean isNeedTitle, boolean isLight) {
        context.startActivity(intent(context, url, clazz, isNeedTitle, isLight));
    }

    /**
     * 沉浸式状态栏样式
     */
    public static void startNewStyle(Context context, String url, boolean isNeedTitle, boolean isLight) {
        // The NEW_STYLE extra is read by isNewStyle, which XActivity consults before the layout is
        // set.
        Intent intent = intent(context, url, CommonWebViewActivity.class, isNeedTitle, isLight);
        intent.putExtra(NEW_STYLE, true);
        context.startActivity(intent);
    }

    private static Intent intent(Context context, String url, Class<? extends CommonWebViewActivity> clazz, boolean isNeedTitle, boolean isLight) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(URL, url);
        intent.putExtra(NEED_TITLE, isNeedTitle);
        intent.putExtra(LIGHT, isLight);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected boolean isNewStyle() {
        // Read through getIntent in processBeforeCreate, before super.onCreate, so the status bar
        // style is decided before the layout is inflated.
        return getIntent().getBooleanExtra(NEW_STYLE, false);
    }

    @Override
    protected void init() {
        // A fragment already in the container, such as one the framework restored after the
        // activity was recreated, is kept instead of adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_common_web_view_content) instanceof BaseWebViewFragment) {
            mWebViewFragment = (BaseWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_common_web_view_content);
            return;
        }
        Intent intent = getIntent();
        // The fallbacks true and false match the defaults of the start overloads.
        mWebViewFragment = BaseWebViewFragment.create(intent.getStringExtra(URL),
                intent.getBooleanExtra(NEED_TITLE, true), intent.getBooleanExtra(LIGHT, false));
        // commitNow attaches the fragment at once, so goBack and onActivityResult can reach its
        // WebView and chrome client right after init.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_common_web_view_content, mWebViewFragment)
                .commitNow();
    }

    /**
     * The "$App" object of the page for subclasses; null lets the fragment make its default one.
     */
    public BaseJSInterface getJavaScriptObject() {
        return null;
    }

    public void goBack() {
        // Without a fragment or WebView, back closes the screen.
        WebView webView = mWebViewFragment == null ? null : mWebViewFragment.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The file a page's file input asked for (the chrome client's camera 1, gallery 3 or video 4 request) goes
     * back to the page; a cancelled choice hands back none, and either way the page may ask again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        BaseWebChromeClient chromeClient = mWebViewFragment == null ? null : mWebViewFragment.getChromeClient();
        if (chromeClient == null || (requestCode != BaseWebChromeClient.FILECHOOSER_RESULTCODE
                && requestCode != BaseWebChromeClient.REQ_CHOOSE && requestCode != BaseWebChromeClient.REQ_VIDEO)) {
            return;
        }
        if (resultCode != RESULT_OK) {
            chromeClient.clearUploadMessage();
        } else {
            Uri result = intent == null ? null : intent.getData();
            // Camera and video requests carry no data URI. The result is the file the chrome
            // client recorded, and the media scanner is told about it.
            if (requestCode != BaseWebChromeClient.REQ_CHOOSE) {
                result = FileUtil.fromFile(this, new File(requestCode == BaseWebChromeClient.REQ_VIDEO
                        ? chromeClient.mCurrentVideoPath : chromeClient.mCurrentPhotoPath));
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", result));
            }
            if (chromeClient.mUploadCallbackAboveL != null) {
                // The array-based callback gets null when there is no URI, which the page treats
                // as no file chosen.
                chromeClient.mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            } else if (chromeClient.mUploadMessage != null) {
                chromeClient.mUploadMessage.onReceiveValue(result);
            }
        }
        // Both callbacks are dropped after one answer, so a later chooser request starts with its
        // own.
        chromeClient.mUploadCallbackAboveL = null;
        chromeClient.mUploadMessage = null;
    }

    @Override
    public void onBackPressed() {
        // Routed through goBack, so back first steps through the page history.
        goBack();
    }
}
