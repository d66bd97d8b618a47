package com.cyvavan.market.utils

import android.app.Activity
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.trade.common.TradeConstant
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity
import com.cyvavan.widget.dialog.TradeLoginManager

/**
 * After a futures trade login the contract's order page opens; the other logins go on as they were.
 */
class FutureLoginListener(
    private val activity: Activity,
    private val contractBean: ContractBean
) : TradeLoginManager.TradeLoginListener {

    override fun onFuturesLoginSuccess() {
        FuturesOrderActivity.start(activity, contractBean)
    }

    override fun onForexLoginSuccess() {
    }

    override fun onStockLoginSuccess(stockType: TradeConstant.StockType) {
    }

    override fun onFundLoginSuccess() {
    }
}
