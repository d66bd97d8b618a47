package com.cyvavan.market.quotation.chart.view.widget

import com.cyvavan.trade.model.LoginStarter
import cyvavan.mt5.EnOrderType

/** After the login the quick-trade strip asks for: a market buy of the strip's quantity. */
class BuyLoginCallback(private val widget: ChartTradeWidget) : LoginStarter.LoginCallback {
    override fun onSuccess() {
        widget.mViewModel?.submit(widget.buildOrderEntity().apply { orderType = EnOrderType.OP_BUY }, 1)
    }

    override fun onFail() {}
}

/** After the login the quick-trade strip asks for: a market sell of the strip's quantity. */
class SellLoginCallback(private val widget: ChartTradeWidget) : LoginStarter.LoginCallback {
    override fun onSuccess() {
        widget.mViewModel?.submit(widget.buildOrderEntity().apply { orderType = EnOrderType.OP_SELL }, 1)
    }

    override fun onFail() {}
}
