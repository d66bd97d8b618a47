package com.cyvavan.trade.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.trade.interfacecs.SimpleForexTradeViewClickListener
import com.wind.me.xskinloader.SkinManager

/**
 * Button bar of the forex order screen: the list toggle, then sell and buy at the current bid and ask
 * (action 1, market order) or one pending-order button (action 2); modify and cancel of a pending order
 * (action 4); one submit button on the position screens (3 SL/TP, 5 close).
 */
class ForexTradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvList = button(StringUtils.getString(R.string.forex_trade_list), R.color.text_color1)
    private val tvSell = button(StringUtils.getString(R.string.sell_out), R.color.color_FFFFFF)
    private val tvBuy = button(StringUtils.getString(R.string.buy_in), R.color.color_FFFFFF)
    private val tvPending = button(StringUtils.getString(R.string.pending_order), R.color.color_FFFFFF)
    private val tvMod = button(StringUtils.getString(R.string.forex_action_mod_order), R.color.color_FFFFFF)
    private val tvDelete = button(StringUtils.getString(R.string.forex_delete_order), R.color.color_FFFFFF)
    private val tvModHoldings = button(StringUtils.getString(R.string.mod_holdings), R.color.color_FFFFFF)
    private var listener: SimpleForexTradeViewClickListener? = null
    private var bid = "--"
    private var ask = "--"

    var action: Int = 1
        set(value) {
            field = value
            tvSell.visibility = if (value == 2) View.GONE else View.VISIBLE
            tvBuy.visibility = if (value == 2) View.GONE else View.VISIBLE
            tvPending.visibility = if (value == 2) View.VISIBLE else View.GONE
            tvList.visibility = if (value <= 2) View.VISIBLE else View.GONE
            tvMod.visibility = if (value == 4) View.VISIBLE else View.GONE
            tvDelete.visibility = if (value == 4) View.VISIBLE else View.GONE
            tvModHoldings.visibility = if (value == 3 || value == 5) View.VISIBLE else View.GONE
            if (value >= 3) {
                tvSell.visibility = View.GONE
                tvBuy.visibility = View.GONE
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        tvSell.setBackgroundColor(0xFF27A869.toInt())
        tvBuy.setBackgroundColor(0xFFE84A4A.toInt())
        tvPending.setBackgroundColor(0xFF3773E1.toInt())
        tvMod.setBackgroundColor(0xFF3773E1.toInt())
        tvDelete.setBackgroundColor(0xFFE84A4A.toInt())
        tvModHoldings.setBackgroundColor(0xFF3773E1.toInt())
        addView(tvList, LayoutParams(0, SizeUtils.dp2px(44f), 1f))
        for (v in listOf(tvSell, tvBuy, tvPending, tvDelete, tvMod, tvModHoldings)) addView(v, LayoutParams(0, SizeUtils.dp2px(44f), 2f))
        tvSell.setOnClickListener { listener?.onClickSell() }
        tvBuy.setOnClickListener { listener?.onClickBuy() }
        tvPending.setOnClickListener { listener?.onClickPendingOrder() }
        tvMod.setOnClickListener { listener?.onClickModOrder() }
        tvDelete.setOnClickListener { listener?.onClickDeleteOrder() }
        tvModHoldings.setOnClickListener { listener?.onClickModHoldings() }
        action = 1
        showPrices()
    }

    fun setOnDisplayListListener(l: () -> Unit) {
        tvList.setOnClickListener { l() }
    }

    fun setForexTradeViewListener(l: SimpleForexTradeViewClickListener) {
        listener = l
    }

    /** The prices the sell and buy buttons show; null shows "--". */
    fun setPrices(bidPrice: String?, askPrice: String?) {
        bid = bidPrice ?: "--"
        ask = askPrice ?: "--"
        showPrices()
    }

    /** Enables or disables the order buttons, e.g. while the form is incomplete or quotes are down. */
    fun setTradeEnable(enable: Boolean) {
        for (v in listOf(tvSell, tvBuy, tvPending, tvMod)) {
            v.isEnabled = enable
            v.alpha = if (enable) 1f else 0.5f
        }
    }

    private fun showPrices() {
        tvSell.text = "${StringUtils.getString(R.string.sell_out)}\n$bid"
        tvBuy.text = "${StringUtils.getString(R.string.buy_in)}\n$ask"
    }

    private fun button(text: String, color: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 14f
        SkinManager.get().setTextViewColor(this, color)
    }

    /** The submit button of the position screens (action 3 SL/TP, 5 close): its text with the expected profit, if known. */
    fun setModHoldingsText(textRes: Int, profit: Double?) {
        action = if (action >= 3) action else 3
        tvModHoldings.text = StringUtils.getString(
            textRes, if (profit == null) StringUtils.getString(R.string.number_default_value) else PrecisionHelper.getStringValue(profit, 2)
        )
    }

    /** Enables or disables the submit button of the position screens. */
    fun setTradeViewEnable(enable: Boolean) {
        tvModHoldings.isEnabled = enable
        tvModHoldings.alpha = if (enable) 1f else 0.5f
    }
}
