package com.cyvavan.web.webviewmonitor;

import android.app.Activity;
import android.webkit.WebView;

import com.cyvavan.web.widget.EdToolBar;
import com.cyvavan.web.widget.WebProgress;

/**
 * Chrome client of the business pages: the toolbar shows a page title only when it is not a URL.
 */
public class BusinessWebChromeClient extends BaseWebChromeClient {

    public BusinessWebChromeClient(WebProgress progressBar, EdToolBar toolBar, Activity activity) {
        super(progressBar, toolBar, activity);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (title != null && !title.startsWith("http")) {
            super.onReceivedTitle(webView, title);
        }
    }
}
