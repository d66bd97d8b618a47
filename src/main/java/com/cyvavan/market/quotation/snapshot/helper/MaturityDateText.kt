/*
 * Produces maturity date text from the shared basic-info box, either truncated or replaced by the
 * default value.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class MaturityDateText(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) :
    Function0<String> {
    override fun invoke(): String {
        // A null element or a null maturityDate throws NullPointerException. A 19-character value
        // returns its first 10 characters, while a 9-character one returns
        // SnapShotDataUtil.defaultValue.
        val value = baseStock.element!!.maturityDate
        // Keep only the date part (first 10 characters) when available
        return if (value!!.length >= 10) baseStock.element!!.maturityDate!!
            .substring(0, 10) else SnapShotDataUtil.defaultValue
    }
}
