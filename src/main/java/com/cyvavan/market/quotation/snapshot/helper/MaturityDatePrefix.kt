/*
 * Returns the first ten characters of the base stock's maturity date, or
 * SnapShotDataUtil.defaultValue when the date is shorter.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class MaturityDatePrefix(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> String {
    override fun invoke(): String {
        // A null stock or date throws; a 12-character date keeps characters 0 to 9, while a
        // 9-character one gives the default.
        return (if (baseStock.element!!.maturityDate!!.length >= 10) {
            baseStock.element!!.maturityDate!!.substring(0, 10)
        } else {
            SnapShotDataUtil.defaultValue
        })
    }
}
