/*
 * Formats the base stock's call price as text, reading the shared holder at each invoke; a null
 * holder throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

/**
 * 行使價
 */
class BaseStockCallPriceText(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) :
    Function0<String> {
    override fun invoke() = PrecisionHelper.getStringValue(baseStock.element!!.callPrice.toLong(), 4, 3)
}
