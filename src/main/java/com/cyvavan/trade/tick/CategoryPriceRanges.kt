/*
 * Groups the spread price ranges configured for one trading category.
 */
package com.cyvavan.trade.tick

data class CategoryPriceRanges(
    val priceRanges: List<PriceRangeDto>
)
