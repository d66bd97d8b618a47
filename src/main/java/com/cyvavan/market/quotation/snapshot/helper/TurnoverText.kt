package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot

/**
 * 成交额
 */
fun QuoteSnapshot?.turnoverText(precision: Int): String {
    // The receiver may be null and is passed unchanged with precision.
    return SnapShotDataUtil.getTurnover(this, precision)
}
