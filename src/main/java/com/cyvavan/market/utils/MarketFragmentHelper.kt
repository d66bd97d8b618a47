package com.cyvavan.market.utils

/**
 * Pages asked for from outside the Quotes tab, read when its pages show: -1 means none.
 * quotationCurrentPosition: 0 watchlist, 1 markets; marketCurrentPosition: the market sub-tab.
 */
object MarketFragmentHelper {
    var quotationCurrentPosition: Int = -1
    var marketCurrentPosition: Int = -1
}
