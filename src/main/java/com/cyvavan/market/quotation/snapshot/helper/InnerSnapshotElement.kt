/*
 * Returns the InnerSnapshot box's current element, or null while it is unset.
 */
package com.cyvavan.market.quotation.snapshot.helper

import cyvavan.quote.InnerSnapshot

import kotlin.jvm.internal.Ref

fun Ref.ObjectRef<InnerSnapshot>.getInnerSnapshotOrNull(): InnerSnapshot? {
    return element
}
