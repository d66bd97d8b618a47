/*
 * A list row for the funds-flow screen that carries either date header text or a fund record, with
 * itemType telling the two apart. All three fields are plain mutable values.
 */
package com.cyvavan.trade.bean;

import com.cyvavan.home.bean.QueryFundRecordBean;

/**
 * A row of the funds-flow list: type 1 is a date header, type 2 a record.
 */
public class FundsFlowItem {
    private QueryFundRecordBean.FundRecordDetailsBean.RecordListBean recordListBean;
    /**
     * The int is stored as given; nothing here checks that it is 1 or 2.
     */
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

    public QueryFundRecordBean.FundRecordDetailsBean.RecordListBean getRecordListBean() {
        return recordListBean;
    }

    public void setRecordListBean(QueryFundRecordBean.FundRecordDetailsBean.RecordListBean recordListBean) {
        this.recordListBean = recordListBean;
    }
}
