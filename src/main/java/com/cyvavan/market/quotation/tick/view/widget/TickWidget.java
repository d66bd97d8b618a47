/*
 * Renders a vertical list of tick rows, each a horizontal LinearLayout of time, price and volume
 * TextViews of equal weight. setData copies the list and redraws at once. setContractBean,
 * setBasicData and setShowAll only store state that the next reUpdate applies, so call them before
 * setData or follow them with reUpdate.
 */
package com.cyvavan.market.quotation.tick.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.tick.model.TickBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.TextColorUtil;
import com.cyvavan.trade.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tick list beside the chart: time, price (coloured against the compare price) and volume of the
 * latest trades. Unless showAll, only the rows that fit the visible count are shown.
 */
public class TickWidget extends LinearLayout {
    private static final int PART_COUNT = 10;
    private ContractBean contractBean;
    private long comparePrice;
    private boolean showAll;
    /**
     * Ordered oldest first, since reUpdate reads it from the end. It is never null, as setData
     * replaces null with an empty list.
     */
    private List<TickBean> ticks = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public TickWidget(Context context) {
        this(context, null);
    }

    public TickWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    /** The price the tick prices are coloured against (pre-close or last price). */
    public void setBasicData(long comparePrice) {
        this.comparePrice = comparePrice;
    }

    public void setData(List<TickBean> ticks) {
        // Copying means later changes to the caller's list do not alter what reUpdate reads; the
        // TickBean objects themselves are shared.
        this.ticks = ticks == null ? new ArrayList<>() : new ArrayList<>(ticks);
        reUpdate();
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /** Draws the stored ticks again, newest first. */
    public void reUpdate() {
        // Rows are rebuilt from scratch on every call, so repeated calls never stack duplicates.
        removeAllViews();
        // For example, 25 ticks with showAll false give count 10, and the loop reads indices 24
        // down to 15. With no ticks the view is left empty.
        int count = showAll ? ticks.size() : Math.min(PART_COUNT, ticks.size());
        for (int i = 0; i < count; i++) {
            TickBean tick = ticks.get(ticks.size() - 1 - i);
            LinearLayout row = new LinearLayout(getContext());
            TextView tvTime = new TextView(getContext());
            tvTime.setText(timeFormat.format(tick.getTime()));
            TextView tvPrice = new TextView(getContext());
            // Without a contract the raw long price is shown unformatted.
            tvPrice.setText(contractBean == null ? String.valueOf(tick.getPrice())
                    : MarketUtil.getStringValue(tick.getPrice(), contractBean));
            tvPrice.setPadding(12, 0, 12, 0);
            // The colour follows the sign of price minus comparePrice. comparePrice stays 0 until
            // setBasicData is called.
            ThemeManager.get().setTextColor(tvPrice, TextColorUtil.getTextColor((double) (tick.getPrice() - comparePrice)));
            TextView tvVolume = new TextView(getContext());
            tvVolume.setText(NumberUtils.format2Chinese(tick.getVolume(), 2, true, true));
            row.addView(tvTime, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.addView(tvPrice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.addView(tvVolume, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(row);
        }
    }
}
