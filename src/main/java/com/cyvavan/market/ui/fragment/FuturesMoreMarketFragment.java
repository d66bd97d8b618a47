/*
 * Supplies "HK_FUTURES" as the market type of the inherited market child page.
 */
package com.cyvavan.market.ui.fragment;

/** 期货: the HK_FUTURES contracts. */
public class FuturesMoreMarketFragment extends AbsMarketChildFragment {
    @Override
    protected String getMarketType() {
        return "HK_FUTURES";
    }
}
