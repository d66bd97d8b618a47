/*
 * Holds one fill for the order screen's pop-up. All five fields are set one at a time through
 * setters and are read back unchanged.
 */
package com.cyvavan.trade.bean;

import com.cyvavan.trade.common.MarketType;

/**
 * A stock fill shown in the order screen's pop-up: exchange, product, filled quantity and price.
 */
public class MatchMessageEntity {
    /**
     * The market stays null until setMarketType is called.
     */
    private MarketType marketType;
    private String exchangeCode;
    private String productCode;
    /**
     * The filled quantity is a whole number, stored as an int.
     */
    private int quantity;
    /**
     * The fill price is a plain double and is not an integer scaled by precision.
     */
    private double execPrice;

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setExecPrice(double execPrice) {
        this.execPrice = execPrice;
    }

    public void setMarketType(MarketType marketType) {
        this.marketType = marketType;
    }

    public MarketType getMarketType() {
        return marketType;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getExecPrice() {
        return execPrice;
    }
}
