package com.cyvavan.trade.common;

/**
 * Markets by the server's market type names ("HK_STOCK", "US_STOCK", …), so that
 * valueOf(contract.getMarketType()) and name() convert both ways.
 */
public enum MarketType {
    HK_STOCK,
    US_STOCK,
    HK_FUTURES,
    GLOBAL_FUTURES,
    CHICAGO_FUTURES,
    SINGAPORE_FUTURES,
    HK_OPTIONS,
    FOREX
}
