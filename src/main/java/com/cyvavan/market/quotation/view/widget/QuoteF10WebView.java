package com.cyvavan.market.quotation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.dao.bean.ContractBean;

/**
 * The web pages of a contract (research report, analysis, finance, profile); the page follows the view id.
 */
public class QuoteF10WebView extends WebView {

    public QuoteF10WebView(Context context) {
        this(context, null);
    }

    public QuoteF10WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    private String page() {
        int id = getId();
        if (id == R.id.analysis_widget) return "analysis";
        if (id == R.id.finance_widget) return "finance";
        if (id == R.id.profile_widget) return "profile";
        return "report";
    }

    public void loadUrl(ContractBean contract, String instrCode, boolean isNightTheme) {
        String url = Uri.parse(EnvUrl.getCommonHttpUrl() + "h5/quote/" + page()).buildUpon()
                .appendQueryParameter("code", instrCode)
                .appendQueryParameter("exchange", contract.getExchangeType())
                .appendQueryParameter("market", contract.getMarketType())
                .appendQueryParameter("theme", isNightTheme ? "black" : "white")
                .appendQueryParameter("lang", LanguageUtil2.INSTANCE.isEn() ? "en" : "zh")
                .build().toString();
        loadUrl(url);
    }
}
