package com.cyvavan.market.utils

import com.cyvavan.R
import com.cyvavan.trade.common.MarketType

/** The small market badge shown before a contract's name; 0 (no image) for markets without one. */
object ExchangeTypeHelper {

    /** Badge of a MarketType name in search lists. */
    fun getExDrawable(marketType: String?): Int = when {
        MarketUtil.isHKStock(marketType) || MarketUtil.isShareOption(marketType) -> R.drawable.ic_exchange_hk
        MarketUtil.isUSStock(marketType) -> R.drawable.ic_exchange_us
        MarketUtil.isFutures(marketType) -> R.drawable.ic_exchange_fut
        else -> 0
    }

    /** Badge of a MarketType name in message lists; HK stocks use the larger HK icon. */
    fun getExchangeDrawable(marketType: String?): Int =
        if (marketType == MarketType.HK_STOCK.name) R.drawable.icon_exchange_hk else getExDrawable(marketType)
}
