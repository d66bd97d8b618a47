package com.cyvavan.web.model;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.base.bean.JsNavCommonFuncBean;
import com.cyvavan.base.ui.BaseWebViewFragment;
import com.cyvavan.base.utils.JsNavFuncHelper;
import com.cyvavan.home.bean.ShareUrlPictureBottomBean;
import com.cyvavan.trade.receiver.WebMessageBridge;
import com.cyvavan.web.bean.ShareParamBean;
import com.cyvavan.web.interactive.help.WebViewCallJsUtils;
import com.cyvavan.widget.popupwindow.ShareUrlPicturePopWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "$App" object that pages call. Answers go back through sendMessage: via the hosting
 * fragment when one is injected, otherwise straight into the WebView.
 */
public class BaseJSInterface {

    protected WebView mWebView;
    protected BaseWebViewFragment mFragment;

    public BaseJSInterface(WebView webView) {
        mWebView = webView;
    }

    public void injectFragment(BaseWebViewFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Calls the page's function callBack with the JSON text, on the main thread.
     */
    public void sendMessage(String callBack, String messageJson) {
        if (mFragment != null) {
            mFragment.sendMessage(callBack, messageJson);
            return;
        }
        ThreadUtils.getMainHandler().post(() -> {
            if (mWebView != null && !StringUtils.isEmpty(callBack)) {
                WebViewCallJsUtils.quickCallJs(mWebView, callBack, messageJson);
            }
        });
    }

    /**
     * 隐藏/显示原生标题栏, msg: {"hide":true}
     */
    @JavascriptInterface
    public void hideNavi(String msg) {
        try {
            WebMessageBridge.INSTANCE.getHideNaviLiveData().postValue(new JSONObject(msg).optBoolean("hide"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page's nav-bar setup (JsNavCommonFuncBean as JSON): its back/close callbacks and right buttons.
     */
    @JavascriptInterface
    public void navCommonFunc(String msg) {
        if (mFragment == null || StringUtils.isEmpty(msg)) {
            return;
        }
        try {
            JsNavFuncHelper.Companion.register(mFragment, GsonUtils.fromJson(msg, JsNavCommonFuncBean.class));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The selection menu's answer (CustomActionWebView): the page's selected text and the tapped
     * item's title; copy puts the text on the clipboard.
     */
    @JavascriptInterface
    public void callbackCopy(String text, String title) {
        ClipboardUtils.copyText(text);
    }

    /**
     * The page shares a link (ShareParamBean as JSON: url, title, content, imageUrl, contentType)
     * through the share sheet.
     */
    @JavascriptInterface
    public void share(String msg) {
        ShareParamBean bean = GsonUtils.fromJson(msg, ShareParamBean.class);
        ThreadUtils.getMainHandler().post(() -> new ShareUrlPicturePopWindow(
                ActivityUtils.getActivityByContext(mWebView.getContext()),
                new ShareUrlPictureBottomBean(true, bean, null)).show());
    }
}
