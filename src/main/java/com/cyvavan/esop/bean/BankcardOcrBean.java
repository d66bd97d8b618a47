package com.cyvavan.esop.bean;

/** The card number read from a photo of a bank card. */
public class BankcardOcrBean {
    private String bankcardNumber;

    public String getBankcardNumber() {
        return bankcardNumber;
    }
}
