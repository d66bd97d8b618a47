/*
 * Shows how outstanding bull and bear CBBCs spread over recovery-price ranges for the instrument
 * held by the parent RotationFragment, on a chosen trading day. initData fills the range options
 * from string arrays and calls queryData, which asks the view model for recent trading days. The
 * calendar-day observer stores those days and calls queryCBBCOutstandingDistribute with the
 * selected day and range. The distribution observer then fills two adapters and the proportion
 * view. A 15-second timeoutRunnable on the main handler switches to the timeout view unless a
 * distribution result removes it first; the two pop-ups change the selected indices and query
 * again.
 */
package com.cyvavan.market.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.databinding.FragmentCbbcStreetDistributionBinding
import com.cyvavan.home.bean.CBBCStreetBean
import com.cyvavan.home.bean.QueryCalendarDayBean
import com.cyvavan.home.bean.WarrantsTypeBean
import com.cyvavan.market.bean.RecoveryPriceRangeBean
import com.cyvavan.market.ui.adapter.CBBCStreetAdapter
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.viewmodel.CBBCStreetDistributionViewModel
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.TradeUtil
import com.cyvavan.widget.popupwindow.WarrantsTypePopWindow
import com.wind.me.xskinloader.SkinManager
import java.util.Date

/**
 * Must be a child of RotationFragment, because initView casts parentFragment to that type, and
 * later steps read mInstrCode and call the parent's methods.
 */
class CBBCStreetDistributionFragment :
    LazyFragment<FragmentCbbcStreetDistributionBinding>() {

    /**
     * Set in initViewModel. initObserver watches its two LiveData streams: trading days first,
     * then the distribution.
     */
    private lateinit var cbbcStreetDistributionViewModel: CBBCStreetDistributionViewModel

    /**
     * Set by loadRecoveryPriceRangeData from the contract's categoryType and copied into every row
     * bean; it also picks which title string the share-count header shows.
     */
    private var isIndex: Boolean = false

    /**
     * Lateinit until initView runs; any earlier read of mInstrCode or call on it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rotationFragment: RotationFragment

    //查询最近多少天
    private val QUERY_TRADE_DAYS = 10

    /**
     * Each adapter holds bullList or bearList itself, so those lists are cleared and refilled in
     * place rather than replaced.
     */
    private lateinit var bullAdapter: CBBCStreetAdapter
    private lateinit var bearAdapter: CBBCStreetAdapter

    private val bearList = arrayListOf<CBBCStreetBean>()
    private val bullList = arrayListOf<CBBCStreetBean>()

    /**
     * Trading days in the order the view model returns them; calendarDayIndex points into it, and
     * position 0 is the default selection.
     */
    private val calendarDayList = arrayListOf<QueryCalendarDayBean>()

    /**
     * Options for the range selector; recoveryPriceRangeIndex points into it and the chosen
     * entry's numeric value is sent with each distribution query.
     */
    private val recoveryPriceRangeList = arrayListOf<RecoveryPriceRangeBean>()

    private var calendarDayIndex: Int = 0
    /**
     * The default of 1 selects the second option, so each range array must hold at least two
     * entries or the lookup in loadRecoveryPriceRangeData throws IndexOutOfBoundsException.
     */
    private var recoveryPriceRangeIndex: Int = 1

    /**
     * Posted 15000 ms ahead by queryData and queryCBBCOutstandingDistribute. Only a distribution
     * result, a repost or onDestroyView removes it, so an empty or missing trading-day result
     * still ends on the timeout view.
     */
    private val timeoutRunnable = Runnable {
        binding.llCbbcTimeOutView.visibility = View.VISIBLE
        binding.llCbbcDataView.visibility = View.GONE
        binding.llCbbcEmptyView.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cbbc_street_distribution
    }

    override fun initViewModel() {
        cbbcStreetDistributionViewModel =
            getFragmentViewModel(CBBCStreetDistributionViewModel::class.java)
    }

    /**
     * initView must run before initAdapter and before anything that reads rotationFragment.
     */
    override fun uiSetting() {
        initView()
        initAdapter()
    }

    /**
     * The range options are loaded first, so the list is not empty when the trading days arrive
     * and start the distribution query. Without an instrument code no query is sent, but the
     * observers are still registered.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadRecoveryPriceRangeData()
        if (!StringUtils.isEmpty(rotationFragment.mInstrCode)) {
            queryData()
        }
        initObserver()
    }

    /**
     * For an index the label array is also parsed as the numeric values. For a stock, labels and
     * values come from two parallel arrays. If getStockContract returns null, the existing options
     * and view state are left unchanged.
     */
    fun loadRecoveryPriceRangeData() {
        if (!StringUtils.isEmpty(rotationFragment.mInstrCode)) {
            val stockContract =
                TradeUtil.getStockContract("SEHK", rotationFragment.mInstrCode)
            stockContract?.let {
                recoveryPriceRangeList.clear()
                if (MarketUtil.isIndex(stockContract.categoryType)) {
                    isIndex = true
                    binding.tvCbbcStreetRvTitleRelativeShareCount.text =
                        StringUtils.getString(R.string.relative_sheet_count)
                    val recoveryPriceRangeTextList: Array<String> =
                        StringUtils.getStringArray(R.array.cbbc_index_recovery_price_range_value)
                    val size = recoveryPriceRangeTextList.size
                    for (i in 0 until size) {
                        val bean = RecoveryPriceRangeBean()
                        bean.recoveryPriceRangeText = recoveryPriceRangeTextList[i]
                        // Each index label must be plain integer text, or toInt throws
                        // NumberFormatException.
                        bean.recoveryPriceRangeValue = recoveryPriceRangeTextList[i].toInt()
                        recoveryPriceRangeList.add(bean)
                    }
                } else {
                    isIndex = false
                    binding.tvCbbcStreetRvTitleRelativeShareCount.text =
                        StringUtils.getString(R.string.relative_share_count)
                    val recoveryPriceRangeTextList: Array<String> =
                        StringUtils.getStringArray(R.array.cbbc_stock_recovery_price_range)
                    val rateValueList: Array<String> =
                        StringUtils.getStringArray(R.array.cbbc_stock_recovery_price_range_value)

                    // The loop runs over the value array's size, so the label array must be at
                    // least as long or the label lookup throws.
                    val size = rateValueList.size
                    for (i in 0 until size) {
                        val bean = RecoveryPriceRangeBean()
                        bean.recoveryPriceRangeText = recoveryPriceRangeTextList[i]
                        bean.recoveryPriceRangeValue = rateValueList[i].toInt()
                        recoveryPriceRangeList.add(bean)
                    }
                }
                // Every reload resets the selection to the second option, whatever the user chose
                // before.
                recoveryPriceRangeIndex = 1
                binding.tvCbbcRecoveryPriceRangeValue.text = recoveryPriceRangeList[recoveryPriceRangeIndex].recoveryPriceRangeText
            }
        } else {
            // With no instrument code only the empty view is shown, and initData sends no query.
            binding.llCbbcEmptyView.visibility = View.VISIBLE
            binding.llCbbcDataView.visibility = View.GONE
            binding.llCbbcTimeOutView.visibility = View.GONE
        }
    }

    override fun initListener() {
        // Repeat clicks on these three views within 1200 ms are ignored, so a double tap cannot
        // open two pop-ups or send two retries.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvCbbcRecoveryPriceRangeValue,
                binding.tvCbbcDate,
                binding.llCbbcTimeOutView,
            ), 1200L
        ) {
            when (it.id) {
                R.id.tv_cbbc_recovery_price_range_value -> {
                    // Builds one pop-up item per option, with the numeric value as id and the
                    // current index marked as selected. The pop-up's reported position is then
                    // used directly as the new index.
                    if (CollectionUtils.isNotEmpty(recoveryPriceRangeList)) {
                        val list = arrayListOf<WarrantsTypeBean>()
                        val size = recoveryPriceRangeList.size
                        for (i in 0 until size) {
                            val warrantTypeBean = WarrantsTypeBean()
                            warrantTypeBean.content =
                                recoveryPriceRangeList[i].recoveryPriceRangeText
                            warrantTypeBean.id = recoveryPriceRangeList[i].recoveryPriceRangeValue
                            warrantTypeBean.isSelected = i == recoveryPriceRangeIndex
                            list.add(warrantTypeBean)
                        }
                        showRecoveryPriceRangePopWindow(binding.tvCbbcRecoveryPriceRangeValue, list)
                    }
                }
                R.id.tv_cbbc_date -> {
                    // Date items carry only display text and the selection flag; the chosen
                    // position becomes calendarDayIndex.
                    if (CollectionUtils.isNotEmpty(calendarDayList)) {
                        val list = arrayListOf<WarrantsTypeBean>()
                        val size = calendarDayList.size
                        for (i in 0 until size) {
                            val warrantTypeBean = WarrantsTypeBean()
                            warrantTypeBean.content =
                                transForDateFormat(calendarDayList[i].date, calendarDayList[i].week)
                            warrantTypeBean.isSelected = i == calendarDayIndex
                            list.add(warrantTypeBean)
                        }
                        showDatePopWindow(binding.tvCbbcDate, list)
                    }
                }
                // Retry reruns the whole chain from the trading-day query and asks the parent to
                // subscribe to the snapshot again.
                R.id.ll_cbbc_time_out_view -> {
                    binding.llCbbcTimeOutView.visibility = View.GONE
                    queryData()
                    rotationFragment.subscribeRCStockSnapshot()
                }
            }
        }
    }

    /**
     * The callback is removed before it is posted, so at most one timeout is pending. The result
     * arrives through the queryCalendarDayBeanList observer, not as a return value.
     */
    fun queryData() {
        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        ThreadUtils.getMainHandler().postDelayed(timeoutRunnable, 15000L)
        cbbcStreetDistributionViewModel.queryCalendarDay(QUERY_TRADE_DAYS)
    }

    /**
     * Does nothing unless both days and ranges are loaded; in that case the timer from queryData
     * is left running. The date is sent as the Int's decimal text, and the range as its numeric
     * value.
     */
    private fun queryCBBCOutstandingDistribute() {
        if (CollectionUtils.isNotEmpty(calendarDayList) && CollectionUtils.isNotEmpty(
                recoveryPriceRangeList
            )
        ) {
            // All three views are hidden while the request is in flight, so nothing shows until
            // the result or the timeout arrives.
            binding.llCbbcDataView.visibility = View.GONE
            binding.llCbbcEmptyView.visibility = View.GONE
            binding.llCbbcTimeOutView.visibility = View.GONE
            ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
            ThreadUtils.getMainHandler().postDelayed(timeoutRunnable, 15000L)
            cbbcStreetDistributionViewModel.queryCBBCOutstandingDistribute(
                rotationFragment.mInstrCode,
                calendarDayList[calendarDayIndex].date.toString(),
                recoveryPriceRangeList[recoveryPriceRangeIndex].recoveryPriceRangeValue
            )
        }
    }

    private fun initObserver() {
        // An empty list is ignored. A non-empty list resets the selection to its first day,
        // replaces the stored days, and starts the distribution query.
        cbbcStreetDistributionViewModel.queryCalendarDayBeanList.observe(
            this
        ) { queryCalendarDayBeanList ->
            if (CollectionUtils.isNotEmpty(queryCalendarDayBeanList)) {
                val queryCalendarDayBean =
                    queryCalendarDayBeanList[0]
                binding.tvCbbcDate.text =
                    transForDateFormat(queryCalendarDayBean.date, queryCalendarDayBean.week)
                binding.tvCbbcDate.visibility = View.VISIBLE
                calendarDayIndex = 0
                calendarDayList.clear()
                calendarDayList.addAll(queryCalendarDayBeanList)
                //查完交易日再查询熊牛市场分布数据
                queryCBBCOutstandingDistribute()
            }
        }

        // The timeout is cancelled first, so even an all-zero result counts as an answer.
        cbbcStreetDistributionViewModel.cbbcOutstandingDistribute.observe(
            this
        ) { value ->
            ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
            val bullOutstandingQty = value.bullOutstandingQty
            val bearOutstandingQty = value.bearOutstandingQty
            // Both totals being zero is the only case that shows the empty view; zero on one side
            // still shows data.
            if (bullOutstandingQty == 0L && bearOutstandingQty == 0L) {
                binding.llCbbcEmptyView.visibility = View.VISIBLE
                binding.llCbbcDataView.visibility = View.GONE
                binding.llCbbcTimeOutView.visibility = View.GONE
            } else {
                binding.llCbbcDataView.visibility = View.VISIBLE
                binding.llCbbcEmptyView.visibility = View.GONE
                binding.llCbbcTimeOutView.visibility = View.GONE

                // The bull share of the total quantity; for example, 300 bull and 100 bear give
                // 0.75. The check above keeps the sum from being zero when both quantities are
                // non-negative.
                val bullPercent = BigDecimalUtils.div(
                    value.bullOutstandingQty,
                    value.bullOutstandingQty + value.bearOutstandingQty, 4
                ).toFloat()
                binding.proportionViewCbbcStreet.bullPercent = bullPercent
                binding.proportionViewCbbcStreet.invalidate()

                // updateTimeStamp is treated as epoch milliseconds by Date(Long).
                val updateTimeStamp =
                    TimeUtils.date2String(Date(value.updateTimeStamp), "yyyy-MM-dd HH:mm")
                binding.tvCbbcStreetUpdateDate.text =
                    StringUtils.getString(R.string.update_date_value, updateTimeStamp)

                bullList.clear()
                bearList.clear()
                // If both item lists are empty, the rows stay empty and the adapters are cleared,
                // but the data view stays visible.
                if (CollectionUtils.isNotEmpty(value.bullItemsList) || CollectionUtils.isNotEmpty(
                        value.bearItemsList
                    )
                ) {
                    // The largest relativeVolume over both sides, seeded from the first item of
                    // whichever side is not empty. For example, bull volumes 5 and 9 with bear
                    // volume 7 give 9. Every row gets this shared maximum, so bars on both sides
                    // can use one scale.
                    var totalMaxVolume: Long =
                        if (CollectionUtils.isNotEmpty(value.bullItemsList)) {
                            value.bullItemsList[0].relativeVolume
                        } else {
                            value.bearItemsList[0].relativeVolume
                        }
                    for (bullOutstandingDistributeRange in value.bullItemsList) {
                        if (bullOutstandingDistributeRange.relativeVolume > totalMaxVolume) {
                            totalMaxVolume = bullOutstandingDistributeRange.relativeVolume
                        }
                    }
                    for (bearOutstandingDistributeRange in value.bearItemsList) {
                        if (bearOutstandingDistributeRange.relativeVolume > totalMaxVolume) {
                            totalMaxVolume = bearOutstandingDistributeRange.relativeVolume
                        }
                    }
                    if (CollectionUtils.isNotEmpty(value.bullItemsList)) {
                        // Per-side maxima of the current and previous-day volumes, seeded from the
                        // first item so that negative values still compare correctly.
                        var maxRelativeVolume: Long = value.bullItemsList[0].relativeVolume
                        var maxRelativePreDayVolume: Long =
                            value.bullItemsList[0].relativePreDayVolume
                        for (bullOutstandingDistributeRange in value.bullItemsList) {
                            if (bullOutstandingDistributeRange.relativeVolume > maxRelativeVolume) {
                                maxRelativeVolume = bullOutstandingDistributeRange.relativeVolume
                            }
                            if (bullOutstandingDistributeRange.relativePreDayVolume > maxRelativePreDayVolume) {
                                maxRelativePreDayVolume =
                                    bullOutstandingDistributeRange.relativePreDayVolume
                            }
                        }
                        for (bullOutstandingDistributeRange in value.bullItemsList) {
                            val cbbcStreetBean = CBBCStreetBean()
                            cbbcStreetBean.isBearCertificate = false
                            cbbcStreetBean.isIndex = isIndex
                            cbbcStreetBean.recoveryPriceMin = bullOutstandingDistributeRange.range.min
                            cbbcStreetBean.recoveryPriceMax = bullOutstandingDistributeRange.range.max
                            // The range label is the min and max, each formatted by
                            // PrecisionHelper with arguments 4 and 3, joined by a hyphen.
                            cbbcStreetBean.recoveryPriceRange =
                                PrecisionHelper.getStringValue(bullOutstandingDistributeRange.range.min, 4, 3) + "-" +
                                        PrecisionHelper.getStringValue(bullOutstandingDistributeRange.range.max, 4, 3)
                            cbbcStreetBean.relativeVolume = bullOutstandingDistributeRange.relativeVolume
                            cbbcStreetBean.relativePreDayVolume =
                                bullOutstandingDistributeRange.relativePreDayVolume
                            cbbcStreetBean.maxRelativeVolume = maxRelativeVolume
                            cbbcStreetBean.maxRelativePreDayVolume = maxRelativePreDayVolume
                            cbbcStreetBean.totalMaxVolume = totalMaxVolume
                            bullList.add(cbbcStreetBean)
                        }
                    }
                    if (CollectionUtils.isNotEmpty(value.bearItemsList)) {
                        // Same per-side maxima as for the bull list, computed only over the bear
                        // items.
                        var maxRelativeVolume: Long = value.bearItemsList[0].relativeVolume
                        var maxRelativePreDayVolume: Long =
                            value.bearItemsList[0].relativePreDayVolume
                        for (bearOutstandingDistributeRange in value.bearItemsList) {
                            if (bearOutstandingDistributeRange.relativeVolume > maxRelativeVolume) {
                                maxRelativeVolume = bearOutstandingDistributeRange.relativeVolume
                            }
                            if (bearOutstandingDistributeRange.relativePreDayVolume > maxRelativePreDayVolume) {
                                maxRelativePreDayVolume =
                                    bearOutstandingDistributeRange.relativePreDayVolume
                            }
                        }
                        for (bearOutstandingDistributeRange in value.bearItemsList) {
                            val cbbcStreetBean = CBBCStreetBean()
                            cbbcStreetBean.isBearCertificate = true
                            cbbcStreetBean.isIndex = isIndex
                            cbbcStreetBean.recoveryPriceMin = bearOutstandingDistributeRange.range.min
                            cbbcStreetBean.recoveryPriceMax = bearOutstandingDistributeRange.range.max
                            cbbcStreetBean.recoveryPriceRange =
                                PrecisionHelper.getStringValue(bearOutstandingDistributeRange.range.min, 4, 3) + "-" +
                                        PrecisionHelper.getStringValue(bearOutstandingDistributeRange.range.max, 4, 3)
                            cbbcStreetBean.relativeVolume = bearOutstandingDistributeRange.relativeVolume
                            cbbcStreetBean.relativePreDayVolume =
                                bearOutstandingDistributeRange.relativePreDayVolume
                            cbbcStreetBean.maxRelativeVolume = maxRelativeVolume
                            cbbcStreetBean.maxRelativePreDayVolume = maxRelativePreDayVolume
                            cbbcStreetBean.totalMaxVolume = totalMaxVolume
                            bearList.add(cbbcStreetBean)
                        }
                    }
                }
                // The lists passed here are the same objects the adapters were built with.
                bullAdapter.replaceData(bullList)
                bearAdapter.replaceData(bearList)
                // The closing price is formatted by PrecisionHelper with arguments 3 and 3 and
                // placed after the localized label.
                binding.tvDayClosingPrice.text =
                    StringUtils.getString(R.string.day_closing_price_value) +
                            " " + PrecisionHelper.getStringValue(value.closePrice, 3, 3)
            }
        }
    }

    private fun initView() {
        // The cast throws if there is no parent fragment or the parent is of another type.
        rotationFragment = parentFragment as RotationFragment
    }

    private fun setQuotationViewBg() {
        val color = SkinManager.get().getColor(context, R.color.color_offer_bg)
        binding.nsvCbbc.setBackgroundColor(color)
    }

    private fun initAdapter() {
        bullAdapter = CBBCStreetAdapter(bullList)

        // Bull rows call showWarrantData with 1 and bear rows with 2, each passing the row's min
        // and max recovery price. The position indexes the same list the adapter displays.
        bullAdapter.setOnItemClickListener { adapter, view, i ->
            var range = longArrayOf(bullList[i].recoveryPriceMin, bullList[i].recoveryPriceMax)
            rotationFragment.showWarrantData(1, range)
        }

        binding.rvCbbcStreetDistributionBullContract.layoutManager = LinearLayoutManager(context)
        // The row height is fixed, so this lets the RecyclerView skip relayout of its own size
        // when rows change.
        binding.rvCbbcStreetDistributionBullContract.setHasFixedSize(true)
        binding.rvCbbcStreetDistributionBullContract.adapter = bullAdapter

        bearAdapter = CBBCStreetAdapter(bearList)

        bearAdapter.setOnItemClickListener { adapter, view, i ->
            var range = longArrayOf(bearList[i].recoveryPriceMin, bearList[i].recoveryPriceMax)
            rotationFragment.showWarrantData(2, range)
        }

        binding.rvCbbcStreetDistributionBearContract.layoutManager = LinearLayoutManager(context)
        binding.rvCbbcStreetDistributionBearContract.setHasFixedSize(true)
        binding.rvCbbcStreetDistributionBearContract.adapter = bearAdapter
    }

    private fun showRecoveryPriceRangePopWindow(
        showAsDropDown: View,
        list: List<WarrantsTypeBean>
    ) {
        // A new pop-up is created on each click. The listener stores the chosen position as the
        // index, updates the label, and queries again with the current day.
        val window = WarrantsTypePopWindow(mActivity)
        window.setData(list)
        window.setOnSelectListener { it1 ->
            recoveryPriceRangeIndex = it1
            binding.tvCbbcRecoveryPriceRangeValue.text =
                recoveryPriceRangeList[recoveryPriceRangeIndex].recoveryPriceRangeText
            queryCBBCOutstandingDistribute()
        }
        window.show(showAsDropDown)
    }

    private fun showDatePopWindow(showAsDropDown: View, list: List<WarrantsTypeBean>) {
        val window = WarrantsTypePopWindow(mActivity)
        // Dates use a fixed 135 dp width and a fixed height; the range pop-up keeps the default
        // size.
        window.setPopWindowWidth(ConvertUtils.dp2px(135f))
        window.setFixedHeight()
        window.setData(list)
        // A date selection keeps the current range and queries again for the new day.
        window.setOnSelectListener { it ->
            calendarDayIndex = it
            binding.tvCbbcDate.text = transForDateFormat(
                calendarDayList[calendarDayIndex].date,
                calendarDayList[calendarDayIndex].week
            )
            queryCBBCOutstandingDistribute()
        }
        window.show(showAsDropDown)
    }

    /*
     * 日期转为 yyyy-MM-dd 格式，并在其后附加星期
     */
    private fun transForDateFormat(date: Int, week: String): String {
        // The date must have at least eight digits; a shorter value throws
        // StringIndexOutOfBoundsException, which is caught, and then an empty string is returned.
        // The week text is used from its third character on.
        try {
            // 2022-07-01
            val s = date.toString()
            val year = s.substring(0, 4)
            val month = s.substring(4, 6)
            val day = s.substring(6, 8)
            val dateFormat = "$year-$month-$day"

            // When the language config returns 2, the day character is mapped to a fixed English
            // abbreviation such as (Wed). Every other config formats it with R.string.week_value.
            val week2: String = when (LanguageUtil2.getCurrentConfig()) {
                2 -> {
                    // Any character other than those five listed gives an empty suffix, so only
                    // the date is shown.
                    when (week.substring(2)) {
                        "一" -> "(Mon)"
                        "二" -> "(Tues)"
                        "三" -> "(Wed)"
                        "四" -> "(Thur)"
                        "五" -> "(Fri)"
                        else -> ""
                    }
                }
                else -> {
                    StringUtils.getString(R.string.week_value, week.substring(2))
                }
            }
            return dateFormat + week2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onDestroyView() {
        // Removing the pending timeout here keeps it from touching the binding after the view is
        // gone.
        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        super.onDestroyView()
    }

    fun removeCallback() {
        // The isAdded check skips the view-model call when the fragment is not attached.
        if (isAdded) {
            cbbcStreetDistributionViewModel.removeCallback()
        }
    }

    companion object {

        const val MODULE: String = "key_module"

        const val TAB_WARRANT_CBBC = 0

        const val TAB_CBBC_STREET_DISTRIBUTION = 1

        @JvmStatic
        fun newInstance(): CBBCStreetDistributionFragment {
            return CBBCStreetDistributionFragment()
        }
    }
}
