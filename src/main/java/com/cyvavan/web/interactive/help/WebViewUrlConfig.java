package com.cyvavan.web.interactive.help;

import android.text.TextUtils;

import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.utils.LanguageUtil2;
import com.wind.me.xskinloader.SkinManager;

/**
 * Paths of the app's H5 pages and the rules that make them full URLs: a relative path is put
 * under the environment's "h5/" root, a full URL is kept as it is.
 */
public class WebViewUrlConfig {

    /** 资讯详情 */
    public static final String NEWS_URL = "news/detail";
    /** 资讯 (the News tab; its column by the parameter column) */
    public static final String NEWS_LIST_URL = "news";
    /** 实时行情订阅 */
    public static final String REAL_TIME_MARKET = "market/real-time";
    /** 开户 */
    public static final String ACCOUNT_URL = "account/open";
    /** 帮助中心 */
    public static final String URL_HELP = "help";

    private WebViewUrlConfig() {
    }

    public static String getUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        if (path.contains("://")) {
            return path;
        }
        return EnvUrl.getCommonHttpUrl() + "h5/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The News tab's page, on the named column (e.g. "researchInstitute") or, with none, its first. */
    public static String getNewsUrl(String column) {
        String url = appendTheme(NEWS_LIST_URL);
        return TextUtils.isEmpty(column) ? url : appendParam(url, "column", column);
    }

    /**
     * Adds the app language: lang = zh-CN, zh-TW or en.
     */
    public static String appendLanguage(String url) {
        String lang;
        switch (LanguageUtil2.INSTANCE.getCurrentConfig()) {
            case 1:
                lang = "zh-TW";
                break;
            case 2:
                lang = "en";
                break;
            default:
                lang = "zh-CN";
                break;
        }
        return appendParam(getUrl(url), "lang", lang);
    }

    /**
     * Adds the skin (theme = black or white) and the language.
     */
    public static String appendTheme(String url) {
        return appendParam(appendLanguage(url), "theme", SkinManager.get().isBlackSkin() ? "black" : "white");
    }

    private static String appendParam(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }
}
