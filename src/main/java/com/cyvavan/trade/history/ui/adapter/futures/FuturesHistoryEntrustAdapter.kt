/*
 * Renders past futures orders, each a WrappedHisOrderInfo pairing a hisOrderInfo record with an
 * optional contractBean, into the two panes of a StockLinkageView2 row. onLeftConvert fills the
 * fixed left cell with side, status and instrument code. onRightConvert fills one right-hand
 * column cell, chosen by mapping titleNo through SortField.getSortField. Both skip binding when
 * data is null, and each column branch sets the visibility of both the two-line block and the
 * centered text before writing.
 */
package com.cyvavan.trade.history.ui.adapter.futures

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.utils.ThirtyTwoUtils
import com.cyvavan.market.utils.getCompatCode
import com.cyvavan.trade.bean.WrappedHisOrderInfo
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import cyvavan.trade_gateway.BSDirectType
import cyvavan.trade_gateway.OrderTypeType

/**
 * 期货历史委托适配器
 */
class FuturesHistoryEntrustAdapter(
    stockLinkageView: StockLinkageView2, list: List<WrappedHisOrderInfo>
) : StockLinkageView2.Adapter<WrappedHisOrderInfo>(stockLinkageView, list) {
    /**
     * The left cell has two rows, each a container and a single text view toggled with opposite
     * setGone flags; the first row carries direction and status, the second the instrument code in
     * tv_linkage_order_record_left_second.
     */
    override fun onLeftConvert(holder: BaseViewHolder, data: WrappedHisOrderInfo?) {
        data?.let { bean ->
            holder.setGone(R.id.ll_linkage_order_record_left_first, true)
            holder.setGone(R.id.tv_linkage_order_record_left_first, false)
            val order = bean.hisOrderInfo
            // Only BUY and SELL are matched; any other side sets neither text nor color, so the
            // direction view keeps whatever it last held.
            if (order.orderSide == BSDirectType.BUY) {
                holder.setText(
                    R.id.tv_linkage_order_record_left_direction, R.string.buy_in
                )
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_direction, ColorUtils.getColor(R.color.color_checked)
                )
            } else if (order.orderSide == BSDirectType.SELL) {
                holder.setText(
                    R.id.tv_linkage_order_record_left_direction, R.string.sell_out
                )
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_direction, ColorUtils.getColor(R.color.color_EC8A01)
                )
            }
            holder.setText(
                R.id.tv_linkage_order_record_left_state, TradeUtil.getFuturesOrderStatus(order.orderStatusType)
            )
            holder.setGone(R.id.ll_linkage_order_record_left_second, false)
            holder.setGone(R.id.tv_linkage_order_record_left_second, true)
            // also returns its non-null receiver, so the elvis branch runs only when contractBean
            // is null: a known contract shows getCompatCode(), otherwise the raw order.instrCode
            // is shown.
            bean.contractBean?.also {
                holder.setText(
                    R.id.tv_linkage_order_record_left_second, it.getCompatCode()
                )
            } ?: holder.setText(R.id.tv_linkage_order_record_left_second, order.instrCode)
        }
    }

    override fun onRightConvert(
        holder: BaseViewHolder, titleNo: Int, data: WrappedHisOrderInfo?
    ) {
        data?.also {
            val order = it.hisOrderInfo
            val contract = it.contractBean
            when (SortField.getSortField(titleNo)) {
                // Quantity goes on the top line, and a price or market label on the bottom.
                SortField.ST_SL_JG -> {
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    holder.setText(R.id.tv_order_record_top, order.orderQty.toString())
                    // Market, stop-market and HKEX auction orders show the market_price string in
                    // place of a number.
                    if (order.orderType == OrderTypeType.MARKET
                        || order.orderType == OrderTypeType.STOP_MARKET
                        || order.orderType == OrderTypeType.HKEX_AUCTION
                    ) holder.setText(R.id.tv_order_record_bottom, StringUtils.getString(R.string.market_price))
                    else if (contract != null && contract.futureInstr != null) {
                        // Only a contract with futureInstr routes the price through
                        // ThirtyTwoUtils.showQuotedPrice, which receives both the numeric value at
                        // order.precision and the deleteExtra0 string form; otherwise the else
                        // branch shows that string form alone.
                        val realPrice = PrecisionHelper.getRealValue(order.orderPrice, order.precision)
                        val originalPrice = PrecisionHelper.deleteExtra0(
                            PrecisionHelper.getStringValue(order.orderPrice, order.precision)
                        )
                        holder.setText(
                            R.id.tv_order_record_bottom, ThirtyTwoUtils.showQuotedPrice(contract, realPrice, originalPrice)
                        )
                    } else holder.setText(
                        R.id.tv_order_record_bottom,
                        PrecisionHelper.deleteExtra0(PrecisionHelper.getStringValue(order.orderPrice, order.precision))
                    )
                }
                // orderInsertTime is split at its first space, so "d t" shows "d" on top and "t"
                // below; with no space, indexOf is -1 and substring(0, -1) throws, and nothing
                // here catches it.
                SortField.ST_XDSJ -> {
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    val orderInsertTime = order.orderInsertTime.run {
                        substring(0, indexOf(" "))
                    }
                    holder.setText(R.id.tv_order_record_top, orderInsertTime)
                    // Everything after the first space goes to the bottom line, including any
                    // later spaces.
                    val orderInsertTime2 = order.orderInsertTime.run {
                        substring(indexOf(" ") + 1)
                    }
                    holder.setText(R.id.tv_order_record_bottom, orderInsertTime2)
                }
                // The order type label is built from orderType together with order.mode and shown
                // as single centered text.
                SortField.ST_DDLX -> {
                    holder.setGone(R.id.ll_order_record, false)
                    holder.setGone(R.id.tv_order_record_center, true)
                    holder.setText(
                        R.id.tv_order_record_center,
                        TradeUtil.getFuturesOrderType(order.orderType, order.mode)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * All three adapters return this same left layout and the same right item layout.
     */
    override fun getLeftLayoutId(): Int = R.layout.item_linkage_order_record_left

    override fun getRightItemLayoutId(): Int = R.layout.item_linkage_order_record_right
}
