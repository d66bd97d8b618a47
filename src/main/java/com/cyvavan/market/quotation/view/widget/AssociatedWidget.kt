/*
 * Builds a one-line row in code from name, price, change and premium TextViews, with a 1 px
 * divider beneath it. setData records whether the premium shows and posts all text and colour
 * updates to the UI thread. setPremiumValue can also be called alone to refresh the premium.
 */
package com.cyvavan.market.quotation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvavan.R
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.TextColorUtil
import com.selnerex.common.utils.UIUtils

/**
 * Row under the quote head that shows a related contract (the underlying stock of a premium, or
 * the index of a warrant): name, price, change, ratio, and for the premium row the premium.
 */
class AssociatedWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvName = TextView(context)
    private val tvPrice = TextView(context)
    private val tvChange = TextView(context)
    private val tvPremium = TextView(context)
    private val line = View(context)
    /**
     * Read by setPremiumValue, so a later direct call keeps the visibility chosen by the last
     * setData.
     */
    private var showPremium = false

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(UIUtils.dp2px(15f), UIUtils.dp2px(8f), UIUtils.dp2px(15f), UIUtils.dp2px(8f))
        // The name takes all spare width, pushing price, change and premium to the right edge.
        tvName.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        tvPrice.setPadding(UIUtils.dp2px(8f), 0, 0, 0)
        tvChange.setPadding(UIUtils.dp2px(8f), 0, 0, 0)
        tvPremium.setPadding(UIUtils.dp2px(8f), 0, 0, 0)
        row.addView(tvName)
        row.addView(tvPrice)
        row.addView(tvChange)
        row.addView(tvPremium)
        addView(row)
        line.setBackgroundResource(R.color.line_color1)
        // The divider height is 1 pixel, not dp.
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun showLine(show: Boolean) {
        line.visibility = if (show) VISIBLE else GONE
    }

    /** isPremium: the row also shows the premium of the bean. */
    fun setData(bean: AssociatedBean, contract: ContractBean?, isPremium: Boolean) {
        showPremium = isPremium
        post {
            // A null bean name falls back to the contract's quote name.
            tvName.text = bean.name ?: QuoteNameManager.getQuoteName(contract)
            tvPrice.text = bean.price
            tvChange.text = "${bean.riseFallStr} ${bean.upDown}%"
            // The sign of riseFall picks one colour for both price and change.
            val color = TextColorUtil.getTextColor(bean.riseFall.toDouble())
            ThemeManager.get().setTextColor(tvPrice, color)
            ThemeManager.get().setTextColor(tvChange, color)
            setPremiumValue(bean.premium)
        }
    }

    fun setPremiumValue(premium: Int) {
        // The premium text is always set; only its visibility depends on showPremium.
        tvPremium.visibility = if (showPremium) VISIBLE else GONE
        tvPremium.text = context.getString(R.string.panel_premium, premium.toString())
    }
}
