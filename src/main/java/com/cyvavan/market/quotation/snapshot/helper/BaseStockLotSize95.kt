/*
 * Reads the stock info from the shared holder only when invoked and returns its lot size as text;
 * an empty holder throws.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

internal class BaseStockLotSize95(private val baseStock: Ref.ObjectRef<StockBasicInfo>) : Function0<String> {
    override fun invoke(): String = baseStock.element!!.lotSize.toString()
}
