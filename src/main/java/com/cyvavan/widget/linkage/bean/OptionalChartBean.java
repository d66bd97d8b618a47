package com.cyvavan.widget.linkage.bean;

import com.cyvavan.dao.bean.OptionalBean;

/**
 * A watchlist row update for chart mode.
 */
public class OptionalChartBean {
    public OptionalBean optionalBean;
}
