package com.cyvavan.trade.bean;

/**
 * A trade account of the user: type ("STOCK", "FUTURES", "FUND", "FOREX"), number, status ("OPEN" when usable)
 * and whether it is dormant.
 */
public class TradeMultipleAccountItem {
    private String type;
    private String tradeAccountNumber;
    private String tradeAccountStatus;
    private boolean isDormant;

    public String getType() {
        return type;
    }

    public String getTradeAccountNumber() {
        return tradeAccountNumber;
    }

    public String getTradeAccountStatus() {
        return tradeAccountStatus;
    }

    public boolean isDormant() {
        return isDormant;
    }
}
