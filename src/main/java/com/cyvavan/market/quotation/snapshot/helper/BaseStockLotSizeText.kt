/*
 * Renders the referenced stock's lotSize with toString on each call; an empty reference throws
 * NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockLotSizeText(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> String {
  override fun invoke(): String {
    return baseStock.element!!.run {
      lotSize.toString()
    }
  }

}
