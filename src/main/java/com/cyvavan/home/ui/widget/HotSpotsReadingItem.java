/*
 * Inflates the page layout and keeps up to two of the article's stocks. setData stores them with
 * placeholder text. updateMarketData replaces a stock's text when its quote arrives. showQuotes
 * joins the texts in order.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.market.bean.SnapShotQuote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One page of the hot spots pager: the article title and the live quotes of its first two stocks. */
public class HotSpotsReadingItem extends FrameLayout {

    private final TextView mTitle;
    private final TextView mStock;
    /**
     * Keyed by instrument code in insertion order, so the line keeps the article's stock order and
     * a quote update replaces text in place.
     */
    private final Map<String, String> mQuotes = new LinkedHashMap<>();
    private final List<RealTimeBean.ContentBean.StockListBean> mStocks = new ArrayList<>();

    public HotSpotsReadingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_hot_spots_reading, this, true);
        mTitle = findViewById(R.id.tv_item_hot_spots_reading_title);
        mStock = findViewById(R.id.tv_item_hot_spots_reading_stock);
    }

    public void setData(RealTimeBean.ContentBean bean) {
        mTitle.setText(bean.getRealtimeTitle());
        mStocks.clear();
        mQuotes.clear();
        if (bean.getStockList() != null) {
            for (RealTimeBean.ContentBean.StockListBean stock : bean.getStockList()) {
                // Only the first two stocks are kept; with 5 stocks, the last 3 are ignored. Two
                // stocks with the same code share one map entry.
                if (mStocks.size() == 2) break;
                mStocks.add(stock);
                mQuotes.put(stock.getInstrCode(), stock.getStockCnSimpleName() + " --");
            }
        }
        showQuotes();
    }

    /** Takes the quote only when it is one of this page's stocks. */
    public void updateMarketData(SnapShotQuote quote) {
        for (RealTimeBean.ContentBean.StockListBean stock : mStocks) {
            // Stocks with a null code never match. Every kept stock with the quote's code is
            // updated.
            if (stock.getInstrCode() != null && stock.getInstrCode().equals(quote.getInstrCode())) {
                mQuotes.put(stock.getInstrCode(), stock.getStockCnSimpleName() + " "
                        + PrecisionHelper.getStringValue(quote.getLast(), quote.getPrecision()) + " "
                        + PrecisionHelper.getStringValue(quote.getRfRatio(), 2) + "%");
                showQuotes();
            }
        }
    }

    private void showQuotes() {
        // The stock texts are joined with three spaces; with no stocks the line is empty.
        mStock.setText(android.text.TextUtils.join("   ", mQuotes.values()));
    }
}
