/*
 * Hands back whatever warrant the shared box holds when called, which may be null. No null check
 * is made.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.WarrantSnapshot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class WarrantHolder49(private val warrant: Ref.ObjectRef<WarrantSnapshot?>) : Function0<WarrantSnapshot?> {
    override fun invoke(): WarrantSnapshot? {
        return warrant.element
    }
}
