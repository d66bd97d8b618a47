/*
 * Keeps every received order and deal, and derives the shown lists from them in showData. showData
 * applies the filter choices in mChosen and, when a search is active, the contract codes in
 * mFound. A search takes the distinct contracts of the rows already loaded and hands them to
 * HistorySearchViewModel; its result replaces mFound and refilters, and clearing the box sets
 * mFound back to null. The shown lists are kept because a row click opens the detail of the row at
 * that position in them. Tab clicks only change which table is visible.
 */
package com.cyvavan.trade.history.ui.activity.stock

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.databinding.ActivityStockHistoryBinding
import com.cyvavan.market.ui.fragment.HistoryFilterBean
import com.cyvavan.market.ui.widget.filter.FilterButton
import com.cyvavan.market.ui.widget.filter.FilterDataHelper
import com.cyvavan.market.ui.widget.filter.OnCheckedChangeListener
import com.cyvavan.market.viewmodel.HistorySearchViewModel
import com.cyvavan.trade.bean.WrappedMultiOrderSubRspBean
import com.cyvavan.trade.history.ui.adapter.stock.StockHistoryDealAdapter
import com.cyvavan.trade.history.ui.adapter.stock.StockHistoryEntrustAdapter
import com.cyvavan.trade.history.viewmodel.StockHistoryViewModel
import com.cyvavan.trade.ui.widget.FilterGroupView
import com.cyvavan.widget.newlinkage.LinkageTitleHelper
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.cyvavan.widget.newlinkage.view.sort.LinkageTitleSortView
import com.cyvavan.widget.newlinkage.view.sort.OnLinkageTitleSortListener
import com.selnerex.common.utils.MToast
import cyvavan.ayers_gateway.BSFlag
import cyvavan.ayers_gateway.MultiOrderSubRsp
import cyvavan.ayers_gateway.OrderStatus
import cyvavan.ayers_gateway.OrderType
import java.util.Date

/**
 * Stock history orders and deals of the last 30 days (both tabs query on open), shown in linked
 * tables and filtered by the choices of the filter groups (direction for both tabs, state and order
 * type for the orders) and by the contracts the search box finds among the rows; a row opens its
 * order or deal detail.
 */
class StockHistoryActivity : XActivity<ActivityStockHistoryBinding>() {

    private lateinit var mViewModel: StockHistoryViewModel
    private lateinit var mSearchViewModel: HistorySearchViewModel
    private lateinit var mEntrustAdapter: StockHistoryEntrustAdapter
    private lateinit var mDealAdapter: StockHistoryDealAdapter
    /**
     * Every row the view model last sent, unfiltered.
     */
    private val mOrders = mutableListOf<WrappedMultiOrderSubRspBean>()
    private val mDeals = mutableListOf<WrappedMultiOrderSubRspBean>()
    /**
     * The lists last given to the adapters; click positions index these, so they must hold the
     * same rows in the same order.
     */
    private var mShownOrders = listOf<WrappedMultiOrderSubRspBean>()
    private var mShownDeals = listOf<WrappedMultiOrderSubRspBean>()
    /** The chosen position of each filter group by group id (direction: 0 buy, 1 sell). */
    private val mChosen = mutableMapOf<Int, Int>()
    /** Codes of the contracts the search found; null without a search. */
    private var mFound: Set<String>? = null

    override fun getLayoutId(): Int = R.layout.activity_stock_history

    override fun initViewModel() {
        mViewModel = getActivityViewModel(StockHistoryViewModel::class.java)
        mSearchViewModel = getActivityViewModel(HistorySearchViewModel::class.java)
    }

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.stock_history_title)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        binding.tvStockHistoryOrders.setOnClickListener { showTab(true) }
        binding.tvStockHistoryDeals.setOnClickListener { showTab(false) }
        val noSort = object : OnLinkageTitleSortListener {
            override fun onTitleSortChanged(titleView: LinkageTitleSortView, sortType: SortType, sortField: SortField) {}
        }
        mEntrustAdapter = StockHistoryEntrustAdapter(binding.lvStockHistoryOrders, ArrayList())
        binding.lvStockHistoryOrders.bindTitleData(LinkageTitleHelper.getTitles("stock_history_entrust"), noSort)
        binding.lvStockHistoryOrders.bindContentData(mEntrustAdapter)
        // position is a row of the filtered orders, so it is looked up in mShownOrders, not
        // mOrders.
        mEntrustAdapter.setOnItemClickListener { _, _, position ->
            StockEntrustDetailActivity.start(this, mShownOrders[position].multiOrderSubRsp, false)
        }
        mDealAdapter = StockHistoryDealAdapter(binding.lvStockHistoryDeals, ArrayList())
        binding.lvStockHistoryDeals.bindTitleData(LinkageTitleHelper.getTitles("stock_history_deal"), noSort)
        binding.lvStockHistoryDeals.bindContentData(mDealAdapter)
        // Deal clicks index mShownDeals the same way.
        mDealAdapter.setOnItemClickListener { _, _, position ->
            StockDealDetailActivity.start(this, mShownDeals[position].multiOrderSubRsp, false)
        }

        // binding a group checks its first choice, which already filters through showData
        FilterDataHelper.buildFilterBean(FilterDataHelper.filter_entrust_stock_us).forEach { bean ->
            val group = FilterGroupView(this)
            binding.llStockHistoryFilter.addView(group)
            group.bindFilterBean(bean, object : OnCheckedChangeListener {
                override fun onCheckedChanged(groupId: Int, position: Int, view: FilterButton) {
                    // The position is recorded before showData runs, so the first choice reported
                    // while binding is already in mChosen when rows arrive.
                    mChosen[groupId] = position
                    showData()
                }
            })
        }
        // New rows keep the previous search's mFound; the search is not rerun, so a newly loaded
        // contract shows only after the box is typed in again.
        mViewModel.mHisOrders.observe(this) {
            mOrders.clear()
            mOrders.addAll(it)
            showData()
        }
        mViewModel.mHisDeals.observe(this) {
            mDeals.clear()
            mDeals.addAll(it)
            showData()
        }
        // A failed query only shows a toast; the loaded rows stay.
        mViewModel.mErrorMsg.observe(this) { MToast.makeShort(it) }
        binding.etStockHistorySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Spaces alone count as empty: the search is cleared and every row passes that
                // filter again.
                val key = s.toString().trim()
                if (key.isEmpty()) {
                    mFound = null
                    showData()
                    return
                }
                // Search candidates come only from loaded rows: orders and deals together, rows
                // without a contract dropped, one contract per instrCode.
                val contracts = (mOrders + mDeals).mapNotNull { it.contractBean }.distinctBy { it.instrCode }
                mSearchViewModel.search(false, key, contracts.map { HistoryFilterBean(contractBean = it) })
            }
        })
        mSearchViewModel.searchLiveData.observe(this) { found ->
            mFound = found.mapNotNull { it.contractBean?.instrCode }.toSet()
            showData()
        }

        val end = Date()
        // 30L keeps the 30-day product of 2,592,000,000 ms in Long range.
        val begin = Date(end.time - 30L * 24 * 60 * 60 * 1000)
        mViewModel.queryHisOrders(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
        mViewModel.queryHisDeals(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
    }

    private fun showTab(orders: Boolean) {
        binding.lvStockHistoryOrders.visibility = if (orders) View.VISIBLE else View.GONE
        binding.lvStockHistoryDeals.visibility = if (orders) View.GONE else View.VISIBLE
    }

    private fun showData() {
        // With no direction entry yet, the choice counts as 0, buy.
        val side = if ((mChosen[FilterDataHelper.group_buy_orientation] ?: 0) == 0) BSFlag.BUY else BSFlag.SELL
        // Example: state position 0 accepts any of NEW, WFA, PRO and QUEUED; position 2 accepts
        // only FEX.
        val states = STATES[mChosen[FilterDataHelper.group_entrust_state] ?: 0]
        val type = mChosen[FilterDataHelper.group_entrust_type] ?: 0
        // Copied into a local val so the null check smart-casts inside the lambdas, since mFound
        // is a var.
        val found = mFound
        mShownOrders = mOrders.filter {
            it.multiOrderSubRsp.bsFlag == side && it.multiOrderSubRsp.orderStatus in states && typeOf(it.multiOrderSubRsp) == type
                    && (found == null || it.contractBean?.instrCode in found)
        }
        // Deals are filtered only by direction and search; state and type apply to orders alone.
        mShownDeals = mDeals.filter { it.multiOrderSubRsp.bsFlag == side && (found == null || it.contractBean?.instrCode in found) }
        // The adapters get the very lists stored in mShownOrders and mShownDeals, keeping click
        // positions aligned.
        mEntrustAdapter.replaceData(mShownOrders)
        mDealAdapter.replaceData(mShownDeals)
    }

    /** The order-type group's choice of an order: 0 limit (any limit type), 1 market, 2 conditional. */
    private fun typeOf(order: MultiOrderSubRsp): Int = when {
        // A release condition wins over the order type: an AT_AUCTION_MKT order with a condition
        // counts as 2.
        order.lastReleaseCondition.isNotEmpty() -> 2
        // Only AT_AUCTION_MKT counts as market; every other type without a condition falls to 0.
        order.orderType == OrderType.AT_AUCTION_MKT -> 1
        else -> 0
    }

    companion object {
        /** The state group's choices: waiting, partly filled, filled, cancelled, rejected. */
        private val STATES = listOf(
            setOf(OrderStatus.NEW, OrderStatus.WFA, OrderStatus.PRO, OrderStatus.QUEUED),
            setOf(OrderStatus.PEX), setOf(OrderStatus.FEX), setOf(OrderStatus.CAN), setOf(OrderStatus.REJ)
        )

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StockHistoryActivity::class.java))
        }
    }
}
