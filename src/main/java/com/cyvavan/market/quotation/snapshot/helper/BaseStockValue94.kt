/*
 * Returns whatever stock info the shared holder contains at call time, which may be null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class BaseStockValue94(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : Function0<Any?> {
    override fun invoke(): Any? = baseStock.element
}
