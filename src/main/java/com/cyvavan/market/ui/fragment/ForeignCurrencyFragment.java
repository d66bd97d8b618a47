/*
 * Supplies "FOREX" as the market type of the inherited market child page.
 */
package com.cyvavan.market.ui.fragment;

/** 外汇: the FOREX contracts. */
public class ForeignCurrencyFragment extends AbsMarketChildFragment {
    @Override
    protected String getMarketType() {
        return "FOREX";
    }
}
