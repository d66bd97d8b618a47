/*
 * Formats the CBBC outstanding quantity as text via NumberUtils.format2Chinese, converting it to
 * Double first; a null holder throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * 街貨量
 */
class CbbcOutstandingQuantityText(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) :
    Function0<String> {
    override fun invoke() =
        NumberUtils.format2Chinese(cbbc.element!!.outstandingQuantity.toDouble(), 2, true, true)
}
