/*
 * Returns the stored quote snapshot unchanged on each call, possibly null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot

internal class HkQuoteSnapshot2(private val snapshot: QuoteSnapshot?) : () -> Any? {
    override fun invoke(): Any? = snapshot
}
