/*
 * Renders past stock orders from WrappedMultiOrderSubRspBean items into a StockLinkageView2 row,
 * with the same layouts as the futures entrust adapter but reading stock gateway fields.
 * onLeftConvert shows side, a status from TradeUtil.getStockOrderStatus, and the product code with
 * a name looked up from the contract. onRightConvert fills the column picked by
 * SortField.getSortField(titleNo) with quantity and price, creation time, or an order type. Null
 * data skips binding, and unmatched columns are left untouched.
 */
package com.cyvavan.trade.history.ui.adapter.stock

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.trade.bean.WrappedMultiOrderSubRspBean
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import cyvavan.ayers_gateway.BSFlag
import cyvavan.ayers_gateway.OrderType

/**
 * 股票 历史委托适配器
 */
class StockHistoryEntrustAdapter(
    stockLinkageView: StockLinkageView2, list: List<WrappedMultiOrderSubRspBean>
) : StockLinkageView2.Adapter<WrappedMultiOrderSubRspBean>(stockLinkageView, list) {

    override fun onLeftConvert(holder: BaseViewHolder, data: WrappedMultiOrderSubRspBean?) {
        data?.also {
            holder.setGone(R.id.ll_linkage_order_record_left_first, true)
            holder.setGone(R.id.tv_linkage_order_record_left_first, false)
            val order = it.multiOrderSubRsp
            // Every flag other than BUY takes the sell label and color.
            if (order.bsFlag == BSFlag.BUY) {
                holder.setText(
                    R.id.tv_linkage_order_record_left_direction, R.string.buy_in
                )
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_direction, ColorUtils.getColor(R.color.color_checked)
                )
            } else {
                holder.setText(
                    R.id.tv_linkage_order_record_left_direction, R.string.sell_out
                )
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_direction, ColorUtils.getColor(R.color.color_EC8A01)
                )
            }
            holder.setText(
                R.id.tv_linkage_order_record_left_state, TradeUtil.getStockOrderStatus(order.orderStatus)
            )
            // Unlike the futures adapter, the second row uses the same flag pair as the first,
            // since code and name go into separate left_code and left_name views.
            holder.setGone(R.id.ll_linkage_order_record_left_second, true)
            holder.setGone(R.id.tv_linkage_order_record_left_second, false)
            // productCode is shown either way; the name comes from QuoteNameManager only when
            // contractBean is set, otherwise it is the number_default_value placeholder.
            if (it.contractBean != null) {
                holder.setText(
                    R.id.tv_linkage_order_record_left_code, it.multiOrderSubRsp.productCode
                )
                holder.setText(
                    R.id.tv_linkage_order_record_left_name, QuoteNameManager.getQuoteName(it.contractBean)
                )
            } else {
                holder.setText(
                    R.id.tv_linkage_order_record_left_code, it.multiOrderSubRsp.productCode
                )
                holder.setText(
                    R.id.tv_linkage_order_record_left_name, StringUtils.getString(R.string.number_default_value)
                )
            }
        }
    }

    override fun onRightConvert(
        holder: BaseViewHolder, titleNo: Int, data: WrappedMultiOrderSubRspBean?
    ) {
        data?.also {
            val order = it.multiOrderSubRsp
            when (SortField.getSortField(titleNo)) {
                SortField.ST_SL_JG -> {
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    holder.setText(R.id.tv_order_record_top, order.qty.toString())
                    // Only AT_AUCTION_MKT shows the market_price label; every other type shows the
                    // price formatted by NumberUtils.format with 3 as its second argument.
                    if (order.orderType == OrderType.AT_AUCTION_MKT) holder.setText(
                        R.id.tv_order_record_bottom, R.string.market_price
                    )
                    else holder.setText(
                        R.id.tv_order_record_bottom, NumberUtils.format(order.price, 3, true)
                    )
                }
                SortField.ST_XDSJ -> {
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    // createTime is split at its first space, with the text before it on top and
                    // the text after it below; a value without a space makes substring(0, -1)
                    // throw.
                    val time = order.createTime.run {
                        substring(0, indexOf(" "))
                    }
                    holder.setText(R.id.tv_order_record_top, time)
                    val time2 = order.createTime.run {
                        substring(indexOf(" ") + 1)
                    }
                    holder.setText(R.id.tv_order_record_bottom, time2)
                }
                // With an empty lastReleaseCondition the label is the plain order type; otherwise
                // the condition's first word is mapped by getStockConditionOrder, so "X Y" passes
                // "X".
                SortField.ST_DDLX -> {
                    holder.setGone(R.id.ll_order_record, false)
                    holder.setGone(R.id.tv_order_record_center, true)
                    val condition: String = order.lastReleaseCondition
                    try {
                        if (StringUtils.isEmpty(condition)) holder.setText(
                            R.id.tv_order_record_center, TradeUtil.getStockOrderType(order.orderType)
                        )
                        else {
                            // Without a space, indexOf is -1 and substring throws. The catch below
                            // logs it, and the center text shows the placeholder.
                            val symbol = condition.substring(0, condition.indexOf(" "))
                            holder.setText(
                                R.id.tv_order_record_center, TradeUtil.getStockConditionOrder(symbol)
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception thrown in the try block, including from either TradeUtil
                        // lookup, ends here: the trace is printed and the center text shows the
                        // placeholder.
                        e.printStackTrace()
                        holder.setText(
                            R.id.tv_order_record_center, StringUtils.getString(R.string.number_default_value)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * These layout ids match the other two adapters, so all three share one row layout.
     */
    override fun getLeftLayoutId(): Int = R.layout.item_linkage_order_record_left

    override fun getRightItemLayoutId(): Int = R.layout.item_linkage_order_record_right
}
