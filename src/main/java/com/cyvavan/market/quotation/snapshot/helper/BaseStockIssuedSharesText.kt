/*
 * Formats the referenced StockBasicInfo's issuedShares through NumberUtils.format2Chinese on each
 * call; an empty reference throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils
import cyvavan.quote.StockBasicInfo
import kotlin.jvm.internal.Ref

class BaseStockIssuedSharesText(private val baseStock: Ref.ObjectRef<StockBasicInfo?>) : () -> String {
  override fun invoke(): String {
    return baseStock.element!!.run {
      NumberUtils.format2Chinese(issuedShares, 2, true, true)
    }
  }
}
