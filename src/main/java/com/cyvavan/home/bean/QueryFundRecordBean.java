/*
 * Carries one funds flow answer as three read-only lists: money in per currency, money out per
 * currency, and day groups that each hold records. The in and out totals use two separate nested
 * types with the same two fields, so code that handles both must treat them as distinct types. A
 * record holds its business, type and instrument names in three variants (Cn, Tw, En), so picking
 * one by language is left to the caller. No setters exist anywhere in the class, so values can't
 * be changed through it once filled.
 */
package com.cyvavan.home.bean;

import java.util.List;

/** Funds flow of a securities account: totals in and out per currency, and records grouped by day. */
public class QueryFundRecordBean {
    /**
     * Each of the three lists is null when not filled, since nothing here assigns them; callers
     * check before iterating.
     */
    private List<FundRecordInAmountListBean> fundRecordInAmountList;
    private List<FundRecordOutAmountListBean> fundRecordOutAmountList;
    /**
     * Groups stay in the order they were filled; nothing here sorts them by day.
     */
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
        /**
         * amount is a double, so adding several totals carries binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, and values need formatting before they are shown.
         */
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
        /**
         * The day of the group is kept as text and is not parsed here.
         */
        private String transactionTimeStr;
        private List<RecordListBean> recordList;

        public String getTransactionTimeStr() {
            return transactionTimeStr;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        /** One record; the detail of a record has the same fields. */
        public static class RecordListBean {
            /**
             * id is an int, so an absent value reads as 0 and can't be told apart from a real id
             * of zero.
             */
            private int id;
            private String fundBusinessNameCn;
            private String fundBusinessNameTw;
            private String fundBusinessNameEn;
            private String typeNameCn;
            private String typeNameTw;
            private String typeNameEn;
            private String txnTyp;
            private String txnAct;
            private String fundInOut;
            private String currency;
            /**
             * amount, qty, price and fee are doubles that read as 0.0 when absent, so a record
             * with no instrument shows zeros rather than null.
             */
            private double amount;
            private String market;
            private String code;
            private String instrNameCn;
            private String instrNameTw;
            private String instrNameEn;
            private double qty;
            private double price;
            private double fee;
            /**
             * This is the time of the single record, separate from the group's transactionTimeStr.
             */
            private String transactionTime;

            public int getId() {
                return id;
            }

            public String getFundBusinessNameCn() {
                return fundBusinessNameCn;
            }

            public String getFundBusinessNameTw() {
                return fundBusinessNameTw;
            }

            public String getFundBusinessNameEn() {
                return fundBusinessNameEn;
            }

            public String getTypeNameCn() {
                return typeNameCn;
            }

            public String getTypeNameTw() {
                return typeNameTw;
            }

            public String getTypeNameEn() {
                return typeNameEn;
            }

            public String getTxnTyp() {
                return txnTyp;
            }

            public String getTxnAct() {
                return txnAct;
            }

            public String getFundInOut() {
                return fundInOut;
            }

            public String getCurrency() {
                return currency;
            }

            public double getAmount() {
                return amount;
            }

            public String getMarket() {
                return market;
            }

            public String getCode() {
                return code;
            }

            public String getInstrNameCn() {
                return instrNameCn;
            }

            public String getInstrNameTw() {
                return instrNameTw;
            }

            public String getInstrNameEn() {
                return instrNameEn;
            }

            public double getQty() {
                return qty;
            }

            public double getPrice() {
                return price;
            }

            public double getFee() {
                return fee;
            }

            public String getTransactionTime() {
                return transactionTime;
            }
        }
    }
}
