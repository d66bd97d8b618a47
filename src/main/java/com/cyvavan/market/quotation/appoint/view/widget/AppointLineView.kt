package com.cyvavan.market.quotation.appoint.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.TextColorUtil
import cyvavan.quote.OrderBookEntry

/**
 * One price level of the vertical order book: side and level mark ("买1" / "卖1"), price coloured
 * against the compare price, and the level's order count.
 */
class AppointLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvMark = TextView(context)
    private val tvPrice = TextView(context)
    private val tvNumber = TextView(context)
    private var position = 0
    private var isSell = false
    private var contractBean: ContractBean? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        tvPrice.gravity = Gravity.END
        tvNumber.gravity = Gravity.END
        addView(tvMark, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvPrice, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvNumber, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tvPrice.text = EMPTY
    }

    fun setPosition(position: Int) {
        this.position = position
        updateMark()
    }

    /** 0 marks a buy level, 1 a sell level. */
    fun setTvMarkBackGroundColor(type: Int) {
        isSell = type == 1
        tvMark.setBackgroundResource(if (isSell) R.color.panel_sell_mark else R.color.panel_buy_mark)
        updateMark()
    }

    private fun updateMark() {
        tvMark.text = context.getString(if (isSell) R.string.panel_sell_level else R.string.panel_buy_level, position)
    }

    fun hideAppointNumber() {
        tvNumber.visibility = GONE
    }

    fun setContractBean(bean: ContractBean) {
        contractBean = bean
    }

    /** The shown price, "- -" while the level is empty. */
    fun getPrice(): String = tvPrice.text.toString()

    /**
     * Shows a level, or the empty level for null. showPercentage keeps the order count column for
     * the level's share of the side.
     */
    fun updateView(entry: OrderBookEntry?, comparePrice: Long, precision: Int, desc: Int, showPercentage: Boolean) {
        tvNumber.visibility = if (showPercentage && tvNumber.visibility != GONE) VISIBLE else tvNumber.visibility
        if (entry == null || entry.price == 0L) {
            tvPrice.text = EMPTY
            tvNumber.text = ""
            ThemeManager.get().setTextColor(tvPrice, R.attr.normal_color)
            return
        }
        tvPrice.text = PrecisionHelper.getStringValue(entry.price, precision, desc)
        tvNumber.text = entry.orderCount.toString()
        ThemeManager.get().setTextColor(tvPrice,
            if (comparePrice == 0L) R.attr.normal_color else TextColorUtil.getTextColor((entry.price - comparePrice).toDouble()))
    }

    companion object {
        private const val EMPTY = "- -"
    }
}
