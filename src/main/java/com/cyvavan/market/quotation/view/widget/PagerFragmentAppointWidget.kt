/*
 * Wraps an AppointWidgetView from an inflated layout and forwards contract, data and reference
 * price to it. changeViewByPermission switches between the book and an unlock tip plus empty view
 * according to the contract's quote rights, and showHandicapView restores the book.
 */
package com.cyvavan.market.quotation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.LayoutPagerFragmentAppointWidgetBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView
import cyvavan.quote.OrderBookEntry

/**
 * The order book block of the quote page. Delayed quotes have no book: the unlock tip shows in its
 * place.
 */
class PagerFragmentAppointWidget @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with this as parent and attached at once, so the child views exist as soon as the
     * constructor returns.
     */
    private val binding = LayoutPagerFragmentAppointWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun appointWidgetView(): AppointWidgetView = binding.appointWidgetView

    fun hideAppointNumber(hide: Boolean) {
        binding.appointWidgetView.hideAppointNumber(hide)
    }

    fun setContractBean(contractBean: ContractBean) {
        binding.appointWidgetView.setContractBean(contractBean)
    }

    fun changeViewByPermission(contractBean: ContractBean) {
        if (AccountUtil.isDelay(contractBean)) {
            binding.appointWidgetView.visibility = GONE
            binding.llImmediatelyUnlock.visibility = VISIBLE
            binding.vEmpty.visibility = VISIBLE
        } else {
            // a D-lite book has five levels a side
            if (AccountUtil.isDlite(contractBean)) binding.appointWidgetView.count = 5
            // Non-delayed contracts always end with the book shown. count is only ever set to 5
            // here and is otherwise left as it was.
            showHandicapView()
        }
    }

    /** The depth label of the book ("五档" / "十档"). */
    fun setLevelText(text: String) {
        binding.tvTip.text = text
    }

    fun showHandicapView() {
        binding.appointWidgetView.visibility = VISIBLE
        binding.llImmediatelyUnlock.visibility = GONE
        binding.vEmpty.visibility = GONE
    }

    /**
     * Depth counts and entry lists go to the book unchanged.
     */
    fun setData(buyNum: Long, sellNum: Long, buyList: MutableList<OrderBookEntry>, sellList: MutableList<OrderBookEntry>) {
        binding.appointWidgetView.setData(buyNum, sellNum, buyList, sellList)
    }

    /**
     * This is the reference price the book's prices are compared with; QuoteNetWorkHelp passes the
     * previous close.
     */
    fun setCalculatePrice(calculatePrice: Long) {
        binding.appointWidgetView.setCalculatePrice(calculatePrice)
    }
}
