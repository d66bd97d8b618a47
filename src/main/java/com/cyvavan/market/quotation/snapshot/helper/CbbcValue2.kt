package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.CBBCSnapshot
import kotlin.jvm.internal.Ref

/**
 * Returns the holder's current CBBC snapshot on every invoke, so reassignments are seen; may be
 * null.
 */
class CbbcValue2(private val cbbc: Ref.ObjectRef<CBBCSnapshot?>) : Function0<CBBCSnapshot?> {
    override fun invoke() = cbbc.element
}
