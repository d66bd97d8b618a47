/*
 * Hands back the warrant currently held in the shared box, which may be null, without copying or
 * checking it.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class WarrantHolder45(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<WarrantSnapshot?> {
    override fun invoke(): WarrantSnapshot? {
        return warrant.element
    }
}
