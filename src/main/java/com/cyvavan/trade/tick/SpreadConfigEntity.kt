/*
 * A flat spread rule holding a category, a price band and its spread.
 */
package com.cyvavan.trade.tick

data class SpreadConfigEntity(
    val category: String,
    val minPrice: Double,
    val maxPrice: Double,
    val spread: Double
)
