package com.cyvavan.trade.utils

/**
 * Fund account amounts between the two display currencies: 0 = HKD, 1 = USD. The Hong Kong dollar
 * is linked to the US dollar at 7.80 HKD per USD.
 */
object CurrencyTransformer {

    const val HKD = 0
    const val USD = 1
    private const val HKD_PER_USD = 7.80

    /** The display currency of a currency code: "USD" is USD, anything else HKD. */
    fun getCurrency(currencyCode: String?): Int = if (currencyCode.equals("USD", true)) USD else HKD

    /** amount in currency from as an amount in currency to. */
    fun transform(from: Int, to: Int, amount: Double): Double = when {
        from == to -> amount
        from == USD && to == HKD -> BigDecimalUtils.mul(amount, HKD_PER_USD)
        from == HKD && to == USD -> BigDecimalUtils.div(amount, HKD_PER_USD)
        else -> amount
    }

    fun transform(from: Int, to: Int, amount: String?): Double = transform(from, to, string2Double(amount))

    /** A number text as a double ("1,234.5" gives 1234.5); null or not a number gives 0.0. */
    fun string2Double(value: String?): Double = value?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0
}
