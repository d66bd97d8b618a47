/*
 * Supplies "US_STOCK" as the market type of the inherited market child page.
 */
package com.cyvavan.market.ui.fragment;

/** 美股: the US_STOCK contracts. */
public class USMarketFragment extends AbsMarketChildFragment {
    @Override
    protected String getMarketType() {
        return "US_STOCK";
    }
}
