/*
 * Formats highest52WeeksPrice from the TrstSnapshot in the fund reference at call time; an empty
 * reference throws on the null assertion.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

internal class Highest52WeeksPriceText(private val fund: Ref.ObjectRef<TrstSnapshot?>) : () -> String {
    override fun invoke(): String {
        return (PrecisionHelper.getStringValue(fund.element!!.highest52WeeksPrice, 4, 3))
    }
}
