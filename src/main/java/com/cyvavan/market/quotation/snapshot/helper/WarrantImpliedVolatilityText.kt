/*
 * Formats the warrant implied volatility as text, passing 2 for both formatter arguments; a null
 * holder throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.internal.Ref

/**
 * 隐含波动率
 */
class WarrantImpliedVolatilityText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<String> {
    override fun invoke() =
        PrecisionHelper.getStringValue(warrant.element!!.impliedVolatility, 2, 2)

}
