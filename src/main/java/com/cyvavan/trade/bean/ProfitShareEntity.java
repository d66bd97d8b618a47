/*
 * A share card whose values all go in through the one constructor; there are no setters. Prices,
 * currency and profits arrive as formatted text, so the card shows them without rounding.
 * Serializable lets it travel in an Intent or a Bundle, and MarketType, as an enum, serializes
 * with it.
 */
package com.cyvavan.trade.bean;

import com.cyvavan.trade.common.MarketType;
import java.io.Serializable;

/**
 * Figures of one holding shared as a picture: name, code, prices, currency and profits as display text.
 */
public class ProfitShareEntity implements Serializable {
    private MarketType marketType;
    private String name;
    private String code;
    private String lastPrice;
    private String costPrice;
    private String currency;
    private String profitValue;
    private String separatorProfitValue;
    /**
     * The profit ratio is stored as passed, and no percent sign is added here.
     */
    private String profitRadio;
    private String todayProfit;

    /** The profit text is shown as it is (total and grouped value alike). */
    public ProfitShareEntity(MarketType marketType, String name, String code, String lastPrice, String costPrice, String currency,
                             String profitValue, String profitRadio, String todayProfit) {
        this.marketType = marketType;
        this.name = name;
        this.code = code;
        this.lastPrice = lastPrice;
        this.costPrice = costPrice;
        this.currency = currency;
        this.profitValue = profitValue;
        // Both profit getters therefore return the same text, so a caller that wants a differently
        // grouped figure must format it before construction.
        this.separatorProfitValue = profitValue;
        this.profitRadio = profitRadio;
        this.todayProfit = todayProfit;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProfitValue() {
        return profitValue;
    }

    public String getSeparatorProfitValue() {
        return separatorProfitValue;
    }

    public String getProfitRadio() {
        return profitRadio;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public MarketType getMarketType() {
        return marketType;
    }
}
