/*
 * Supplies "HK_STOCK" as the market type of the inherited market child page.
 */
package com.cyvavan.market.ui.fragment;

/** 港股: the HK_STOCK contracts. */
public class HKMarketFragment extends AbsMarketChildFragment {
    @Override
    protected String getMarketType() {
        return "HK_STOCK";
    }
}
