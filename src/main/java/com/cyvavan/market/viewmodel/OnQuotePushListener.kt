/*
 * Callback interface for pushed quote data, with separate methods for basic info, snapshots and
 * order books.
 */
package com.cyvavan.market.viewmodel

import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteOrderBookData
import cyvavan.quote.QuoteSnapshot

interface OnQuotePushListener {
    fun onBasic(quoteBasicInfo: QuoteBasicInfo)
    fun onSnapshot(quoteSnapshot: QuoteSnapshot)
    fun onOrderBook(quoteOrderBookData: QuoteOrderBookData)
}
