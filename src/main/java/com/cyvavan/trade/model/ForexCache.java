package com.cyvavan.trade.model;

import com.cyvavan.base.helper.PrecisionHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cyvavan.quote.QuoteSnapshot;

/**
 * Forex state shared by the order screens: the order action in progress (1 market, 2 pending, 4 modify
 * order, 5 close ...) and the last buy/sell prices seen for each symbol.
 */
public class ForexCache {

    private static final ForexCache INSTANCE = new ForexCache();

    private final Map<String, Snapshot> mSnapshots = new ConcurrentHashMap<>();
    private volatile int action;

    private ForexCache() {
    }

    public static ForexCache getInstance() {
        return INSTANCE;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /** Keeps the snapshot's ask (buy price) and bid (sell price) under its instrument code. */
    public void putSnapshot(QuoteSnapshot snapshot) {
        int precision = snapshot.getCommonInfo().getPrecision();
        mSnapshots.put(snapshot.getCommonInfo().getInstrCode(), new Snapshot(
                PrecisionHelper.getMinPrice(snapshot.getForexs().getAsk(), precision),
                PrecisionHelper.getMinPrice(snapshot.getForexs().getBid(), precision)));
    }

    /** The last prices of a symbol, or null before its first snapshot. */
    public Snapshot getSnapshot(String instrCode) {
        return instrCode == null ? null : mSnapshots.get(instrCode);
    }

    public static class Snapshot {
        private final double buyPrice;
        private final double sellPrice;

        public Snapshot(double buyPrice, double sellPrice) {
            this.buyPrice = buyPrice;
            this.sellPrice = sellPrice;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public double getSellPrice() {
            return sellPrice;
        }
    }
}
