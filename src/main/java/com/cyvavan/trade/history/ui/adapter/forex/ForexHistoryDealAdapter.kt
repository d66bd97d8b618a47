/*
 * Binds forex deal history rows into a two-pane linkage view. The left pane shows the contract's
 * local name, or the deal's code when no contract is attached, above the code. The right pane
 * reads the wrapped MT5 deal response and shows its number and time, its direction and lots, and
 * whether it opened or closed a position.
 */
package com.cyvavan.trade.history.ui.adapter.forex

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.trade.bean.ForexHistoryDealBean
import com.cyvavan.widget.linkage.StockLinkageView
import cyvavan.mt5.EnDealAction
import cyvavan.mt5.EnDealEntry
import java.math.BigDecimal

/**
 * Rows of the forex deal history: the contract name and code on the left; deal number and time,
 * direction and lots (volume in 1/10000 lots), and open or close on the right.
 */
class ForexHistoryDealAdapter(
    linkageView: StockLinkageView<*>,
    data: List<ForexHistoryDealBean>
) : StockLinkageView.Adapter<ForexHistoryDealBean>(linkageView, data) {

    override fun getLeftLayoutId() = R.layout.item_linkage_forex_history_left

    override fun getRightLayoutId() = R.layout.item_linkage_forex_history_deal_right

    override fun convertLeft(helper: BaseViewHolder, item: ForexHistoryDealBean) {
        helper.setText(R.id.tv_linkage_forex_history_name, item.contractBean?.cnNameInstr ?: item.code)
        helper.setText(R.id.tv_linkage_forex_history_code, item.code)
    }

    override fun convertRight(helper: BaseViewHolder, item: ForexHistoryDealBean) {
        val rsp = item.clientTradeRsp
        helper.setText(
            R.id.tv_forex_history_deal_number_time,
            "${rsp.deal}\n${TimeUtils.millis2String(rsp.time * 1000)}"
        )
        // Any action other than DEAL_BUY shows the sell label, not only sell deals.
        val direction = StringUtils.getString(
            if (rsp.action == EnDealAction.DEAL_BUY) R.string.buy_in else R.string.sell_out
        )
        // Volume 15000 shows as "1.5"; toPlainString turns 100000 into "10" rather than the "1E+1"
        // that stripTrailingZeros leaves.
        val lots = BigDecimal.valueOf(rsp.volume).movePointLeft(4).stripTrailingZeros().toPlainString()
        helper.setText(R.id.tv_forex_history_deal_direction_volume, "$direction\n$lots")
        // Only ENTRY_IN reads as open; every other entry kind shows the close label.
        helper.setText(
            R.id.tv_forex_history_deal_trend,
            StringUtils.getString(
                if (rsp.entry == EnDealEntry.ENTRY_IN) R.string.forex_entry_in else R.string.forex_entry_out
            )
        )
    }
}
