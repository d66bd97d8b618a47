package com.cyvavan.market.ui.fragment

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.market.utils.TextColorUtil
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.view.StockLinkageView2
import com.cyvavan.widget.newshareoption.ShareOptionLinkageView

/** Text and colour of a share option cell of column titleNo. */
private fun convertOptionCell(holder: BaseViewHolder, titleNo: Int, row: ShareModelBean, option: ShareModelContract) {
    val tv = holder.getView<TextView>(R.id.tv)
    val snapshot = option.snapshot
    var colorValue = 0.0
    tv.text = when (SortField.getSortField(titleNo)) {
        SortField.ST_EXERCISE_PRICE -> strikeText(row, option)
        SortField.ST_ZXJ -> snapshot?.let {
            colorValue = it.riseFall.toDouble()
            PrecisionHelper.getStringValue(it.last, it.commonInfo.precision)
        } ?: EMPTY
        SortField.ST_ZDF -> snapshot?.let {
            colorValue = it.getRFRatio().toDouble()
            PrecisionHelper.getSymbolStringValue(it.getRFRatio(), 2) + "%"
        } ?: EMPTY
        SortField.ST_CJL -> snapshot?.volume?.toString() ?: EMPTY
        else -> EMPTY
    }
    val value = TypedValue()
    tv.context.theme.resolveAttribute(TextColorUtil.getTextColor(colorValue), value, true)
    tv.setTextColor(value.data)
}

private fun strikeText(row: ShareModelBean, option: ShareModelContract): String =
    PrecisionHelper.getStringValue(row.strikePrice, option.contract.opt?.decimalprice ?: 0)

private const val EMPTY = "--"

/** The list (L) share option table: exercise price on the left, the option's quote on the right. */
class ShareModelLAdapter(view: StockLinkageView2, data: MutableList<ShareModelLBean>) :
    StockLinkageView2.Adapter<ShareModelLBean>(view, data) {

    override fun getLeftLayoutId(): Int = R.layout.item_share_option_middle

    override fun onLeftConvert(holder: BaseViewHolder, data: ShareModelLBean) {
        holder.setText(R.id.tv, strikeText(data, data.bean))
    }

    override fun onRightConvert(holder: BaseViewHolder, titleNo: Int, data: ShareModelLBean) {
        convertOptionCell(holder, titleNo, data, data.bean)
    }

    /** Writes bean at position into the rows without redrawing them. */
    fun updateItem(position: Int, bean: ShareModelLRightBean) {
        if (position in datas.indices && bean is ShareModelLBean) {
            datas[position] = bean
            if (position in contentAdapter.data.indices) contentAdapter.data[position] = bean
        }
    }
}

/** The T share option table: calls on the left, exercise price in the middle, puts on the right. */
class ShareModelTAdapter(view: ShareOptionLinkageView, data: MutableList<ShareModelTBean>) :
    ShareOptionLinkageView.Adapter<ShareModelTBean>(view, data) {

    override fun onMiddleConvert(holder: BaseViewHolder, data: ShareModelTBean) {
        holder.setText(R.id.tv, strikeText(data, data.callBean))
    }

    override fun onSideConvert(holder: BaseViewHolder, titleNo: Int, data: ShareModelTBean, isLeft: Boolean) {
        convertOptionCell(holder, titleNo, data, if (isLeft) data.callBean else data.putBean)
    }

    /** Writes bean at position into the rows without redrawing them. */
    fun updateItem(position: Int, bean: ShareModelTRightBean) {
        if (position in datas.indices && bean is ShareModelTBean) {
            datas[position] = bean
            if (position in contentAdapter.data.indices) contentAdapter.data[position] = bean
        }
    }
}
