/*
 * Which order types the stock order type picker lists: the full set, or the grey market set.
 */
package com.cyvavan.widget.popupwindow;

public enum OrderListEnum {
    DEFAULT_ORDER_LIST,
    DARK_ORDER_LIST
}
