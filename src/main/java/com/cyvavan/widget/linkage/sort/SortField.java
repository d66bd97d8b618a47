package com.cyvavan.widget.linkage.sort;

/**
 * The columns of the watchlist and forex history tables; no identifies a column in title data.
 */
public enum SortField {
    ST_NONE(0),
    ST_ZXJ(1),                      // 最新价
    ST_ZDE(2),                      // 涨跌额
    ST_ZDF(3),                      // 涨跌幅
    ST_DEAL_NUMBER_TIME(70),        // 成交编号/时间
    ST_DIRECTION_TRADE_VOLUME(71),  // 方向/成交量
    ST_TREND(72);                   // 走势

    private final int no;

    SortField(int no) {
        this.no = no;
    }

    public int getNo() {
        return no;
    }

    /** The column numbered no, or ST_NONE for an unknown number. */
    public static SortField getSortField(int no) {
        for (SortField field : values()) {
            if (field.no == no) {
                return field;
            }
        }
        return ST_NONE;
    }
}
