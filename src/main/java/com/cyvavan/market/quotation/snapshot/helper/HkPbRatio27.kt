/*
 * Delegates to SnapShotDataUtil.getPbRatioStr, handing over the stock with no null check here.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockSnapshot

internal class HkPbRatio27(private val stock: StockSnapshot?) : () -> String {
    override fun invoke(): String = SnapShotDataUtil.getPbRatioStr(stock)
}
