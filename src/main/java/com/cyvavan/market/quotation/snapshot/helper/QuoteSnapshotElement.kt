/*
 * Returns the QuoteSnapshot box's current element, or null while it is unset.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.QuoteSnapshot

import kotlin.jvm.internal.Ref

fun Ref.ObjectRef<QuoteSnapshot>.getQuoteSnapshotOrNull(): QuoteSnapshot? {
    return element
}
