/*
 * Holds one currency's funds flow total and a list splitting it by business type, each part with
 * names in three variants (Cn, Tw, En) and its own amount. Nothing here checks that the parts add
 * up to amount.
 */
package com.cyvavan.home.bean;

import java.util.List;

/** Funds flow total of one currency, broken down by business type. */
public class QueryFundRecordStatisticsBean {
    private String currency;
    private double amount;
    /**
     * Null when not filled; iterate only after a null check.
     */
    private List<BusinessStatisticsListBean> businessStatisticsList;

    public String getCurrency() {
        return currency;
    }

    public double getAmount() {
        return amount;
    }

    public List<BusinessStatisticsListBean> getBusinessStatisticsList() {
        return businessStatisticsList;
    }

    public static class BusinessStatisticsListBean {
        private String fundBusinessNameCn;
        private String fundBusinessNameTw;
        private String fundBusinessNameEn;
        /**
         * A double, so a sum of the parts can differ from the outer amount in the last digits,
         * e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double amount;

        public String getFundBusinessNameCn() {
            return fundBusinessNameCn;
        }

        public String getFundBusinessNameTw() {
            return fundBusinessNameTw;
        }

        public String getFundBusinessNameEn() {
            return fundBusinessNameEn;
        }

        public double getAmount() {
            return amount;
        }
    }
}
