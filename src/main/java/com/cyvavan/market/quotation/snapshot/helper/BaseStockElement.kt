/*
 * Returns the box's current element, or null when nothing has been stored.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.StockBasicInfo

import kotlin.jvm.internal.Ref

fun Ref.ObjectRef<StockBasicInfo>.getBaseStockOrNull(): StockBasicInfo? {
    return element
}
