/*
 * Formats the referenced fund's lowest52WeeksPrice with PrecisionHelper.getStringValue, last
 * argument 3; an empty reference throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

class FundLowest52WeeksPriceText(private val fund: Ref.ObjectRef<TrstSnapshot?>) : () -> String {
  override fun invoke(): String {
    return fund.element!!.run {
      PrecisionHelper.getStringValue(lowest52WeeksPrice, 4, 3)
    }
  }
}
