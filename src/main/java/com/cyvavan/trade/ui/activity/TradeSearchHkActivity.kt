package com.cyvavan.trade.ui.activity

/** Contract search of the HK stock order screen. */
class TradeSearchHkActivity : TradeSearchActivity() {
    override fun isHkMarket() = true
}
