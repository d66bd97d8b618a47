/*
 * Hands back the quote snapshot given at construction as is, null included.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot

internal class HkQuoteSnapshot6(private val snapshot: QuoteSnapshot?) : () -> Any? {
    override fun invoke(): Any? =  snapshot
}
