/*
 * Keeps every received order and deal in mOrders and mDeals and gives the tables only filtered
 * copies. Each view-model update and each filter change reruns showData, which reads the filter
 * choices recorded in mChosen. Orders are matched on direction, market, state and order type,
 * deals on direction and market only. Tab clicks only switch which table is visible, so both keep
 * their rows.
 */
package com.cyvavan.trade.history.ui.activity.futures

import android.content.Context
import android.content.Intent
import android.view.View
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.ActivityFuturesHistoryBinding
import com.cyvavan.market.ui.widget.filter.FilterButton
import com.cyvavan.market.ui.widget.filter.FilterDataHelper
import com.cyvavan.market.ui.widget.filter.OnCheckedChangeListener
import com.cyvavan.trade.bean.WrappedHisMatchInfo
import com.cyvavan.trade.bean.WrappedHisOrderInfo
import com.cyvavan.trade.history.ui.adapter.futures.FuturesHistoryDealAdapter
import com.cyvavan.trade.history.ui.adapter.futures.FuturesHistoryEntrustAdapter
import com.cyvavan.trade.history.viewmodel.FuturesHistoryViewModel
import com.cyvavan.trade.ui.widget.FilterGroupView
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.selnerex.common.utils.MToast
import cyvavan.trade_gateway.BSDirectType
import java.util.Date

/**
 * Futures history orders and deals of the last 30 days (both tabs query on open), shown in linked
 * tables and filtered by the direction chosen in the filter group (buy or sell).
 */
class FuturesHistoryActivity : XActivity<ActivityFuturesHistoryBinding>() {

    private lateinit var mViewModel: FuturesHistoryViewModel
    private lateinit var mEntrustAdapter: FuturesHistoryEntrustAdapter
    private lateinit var mDealAdapter: FuturesHistoryDealAdapter
    /**
     * Every row the view model last sent, unfiltered; showData filters from these each time.
     */
    private val mOrders = mutableListOf<WrappedHisOrderInfo>()
    private val mDeals = mutableListOf<WrappedHisMatchInfo>()
    /** The chosen position of each filter group by group id (direction: 0 buy, 1 sell). */
    private val mChosen = mutableMapOf<Int, Int>()

    override fun getLayoutId(): Int = R.layout.activity_futures_history

    override fun initViewModel() {
        mViewModel = getActivityViewModel(FuturesHistoryViewModel::class.java)
    }

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.futures_history_orders)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        binding.tvFuturesHistoryOrders.setOnClickListener { showTab(true) }
        binding.tvFuturesHistoryDeals.setOnClickListener { showTab(false) }
        // The tables need a sort listener; this one does nothing, so rows keep the order the view
        // model sent.
        val noSort = object : OnLinkageTitleSortListener {
            override fun onTitleSortChanged(titleView: LinkageTitleSortView, sortType: SortType, sortField: SortField) {}
        }
        mEntrustAdapter = FuturesHistoryEntrustAdapter(binding.lvFuturesHistoryOrders, ArrayList())
        binding.lvFuturesHistoryOrders.bindTitleData(LinkageTitleHelper.getTitles("futures_history_entrust"), noSort)
        binding.lvFuturesHistoryOrders.bindContentData(mEntrustAdapter)
        mDealAdapter = FuturesHistoryDealAdapter(binding.lvFuturesHistoryDeals, ArrayList())
        binding.lvFuturesHistoryDeals.bindTitleData(LinkageTitleHelper.getTitles("futures_history_deal"), noSort)
        binding.lvFuturesHistoryDeals.bindContentData(mDealAdapter)

        // binding a group checks its first choice, which already filters through showData
        FilterDataHelper.buildFilterBean(FilterDataHelper.filter_entrust_future).forEach { bean ->
            val group = FilterGroupView(this)
            // One group view per filter bean, added to the bar in the beans' order.
            binding.llFuturesHistoryFilter.addView(group)
            group.bindFilterBean(bean, object : OnCheckedChangeListener {
                override fun onCheckedChanged(groupId: Int, position: Int, view: FilterButton) {
                    // The latest position of a group replaces its earlier one, then all rows are
                    // filtered again.
                    mChosen[groupId] = position
                    showData()
                }
            })
        }
        // Each update replaces the whole list rather than adding to it.
        mViewModel.mHisOrders.observe(this) {
            mOrders.clear()
            mOrders.addAll(it)
            showData()
        }
        mViewModel.mHisMatches.observe(this) {
            mDeals.clear()
            mDeals.addAll(it)
            showData()
        }
        // A failed query only shows a toast; the rows already shown stay.
        mViewModel.mErrorMsg.observe(this) { MToast.makeShort(it) }

        val end = Date()
        // 30 days in milliseconds is 2,592,000,000, above Int's maximum of 2,147,483,647, so the
        // Long 30L keeps the product from overflowing.
        val begin = Date(end.time - 30L * 24 * 60 * 60 * 1000)
        // Both queries use the same begin and end strings, so the two tabs cover the same days.
        mViewModel.queryHisOrders(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
        mViewModel.queryHisMatches(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
    }

    /**
     * Only visibility changes; both tables keep their rows and filters.
     */
    private fun showTab(orders: Boolean) {
        binding.lvFuturesHistoryOrders.visibility = if (orders) View.VISIBLE else View.GONE
        binding.lvFuturesHistoryDeals.visibility = if (orders) View.GONE else View.VISIBLE
    }

    private fun showData() {
        // Before a direction is chosen the map has no entry, and 0 means buy.
        val side = if ((mChosen[FilterDataHelper.group_buy_orientation] ?: 0) == 0) BSDirectType.BUY else BSDirectType.SELL
        val market = mChosen[FilterDataHelper.group_future_market] ?: 0
        // the state group's choices are the gateway's states 1 to 4; the type group's are named as the rows name them
        val state = (mChosen[FilterDataHelper.group_entrust_state] ?: 0) + 1
        // The type is compared as text: position 1 gives the market-order string, and a row
        // matches when TradeUtil.getFuturesOrderType returns that same string for its order type
        // and mode.
        val type = getString(TYPES[mChosen[FilterDataHelper.group_entrust_type] ?: 0])
        mEntrustAdapter.replaceData(mOrders.filter {
            it.hisOrderInfo.orderSide == side && inMarket(it.contractBean, market) && it.hisOrderInfo.orderStatusType == state
                    && TradeUtil.getFuturesOrderType(it.hisOrderInfo.orderType, it.hisOrderInfo.mode) == type
        })
        // Deals have no state or type filter, so only direction and market apply to them.
        mDealAdapter.replaceData(mDeals.filter { it.hisMatchInfo.matchSide == side && inMarket(it.contractBean, market) })
    }

    /** The market group's choices: Hong Kong (HKFE), Singapore (SGX), the US (any other exchange). */
    private fun inMarket(contract: ContractBean?, market: Int): Boolean {
        // A row whose contract is unknown counts as HKFE, so it shows under the first market
        // choice.
        val exchange = contract?.exchangeType ?: "HKFE"
        return when (market) {
            0 -> exchange == "HKFE"
            // Choice 1 has no branch of its own and falls to else, matching any exchange other
            // than HKFE and SGX.
            2 -> exchange == "SGX"
            else -> exchange != "HKFE" && exchange != "SGX"
        }
    }

    companion object {
        /**
         * Positions follow the type group's choices: 0 limit, 1 market, 2 stop.
         */
        private val TYPES = listOf(R.string.utils_futures_order_limit, R.string.utils_futures_order_market, R.string.utils_futures_order_stop)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FuturesHistoryActivity::class.java))
        }
    }
}
