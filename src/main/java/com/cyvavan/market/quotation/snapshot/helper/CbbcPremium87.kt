/*
 * Reads the CBBC snapshot from the holder at call time and formats its premium with
 * PrecisionHelper.getStringPercentValue, using fixed arguments 4 and 2; an empty holder throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

internal class CbbcPremium87(private val cbbc: Ref.ObjectRef<CBBCSnapshot>) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringPercentValue(cbbc.element!!.premium, 4, 2)
}
