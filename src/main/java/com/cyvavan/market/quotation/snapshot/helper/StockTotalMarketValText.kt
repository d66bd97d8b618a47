/*
 * Formats the referenced stock's totalMarketVal through NumberUtils.format2Chinese on each call;
 * an empty reference throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils
import cyvavan.quote.StockSnapshot
import kotlin.jvm.internal.Ref

class StockTotalMarketValText(private val stock: Ref.ObjectRef<StockSnapshot?>) : () -> String {
  override fun invoke(): String {
    return stock.element!!.run{
      NumberUtils.format2Chinese(totalMarketVal, 2, true, true)
    }
  }

}
