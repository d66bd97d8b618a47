package com.cyvavan.base.bean;

import java.io.Serializable;

/**
 * One instrument of a quote request: its code and the name of its exchange.
 */
public class BaseMarketCodeBean implements Serializable {
    private String instrCode;
    private String exchangeType;

    public BaseMarketCodeBean(String instrCode, String exchangeType) {
        this.instrCode = instrCode;
        this.exchangeType = exchangeType;
    }

    public String getInstrCode() {
        return instrCode;
    }

    public void setInstrCode(String instrCode) {
        this.instrCode = instrCode;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }
}
