package com.cyvavan.trade.common;

/**
 * What a login state is about: one of the four trade accounts, or the app user's own (phone) login.
 */
public enum LoginType {
    FUTURES,
    STOCK,
    FUND,
    FOREX,
    PHONE
}
