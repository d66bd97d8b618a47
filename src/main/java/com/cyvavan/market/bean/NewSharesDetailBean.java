package com.cyvavan.market.bean;

/**
 * Detail of a new share (IPO) of one stock: its offer price, board lot and listing day (yyyy-MM-dd).
 */
public class NewSharesDetailBean {
    private String issuePrice;
    private long lotSize;
    private String listingDate;

    public String getIssuePrice() {
        return issuePrice;
    }

    public long getLotSize() {
        return lotSize;
    }

    public String getListingDate() {
        return listingDate;
    }
}
