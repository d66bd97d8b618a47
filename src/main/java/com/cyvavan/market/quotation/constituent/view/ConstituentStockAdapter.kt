/*
 * Binds constituent-stock beans into a linkage table, with a fixed left column for name and code
 * and scrollable right columns chosen by a sort-field number. Each right cell formats one bean
 * field according to the SortField that its column number maps to. Price and change cells are also
 * coloured by the bean's riseFall value. Zero or negative values fall back to "--", or to a loss
 * label for a negative P/E.
 */
package com.cyvavan.market.quotation.constituent.view

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.market.quotation.constituent.model.ConstituentBean
import com.cyvavan.market.utils.getValueByPrecision
import com.cyvavan.market.utils.getValueByPrecisionWithSign
import com.cyvavan.market.utils.getZdf
import com.cyvavan.market.utils.setTextColorByZde
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2

class ConstituentStockAdapter constructor(view: StockLinkageView2,datas: MutableList<ConstituentBean>) :
    StockLinkageView2.Adapter<ConstituentBean>(view,datas) {

    /**
     * A null bean shows "--" in both text fields. The exchange icon is the HK one in every case.
     */
    override fun onLeftConvert(holder: BaseViewHolder, data: ConstituentBean?) {
        data?.let {
            holder.setText(R.id.tv_name, data.name)
            holder.setText(R.id.tv_code, data.instrCode)
            holder.setImageResource(R.id.iv_exchange_type, R.drawable.icon_exchange_hk)
        }?: holder.run {
            holder.setText(R.id.tv_name, "--")
            holder.setText(R.id.tv_code, "--")
            holder.setImageResource(R.id.iv_exchange_type, R.drawable.icon_exchange_hk)
        }
    }

    /**
     * A null bean leaves the cell as it was, so a recycled holder keeps its earlier text.
     */
    override fun onRightConvert(holder: BaseViewHolder, titleNo: Int, data: ConstituentBean?) {
        data?.let {
            val tvTitle = holder.getView<TextView>(R.id.tv)
            // The column number picks which bean field the cell shows.
            val field = SortField.getSortField(titleNo)
            when (field) {
                SortField.ST_ZXJ -> {
                    // Price, change ratio and change amount all take their colour from riseFall,
                    // so the three cells always share one colour.
                    tvTitle.text = data.lastPrice.getValueByPrecision(data.precision, 3)
                    tvTitle.setTextColorByZde(data.riseFall)
                }
                SortField.ST_ZDF -> {
                    tvTitle.text = data.rfRatio.getZdf(2, true)
                    tvTitle.setTextColorByZde(data.riseFall)
                }
                SortField.ST_ZDE -> {
                    tvTitle.text = data.riseFall.getValueByPrecisionWithSign(data.precision, 3)
                    tvTitle.setTextColorByZde(data.riseFall)
                }
                SortField.ST_CJL -> {
                    // Volume and total market value are formatted from the raw value. Turnover is
                    // first converted using the bean's precision.
                    tvTitle.text = NumberUtils.format2Chinese(data.volume, 2, true, true)
                }
                SortField.ST_CJE -> {
                    // A negative turnover shows "--" instead of a formatted number.
                    tvTitle.text = if (data.turnover >= 0) {
                        NumberUtils.format2Chinese(PrecisionHelper.getRealValue(data.turnover, data.precision), 2, true, true)
                    } else {
                        "--"
                    }
                }
                SortField.ST_SYLV -> {
                    // A P/E of 0 shows "--", a negative one shows the loss string, and a positive
                    // one is formatted with fixed arguments 4 and 2.
                    tvTitle.text = if (data.peRatio == 0L) {
                        "--"
                    } else if (data.peRatio<0) {
                        StringUtils.getString(R.string.loss)
                    } else {
                        data.peRatio.getValueByPrecision(4, 2)
                    }
                }
                SortField.ST_LB -> {
                    tvTitle.text = data.quantityRatio.getValueByPrecision(4, 2)
                }
                SortField.ST_SJL -> {
                    // Only an exact zero P/B becomes "--". Negative values still go through the
                    // formatter.
                    tvTitle.text = if (data.pbRatio == 0L) {
                        "--"
                    } else {
                        data.pbRatio.getValueByPrecision(4, 2)
                    }
                }
                SortField.ST_ZSZ -> {
                    tvTitle.text = NumberUtils.format2Chinese(data.totalMarketVal, 2, true, true)
                }
                SortField.ST_HSLV -> {
                    // The turnover rate uses fixed arguments 2 and 2, and a percent sign is
                    // appended.
                    tvTitle.text = data.turnoverRate.getValueByPrecision(2, 2)+"%"
                }
                else -> {

                }
            }

        }
    }
}
