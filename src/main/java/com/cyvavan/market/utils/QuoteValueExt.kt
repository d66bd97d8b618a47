package com.cyvavan.market.utils

import android.widget.TextView
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager

/** A raw quote value of the given precision as text with decimal places. */
fun Long.getValueByPrecision(precision: Int, decimal: Int): String =
    PrecisionHelper.getStringValue(this, precision, decimal)

/** As getValueByPrecision, with "+" before a positive value. */
fun Long.getValueByPrecisionWithSign(precision: Int, decimal: Int): String {
    val value = getValueByPrecision(precision, decimal)
    return if (this > 0) "+$value" else value
}

/** A change ratio (raw, precision 2) as a percentage, "+" before a rise when withSign. */
fun Long.getZdf(decimal: Int, withSign: Boolean = false): String {
    val value = PrecisionHelper.getStringValue(this, 2, decimal) + "%"
    return if (withSign && this > 0) "+$value" else value
}

/** Colours the text by the sign of a change: up, down or normal (normal when unknown). */
fun TextView.setTextColorByZde(zde: Long?) {
    ThemeManager.get().setTextColor(this, TextColorUtil.getTextColor((zde ?: 0L).toDouble()))
}

@JvmName("setTextColorByZdeOf")
fun setTextColorByZde(view: TextView, zde: Long?) = view.setTextColorByZde(zde)

/** A last price as text, "--" when unknown. */
fun getZxj(value: Long?, precision: Int, decimal: Int): String = value?.getValueByPrecision(precision, decimal) ?: "--"

/** A change as text with "+" before a rise, "--" when unknown. */
fun getZdeWithSign(value: Long?, precision: Int, decimal: Int): String =
    value?.getValueByPrecisionWithSign(precision, decimal) ?: "--"

/** A change ratio as a percentage, "--" when unknown. */
@JvmName("getZdfOf")
fun getZdf(value: Long?, decimal: Int, withSign: Boolean = false): String = value?.getZdf(decimal, withSign) ?: "--"
