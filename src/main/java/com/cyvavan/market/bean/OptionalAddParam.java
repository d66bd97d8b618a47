package com.cyvavan.market.bean;

/**
 * Body of the request that adds a contract to the watchlist.
 */
public class OptionalAddParam {
    private String exchangeType;
    private String instrCode;
    private String category;

    public OptionalAddParam(String exchangeType, String instrCode, String category) {
        this.exchangeType = exchangeType;
        this.instrCode = instrCode;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
