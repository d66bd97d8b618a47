/*
 * Renders past stock executions, each a WrappedMultiOrderSubRspBean wrapping a multiOrderSubRsp
 * record and an optional contractBean, into a StockLinkageView2 row. onLeftConvert shows the trade
 * side and the product code and name. onRightConvert maps titleNo through SortField.getSortField
 * and fills that column with executed quantity and price, execution time, or the charge. Null data
 * leaves the row unbound, and SortField values without a branch leave the cell as it was.
 */
package com.cyvavan.trade.history.ui.adapter.stock

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.trade.bean.WrappedMultiOrderSubRspBean
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import cyvavan.ayers_gateway.BSFlag

/**
 * 股票历史成交
 */
class StockHistoryDealAdapter(
    stockLinkageView: StockLinkageView2, list: List<WrappedMultiOrderSubRspBean>
) : StockLinkageView2.Adapter<WrappedMultiOrderSubRspBean>(stockLinkageView, list) {

    /**
     * Unlike the entrust adapters, the first row flips its flags so the side is written straight
     * into tv_linkage_order_record_left_first, and no order status appears.
     */
    override fun onLeftConvert(holder: BaseViewHolder, data: WrappedMultiOrderSubRspBean?) {
        data?.also {
            holder.setGone(R.id.ll_linkage_order_record_left_first, false)
            holder.setGone(R.id.tv_linkage_order_record_left_first, true)
            // Any flag other than BUY is labelled and colored as a sell.
            if (it.multiOrderSubRsp.bsFlag == BSFlag.BUY) {
                holder.setText(
                    R.id.tv_linkage_order_record_left_first, R.string.buy_in
                )
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_first, ColorUtils.getColor(R.color.color_checked)
                )
            } else {
                holder.setText(
                    R.id.tv_linkage_order_record_left_first, R.string.sell_out
                )
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_first, ColorUtils.getColor(R.color.color_EC8A01)
                )
            }
            holder.setGone(R.id.ll_linkage_order_record_left_second, true)
            holder.setGone(R.id.tv_linkage_order_record_left_second, false)
            // The code comes from productCode in both branches; only the name depends on the
            // contract, falling back to the number_default_value string when contractBean is null.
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
                // 成交量/成交均价格
                SortField.ST_CJL_CJJJ -> {
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    holder.setText(R.id.tv_order_record_top, order.execQty.toString())
                    // execPrice is formatted through NumberUtils.format with 3 as its second
                    // argument, while the charge below uses 2.
                    holder.setText(
                        R.id.tv_order_record_bottom, NumberUtils.format(order.execPrice, 3, true)
                    )
                }
                //成交时间
                SortField.ST_CJSJ -> {
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    // updatedTime must contain a space: the part before the first space goes on
                    // top and the rest below; without one, substring(0, -1) throws.
                    val updatedTime1 = order.updatedTime.run {
                        substring(0, indexOf(" "))
                    }
                    holder.setText(R.id.tv_order_record_top, updatedTime1)
                    val updatedTime2 = order.updatedTime.run {
                        substring(indexOf(" ") + 1)
                    }
                    holder.setText(R.id.tv_order_record_bottom, updatedTime2)
                }
                //手续费
                SortField.ST_SXF -> {
                    // The charge uses the single centered text instead of the two-line block.
                    holder.setGone(R.id.ll_order_record, false)
                    holder.setGone(R.id.tv_order_record_center, true)
                    holder.setText(
                        R.id.tv_order_record_center,
                        NumberUtils.format(order.charge, 2, true)
                    )
                }
                else -> {}
            }
        }
    }

    override fun getLeftLayoutId(): Int = R.layout.item_linkage_order_record_left

    override fun getRightItemLayoutId(): Int = R.layout.item_linkage_order_record_right
}
