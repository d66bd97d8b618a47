/*
 * Formats the CBBC leverage ratio as text on each invoke, passing 4 and 2; a null holder throws
 * NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * 槓桿比率
 */
class CbbcLeverageRatioText(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<String> {
    override fun invoke() =
        PrecisionHelper.getStringValue(cbbc.element!!.leverageRatio, 4, 2)
}
