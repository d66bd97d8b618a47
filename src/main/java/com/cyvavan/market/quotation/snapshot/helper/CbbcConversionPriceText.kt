/*
 * Formats the CBBC conversion price as text on each invoke; throws NullPointerException while the
 * shared holder is null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * 換股價
 */
class CbbcConversionPriceText(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<String> {
    override fun invoke() = PrecisionHelper.getStringValue(cbbc.element!!.conversionPrice, 4, 3)
}
