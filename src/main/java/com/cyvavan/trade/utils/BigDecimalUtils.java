package com.cyvavan.trade.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic on doubles: 0.1 + 0.2 gives 0.3, not 0.30000000000000004. */
public final class BigDecimalUtils {

    /** Decimals kept by a division when no scale is given. */
    private static final int DEF_DIV_SCALE = 10;

    private BigDecimalUtils() {
    }

    private static BigDecimal of(double value) {
        return new BigDecimal(Double.toString(value));
    }

    public static double add(double v1, double v2) {
        return of(v1).add(of(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return of(v1).subtract(of(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }

    /** v1 / v2 to 10 decimals, rounded half up. */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    public static double div(long v1, double v2) {
        return div((double) v1, v2, DEF_DIV_SCALE);
    }

    /** v1 / v2 to scale decimals, rounded half up. */
    public static double div(double v1, double v2, int scale) {
        return of(v1).divide(of(v2), Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    public static double div(long v1, long v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /** The remainder of two decimal texts, to scale decimals: ("0.3", "0.1", 3) gives "0.000". */
    public static String remainder(String v1, String v2, int scale) {
        return new BigDecimal(v1).remainder(new BigDecimal(v2)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }
}
