/*
 * Shows a popup for choosing an order type and, for the default list, a condition code, each drawn
 * as one tappable text row. The constructor picks the row lists, stores the incoming selection,
 * sizes the window from the row count and then builds the rows, so the lists and selection must be
 * set before addView runs. Tapping a row dismisses the popup and then reports the choice through
 * the OnSelectListener set by setSelectListener. The companion functions turn enum values into
 * display strings and can be called from outside the popup.
 */
package com.cyvavan.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.listener.OnAvoidDoubleClickListener
import com.cyvavan.databinding.PopWindowStockOrderTypeWithConditionBinding
import com.cyvavan.market.utils.dp2px
import com.wind.me.xskinloader.SkinManager

import cyvavan.ayers_gateway.ConditionCode
import cyvavan.ayers_gateway.OrderType

/**
 * Description: <股票下单页 - 委托类型弹窗>
 */
class StockOrderTypeSelectPopWindow : BasePopWindow<PopWindowStockOrderTypeWithConditionBinding> {
    /**
     * Row heights in pixels; calcHeight and createTextView both use them, so window height matches
     * the rows that are added.
     */
    private val titleHeight: Int = 35f.dp2px()
    private val contentHeight: Int = 40f.dp2px()
    private var orderTypeList: List<OrderType> = emptyList()
    /**
     * Condition rows shown by default; the dark list replaces this with an empty list.
     */
    private var conditionCodeList: List<ConditionCode> =
        listOf(ConditionCode.SL, ConditionCode.UT, ConditionCode.DT)
    private var onSelectListener: OnSelectListener? = null
    private var selectOrderType: OrderType? = null
    private var selectConditionCode: ConditionCode? = null

    /**
     * Offset that dismiss scrolls scrollView back by; the caller sets both.
     */
    var scrollY = 0
    var orderTypeClickListener: View.OnClickListener? = null
    var scrollView: View? = null

    private constructor(context: Context) : super(context)

    /**
     * params constructor
     */
    constructor(
        context: Context,
        screenWidth: Int,
        type: OrderListEnum,
        selectOrderType: OrderType?,
        selectConditionCode: ConditionCode?
    ) : this(context) {
        // The default list gives five order types and the dark list gives two.
        orderTypeList = when (type) {
            OrderListEnum.DEFAULT_ORDER_LIST -> {
                listOf(
                    OrderType.PRICE_LIMIT_ORDER,
                    OrderType.ENHANCED_PRICE_LMT_ODR,
                    OrderType.SPECIAL_LIMIT_ORDER,
                    OrderType.AT_AUCTION,
                    OrderType.AT_AUCTION_MKT
                )
            }

            OrderListEnum.DARK_ORDER_LIST -> {
                listOf(
                    OrderType.PRICE_LIMIT_ORDER,
                    OrderType.ENHANCED_PRICE_LMT_ODR
                )
            }
        }
        // The dark list has no condition section, so an empty list here hides both titles below
        // and removes the title height from calcHeight.
        if (type == OrderListEnum.DARK_ORDER_LIST) {
            conditionCodeList = mutableListOf()
        }

        binding.apply {
            rlTitleBasicOrder.visibility = if (conditionCodeList.isEmpty()) View.GONE else View.VISIBLE
            tvTitleConditionOrder.visibility = if (conditionCodeList.isEmpty()) View.GONE else View.VISIBLE
        }
        // A given condition code keeps the order type null, so only the condition row is
        // highlighted, never both.
        if (selectConditionCode == null)
            this.selectOrderType = selectOrderType
        this.selectConditionCode = selectConditionCode
        width = screenWidth
        // Example: default list gives 2 × 35dp + (5 + 3) × 40dp = 390dp, and dark list gives 0 + 2
        // × 40dp = 80dp.
        height = calcHeight(if (conditionCodeList.isEmpty()) 0 else 2)
        addView()
        // The description icon forwards to orderTypeClickListener before closing, and repeat taps
        // within 1000 ms are ignored.
        binding.ivDesc.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(v: View) {
                orderTypeClickListener?.onClick(v)
                dismiss()
            }
        }.apply { minIntervalTime = 1000L })
    }


    /**
     * Scrolls scrollView back up by scrollY after closing. Nothing happens when scrollView is
     * null.
     */
    override fun dismiss() {
        super.dismiss()
        scrollView?.scrollBy(0, -scrollY)
    }

    /**
     * Adds rows in list order, and a row is highlighted when its value equals the stored
     * selection.
     */
    private fun addView() {
        orderTypeList.forEach {
            val ret = SelectOrderTypeBean(it, it == selectOrderType)
            addOrderTextView(ret)
        }
        if (conditionCodeList.isNotEmpty()) {
            conditionCodeList.forEach {
                val ret = SelectConditionCodeBean(it, it == selectConditionCode)
                addConditionTextView(ret)
            }
        }
    }

    private fun getSize(): Int {
        return orderTypeList.size + conditionCodeList.size
    }

    /**
     * Total height is title count times titleHeight plus every row times contentHeight.
     */
    private fun calcHeight(titleCount: Int): Int {
        return titleCount * titleHeight + getSize() * contentHeight
    }

    private fun addOrderTextView(bean: SelectOrderTypeBean) {
        val tv = createTextView(bean.content, bean.isSelect)
        tv.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(v: View) {
                // Closes first, then reports the order type. Nothing is reported if no listener
                // was set.
                dismiss()
                onSelectListener?.onSelectOrderType(bean.orderType)
            }

        }.apply { minIntervalTime = 1000L })
        binding.llOrderType.addView(tv)
    }

    private fun addConditionTextView(bean: SelectConditionCodeBean) {
        val tv = createTextView(bean.content, bean.isSelect)
        tv.setOnClickListener(object : OnAvoidDoubleClickListener() {
            override fun onAvoidDoubleClick(v: View) {
                dismiss()
                onSelectListener?.onSelectConditionCode(bean.conditionCode)
            }
        }.apply { minIntervalTime = 1000L })
        binding.llConditionCode.addView(tv)
    }

    /**
     * Each row is centred 14sp text whose colour comes from the skin manager: dark_blue when
     * selected, text_color1 otherwise.
     */
    private fun createTextView(content: String, isSelect: Boolean): TextView {
        val tv = TextView(mContext)
        tv.width = ViewGroup.LayoutParams.MATCH_PARENT
        tv.height = contentHeight
        tv.gravity = Gravity.CENTER
        tv.text = content
        tv.textSize = 14f
        SkinManager.get().setTextViewColor(
            tv,
            if (isSelect) R.color.dark_blue else R.color.text_color1
        )
        return tv
    }

    fun setSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_stock_order_type_with_condition
    }

    /**
     * Receives exactly one of the two callbacks per row tap, depending on which section the row is
     * in.
     */
    interface OnSelectListener {
        fun onSelectOrderType(orderType: OrderType)

        fun onSelectConditionCode(conditionCode: ConditionCode)
    }

    private data class SelectOrderTypeBean(val orderType: OrderType, val isSelect: Boolean) {
        /**
         * Label is resolved once when the bean is built.
         */
        val content = getOrderTypeString(orderType)
    }

    private data class SelectConditionCodeBean(
        val conditionCode: ConditionCode,
        val isSelect: Boolean
    ) {
        val content = getConditionString(conditionCode)
    }

    companion object {
        @JvmStatic
        fun getOrderTypeString(orderType: OrderType): String {
            return when (orderType) {
                OrderType.PRICE_LIMIT_ORDER -> {
                    StringUtils.getString(R.string.stock_entrust_type_limit)
                }

                OrderType.ENHANCED_PRICE_LMT_ODR -> {
                    StringUtils.getString(R.string.stock_entrust_type_enhanced_limit)
                }

                OrderType.SPECIAL_LIMIT_ORDER -> {
                    StringUtils.getString(R.string.stock_entrust_type_special_limit)
                }

                OrderType.AT_AUCTION -> {
                    StringUtils.getString(R.string.stock_entrust_type_auction_limit)
                }

                OrderType.AT_AUCTION_MKT -> {
                    StringUtils.getString(R.string.stock_entrust_type_auction_market)
                }

                else -> ""
            }
        }

        @JvmStatic
        fun getConditionString(conditionCode: ConditionCode): String {
            return when (conditionCode) {
                ConditionCode.SL -> {
                    StringUtils.getString(R.string.stock_entrust_condition_sl)
                }

                ConditionCode.UT -> {
                    StringUtils.getString(R.string.stock_entrust_condition_ut)
                }

                ConditionCode.DT -> {
                    StringUtils.getString(R.string.stock_entrust_condition_dt)
                }

                else -> ""
            }
        }
    }
}
