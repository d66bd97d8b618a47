/*
 * Shows an order book as two columns of AppointLineView rows, buy and sell, inside a scroll view,
 * along with a buy/sell proportion bar. setContractBean or setCount builds count rows per side and
 * gives each row the contract. setData then fills buy rows from the first child down and sell rows
 * from the last child up, and blanks any side whose list is empty. Once the view has a nonzero
 * height, reLayout spreads showCount rows over that height through margins, and scrollToCenter
 * scrolls the content to its middle. setContractBean must run before setData with a non-empty
 * list, because setBuySellList reads contractBean.
 */
package com.cyvavan.market.quotation.appoint.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.VertiacalAppointWidgetBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.trade.common.MarketType
import com.selnerex.common.interfaces.OnItemClickListener
import com.selnerex.common.utils.UIUtils
import cyvavan.quote.OrderBookEntry

class VerticalAppointWidget @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {

    /**
     * Gap in pixels that reLayout puts between rows. scrollToCenter reads it too, so it must be
     * computed before a scroll.
     */
    private var itemSpace = 0
    /**
     * Height of the first sell row, read at layout time. It stays 0 until rows have been measured,
     * and reLayout then skips applying margins.
     */
    private var itemHeight = 0
    private lateinit var contractBean: ContractBean
    /**
     * Reference price passed to every row's updateView. It is 0 until setCalculatePrice is called.
     */
    private var mComparePrice: Long = 0
    private var mBuyList: MutableList<OrderBookEntry> = ArrayList()
    private var mSellList: MutableList<OrderBookEntry> = ArrayList()
    /**
     * Number of rows per side that should fit in the visible height. count, by contrast, is how
     * many rows are actually built.
     */
    private var showCount = 10
    /**
     * Rows built per side. checkLevelPermission lowers it to 5, and resetDefaultState puts it back
     * to 10.
     */
    private var count=10
    /**
     * Height reserved for the proportion bar in the reLayout and scrollToCenter arithmetic.
     */
    private val percentageHigh = UIUtils.dp2px(14F)

    private var margingTop = UIUtils.dp2px(6F)
    var binding: VertiacalAppointWidgetBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.vertiacal_appoint_widget, this, true
    )

    /**
     * Each size change registers a new one-shot layout listener and schedules a centering scroll.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initLister()
        scrollToCenter()
    }

    var onItemClickListener: OnItemClickListener<String>? = null

    public fun setData(buyNum:Long,sellNum:Long,buyList:MutableList<OrderBookEntry> ,sellList:MutableList<OrderBookEntry>){
        binding.proport.setData(buyNum,sellNum)
        setBuySellList(buyList,sellList)
    }

    private fun initView() {
        binding.llBuyContainer.removeAllViews()
        binding.llSellContainer.removeAllViews()
        // The last sell child and the first buy child both get position 1, which is where
        // setBuySellList puts the first entry of each list.
        for (i in 0 until count) {
            val buyView = AppointLineView(context)
            buyView.setPosition(i + 1)
            buyView.setTvMarkBackGroundColor(0)
            // The row stores itself as its tag, and setBuySellList and showEmptyView read rows
            // back through that tag.
            buyView.tag = buyView
            buyView.hideAppointNumber()
            // A click reports the row's price, with the "- -" placeholder turned into an empty
            // string, together with i, the row's index in its own container.
            buyView.setOnClickListener {
                onItemClickListener?.onItemClick(
                    it,
                    buyView.getPrice().let { price -> if ("- -".equals(price, true)) "" else price }, i, ""
                )
            }
            binding.llBuyContainer.addView(
                buyView,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            val sellView = AppointLineView(context)
            sellView.setPosition(count - i)
            sellView.setTvMarkBackGroundColor(1)
            sellView.tag = sellView
            sellView.hideAppointNumber()
            sellView.setOnClickListener {
                // For sell rows, i counts from the first child, so sell-list entry j belongs to
                // index count - 1 - j.
                onItemClickListener?.onItemClick(
                    it,
                    sellView.getPrice().let { price -> if ("- -".equals(price, true)) "" else price }, i, ""
                )
            }
            binding.llSellContainer.addView(
                sellView,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * 首次初始化，重新布局，先布局空的数据
     */
    private fun initLister() {
        // Waits for a layout pass with nonzero height, then sets margins on both sides, centers,
        // and removes itself so it fires only once per registration.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredHeight != 0) {
                    reLayout(false)
                    reLayout(true)
                    scrollToCenter()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }



    /**
     *@param isBuy 是否为多
     */

    private fun reLayout(isBuy: Boolean, height: Int = measuredHeight) {
        val childCount = binding.llSellContainer.childCount
        if (childCount > 0) {
            itemHeight = binding.llSellContainer.getChildAt(0).height
        }
        // Integer division truncates. For example, height 800, showCount 10, itemHeight 50, bar 42
        // and the title hidden gives (800 - 500 - 42) / 10 = 25. If the rows do not fit, the
        // result is negative.
        itemSpace = if (binding.rlTitle.visibility == View.VISIBLE) {
            (height - showCount * itemHeight - percentageHigh - binding.rlTitle.height - margingTop) / showCount
        } else {
            (height - showCount * itemHeight - percentageHigh) / showCount
        }

        // Without a measured row height the gap is meaningless, so no margins are changed.
        if (itemHeight == 0) return
        val childCount1 = binding.llSellContainer.childCount
        // The sell container's child count bounds both sides; initView gives both containers the
        // same number of rows. Sell rows get a bottom margin and buy rows a top margin.
        for (i in 0 until childCount1) {
            if (!isBuy && i <= (childCount1 - 1)) {
                val layoutParams = binding.llSellContainer.getChildAt(i).layoutParams as LayoutParams
                layoutParams.bottomMargin = itemSpace
                binding.llSellContainer.getChildAt(i).layoutParams = layoutParams
            } else if (isBuy && i <= (childCount1 - 1)) {
                val layoutParams = binding.llBuyContainer.getChildAt(i).layoutParams as LayoutParams
                layoutParams.topMargin = itemSpace
                binding.llBuyContainer.getChildAt(i).layoutParams = layoutParams

            }
        }

    }


    fun scrollToCenter() {
        // Posting defers the scroll until after pending layout work, so it uses the current
        // itemHeight and itemSpace.
        postDelayed({
            val viewHeight= if (binding.rlTitle.visibility == View.VISIBLE){
                (itemHeight+itemSpace)*count*2+percentageHigh+margingTop+binding.rlTitle.height
            } else{
                (itemHeight+itemSpace)*count*2+percentageHigh
            }
            // The scroll is half the overflow. With itemHeight 50, itemSpace 25, count 10 and bar
            // 42, the content is 1542 px; at a view height of 800 that scrolls to 371. No scroll
            // happens when the content fits.
            val scrollY = viewHeight - measuredHeight
            if (scrollY > 0) {
                binding.scroll.scrollTo(0, scrollY/2)

            }
        }, 0)
    }



    /**
     * @param buyList 买盘list
     * @param sellList 卖盘list
     * @param num 要显示的数量
     */
    private fun setBuySellList(
        buyList: MutableList<OrderBookEntry>,
        sellList: MutableList<OrderBookEntry>,
        num: Int = count
    ) {
        // The lists are kept so setCount can show them again after rebuilding rows.
        mBuyList = buyList
        mSellList = sellList
        // Filled rows are the minimum of list size, existing rows and num. A list of 15 with 10
        // rows fills 10.
        val buySize = if (CollectionUtils.isEmpty(buyList)) 0 else mBuyList.size.coerceAtMost(binding.llBuyContainer.childCount.coerceAtMost(num))
        for (i in 0 until buySize) {
            val appointLineView = binding.llBuyContainer.getChildAt(i).tag as AppointLineView
            val entity = mBuyList[i]
            appointLineView.updateView(
                entity,
                mComparePrice,
                ChartUtils.getPrecision(contractBean),ChartUtils.getDesc(contractBean), true
            )
        }
        // Only a completely empty list blanks the side.
        if (buySize==0){
            showEmptyView(true)
        }
        val sellSize = if (CollectionUtils.isEmpty(mSellList)) 0 else mSellList.size.coerceAtMost(binding.llSellContainer.childCount.coerceAtMost(num))
        for (j in 0 until sellSize) {
            // Sell entry j goes to child childCount - 1 - j, so the first sell entry lands in the
            // last sell row.
            val appointLineView =
                binding.llSellContainer.getChildAt(binding.llSellContainer.childCount - (j + 1)).tag as AppointLineView
            val entity = mSellList[j]
            appointLineView.updateView(
                entity,mComparePrice,ChartUtils.getPrecision(contractBean),
                ChartUtils.getDesc(contractBean), true
            )
        }
        if (sellSize==0){
            showEmptyView(false)
        }

    }

    private fun showEmptyView( isBuy: Boolean){
        // Without a contract, precision and description come from ChartUtils with null.
        var price= if (::contractBean.isInitialized) ChartUtils.getPrecision(contractBean) else ChartUtils.getPrecision(null);
        var order= if (::contractBean.isInitialized) ChartUtils.getDesc(contractBean) else ChartUtils.getDesc(null);
        // The buy container's child count bounds the loop for either side.
        for (j in 0 until binding.llBuyContainer.childCount){
            if (isBuy) {
                val appointLineView =
                    binding.llBuyContainer.getChildAt(j).tag as AppointLineView
                appointLineView.updateView(
                    null, 0,price,order, showPercentage = true
                )
            }else{
                val appointLineView =
                    binding.llSellContainer.getChildAt(j).tag as AppointLineView
                appointLineView.updateView(
                    null, 0,price,order, showPercentage = true
                )

            }
        }
    }

    fun setContractBean(bean: ContractBean?) {
    // A null bean keeps any earlier contract but still rebuilds the rows.
    if (bean!=null)     this.contractBean=bean
          // This runs before initView so that a reduced count takes effect when the rows are
          // built.
          checkLevelPermission( bean)
        initView()
        initLister()
        setContract(binding.llBuyContainer, bean)
        setContract(binding.llSellContainer, bean)
    }


    fun setCalculatePrice(calculatePrice: Long) {
        mComparePrice = calculatePrice
    }

    /**
     * @param category 市场分类
     */
    fun resetDefaultState(category: MarketType) {
        // This does not rebuild rows. Empty lists make setData blank every existing row on both
        // sides.
        count=10
        setData(0,0, mutableListOf(), mutableListOf())

    }

    fun setHigh(height: Int) {
        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
        // The passed height is used because measuredHeight has not been updated until the next
        // layout.
        reLayout(false, height)
        reLayout(true, height)
        scrollToCenter()
    }

    fun setCount(count: Int) {
        // Rebuilding drops row contents, so the contract is reapplied and the stored lists are
        // redrawn.
        this.count = count
        initView()
        if(::contractBean.isInitialized) {
            setContract(binding.llBuyContainer, contractBean)
            setContract(binding.llSellContainer, contractBean)
        }
        initLister()
        setBuySellList(mBuyList, mSellList,count)
    }

    fun getCount() = count

    fun setShowCount(count: Int) {
        // Takes effect only at the next reLayout.
        this.showCount = count
    }

    fun getShowCount() = showCount


    fun getNesScrollView(): NestedScrollView {
        return binding.scroll as NestedScrollView
    }


    fun hidMiddleTitle(){
        // Once the title is gone, its height and margingTop are left out of the spacing and scroll
        // arithmetic.
        binding.rlTitle.visibility=GONE
    }

    private fun setContract(container: LinearLayout, bean: ContractBean?) {
        for (i in 0 until container.childCount) {
            // The child is cast directly, which gives the same object that the tag lookups return.
            val appointLineView = container.getChildAt(i) as AppointLineView
            if (bean != null)    appointLineView.setContractBean(bean)
        }
    }

    private fun checkLevelPermission(contract: ContractBean?) {
        contract ?: return
        // For contracts matched by AccountUtil.isDlite, each side shows 5 rows.
        if (AccountUtil.isDlite(contract)) {
            count = 5
        }
    }
}
