package com.cyvavan.home.bean;

import java.util.List;

/** Funds flow of a securities account: totals in and out per currency, and records grouped by day. */
public class QueryFundRecordBean {
    private List<FundRecordInAmountListBean> fundRecordInAmountList;
    private List<FundRecordOutAmountListBean> fundRecordOutAmountList;
    private List<FundRecordDetailsBean> fundRecordDetails;

    public List<FundRecordInAmountListBean> getFundRecordInAmountList() {
        return fundRecordInAmountList;
    }

    public List<FundRecordOutAmountListBean> getFundRecordOutAmountList() {
        return fundRecordOutAmountList;
    }

    public List<FundRecordDetailsBean> getFundRecordDetails() {
        return fundRecordDetails;
    }

    public static class FundRecordInAmountListBean {
        private String currency;
        private double amount;

        public String getCurrency() {
            return currency;
        }

        public double getAmount() {
            return amount;
        }
    }

    public static class FundRecordOutAmountListBean {
        private String currency;
        private double amount;

        public String getCurrency() {
            return currency;
        }

        public double getAmount() {
            return amount;
        }
    }

    public static class FundRecordDetailsBean {
        private String transactionTimeStr;
        private List<RecordListBean> recordList;

        public String getTransactionTimeStr() {
            return transactionTimeStr;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
