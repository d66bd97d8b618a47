/*
 * Formats the referenced stock's lowest52WeeksPrice with PrecisionHelper.getStringValue, passing 3
 * where the ratio formatters pass 2; an empty reference throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.StockSnapshot
import kotlin.jvm.internal.Ref

class StockLowest52WeeksPriceText(private val stock: Ref.ObjectRef<StockSnapshot?>) : () -> String {
  override fun invoke(): String {
    return stock.element!!.run{
      PrecisionHelper.getStringValue(lowest52WeeksPrice, 4, 3)
    }
  }

}
