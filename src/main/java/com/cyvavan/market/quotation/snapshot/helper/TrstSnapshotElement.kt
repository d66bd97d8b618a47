/*
 * Returns the TrstSnapshot box's current element, or null while it is unset.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.TrstSnapshot

import kotlin.jvm.internal.Ref

fun Ref.ObjectRef<TrstSnapshot>.getTrstSnapshot(): TrstSnapshot? {
    val inner = element

    return inner
}
