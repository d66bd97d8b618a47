/*
 * Holds the fund account's cash balances as a list of currency and amount pairs, both kept as text
 * and read through getters only.
 */
package com.cyvavan.trade.bean;

import java.util.List;

/**
 * The fund account's cash, one entry a currency.
 */
public class FundAccountBalanceBean {
    private List<BalancesBean> balances;

    public List<BalancesBean> getBalances() {
        return balances;
    }

    public static class BalancesBean {
        private String currency;
        private String cashAmount;

        public String getCurrency() {
            return currency;
        }

        public String getCashAmount() {
            return cashAmount;
        }
    }
}
