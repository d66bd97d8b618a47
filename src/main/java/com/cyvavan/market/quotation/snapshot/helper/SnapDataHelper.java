package com.cyvavan.market.quotation.snapshot.helper;

import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteSnapshot;

/**
 * One contract's quote as the snapshot grid shows it: the live snapshot, the basic info, and for
 * futures the day's change in open positions.
 */
public class SnapDataHelper {

    private QuoteSnapshot snapshot;
    private QuoteBasicInfo basicData;
    private Long totalPositionChg;

    public QuoteSnapshot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(QuoteSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public QuoteBasicInfo getBasicData() {
        return basicData;
    }

    public void setBasicData(QuoteBasicInfo basicData) {
        this.basicData = basicData;
    }

    public Long getTotalPositionChg() {
        return totalPositionChg;
    }

    public void setTotalPositionChg(Long totalPositionChg) {
        this.totalPositionChg = totalPositionChg;
    }
}
