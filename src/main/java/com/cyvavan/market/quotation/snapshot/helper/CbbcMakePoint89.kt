/*
 * Reads the CBBC snapshot at call time, widens its makePoint to Long and formats it with
 * PrecisionHelper.getStringValue using 4 and 3; an empty holder throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

internal class CbbcMakePoint89(private val cbbc: Ref.ObjectRef<CBBCSnapshot>) : Function0<String> {
    override fun invoke(): String = PrecisionHelper.getStringValue(cbbc.element!!.makePoint.toLong(), 4, 3)
}
