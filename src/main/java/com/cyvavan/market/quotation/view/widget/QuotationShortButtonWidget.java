/*
 * Inflates the bottom bar layout and routes clicks on the watchlist icon, watchlist text, buy and
 * sell to one OnItemClickListener, while share has its own listener. setOptionIcon keeps the
 * watchlist state that isOption reports. The three show methods make the bar visible and choose
 * which order buttons appear.
 */
package com.cyvavan.market.quotation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.selnerex.common.interfaces.OnItemClickListener;

/**
 * Bottom bar of the quotation screen: watchlist toggle, share, buy and sell.
 */
public class QuotationShortButtonWidget extends LinearLayout {
    private final ImageView mIvOptional;
    private final TextView mTvOptional;
    private final View mTvBuy;
    private final View mTvSell;
    /**
     * Watchlist state, set only through setOptionIcon.
     */
    private boolean mIsOption;
    private OnItemClickListener<Object> mOnItemClickListener;

    public QuotationShortButtonWidget(Context context) {
        this(context, null);
    }

    public QuotationShortButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_quotation_short_button, this, true);
        mIvOptional = findViewById(R.id.iv_optional);
        mTvOptional = findViewById(R.id.tv_optional);
        mTvBuy = findViewById(R.id.tv_buy);
        mTvSell = findViewById(R.id.tv_sell);
        // Every click passes the tapped view with null data and position 0, so receivers tell the
        // buttons apart by view id. Clicks before a listener is set are ignored.
        OnClickListener click = v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, null, 0, null);
        };
        mIvOptional.setOnClickListener(click);
        mTvOptional.setOnClickListener(click);
        mTvBuy.setOnClickListener(click);
        mTvSell.setOnClickListener(click);
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnShareButtonClickListener(OnClickListener listener) {
        // The share view is looked up on each call, and a new listener replaces the old one.
        findViewById(R.id.iv_share).setOnClickListener(listener);
    }

    /** Shows whether the contract is in the watchlist. */
    public void setOptionIcon(boolean isOption) {
        mIsOption = isOption;
        // The selected state drives the icon's look, and the label switches between the remove and
        // add texts.
        mIvOptional.setSelected(isOption);
        mTvOptional.setText(isOption ? R.string.quote_optional_delete : R.string.quote_optional_add);
    }

    public boolean isOption() {
        return mIsOption;
    }

    /** Watchlist and share only (no trading). */
    public void showOnlyOption() {
        setVisibility(VISIBLE);
        mTvBuy.setVisibility(GONE);
        mTvSell.setVisibility(GONE);
    }

    /** Futures: one order button. */
    public void showFutureModel() {
        // Each mode sets the bar itself visible, so calling any one of them also undoes an earlier
        // hide.
        setVisibility(VISIBLE);
        mTvBuy.setVisibility(VISIBLE);
        mTvSell.setVisibility(GONE);
    }

    public void showNormalModel() {
        setVisibility(VISIBLE);
        mTvBuy.setVisibility(VISIBLE);
        mTvSell.setVisibility(VISIBLE);
    }
}
