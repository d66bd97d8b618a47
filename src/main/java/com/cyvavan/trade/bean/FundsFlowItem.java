package com.cyvavan.trade.bean;

/**
 * A row of the funds-flow list: type 1 is a date header, type 2 a record.
 */
public class FundsFlowItem {
    private int itemType;
    private String transactionTimeStr;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTransactionTimeStr() {
        return transactionTimeStr;
    }

    public void setTransactionTimeStr(String transactionTimeStr) {
        this.transactionTimeStr = transactionTimeStr;
    }
}
