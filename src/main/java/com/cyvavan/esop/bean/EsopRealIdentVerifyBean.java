package com.cyvavan.esop.bean;

/** Answer of the bank-card verification code request: the code key and the certification id. */
public class EsopRealIdentVerifyBean {
    private String key;
    private int partyCertificationId;

    public String getKey() {
        return key;
    }

    public int getPartyCertificationId() {
        return partyCertificationId;
    }
}
