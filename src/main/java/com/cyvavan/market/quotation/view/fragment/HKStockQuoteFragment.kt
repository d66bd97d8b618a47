/*
 * Shows the quote page for one Hong Kong contract: a price header, an order book in either an
 * inline or a vertical layout, a tick list, a broker queue, capital flow and fund distribution
 * panels, a premium row for the related stock, and an index row for warrants. When the page
 * becomes visible, missing view models are created, LiveData observers are attached, and
 * subscriptions and timers are started in that order. Results come back through observers that
 * match the instrument code before updating widgets. The current price and the premium price are
 * cached in fields that feed premiumValue. BMP snapshots are ignored until the base-info observer
 * has stored quoteBasicInfo. Observers are removed when the page is hidden, and cancelSubscribe
 * disposes every polling timer.
 */
package com.cyvavan.market.quotation.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.cyvavan.R
import com.cyvavan.base.helper.CommonObserver
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.initialization.CyvavanDatabaseManager
import com.cyvavan.base.ui.CyvavanApplication
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.base.utils.LanguageUtil2
import com.cyvavan.base.utils.ThirtyTwoUtils
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.HkStockQuoteFragmentBinding
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.home.ui.widget.StatusChangeNestedScrollView
import com.cyvavan.market.bean.NewSharesDetailBean
import com.cyvavan.market.bean.TradeSymbolStateBean
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget
import com.cyvavan.market.quotation.broker.view.widget.BrokerWidgetView
import com.cyvavan.market.quotation.chart.helper.ChartUtils
import com.cyvavan.market.quotation.chart.helper.TradeTimeManger
import com.cyvavan.market.quotation.chart.view.fragment.IndexOverFragment
import com.cyvavan.market.quotation.chart.view.widget.CashFlowView
import com.cyvavan.market.quotation.chart.view.widget.ChartIndex
import com.cyvavan.market.quotation.chart.view.widget.FundDistributionView
import com.cyvavan.market.quotation.snapshot.helper.BookDataHelper
import com.cyvavan.market.quotation.snapshot.helper.SnapDataHelper
import com.cyvavan.market.quotation.snapshot.helper.SnapShotDataUtil
import com.cyvavan.market.quotation.snapshot.view.Style
import com.cyvavan.market.quotation.tick.view.widget.TickWidget
import com.cyvavan.market.quotation.view.activity.QuotationActivity
import com.cyvavan.market.quotation.view.widget.AssociatedBean
import com.cyvavan.market.quotation.view.widget.PriceRiseFallWidget
import com.cyvavan.market.quotation.viewmodel.PremiumViewModel
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.utils.ScreenCaptureUtil
import com.cyvavan.market.viewmodel.BmpViewModel
import com.cyvavan.market.viewmodel.CashModel
import com.cyvavan.trade.utils.BigDecimalUtils
import com.cyvavan.trade.utils.DateTimeUtils
import com.cyvavan.trade.utils.NumberUtils
import com.selnerex.common.utils.UIUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wind.me.xskinloader.SkinManager

import cyvavan.common.CapitalFlowPeriod
import cyvavan.common.ExchangeType
import cyvavan.common.ProductTradeStatus
import cyvavan.quote.BrokerSnapshot
import cyvavan.quote.QueryCapitalDistributionRsp
import cyvavan.quote.QueryCapitalFlowRsp
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteSnapshot

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 * des:股票行情
 */
class HKStockQuoteFragment : BaseQuoteFragment<HkStockQuoteFragmentBinding>() {
    /**
     * Only needed for BMP contracts and created lazily. It can be set in initArguments,
     * reInitViewModel, subscribeSnap or initBMPSnapshotLiveData, whichever runs first, so each of
     * those checks for null before creating it.
     */
    private var bmpViewModel: BmpViewModel? = null

    /**
     * For one run of createPremiumViewModel, at most one of premiumViewModel and
     * premiumBmpViewModel is assigned. The streaming model is used when the premium contract is
     * real or Dlite, and the BMP model otherwise. Observers and subscriptions for the premium row
     * return early while their model is null.
     */
    private var premiumViewModel: PremiumViewModel? = null
    /**
     * Assigned only in handleAssociationIndex, for a non-BMP underlying. Until then,
     * subscribeAssociationIndex has nothing to call through it.
     */
    private var associationIndexViewModel: PremiumViewModel? = null
    /**
     * Unlike the fragment-scoped models, this model is built with the BmpViewModel constructor and
     * not through getFragmentViewModel.
     */
    private var premiumBmpViewModel: BmpViewModel? = null
    /**
     * Built with the BmpViewModel constructor in handleAssociationIndex when the underlying is
     * BMP.
     */
    private var associationIndexBmpViewModel: BmpViewModel? = null

    /**
     * Each of these holds the disposable of an Observable.interval timer, captured in onSubscribe.
     * Before a new timer starts, the old one is disposed, so at most one timer of each kind runs.
     * cancelSubscribe disposes all three.
     */
    private var premiumDisposable: Disposable? = null
    private var realCashFlowDisposable: Disposable? = null
    private var fundDistributionDisposable: Disposable? = null

    /**
     * Assigned as the last step of initArguments. loadData, initCashLiveData and
     * unRegisterLiveData all read it, so initArguments must run before any of them.
     */
    private lateinit var cashModel: CashModel
    /**
     * Written once: only while it is null, only for a BMP contract, and only when the info's code
     * matches the current contract. The BMP snapshot observer drops every snapshot that arrives
     * before this is set.
     */
    private var quoteBasicInfo: QuoteBasicInfo? = null // bmp 基础信息
    /**
     * Resolved by ChartUtils.getPremiumContractBean, and only for contracts that are not delayed.
     * While it is null, the premium subscriptions and the premium value both stay inactive.
     */
    private var premiumContract: ContractBean? = null //正股

    //溢价
    private var PREMIU = 0
    /**
     * Type codes for setSnapValue and setBMPValue. PREMIU (0) selects the premium contract and the
     * premium widget; 1 selects the association index contract and its widget.
     */
    private val ASSOCIATION_INDEX = 1

    /**
     * 当前合约 last price
     */
    private var currSymbolPrice: String? = null

    /**
     * 正股 last price
     */
    private var premiumPrice: String? = null


    /**
     * 交易状态
     */
    private var tradeSymbolStateBean: TradeSymbolStateBean? = null

    /**
     * Collects request and result timestamps for snapshot, broker and tick data. uiSetting hands
     * it to the price header together with the chart view model's own loger.
     */
    private var loger = Loger()

    override fun getLayoutId(): Int {
        return R.layout.hk_stock_quote_fragment
    }

    /**
     * Creates the view models before any observer or subscription uses them. The quotation model
     * is prepared with the market type and then given the contract. The BMP model is created only
     * for BMP contracts, and the premium contract and its model only when quotes are not delayed.
     */
    override fun initArguments() {
        super.initArguments()
        binding.cashFlow.setContractBean(mContractBean)
        quotationPageViewModel = getFragmentViewModel(QuotationViewModel::class.java)
        quotationPageViewModel.prepareMust(mContractBean.marketType)
        quotationPageViewModel.setContractBean(mContractBean)
        if (AccountUtil.isBmp(mContractBean)) {
            bmpViewModel = getFragmentViewModel(BmpViewModel::class.java)
        }

        if (!AccountUtil.isDelay(mContractBean)) {
            premiumContract = ChartUtils.getPremiumContractBean(mContractBean)
            createPremiumViewModel()
        }

        cashModel = getFragmentViewModel(CashModel::class.java)
    }

    /**
     * Sets the widgets' initial state before any data arrives: child fragments, row visibility,
     * broker space, an empty cash flow panel, and snapshot placeholders built from the contract
     * alone.
     */
    override fun uiSetting() {
        binding.chartIndex.setContractBean(mContractBean)

        binding.fragmentContainer.visibility = View.VISIBLE
        // The index fragment is looked up by its id in the child fragment manager. It is switched
        // to its alternate show type only when it really is an IndexOverFragment.
        val childFragment = childFragmentManager?.findFragmentById(R.id.fragment_indexes)
        if (childFragment is IndexOverFragment) {
            childFragment.setShowType(true)
        }

        //图表
        initChartFragment()
        initPremiumView()
        initAssociationIndexView()
        //暗盘新股发行信息
        initNewsharesView()

        //经纪队列
        if (AccountUtil.isReal(mContractBean)) {
            binding.broker.visibility = View.VISIBLE
            // Reserves 100 dp for the broker queue so the area keeps its height before the first
            // broker snapshot arrives. onReceiveMarketUrlChange repeats the same visibility rule.
            binding.broker.minimumHeight = UIUtils.dp2px(100f)
        } else {
            binding.broker.visibility = View.GONE
        }
        binding.cashFlow.setContractBean(mContractBean)
        binding.cashFlow.showCashFlowEmpty()
        //hid Middle View
        binding.appointWidgetView.hidMiddleTitle()

        // In English, the snapshot grid uses the vertical style; other languages keep the widget's
        // default.
        if (LanguageUtil2.isEn()) {
            binding.snapView.setStyle(Style.VERTICAL)
        }
        //行情数据
        binding.snapView.setData(SnapShotDataUtil.getData(mContractBean));

        // Posted so that it runs after the current layout pass, once initChartFragment has had a
        // chance to set up mChartFragment. The chart loger is read through safe calls and may be
        // null.
        binding.prfWidget.post {
            binding.prfWidget.setLoger(loger, mChartFragment?.chartViewModel?.loger)
        }
    }

    /**
     * setContractBean must come first because the header, title and tick widget need the contract.
     * The permission badge and the order book layout are then derived from the same contract.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setContractBean()
        checkQuotationPermission()
        reLayoutAppointAnControl()

    }

    /**
     * The order of these calls matters. reInitViewModel fills in any view model still missing.
     * registerLiveData then attaches observers, and the premium observers return early if their
     * model is null. loadData then issues the subscriptions whose results those observers receive.
     */
    override fun onVisible() {
        super.onVisible()
        reInitViewModel()
        //数据监听
        registerLiveData()

        loadData()

        //reset premium View
        initPremiumView()
        checkQuotationPermission()
        reLayoutAppointAnControl()

        // On each show, the shared quotation button is reset to its normal mode; onInvisible hides
        // it again.
        mOnQuotationInterface?.button?.showNormalModel()
    }

    /**
     * The network listener is registered in onResume but removed in onStop, so it also stays
     * active while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        NetworkUtils.registerNetworkStatusChangedListener(netListener)
    }

    override fun onStop() {
        super.onStop()
        NetworkUtils.unregisterNetworkStatusChangedListener(netListener)
    }

    /**
     * Removes this fragment's observers so that hidden pages stop updating widgets. The
     * subscriptions and timers are handled separately by cancelSubscribe.
     */
    override fun onInvisible() {
        super.onInvisible()
        unRegisterLiveData()
        mOnQuotationInterface?.button?.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        // The Day tab stops the minute timer and sends one day-period query. The Real tab restarts
        // the 60-second minute-period polling. Both are handled by queryCashFlow.
        binding.cashFlow.setListener(object : CashFlowView.OnCLickListener {
            override fun onDayClick() {
                queryCashFlow(CapitalFlowPeriod.CAPITAL_FLOW_DAY)
            }

            override fun onRealClick() {
                queryCashFlow(CapitalFlowPeriod.CAPITAL_FLOW_MIN)
            }
        })
        // The premium contract is resolved again from mContractBean at click time; the cached
        // premiumContract field is not used here.
        binding.premiumWidget.setOnClickListener { QuotationActivity.start(context, ChartUtils.getPremiumContractBean(mContractBean)) }
        binding.associationIndexWidget.setOnClickListener {
            // Clicking does nothing until a snapshot or base info has resolved the underlying into
            // associationIndexContract.
            associationIndexContract?.let {
                QuotationActivity.start(context, it)
            }
        }
        binding.llTickControl.setOnClickListener {
            // A measured width of 0 means the right panel is collapsed. Collapsing first saves the
            // current width in the view's tag, and expanding animates back to that saved width.
            // For example, at width 240 a click stores 240 and animates 240→0; the next click
            // animates 0→240.
            if (binding.lineRight.measuredWidth == 0) {
                startAnimation(0, binding.lineRight.getTag() as Int, R.drawable.ic_tick_button_right)
            } else {
                binding.lineRight.tag = binding.lineRight.measuredWidth
                startAnimation(binding.lineRight.measuredWidth, 0, R.drawable.ic_tick_button_left)
            }
        }
        // Switches to the buy/sell tab: the title is highlighted, the vertical order book is shown
        // and centred, and the tick title is dimmed with the tick list hidden.
        binding.tvTitleBuySell.setOnClickListener {
            SkinManager.get().setTextViewColor(binding.tvTitleBuySell, R.color.chart_snap_text_color)
            binding.appointWidgetView.visibility = View.VISIBLE
            binding.appointWidgetView.scrollToCenter()
            if (binding.tvTitleTick != null) {
                SkinManager.get().setTextViewColor(binding.tvTitleTick, R.color.color_92929E)
            }
            if (binding.tickWidget != null) {
                binding.tickWidget.visibility = View.GONE
            }
        }
        // Switches to the tick tab and refetches tick data for the contract, passing null as the
        // first argument. The result arrives through tickQueryLiveData.
        binding.tvTitleTick.setOnClickListener {
            SkinManager.get().setTextViewColor(binding.tvTitleTick, R.color.chart_snap_text_color)
            binding.tickWidget.visibility = View.VISIBLE
            SkinManager.get().setTextViewColor(binding.tvTitleBuySell, R.color.color_92929E)
            binding.appointWidgetView.visibility = View.GONE
            if (binding.tickWidget.visibility == View.VISIBLE) {
                quotationPageViewModel.fetchTickData(null, mContractBean)
            }
        }
        // Each scroll event does three things: it delivers buffered broker data, enables
        // pull-to-refresh only at the top, and switches the title bar between its two child views.
        binding.scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {

            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                //getGlobalVisibleRect()判断控件是否显示在屏幕中
                if (binding.broker.getGlobalVisibleRect(Rect()) && binding.broker.data == null) {
                    binding.broker.data = brokerSnapshot
                }

                refreshView.setEnableRefresh(scrollY == 0)
                // The title changes only when crossing the top. For example, scrolling 0→40 sets
                // position 1, 40→80 does nothing, and 80→0 sets position 0, so the callback is not
                // repeated on every scroll event.
                if (oldScrollY == 0) {
                    if (scrollY != 0) {
                        mTitlePosition = 1
                        mOnQuotationInterface?.changeTitleChildView(1)
                    }
                } else if (scrollY == 0) {
                    mTitlePosition = 0
                    mOnQuotationInterface?.changeTitleChildView(0)
                }

            }

        })
    }

    override val refreshView: SmartRefreshLayout
        get() = binding.refresh
    override val scrollView: StatusChangeNestedScrollView
        get() = binding.scrollView
    override val priceRiseFallWidget: PriceRiseFallWidget
        get() = binding.prfWidget

    /**
     * Picks the quote tier badge for the header. Level1 returns without setting one. Otherwise the
     * order is Level2, then BMP, then the delayed image, which depends on the language config:
     * values 0 and 1 use the small image and any other value uses the big English image.
     */
    override fun checkQuotationPermission() {
        if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) return
        if (AccountUtil.isLevel2(mContractBean)) {
            priceRiseFallWidget?.setImg(R.drawable.ic_lv2)
        } else if (AccountUtil.isBmp(mContractBean)) {
            priceRiseFallWidget?.setImg(R.drawable.ic_bmp_small)
        } else {
            //delay
            val img: Int = when (LanguageUtil2.getCurrentConfig()) {
                0, 1 -> R.mipmap.ic_delay_quotes_bule_small
                else -> R.mipmap.ic_delay_quotes_big_en
            }
            priceRiseFallWidget?.setImg(img)
        }
    }

    /**
     * The premium row is shown only when a premium contract exists and quotes are not delayed.
     * This is called again from onVisible and handleAssociationIndex, so the row follows later
     * changes.
     */
    private fun initPremiumView() {
        if (ChartUtils.getPremiumContractBean(mContractBean) != null && !AccountUtil.isDelay(mContractBean)) {
            binding.premiumWidget.visibility = View.VISIBLE
        } else {
            binding.premiumWidget.visibility = View.GONE
        }
    }

    /**
     * The association index row is shown only for warrants, and the separate divider line is
     * hidden in that case; for every other contract the two are swapped.
     */
    private fun initAssociationIndexView() {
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

    /**
     * When market rights change, the rights are reloaded into the view models, the order book area
     * is rebuilt, and the broker queue is shown or hidden by the same rule as in uiSetting.
     */
    override fun onReceiveMarketUrlChange() {
        setMarketBean()
        reLayoutAppointAnControl()
        if (AccountUtil.isReal(mContractBean)) {
            binding.broker.visibility = View.VISIBLE
            binding.broker.minimumHeight = UIUtils.dp2px(100f)
        } else {
            binding.broker.visibility = View.GONE
        }
    }

    /**
     * Starts every data request for a visible page. Streaming requests report back through the
     * observers attached in registerLiveData. The capital flow and fund distribution requests
     * start timers that keep polling until cancelSubscribe.
     */
    override fun loadData() {
        //行情数据
        subscribeSnap()
        //实时交易状态
        quotationPageViewModel.subscribeTradeSymbolSate(mContractBean)
        //经纪队列
        quotationPageViewModel.subBrokerSnapshotData(mContractBean)
        //正股溢价行情
        subscribePremium()

        //权证相关指数信息
        subscribeAssociationIndex()

        //资金分布
        cashModel.queryFundDistribution(mContractBean)

        // Starts or restarts the 60-second minute-period cash flow polling. The first query is
        // sent immediately.
        refreshCshFlow()

        //请求bmp剩余次数
        if (activity != null && activity is QuotationActivity) {
            val activity: QuotationActivity = activity as QuotationActivity
            // Remaining BMP query counts are requested only when trading is open, the market is
            // BMP, and the instrument code is not a dark-disk code.
            if (AccountUtil.isOpenTrade() && AccountUtil.isBmp(mContractBean.marketType) && !MarketUtil.isDarkDisk(mContractBean.instrCode)) {
                activity.lv1ViewModel?.queryRemainingTimes()
            }
        }
    }

    /**
     * Stops the streaming subscriptions of all three quotation models and disposes the premium,
     * cash flow and fund distribution timers. The association index BMP model is not touched here.
     */
    override fun cancelSubscribe() {
        quotationPageViewModel.cancelAllSubscribe()

        premiumViewModel?.cancelAllSubscribe()
        associationIndexViewModel?.cancelAllSubscribe()
        premiumDisposable?.dispose()
        realCashFlowDisposable?.dispose()
        fundDistributionDisposable?.dispose()
    }

    /**
     * The order is required. initAppointView decides which order book is visible. initTick reads
     * that visibility to decide the tick tab state. initControl reads both to decide whether the
     * collapse handle appears.
     */
    override fun reLayoutAppointAnControl() {
        if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) return
        initAppointView()
        initTick()
        initControl()
    }

    /**
     * The saved "buy_sell_show_right" flag (false when absent) selects the vertical order book on
     * the right, but only for real or Dlite contracts. Otherwise the inline order book is used.
     * Dlite shows a five-level label and every other contract a ten-level label. In the flag-on
     * branch for other contracts, no detail subscription is sent and the inline order book set
     * visible above stays as it is.
     */
    private fun initAppointView() {
        if (mContractBean != null) {
            binding.appoint.visibility = View.VISIBLE
            binding.appoint.hideAppointNumber(false)
            binding.appoint.setContractBean(mContractBean)
            binding.appoint.changeViewByPermission(mContractBean)
            binding.appoint.setLevelText(if (AccountUtil.isDlite(mContractBean)) CyvavanApplication.getContext().getString(R.string.five) else CyvavanApplication.getContext().getString(R.string.ten))
            binding.appointWidgetView.setContractBean(mContractBean)
            if (SPStaticUtils.getBoolean("buy_sell_show_right")) {
                if (AccountUtil.isReal(mContractBean) || AccountUtil.isDlite(mContractBean)) {
                    if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) {
                        quotationPageViewModel.subscribeLevel1Quo(mContractBean)
                    } else {
                        quotationPageViewModel.subscribeDetail(mContractBean)
                    }
                    binding.appoint.visibility = View.GONE
                    binding.appointWidgetView.visibility = View.VISIBLE
                    binding.tvTitleBuySell.visibility = View.VISIBLE
                    binding.appointWidgetView.scrollToCenter()
                    SkinManager.get().setTextViewColor(binding.tvTitleBuySell, R.color.chart_snap_text_color)
                } else {
                    binding.appointWidgetView.visibility = View.GONE
                    binding.tvTitleBuySell.visibility = View.GONE

                }

            } else {
                binding.appoint.visibility = View.VISIBLE
                binding.appointWidgetView.visibility = View.GONE
                binding.tvTitleBuySell.visibility = View.GONE
                if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) {
                    quotationPageViewModel.subscribeLevel1Quo(mContractBean)
                } else {
                    quotationPageViewModel.subscribeDetail(mContractBean)
                }
            }
        } else {
            binding.appointWidgetView.visibility = View.GONE
            binding.tvTitleBuySell.visibility = View.GONE
        }
    }

    /**
     * Tick visibility depends on showTickViewResult and on which order book initAppointView left
     * visible. If the vertical order book is visible, the tick title is shown dimmed and the list
     * is hidden. Otherwise the tick list is shown with a highlighted title. If the flag is false,
     * both are hidden.
     */
    private fun initTick() {
        if (showTickViewResult) {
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

    /**
     * The collapse handle and the right panel are hidden only when both the tick list and the
     * vertical order book are gone.
     */
    private fun initControl() {
        if (binding.tickWidget.visibility == View.GONE && binding.appointWidgetView.visibility == View.GONE) {
            binding.llTickControl.visibility = View.GONE
            binding.lineRight.visibility = View.GONE
        } else {
            binding.llTickControl.visibility = View.VISIBLE
            binding.lineRight.visibility = View.VISIBLE
        }
    }

    /**
     * Creates only the models that are still missing. Because it checks premiumContract for null,
     * the premium contract is looked up again on every show for as long as none has been found.
     */
    private fun reInitViewModel() {
        if (AccountUtil.isBmp(mContractBean) && bmpViewModel == null) {
            bmpViewModel = getFragmentViewModel(BmpViewModel::class.java)
        }
        if (!AccountUtil.isDelay(mContractBean) && premiumContract == null) {
            premiumContract = ChartUtils.getPremiumContractBean(mContractBean)
            createPremiumViewModel()
        }
    }

    /**
     * Passes the contract to the header, the title bar and the tick widget. It must run before any
     * data reaches them.
     */
    private fun setContractBean() {
        binding.prfWidget.setContractBean(mContractBean)
        mOnQuotationInterface?.setTitleContractBean(mContractBean)
        binding.tickWidget.setContractBean(mContractBean)
    }

    /**
     * A BMP contract gets a base-info subscription plus a snapshot query, and the two results are
     * joined by the BMP snapshot observer. Other contracts get a Level1 or detail streaming
     * subscription. All three loger request times are stamped together on this path.
     */
    private fun subscribeSnap() {
        if (AccountUtil.isBmp(mContractBean)) {
            // 基本信息
            quotationPageViewModel.subscribeBaseData(mContractBean)
            if (bmpViewModel == null) bmpViewModel = getFragmentViewModel(BmpViewModel::class.java)
            bmpViewModel?.querySnapshot(mContractBean)
            loger.reqsnapTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
        } else {
            if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) {
                quotationPageViewModel.subscribeLevel1Quo(mContractBean)
            } else {
                quotationPageViewModel.subscribeDetail(mContractBean)
            }
            loger.reqsnapTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            loger.reqBrokerTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            loger.reqTickTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
        }
    }

    /**
     * A streaming premium contract gets a detail subscription. A BMP premium contract is polled
     * every 10 seconds, starting at once, for base info and a snapshot; any earlier timer is
     * disposed first. With no premium contract, nothing is requested.
     */
    private fun subscribePremium() {
        if (premiumContract == null) return
        premiumViewModel?.subscribeDetail(premiumContract)
        if (premiumBmpViewModel != null) {
            premiumDisposable?.dispose()
            Observable.interval(0, 10, TimeUnit.SECONDS).subscribe(object : CommonObserver<Long>() {
                override fun onNext(aLong: Long) {
                    // The premium contract's base info is requested through the page's quotation
                    // model, so it arrives on quoteBasicInfoMutableLiveData, which
                    // initBaseDataLiveData observes.
                    quotationPageViewModel.subscribeBaseData(premiumContract)
                    premiumBmpViewModel?.querySnapshot(premiumContract)
                }

                override fun onSubscribe(d: Disposable) {
                    premiumDisposable = d
                }

                override fun onError(e: Throwable) {
                    premiumDisposable?.dispose()
                }
            })
        }
    }

    /**
     * A BMP underlying gets one base-info subscription and one snapshot query, with no timer.
     * Other underlyings get a streaming detail subscription. Nothing happens until the underlying
     * has been resolved.
     */
    private fun subscribeAssociationIndex() {
        if (associationIndexContract == null) return
        if (AccountUtil.isBmp(associationIndexContract)) {
            quotationPageViewModel.subscribeBaseData(associationIndexContract)
            associationIndexBmpViewModel?.querySnapshot(associationIndexContract)
        } else {
            associationIndexViewModel?.subscribeDetail(associationIndexContract)
        }
    }


    /**
     * Refreshes the market rights held by each quotation model. The premium and association index
     * models are given the rights for the premium contract's market type.
     */
    private fun setMarketBean() {
        val marketBean = AccountUtil.getMarketRightsBean(mContractBean.marketType)
        quotationPageViewModel.marketBean = marketBean
        premiumViewModel?.marketBean = AccountUtil.getMarketRightsBean(premiumContract?.marketType)
        associationIndexViewModel?.marketBean = AccountUtil.getMarketRightsBean(premiumContract?.marketType)
    }

    /**
     * The !! is reached only after the null check above. A real or Dlite premium contract gets a
     * fragment-scoped PremiumViewModel, prepared with its market type. Every other premium
     * contract gets a directly constructed BmpViewModel.
     */
    private fun createPremiumViewModel() {
        if (premiumContract == null) return
        if (AccountUtil.isReal(premiumContract?.marketType) || AccountUtil.isDlite(premiumContract)) {
            premiumViewModel = getFragmentViewModel(PremiumViewModel::class.java)
            premiumViewModel?.setContractBean(premiumContract)
            premiumViewModel?.prepareMust(premiumContract!!.marketType)
        } else {
            premiumBmpViewModel = BmpViewModel()
        }

    }

    /**
     * Only one snapshot observer is attached, chosen by whether the contract is BMP. Both premium
     * observers are always called, and each returns early unless its model exists.
     */
    private fun registerLiveData() {
        //实时交易状态
        initTradeSymbolLiveData()

        //行情
        if (AccountUtil.isBmp(mContractBean)) {
            initBMPSnapshotLiveData()

        } else {
            initSnapshotLiveData()

        }

        //正股溢价行情
        initPremiumSnapshotLiveData()

        //BMP正股溢价行情
        initBMPPremiumSnapshotLiveData()

        //bmp 基本信息
        initBaseDataLiveData()

        //分时数据查询
        initTickQueryLiveData()

        //盘口、报价、逐笔数据
        initBookLiveData()

        //经纪排队
        initBrokerLiveData()

        //连接
        initConnectLiveData()

        //资金流向
        initCashLiveData()

        //level1
        initLv1Model()
    }

     /**
      * Removes the observers registered with this fragment as the owner on the listed LiveData
      * sources, including the Level1 remaining-times source from the hosting QuotationActivity, if
      * it is one.
      */
     fun unRegisterLiveData() {
        quotationPageViewModel.quoteBasicInfoMutableLiveData.removeObservers(this)
        quotationPageViewModel.snapLiveData.removeObservers(this)
        quotationPageViewModel.bookLiveData.removeObservers(this)
        quotationPageViewModel.brokerLiveData.removeObservers(this)
        quotationPageViewModel.tickQueryLiveData.removeObservers(this)
        bmpViewModel?.mSnapshotLiveData?.removeObservers(this)
        cashModel.cashFlowLiveData.removeObservers(this)
        cashModel.mFundDistributionLiveData.removeObservers(this)
        quotationPageViewModel.getmTradeSymbolStatData().removeObservers(this)
        premiumViewModel?.snapLiveData?.removeObservers(this)
        premiumBmpViewModel?.mSnapshotLiveData?.removeObservers(this)
        (activity as? QuotationActivity)?.lv1ViewModel?.mRemainingTimes?.removeObservers(this)
        QuoteSocketManager.getInstance().mConnectLiveData.removeObservers(this)
    }

    /**
     * 实时交易状态
     */
    private fun initTradeSymbolLiveData() {
        // Every trade state update is stored, and the chart is told to refresh. Fund distribution
        // polling starts or restarts only when the state's exchange matches the contract and the
        // status is trading; each such update disposes the old timer and queries again
        // immediately.
        quotationPageViewModel.getmTradeSymbolStatData().observe(this, { stateBean: TradeSymbolStateBean? ->
            tradeSymbolStateBean = stateBean
            if (activity != null && activity is QuotationActivity && tradeSymbolStateBean != null) {
                if (stateBean!!.exchangeType == ExchangeType.valueOf(mContractBean.exchangeType)
                    && ProductTradeStatus.TRADE_TRADING == stateBean.status) {
                    refreshFundDistribution()
                }
            }
            mChartFragment?.changeChartViewById()
        })
    }

    /**
     * 行情数据
     */
    private fun initSnapshotLiveData() {
        // Streaming snapshots are ignored while the page is scrolling. The instrument code is
        // taken from the snapshot; if that is null or empty, orElse falls back to the basic data's
        // code, and then to an empty string.
        quotationPageViewModel.snapLiveData.observe(this, { helper: SnapDataHelper ->
            if (isScrolling) return@observe
            val instrCode: String =
                helper.snapshot.commonInfo.instrCode.orElse(helper.basicData?.commonInfo?.instrCode
                    ?: "")
            // Both the snapshot and the basic data must be present, because the underlier and the
            // price calculations below read them.
            helper.snapshot ?: return@observe
            helper.basicData ?: return@observe
            // The underlier is looked up only while no association index contract is set, and the
            // first contract returned is used. For a warrant, this is what triggers
            // handleAssociationIndex. After the first successful match the lookup is not repeated.
            if (associationIndexContract == null) {
                val underlier = helper.basicData.underlier
                val mutableList = ContractDataManger.queryContractByInstrCode(underlier)
                if (CollectionUtils.isNotEmpty(mutableList)) {
                    associationIndexContract = mutableList[0]
                    if (MarketUtil.isWrnt(mContractBean)) handleAssociationIndex()
                }
            }
            // Snapshots for any other contract are skipped here. For the current contract,
            // currSymbolPrice is refreshed first, so the premium value that follows uses the new
            // price.
            if (mContractBean.instrCode == instrCode) {
                loger.resultSnapTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
                handlePriceChangeData(helper)
                getCalculatePrice(helper.snapshot)
                // 港股行情
                binding.snapView.update(SnapShotDataUtil.getData(
                    contractBean = mContractBean,
                    snapDataHelper = helper))
                // 溢价widget
                if (premiumContract != null) binding.premiumWidget.setPremiumValue(premiumValue)
            }
        })
    }

    /**
     * BMP行情
     */
    private fun initBMPSnapshotLiveData() {
        // A BMP snapshot needs the stored base info. Snapshots that arrive before
        // initBaseDataLiveData has set quoteBasicInfo are dropped, and instrument codes are
        // compared ignoring case.
        if (bmpViewModel == null) bmpViewModel = getFragmentViewModel(BmpViewModel::class.java)
        bmpViewModel!!.mSnapshotLiveData.observe(this, { snapshot: QuoteSnapshot? ->
            if (snapshot != null && quoteBasicInfo != null && mContractBean.instrCode.equals(snapshot.commonInfo.instrCode, true)) {
                loger.resultSnapTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
                // The header update and the currSymbolPrice write happen on an executor thread, so
                // premiumValue may still read the previous price shortly after this call.
                handleBMPPriceChangeData(quoteBasicInfo!!, snapshot)
                getCalculatePrice(snapshot)
                // The snapshot view takes a SnapDataHelper, so a new helper is built from the
                // stored base info and this snapshot.
                val datahelper = SnapDataHelper()
                datahelper.basicData = quoteBasicInfo
                datahelper.snapshot = snapshot
                binding.snapView.update(SnapShotDataUtil.getData(contractBean = mContractBean, snapDataHelper = datahelper))
            }
        })
    }

    /**
     * Returns early while there is no premium streaming model, so this has effect only after
     * createPremiumViewModel. handleAssociationIndex calls it again after the model may have been
     * created.
     */
    private fun initPremiumSnapshotLiveData() {
        if (premiumViewModel == null) return
        premiumViewModel?.snapLiveData?.observe(this, { helper: SnapDataHelper ->
            if (premiumContract != null && premiumContract!!.instrCode.equals(helper.snapshot.commonInfo.instrCode, true)) {
                setSnapValue(helper, PREMIU)
            }
        })
    }

    /**
     * Same guard for the BMP premium model. Matching snapshots update premiumPrice and the premium
     * widget through setBMPValue.
     */
    private fun initBMPPremiumSnapshotLiveData() {
        if (premiumBmpViewModel == null) return
        premiumBmpViewModel!!.mSnapshotLiveData.observe(this, { premiuSnapshot: QuoteSnapshot ->
            if (premiumContract != null && premiuSnapshot.commonInfo.instrCode.equals(premiumContract!!.instrCode, true)) {
                setBMPValue(quoteBasicInfo, premiuSnapshot, PREMIU)
            }
        })
    }

    /**
     * BMP基本信息
     */
    private fun initBaseDataLiveData() {
        // Base info is accepted only while quoteBasicInfo is still null and the code matches the
        // current contract. It is kept only for BMP contracts; for any other contract nothing
        // further happens. Once stored, the underlier is resolved the same way as in the snapshot
        // observer.
        quotationPageViewModel.quoteBasicInfoMutableLiveData.observe(this, { send: QuoteBasicInfo ->
            if (quoteBasicInfo == null && send.commonInfo.instrCode.equals(mContractBean.instrCode, true)) {
                if (AccountUtil.isBmp(mContractBean)) {
                    quoteBasicInfo = send
                }
                if (quoteBasicInfo != null) {
                    if (associationIndexContract == null) {
                        var mutableList = ContractDataManger.queryContractByInstrCode(quoteBasicInfo!!.underlier)
                        if (CollectionUtils.isNotEmpty(mutableList)) {
                            associationIndexContract = mutableList[0]
                            if (MarketUtil.isWrnt(mContractBean)) handleAssociationIndex()
                        }
                    }
                }
            }
        })
    }

    /**
     * The result time is stamped for every delivery. The list is applied only when not scrolling,
     * when it is non-empty, and when the tick widget is visible.
     */
    private fun initTickQueryLiveData() {
        quotationPageViewModel.tickQueryLiveData.observe(this, { tickBeans ->
            loger.resultTickTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            if (!isScrolling && !CollectionUtils.isEmpty(tickBeans) && binding.tickWidget.visibility == View.VISIBLE) {
                binding.tickWidget.setData(tickBeans)
            }
        })
    }

    /**
     * 盘口/报价/逐笔
     */
    private fun initBookLiveData() {
        // Book updates are skipped while scrolling or when the code does not match. Only one order
        // book is filled, with the inline one preferred when both are visible. The header then
        // falls back to best bid or ask through updatePrfPrice.
        quotationPageViewModel.bookLiveData.observe(this, Observer { helper: BookDataHelper ->
            if (isScrolling) return@Observer
            if (mContractBean.instrCode.equals(helper.quoteCommonInfo.instrCode, true)) {
                loger.resultBrokerTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
                if (binding.appoint.visibility == View.VISIBLE) {
                    binding.appoint.setData(helper.buyNum, helper.sellNum, helper.buyList, helper.sellList)
                } else if (binding.appointWidgetView.visibility == View.VISIBLE) {
                    binding.appointWidgetView.setData(helper.buyNum, helper.sellNum, helper.buyList, helper.sellList)
                }
                // 港股行情
                updatePrfPrice(helper)
            }
        })
    }

    /**
     * 经纪队列
     */
    private fun initBrokerLiveData() {
        // If the queue is on screen, the broker data is applied at once. Otherwise it is stored in
        // brokerSnapshot for the scroll listener to apply when the queue scrolls into view.
        // Updates arriving while scrolling or while the queue is hidden are dropped.
        quotationPageViewModel.brokerLiveData.observe(this, { brokerSnapshot: BrokerSnapshot? ->
            if (isScrolling) return@observe
            if (binding.broker.visibility == View.VISIBLE) {
                //判断是否在屏幕显示
                if (binding.broker.getGlobalVisibleRect(Rect())) binding.broker.data = brokerSnapshot else this@HKStockQuoteFragment.brokerSnapshot = brokerSnapshot
            }
        })
    }

    /**
     * level1 剩余次数
     */
    private fun initLv1Model() {
        // On each remaining-times update: a Level1 contract switches to the inline handicap view
        // showing the remaining count, the Level1 badge and the full tick list, and the vertical
        // order book is hidden. A BMP contract gets the BMP badge, no collapse handle and a
        // partial tick list. Any other contract is left unchanged.
        if (activity != null && activity is QuotationActivity) {
            val activity: QuotationActivity = activity as QuotationActivity
            activity.lv1ViewModel?.mRemainingTimes?.observe(this, { integer ->
                if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) {
                    binding.appoint.showHandicapView()
                    binding.appoint.appointWidgetView().showLv1Model(integer)
                    binding.appoint.visibility = View.VISIBLE
                    binding.tvTitleBuySell.visibility = View.GONE
                    binding.prfWidget.setImg(R.drawable.ic_lv1_big)
                    //分时显示全部
                    binding.tickWidget.visibility = View.VISIBLE
                    binding.tickWidget.isShowAll = true
                    binding.tickWidget.reUpdate()
                    if (binding.appointWidgetView.visibility == View.VISIBLE) {
                        binding.appointWidgetView.visibility = View.GONE
                    }
                } else {
                    if (AccountUtil.isBmp(mContractBean)) {
                        binding.prfWidget.setImg(R.drawable.ic_bmp_small)
                        binding.llTickControl.visibility = View.GONE
                        binding.lineRight.visibility = View.GONE
                        //分时显示部分
                        binding.tickWidget.isShowAll = false
                    }
                }
            })
        }
    }

    /**
     * Capital distribution and capital flow responses are applied only when their code matches the
     * current contract, ignoring case, so responses for another contract are dropped.
     */
    private fun initCashLiveData() {
        cashModel.mFundDistributionLiveData.observe(this, { distributionRsp: QueryCapitalDistributionRsp ->
            if (mContractBean.instrCode.equals(
                            distributionRsp.code, true)) setFundDistributionData(
                distributionRsp)
        })
        cashModel.cashFlowLiveData.observe(this, { cashFlowRsp: QueryCapitalFlowRsp ->
            if (mContractBean.instrCode.equals(
                            cashFlowRsp.code, true)) binding.cashFlow.setData(cashFlowRsp)
        })
    }

    /**
     * Polls the minute-period cash flow every 60 seconds, starting at once: queries go out at 0,
     * 60, 120 seconds and so on. The previous timer is disposed first, and a timer error disposes
     * the new timer as well.
     */
    private fun refreshCshFlow() {
        realCashFlowDisposable?.dispose()
        Observable.interval(0, 60, TimeUnit.SECONDS).subscribe(object : CommonObserver<Long>() {
            override fun onNext(aLong: Long) {
                cashModel.queryCashFlow(mContractBean, CapitalFlowPeriod.CAPITAL_FLOW_MIN)
            }

            override fun onSubscribe(d: Disposable) {
                realCashFlowDisposable = d
            }

            override fun onError(e: Throwable) {
                realCashFlowDisposable?.dispose()
            }
        })
    }


    /**
     * [按日/实时] 分类查询
     */
    fun queryCashFlow(capitalFlowPeriod: CapitalFlowPeriod) {
        // The minute period restarts polling. Any other period stops the minute timer first, so a
        // later minute result cannot overwrite the requested view through cashFlowLiveData, and
        // then sends a single query.
        if (CapitalFlowPeriod.CAPITAL_FLOW_MIN == capitalFlowPeriod) {
            refreshCshFlow()
        } else {
            realCashFlowDisposable?.dispose()
            cashModel.queryCashFlow(mContractBean, capitalFlowPeriod)
        }
    }

    /**
     * Polls fund distribution every 60 seconds, starting immediately, but only while the last
     * trade state is trading. It does nothing when no state has arrived yet.
     */
    private fun refreshFundDistribution() {
        if (tradeSymbolStateBean == null) return
        if (tradeSymbolStateBean!!.status == ProductTradeStatus.TRADE_TRADING) {
            fundDistributionDisposable?.dispose()
            Observable.interval(
                0, 60,
                TimeUnit.SECONDS).subscribe(object : CommonObserver<Long>() {
                override fun onNext(aLong: Long) {
                    cashModel.queryFundDistribution(mContractBean)
                }

                override fun onSubscribe(d: Disposable) {
                    fundDistributionDisposable = d
                }

                override fun onError(e: Throwable) {
                    fundDistributionDisposable?.dispose()
                }
            })
        }
    }

    /**
     * Animates the right panel's width from one value to another over 300 ms. The arrow icon is
     * swapped only when the animation ends.
     */
    private fun startAnimation(from: Int, to: Int, icRes: Int) {
        UIUtils.startAnimationByWidth(binding.lineRight, from, to, 300L, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                SkinManager.get().setImageDrawable(binding.ivTicket, icRes)
            }
        })
    }

    /**
     * 溢价: 正股 price - 当前 price
     */
    private val premiumValue: Int
        get() = if (NumberUtils.isNumber(
                premiumPrice) && NumberUtils.isNumber(
                currSymbolPrice)) (premiumPrice!!.toFloat() - currSymbolPrice!!.toFloat()).roundToInt() else 0

    /**
     * The type selects both the contract used for price precision and the widget to update. With
     * PREMIU, premiumPrice is also updated, which premiumValue reads. Any other type except
     * ASSOCIATION_INDEX updates nothing.
     */
    private fun setSnapValue(dataHelper: SnapDataHelper, type: Int) {
        val price = ChartUtils.getLastPrice(dataHelper,
                                            if (type == PREMIU) premiumContract else associationIndexContract)
        val riseFall = dataHelper.snapshot.riseFall
        val rfRatio = dataHelper.snapshot.rfRatio
        val priceStr: String = MarketUtil.getStringValue(price,
                                                         if (type == PREMIU) premiumContract else associationIndexContract)
        val riseFallStr: String = MarketUtil.getStringValue(riseFall,
                                                            if (type == PREMIU) premiumContract else associationIndexContract)
        val rfRatioStr = PrecisionHelper.getStringValue(rfRatio, 2, 2)
        if (type == PREMIU) {
            premiumPrice = priceStr
            if (premiumContract != null) binding.premiumWidget.setData(getPremiumBean(riseFall, priceStr, riseFallStr, rfRatioStr,
                                                                                      premiumContract!!), premiumContract, true)
        } else if (type == ASSOCIATION_INDEX) {
            if (associationIndexContract != null) binding.associationIndexWidget.setData(getPremiumBean(riseFall,
                                                                                                         priceStr,
                                                                                                         riseFallStr,
                                                                                                         rfRatioStr,
                                                                                                         associationIndexContract!!),
                                                                                         associationIndexContract, false)
        }
    }

    /**
     * Same as setSnapValue, but the last price comes from getBMPLastPrice using the base info, and
     * any type other than PREMIU goes to the association index row. The !! relies on the callers,
     * which check that the contract is non-null first.
     */
    private fun setBMPValue(basicInfo: QuoteBasicInfo?, snapshot: QuoteSnapshot, type: Int) {
        val price = ChartUtils.getBMPLastPrice(basicInfo, snapshot,
                                               if (type == PREMIU) premiumContract else associationIndexContract)
        val riseFall = snapshot.riseFall
        val rfRatio = snapshot.rfRatio
        val priceStr: String = MarketUtil.getStringValue(price,
                                                         if (type == PREMIU) premiumContract else associationIndexContract)
        val riseFallStr: String = MarketUtil.getStringValue(riseFall,
                                                            if (type == PREMIU) premiumContract else associationIndexContract)
        val rfRatioStr = PrecisionHelper.getStringValue(rfRatio, 2, 2)
        if (type == PREMIU) {
            premiumPrice = priceStr
            binding.premiumWidget.setData(getPremiumBean(riseFall, priceStr, riseFallStr,
                                                         rfRatioStr, premiumContract!!), premiumContract, true)
        } else {
            binding.associationIndexWidget.setData(getPremiumBean(riseFall, priceStr, riseFallStr,
                                                                  rfRatioStr, associationIndexContract!!), associationIndexContract, false)
        }
    }

    private fun getPremiumBean(riseFall: Long, price: String, riseFallStr: String, rfRatioStr: String,
                               contract: ContractBean): AssociatedBean {
        val premiumBean = AssociatedBean()
        premiumBean.name = contract.cnNameInstr
        premiumBean.riseFall = riseFall
        premiumBean.upDown = rfRatioStr
        premiumBean.riseFallStr = riseFallStr
        premiumBean.price = price
        // premiumValue is the premium price minus the current price, rounded to an Int. For
        // example, "12.34" minus "0.56" is 11.78, which rounds to 12. It is 0 when either string
        // is not numeric, and both rows get the same value.
        premiumBean.premium = premiumValue
        return premiumBean
    }

    /**
     * 权证相关指数
     */
    private fun handleAssociationIndex() {
        // The warrant's basic info has just named its underlying, whose row shows the premium
        reInitViewModel()
        // The premium row setup is rerun because the premium model and contract may only now
        // exist. Its visibility, its observers and its subscription are refreshed in that order.
        initPremiumView()
        initPremiumSnapshotLiveData()
        initBMPPremiumSnapshotLiveData()
        subscribePremium()
        // A non-BMP underlying gets a fragment-scoped PremiumViewModel, given the contract and
        // prepared with its market type. A BMP underlying gets a directly constructed
        // BmpViewModel.
        if (!AccountUtil.isBmp(associationIndexContract)) {
            associationIndexViewModel = getFragmentViewModel(PremiumViewModel::class.java)
            associationIndexViewModel!!.setContractBean(associationIndexContract)
            associationIndexViewModel!!.prepareMust(associationIndexContract!!.marketType)
        } else {
            associationIndexBmpViewModel = BmpViewModel()
        }
        // Only the observer for the model just created is attached, and only then is the
        // subscription sent, so the first result is not missed.
        if (associationIndexViewModel != null) initAssociationIndexSnpshotLiveData()
        if (associationIndexBmpViewModel != null) initBMPassociationSnapshotLiveData()
        subscribeAssociationIndex()
    }

    /**
     * Streaming snapshots for the underlying are passed to setSnapValue with ASSOCIATION_INDEX
     * once the code matches, ignoring case.
     */
    private fun initAssociationIndexSnpshotLiveData() {
        associationIndexViewModel!!.snapLiveData.observe(this, { helper: SnapDataHelper ->
            if (associationIndexContract != null && associationIndexContract!!.instrCode.equals(helper.snapshot.commonInfo.instrCode, true)) {
                setSnapValue(helper, ASSOCIATION_INDEX)
            }
        })
    }

    /**
     * BMP snapshots for the underlying are passed to setBMPValue with ASSOCIATION_INDEX, together
     * with the stored base info.
     */
    private fun initBMPassociationSnapshotLiveData() {
        associationIndexBmpViewModel!!.mSnapshotLiveData.observe(this, { snapshot: QuoteSnapshot ->
            if (associationIndexContract != null && snapshot.commonInfo.instrCode.equals(associationIndexContract!!.instrCode, true)) {
                setBMPValue(quoteBasicInfo, snapshot, ASSOCIATION_INDEX)
            }
        })
    }

    /**
     * Builds the fund distribution chart from raw long amounts scaled by the contract's precision.
     * There are four inflow entries tagged 1 and four outflow entries tagged 0, in the order
     * large, big, mid, small. Each shows a scaled value and its share of the combined in-plus-out
     * total. The net flow per bucket, both totals, the overall net and the response time follow.
     */
    private fun setFundDistributionData(dataBean: QueryCapitalDistributionRsp) {
        val priceScale = MarketUtil.getPrecision(mContractBean)
        val inList: MutableList<FundDistributionView.TradeBean> = ArrayList()
        val outList: MutableList<FundDistributionView.TradeBean> = ArrayList()
        val fundFlowList: MutableList<Float> = ArrayList()
        // Shares are taken against in plus out, not against each side. For example, inLarge 300
        // with a total of 1000 gives 30.
        val total = dataBean.inTotal + dataBean.outTotal

        var percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.inLarge, priceScale, 2)
        var value = percentage
        var percent = getPercentage(dataBean.inLarge, total, priceScale)
        inList.add(FundDistributionView.TradeBean(1, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.inBig, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.inBig, total, priceScale)
        inList.add(FundDistributionView.TradeBean(1, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.inMid, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.inMid, total, priceScale)
        inList.add(FundDistributionView.TradeBean(1, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.inSmall, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.inSmall, total, priceScale)
        inList.add(FundDistributionView.TradeBean(1, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.outLarge, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.outLarge, total, priceScale)
        outList.add(FundDistributionView.TradeBean(0, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.outBig, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.outBig, total, priceScale)
        outList.add(FundDistributionView.TradeBean(0, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.outMid, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.outMid, total, priceScale)
        outList.add(FundDistributionView.TradeBean(0, value, percent))

        percentage = PrecisionHelper.getStringValueByTrimZero(dataBean.outSmall, priceScale, 2)
        value = percentage
        percent = getPercentage(dataBean.outSmall, total, priceScale)
        outList.add(FundDistributionView.TradeBean(0, value, percent))

        // The net flow per bucket is inflow minus outflow before scaling. For example, inLarge 500
        // and outLarge 200 give a raw 300, which is then scaled. A negative result means a net
        // outflow.
        fundFlowList.add(PrecisionHelper.getRealValue(dataBean.inLarge - dataBean.outLarge,
                                                      priceScale, 2).toFloat())
        fundFlowList.add(PrecisionHelper.getRealValue(dataBean.inBig - dataBean.outBig,
                                                      priceScale, 2).toFloat())
        fundFlowList.add(PrecisionHelper.getRealValue(dataBean.inMid - dataBean.outMid,
                                                      priceScale, 2).toFloat())
        fundFlowList.add(PrecisionHelper.getRealValue(dataBean.inSmall - dataBean.outSmall,
                                                      priceScale, 2).toFloat())
        binding.fundDistribution.setData(FundDistributionView.Bean(
                PrecisionHelper.getRealValue(dataBean.inTotal, priceScale,
                                             2).toFloat(),
                PrecisionHelper.getRealValue(dataBean.outTotal, priceScale,
                                             2).toFloat(),
                PrecisionHelper.getRealValue(dataBean.inTotal - dataBean.outTotal,
                                             priceScale, 2).toFloat(),
                DateTimeUtils.getDateByTimeStamp(dataBean.rspTimeStamp,
                                                 "yyyy-MM-dd HH:mm"), inList, outList, fundFlowList))
    }

    /**
     * Both amounts are scaled the same way before dividing. A zero total returns "0", which avoids
     * dividing by zero. For example, count 250 and total 1000 give 0.25 × 100 = 25, which is then
     * formatted through NumberUtils.format and convertByPattern.
     */
    private fun getPercentage(count: Long, total: Long, priceScale: Int): String {
        val countReal = PrecisionHelper.getRealValue(count, priceScale, 2)
        val totalReal = PrecisionHelper.getRealValue(total, priceScale, 2)
        val value: String = if (totalReal == 0.0) {
            "0"
        } else {
            val percent = BigDecimalUtils.div(countReal, totalReal) * 100
            PrecisionHelper.convertByPattern(NumberUtils.format(percent,
                                                                1,
                                                                true))
        }
        return value
    }

    /**
     * Runs only for a snapshot of the current contract. It refreshes the inherited preClose and
     * lastPrice, passes the snapshot to the chart, and pushes the pre-close to both order books
     * and the tick list for colouring.
     */
    private fun getCalculatePrice(snapshot: QuoteSnapshot?) {
        if (mContractBean.instrCode != snapshot?.commonInfo?.instrCode) return
        if (snapshot != null) {
            preClose = ChartUtils.getPreClose(snapshot, mContractBean)
            lastPrice = ChartUtils.getLastPrice(snapshot, mContractBean)
        }
        mChartFragment.setCalculatePrice(null, snapshot)
        //更新pre close
        binding.appoint.setCalculatePrice(preClose)
        binding.appointWidgetView.setCalculatePrice(preClose)
        binding.tickWidget.setBasicData(preClose)
    }

    /**
     * 更新prf price
     */
    private fun updatePrfPrice(bookDataHelper: BookDataHelper?) {
        // Acts only while the header shows a numeric price equal to zero. It then shows the best
        // bid if it is non-zero, otherwise the best ask if it is non-zero. The change fields
        // become "--" with a riseFall of 0.
        if(bookDataHelper == null) return
        if (NumberUtils.isNumber(binding.prfWidget.price)) {
            val price = binding.prfWidget.price
            if (price.toDouble() == 0.0) {
                if (CollectionUtils.isNotEmpty(bookDataHelper.buyList) && bookDataHelper.buyList[0].price != 0L) {
                    binding.prfWidget.setData(ThirtyTwoUtils.showQuotedPrice(
                            mContractBean,
                            PrecisionHelper.getRealValue(bookDataHelper.buyList[0].price, mContractBean),
                            MarketUtil.getStringValue(bookDataHelper.buyList[0].price, mContractBean)), "--", "--", 0)
                } else if (CollectionUtils.isNotEmpty(bookDataHelper.sellList) && bookDataHelper.sellList[0].price != 0L) {
                    binding.prfWidget.setData(ThirtyTwoUtils.showQuotedPrice(
                            mContractBean,
                            PrecisionHelper.getRealValue(bookDataHelper.sellList[0].price, mContractBean),
                            MarketUtil.getStringValue(bookDataHelper.sellList[0].price, mContractBean)), "--", "--", 0)
                }
            }
        }
    }

    ///////////////////////////////////////// bmp /////////////////////////////////////////////////

    /**
     * 获取bmp最新行情
     */
    private fun handleBMPPriceChangeData(basicInfo: QuoteBasicInfo, snapshot: QuoteSnapshot) {
        // The formatting and the header update run on the application's shared executor, not on
        // the observer's thread. currSymbolPrice is also written from there.
        CyvavanApplication.getMultipleExecutorService().execute {
            val price = ChartUtils.getBMPLastPrice(basicInfo, snapshot, mContractBean)
            val riseFall = snapshot.riseFall
            val rfRatio = snapshot.rfRatio
            currSymbolPrice = MarketUtil.getStringValue(price, mContractBean)
            val realPrice = PrecisionHelper.getRealValue(price, mContractBean)
            val stringValuePrice = MarketUtil.getStringValue(price, mContractBean)
            val priceStr = ThirtyTwoUtils.showQuotedPrice(mContractBean, realPrice, stringValuePrice)
            val realChange = PrecisionHelper.getRealValue(riseFall, mContractBean)
            val stringValueRiseFall = MarketUtil.getStringValue(riseFall, mContractBean)
            val riseFallStr = ThirtyTwoUtils.showQuotedPrice(mContractBean, realChange, stringValueRiseFall)
            val rfRatioStr = PrecisionHelper.getStringValue(rfRatio, 2, 2)
            binding.prfWidget.setData(priceStr, riseFallStr, rfRatioStr, riseFall)
        }
    }

    /**
     * 获取最新行情
     */
    private fun handlePriceChangeData(dataHelper: SnapDataHelper) {
        // Runs on the observer's thread. The raw price and change are each converted to a real
        // value and a precision string, and showQuotedPrice combines the two into the display
        // text.
        val price = ChartUtils.getLastPrice(dataHelper, mContractBean)
        val riseFall = dataHelper.snapshot.riseFall
        val rfRatio = dataHelper.snapshot.rfRatio
        currSymbolPrice = MarketUtil.getStringValue(price, mContractBean)
        val realPrice = PrecisionHelper.getRealValue(price, mContractBean)
        val stringValuePrice = MarketUtil.getStringValue(price, mContractBean)
        val priceStr = ThirtyTwoUtils.showQuotedPrice(mContractBean, realPrice, stringValuePrice)
        val realChange = PrecisionHelper.getRealValue(riseFall, mContractBean)
        val stringValueRiseFall = MarketUtil.getStringValue(riseFall, mContractBean)
        val riseFallStr = ThirtyTwoUtils.showQuotedPrice(mContractBean, realChange, stringValueRiseFall)
        val rfRatioStr = PrecisionHelper.getStringValue(rfRatio, 2, 2)
        binding.prfWidget.setData(priceStr, riseFallStr, rfRatioStr, riseFall)
    }
    //////////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////// 暗盘/////////////////////////////////////////////////
    /**
     * 新股发行
     */
    private fun initNewsharesView() {
        // Shown only for a non-empty dark-disk instrument code. On a half trading day the dark
        // trading time text is set. The issue details are loaded asynchronously by code under the
        // "HK_STOCK" type and applied only when a result is returned.
        if (TextUtils.isEmpty(mContractBean.instrCode) || !MarketUtil.isDarkDisk(mContractBean.instrCode)) return
        binding.newShares.visibility = View.VISIBLE
        if (TradeTimeManger.getInstance().isHalfTradeDay(mContractBean,
                                                         System.currentTimeMillis())) binding.newShares.setTradeTime(
                getString(R.string.trade_dark_time))
        CyvavanDatabaseManager.getInstance().getNewShareDetail(mContractBean.instrCode, "HK_STOCK") { _, newSharesDetailBean: NewSharesDetailBean?, _, _ ->
            if (newSharesDetailBean != null) binding.newShares.setData(newSharesDetailBean)
        }
    }

    /**
     * 行情截图
     */
    val quoteBitmap: Bitmap
        get() = ScreenCaptureUtil.capture(binding.scrollView)!!

    /**
     * These overrides expose this layout's widgets to BaseQuoteFragment, which works on them
     * through these properties.
     */
    override val mBrokerWidgetView: BrokerWidgetView
        get() = binding.broker

    override val chart: LinearLayout
        get() = binding.llChart
    override val chartHold: ImageView
        get() = binding.ivHold
    override val chartIndex: ChartIndex
        get() = binding.chartIndex
    override val ivSetting: ImageView
        get() = binding.ivSetting
    override val ticket: TickWidget
        get() = binding.tickWidget
    override val lineRight: LinearLayout
        get() = binding.lineRight
    override val verticalAppoint: VerticalAppointWidget
        get() = binding.appointWidgetView

    companion object {
        /**
         * Argument key under which newInstance stores the serialized contract.
         */
        const val KEY = "contract"

        /**
         * @param contractBean [ContractBean]
         * @return HKStockQuoteFragment
         */
        @JvmStatic
        fun newInstance(contractBean: ContractBean): HKStockQuoteFragment {
            // The contract is put into the arguments as a Serializable. This is how each fragment
            // receives the contract it shows.
            val fragment = HKStockQuoteFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * On disconnect, the remaining-count view inside the inline order book is hidden. On
     * reconnect, for a Level1 contract hosted in QuotationActivity, one remaining query is
     * deducted.
     */
    private val netListener: NetworkUtils.OnNetworkStatusChangedListener =
            object : NetworkUtils.OnNetworkStatusChangedListener {

                override fun onDisconnected() {
                    binding.appoint.appointWidgetView().mBind.num.visibility = View.GONE
                }

                override fun onConnected(networkType: NetworkUtils.NetworkType) {
                    if (activity != null && activity is QuotationActivity) {
                        val activity: QuotationActivity = activity as QuotationActivity
                        if (AccountUtil.isLevel1(mContractBean.marketType, mContractBean)) {
                            activity.lv1ViewModel?.decreaseRemainingTimes()
                        }
                    }
                }
            }

    /**
     * Returns the fallback when the receiver is null or empty, otherwise the receiver itself. The
     * snapshot observer uses it to choose an instrument code.
     */
    private fun String?.orElse(optional:String):String{
        if(this == null || this.isEmpty()) return optional
        return this
    }
}
