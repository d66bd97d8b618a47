package com.cyvavan.web.interactive.help;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls a JavaScript function of the page: quickCallJs(webView, "f", "{...}") runs f({...}).
 * A parameter that is not JSON is passed as a quoted string.
 */
public class WebViewCallJsUtils {

    private WebViewCallJsUtils() {
    }

    public static void quickCallJs(WebView webView, String funcName, String... params) {
        if (webView == null || funcName == null || funcName.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder(funcName).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(toJsArg(params[i]));
            }
        }
        sb.append(')');
        webView.evaluateJavascript(sb.toString(), null);
    }

    private static String toJsArg(String param) {
        if (param == null) {
            return "null";
        }
        String trimmed = param.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return trimmed;
        }
        return JSONObject.quote(param);
    }
}
