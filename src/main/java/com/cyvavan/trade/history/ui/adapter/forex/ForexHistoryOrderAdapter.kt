package com.cyvavan.trade.history.ui.adapter.forex

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import cyvavan.mt5.EnOrderState
import cyvavan.mt5.HistoryOrderRsp
import java.math.BigDecimal

/**
 * Rows of the forex history orders: symbol, order type and state (filled or cancelled); lots
 * (volume in 1/10000 lots) at the order's price, and the time it was done.
 */
class ForexHistoryOrderAdapter(data: List<HistoryOrderRsp>) :
    BaseQuickAdapter<HistoryOrderRsp, BaseViewHolder>(R.layout.item_forex_history_order, data) {

    override fun convert(helper: BaseViewHolder, item: HistoryOrderRsp) {
        helper.setText(R.id.tv_forex_history_order_symbol, item.symbol)
        helper.setText(R.id.tv_forex_history_order_type, StringUtils.getString(TYPE_NAMES[item.typeValue]))
        helper.setText(
            R.id.tv_forex_history_order_state,
            StringUtils.getString(
                if (item.state == EnOrderState.ORDER_STATE_FILLED) R.string.forex_order_state_filled
                else R.string.forex_order_state_canceled
            )
        )
        val lots = BigDecimal.valueOf(item.volumeInitial).movePointLeft(4).stripTrailingZeros().toPlainString()
        helper.setText(R.id.tv_forex_history_order_volume_price, "$lots @ ${item.priceOrder}")
        helper.setText(R.id.tv_forex_history_order_time, TimeUtils.millis2String(item.timeDone * 1000))
    }

    companion object {
        /** Names of the order types by EnOrderType number, as the type filter lists them. */
        val TYPE_NAMES = intArrayOf(
            R.string.buy_in, R.string.sell_out,
            R.string.forex_type_buy_limit, R.string.forex_type_sell_limit,
            R.string.forex_type_buy_stop, R.string.forex_type_sell_stop,
            R.string.forex_type_buy_stop_limit, R.string.forex_type_sell_stop_limit
        )
    }
}
