/*
 * Shows one contract as a horizontal row of three text views: the name, the last price, and the
 * change with its change ratio. showEmpty fills the row with the name and "--" placeholders before
 * a quote arrives. setData then writes the quote and gives the price and the change the same
 * colour, chosen by the sign of the change.
 */
package com.cyvavan.market.quotation.chart.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.themeLoader.ThemeManager
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.QuoteNameManager
import com.cyvavan.market.utils.TextColorUtil
import cyvavan.quote.QuoteSnapshot

/** One line of the collapsed index bar: name, last price, change and change ratio. */
class IndexOverItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The name of the contract shown, null before the first one. */
    var name: String? = null
        private set
    private val tvName = TextView(context)
    private val tvPrice = TextView(context)
    private val tvChange = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // setPadding takes pixels; the 16 on each side of the price keeps it apart from the name
        // and the change.
        tvPrice.setPadding(16, 0, 16, 0)
        addView(tvName)
        addView(tvPrice)
        addView(tvChange)
    }

    fun showEmpty(name: String) {
        // The name is stored here as well, so the row can report which contract it stands for
        // while the quote is still missing.
        this.name = name
        tvName.text = name
        tvPrice.text = "--"
        tvChange.text = "--"
    }

    fun setData(snapshot: QuoteSnapshot, contract: ContractBean) {
        name = QuoteNameManager.getQuoteName(contract)
        tvName.text = name
        tvPrice.text = MarketUtil.getStringValue(snapshot.last, contract)
        // The change and the ratio share one view: the change at the contract's precision, two
        // spaces, then the ratio from PrecisionHelper with a % sign added.
        tvChange.text = "${MarketUtil.getStringValue(snapshot.riseFall, contract)}  ${PrecisionHelper.getStringValue(snapshot.rfRatio, 2, 2)}%"
        val color = TextColorUtil.getTextColor(snapshot.riseFall.toDouble())
        ThemeManager.get().setTextColor(tvPrice, color)
        ThemeManager.get().setTextColor(tvChange, color)
    }
}
