package com.cyvavan.trade.bean;

/**
 * Outcome of a fund account logout: code SUCCESS, FAIL (message from the gateway) or TIMEOUT.
 */
public class FundLogoutResult {
    public static final int SUCCESS = 3;
    public static final int FAIL = 4;
    public static final int TIMEOUT = 5;

    private final int code;
    private final String message;

    public FundLogoutResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
