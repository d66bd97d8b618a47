/*
 * Shared base for quote detail pages. Subclasses supply the views through abstract properties and
 * implement loadData and cancelSubscribe. initArguments reads the contract and takes the quotation
 * interface from a parent PagerFragment. initListener wires pull-to-refresh, the order-book layout
 * toggle, and scroll handling that swaps the live chart for a captured bitmap while scrolling.
 * Network reconnects, socket reconnects and market URL changes all reload by cycling
 * onInvisible/onVisible and calling changeChartViewById, so initChartFragment must run before any
 * of them can fire.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent
import com.cyvavan.base.utils.sensors.SensorsQuoteEvent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.widget.StatusChangeNestedScrollView
import com.cyvavan.market.interfaces.OnQuotationInterface
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget
import com.cyvavan.market.quotation.broker.view.widget.BrokerWidgetView
import com.cyvavan.market.quotation.chart.model.TimeTampCacheManger
import com.cyvavan.market.quotation.chart.view.fragment.ChartFragment
import com.cyvavan.market.quotation.chart.view.widget.ChartIndex
import com.cyvavan.market.quotation.tick.view.widget.TickWidget
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.view.widget.PriceRiseFallWidget
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.ScreenCaptureUtil
import com.selnerex.common.utils.UIUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import cyvavan.quote.BrokerSnapshot
import cyvavan.quote.SessionType

abstract class BaseQuoteFragment<T : ViewDataBinding?> : LazyFragment<T>() {
    /**
     * Set only by initChartFragment. The refresh, scroll, network and socket callbacks all read it
     * and throw UninitializedPropertyAccessException if it is still unset.
     */
    protected lateinit var mChartFragment: ChartFragment
    protected lateinit var mContractBean: ContractBean
    protected var mOnQuotationInterface: OnQuotationInterface? = null
    /**
     * True between onScrolling and onScrollStop, and mirrored into mChartFragment.isScrolling.
     */
    protected var isScrolling = false
    var associationIndexContract: ContractBean? = null
    var brokerSnapshot: BrokerSnapshot? = null
    var mTitlePosition = 0
    /**
     * preClose, lastPrice and curSnapSessionType are the inputs of setTicketComparePrice. A null
     * session type means preClose is used.
     */
    protected var preClose: Long = 0
    protected var lastPrice: Long = 0
    protected var curSnapSessionType: SessionType? = null
    lateinit var quotationPageViewModel: QuotationViewModel

    abstract val verticalAppoint: VerticalAppointWidget?

    /**
     * 分时下的逐笔
     */
    abstract val ticket: TickWidget?

    abstract val lineRight: LinearLayout?

    abstract val chartIndex: ChartIndex

    abstract val ivSetting: ImageView

    /**
     * K线hold
     */
    abstract val chartHold: ImageView

    abstract val priceRiseFallWidget: PriceRiseFallWidget?

    /**
     * 下拉刷新view
     */
    abstract val refreshView: SmartRefreshLayout

    /**
     * 根控制scrollview
     */
    abstract val scrollView: StatusChangeNestedScrollView

    abstract val chart: LinearLayout
    /**
     * Defaults to null, so pages without a broker view need no override.
     */
    open val mBrokerWidgetView: BrokerWidgetView?
        get() = null

    override fun initArguments() {
        mContractBean = arguments!!.getSerializable("contract") as ContractBean
        // The interface is only picked up when the host is a PagerFragment; otherwise it stays
        // null.
        if (parentFragment != null && parentFragment is PagerFragment) {
            val pagerFragment = parentFragment as PagerFragment
            mOnQuotationInterface = pagerFragment.quotationInterface
        }
        // Analytics events fire each time the arguments are read.
        SensorsQuoteEvent.trackQuotationLookEv(mContractBean)
        SensorsBrowseEvent.trackBrowseEvent("图表详情", "行情")
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun getNeedRegisterBus() = true

    override fun initListener() {
        NetworkUtils.registerNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
        // Subscriptions are cancelled before loadData requests them again. The refresh indicator
        // closes at once rather than waiting for data.
        refreshView.setOnRefreshListener {
            cancelSubscribe()
            loadData()
            mChartFragment.changeChartViewById()
            refreshView.finishRefresh()
        }
        // The setting switches the order book between the panel's book and the vertical book at the right.
        ivSetting.setOnClickListener {
            // A missing key reads as false, so the first tap stores true. The subclass relayout
            // then reads the new value.
            SPStaticUtils.put("buy_sell_show_right", !SPStaticUtils.getBoolean("buy_sell_show_right"))
            reLayoutAppointAnControl()
        }
        scrollView.setOnScrollStatusListener(object : StatusChangeNestedScrollView.OnScrollStatusListener {
            override fun onScrollStop() {
                isScrolling = false
                mChartFragment.isScrolling = false
                chart.visibility = View.VISIBLE
                chartHold.visibility = View.GONE
            }

            // The chart is made INVISIBLE so it keeps its space, and a bitmap of it is shown
            // instead. The capture is taken only when the holder is GONE, so once per scroll
            // rather than on every onScrolling call.
            override fun onScrolling() {
                isScrolling = true
                mChartFragment.isScrolling = true
                chart.visibility = View.INVISIBLE
                if (chartHold.visibility == View.GONE) {
                    chartHold.visibility = View.VISIBLE
                    chartHold.setImageBitmap(ScreenCaptureUtil.capture(chart as ViewGroup))
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared singleton timestamp cache when this page is destroyed.
        TimeTampCacheManger.getInstance().clear()
        NetworkUtils.unregisterNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
    }

    /**
     * Disconnects are ignored. On reconnect, a visible page refreshes by cycling visibility and
     * reloading the chart, while a hidden page does nothing.
     */
    private val mOnNetworkStatusChangedListener: NetworkUtils.OnNetworkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {}
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            if (mIsVisible) {
                onInvisible()
                onVisible()
                mChartFragment.changeChartViewById()
            }
        }
    }

    protected fun initConnectLiveData() {
        // Bound to this fragment's lifecycle. Only a true value triggers a reload.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(this, Observer { aBoolean: Boolean ->
            if (aBoolean) {
                loadData()
                mChartFragment.changeChartViewById()
            }
        })
    }

    protected fun initChartFragment() {
        mChartFragment = ChartFragment.create(mContractBean)
        val beginTransaction = childFragmentManager.beginTransaction()
        // commitAllowingStateLoss avoids throwing if the transaction runs after the state is
        // saved.
        beginTransaction.replace(R.id.ll_chart, mChartFragment)
        beginTransaction.commitAllowingStateLoss()
    }

    open fun reLayoutAppointAnControl() {}
    /**
     * The remaining-times query runs only when trading is open and the contract is BMP and not a
     * dark-disk instrument. After that, the badge is refreshed and the subclass hook runs before
     * the deferred reload.
     */
    fun receiveMarketUrlChange() {
        if (activity != null && (activity is QuotationActivity)) {
            val lv2Activity = activity as QuotationActivity
            if (AccountUtil.isOpenTrade()) {
                if (AccountUtil.isBmp(mContractBean.marketType)
                        && !MarketUtil.isDarkDisk(mContractBean.instrCode)) {
                    val bmpViewModel = lv2Activity.lv1ViewModel
                    bmpViewModel?.queryRemainingTimes()
                }
            }
        }
        checkQuotationPermission()
        onReceiveMarketUrlChange()
        val handler = Handler()
        // The runnable re-posts itself to the handler's queue on each pass until mIsVisible is
        // true, then refreshes once. Handler() binds to the calling thread's looper.
        handler.post(object : Runnable {
            override fun run() {
                if (mIsVisible) {
                    onInvisible()
                    onVisible()
                    mChartFragment.changeChartViewById()
                } else {
                    handler.post(this)
                }
            }
        })
    }

    open fun onReceiveMarketUrlChange() {}

    abstract fun loadData()

    /**
     * 显示tick区域
     */
    protected val showTickViewResult: Boolean
        get() {
            // For HK stocks, ticks are shown unless the contract is BMP or an index. US stocks
            // show them only with real quotes. Other markets that are neither futures nor share
            // options always show them. Futures and share options fall through to the real-quote
            // check.
            if (MarketUtil.isHKStock(mContractBean.marketType)) {
                return !(AccountUtil.isBmp(mContractBean) || MarketUtil.isIndex(mContractBean.categoryType))
            }
            if (MarketUtil.isUSStock(mContractBean.marketType)) {
                return AccountUtil.isReal(mContractBean)
            }
            if (!MarketUtil.isFutures(mContractBean.marketType)
                    && !MarketUtil.isShareOption(mContractBean.marketType)) {
                return true
            }
            return AccountUtil.isReal(mContractBean)
        }

    fun setTicketComparePrice() {
        // The compare price depends on the chart's chosen session and the snapshot session. With a
        // POST_MARKET chart, a PRE_MARKET or POST_MARKET snapshot uses lastPrice and an INTRADAY
        // one uses preClose. With a PRE_MARKET chart, only a PRE_MARKET snapshot uses lastPrice.
        // An INTRADAY chart always uses preClose. Any other combination leaves the widget
        // unchanged.
        var cur = curSnapSessionType
        if (cur == null) {
            ticket?.setBasicData(preClose)
            return
        }
        val sessionType = mChartFragment.chooseSessionType
        when (sessionType) {
            SessionType.POST_MARKET -> {
                when (cur) {
                    SessionType.PRE_MARKET, SessionType.POST_MARKET -> ticket?.setBasicData(lastPrice)
                    SessionType.INTRADAY -> ticket?.setBasicData(preClose)
                    else -> {
                    }
                }
            }
            SessionType.PRE_MARKET -> {
                when (cur) {
                    SessionType.PRE_MARKET -> ticket?.setBasicData(lastPrice)
                    SessionType.POST_MARKET, SessionType.INTRADAY -> ticket?.setBasicData(preClose)
                    else -> {
                    }
                }
            }
            SessionType.INTRADAY -> ticket?.setBasicData(preClose)
            else -> {
            }
        }
    }

    /**
     * 根据行情权限设置表头标识图片
     */
    open fun checkQuotationPermission() {
        // The first matching check wins: Level2, then real, BMP, dlite, and delayed as the
        // default. For the delayed badge, config values 0 and 1 share one image.
        if (AccountUtil.isLevel2(mContractBean)) {
            priceRiseFallWidget?.setImg(R.drawable.ic_lv2_big)
        } else if (AccountUtil.isReal(mContractBean.marketType)) {
            priceRiseFallWidget?.setImg(when (LanguageUtil2.getCurrentConfig()) {
                0 -> R.mipmap.ic_real_time_quotes_big
                1 -> R.mipmap.ic_real_time_quotes_tw_big
                else -> R.mipmap.ic_real_time_quotes_big_en
            })
        } else if (AccountUtil.isBmp(mContractBean)) {
            priceRiseFallWidget?.setImg(R.drawable.ic_bmp_small)
        } else if (AccountUtil.isDlite(mContractBean)) {
            priceRiseFallWidget?.setImg(R.drawable.ic_dlite_quotes_big)
        } else {
            priceRiseFallWidget?.setImg(when (LanguageUtil2.getCurrentConfig()) {
                0 -> R.mipmap.ic_delay_quotes_big
                1 -> R.mipmap.ic_delay_quotes_big
                else -> R.mipmap.ic_delay_quotes_big_en
            })
        }
    }

    /**
     * 取消订阅
     */
    abstract fun cancelSubscribe()

    /**
     * 重置逐笔图高度
     */
    fun reSetTicketHeight(isMinute: Boolean) {
        // Minute charts use a 310dp panel and other charts use 460dp.
        val px = if (isMinute) UIUtils.dp2px(310f) else UIUtils.dp2px(460f)
        val linearLayout = lineRight
        // If lineRight is null, the height is left unchanged.
        val layoutParams = linearLayout?.layoutParams as LinearLayout.LayoutParams?
        layoutParams?.height = px
        linearLayout?.layoutParams = layoutParams
        verticalAppoint?.let {
            if (!isMinute) {
                // On the tall panel, for example, count 6 with showCount 10 gives 12 > 10, so 16
                // rows are shown. Count 5 gives 10 > 10, which is false, so the height is fixed to
                // 310dp instead.
                if (it.getCount() * 2 > it.getShowCount()) {
                    it.setShowCount(16)
                } else {
                    it.setHigh(UIUtils.dp2px(310f))
                }
            } else {
                if (it.getShowCount() != 10) it.setShowCount(10)
            }
        }
    }
}
