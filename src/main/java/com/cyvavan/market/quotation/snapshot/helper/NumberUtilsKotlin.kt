package com.cyvavan.market.quotation.snapshot.helper

import java.math.BigDecimal
import java.math.RoundingMode

/** English-style short numbers of the US quote snapshot: K for thousands, M for millions. */
object NumberUtilsKotlin {

    private val THOUSAND = BigDecimal(1_000)
    private val MILLION = BigDecimal(1_000_000)

    /**
     * Below 1,000 the value keeps digits decimals; below a million it is shown in K with kDigits
     * decimals, from a million on in M with mDigits decimals. null gives "--".
     */
    fun formatKOrMillion(value: Number?, kDigits: Int, mDigits: Int = kDigits, digits: Int = 0): String {
        value ?: return "--"
        val decimal = if (value is Double || value is Float) BigDecimal(value.toString()) else BigDecimal.valueOf(value.toLong())
        val abs = decimal.abs()
        return when {
            abs >= MILLION -> decimal.divide(MILLION).setScale(mDigits, RoundingMode.HALF_UP).toPlainString() + "M"
            abs >= THOUSAND -> decimal.divide(THOUSAND).setScale(kDigits, RoundingMode.HALF_UP).toPlainString() + "K"
            else -> decimal.setScale(digits, RoundingMode.HALF_UP).toPlainString()
        }
    }
}
