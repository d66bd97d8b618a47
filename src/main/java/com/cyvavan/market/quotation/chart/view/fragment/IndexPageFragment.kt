/*
 * Shows one index's intraday summary card: it derives minute-chart scan points and x-axis labels
 * from the contract's trade times, then, while the page is visible, requests snapshots and one-day
 * trend data through two fragment-scoped view models and feeds the results into chartIndexesView.
 * Observers are attached in onVisible through registerLiveData and removed in onInvisible, so view
 * updates only arrive while the page is shown. The snapshot observer stores preClose, which both
 * trend observers then hand to the chart; a trend handled before any accepted snapshot passes the
 * initial Long.MIN_VALUE. Tapping the content opens QuotationActivity for the same contract.
 */
package com.cyvavan.market.quotation.chart.view.fragment

import android.os.Bundle
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.viewmodel.ShareViewModel
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.IndexPageFragmentBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.market.quotation.chart.helper.TrendHelper
import com.cyvavan.market.quotation.chart.model.MinuteChartScan
import com.cyvavan.market.quotation.chart.view.widget.ChartBean
import com.cyvavan.market.quotation.chart.view.widget.ChartIndexesView.SnapshotBean
import com.cyvavan.market.quotation.chart.viewmodel.ChartViewModel
import com.cyvavan.market.quotation.snapshot.helper.SnapDataHelper
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.QuoteNameManager
import com.wind.me.xskinloader.SkinManager
import cyvavan.quote.SessionType
import cyvavan.quote.SubQuoteMsgType

/**
 * When contractBean is null the chart lists stay empty and neither snapshots nor trend points are
 * applied to the view, although loadData still issues its requests.
 */
class IndexPageFragment(
    var contractBean: ContractBean? = null
) : LazyFragment<IndexPageFragmentBinding>() {
    /**
     * Assigned on every call to getSnapshotBean; reading it before the first accepted snapshot
     * throws UninitializedPropertyAccessException.
     */
    lateinit var snapshotBean: SnapshotBean

    /**
     * 昨收价
     */
    var preClose: Long = Long.MIN_VALUE

    /**
     * x坐标标签
     */
    lateinit var xTimes: List<String>
    /**
     * Set together with xTimes in initViewModel, which must run before the trend observers read
     * them.
     */
    lateinit var minuteScans: List<MinuteChartScan>

    private lateinit var shareViewModel: ShareViewModel
    lateinit var charViewMode: ChartViewModel

    lateinit var quoteViewModel: QuotationViewModel
    /**
     * The card title comes from the same name lookup that getSnapshotBean uses for the snapshot
     * name.
     */
    override fun uiSetting() {
        binding.chartIndexesView.setName(QuoteNameManager.getQuoteName(contractBean))
    }

    override fun initViewModel() {
        shareViewModel =
            getAppViewModelProvider().get(ShareViewModel::class.java)
        charViewMode =
            getFragmentViewModel(ChartViewModel::class.java)
        // Both view models get the same overview flag, market preparation and contract, so
        // snapshot and trend requests target one instrument.
        charViewMode.isOverView = true
        charViewMode.prepareMust(contractBean?.marketType)
        charViewMode.contractBean = contractBean
        quoteViewModel = getFragmentViewModel(QuotationViewModel::class.java)
        quoteViewModel.isOverView = true
        quoteViewModel.prepareMust(contractBean?.marketType)
        quoteViewModel.contractBean = contractBean
        // 分时图的遮罩曲线
        if (contractBean != null) {
            // Scan points and labels are built from the same trade array with no session argument.
            minuteScans = ChartUtils.getMinueChartScan(
                ChartUtils.getTradeArray(contractBean, null)
            )
            // The scan list is built a second time and reduced to its timeStr values, so labels
            // match minuteScans one to one.
            xTimes = ChartUtils
                .getMinueChartScan(
                    ChartUtils.getTradeArray(contractBean, null)
                ).map { it.timeStr }
        } else {
            // Empty lists keep both lateinit fields initialised when there is no contract.
            minuteScans = ArrayList()
            xTimes = ArrayList()
        }
    }

    override fun getNeedRegisterBus(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fixes the number of minute slots the chart lays out for this contract's trading time.
        binding.chartIndexesView.setMinNum(ChartUtils.getMinuteNums(contractBean))
        binding.llContent.setOnClickListener { QuotationActivity.start(context, contractBean) }
    }

    override fun getLayoutId(): Int = R.layout.index_page_fragment

    /**
     * Observers are added before loadData so responses to the new requests reach this fragment.
     */
    override fun onVisible() {
        super.onVisible()
        registerLiveData()
        loadData()
    }

    private fun loadData() {
        // US stocks request the INTRADAY session explicitly; every other market passes null and
        // leaves the session choice to the view models.
        if (MarketUtil.isUSStock(contractBean?.marketType)) {
            quoteViewModel.subscribeSnapshot(SessionType.INTRADAY, contractBean)
            charViewMode.fetchOneDayTrendData(SessionType.INTRADAY)
        } else {
            quoteViewModel.subscribeSnapshot(null, contractBean)
            charViewMode.fetchOneDayTrendData(null)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        unRegisterLiveData()
    }

    private fun registerLiveData() {
        initShareLiveData()
        initSnapData()
        initTimeSharingReqLiveData()
        initTimeSharingPushLiveData()
        initTradeSymbolStatLiveData()
    }

    private fun initShareLiveData() {
        // On a theme change the coordinate lines take the skin's line_color1, and postInvalidate
        // schedules a redraw.
        shareViewModel.mIsNightThemeLiveData.observe(this) {
            binding.chartIndexesView.binding.chartCoordinator.setCoordinateColor(
                SkinManager.get().getColor(
                    context,
                    R.color.line_color1
                )
            )
            binding.chartIndexesView.binding.chartCoordinator.postInvalidate()
        }
        // Clears the chart before reloading, so old data is not shown while new responses arrive.
        shareViewModel.mOpenIndexOverLiveData.observe(this) {
            binding.chartIndexesView.showEmpty()
            loadData()
        }


    }

    private fun initTradeSymbolStatLiveData() {
        // Any trade-status update triggers a full reload of snapshot and trend data.
        quoteViewModel.getmTradeSymbolStatData().observe(this) {
            loadData()
        }
    }

    private fun initSnapData() {

        // Only INTRADAY snapshots whose instrCode matches this contract are used; all others are
        // ignored.
        quoteViewModel.getSnapLiveData().observe(this) { snapDataHelper: SnapDataHelper ->
            if (contractBean?.instrCode == snapDataHelper.snapshot.commonInfo.instrCode &&
                SessionType.INTRADAY == snapDataHelper.snapshot.sessionType
            ) {
                val contractBeanTemp = contractBean
                if (contractBeanTemp != null) {
                    val quoteType = snapDataHelper.snapshot.subQuoteType
                    // True when the account is real for this contract or its market right is
                    // D_LITE_QUOTE_MSG or BMP_QUOTE_MSG.
                    val isReal = AccountUtil.isReal(contractBeanTemp)
                            || AccountUtil.getRight(contractBeanTemp.marketType) == SubQuoteMsgType.D_LITE_QUOTE_MSG
                            || AccountUtil.getRight(contractBeanTemp.marketType) == SubQuoteMsgType.BMP_QUOTE_MSG
                    // Drops snapshots whose kind disagrees with the account: with isReal true only
                    // REAL_QUOTE_MSG passes, and with isReal false a REAL_QUOTE_MSG snapshot is
                    // skipped.
                    if (isReal != (quoteType == SubQuoteMsgType.REAL_QUOTE_MSG)) {
                        return@observe
                    }
                    // preClose is stored before the snapshot is shown, so later trend redraws use
                    // the same base value.
                    preClose = ChartUtils.getPreClose(snapDataHelper, contractBean)
                    binding.chartIndexesView.setSnapshot(
                        getSnapshotBean(snapDataHelper),
                        contractBeanTemp
                    )
                }
            }
        }

    }

    /**
     * All observers added in registerLiveData are removed here, which stops screen updates while
     * the page is hidden.
     */
    private fun unRegisterLiveData() {
        val snapLiveData = quoteViewModel.getSnapLiveData()
        // removeObservers(this) detaches every observer this fragment owns on that LiveData, so
        // the next onVisible can add them again without stacking duplicates.
        snapLiveData.removeObservers(this)
        charViewMode.getOneTrendPushLiveData().removeObservers(this)
        shareViewModel.mIsNightThemeLiveData.removeObservers(this)
        shareViewModel.mOpenIndexOverLiveData.removeObservers(this)
        charViewMode.getOneTrendReqLiveData().removeObservers(this)
        quoteViewModel.getmTradeSymbolStatData().removeObservers(this)
    }


    /**
     * Handles the full one-day trend response; the push observer below applies later updates.
     */
    private fun initTimeSharingReqLiveData() {
        charViewMode.getOneTrendReqLiveData()
            .observe(
                this
            ) { trendHelper: TrendHelper ->
            try {
                val trendPrices = trendHelper.parseTimeSharingPrice()
                val trendAverages = trendHelper.parseTimeSharingAverage()
                val timeInMillis = trendHelper.parseTimeSharingTimeInMillis()

                val listData: MutableList<ChartBean> = ArrayList()
                // Pairs each price with the time at the same index, so timeInMillis must be at
                // least as long as trendPrices; for example, three prices and three times give
                // three ChartBeans.
                for (j in trendPrices.indices) {
                    val chartBean = ChartBean(
                        timeInMillis[j].toLong(),
                        trendPrices[j].toFloat()
                    )
                    listData.add(chartBean)
                }

                //更新x轴坐标值
                if (CollectionUtils.isNotEmpty(listData) && contractBean != null) {
                    binding.chartIndexesView.setMinuteData(
                        listData,
                        trendAverages.map { it.toFloat() } as MutableList<Float>,
                        xTimes as MutableList<String>,
                        contractBean!!,
                        preClose,
                        minuteScans
                    )
                }
                // Runs after every response handled without error, including an empty one; an
                // exception earlier in the block skips it.
                charViewMode.subscribeMinuteData(false)

            } catch (e: Exception) {
                // Parsing or drawing errors are printed and otherwise ignored, leaving the chart
                // unchanged.
                e.printStackTrace()
            }
        }
    }

    /**
     * 分时图推送数据
     */
    private fun initTimeSharingPushLiveData() {
        // Builds points the same way as the request observer and passes them to setMinuteData with
        // the same labels, scans and preClose.
        charViewMode.getOneTrendPushLiveData().observe(this) { trendHelper: TrendHelper ->
            val trendPrices = trendHelper.parseTimeSharingPrice()
            val trendAverages = trendHelper.parseTimeSharingAverage()
            val timeInMillis = trendHelper.parseTimeSharingTimeInMillis()

            val listData: MutableList<ChartBean> = ArrayList()
            for (j in trendPrices.indices) {
                val chartBean = ChartBean(
                    timeInMillis[j].toLong(),
                    trendPrices[j].toFloat()
                )
                listData.add(chartBean)
            }

            //更新x轴坐标值
            if (CollectionUtils.isNotEmpty(listData) && contractBean != null) {
                binding.chartIndexesView.setMinuteData(
                    listData,
                    trendAverages.map { it.toFloat() } as MutableList<Float>,
                    xTimes as MutableList<String>,
                    contractBean!!,
                    preClose,
                    minuteScans
                )
            }
        }
    }


    /**
     * 获取Snapshot实体
     */
    private fun getSnapshotBean(data: SnapDataHelper): SnapshotBean {
        // Last price and rise/fall are formatted through MarketUtil with the contract, while the
        // other prices use the contract's precision and desc settings.
        val lastPrice = ChartUtils.getLastPrice(data, contractBean)
        val riseFall = data.snapshot.riseFall

        // 当前的 最新价、涨跌值、涨跌幅
        val rfRatio = data.snapshot.rfRatio
        val latestH = MarketUtil.getStringValue(
            lastPrice,
            contractBean
        )
        val latestL = MarketUtil.getStringValue(
            riseFall,
            contractBean
        )
        val latestC = PrecisionHelper.getStringValue(rfRatio, 2, 2)

        //当前的 开盘价、昨收价、最高价、最低价
        val latestV1 = PrecisionHelper.getStringValue(
            data.snapshot.open,
            ChartUtils.getPrecision(contractBean),
            ChartUtils.getDesc(contractBean)
        )
        // The previous close is taken again from the snapshot rather than read from the preClose
        // field.
        val latestV2 = PrecisionHelper.getStringValue(
            ChartUtils.getPreClose(
                data,
                contractBean
            ),
            ChartUtils.getPrecision(contractBean),
            ChartUtils.getDesc(contractBean)
        )
        val latestV3 = PrecisionHelper.getStringValue(
            data.snapshot.high,
            ChartUtils.getPrecision(contractBean),
            ChartUtils.getDesc(contractBean)
        )
        val latestV4 = PrecisionHelper.getStringValue(
            data.snapshot.low,
            ChartUtils.getPrecision(contractBean),
            ChartUtils.getDesc(contractBean)
        )

        //当前的 上涨数 持平数 下跌数
        val increaseNum: Long = data.snapshot.index.advance
        val samePositionNum: Long = data.snapshot.index.flatFlate
        val downNum: Long = data.snapshot.index.decline

        // Advance, flat and decline counts are passed as raw longs, and riseFall is passed
        // unformatted next to its formatted text.
        snapshotBean = SnapshotBean(
            QuoteNameManager.getQuoteName(contractBean), latestH, latestL,
            latestC, latestV1, latestV2, latestV3, latestV4,
            increaseNum, samePositionNum, downNum, riseFall
        )
        return snapshotBean
    }

    /**
     * Reloads only while visible; a hidden page reloads anyway the next time onVisible runs.
     */
    fun receiveMarketUrlChange() {
        // mIsVisible 出自 活性 fragment 懒加载
        if (mIsVisible)
            loadData()
    }
}
