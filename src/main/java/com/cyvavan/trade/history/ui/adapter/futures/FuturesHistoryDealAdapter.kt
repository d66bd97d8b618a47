/*
 * Binds historical futures fills into the rows of a StockLinkageView2. Each fill is a
 * WrappedHisMatchInfo that pairs the raw hisMatchInfo with an optional contractBean. onLeftConvert
 * fills the fixed left column with the buy or sell side and the instrument code. onRightConvert is
 * called once per right-hand column and picks the cell content from the SortField that titleNo
 * maps to. Prices, profit and fees are all formatted through PrecisionHelper using the fill's own
 * precision field, and contract data, when present, changes how the price is rendered.
 */
package com.cyvavan.trade.history.ui.adapter.futures

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.base.utils.ThirtyTwoUtils
import com.cyvavan.market.utils.getCompatCode
import com.cyvavan.trade.bean.WrappedHisMatchInfo
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import cyvavan.trade_gateway.BSDirectType

class FuturesHistoryDealAdapter(
    stockLinkageView: StockLinkageView2,
    list: MutableList<WrappedHisMatchInfo>
) : StockLinkageView2.Adapter<WrappedHisMatchInfo>(stockLinkageView, list) {

    override fun getLeftLayoutId(): Int {
        return R.layout.item_linkage_order_record_left
    }

    override fun getRightItemLayoutId(): Int {
        return R.layout.item_linkage_order_record_right
    }

    override fun onLeftConvert(holder: BaseViewHolder, data: WrappedHisMatchInfo?) {

        // A null row skips all binding, so both convert methods need a non-null item to draw
        // anything.
        data?.run {
            val hisMatchInfo = data.hisMatchInfo
            // The two setGone calls put the container and the single text view in opposite states
            // before the text view is filled.
            holder.setGone(R.id.ll_linkage_order_record_left_first, false)
            holder.setGone(R.id.tv_linkage_order_record_left_first, true)
            // Buy and sell each get their own label and colour. Any other matchSide value sets
            // neither, so the text and colour stay as previously set.
            if (hisMatchInfo.matchSide == BSDirectType.BUY) {
                holder.setText(R.id.tv_linkage_order_record_left_first, R.string.buy_in)
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_first,
                    ColorUtils.getColor(R.color.color_checked)
                )
            } else if (hisMatchInfo.matchSide == BSDirectType.SELL) {
                holder.setText(R.id.tv_linkage_order_record_left_first, R.string.sell_out)
                holder.setTextColor(
                    R.id.tv_linkage_order_record_left_first,
                    ColorUtils.getColor(R.color.color_EC8A01)
                )
            }

            holder.setGone(R.id.ll_linkage_order_record_left_second, false)
            holder.setGone(R.id.tv_linkage_order_record_left_second, true)
            val contractBean = data.contractBean
            // With a contract, the code comes from getCompatCode. Without one, the raw instrCode
            // from the fill is shown.
            contractBean?.run {
                holder.setText(
                    R.id.tv_linkage_order_record_left_second,
                    getCompatCode(contractBean)
                ) ?: holder.setText(
                    R.id.tv_linkage_order_record_left_second,
                    hisMatchInfo.instrCode
                )
            } ?: holder.setText(R.id.tv_linkage_order_record_left_second, hisMatchInfo.instrCode)
        }
    }

    override fun onRightConvert(holder: BaseViewHolder, titleNo: Int, data: WrappedHisMatchInfo?) {

        data?.run {
            val hisMatchInfo = data.hisMatchInfo
            // Each right column is bound separately: titleNo picks the field, and columns whose
            // SortField is not handled here are left unchanged.
            when (SortField.getSortField(titleNo)) {
                SortField.ST_CJL_CJJ -> {//成交量/成交价
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    // The quantity goes to the top line unscaled, and the price below it takes one
                    // of three paths.
                    holder.setText(R.id.tv_order_record_top, hisMatchInfo.matchQty.toString())
                    // Without a contract, the price is formatted from the fill's precision alone
                    // and trailing zeros are stripped by deleteExtra0. With a contract, the
                    // contract's instrPrecision sets the digits.
                    data.contractBean?.run {
                        val instrPrecision = instrPrecision

                        // Contracts with a futureInstr pass both the numeric value and the
                        // instrPrecision text to ThirtyTwoUtils.showQuotedPrice. Other contracts
                        // show that text directly.
                        this.futureInstr?.let {

                            val realValue =
                                PrecisionHelper.getRealValue(
                                    hisMatchInfo.matchPrice,
                                    hisMatchInfo.precision
                                )
                            val stringValue =
                                PrecisionHelper.getStringValue(
                                    hisMatchInfo.matchPrice,
                                    hisMatchInfo.precision,
                                    instrPrecision
                                )
                            holder.setText(
                                R.id.tv_order_record_bottom,
                                ThirtyTwoUtils.showQuotedPrice(this, realValue, stringValue)
                            )
                        } ?: holder.setText(
                            R.id.tv_order_record_bottom,
                            PrecisionHelper.getStringValue(
                                hisMatchInfo.matchPrice,
                                hisMatchInfo.precision,
                                instrPrecision
                            )
                        )
                    } ?: holder.setText(
                        R.id.tv_order_record_bottom,
                        PrecisionHelper.deleteExtra0(
                            PrecisionHelper.getStringValue(
                                hisMatchInfo.matchPrice,
                                hisMatchInfo.precision
                            )
                        )
                    )
                }
                SortField.ST_CJSJ -> {//成交时间
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    // matchDateTime must contain a space. The part before the first space goes on
                    // the top line and the rest goes below, so "d t" shows "d" over "t". With no
                    // space, indexOf returns -1 and substring(0, -1) throws.
                    val substringDate = hisMatchInfo.matchDateTime.substring(
                        0,
                        hisMatchInfo.matchDateTime.indexOf(" ")
                    )
                    holder.setText(R.id.tv_order_record_top, substringDate)
                    val substringTime =
                        hisMatchInfo.matchDateTime.substring(hisMatchInfo.matchDateTime.indexOf(" ") + 1)
                    holder.setText(R.id.tv_order_record_bottom, substringTime)
                }
                SortField.ST_PY_SXF -> {//盈亏/手续费
                    holder.setGone(R.id.ll_order_record, true)
                    holder.setGone(R.id.tv_order_record_center, false)
                    // Profit is formatted to 2 decimals and coloured by sign. Only a positive
                    // value gets a "+" prefix and the up colour; a negative value gets the down
                    // colour, and zero gets the normal colour. Setting the colour in every branch
                    // stops a recycled view from keeping an earlier row's colour.
                    if (hisMatchInfo.closeProfit > 0) {
                        holder.setText(
                            R.id.tv_order_record_top,
                            "+" + PrecisionHelper.getStringValue(
                                hisMatchInfo.closeProfit,
                                hisMatchInfo.precision,
                                2
                            )
                        )
                        ThemeManager.get().setTextColor(holder.getView(R.id.tv_order_record_top), R.attr.up_color)
                    } else if (hisMatchInfo.closeProfit < 0) {
                        holder.setText(
                            R.id.tv_order_record_top,
                            PrecisionHelper.getStringValue(
                                hisMatchInfo.closeProfit,
                                hisMatchInfo.precision,
                                2
                            )
                        )
                        ThemeManager.get().setTextColor(holder.getView(R.id.tv_order_record_top), R.attr.down_color)
                    } else {
                        holder.setText(
                            R.id.tv_order_record_top,
                            PrecisionHelper.getStringValue(
                                hisMatchInfo.closeProfit,
                                hisMatchInfo.precision,
                                2
                            )
                        )
                        ThemeManager.get().setTextColor(holder.getView(R.id.tv_order_record_top), R.attr.normal_color)
                    }
                    // The fee uses the same precision and 2 decimals but has no sign prefix or
                    // colour handling.
                    holder.setText(
                        R.id.tv_order_record_bottom,
                        PrecisionHelper.getStringValue(
                            hisMatchInfo.accountFee,
                            hisMatchInfo.precision,
                            2
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
