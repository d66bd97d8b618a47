package com.cyvavan.base.utils;

import com.cyvavan.dao.bean.ContractBean;

/**
 * Prices of US interest-rate futures in 32nds: the whole part, an apostrophe, the 32nds as two
 * digits and a third digit for the fraction of a 32nd (2 = quarter, 5 = half, 7 = three quarters).
 * 112.15625 gives "112'05" and 112.171875 gives "112'055".
 */
public final class ThirtyTwoUtils {

    private ThirtyTwoUtils() {
    }

    public static String decimalToThirtyBinary(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        String sign = value < 0 ? "-" : "";
        double abs = Math.abs(value);
        // Whole 32nds with a tenth of a 32nd, counted in integers to avoid drift.
        long tenths = (long) Math.floor(abs * 320 + 1e-6);
        long whole = tenths / 320;
        long thirtySeconds = (tenths % 320) / 10;
        long fraction = tenths % 10;
        StringBuilder text = new StringBuilder(sign).append(whole).append('\'');
        if (thirtySeconds < 10) {
            text.append('0');
        }
        text.append(thirtySeconds);
        if (fraction > 0) {
            text.append(fraction);
        }
        return text.toString();
    }

    /** Key of the setting that shows US quotes as decimals instead of 32nds. */
    private static final String KEY_US_QUOTE_FORMAT_IS_DECIMAL = "key_us_quote_format_is_decimal";
    private static final String INTEREST_RATE_FUTURE = "INTEREST_RATE_FUTURE";

    /**
     * A price as shown for the contract: in 32nds for interest rate futures unless the decimal
     * format is chosen, else the decimal text given.
     */
    public static String showQuotedPrice(ContractBean contract, double value, String decimalText) {
        boolean isDecimal = MMKVUtils.getBoolean(KEY_US_QUOTE_FORMAT_IS_DECIMAL, false);
        if (contract != null && !isDecimal && contract.getFutureInstr() != null
                && INTEREST_RATE_FUTURE.equals(contract.getFutureInstr().getProductType())) {
            return decimalToThirtyBinary(value);
        }
        return decimalText;
    }
}
