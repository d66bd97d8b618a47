package com.cyvavan.trade.common;

/**
 * Kind of stock order screen: modifying an existing order, or entrusting to the dark pool.
 */
public enum TradeType {
    MOD,
    DARK_ENTRUST
}
