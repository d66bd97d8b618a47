/*
 * Delegates to SnapShotDataUtil.getTtm, passing the stock straight through with no null check.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkTtm31(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = SnapShotDataUtil.getTtm(stock)
}
