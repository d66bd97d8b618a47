/*
 * Binds the rows of a StockLinkageView2 cash-flow table. The left cell takes the row's time. Each
 * right cell is filled according to the sort field its title number maps to. Amounts are first
 * turned into real values with the contract's precision, and each value is coloured by its sign.
 */
package com.cyvavan.market.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.bean.CashFlowBean
import com.cyvavan.market.utils.setTextColorByZde
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2

/**
 * Rows of the capital flow history table: the date on the left; change ratio, net inflow and main
 * net inflow (amounts at the contract's precision) in the scrolling columns.
 */
class CashFlowAdapter(view: StockLinkageView2, list: MutableList<CashFlowBean>, private val contractBean: ContractBean) :
    StockLinkageView2.Adapter<CashFlowBean>(view, list) {

    override fun onLeftConvert(holder: BaseViewHolder, data: CashFlowBean?) {
        // A null row shows "--" in place of a date.
        holder.setText(R.id.tv_name, data?.time ?: "--")
    }

    override fun onRightConvert(holder: BaseViewHolder, titleNo: Int, data: CashFlowBean?) {
        // For a null row the right cell keeps whatever it showed before.
        data ?: return
        val tv = holder.getView<TextView>(R.id.tv)
        // Title numbers that map to none of these fields leave the cell untouched.
        when (SortField.getSortField(titleNo)) {
            SortField.ST_QUOTE_CHANGE -> {
                // rfRatio is printed as it is with two decimals; for example, 1.234 gives "1.23%".
                // Its signum, -1, 0 or 1, picks the colour.
                tv.text = String.format("%.2f%%", data.rfRatio)
                tv.setTextColorByZde(Math.signum(data.rfRatio).toLong())
            }
            SortField.ST_NET_INFLOW_OF_FUNDS -> {
                // The real amount is written by format2Chinese with 2 decimals, while the colour
                // follows the sign of the raw total.
                tv.text = NumberUtils.format2Chinese(PrecisionHelper.getRealValue(data.total, contractBean), 2, true, true)
                tv.setTextColorByZde(data.total)
            }
            SortField.ST_MAIN_NET_INFLOW -> {
                tv.text = NumberUtils.format2Chinese(PrecisionHelper.getRealValue(data.main, contractBean), 2, true, true)
                tv.setTextColorByZde(data.main)
            }
            else -> {}
        }
    }
}
