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
import java.util.Date

/**
 * Stock history orders and deals of the last 30 days (both tabs query on open), shown in linked
 * tables and filtered by the direction chosen in the filter group (buy or sell) and by the contracts
 * the search box finds among the rows; a row opens its order or deal detail.
 */
class StockHistoryActivity : XActivity<ActivityStockHistoryBinding>() {

    private lateinit var mViewModel: StockHistoryViewModel
    private lateinit var mSearchViewModel: HistorySearchViewModel
    private lateinit var mEntrustAdapter: StockHistoryEntrustAdapter
    private lateinit var mDealAdapter: StockHistoryDealAdapter
    private val mOrders = mutableListOf<WrappedMultiOrderSubRspBean>()
    private val mDeals = mutableListOf<WrappedMultiOrderSubRspBean>()
    private var mShownOrders = listOf<WrappedMultiOrderSubRspBean>()
    private var mShownDeals = listOf<WrappedMultiOrderSubRspBean>()
    /** Position in the direction group: 0 buy, 1 sell. */
    private var mDirection = 0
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
        mEntrustAdapter.setOnItemClickListener { _, _, position ->
            StockEntrustDetailActivity.start(this, mShownOrders[position].multiOrderSubRsp, false)
        }
        mDealAdapter = StockHistoryDealAdapter(binding.lvStockHistoryDeals, ArrayList())
        binding.lvStockHistoryDeals.bindTitleData(LinkageTitleHelper.getTitles("stock_history_deal"), noSort)
        binding.lvStockHistoryDeals.bindContentData(mDealAdapter)
        mDealAdapter.setOnItemClickListener { _, _, position ->
            StockDealDetailActivity.start(this, mShownDeals[position].multiOrderSubRsp, false)
        }

        // binding a group checks its first choice, which already filters through showData
        FilterDataHelper.buildFilterBean(FilterDataHelper.filter_deal_us)
            .filter { it.groupId == FilterDataHelper.group_buy_orientation }
            .forEach { bean ->
                val group = FilterGroupView(this)
                binding.llStockHistoryFilter.addView(group)
                group.bindFilterBean(bean, object : OnCheckedChangeListener {
                    override fun onCheckedChanged(groupId: Int, position: Int, view: FilterButton) {
                        mDirection = position
                        showData()
                    }
                })
            }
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
        mViewModel.mErrorMsg.observe(this) { MToast.makeShort(it) }
        binding.etStockHistorySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val key = s.toString().trim()
                if (key.isEmpty()) {
                    mFound = null
                    showData()
                    return
                }
                val contracts = (mOrders + mDeals).mapNotNull { it.contractBean }.distinctBy { it.instrCode }
                mSearchViewModel.search(false, key, contracts.map { HistoryFilterBean(contractBean = it) })
            }
        })
        mSearchViewModel.searchLiveData.observe(this) { found ->
            mFound = found.mapNotNull { it.contractBean?.instrCode }.toSet()
            showData()
        }

        val end = Date()
        val begin = Date(end.time - 30L * 24 * 60 * 60 * 1000)
        mViewModel.queryHisOrders(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
        mViewModel.queryHisDeals(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
    }

    private fun showTab(orders: Boolean) {
        binding.lvStockHistoryOrders.visibility = if (orders) View.VISIBLE else View.GONE
        binding.lvStockHistoryDeals.visibility = if (orders) View.GONE else View.VISIBLE
    }

    private fun showData() {
        val side = if (mDirection == 0) BSFlag.BUY else BSFlag.SELL
        val found = mFound
        mShownOrders = mOrders.filter { it.multiOrderSubRsp.bsFlag == side && (found == null || it.contractBean?.instrCode in found) }
        mShownDeals = mDeals.filter { it.multiOrderSubRsp.bsFlag == side && (found == null || it.contractBean?.instrCode in found) }
        mEntrustAdapter.replaceData(mShownOrders)
        mDealAdapter.replaceData(mShownDeals)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StockHistoryActivity::class.java))
        }
    }
}
