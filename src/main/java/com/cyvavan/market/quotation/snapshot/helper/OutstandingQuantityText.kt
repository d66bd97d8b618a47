/*
 * Formats the warrant's outstanding quantity by converting it to Double and passing it to
 * format2Chinese. This throws NullPointerException if the box holds null.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.trade.utils.NumberUtils
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class OutstandingQuantityText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) :
    Function0<String> {
    override fun invoke(): String {
        return NumberUtils.format2Chinese(warrant.element!!.outstandingQuantity.toDouble(), 2, true, true)
    }
}
