package com.cyvavan.trade.utils

import android.widget.EditText

/** Reads a forex quantity typed by the user; text that is not a number counts as 0.0. */
object ForexInputUtil {

    fun getValue(editText: EditText): Double = getValue(editText.text?.toString())

    fun getValue(text: String?): Double = text?.trim()?.replace(",", "")?.toDoubleOrNull() ?: 0.0
}
