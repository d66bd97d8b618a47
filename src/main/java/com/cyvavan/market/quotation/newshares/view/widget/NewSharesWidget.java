/*
 * Stacks a fixed title, the trading time and an issue detail line vertically. The time starts as a
 * default text from resources and can be replaced with setTradeTime. setData stores the detail
 * bean and formats its issue price, lot size and listing date into a single string.
 */
package com.cyvavan.market.quotation.newshares.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.market.bean.NewSharesDetailBean;

/**
 * Grey-market (dark pool) block of a new share: its trading time and the issue detail.
 */
public class NewSharesWidget extends LinearLayout {
    private final TextView tvTradeTime;
    private final TextView tvDetail;
    private String tradeTime;
    private NewSharesDetailBean data;

    public NewSharesWidget(Context context) {
        this(context, null);
    }

    public NewSharesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(R.string.panel_new_shares_title);
        tvTradeTime = new TextView(context);
        tvDetail = new TextView(context);
        addView(tvTitle);
        addView(tvTradeTime);
        addView(tvDetail);
        // Going through the setter makes the field and the text view start out with the same
        // value.
        setTradeTime(context.getString(R.string.panel_dark_time_default));
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
        tvTradeTime.setText(tradeTime);
    }

    public NewSharesDetailBean getData() {
        return data;
    }

    public void setData(NewSharesDetailBean data) {
        this.data = data;
        // data must not be null here; the lot size is passed into the format as text.
        tvDetail.setText(getContext().getString(R.string.panel_new_share_detail, data.getIssuePrice(),
                String.valueOf(data.getLotSize()), data.getListingDate()));
    }
}
