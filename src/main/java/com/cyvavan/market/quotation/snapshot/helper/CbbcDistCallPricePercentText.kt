/*
 * Formats the CBBC distance to call price as percent text; the field is widened to Long before
 * formatting.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * 距行使價
 */
class CbbcDistCallPricePercentText(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<String> {
    override fun invoke() = PrecisionHelper.getStringPercentValue(cbbc.element!!.distCallPrice.toLong(), 4, 2)

}
