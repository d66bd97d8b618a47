/*
 * Decides where a navigation goes. http, https, file, about and scheme-less URLs load inside the
 * WebView, and any other scheme is handed to the system through an ACTION_VIEW intent.
 */
package com.cyvavan.web.webviewmonitor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) pages inside the WebView and hands other schemes (tel:, mailto:, ...) to the
 * system.
 */
public class BaseWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads funnel into handleUrl, so newer and older WebView versions follow the
        // same rule.
        return handleUrl(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, Uri.parse(url));
    }

    private boolean handleUrl(WebView view, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)) {
            // Returning false lets the WebView load the URL itself.
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is added because the view's context is not necessarily an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning true even when no app handles the scheme stops the WebView from trying to load
        // it as a page.
        return true;
    }
}
