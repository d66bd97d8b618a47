package com.cyvavan.market.bean

/**
 * Result of a watchlist add (optType 1) or delete request for the row at position.
 */
class OptionalOptResultBean(val optType: Int, val position: Int)
