/*
 * Formats the CBBC conversion ratio as text from the holder's current value, passing 4 and 2 to
 * the formatter.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * 兌換率
 */
class CbbcConversionRatioText(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<String> {
    override fun invoke() = PrecisionHelper.getStringValue(cbbc.element!!.conversionRatio, 4, 2)
}
