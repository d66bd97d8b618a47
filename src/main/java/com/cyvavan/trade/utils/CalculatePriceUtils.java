package com.cyvavan.trade.utils;

/** Price and profit text helpers of the trade screens. */
public class CalculatePriceUtils {

    /** Drops thousands separators, a leading plus sign and blanks, e.g. "+12,345.60%" gives "12345.60%". */
    public static String removeExtraChar(String value) {
        return value == null ? "" : value.replace(",", "").replace("+", "").replace(" ", "").trim();
    }
}
