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
    private String profitRadio;
    private String todayProfit;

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
