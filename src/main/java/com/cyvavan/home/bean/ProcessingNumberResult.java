package com.cyvavan.home.bean;

/** Counts of the user's fund requests still in process, per kind. */
public class ProcessingNumberResult {
    private int depositCount;
    private int withdrawalCount;
    private int transferCount;
    private int currencyExchangeCount;

    public int getDepositCount() {
        return depositCount;
    }

    public int getWithdrawalCount() {
        return withdrawalCount;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public int getCurrencyExchangeCount() {
        return currencyExchangeCount;
    }
}
