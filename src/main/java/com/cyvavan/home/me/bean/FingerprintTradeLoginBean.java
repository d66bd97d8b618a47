package com.cyvavan.home.me.bean;

import java.io.Serializable;

/** A trade account on the fingerprint trade login screen and whether fingerprint login is bound to it. */
public class FingerprintTradeLoginBean implements Serializable {
    /** Account type as the fingerprint settings key it: "STOCK", "FUTURES", "FUND" or "FOREX". */
    private String type;
    private String tradeAccountNumber;
    /** The trade account type it logs in to, e.g. "HK_FUTURES". */
    private String tradeAccountType;
    private boolean binding;

    public FingerprintTradeLoginBean(String type, String tradeAccountNumber, String tradeAccountType, boolean binding) {
        this.type = type;
        this.tradeAccountNumber = tradeAccountNumber;
        this.tradeAccountType = tradeAccountType;
        this.binding = binding;
    }

    public String getType() {
        return type;
    }

    public String getTradeAccountNumber() {
        return tradeAccountNumber;
    }

    public String getTradeAccountType() {
        return tradeAccountType;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }
}
