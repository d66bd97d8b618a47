package com.cyvavan.dao.bean;

/**
 * Season of a market (e.g. US "SUMMER_TIME") as stored with the stock calendar.
 */
public class StockCalendarBean {
    private String marketCode;
    private String currentMarketSeasonType;

    public String getMarketCode() {
        return marketCode;
    }

    public String getCurrentMarketSeasonType() {
        return currentMarketSeasonType;
    }
}
