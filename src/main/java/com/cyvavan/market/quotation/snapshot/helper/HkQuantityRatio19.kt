/*
 * Formats the stock's quantity ratio with arguments 4 and 2; invoking with a null stock throws
 * NullPointerException.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper

import cyvavan.quote.StockSnapshot

internal class HkQuantityRatio19(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = PrecisionHelper.getStringValue(stock!!.quantityRatio, 4, 2)
}
