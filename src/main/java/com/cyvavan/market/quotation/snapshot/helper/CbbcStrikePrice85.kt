/*
 * Reads the CBBC snapshot from the holder at call time and formats its strikeprice with
 * PrecisionHelper.getStringValue, using fixed arguments 4 and 3; an empty holder throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

internal class CbbcStrikePrice85(private val cbbc: Ref.ObjectRef<CBBCSnapshot>) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringValue(cbbc.element!!.strikeprice, 4, 3)
}
