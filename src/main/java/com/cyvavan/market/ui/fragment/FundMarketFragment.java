package com.cyvavan.market.ui.fragment;

/** 基金: the FUND contracts. */
public class FundMarketFragment extends AbsMarketChildFragment {
    @Override
    protected String getMarketType() {
        return "FUND";
    }
}
