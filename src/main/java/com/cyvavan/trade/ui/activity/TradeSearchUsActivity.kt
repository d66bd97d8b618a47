package com.cyvavan.trade.ui.activity

/** Contract search of the US stock order screen. */
class TradeSearchUsActivity : TradeSearchActivity() {
    override fun isHkMarket() = false
}
