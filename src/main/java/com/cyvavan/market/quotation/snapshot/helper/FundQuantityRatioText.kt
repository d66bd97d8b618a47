/*
 * Formats the referenced fund's quantityRatio with PrecisionHelper.getStringValue on each call; an
 * empty reference throws NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.TrstSnapshot
import kotlin.jvm.internal.Ref

class FundQuantityRatioText(private val fund: Ref.ObjectRef<TrstSnapshot?>) : () -> String {
  override fun invoke(): String {
    return fund.element!!.run {
      PrecisionHelper.getStringValue(quantityRatio, 4, 2)
    }
  }

}
