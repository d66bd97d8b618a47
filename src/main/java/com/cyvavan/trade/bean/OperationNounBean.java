package com.cyvavan.trade.bean;

/** The explanation of a term on the trade screens (an "operation noun"), by key and display kind. */
public class OperationNounBean {
    private String key;
    private String type;
    private String contentDetail;

    public String getType() {
        return type;
    }

    public String getContentDetail() {
        return contentDetail;
    }
}
