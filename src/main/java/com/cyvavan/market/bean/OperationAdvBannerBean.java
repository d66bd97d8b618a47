package com.cyvavan.market.bean;

/**
 * An advertising banner of the fund market page: its picture.
 */
public class OperationAdvBannerBean {
    private String banner;

    public String getBanner() {
        return banner;
    }
}
