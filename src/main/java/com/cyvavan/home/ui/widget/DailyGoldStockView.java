/*
 * Builds a vertical block with a title over a PickBanner, a TextView that cycles through picks.
 * setData replaces the picks and shows the first one. updateMarketData stores each incoming quote
 * on the picks whose first stock matches, then redraws. Cycling runs on a main-thread Handler that
 * PickBanner.onResume starts and onPause stops. Nothing in this view calls those two methods, so
 * the host must reach them through getBanner().
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.home.bean.ViewPointBean;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.market.bean.SnapShotQuote;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily gold stock picks of the home header: a banner that shows one pick at a time (its
 * title and first stock with its live quote) and moves on every five seconds while resumed. A tap opens the
 * shown stock's quote page.
 */
public class DailyGoldStockView extends LinearLayout {

    private final PickBanner mBanner;

    public DailyGoldStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.home_daily_gold_stock);
        addView(title);
        mBanner = new PickBanner(context);
        addView(mBanner);
    }

    public PickBanner getBanner() {
        return mBanner;
    }

    /**
     * data must not be null, since it is passed to addAll.
     */
    public void setData(List<ViewPointBean.ContentBean> data) {
        mBanner.mPicks.clear();
        mBanner.mPicks.addAll(data);
        // The index returns to 0 so it can't point past a shorter new list. For example, index 4
        // with 3 new picks would fail in show.
        mBanner.mIndex = 0;
        mBanner.show();
    }

    /** Takes the quote when it is the first stock of a pick. */
    public void updateMarketData(SnapShotQuote quote) {
        // Only each pick's first stock is compared. Every pick that shares that code gets the same
        // quote object.
        for (ViewPointBean.ContentBean pick : mBanner.mPicks) {
            if (pick.getStockList() != null && !pick.getStockList().isEmpty()
                    && quote.getInstrCode().equals(pick.getStockList().get(0).getInstrCode())) {
                pick.getStockList().get(0).setSnapShotQuote(quote);
            }
        }
        // Redraws even when no pick matched.
        mBanner.show();
    }

    /** Follows the skin: the banner's text in the current skin. */
    public void changeIndicatorSliderColor() {
        mBanner.setTextColor(SkinManager.get().getColor(getContext(), R.color.widget_dialog_title));
    }

    public static class PickBanner extends TextView {
        private static final long STEP_MILLIS = 5000;
        private final List<ViewPointBean.ContentBean> mPicks = new ArrayList<>();
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mIndex;

        /**
         * The Runnable posts itself again each time it runs, so one post keeps it stepping every
         * STEP_MILLIS until removeCallbacks. With no picks it still reposts but changes nothing.
         */
        private final Runnable mStep = new Runnable() {
            @Override
            public void run() {
                if (!mPicks.isEmpty()) {
                    // Wraps around: with 3 picks, index 2 steps to 0.
                    mIndex = (mIndex + 1) % mPicks.size();
                    show();
                }
                mHandler.postDelayed(this, STEP_MILLIS);
            }
        };

        PickBanner(Context context) {
            super(context);
            setOnClickListener(v -> {
                if (mPicks.isEmpty() || mPicks.get(mIndex).getStockList() == null || mPicks.get(mIndex).getStockList().isEmpty()) {
                    return;
                }
                ViewPointBean.ContentBean.StockListBean stock = mPicks.get(mIndex).getStockList().get(0);
                QuotePageMemoryDataManager.openQuote(getContext(), stock.getExchangeType(), stock.getInstrCode());
            });
        }

        public void onResume() {
            // Removing before posting means a second onResume doesn't start a second loop, which
            // would step twice per period.
            mHandler.removeCallbacks(mStep);
            mHandler.postDelayed(mStep, STEP_MILLIS);
        }

        public void onPause() {
            mHandler.removeCallbacks(mStep);
        }

        private void show() {
            if (mPicks.isEmpty()) {
                setText("");
                return;
            }
            ViewPointBean.ContentBean pick = mPicks.get(mIndex);
            // A null title becomes empty, so the text starts with the stock part.
            StringBuilder text = new StringBuilder(pick.getTitle() == null ? "" : pick.getTitle());
            if (pick.getStockList() != null && !pick.getStockList().isEmpty()) {
                ViewPointBean.ContentBean.StockListBean stock = pick.getStockList().get(0);
                SnapShotQuote quote = stock.getSnapShotQuote();
                // The result reads "title  name last ratio%". The last price uses the quote's own
                // precision and the ratio uses 2 decimals. Before any quote arrives, "--" stands
                // in their place.
                text.append("  ").append(stock.getStockCnSimpleName()).append(" ").append(quote == null ? "--"
                        : PrecisionHelper.getStringValue(quote.getLast(), quote.getPrecision()) + " "
                        + PrecisionHelper.getStringValue(quote.getRfRatio(), 2) + "%");
            }
            setText(text.toString());
        }
    }
}
