/*
 * Decimal input filters for the rotation filter dialog. One watcher rewrites the field's text
 * after each edit. The subclasses only fix how many decimals each field allows: 3 for exercise and
 * returned price, 2 for exchange ratio and implied volatility.
 */
package com.cyvavan.widget.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a filter field of the rotation filter dialog a plain decimal with at most decimals digits
 * after the point; a leading point becomes "0.".
 */
open class DecimalLimitWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        // A leading point gets a 0 in front, so ".5" becomes "0.5".
        var fixed = if (text.startsWith(".")) "0$text" else text
        val point = fixed.indexOf('.')
        // Digits after the first point beyond the limit are cut: with 2 decimals, "1.2345" has 4
        // digits after the point and becomes "1.23".
        if (point >= 0 && fixed.length - point - 1 > decimals) {
            fixed = fixed.substring(0, point + 1 + decimals)
        }
        // The text is set only when it changed. When this watcher is attached to the same field,
        // setText runs it again, and that second pass finds nothing to change, so it stops; the
        // cursor is moved to the end.
        if (fixed != text) {
            editText.setText(fixed)
            editText.setSelection(fixed.length)
        }
    }
}

class ExercisePriceStartWatcher(editText: EditText) : DecimalLimitWatcher(editText, 3)
class ExercisePriceEndWatcher(editText: EditText) : DecimalLimitWatcher(editText, 3)
class ExchangeRatioStartWatcher(editText: EditText) : DecimalLimitWatcher(editText, 2)
class ExchangeRatioEndWatcher(editText: EditText) : DecimalLimitWatcher(editText, 2)
class ReturnedPriceStartWatcher(editText: EditText) : DecimalLimitWatcher(editText, 3)
class ReturnedPriceEndWatcher(editText: EditText) : DecimalLimitWatcher(editText, 3)
class ImpliedVolatilityStartWatcher(editText: EditText) : DecimalLimitWatcher(editText, 2)
class ImpliedVolatilityEndWatcher(editText: EditText) : DecimalLimitWatcher(editText, 2)
