/*
 * Shows a trader's forex deal history in a linkage list, filtered by trade direction, entry type
 * and excluded symbols, and ordered by time. Deals arrive from the shared view model through
 * mClientTradeRsp, are wrapped into beans in mOriginalData, and every filter change rebuilds
 * mShowData from that master list through filterShowList. Header popups, the title sort callback
 * and the symbol-picker activity result each change one piece of filter or sort state and then
 * re-run filterShowList. The empty and error observers clear both lists and switch the linkage
 * view's state.
 */
package com.cyvavan.trade.history.ui.fragment.forex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.listener.OnCustomTitleSortListener
import com.cyvavan.base.listener.OnTitleSortListener
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.databinding.FragmentForexHistoryDealBinding
import com.cyvavan.trade.bean.ForexHistoryDealBean
import com.cyvavan.trade.bean.ForexHistoryTradeTypeBean
import com.cyvavan.trade.history.ui.activity.forex.ForexHistoryActivity
import com.cyvavan.trade.history.ui.activity.forex.ForexHistoryTradeTypeActivity
import com.cyvavan.trade.history.ui.adapter.forex.ForexHistoryDealAdapter
import com.cyvavan.widget.linkage.sort.LinkageTitleHelper
import com.cyvavan.widget.linkage.sort.SortField
import com.cyvavan.widget.linkage.sort.SortType
import com.cyvavan.widget.linkage.view.LinkageTitleSortView
import com.cyvavan.widget.popupwindow.ForexDirectionPopupWindow
import com.cyvavan.widget.popupwindow.ForexTrendPopupWindow
import com.wind.me.xskinloader.SkinManager
import cyvavan.mt5.EnDealAction
import cyvavan.mt5.EnDealEntry
import java.util.Date
import kotlin.jvm.JvmStatic

class ForexHistoryDealFragment : BaseForexHistoryFragment<FragmentForexHistoryDealBinding>() {
    /**
     * Master list of every deal from the last query, kept newest first; filters never remove items
     * from it, so any filter can be undone by re-running filterShowList.
     */
    private val mOriginalData = ArrayList<ForexHistoryDealBean>()

    /**
     * Filtered and sorted list shown on screen; the adapter is built on this same list and is
     * refreshed with it after each change.
     */
    private val mShowData = ArrayList<ForexHistoryDealBean>()

    private lateinit var mAdapter: ForexHistoryDealAdapter

    /**
     * Entry filter chosen in the trend popup: 0 shows all deals, 1 only ENTRY_IN deals, 2 only
     * ENTRY_OUT deals.
     */
    private var mForexTrend = 0

    override fun getLayoutId() = R.layout.fragment_forex_history_deal

    override fun uiSetting() {
        initAdapter()
    }

    /**
     * Sets up the linkage view's empty and error layouts, header, titles, sort callbacks, adapter
     * and colours. It must run before the observers fire, because they use mAdapter.
     */
    private fun initAdapter() {
        binding.stockLinkageView.run {
            LayoutInflater.from(context)
                .inflate(R.layout.view_forex_history_empty, emptyView as ViewGroup, true)
            LayoutInflater.from(context)
                .inflate(R.layout.view_forex_history_error, errorView as ViewGroup, true)

            setRefreshEnable(false)
            setRightMultiWidthRatios(LinkageTitleHelper.getWidthRatioArray("forex_history_deal_titles"))
            SkinManager.get().setImageDrawable(titleLeftFuncIv, R.drawable.forex_history_select_ic)
            (titleLeftFuncIv.layoutParams as LinearLayout.LayoutParams).run {
                marginStart = ConvertUtils.dp2px(5f)
                titleLeftFuncIv.layoutParams = this
            }
            // The left header opens the symbol picker, but only once deals are loaded. It passes
            // one entry per distinct code, in newest-first order, and unticks codes already in
            // mCodeFilterList. For example, deals on codes A, B, A with B filtered give [A ticked,
            // B unticked].
            titleLeftViewGroup.setOnClickListener {
                if (CollectionUtils.isNotEmpty(mOriginalData)) {
                    val list = ArrayList<ForexHistoryTradeTypeBean>()
                    for (dealBean in mOriginalData) {
                        var isExistInList = false
                        for (listBean in list) {
                            if (StringUtils.equals(dealBean.code, listBean.code)) {
                                isExistInList = true
                                break
                            }
                        }
                        if (!isExistInList) {
                            ForexHistoryTradeTypeBean().run {
                                code = dealBean.code
                                contractBean = dealBean.contractBean
                                checked = true

                                for (filterBean in mCodeFilterList) {
                                    if (StringUtils.equals(code, filterBean.code)) {
                                        checked = false
                                        break
                                    }
                                }

                                list.add(this)
                            }
                        }
                    }

                    ForexHistoryTradeTypeActivity.start(
                        mActivity as Context,
                        this@ForexHistoryDealFragment,
                        list,
                        REQUEST_CODE_DEAL
                    )
                }
            }

            val titles = LinkageTitleHelper.getTitles(context, "forex_history_deal_titles")
            // Assumes the deal title set has at least four columns; the third and fourth get the
            // drop-down icon that marks them as popup filters.
            titles[2].run {
                extendDrawableId = R.drawable.forex_history_select_ic
            }
            titles[3].run {
                extendDrawableId = R.drawable.forex_history_select_ic
            }
            // The scrollable right part is the screen width minus 30dp.
            rightItemWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
            bindTitleData(titles, object : OnTitleSortListener{
                override fun onTitleSortChanged(sortType: SortType?, sortField: SortField?) {
                    // Only the deal time column sorts. mIsDescSort is stored so that later calls
                    // to filterShowList keep the same order after a filter change.
                    if(sortField == SortField.ST_DEAL_NUMBER_TIME) {
                        if(sortType == SortType.SORT_DESC) {
                            mIsDescSort = true
                            mShowData.sortWith(Comparator { o1, o2 ->
                                o2.clientTradeRsp.time.compareTo(o1.clientTradeRsp.time)
                            })
                        } else {
                            mIsDescSort = false
                            mShowData.sortWith(Comparator { o1, o2 ->
                                o1.clientTradeRsp.time.compareTo(o2.clientTradeRsp.time)
                            })
                        }
                        mAdapter.replaceData(mShowData)
                    }
                }
            }, object : OnCustomTitleSortListener{
                override fun onCustomTitleSortChanged(
                    view: LinkageTitleSortView,
                    sortType: SortType,
                    sortField: SortField
                ) {
                    // SORT_NONE on a custom title opens the matching filter popup. Any other state
                    // is handed back to the view with the opposite type through doOnClick.
                    if (sortType == SortType.SORT_NONE) {
                        if (sortField == SortField.ST_DIRECTION_TRADE_VOLUME) {
                            showDirectionPopupWindow(view)
                        } else if (sortField == SortField.ST_TREND) {
                            showTrendPopupWindow(view)
                        }
                    } else {
                        if (sortType == SortType.SORT_ASC) {
                            view.doOnClick(SortType.SORT_DESC)
                        } else {
                            view.doOnClick(SortType.SORT_ASC)
                        }
                    }
                }
            })
            // bindData is called once, on the list that is later refreshed in place.
            mAdapter = ForexHistoryDealAdapter(this, mShowData)
            mAdapter.bindData()

            SkinManager.get().getColor(context, R.color.background_color6).run {
                contentRecyclerView.setBackgroundColor(this)
                titleView.setBackgroundColor(this)
            }
            contentAdapter.run {
                setContentColor(
                    SkinManager.get().getColor(mActivity as Context, R.color.background_color6)
                )
            }
        }
    }

    /**
     * Opens the direction popup with the current choice preselected; a new choice is stored in
     * mForexType and the list is refiltered.
     */
    private fun showDirectionPopupWindow(view: LinkageTitleSortView) {
        ForexDirectionPopupWindow(mActivity as Context).run {
            setOnSelectListener(mForexType) {
                mForexType = it
                filterShowList(mOriginalData)
            }
            show(view)
        }
    }

    /**
     * Same flow as the direction popup, but it updates mForexTrend.
     */
    private fun showTrendPopupWindow(view: LinkageTitleSortView) {
        ForexTrendPopupWindow(mActivity as Context).run {
            setOnSelectListener(mForexTrend) {
                mForexTrend = it
                filterShowList(mOriginalData)
            }
            show(view)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
    }

    /**
     * Formats both dates with DateUitls and starts the query; results come back through the
     * mClientTradeRsp observer, not as a return value.
     */
    fun queryMultiTrade(beginDate: Date, endDate: Date) {
        val strBegin = DateUitls.dateToYYYYMMDDString(beginDate)
        val strEnd = DateUitls.dateToYYYYMMDDString(endDate)
        mForexHistoryViewModel.queryMultiTrade(strBegin, strEnd)
    }

    private fun initObserver() {
        // Rebuilds the master list from each response. The contract lookup by symbol gives null
        // for symbols missing from the activity's map. The cast requires this fragment to be
        // hosted by ForexHistoryActivity.
        mForexHistoryViewModel.mClientTradeRsp.observe(this, {
            mOriginalData.clear()

            val historyActivity = activity as ForexHistoryActivity
            it.forEach { rsp ->
                mOriginalData.add(ForexHistoryDealBean().apply {
                    code = rsp.symbol
                    clientTradeRsp = rsp
                    contractBean = historyActivity.mForexNameHashMap[rsp.symbol]
                })
            }

            // Newest first, so the symbol picker lists codes in order of their latest deal.
            mOriginalData.sortWith(object : Comparator<ForexHistoryDealBean> {
                override fun compare(o1: ForexHistoryDealBean, o2: ForexHistoryDealBean) =
                    o2.clientTradeRsp.time.compareTo(o1.clientTradeRsp.time)
            })

            // Filtering also switches the view to content or empty, so no separate show call is
            // needed here.
            filterShowList(mOriginalData)
            finishRefresh()
        })

        // Load states of the linkage view: 1 empty, 2 content, 3 error
        mForexHistoryViewModel.mEmptyView.observe(this, {
            mOriginalData.clear()
            mShowData.clear()
            mAdapter.replaceData(mShowData)
            finishRefresh()
            binding.stockLinkageView.show(1)
        })

        mForexHistoryViewModel.mErrorView.observe(this, {
            mOriginalData.clear()
            mShowData.clear()
            mAdapter.replaceData(mShowData)
            finishRefresh()
            binding.stockLinkageView.show(3)
        })
    }

    /**
     * Runs in three stages, each building on the last: direction by action, then entry type, then
     * removal of excluded codes. It then sorts by mIsDescSort, refreshes the adapter and switches
     * the view state. For example, with 10 deals, of which 6 are buys and 4 of those are ENTRY_IN,
     * direction 1 and trend 1 leave 4 deals. If one of them is on an excluded code, 3 are shown.
     */
    private fun filterShowList(realList: List<ForexHistoryDealBean>) {
        // Copies the source list because the source can be mOriginalData, and mShowData is cleared
        // on the next line.
        val originalList = realList.toMutableList()
        val filterList: MutableList<ForexHistoryDealBean>

        mShowData.clear()
        // 交易方向
        when (mForexType) {
            0 -> {
                mShowData.addAll(originalList)
            }
            1 -> {
                val resultList = CollectionUtils.select(
                    originalList
                ) { it.clientTradeRsp.action == EnDealAction.DEAL_BUY }
                mShowData.addAll(resultList)
            }
            2 -> {
                val resultList = CollectionUtils.select(
                    originalList
                ) { it.clientTradeRsp.action == EnDealAction.DEAL_SELL }
                mShowData.addAll(resultList)
            }
        }

        // 趋势
        filterList = mShowData.toMutableList()
        mShowData.clear()

        when (mForexTrend) {
            0 -> {
                mShowData.addAll(filterList)
            }
            1 -> {
                val resultList = CollectionUtils.select(filterList
                ) { it.clientTradeRsp.entry == EnDealEntry.ENTRY_IN }
                mShowData.addAll(resultList)
            }
            2 -> {
                val resultList = CollectionUtils.select(filterList
                ) { it.clientTradeRsp.entry == EnDealEntry.ENTRY_OUT }
                mShowData.addAll(resultList)
            }
        }

        // 品种
        if (CollectionUtils.isNotEmpty(mCodeFilterList)) {
            // Blankj's filter keeps elements for which the predicate is true. Here that means
            // codes found nowhere in mCodeFilterList, so every code in that list is hidden.
            CollectionUtils.filter(mShowData) {
                var isChild = true
                for (childBean in mCodeFilterList) {
                    if(StringUtils.equals(it.code, childBean.code)) {
                        isChild = false
                        break
                    }
                }
                isChild
            }
        }

        // Sorting again is needed because the master list is always newest first, while the user
        // may have picked ascending.
        if(mIsDescSort){
            mShowData.sortWith(Comparator { o1, o2 ->
                o2.clientTradeRsp.time.compareTo(o1.clientTradeRsp.time)
            })
        }else{
            mShowData.sortWith(Comparator { o1, o2 ->
                o1.clientTradeRsp.time.compareTo(o2.clientTradeRsp.time)
            })
        }

        mAdapter.replaceData(mShowData)

        // Content state when any deal remains after filtering, otherwise the empty state.
        if (mShowData.size>0) {
            binding.stockLinkageView.show(2)
        } else {
            binding.stockLinkageView.show(1)
        }
    }

    companion object {
        /**
         * Request code that ties the picker result back to this fragment in onActivityResult.
         */
        private const val REQUEST_CODE_DEAL = 3

        @JvmStatic
        fun newInstance(): ForexHistoryDealFragment {
            return ForexHistoryDealFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs only for the picker's request with RESULT_OK and non-null data. The returned list
        // fully replaces the previous excluded-code set before the list is refiltered.
        if (requestCode == REQUEST_CODE_DEAL && resultCode == Activity.RESULT_OK && data != null) {
            // Unchecked cast of the serialized extra; it expects the picker to put a List of
            // ForexHistoryTradeTypeBean under key_trade_type.
            var list =
                data.extras?.getSerializable("key_trade_type") as List<ForexHistoryTradeTypeBean>

            mCodeFilterList.clear()
            mCodeFilterList.addAll(list)

            filterShowList(mOriginalData)
        }
    }
}
