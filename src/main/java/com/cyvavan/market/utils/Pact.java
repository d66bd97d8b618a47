package com.cyvavan.market.utils;

/**
 * Clause codes of the agreements the app asks about; the code is the constant's name.
 */
public enum Pact {
    CUSTOMER_STATEMENT,
    CANCELLATION_NOTICE,
    US_LOGIN_AGREEMENT,
    FUTURE_SUBSCRIBE_AGREEMENT,
    DARK_POOL_RISK_DISCLOSURE,
    PreIPO_T_C;

    public String getType() {
        return name();
    }
}
