/*
 * Builds price, change and ratio TextViews and a permission ImageView in a row in code, each text
 * starting at "--". setData posts text and colour updates to the UI thread. setLoger supplies the
 * quote and chart logs that a long press hands to LogActivity.
 */
package com.cyvavan.market.quotation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.view.fragment.LogActivity;
import com.cyvavan.market.quotation.view.fragment.Loger;
import com.cyvavan.market.utils.TextColorUtil;

/**
 * Head of the quote page: last price, change, change ratio and the quote-permission badge. A long
 * press opens the request/response time log of the page.
 */
public class PriceRiseFallWidget extends LinearLayout {
    private final TextView tvPrice;
    private final TextView tvRiseFall;
    private final TextView tvRatio;
    private final ImageView ivPermission;
    private ContractBean contractBean;
    /**
     * Null until setLoger is called; while it is null, the long press does nothing.
     */
    private Loger quoteLoger;
    private Loger chartLoger;

    public PriceRiseFallWidget(Context context) {
        this(context, null);
    }

    public PriceRiseFallWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvPrice = new TextView(context);
        tvPrice.setTextSize(24);
        tvPrice.setText("--");
        tvRiseFall = new TextView(context);
        tvRiseFall.setText("--");
        // Paddings are raw pixels, and the price size of 24 is in sp.
        tvRiseFall.setPadding(20, 0, 0, 0);
        tvRatio = new TextView(context);
        tvRatio.setText("--");
        tvRatio.setPadding(20, 0, 0, 0);
        ivPermission = new ImageView(context);
        ivPermission.setPadding(20, 0, 0, 0);
        addView(tvPrice);
        addView(tvRiseFall);
        addView(tvRatio);
        addView(ivPermission);
        setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed. A missing chart log is replaced by
            // an empty Loger, so LogActivity always gets two.
            if (quoteLoger == null) return false;
            LogActivity.Companion.startLogActivity(quoteLoger, chartLoger == null ? new Loger() : chartLoger);
            return true;
        });
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    /** The price as shown, "--" before the first quote. */
    public String getPrice() {
        // Reads the displayed text, so a setData still waiting in the post queue is not reflected
        // yet.
        return tvPrice.getText().toString();
    }

    /** Shows the texts; the sign of riseFall colours all three. */
    public void setData(String price, String riseFall, String rfRatio, long riseFallValue) {
        // Posting lets callers update from any thread, and updates apply in posting order.
        post(() -> {
            tvPrice.setText(price);
            tvRiseFall.setText(riseFall);
            // "%" is added unless it is already present or the text is "--". For example, "1.23"
            // becomes "1.23%", while "1.23%" and "--" stay as given.
            tvRatio.setText(rfRatio.endsWith("%") || "--".equals(rfRatio) ? rfRatio : rfRatio + "%");
            int color = TextColorUtil.getTextColor((double) riseFallValue);
            ThemeManager.get().setTextColor(tvPrice, color);
            ThemeManager.get().setTextColor(tvRiseFall, color);
            ThemeManager.get().setTextColor(tvRatio, color);
        });
    }

    public void setImg(int resId) {
        // The badge image comes from the caller; this widget holds no rule for choosing it.
        ivPermission.setImageResource(resId);
    }

    public void setLoger(Loger quoteLoger, Loger chartLoger) {
        this.quoteLoger = quoteLoger;
        this.chartLoger = chartLoger;
    }
}
