/*
 * Hands back the warrant that the shared box currently holds, which may be null. The value is
 * re-read on every call.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class WarrantHolder41(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<WarrantSnapshot?> {
    override fun invoke(): WarrantSnapshot? {
        return warrant.element
    }
}
