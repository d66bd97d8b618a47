/*
 * Shows the quote detail page for one contract passed in the arguments bundle: a price header with
 * a permission badge, a child ChartFragment, an order book and tick panel at the right, cash flow
 * and fund distribution for stocks, and extra info widgets chosen by market type. Loading and live
 * subscriptions go through the QuoteNetWorkHelp instance, which is bound in initArguments, then
 * re-bound, registered and loaded on every onVisible, and unregistered in onInvisible and
 * onDestroyView. Most panel visibilities come from MarketUtil and AccountUtil checks on the
 * contract. A reconnect, a permission change or a pull-to-refresh all resubscribe, either by
 * cycling the visibility callbacks or by reloading the helper.
 */
package com.cyvavan.market.quotation.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.cyvavan.R
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.initialization.CyvavanDatabaseManager
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent
import com.cyvavan.base.utils.sensors.SensorsQuoteEvent
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.QuoteFragmentBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.widget.StatusChangeNestedScrollView
import com.cyvavan.market.interfaces.OnQuotationInterface
import com.cyvavan.market.quotation.broker.view.widget.BrokerWidgetView
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.market.quotation.chart.helper.TradeTimeManger
import com.cyvavan.market.quotation.chart.model.TimeTampCacheManger
import com.cyvavan.market.quotation.chart.view.fragment.ChartFragment
import com.cyvavan.market.quotation.chart.view.fragment.IndexOverFragment
import com.cyvavan.market.quotation.chart.view.widget.CashFlowView
import com.cyvavan.market.quotation.chart.view.widget.FundDistributionView
import com.cyvavan.market.quotation.constituent.view.ConstituentWidget
import com.cyvavan.market.quotation.newshares.view.widget.NewSharesWidget
import com.cyvavan.market.quotation.snapshot.helper.SnapShotDataUtil
import com.cyvavan.market.quotation.snapshot.view.Style
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.view.widget.PagerFragmentAppointWidget
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.ScreenCaptureUtil
import com.cyvavan.trade.bean.LoginState
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.receiver.LoginStateManager
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.DateTimeUtils
import com.cyvavan.trade.utils.NumberUtils
import com.cyvavan.trade.viewmodel.ForexOrderViewModel
import com.selnerex.common.utils.UIUtils
import com.wind.me.xskinloader.SkinManager
import cyvavan.common.CapitalFlowPeriod
import cyvavan.quote.BrokerSnapshot
import cyvavan.quote.QueryCapitalDistributionRsp
import cyvavan.quote.SessionType
import kotlin.jvm.JvmStatic

class QuoteFragment : LazyFragment<QuoteFragmentBinding>() {
    /**
     * Assigned once in initArguments from the KEY argument; because it is lateinit, any method
     * that reads it before initArguments has run throws.
     */
    private lateinit var mContractBean: ContractBean
    /**
     * Set by the scroll status listener and mirrored into mChartFragment.isScrolling, so the chart
     * can tell when the page is moving.
     */
    var isScrolling: Boolean = false
    /**
     * Held here and handed to mBrokerWidgetView only once that widget is on screen and still has
     * no data (see initScrollViewScrollListener).
     */
    var brokerSnapshot: BrokerSnapshot? = null
    /**
     * Replaced by a new ChartFragment instance on each initChartFragment call, which uiSetting
     * makes.
     */
    lateinit var mChartFragment: ChartFragment
    /**
     * Created only for the two instrument codes checked in initInfoContainer; onVisible and
     * onInvisible are forwarded to it when it exists.
     */
    private var mConstituentWidget: ConstituentWidget? = null
    /**
     * Taken from the parent PagerFragment when there is one; otherwise it stays null, and every
     * call through it is null-safe.
     */
    var mOnQuotationInterface: OnQuotationInterface? = null
    var mBrokerWidgetView: BrokerWidgetView? = null
    /**
     * 0 while the page sits at the top and 1 once it has scrolled away, matching the last value
     * sent to changeTitleChildView.
     */
    var mTitlePosition = 0
    /**
     * Rebuilt on each initAppointView call for non-index contracts, replacing whatever llAppoint
     * held before.
     */
    var mPagerFragmentAppointWidget: PagerFragmentAppointWidget? = null
    val helper = QuoteNetWorkHelp()
    /**
     * Created in initViewModel and handed to chartTradeWidget by showForexTradeView.
     */
    private lateinit var mForexOrderViewModel: ForexOrderViewModel

    override fun initViewModel() {
        super.initViewModel()
        mForexOrderViewModel = getFragmentViewModel(ForexOrderViewModel::class.java)
    }

    override fun initArguments() {
        // The cast fails when no KEY argument is present, so the fragment must be created through
        // newInstance; helper.initViewModel needs the contract and therefore comes after this
        // line.
        mContractBean = arguments?.getSerializable(KEY) as ContractBean
        helper.initViewModel(mContractBean, this)
        binding.cashFlow.contractBean = mContractBean
        // Only a PagerFragment parent supplies the quotation interface; with any other parent the
        // title and bottom button updates are skipped.
        if (parentFragment != null && parentFragment is PagerFragment) {
            mOnQuotationInterface = (parentFragment as PagerFragment).quotationInterface
        }
        // Analytics events recording that this contract's quote page was opened.
        SensorsQuoteEvent.trackQuotationLookEv(mContractBean)
        SensorsBrowseEvent.trackBrowseEvent("图表详情", "行情")
    }

    override fun onVisible() {
        mIsVisible = true
        // Rebinds the helper, registers its LiveData, then loads. Registering first means the
        // observers are in place before loadData issues its requests.
        helper.reInitViewModel(mContractBean, this)
        helper.registerLiveData()
        helper.loadData()
        // The premium entry, the permission badge and the right panel are rebuilt on every show,
        // because the delay state or account permissions may have changed while the page was
        // hidden.
        initPremiumView()
        checkQuotationPermission()
        reLayoutAppointAnControl()
        mConstituentWidget?.onVisible()
        // Bottom button mode: an index shows only the option button; futures, forex and share
        // options use the futures layout; every other contract gets the normal layout.
        if (MarketUtil.isIndex(mContractBean.categoryType)) {
            mOnQuotationInterface?.button?.showOnlyOption()
        } else if (MarketUtil.isFutures(mContractBean.marketType)
            || MarketUtil.isForex(mContractBean)
            || MarketUtil.isShareOption(mContractBean.marketType)) {
            mOnQuotationInterface?.button?.showFutureModel()
        } else {
            mOnQuotationInterface?.button?.showNormalModel()
        }
    }


    override fun onInvisible() {
        // Drops the helper's LiveData observers while hidden; onVisible registers them again.
        helper.unRegisterLiveData()
        mIsVisible = false
        mConstituentWidget?.onInVisible()
        mOnQuotationInterface?.button?.visibility = View.GONE
    }

    override fun uiSetting() {
        binding.chartIndex.contractBean = mContractBean

        if (MarketUtil.isStock(mContractBean.marketType)) {
            binding.fragmentContainer.visibility = View.VISIBLE
        }
        // The IndexOverFragment comes from the layout rather than being added here, and it is told
        // whether the contract is an HK stock.
        childFragmentManager?.findFragmentById(R.id.fragment_indexes)?.let {
            if (it is IndexOverFragment) {
                it.setShowType(MarketUtil.isHKStock(mContractBean.marketType))
            }
        }

        // Forex has no order-book setting, price widget or snapshot; it uses forexPrice instead
        // and shows the trade widget only when a forex account is already logged in.
        if (MarketUtil.isForex(mContractBean)) {
            binding.ivSetting.visibility = View.GONE
            binding.prfWidget.visibility = View.GONE
            binding.forexPrice.visibility = View.VISIBLE
            binding.snapView.visibility = View.GONE
            binding.forexPrice.contractBean = mContractBean
            if (TradeDataDepository.getInstance().isForexLogin) {
                showForexTradeView()
            }
        } else {
            binding.prfWidget.visibility = View.VISIBLE
            binding.forexPrice.visibility = View.GONE
            binding.snapView.visibility = View.VISIBLE
            // The trade widget is forex-only, so it is always hidden for other contracts.
            binding.chartTradeWidget.visibility = View.GONE
        }
        initChartFragment()
        initPremiumView()
        initAssociationIndexView()
        initSubjectMatterView()
        // English uses the vertical snapshot style; every other language keeps the widget's
        // default style.
        if (LanguageUtil2.isEn()) {
            binding.snapView.setStyle(Style.VERTICAL)
        }
        binding.snapView.setData(SnapShotDataUtil.getData(mContractBean))
        initNewsharesView()
        initInfoContainer()

        // Cash flow and fund distribution apply only to stocks that are not indexes. Cash flow
        // starts in its empty state until a query fills it.
        if (MarketUtil.isStock(mContractBean.marketType)) {
            if (!MarketUtil.isIndex(mContractBean.categoryType)) {
                binding.cashFlow.visibility = View.VISIBLE
                binding.cashFlow.contractBean = mContractBean
                binding.cashFlow.showCashFlowEmpty()
                binding.fundDistribution.visibility = View.VISIBLE
            }
        }
        binding.appointWidgetView.hidMiddleTitle()
    }


    private fun updateLogers(quoteFragment: QuoteFragment) {
        // Passes the helper's and the chart view model's loggers to the price widget, and also to
        // forexPrice for forex market types.
        quoteFragment.binding.prfWidget.setLoger(quoteFragment.helper.loger, quoteFragment.mChartFragment.chartViewModel?.loger)
        val bean = quoteFragment.mContractBean
        if (MarketUtil.isForex(bean.marketType)) {
            quoteFragment.binding.forexPrice.setLoger(quoteFragment.helper.loger, quoteFragment.mChartFragment.chartViewModel.loger)
        }
    }


    /**
     * On reconnect, if the page is visible, calling onInvisible then onVisible drops and renews
     * every subscription, and the chart reloads. Nothing is done on disconnect.
     */
    private val mOnNetworkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {

        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            if (mIsVisible) {
                onInvisible()
                onVisible()
                mChartFragment?.changeChartViewById()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered in onResume and removed in onStop, so it is active only
        // between those two callbacks.
        NetworkUtils.registerNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
    }

    override fun onStop() {
        super.onStop()
        NetworkUtils.unregisterNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
    }

    private fun initSubjectMatterView() {
        // The subject matter entry is shown only for share options; its click opens
        // helper.subjectMatterContract.
        if (MarketUtil.isShareOption(mContractBean.marketType)) {
            binding.subjectMatter.visibility = View.VISIBLE
        } else {
            binding.subjectMatter.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs after initArguments has set the contract. It pushes the contract into the title,
        // price and tick widgets, then sets the badge and the right panel.
        setContractBean()
        checkQuotationPermission()
        reLayoutAppointAnControl()
        // Tied to this fragment's lifecycle: a forex login shows the trade widget, and any other
        // login state hides it.
        LoginStateManager.getInstance().mLoginLiveData.observe(this, Observer<LoginState> {
            if (it.isForexLogin) {
                showForexTradeView()
            } else {
                binding.chartTradeWidget.visibility = View.GONE
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters a second time to cover a view destroyed while still visible, when
        // onInvisible may not have run.
        helper.unRegisterLiveData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared TimeTampCacheManger singleton when the fragment is destroyed.
        TimeTampCacheManger.getInstance().clear()
    }

    override fun getLayoutId(): Int = R.layout.quote_fragment

    override fun initListener() {
        // The realtime and daily tabs query cash flow with the minute and the day period.
        binding.cashFlow.setListener(object : CashFlowView.OnCLickListener {
            override fun onRealClick() {
                helper.queryCashFlow(CapitalFlowPeriod.CAPITAL_FLOW_MIN)
            }

            override fun onDayClick() {
                helper.queryCashFlow(CapitalFlowPeriod.CAPITAL_FLOW_DAY)
            }

        })

        initScrollViewScrollListener()

        binding.refresh.setOnRefreshListener {
            // Existing subscriptions are cancelled before reloading. The refresh indicator is
            // closed at once, without waiting for data.
            helper.cancelSubscribe()
            helper.loadData()
            mChartFragment?.changeChartViewById()
            binding.refresh.finishRefresh()
        }
        // The setting switches the order book between the pager's book and the vertical book at the right.
        binding.ivSetting.setOnClickListener {
            // Flips the stored preference. An absent key reads as false, so the first tap sets it
            // to true, then the right panel is rebuilt from the new value.
            SPStaticUtils.put("buy_sell_show_right", !SPStaticUtils.getBoolean("buy_sell_show_right"))
            reLayoutAppointAnControl()
        }

        binding.premiumWidget.setOnClickListener {
            // Visible only when a premium contract exists and quotes are not delayed (see
            // initPremiumView).
            QuotationActivity.start(context, ChartUtils.getPremiumContractBean(mContractBean))
        }

        binding.associationIndexWidget.setOnClickListener {
            helper.associationIndexContract?.let {
                QuotationActivity.start(context, it)
            }
        }

        binding.subjectMatter.setOnClickListener {
            helper.subjectMatterContract?.let {
                QuotationActivity.start(context, it)
            }
        }

        //盘口区域展开/收起
        binding.llTickControl.setOnClickListener {
            // A measured width of 0 means collapsed. Expanding animates back to the width cached
            // in the tag; collapsing caches the current width first, e.g. 300 px is cached, the
            // panel animates 300→0, and the next tap animates 0→300.
            if (binding.lineRight.measuredWidth == 0) {
                startAnimation(0, binding.lineRight.tag as Int, R.drawable.ic_tick_button_right)
            } else {
                //缓存宽度
                binding.lineRight.tag = binding.lineRight.measuredWidth
                startAnimation(binding.lineRight.measuredWidth, 0, R.drawable.ic_tick_button_left)
            }
        }

        // Buy/sell tab: highlights this title, shows the book centered on the best prices, dims
        // the tick title and hides the tick list.
        binding.tvTitleBuySell.setOnClickListener {
            SkinManager.get().setTextViewColor(binding.tvTitleBuySell, R.color.chart_snap_text_color)
            binding.appointWidgetView.visibility = View.VISIBLE
            binding.appointWidgetView.scrollToCenter()
            if (binding.tvTitleTick != null)
                SkinManager.get().setTextViewColor(binding.tvTitleTick, R.color.color_92929E)
            binding.tickWidget?.visibility = View.GONE
        }

        //Tick逻辑
        binding.tvTitleTick.setOnClickListener {
            // Tick tab: swaps the highlight and visibility the other way, then fetches ticks for
            // the session currently chosen in the chart.
            SkinManager.get().setTextViewColor(binding.tvTitleTick, R.color.chart_snap_text_color)
            binding.tickWidget.visibility = View.VISIBLE
            SkinManager.get().setTextViewColor(binding.tvTitleBuySell, R.color.color_92929E)
            binding.appointWidgetView.visibility = View.GONE
            if (binding.tickWidget.visibility == View.VISIBLE) {
                fetchTickData(mChartFragment.chooseSessionType)
            }
        }
    }


    /**
     * Runs after the market permission changes. In QuotationActivity with trading open, a BMP
     * contract that is not a dark-disk instrument refreshes its remaining query count, then the
     * badge and right panel are rebuilt.
     */
    fun receiveMarketUrlChange() {
        activity?.let { activity ->
            if (activity is QuotationActivity && AccountUtil.isOpenTrade()) {
                if (AccountUtil.isBmp(mContractBean.marketType) && !MarketUtil.isDarkDisk(mContractBean.instrCode)) {
                    activity.lv1ViewModel?.queryRemainingTimes()
                }
            }
        }
        checkQuotationPermission()
        reLayoutAppointAnControl()
        // With real-time HK stock quotes, a broker widget is added once for non-index stocks.
        // Without them, the whole info container is cleared for HK stocks, which also removes any
        // constituent widget.
        if (AccountUtil.isReal(mContractBean)) {
            if (MarketUtil.isHKStock(mContractBean.marketType)) {
                if (!hasBrokerWidgetView(binding.llInfoContainer) && !MarketUtil.isIndex(mContractBean.categoryType)) {
                    mBrokerWidgetView = BrokerWidgetView(context)
                    mBrokerWidgetView?.let {
                        it.minimumHeight = UIUtils.dp2px(100f)
                        binding.llInfoContainer.addView(it)
                    }
                }
            }
        } else {
            if (MarketUtil.isHKStock(mContractBean.marketType)) {
                binding.llInfoContainer.removeAllViews()
            }
        }
        // The runnable re-posts itself to this thread's looper until the fragment is visible, then
        // resubscribes by cycling onInvisible and onVisible and reloads the chart.
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                if (mIsVisible) {
                    //重新订阅股票报价
                    onInvisible()
                    onVisible()
                    mChartFragment?.changeChartViewById()
                } else {
                    handler.post(this)
                }
            }
        })
    }

    private fun initPremiumView() {
        // Hidden when there is no premium contract or when quotes are delayed.
        if (ChartUtils.getPremiumContractBean(mContractBean) == null || AccountUtil.isDelay(mContractBean)) {
            binding.premiumWidget.visibility = View.GONE
        } else {
            binding.premiumWidget.visibility = View.VISIBLE
        }
    }

    private fun setContractBean() {
        binding.prfWidget.contractBean = mContractBean
        mOnQuotationInterface?.setTitleContractBean(mContractBean)
        binding.tickWidget.setContractBean(mContractBean)
    }

    private fun initNewsharesView() {
        // Only dark-disk instruments get a new shares widget. On a half trading day it shows the
        // dark trading time, and its data arrives through a callback that leaves the widget empty
        // when the bean is null.
        if (!TextUtils.isEmpty(mContractBean.instrCode) && MarketUtil.isDarkDisk(mContractBean.instrCode)) {
            val newSharesWidget = NewSharesWidget(context)
            if (TradeTimeManger.getInstance().isHalfTradeDay(mContractBean, System.currentTimeMillis())) {
                newSharesWidget.tradeTime = getString(R.string.trade_dark_time)
            }
            binding.llNewShares.addView(newSharesWidget)
            val cyvavanDatabaseManager = CyvavanDatabaseManager.getInstance()
            cyvavanDatabaseManager.getNewShareDetail(mContractBean.instrCode, "HK_STOCK") { _, bean, _, _ ->
                if (bean != null) {
                    newSharesWidget.data = bean
                }
            }
        }
    }

    private fun initInfoContainer() {
        // Cleared first so that a repeated uiSetting does not stack widgets.
        if (binding.llInfoContainer.childCount != 0) {
            binding.llInfoContainer.removeAllViews()
        }

        // These two instrument codes show a constituent list. Otherwise only a non-index HK stock
        // with real-time quotes gets a broker widget of at least 100dp height.
        if ("0000100" == mContractBean.instrCode
                || "0001400" == mContractBean.instrCode) {

            // context 为空时退回到栈顶 Activity
            val mContext: Context? = if (context == null) {
                ActivityUtils.getTopActivity()
            } else {
                context
            }
            // The !! throws if both the fragment context and the top activity are null.
            mConstituentWidget = ConstituentWidget(mContext!!)
            mConstituentWidget?.initData(this, mContractBean)
            binding.llInfoContainer.addView(mConstituentWidget)
        } else {
            if (MarketUtil.isHKStock(mContractBean.marketType)) {
                if (AccountUtil.isReal(mContractBean)) {
                    if (!MarketUtil.isIndex(mContractBean.categoryType)) {
                        mBrokerWidgetView = BrokerWidgetView(context)
                        mBrokerWidgetView?.let {
                            it.minimumHeight = UIUtils.dp2px(100f)
                            binding.llInfoContainer.addView(it)


                        }
                    }
                }
            }
        }
    }

    private fun initAssociationIndexView() {
        // Warrants show the association index entry with its own line and hide the divider; every
        // other contract does the reverse.
        if (MarketUtil.isWrnt(mContractBean)) {
            binding.associationIndexWidget.visibility = View.VISIBLE
            binding.associationIndexWidget.showLine(true)
            binding.diriverLine.visibility = View.GONE
        } else {
            binding.associationIndexWidget.visibility = View.GONE
            binding.associationIndexWidget.showLine(false)
            binding.diriverLine.visibility = View.VISIBLE
        }
    }

    private fun checkQuotationPermission() {
        // Badge precedence: Level 2 first, then real time (checked by market type only), then BMP,
        // then Dlite, and the delayed badge when none match. Config values 0 and 1 pick
        // non-English images; any other value picks the English variant.
        if (AccountUtil.isLevel2(mContractBean)) {
            binding.prfWidget.setImg(R.drawable.ic_lv2_big)
        } else {
            if (AccountUtil.isReal(mContractBean.marketType)) {
                val img = when (LanguageUtil2.getCurrentConfig()) {
                    0 -> R.mipmap.ic_real_time_quotes_big
                    1 -> R.mipmap.ic_real_time_quotes_tw_big
                    else -> R.mipmap.ic_real_time_quotes_big_en
                }
                binding.prfWidget.setImg(img)
            } else if (AccountUtil.isBmp(mContractBean)) {
                binding.prfWidget.setImg(R.drawable.ic_bmp_small)
            } else if (AccountUtil.isDlite(mContractBean)) {
                binding.prfWidget.setImg(R.drawable.ic_dlite_quotes_big)
            } else {
                val img = when (LanguageUtil2.getCurrentConfig()) {
                    0, 1 -> R.mipmap.ic_delay_quotes_big
                    else -> R.mipmap.ic_delay_quotes_big_en
                }
                binding.prfWidget.setImg(img)
            }
        }
    }

    /**
     * Forex hides the whole right side and the control. For everything else the three steps must
     * run in this order, because initTick reads the book visibility set by initAppointView and
     * initControl reads both.
     */
    fun reLayoutAppointAnControl() {
        if (MarketUtil.isForex(mContractBean)) {
            binding.frControlWrap.visibility = View.GONE
            binding.frRightWrap.visibility = View.GONE
            return
        }
        initAppointView()
        initTick()
        initControl()
    }

    /**
     * Builds four tiers (large, big, mid, small), flagged 1 for inflow and 0 for outflow. Every
     * percentage is taken over inTotal + outTotal, so all eight add up to about 100; e.g. inLarge
     * 30 with inTotal 60 and outTotal 40 gives 30%. Net values are inflow minus outflow per tier.
     */
    fun setFundDistributionData(data: QueryCapitalDistributionRsp) {
        val precision = MarketUtil.getPrecision(mContractBean)
        val inData = ArrayList<FundDistributionView.TradeBean>()
        val outData = ArrayList<FundDistributionView.TradeBean>()
        val netInFlow = ArrayList<Float>()
        val inAmountTotal = data.inTotal + data.outTotal
        inData.add(FundDistributionView.TradeBean(1, PrecisionHelper.getStringValueByTrimZero(data.inLarge, precision, 2), getPercentage(data.inLarge, inAmountTotal, precision)))
        inData.add(FundDistributionView.TradeBean(1, PrecisionHelper.getStringValueByTrimZero(data.inBig, precision, 2), getPercentage(data.inBig, inAmountTotal, precision)))
        inData.add(FundDistributionView.TradeBean(1, PrecisionHelper.getStringValueByTrimZero(data.inMid, precision, 2), getPercentage(data.inMid, inAmountTotal, precision)))
        inData.add(FundDistributionView.TradeBean(1, PrecisionHelper.getStringValueByTrimZero(data.inSmall, precision, 2), getPercentage(data.inSmall, inAmountTotal, precision)))


        outData.add(FundDistributionView.TradeBean(0, PrecisionHelper.getStringValueByTrimZero(data.outLarge, precision, 2), getPercentage(data.outLarge, inAmountTotal, precision)))
        outData.add(FundDistributionView.TradeBean(0, PrecisionHelper.getStringValueByTrimZero(data.outBig, precision, 2), getPercentage(data.outBig, inAmountTotal, precision)))
        outData.add(FundDistributionView.TradeBean(0, PrecisionHelper.getStringValueByTrimZero(data.outMid, precision, 2), getPercentage(data.outMid, inAmountTotal, precision)))
        outData.add(FundDistributionView.TradeBean(0, PrecisionHelper.getStringValueByTrimZero(data.outSmall, precision, 2), getPercentage(data.outSmall, inAmountTotal, precision)))


        netInFlow.add(PrecisionHelper.getRealValue(data.inLarge - data.outLarge, precision, 2).toFloat())
        netInFlow.add(PrecisionHelper.getRealValue(data.inBig - data.outBig, precision, 2).toFloat())
        netInFlow.add(PrecisionHelper.getRealValue(data.inMid - data.outMid, precision, 2).toFloat())
        netInFlow.add(PrecisionHelper.getRealValue(data.inSmall - data.outSmall, precision, 2).toFloat())

        // Totals and the net total use the same precision conversion; the response timestamp is
        // shown to the minute.
        binding.fundDistribution.setData(FundDistributionView.Bean(PrecisionHelper.getRealValue(data.inTotal, precision, 2).toFloat(),
                PrecisionHelper.getRealValue(data.outTotal, precision, 2).toFloat(),
                PrecisionHelper.getRealValue(data.inTotal - data.outTotal, precision, 2).toFloat(),
                DateTimeUtils.getDateByTimeStamp(data.rspTimeStamp, "yyyy-MM-dd HH:mm"),
                inData, outData, netInFlow))
    }


    fun reSetTicketHeight(isMinute: Boolean) {
        // A minute chart uses a 310dp right panel and other charts 460dp.
        val height = if (isMinute) {
            UIUtils.dp2px(310f)
        } else {
            UIUtils.dp2px(460f)
        }
        var params = (binding.lineRight.layoutParams as FrameLayout.LayoutParams)
        params.height = height
        binding.lineRight.layoutParams = params

        // On the taller panel, e.g. a count of 10 against a show count of 10 gives 20 > 10, so 16
        // rows are shown; otherwise the book keeps a fixed 310dp height. Minute charts fall back
        // to 10 rows.
        if (!isMinute) {
            if (binding.appointWidgetView.getCount() * 2 > binding.appointWidgetView.getShowCount()) {
                binding.appointWidgetView.setShowCount(16)
            } else {
                binding.appointWidgetView.setHigh(UIUtils.dp2px(310f))
            }
        } else {
            if (binding.appointWidgetView.getShowCount() != 10)
                binding.appointWidgetView.setShowCount(10)
        }
    }

    private fun getPercentage(a: Long, b: Long, precision: Int): String {
        // Both values are converted with the contract precision before dividing; a zero divisor
        // returns "0" and skips the division. For example 25 over 200 gives 0.125, which is
        // formatted as 12.5 with one decimal.
        val frontResult = PrecisionHelper.getRealValue(a, precision, 2)
        val beHindResult = PrecisionHelper.getRealValue(b, precision, 2)
        return if (beHindResult == 0.0) {
            "0"
        } else {
            val result = BigDecimalUtils.div(frontResult, beHindResult)
            val percentage = NumberUtils.format(result * 100, 1, true)
            PrecisionHelper.convertByPattern(percentage)
        }
    }

    private fun showForexTradeView() {
        // The trade widget needs forex data and any exec mode other than EXECUTION_INSTANT; a null
        // exec mode also counts as different, so the widget is shown.
        if (mContractBean.forex != null) {
            if (!"EXECUTION_INSTANT".equals(mContractBean.forex.execMode)) {
                binding.chartTradeWidget.visibility = View.VISIBLE
                binding.chartTradeWidget.setFragment(this@QuoteFragment, mForexOrderViewModel)
                binding.chartTradeWidget.setContractBean(mContractBean)
            }
        }
    }

    private fun initScrollViewScrollListener() {
        // The broker widget is filled lazily, the first time it is on screen, from brokerSnapshot.
        binding.nsQuotationPage.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mBrokerWidgetView?.let {
                if (it.getGlobalVisibleRect(Rect())) {
                    if (it.data == null && brokerSnapshot != null) {
                        it.data = brokerSnapshot
                    }
                }
            }


            // Pull-to-refresh is allowed only at the very top of the page.
            binding.refresh.setEnableRefresh(scrollY == 0)
            /**
             * 上次scrollY为0、此次scrollY不为0，说明是上拉，切到第二页
             * 上次scrollY不为0、此次scrollY为0，说明是下拉，回到第一页
             */
            if (oldScrollY == 0) {
                if (scrollY != 0) {
                    //上拉，第一页到第二页
                    mTitlePosition = 1
                    mOnQuotationInterface?.changeTitleChildView(1)
                }
            } else {
                if (scrollY == 0) {
                    //回到第一页
                    mTitlePosition = 0
                    mOnQuotationInterface?.changeTitleChildView(0)
                }
            }
        }

        binding.nsQuotationPage.setOnScrollStatusListener(object : StatusChangeNestedScrollView.OnScrollStatusListener {
            // While scrolling, the chart is replaced by a screenshot in ivHold. The capture runs
            // only when ivHold is gone, so once per scroll, and onScrollStop restores the live
            // chart.
            override fun onScrolling() {
                isScrolling = true
                mChartFragment.isScrolling = true
                binding.llChart.visibility = View.INVISIBLE
                if (binding.ivHold.visibility == View.GONE) {
                    binding.ivHold.visibility = View.VISIBLE
                    binding.ivHold.setImageBitmap(ScreenCaptureUtil.capture(binding.llChart))
                }
            }

            override fun onScrollStop() {
                isScrolling = false
                mChartFragment.isScrolling = false
                binding.llChart.visibility = View.VISIBLE
                binding.ivHold.visibility = View.GONE
            }

        })
    }


    private fun startAnimation(start: Int, end: Int, resId: Int) {
        // Animates the right panel width over 300 ms and swaps the arrow icon only when the
        // animation ends.
        UIUtils.startAnimationByWidth(binding.lineRight, start, end, 300.toLong(), object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                SkinManager.get().setImageDrawable(binding.ivTicket, resId)
            }
        })
    }


    fun fetchTickData(sessionType: SessionType) {
        helper.quotationPageViewModel.fetchTickData(sessionType, mContractBean)
    }

    private fun hasBrokerWidgetView(llInfoContainer: LinearLayout): Boolean {
        (0 until llInfoContainer.childCount)
                .filter { llInfoContainer.getChildAt(it) is BrokerWidgetView }
                .forEach { return true }
        return false
    }

    private fun initAppointView() {
        // Indexes get no book at all. Others get a new pager widget, which shows appoint numbers
        // only for HK futures, HK stocks and share options, with five levels for Dlite and ten
        // otherwise.
        if (!MarketUtil.isIndex(mContractBean.categoryType)) {
            mPagerFragmentAppointWidget = PagerFragmentAppointWidget(context)
            val hideAppointNumber = !MarketUtil.isHKFutures(mContractBean.marketType)
                    && !MarketUtil.isHKStock(mContractBean.marketType)
                    && !MarketUtil.isShareOption(mContractBean.marketType)
            mPagerFragmentAppointWidget?.hideAppointNumber(hideAppointNumber)
            binding.llAppoint.removeAllViews()
            binding.llAppoint.addView(mPagerFragmentAppointWidget)
            mPagerFragmentAppointWidget?.let {
                it.setContractBean(mContractBean)
                it.changeViewByPermission(mContractBean)
                val levelText = if (AccountUtil.isDlite(mContractBean)) CyvavanApplication.getContext().getString(R.string.five)
                    else CyvavanApplication.getContext().getString(R.string.ten)
                it.setLevelText(levelText)
            }
            binding.appointWidgetView.setContractBean(mContractBean)
            val showRight = SPStaticUtils.getBoolean("buy_sell_show_right")
            // With the right-side preference on, US stocks still use the pager book, real-time or
            // Dlite contracts use the right book, and any other contract shows neither. With it
            // off, the pager book is used.
            if (showRight) {
                if (MarketUtil.isUSStock(mContractBean.marketType)) {
                    mPagerFragmentAppointWidget?.visibility = View.VISIBLE
                    binding.appointWidgetView.visibility = View.GONE
                    binding.tvTitleBuySell.visibility = View.GONE
                    helper.quotationPageViewModel.subscribeDetail(mContractBean)
                } else if (AccountUtil.isReal(mContractBean) || AccountUtil.isDlite(mContractBean)) {
                    helper.quotationPageViewModel.subscribeDetail(mContractBean)
                    mPagerFragmentAppointWidget?.visibility = View.GONE
                    binding.appointWidgetView.visibility = View.VISIBLE
                    binding.tvTitleBuySell.visibility = View.VISIBLE
                    binding.appointWidgetView.scrollToCenter()
                    SkinManager.get().setTextViewColor(binding.tvTitleBuySell, R.color.chart_snap_text_color)
                } else {
                    binding.appointWidgetView.visibility = View.GONE
                    binding.tvTitleBuySell.visibility = View.GONE
                }
            } else {
                mPagerFragmentAppointWidget?.visibility = View.VISIBLE
                binding.appointWidgetView.visibility = View.GONE
                binding.tvTitleBuySell.visibility = View.GONE
                helper.quotationPageViewModel.subscribeDetail(mContractBean)
            }
        } else {
            binding.appointWidgetView.visibility = View.GONE
            binding.tvTitleBuySell.visibility = View.GONE
        }
    }

    private fun initTick() {
        // When the right book is visible, the tick title is shown dimmed and the tick list hidden;
        // otherwise the tick list is shown with its title highlighted.
        if (getShowTickViewResult()) {
            if (binding.appointWidgetView.visibility == View.VISIBLE) {
                binding.tickWidget.visibility = View.GONE
                binding.tvTitleTick.visibility = View.VISIBLE
                SkinManager.get().setTextViewColor(binding.tvTitleTick, R.color.color_92929E)
            } else {
                binding.tickWidget.visibility = View.VISIBLE
                binding.tvTitleTick.visibility = View.VISIBLE
                SkinManager.get().setTextViewColor(binding.tvTitleTick, R.color.chart_snap_text_color)
            }
        } else {
            binding.tvTitleTick.visibility = View.GONE
            binding.tickWidget.visibility = View.GONE
        }
    }

    private fun initControl() {
        // The collapse control and the right column are hidden when neither the tick list nor the
        // book is visible.
        if (binding.tickWidget.visibility == View.GONE && binding.appointWidgetView.visibility == View.GONE) {
            binding.llTickControl.visibility = View.GONE
            binding.lineRight.visibility = View.GONE
        } else {
            binding.llTickControl.visibility = View.VISIBLE
            binding.lineRight.visibility = View.VISIBLE
        }
    }

    private fun getShowTickViewResult(): Boolean {
        // First match wins: HK stocks need non-BMP and non-index; US stocks, futures and share
        // options need real-time quotes; every other market shows ticks.
        return when {
            MarketUtil.isHKStock(mContractBean.marketType) -> !AccountUtil.isBmp(mContractBean) && !MarketUtil.isIndex(mContractBean.categoryType)
            MarketUtil.isUSStock(mContractBean.marketType) -> AccountUtil.isReal(mContractBean)
            MarketUtil.isFutures(mContractBean.marketType) || MarketUtil.isShareOption(mContractBean.marketType) -> AccountUtil.isReal(mContractBean)
            else -> true
        }
    }


    private fun initChartFragment() {
        mChartFragment = ChartFragment.create(mContractBean)
        // A new ChartFragment replaces the one in ll_chart. commitAllowingStateLoss does not throw
        // if the state was already saved.
        childFragmentManager.beginTransaction().replace(R.id.ll_chart, mChartFragment).commitAllowingStateLoss()
    }


    override fun getNeedRegisterBus() = true

    companion object {

        const val KEY = "contract"
        /**
         * Stores the contract under KEY, which is where initArguments reads it.
         */
        @JvmStatic fun newInstance(contractBean: ContractBean): QuoteFragment {
            val quoteFragment = QuoteFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            quoteFragment.arguments = bundle
            return quoteFragment
        }
    }


    fun getQuoteBitmap(): Bitmap {
        // Captures the whole scroll view; the !! throws if the capture returns null.
        return ScreenCaptureUtil.capture(binding.nsQuotationPage)!!
    }
}
