/*
 * One price band from minPrice to maxPrice, with its spread value.
 */
package com.cyvavan.trade.tick

data class PriceRangeDto(
    val minPrice: Double,
    val maxPrice: Double,
    val spread: Double
)
