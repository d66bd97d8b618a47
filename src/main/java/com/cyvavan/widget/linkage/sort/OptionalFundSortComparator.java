package com.cyvavan.widget.linkage.sort;

import com.cyvavan.dao.bean.OptionalBean;

import java.util.Comparator;

/**
 * Orders fund watchlist entries ascending by a quote field taken from the fund market response:
 * ST_ZXJ the price, ST_ZDE the change, ST_ZDF the change ratio. Entries without the value come last.
 */
public class OptionalFundSortComparator implements Comparator<OptionalBean> {

    private final SortField mSortField;

    public OptionalFundSortComparator(SortField sortField) {
        mSortField = sortField;
    }

    private Double value(OptionalBean bean) {
        switch (mSortField) {
            case ST_ZXJ:
                return bean.getFundPrice();
            case ST_ZDE:
                return bean.getFundRiseFall();
            case ST_ZDF:
                return bean.getFundRatio();
            default:
                return null;
        }
    }

    @Override
    public int compare(OptionalBean o1, OptionalBean o2) {
        Double v1 = value(o1);
        Double v2 = value(o2);
        if (v1 == null || v2 == null) {
            return v1 == null ? (v2 == null ? 0 : 1) : -1;
        }
        return Double.compare(v1, v2);
    }
}
