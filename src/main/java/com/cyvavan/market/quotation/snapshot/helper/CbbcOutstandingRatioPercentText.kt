/*
 * Formats the CBBC outstanding ratio as percent text from the holder's current value, with
 * arguments 4 and 2.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * 街貨比率
 */
class CbbcOutstandingRatioPercentText(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<String> {
    override fun invoke() =
        PrecisionHelper.getStringPercentValue(cbbc.element!!.outstandingRatio, 4, 2)
}
