package com.selnerex.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Number text formatting.
 */
public class XStringUtils {

    private XStringUtils() {
    }

    /** Drops a decimal's trailing zeros: "10.500" gives "10.5", "3.00" gives "3"; other text is returned as it is. */
    public static String delExtraZeros(String number) {
        if (TextUtils.isEmpty(number) || !number.contains(".")) {
            return number;
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
