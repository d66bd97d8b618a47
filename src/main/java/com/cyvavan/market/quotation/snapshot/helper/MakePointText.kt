/*
 * Formats the warrant's make point after converting it to Long, which drops any fraction. It
 * throws NullPointerException when the box is empty.
 */
package com.cyvavan.market.quotation.snapshot.helper

import com.cyvavan.base.helper.PrecisionHelper
import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class MakePointText(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<String> {
    override fun invoke(): String {
        return PrecisionHelper.getStringValue(warrant.element!!.makePoint.toLong(), 4, 3)
    }
}
