/*
 * Hosts a WebView inside a progress layout and loads the page named by the launching intent's url
 * extra. init applies shared settings, installs the chrome and view clients returned by methods
 * that subclasses can override, and registers the JavaScript bridge under the name from
 * getAndroidInterfaceName. It then loads the URL resolved by WebViewUrlConfig. Back presses and
 * the back key step through web history before leaving. onActivityResult hands chosen or captured
 * files to the upload callbacks held by the chrome client, and onDestroy detaches and destroys the
 * WebView.
 */
package com.cyvavan.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyvavan.R;
import com.cyvavan.base.ui.EdBaseActivity;
import com.cyvavan.databinding.ActivityBaseWebviewBinding;
import com.cyvavan.web.config.WebViewSettingsInitializer;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;
import com.cyvavan.web.model.BaseJSInterface;
import com.cyvavan.web.webviewmonitor.BaseWebChromeClient;
import com.cyvavan.web.webviewmonitor.BaseWebViewClient;
import com.selnerex.common.utils.FileUtil;
import com.selnerex.common.utils.GrammarUtils;

import java.io.File;

public class EdWebViewActivity extends EdBaseActivity<ActivityBaseWebviewBinding> {
    /**
     * Intent extra key that all three starters write and getUrl reads.
     */
    public static final String URL = "url";

    protected WebView mWebView;
    protected BaseJSInterface androidInterface;
    protected String androidInterfaceName;
    /**
     * 处理Alert和Confirm弹窗
     */
    private BaseWebChromeClient chromeClient;
    private BaseWebViewClient webViewClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void init() {
        // 配置web基础属性
        mWebView = getBinding().progressWebview.getWebView();
        WebViewSettingsInitializer.initWebViewSetting(mWebView);
        // The client is stored in the field before the null check so onActivityResult can reach
        // its upload callbacks; if a subclass returns null, no chrome client is set.
        GrammarUtils.isNotNull(chromeClient = getWebchromeClient(), () -> mWebView.setWebChromeClient(chromeClient));
        GrammarUtils.isNotNull(webViewClient = getWebViewClient(), () -> mWebView.setWebViewClient(webViewClient));
        // 配置js和app交互接口
        androidInterface = getAndroidInterface();
        androidInterfaceName = getAndroidInterfaceName();
        // The bridge and hardware layering are applied only when both an interface object and a
        // non-empty name exist.
        if (androidInterface != null && !TextUtils.isEmpty(androidInterfaceName)) {
            mWebView.addJavascriptInterface(androidInterface, androidInterfaceName);
            mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }
        // getUrl is evaluated once for the check and again for loading; an empty result loads
        // nothing.
        GrammarUtils.isNotEmpty(getUrl(), () -> mWebView.loadUrl(getUrl()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bridge and clients are removed first so no callbacks reach the closing activity; the
        // view is then cleared, hidden, detached from its parent and destroyed. Setting it to null
        // makes the null check in onBackPressed treat it as gone.
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(androidInterfaceName);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();
            mWebView.setVisibility(View.GONE);
            getBinding().progressWebview.getBinding().rlContent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * @param clazz   自定义activity
     */
    public static void startActivity(Context context, String url, Class<? extends EdWebViewActivity> clazz) {
        // Lets callers pick a subclass such as BusinessWebActivity while using the same url extra.
        Intent intent = new Intent(context, clazz);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, EdWebViewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    /**
     * This overload also writes a "title" extra, which this class itself never reads.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, EdWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 可根据需求自定义
     */
    protected BaseWebViewClient getWebViewClient() {
        return new BaseWebViewClient();
    }

    /**
     * 用于Hybrid交互处理Alert和Confirm弹窗
     */
    protected BaseWebChromeClient getWebchromeClient() {
        return new BaseWebChromeClient(getBinding().progressWebview.getBinding().progressWebview, activityBaseParentBinding.edToolbar, this);
    }


    /**
     * js和app交互连接口
     */
    protected BaseJSInterface getAndroidInterface() {
        return new BaseJSInterface(mWebView);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onBackPressed for the hardware key and consumes the event when the page can go
        // back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected String getUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            // The raw extra goes through WebViewUrlConfig.getUrl before use.
            return WebViewUrlConfig.getUrl(getIntent().getStringExtra(URL));
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 取消选择时通知网页
        if (resultCode != RESULT_OK) {
            if (chromeClient != null) {
                if (chromeClient.mUploadMessage != null) {
                    chromeClient.mUploadMessage.onReceiveValue(null);
                }
                if (chromeClient.mUploadCallbackAboveL != null) {
                    chromeClient.mUploadCallbackAboveL.onReceiveValue(null);
                }
                return;
            }
        }
        // 1:拍照 3:选择图片 4:录像
        if (requestCode == 1 || requestCode == 3 || requestCode == 4) {
            if (chromeClient == null) {
                return;
            }
            // This single Uri is used only for the older callback; the array callback builds its
            // own value in onActivityResultAboveL.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (chromeClient.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, intent);
            } else if (chromeClient.mUploadMessage != null) {
                chromeClient.mUploadMessage.onReceiveValue(result);
                chromeClient.mUploadMessage = null;
            }
        }
    }

    /**
     * For camera (1) and video (4) the result is the file path held by the chrome client,
     * announced with a media scan broadcast and converted by FileUtil; for image pick (3) it is
     * the intent's data. Any other code sends an array holding one null.
     */
    private void onActivityResultAboveL(int requestCode, Intent intent) {
        if (chromeClient == null) {
            return;
        }
        if (chromeClient.mUploadCallbackAboveL == null) {
            return;
        }
        Uri result = null;
        if (requestCode == 1) {
            File file = new File(chromeClient.mCurrentPhotoPath);
            Uri imageContentUri = FileUtil.fromFile(this, file);
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", imageContentUri);
            sendBroadcast(mediaScanIntent);
            result = FileUtil.fromFile(EdWebViewActivity.this, file);
        } else if (requestCode == 3) {
            result = intent.getData();
        } else if (requestCode == 4) {
            File file = new File(chromeClient.mCurrentVideoPath);
            Uri imageContentUri = FileUtil.fromFile(this, file);
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", imageContentUri);
            sendBroadcast(mediaScanIntent);
            result = FileUtil.fromFile(EdWebViewActivity.this, file);
        }
        chromeClient.mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
        // Clearing the callback after delivery makes a repeated result return early at the check
        // above.
        chromeClient.mUploadCallbackAboveL = null;

    }

    /**
     * 获取java层和js交互的接口名称，webView.addJavascriptInterface(androidInterface, androidInterfaceName);
     */
    protected String getAndroidInterfaceName() {
        // Subclasses may override this name; an empty string skips bridge registration in init.
        return "$App";
    }
}
