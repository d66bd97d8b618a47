/*
 * Delegates to SnapShotDataUtil.getRateStr, handing over the stock without a null check here.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkRateStr23(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = SnapShotDataUtil.getRateStr(stock)
}
