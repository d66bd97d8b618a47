package com.cyvavan.trade.common

import android.text.Editable
import android.text.TextWatcher
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.trade.interfacecs.TradeInputListener
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Keeps a forex lot quantity field valid while it is typed: digits and one point, no more decimals
 * than the volume [step] has, never above [max], and a value whose decimals are all typed but that
 * is still below [min] is raised to it. A step, max or min of 0 (no contract yet) sets no limit.
 * Each change is then told to [inputListener] as type 1 with the field's text.
 */
class ForexQuantityTextWatcher(var step: Double) : TextWatcher {
    var max: Double = 0.0
    var min: Double = 0.0
    var inputListener: TradeInputListener? = null
    private var mIsFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The replace below calls this watcher again; that inner call is skipped.
        if (mIsFormatting) return
        val text = s.toString()
        val result = format(text)
        if (result != text) {
            mIsFormatting = true
            s.replace(0, s.length, result)
            mIsFormatting = false
        }
        inputListener?.onInput(TYPE_QUANTITY, result)
    }

    private fun format(text: String): String {
        val decimal = if (step > 0) PrecisionHelper.getDecimal(step.toString()) else -1
        val builder = StringBuilder()
        var hasPoint = false
        var fractionDigits = 0
        for (c in text) {
            if (c == '.') {
                // A second point, or any point where the step allows no decimals, ends the number.
                if (hasPoint || decimal == 0) break
                hasPoint = true
                if (builder.isEmpty()) builder.append('0')
                builder.append(c)
            } else if (c in '0'..'9') {
                if (hasPoint) {
                    if (decimal in 0..fractionDigits) continue
                    fractionDigits++
                } else if (builder.toString() == "0") {
                    // "05" becomes "5" and "00" stays "0".
                    builder.setLength(0)
                }
                builder.append(c)
            }
        }
        var result = builder.toString()
        if (result.isEmpty() || result.endsWith(".")) return result

        val value = BigDecimal(result)
        if (max > 0 && value > BigDecimal.valueOf(max)) {
            result = plain(max, decimal)
        } else if (min > 0 && value < BigDecimal.valueOf(min) && hasPoint && fractionDigits == decimal) {
            // All the decimals are typed, so no further digit can reach the minimum.
            result = plain(min, decimal)
        }
        return result
    }

    private fun plain(value: Double, decimal: Int): String {
        val number = BigDecimal.valueOf(value)
        return if (decimal >= 0) {
            number.setScale(decimal, RoundingMode.DOWN).toPlainString()
        } else {
            number.stripTrailingZeros().toPlainString()
        }
    }

    companion object {
        private const val TYPE_QUANTITY = 1
    }
}
