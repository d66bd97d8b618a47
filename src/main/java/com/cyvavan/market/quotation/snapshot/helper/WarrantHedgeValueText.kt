/*
 * Formats the warrant hedge value as text on each invoke with arguments 4 and 2; a null holder
 * throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.internal.Ref

/**
 * 对冲值
 */
class WarrantHedgeValueText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<String> {
    override fun invoke() = PrecisionHelper.getStringValue(warrant.element!!.hedgeValue, 4, 2)
}
