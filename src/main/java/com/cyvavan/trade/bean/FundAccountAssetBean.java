/*
 * Holds the parsed fund asset answer: a list of per-currency entries, each with its totals as text
 * and its list of Position holdings. There are only getters, and nothing in the class sets the
 * fields.
 */
package com.cyvavan.trade.bean;

import java.util.List;

/**
 * The fund account's assets, one entry a currency: totals in that currency and the fund holdings held in it.
 */
public class FundAccountAssetBean {
    private List<AssetsBean> assets;

    public List<AssetsBean> getAssets() {
        return assets;
    }

    public static class AssetsBean {
        private String currencyCode;
        /**
         * The amounts are text, so any arithmetic must parse them first; getters pass null fields
         * and lists through as they are.
         */
        private String totalAsset;
        private String newGains;
        private String accountReturns;
        private String fundsTransit;
        private List<Position> positions;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getTotalAsset() {
            return totalAsset;
        }

        public String getNewGains() {
            return newGains;
        }

        public String getAccountReturns() {
            return accountReturns;
        }

        public String getFundsTransit() {
            return fundsTransit;
        }

        public List<Position> getPositions() {
            return positions;
        }
    }
}
