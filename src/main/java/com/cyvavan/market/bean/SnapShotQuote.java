package com.cyvavan.market.bean;

import cyvavan.quote.QuoteSnapshot;

/**
 * The values of a pushed snapshot that the home sections show for a stock, copied once and handed to
 * each section; prices are scaled by precision.
 */
public class SnapShotQuote {
    private String exchange;
    private String instrCode;
    private int precision;
    private long last;
    private long preClose;
    private long riseFall;
    private long rfRatio;

    public void copyQuoteSnapshot(QuoteSnapshot snapshot) {
        exchange = snapshot.getCommonInfo().getExchange().name();
        instrCode = snapshot.getCommonInfo().getInstrCode();
        precision = snapshot.getCommonInfo().getPrecision();
        last = snapshot.getLast();
        preClose = snapshot.getPreclose();
        riseFall = snapshot.getRiseFall();
        rfRatio = snapshot.getRFRatio();
    }

    public String getExchange() {
        return exchange;
    }

    public String getInstrCode() {
        return instrCode;
    }

    public int getPrecision() {
        return precision;
    }

    public long getLast() {
        return last;
    }

    public long getPreClose() {
        return preClose;
    }

    public long getRiseFall() {
        return riseFall;
    }

    public long getRfRatio() {
        return rfRatio;
    }
}
