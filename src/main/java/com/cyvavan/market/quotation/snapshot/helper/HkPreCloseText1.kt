/*
 * Formats the previous close with the given precision; a null preClose is formatted as 0 and does
 * not throw.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

internal class HkPreCloseText1(private val preClose: Long?, private val precision: Int) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringValue(preClose ?: 0, precision, 3)
}
