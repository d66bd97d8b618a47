package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

/**
 * 每手股數
 */
class BaseStockLotSizeText(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) :
    Function0<String> {
    /**
     * Throws NullPointerException if baseStock.element is null when invoked.
     */
    override fun invoke() = baseStock.element!!.lotSize.toString()
}
