package com.cyvavan.base.helper;

import com.cyvavan.dao.bean.ContractBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for quotes and accounts. Quote values arrive as scaled integers: a raw value
 * with precision p stands for raw / 10^p. Plain strings ("1234.50", "-0.25") carry no grouping so
 * callers can parse them back; the parse/thousandths forms group by thousands ("1,234.50").
 * Rounding is half up everywhere.
 */
public final class PrecisionHelper {

    /** Shown for an absent value. */
    private static final String EMPTY_VALUE = "--";

    private PrecisionHelper() {
    }

    private static BigDecimal scaled(long value, int precision) {
        return BigDecimal.valueOf(value).movePointLeft(precision);
    }

    private static String plain(BigDecimal value, int decimal) {
        return value.setScale(Math.max(decimal, 0), RoundingMode.HALF_UP).toPlainString();
    }

    private static String grouped(double value, int decimal) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY_VALUE;
        }
        int scale = Math.max(decimal, 0);
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        // The rounding is done on the decimal value, so 0.125 gives 0.13 and -0.001 gives 0.00.
        return format.format(new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP));
    }

    /** raw / 10^precision as a double, e.g. (12345, 3) gives 12.345. */
    public static double getRealValue(long value, int precision) {
        return scaled(value, precision).doubleValue();
    }

    /** raw / 10^precision with the contract's quote precision. */
    public static double getRealValue(long value, ContractBean contract) {
        return getRealValue(value, contract.getInstrPrecision());
    }

    /** raw / 10^precision rounded to scale decimals, e.g. (12345, 3, 2) gives 12.35. */
    public static double getRealValue(long value, int precision, int scale) {
        return scaled(value, precision).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /** The price that value minimal units of 10^-precision make, e.g. a stop level of 30 points at precision 5 gives 0.0003. */
    public static double getMinPrice(long value, int precision) {
        return scaled(value, precision).doubleValue();
    }

    /** raw / 10^precision with precision decimals, e.g. (12345, 3) gives "12.345". */
    public static String getStringValue(long value, int precision) {
        return plain(scaled(value, precision), precision);
    }

    /** A real value with decimal decimals, e.g. (0.1, 2) gives "0.10". */
    public static String getStringValue(double value, int decimal) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY_VALUE;
        }
        return plain(new BigDecimal(String.valueOf(value)), decimal);
    }

    /** raw / 10^precision with decimal decimals, e.g. (12345, 4, 2) gives "1.23"; null gives "--". */
    public static String getStringValue(Long value, int precision, int decimal) {
        if (value == null) {
            return EMPTY_VALUE;
        }
        return plain(scaled(value, precision), decimal);
    }

    /** Like getStringValue(value, precision, decimal) without trailing zeros, e.g. (125000, 4, 2) gives "12.5". */
    public static String getStringValueByTrimZero(long value, int precision, int decimal) {
        BigDecimal rounded = scaled(value, precision).setScale(Math.max(decimal, 0), RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.stripTrailingZeros().toPlainString();
    }

    /** getStringValue(value, precision, decimal) followed by "%", e.g. (1234, 4, 2) gives "0.12%"; null gives "--". */
    public static String getStringPercentValue(Long value, int precision, int decimal) {
        if (value == null) {
            return EMPTY_VALUE;
        }
        return getStringValue(value, precision, decimal) + "%";
    }

    /** getStringValue(value, precision) with a "+" before positive values. */
    public static String getSymbolStringValue(long value, int precision) {
        return withSign(value, getStringValue(value, precision));
    }

    /** getStringValue(value, precision, decimal) with a "+" before positive values. */
    public static String getSymbolStringValue(long value, int precision, int decimal) {
        return withSign(value, getStringValue(value, precision, decimal));
    }

    private static String withSign(long value, String text) {
        return value > 0 ? "+" + text : text;
    }

    /** Grouped by thousands with 2 decimals, e.g. 1234.5 gives "1,234.50". */
    public static String getParseValue(double value) {
        return grouped(value, 2);
    }

    /** Grouped by thousands with decimal decimals. */
    public static String getParseValue(double value, int decimal) {
        return grouped(value, decimal);
    }

    /** Grouped by thousands with decimal decimals, e.g. (12345.678, 3) gives "12,345.678". */
    public static String getThousandthsValue(double value, int decimal) {
        return grouped(value, decimal);
    }

    /** Drops trailing zeros of a decimal string: "12.500" gives "12.5", "3.0" gives "3". Other text is returned as is. */
    public static String deleteExtra0(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            BigDecimal decimal = new BigDecimal(value.trim());
            return decimal.signum() == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            if (value.indexOf('.') < 0) {
                return value;
            }
            return value.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
    }

    /** The number of significant decimals of a number's text: "0.01" gives 2, "1.0" gives 0, "1.0E-4" gives 4. */
    public static int getDecimal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return Math.max(new BigDecimal(value.trim()).stripTrailingZeros().scale(), 0);
        } catch (NumberFormatException e) {
            int point = value.indexOf('.');
            return point < 0 ? 0 : value.length() - point - 1;
        }
    }

    /** A formatted number in its shortest plain form: "25.0" gives "25", "1,234.50" gives "1234.5". */
    public static String convertByPattern(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            BigDecimal decimal = new BigDecimal(value.replace(",", "").trim());
            return decimal.signum() == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
