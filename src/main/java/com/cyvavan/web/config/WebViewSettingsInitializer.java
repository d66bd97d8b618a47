/*
 * Applies one fixed set of WebSettings to a WebView: JavaScript and DOM storage on, wide viewport,
 * no zoom and a text zoom fixed at 100.
 */
package com.cyvavan.web.config;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every in-app WebView gets before its first load.
 */
public class WebViewSettingsInitializer {

    /**
     * Static helper only; no instances are created.
     */
    private WebViewSettingsInitializer() {
    }

    public static void initWebViewSetting(WebView webView) {
        if (webView == null) {
            // A null view is ignored rather than throwing.
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets some insecure subresources load on https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 100 keeps the page's text size independent of the system font scale.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
    }
}
