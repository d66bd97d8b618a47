/*
 * Runs the forex order screen: a trade panel submits buy, sell or pending orders through
 * mForexOrderViewModel, and a collapsible three-tab pager below it lists holdings, pending orders
 * and today's matches. The submit result either opens ForexOrderResultActivity or shows a timeout
 * dialog that jumps to a tab. showList and hideList are the only switches between the chart and
 * the list. They keep isRealShow, pager paging, tab visibility and the current page's real view in
 * step, using mCurPos from the page listener. Any code that selects a tab goes through
 * setPosition, which opens the list first.
 */
package com.cyvavan.trade.ui.activity.forex

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityForexOrderBinding
import com.cyvavan.market.quotation.chart.view.widget.groupview.ForexTradePriceChartView
import com.cyvavan.trade.interfacecs.SimpleForexTradeViewClickListener
import com.cyvavan.trade.interfacecs.TradeListRefreshListener
import com.cyvavan.trade.model.ForexCache
import com.cyvavan.trade.ui.adapter.forex.ForexListAdapter
import com.cyvavan.trade.ui.fragment.forex.ForexHoldingsFragment
import com.cyvavan.trade.ui.fragment.forex.ForexMatchListFragment
import com.cyvavan.trade.ui.fragment.forex.ForexPendingListFragment
import com.cyvavan.trade.ui.widget.ForexMainView
import com.cyvavan.widget.CustomRefreshHeader
import com.cyvavan.widget.ForexNavigatorAdapter
import com.cyvavan.widget.dialog.ForexOrderTimeoutDialog
import com.selnerex.common.utils.ButtonUtil
import com.google.android.material.appbar.AppBarLayout
import com.wind.me.xskinloader.SkinManager
import cyvavan.mt5.EnOrderType
import cyvavan.mt5.EnTradeActions
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 下单页
 */
class ForexOrderActivity : BaseForexOrderActivity<ActivityForexOrderBinding>() {

    /**
     * True while the tab list is expanded; showList and hideList set it, and the page listener
     * passes it to each newly selected page.
     */
    var isRealShow = false
    /**
     * Index of the selected pager page, updated in onPageSelected, so showList and hideList target
     * the page actually on screen.
     */
    private var mCurPos = 0
    private var mBottomAdapter: ForexListAdapter? = null

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            // With a null second argument this resolves to the two-argument overload, so no
            // "position" extra is sent and getIntentData leaves the tab unchanged.
            start(activity, null)
        }

        @JvmStatic
        fun start(
            activity: Activity,
            contractEntity: ContractBean? = null
        ) {
            Intent(activity, ForexOrderActivity::class.java).apply {
                putExtra("contract", contractEntity)
                activity.startActivity(this)
            }
        }

        @JvmStatic
        fun start(
            activity: Activity,
            position: Int = 0,
            contractEntity: ContractBean? = null
        ) {
            // Unlike the overload above, this always writes "position", so the list opens on that
            // tab, 0 by default.
            Intent(activity, ForexOrderActivity::class.java).apply {
                putExtra("contract", contractEntity)
                putExtra("position", position)
                activity.startActivity(this)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mShareViewModel.mSwitchForexLiveData.observe(this) {
            setContractEntity(it.contractEntity)
        }

        mForexOrderViewModel.orderResultLiveData.observe(this) {

            // Any code other than 6 goes to the result screen; code 6 shows the timeout dialog
            // instead.
            if (it.code != 6) {

                ForexOrderResultActivity.start(this, it)

            } else {

                val dialog = ForexOrderTimeoutDialog(this)
                dialog.show()

                // Action 2 uses the modify-timeout text and opens tab 1, the pending list; any
                // other action opens tab 0, holdings.
                if (it.action == 2) {

                    dialog.setContent(StringUtils.getString(R.string.forex_mod_timeout_hint))
                    dialog.setButtonText(StringUtils.getString(R.string.view_order))
                    dialog.setClickListener {
                        dialog.dismiss()
                        setPosition(1)
                    }

                } else {
                    dialog.setContent(StringUtils.getString(R.string.forex_order_timeout_hint))
                    dialog.setButtonText(StringUtils.getString(R.string.check_holdings))
                    dialog.setClickListener {
                        dialog.dismiss()
                        setPosition(0)
                    }
                }
            }
            // Runs for either branch, so the input form is cleared after every result.
            getMainView().clearEdit()
            getMainView().resetDefaultValue()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.fcForexMarketOrder.setOnDisplayListListener {
            if (binding.miMarketOrder.isVisible) {
                hideList()
            } else {
                showList()
            }
        }

        binding.fcForexMarketOrder.setForexTradeViewListener(object :
            SimpleForexTradeViewClickListener() {

            override fun onClickBuy() {
                super.onClickBuy()
                // Drops rapid repeat taps so one tap submits one order.
                if (!ButtonUtil.isFastDoubleClick()) {
                    binding.foForexMarketOrder.orderEntity.run {
                        // Buy and sell set both side and action before submitting with mode 1; the
                        // pending branch below sets only the action and keeps the order type
                        // already on the entity.
                        orderType = EnOrderType.OP_BUY
                        action = EnTradeActions.TA_DEALER_POS_EXECUTE
                        mForexOrderViewModel.submit(this, 1)
                    }
                }
            }

            override fun onClickSell() {
                super.onClickSell()
                if (!ButtonUtil.isFastDoubleClick()) {
                    binding.foForexMarketOrder.orderEntity.run {
                        orderType = EnOrderType.OP_SELL
                        action = EnTradeActions.TA_DEALER_POS_EXECUTE
                        mForexOrderViewModel.submit(this, 1)
                    }
                }
            }

            override fun onClickPendingOrder() {
                super.onClickPendingOrder()
                if (!ButtonUtil.isFastDoubleClick()) {
                    binding.foForexMarketOrder.orderEntity.run {
                        action = EnTradeActions.TA_DEALER_ORD_PENDING
                        mForexOrderViewModel.submit(this, 2)
                    }
                }
            }

        })

        // Links the form to the trade panel so both views work on the same order.
        getMainView().setForexTradeView(binding.fcForexMarketOrder)

        binding.vpForexMarketOrder.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mCurPos = position

            }
        })

        binding.refreshForexOrder.setOnRefreshListener {
            getMainView().clearPrice()
            getMainView().resetDefaultValue()
            // The refresh resets the volume to 10000 along with the cleared price and defaults.
            getMainView().vol = 10000L
            mBottomAdapter?.refreshVisibleFragment(object : TradeListRefreshListener {
                override fun onRefreshFinish() {
                    // The refresh indicator stops only when the adapter reports that the visible
                    // fragment has finished reloading.
                    binding.refreshForexOrder.finishRefresh()
                }
            })
        }

    }


    override fun initView() {
        super.initView()
        // Builds the tabs and pager before the refresh header is attached.
        initAdapter()

        val color =
            SkinManager.get().getColor(this, R.color.background_color1)
        val header = CustomRefreshHeader(this)
        header.setLayoutBackgroundColor(color)
        binding.refreshForexOrder.setRefreshHeader(header)
    }

    private fun initAdapter() {

        //1.购买方式(市价/挂单）
        val buyWays = listOf(
            StringUtils.getString(R.string.market_price),
            StringUtils.getString(R.string.pending_order)
        )

        binding.miForeignCurrencyOrder.let {
            val commonNavigator = CommonNavigator(this)
            commonNavigator.isAdjustMode = true
            commonNavigator.isSkimOver = true
            // Starts at 1 to match the first tab, market price, before any tab is tapped.
            ForexCache.getInstance().action = 1
            commonNavigator.adapter =
                ForexNavigatorAdapter(
                    buyWays,
                    it,
                    null
                ) { i ->
                    mAction = if (i == 0) 1 else 2
                    // Tab 0 gives action 1, market; tab 1 gives action 2, pending. The value is
                    // copied to the form, the trade panel and ForexCache so all three agree, then
                    // the form is rechecked.
                    getMainView().action = mAction
                    binding.fcForexMarketOrder.action = mAction
                    ForexCache.getInstance().action = mAction
                    getMainView().checkData()
                }

            it.navigator = commonNavigator
        }

        //2.持仓、未决、历史
        val fragments = listOf(
            StringUtils.getString(R.string.hold_position),
            StringUtils.getString(R.string.pending_order),
            StringUtils.getString(R.string.today_match)
        )

        binding.miMarketOrder.let {
            val commonNavigator = CommonNavigator(this)
            commonNavigator.isAdjustMode = true
            commonNavigator.isSkimOver = true
            // Unlike the buy-mode navigator, this one gets the pager, so tapping a tab turns the
            // page.
            commonNavigator.adapter = ForexNavigatorAdapter(fragments, it, binding.vpForexMarketOrder)
            it.navigator = commonNavigator
        }

        ViewPagerHelper.bind(binding.miMarketOrder, binding.vpForexMarketOrder)

        mBottomAdapter =
            ForexListAdapter(
                supportFragmentManager,
                fragments
            ).also {
                it.setViewPager(binding.vpForexMarketOrder)
                binding.vpForexMarketOrder.adapter = it
            }
        // With three pages, a limit of 2 keeps every created page attached, so the loop below can
        // reach pages that are off screen.
        binding.vpForexMarketOrder.offscreenPageLimit = 2

        //切换页面时同步列表的显示状态
        binding.vpForexMarketOrder.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Carries the current expanded or collapsed state over to the newly selected page.
                mBottomAdapter?.isShowRealView(position, isRealShow)
            }
        })

        // Called once the adapter and listeners exist, so the screen opens collapsed: chart shown,
        // tabs hidden, paging off.
        hideList()

        //处理滚动关闭其他项的展开
        binding.vpForexMarketOrder.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The index and value are equal here, so this visits each page except the selected
                // one and collapses its expanded row.
                for ((i, _) in (0 until (mBottomAdapter?.count ?: 0)).withIndex()) {
                    if (i != position) {
                        when (val fragment =
                            mBottomAdapter?.fragments?.get(i)) {
                            is ForexHoldingsFragment -> {
                                fragment.closeExpandItem()
                            }
                            is ForexPendingListFragment -> {
                                fragment.closeExpandItem()
                            }
                            is ForexMatchListFragment -> {
                                fragment.closeExpandItem()
                            }
                        }
                    }
                }
            }
        })

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            // Falls back to 0 when the extra is missing, so any new intent opens the list on the
            // holdings tab; the contract is not read again here.
            setPosition(getIntExtra("position", 0))
        }
    }

    override fun getIntentData() {
        super.getIntentData()

        mContractEntity =
            intent.getSerializableExtra("contract") as ContractBean?

        val position = intent.getIntExtra("position", -1)
        if (position != -1) {
            setPosition(position)
        }
        setContractEntity(mContractEntity)
    }


    private fun showList() {
        isRealShow = true
        binding.vpForexMarketOrder.setScrollable(true)
        binding.miMarketOrder.visibility = View.VISIBLE
        mBottomAdapter?.isShowRealView(mCurPos, true)
        getChartView().isVisible = false
        getChartView().apply {
            // Both showList and hideList set the same flag; the layout params must be
            // AppBarLayout.LayoutParams or this cast throws.
            layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            }
        }
    }

    private fun hideList() {
        isRealShow = false
        binding.vpForexMarketOrder.setScrollable(false)
        binding.miMarketOrder.visibility = View.GONE
        mBottomAdapter?.isShowRealView(mCurPos, false)
        getChartView().isVisible = true
        getChartView().apply {
            layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forex_order
    }

    override fun getChartView(): ForexTradePriceChartView {

        return binding.chartViewForexOrder
    }

    override fun getMainView(): ForexMainView {
        return binding.foForexMarketOrder
    }

    fun setPosition(pos: Int) {
        // Opens the list before changing the page, so the chosen tab is always visible and
        // isRealShow is true.
        showList()
        binding.vpForexMarketOrder.currentItem = pos
    }

    fun getIsRealShow(): Boolean {
        return isRealShow
    }

}
