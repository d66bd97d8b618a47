package com.cyvavan.trade.utils

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.utils.LanguageUtil2
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number texts of the trade and quote screens. format gives a plain number ("1234.50") that an
 * edit box can parse back; format2Chinese shortens large numbers to 万 / 亿 / 万亿.
 */
object NumberUtils {

    private const val EMPTY = "--"
    private val TEN_THOUSAND = BigDecimal(10_000)
    private val HUNDRED_MILLION = BigDecimal(100_000_000)
    private val TRILLION = BigDecimal(1_000_000_000_000L)
    private val THOUSAND = BigDecimal(1_000)
    private val MILLION = BigDecimal(1_000_000)
    private val BILLION = BigDecimal(1_000_000_000)

    private fun toDecimal(value: Number?): BigDecimal? = when (value) {
        null -> null
        is BigDecimal -> value
        is Long, is Int, is Short, is Byte -> BigDecimal.valueOf(value.toLong())
        else -> value.toDouble().let { if (it.isNaN() || it.isInfinite()) null else BigDecimal(it.toString()) }
    }

    /** value with digits decimals, rounded half up (halfUp) or cut off; e.g. (12.3456, 2, true) gives "12.35". */
    @JvmStatic
    fun format(value: Number, digits: Int, halfUp: Boolean): String {
        val decimal = toDecimal(value) ?: return EMPTY
        return decimal.setScale(digits.coerceAtLeast(0), if (halfUp) RoundingMode.HALF_UP else RoundingMode.DOWN)
            .toPlainString()
    }

    /**
     * value shortened to 万 (10^4), 亿 (10^8) or 万亿 (10^12) with digits decimals; below 10^4 it is
     * shown whole with digits decimals. In English the units are K, M, B and T (10^3 … 10^12). interval groups the number part by thousands; trimZero drops
     * trailing zeros of the decimals. null gives "--".
     */
    @JvmStatic
    @JvmOverloads
    fun format2Chinese(value: Number?, digits: Int = 2, interval: Boolean = true, trimZero: Boolean = false): String {
        val decimal = toDecimal(value) ?: return EMPTY
        val abs = decimal.abs()
        val (number, unit) = if (LanguageUtil2.isEn()) when {
            abs >= TRILLION -> decimal.divide(TRILLION) to "T"
            abs >= BILLION -> decimal.divide(BILLION) to "B"
            abs >= MILLION -> decimal.divide(MILLION) to "M"
            abs >= THOUSAND -> decimal.divide(THOUSAND) to "K"
            else -> decimal to ""
        } else when {
            abs >= TRILLION -> decimal.divide(TRILLION) to StringUtils.getString(R.string.utils_unit_trillion)
            abs >= HUNDRED_MILLION -> decimal.divide(HUNDRED_MILLION) to StringUtils.getString(R.string.utils_unit_hundred_million)
            abs >= TEN_THOUSAND -> decimal.divide(TEN_THOUSAND) to StringUtils.getString(R.string.utils_unit_ten_thousand)
            else -> decimal to ""
        }
        var rounded = number.setScale(digits.coerceAtLeast(0), RoundingMode.HALF_UP)
        if (trimZero) {
            rounded = if (rounded.signum() == 0) BigDecimal.ZERO else rounded.stripTrailingZeros()
            if (rounded.scale() < 0) rounded = rounded.setScale(0)
        }
        val text = if (interval) {
            val pattern = StringBuilder("#,##0")
            if (rounded.scale() > 0) pattern.append('.').append("0".repeat(rounded.scale()))
            DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(rounded)
        } else {
            rounded.toPlainString()
        }
        return text + unit
    }

    /** A ratio kept in ten-thousandths as a percent with 2 decimals, e.g. 1234 gives "12.34%". */
    @JvmStatic
    fun calcRatio(value: Number): String {
        val decimal = toDecimal(value) ?: return EMPTY
        return decimal.movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%"
    }

    /** A formatted number as a signed percent: "1.20" gives "+1.20%", "-0.50" gives "-0.50%", "0.00" gives "0.00%". */
    @JvmStatic
    fun formatPercentWithSign(value: String): String {
        val sign = value.toBigDecimalOrNull()?.signum() ?: 0
        return (if (sign > 0) "+" else "") + value + "%"
    }

    /** Whether the text is a decimal number, e.g. "12", "-0.5"; null, blank and "--" are not. */
    @JvmStatic
    fun isNumber(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        return value.trim().toBigDecimalOrNull() != null
    }

    /** A yyyyMMdd date as yyyy-MM-dd; other text is returned as it is, null or blank gives "--". */
    @JvmStatic
    fun setDateFormat(date: String?): String {
        if (date.isNullOrBlank()) return EMPTY
        val text = date.trim()
        return if (text.length == 8 && text.all { it.isDigit() }) {
            "${text.substring(0, 4)}-${text.substring(4, 6)}-${text.substring(6, 8)}"
        } else {
            text
        }
    }
}
