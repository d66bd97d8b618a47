/*
 * Formats the referenced stock's pbRatio with PrecisionHelper.getStringValue on each call; an
 * empty reference throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.StockSnapshot
import kotlin.jvm.internal.Ref

class StockPbRatioText(private val stock: Ref.ObjectRef<StockSnapshot?>) : () -> String {
  override fun invoke(): String {
    return stock.element!!.run{
      PrecisionHelper.getStringValue(pbRatio, 4, 2)
    }
  }

}
