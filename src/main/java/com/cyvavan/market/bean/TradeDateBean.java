package com.cyvavan.market.bean;

import java.util.List;

/**
 * Sessions of one product on a trading day, as minute offsets from midnight: origin = the theoretical
 * sessions, real = the sessions actually traded (empty on a holiday).
 */
public class TradeDateBean {
    private String productCode;
    private List<List<Integer>> origin;
    private List<List<Integer>> real;

    public String getProductCode() {
        return productCode;
    }

    public List<List<Integer>> getOrigin() {
        return origin;
    }

    public List<List<Integer>> getReal() {
        return real;
    }
}
