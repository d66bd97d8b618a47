package com.cyvavan.trade.history.ui.activity.futures

import android.content.Context
import android.content.Intent
import android.view.View
import com.cyvavan.R
import com.cyvavan.base.ui.XActivity
import com.cyvavan.base.utils.DateUitls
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
    private val mOrders = mutableListOf<WrappedHisOrderInfo>()
    private val mDeals = mutableListOf<WrappedHisMatchInfo>()
    /** Position in the direction group: 0 buy, 1 sell. */
    private var mDirection = 0

    override fun getLayoutId(): Int = R.layout.activity_futures_history

    override fun initViewModel() {
        mViewModel = getActivityViewModel(FuturesHistoryViewModel::class.java)
    }

    override fun init() {
        binding.includeTitle.tvNavTitle.setText(R.string.futures_history_orders)
        binding.includeTitle.ivNavBack.setOnClickListener { finish() }
        binding.tvFuturesHistoryOrders.setOnClickListener { showTab(true) }
        binding.tvFuturesHistoryDeals.setOnClickListener { showTab(false) }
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
        FilterDataHelper.buildFilterBean(FilterDataHelper.filter_deal_future)
            .filter { it.groupId == FilterDataHelper.group_buy_orientation }
            .forEach { bean ->
                val group = FilterGroupView(this)
                binding.llFuturesHistoryFilter.addView(group)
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
        mViewModel.mHisMatches.observe(this) {
            mDeals.clear()
            mDeals.addAll(it)
            showData()
        }
        mViewModel.mErrorMsg.observe(this) { MToast.makeShort(it) }

        val end = Date()
        val begin = Date(end.time - 30L * 24 * 60 * 60 * 1000)
        mViewModel.queryHisOrders(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
        mViewModel.queryHisMatches(DateUitls.dateToYYYYMMDDString(begin), DateUitls.dateToYYYYMMDDString(end))
    }

    private fun showTab(orders: Boolean) {
        binding.lvFuturesHistoryOrders.visibility = if (orders) View.VISIBLE else View.GONE
        binding.lvFuturesHistoryDeals.visibility = if (orders) View.GONE else View.VISIBLE
    }

    private fun showData() {
        val side = if (mDirection == 0) BSDirectType.BUY else BSDirectType.SELL
        mEntrustAdapter.replaceData(mOrders.filter { it.hisOrderInfo.orderSide == side })
        mDealAdapter.replaceData(mDeals.filter { it.hisMatchInfo.matchSide == side })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FuturesHistoryActivity::class.java))
        }
    }
}
