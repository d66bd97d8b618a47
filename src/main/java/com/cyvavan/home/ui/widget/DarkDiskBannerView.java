/*
 * Keeps the grey-market stocks in mData, which the list's adapter shares. Below the list it builds
 * one text line from two maps keyed by stock code: mQuotes holds each stock's name with price and
 * change, and mBasics its previous close and lot size. setNewData resets both maps.
 * getSubscribeList turns mData into subscription entries. updateData and updateBasicData fill the
 * maps as data arrives, and each redraws the line through showQuotes.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.model.QuotePageMemoryDataManager;
import com.cyvavan.market.bean.NewSharesCenterBean;
import com.cyvavan.market.bean.SnapShotQuote;
import com.cyvavan.market.ui.adapter.DarkDiskItemAdapter;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cyvavan.quote.QuoteBasicInfo;

/**
 * The dark-disk (grey market) strip of the home header: the stocks traded before listing, with
 * their live quotes. A tap on a stock opens its quote page.
 */
public class DarkDiskBannerView extends LinearLayout {

    private final List<NewSharesCenterBean.DarkBean> mData = new ArrayList<>();
    /**
     * The adapter is built on the same list object as mData. A click position therefore indexes
     * mData directly.
     */
    private final DarkDiskItemAdapter mAdapter = new DarkDiskItemAdapter(mData);
    /**
     * Insertion order is kept, so the line follows mData's order. Putting an existing code again
     * replaces its text in place.
     */
    private final Map<String, String> mQuotes = new LinkedHashMap<>();
    /**
     * Needs no order, because showQuotes walks mQuotes and only looks up codes here.
     */
    private final Map<String, String> mBasics = new HashMap<>();
    private final TextView mQuoteView;

    public DarkDiskBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.home_dark_disk);
        addView(title);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> QuotePageMemoryDataManager.openQuote(getContext(),
                mData.get(position).getExchangeCode(), mData.get(position).getStockCode()));
        addView(list);
        mQuoteView = new TextView(context);
        addView(mQuoteView);
    }

    public void setNewData(List<NewSharesCenterBean.DarkBean> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.setNewData(mData);
        // Both maps are emptied so stocks from the old data drop out. Each new stock starts as
        // "name --" until its quote comes. Two beans with the same code collapse into one entry.
        mQuotes.clear();
        mBasics.clear();
        for (NewSharesCenterBean.DarkBean bean : mData) {
            mQuotes.put(bean.getStockCode(), bean.getName() + " --");
        }
        showQuotes();
    }

    /** The stocks to subscribe quotes for (HK grey market). */
    public List<RealTimeBean.ContentBean.StockListBean> getSubscribeList() {
        List<RealTimeBean.ContentBean.StockListBean> list = new ArrayList<>();
        for (NewSharesCenterBean.DarkBean bean : mData) {
            RealTimeBean.ContentBean.StockListBean stock = new RealTimeBean.ContentBean.StockListBean();
            stock.setInstrCode(bean.getStockCode());
            stock.setExchangeType(bean.getExchangeCode());
            // Every entry is marked HK_STOCK, whatever its exchange code.
            stock.setMarketType("HK_STOCK");
            stock.setStockCnSimpleName(bean.getName());
            list.add(stock);
        }
        return list;
    }

    /** Takes the quote only when it is one of this strip's stocks. */
    public void updateData(SnapShotQuote quote) {
        for (NewSharesCenterBean.DarkBean bean : mData) {
            // Beans with a null code are skipped. The loop goes on after a match, so duplicate
            // beans each rewrite the same entry.
            if (bean.getStockCode() != null && bean.getStockCode().equals(quote.getInstrCode())) {
                mQuotes.put(bean.getStockCode(), bean.getName() + " "
                        + PrecisionHelper.getStringValue(quote.getLast(), quote.getPrecision()) + " "
                        + PrecisionHelper.getStringValue(quote.getRfRatio(), 2) + "%");
                showQuotes();
            }
        }
    }

    /** Takes the basic data only when it is one of this strip's stocks: its previous close and lot size follow its quote. */
    public void updateBasicData(QuoteBasicInfo basicInfo) {
        for (NewSharesCenterBean.DarkBean bean : mData) {
            if (bean.getStockCode() != null && bean.getStockCode().equals(basicInfo.getCommonInfo().getInstrCode())) {
                // The text begins with a space because showQuotes appends it straight after the
                // quote text for the same code.
                mBasics.put(bean.getStockCode(), " " + getContext().getString(R.string.yesterday_close) + " "
                        + PrecisionHelper.getStringValue(basicInfo.getPreClose(), basicInfo.getCommonInfo().getPrecision()) + " "
                        + getContext().getString(R.string.meishougushu) + " " + basicInfo.getStock().getLotSize());
                showQuotes();
            }
        }
    }

    /** Follows the skin: the strip's background in the current skin. */
    public void changeBannerNormalColor() {
        setBackgroundColor(SkinManager.get().getColor(getContext(), R.color.main_bg));
    }

    private void showQuotes() {
        List<String> texts = new ArrayList<>();
        for (Map.Entry<String, String> quote : mQuotes.entrySet()) {
            // Only codes present in mQuotes are shown. Basic data for a code not in mQuotes is
            // kept but never displayed. Entries are joined with three spaces.
            texts.add(quote.getValue() + (mBasics.containsKey(quote.getKey()) ? mBasics.get(quote.getKey()) : ""));
        }
        mQuoteView.setText(android.text.TextUtils.join("   ", texts));
    }
}
