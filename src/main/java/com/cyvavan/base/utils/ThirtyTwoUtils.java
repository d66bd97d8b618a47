package com.cyvavan.base.utils;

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
}
