/*
 * Drives the quote page's data for one contract on behalf of a QuoteFragment. initViewModel, or
 * reInitViewModel after a contract change, must run first; then registerLiveData attaches the
 * observers and loadData sends the requests, while cancelSubscribe and unRegisterLiveData undo
 * them. Results arrive through LiveData and are dropped when they name another instrument or, for
 * most streams, while the fragment is scrolling. The latest QuoteBasicInfo is cached so BMP
 * snapshots, which arrive without it, can be shown with it, and loger stamps request and result
 * times.
 */
package com.cyvavan.market.quotation.view.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.base.helper.CommonObserver
import com.cyvavan.base.helper.PrecisionHelper
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.base.utils.ThirtyTwoUtils
import com.cyvavan.dao.ContractDataManger
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.snapshot.helper.BookDataHelper
import com.cyvavan.market.quotation.snapshot.helper.SnapDataHelper
import com.cyvavan.market.quotation.snapshot.helper.SnapShotDataUtil
import com.cyvavan.market.quotation.viewmodel.QuotationViewModel
import com.cyvavan.market.utils.MarketUtil
import com.cyvavan.market.viewmodel.BmpViewModel
import com.cyvavan.market.viewmodel.CashModel
import cyvavan.common.CapitalFlowPeriod
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteSnapshot
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The quote subscriptions of a QuoteFragment: snapshot (or BMP snapshot), order book, broker queue,
 * ticks, capital flow and fund distribution, and what each result updates on the page.
 */
class QuoteNetWorkHelp {
    lateinit var quotationPageViewModel: QuotationViewModel
    /**
     * Created only for BMP contracts. registerLiveData observes it only if it exists at that
     * moment.
     */
    private var bmpViewModel: BmpViewModel? = null
    private lateinit var cashModel: CashModel
    private lateinit var fragment: QuoteFragment
    private lateinit var contractBean: ContractBean
    /**
     * Latest basic info for this contract, attached to BMP snapshots.
     */
    private var quoteBasicInfo: QuoteBasicInfo? = null
    /**
     * Handle of the minute cash-flow poll, replaced by each queryCashFlow call.
     */
    private var cashFlowDisposable: Disposable? = null

    /** A warrant's index, resolved from the underlier of the basic data. */
    var associationIndexContract: ContractBean? = null

    /** A share option's underlying stock, resolved from the underlier of the basic data. */
    var subjectMatterContract: ContractBean? = null
    val loger = Loger()

    fun initViewModel(contractBean: ContractBean, fragment: QuoteFragment) {
        this.contractBean = contractBean
        this.fragment = fragment
        quotationPageViewModel = fragment.getFragmentViewModel(QuotationViewModel::class.java)
        quotationPageViewModel.prepareMust(contractBean.marketType)
        quotationPageViewModel.setContractBean(contractBean)
        cashModel = fragment.getFragmentViewModel(CashModel::class.java)
        if (AccountUtil.isBmp(contractBean)) bmpViewModel = fragment.getFragmentViewModel(BmpViewModel::class.java)
    }

    /** Creates only what the contract's current rights need and is still missing. */
    fun reInitViewModel(contractBean: ContractBean, fragment: QuoteFragment) {
        this.contractBean = contractBean
        this.fragment = fragment
        // A BMP model created here is not observed until registerLiveData runs again.
        if (AccountUtil.isBmp(contractBean) && bmpViewModel == null) {
            bmpViewModel = fragment.getFragmentViewModel(BmpViewModel::class.java)
        }
    }

    fun registerLiveData() {
        quotationPageViewModel.snapLiveData.observe(fragment, Observer { helper: SnapDataHelper ->
            val snapshot = helper.snapshot ?: return@Observer
            // The underlier lookup runs before the scroll and instrument checks below, so it is
            // not skipped while scrolling.
            if (helper.basicData != null) resolveUnderlier(helper.basicData.underlier)
            // Instrument codes are compared ignoring case.
            if (fragment.isScrolling || !contractBean.instrCode.equals(snapshot.commonInfo.instrCode, true)) return@Observer
            loger.resultSnapTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            showSnapshot(helper)
        })
        quotationPageViewModel.quoteBasicInfoMutableLiveData.observe(fragment, Observer { info: QuoteBasicInfo ->
            if (!contractBean.instrCode.equals(info.commonInfo.instrCode, true)) return@Observer
            quoteBasicInfo = info
            resolveUnderlier(info.underlier)
        })
        // BMP snapshots carry no basic data, so the cached quoteBasicInfo is attached. It is null
        // until basic info for this contract has arrived.
        bmpViewModel?.mSnapshotLiveData?.observe(fragment, Observer { snapshot: QuoteSnapshot? ->
            if (snapshot == null || !contractBean.instrCode.equals(snapshot.commonInfo.instrCode, true)) return@Observer
            loger.resultSnapTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            val helper = SnapDataHelper()
            helper.basicData = quoteBasicInfo
            helper.snapshot = snapshot
            showSnapshot(helper)
        })
        quotationPageViewModel.bookLiveData.observe(fragment, Observer { helper: BookDataHelper ->
            if (fragment.isScrolling || !contractBean.instrCode.equals(helper.quoteCommonInfo.instrCode, true)) return@Observer
            loger.resultBrokerTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            val pager = fragment.mPagerFragmentAppointWidget
            val vertical = fragment.getBinding().appointWidgetView
            // The book goes to the pager widget when it exists and is visible, else to the
            // vertical book view if that is visible. When neither is visible, the update is
            // dropped.
            if (pager != null && pager.visibility == View.VISIBLE) {
                pager.setData(helper.buyNum, helper.sellNum, helper.buyList, helper.sellList)
            } else if (vertical.visibility == View.VISIBLE) {
                vertical.setData(helper.buyNum, helper.sellNum, helper.buyList, helper.sellList)
            }
        })
        quotationPageViewModel.brokerLiveData.observe(fragment, Observer { snapshot ->
            if (fragment.isScrolling) return@Observer
            val broker = fragment.mBrokerWidgetView
            // getGlobalVisibleRect is false when no part of the broker view is on screen; the
            // snapshot is then kept in fragment.brokerSnapshot instead.
            if (broker != null && broker.getGlobalVisibleRect(Rect())) broker.data = snapshot else fragment.brokerSnapshot = snapshot
        })
        // The result time is stamped even when the ticks below are not shown.
        quotationPageViewModel.tickQueryLiveData.observe(fragment, Observer { ticks ->
            loger.resultTickTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
            val tickWidget = fragment.getBinding().tickWidget
            // An empty result is ignored, so the widget keeps its previous rows.
            if (!fragment.isScrolling && !CollectionUtils.isEmpty(ticks) && tickWidget.visibility == View.VISIBLE) {
                tickWidget.setData(ticks)
            }
        })
        cashModel.cashFlowLiveData.observe(fragment, Observer { rsp ->
            if (contractBean.instrCode.equals(rsp.code, true)) fragment.getBinding().cashFlow.setData(rsp)
        })
        cashModel.mFundDistributionLiveData.observe(fragment, Observer { rsp ->
            if (contractBean.instrCode.equals(rsp.code, true)) fragment.setFundDistributionData(rsp)
        })
        // LiveData hands a new observer its current value, so an already stored true triggers a
        // load at registration as well as on each reconnect while the fragment is visible.
        QuoteSocketManager.getInstance().mConnectLiveData.observe(fragment, Observer { connected: Boolean ->
            if (connected && fragment.isVisible) {
                loadData()
                fragment.mChartFragment.changeChartViewById()
            }
        })
    }

    fun unRegisterLiveData() {
        // Returns without touching anything when neither initViewModel nor reInitViewModel has
        // run.
        if (!::fragment.isInitialized) return
        quotationPageViewModel.snapLiveData.removeObservers(fragment)
        quotationPageViewModel.quoteBasicInfoMutableLiveData.removeObservers(fragment)
        quotationPageViewModel.bookLiveData.removeObservers(fragment)
        quotationPageViewModel.brokerLiveData.removeObservers(fragment)
        quotationPageViewModel.tickQueryLiveData.removeObservers(fragment)
        bmpViewModel?.mSnapshotLiveData?.removeObservers(fragment)
        cashModel.cashFlowLiveData.removeObservers(fragment)
        cashModel.mFundDistributionLiveData.removeObservers(fragment)
        QuoteSocketManager.getInstance().mConnectLiveData.removeObservers(fragment)
    }

    fun loadData() {
        val now = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
        loger.reqsnapTime = now
        // BMP contracts take base data through the page model and the snapshot through
        // BmpViewModel. The others use one detail subscription, and its broker and tick request
        // times are stamped with the same moment as the snapshot's.
        if (AccountUtil.isBmp(contractBean)) {
            quotationPageViewModel.subscribeBaseData(contractBean)
            bmpViewModel?.querySnapshot(contractBean)
        } else {
            quotationPageViewModel.subscribeDetail(contractBean)
            loger.reqBrokerTime = now
            loger.reqTickTime = now
        }
        // The broker queue is requested only for contracts passing MarketUtil.isHKStock when
        // AccountUtil.isReal holds.
        if (MarketUtil.isHKStock(contractBean.marketType) && AccountUtil.isReal(contractBean)) {
            quotationPageViewModel.subBrokerSnapshotData(contractBean)
        }
        // Stocks that are not indices also get fund distribution and the minute cash-flow poll.
        if (MarketUtil.isStock(contractBean.marketType) && !MarketUtil.isIndex(contractBean.categoryType)) {
            cashModel.queryFundDistribution(contractBean)
            queryCashFlow(CapitalFlowPeriod.CAPITAL_FLOW_MIN)
        }
    }

    fun cancelSubscribe() {
        quotationPageViewModel.cancelAllSubscribe()
        // Also stops the minute cash-flow poll.
        cashFlowDisposable?.dispose()
    }

    /** Minute flow is polled every 60 s; day flow is asked once and stops the minute poll. */
    fun queryCashFlow(period: CapitalFlowPeriod) {
        // Disposing first keeps at most one poll alive per helper.
        cashFlowDisposable?.dispose()
        if (period != CapitalFlowPeriod.CAPITAL_FLOW_MIN) {
            cashModel.queryCashFlow(contractBean, period)
            return
        }
        // interval with a zero delay fires at once and then every 60 seconds, on RxJava's
        // computation scheduler by default, so queryCashFlow is called off the main thread.
        Observable.interval(0, 60, TimeUnit.SECONDS).subscribe(object : CommonObserver<Long>() {
            override fun onNext(aLong: Long) {
                cashModel.queryCashFlow(contractBean, CapitalFlowPeriod.CAPITAL_FLOW_MIN)
            }

            override fun onSubscribe(d: Disposable) {
                // Keeping the handle lets the next queryCashFlow or cancelSubscribe stop the poll.
                cashFlowDisposable = d
            }

            override fun onError(e: Throwable) {
                cashFlowDisposable?.dispose()
            }
        })
    }

    private fun resolveUnderlier(underlier: String?) {
        // Null or empty underliers are skipped. Each target is looked up only until it is found,
        // because a set contract is never replaced; an empty lookup leaves it null for the next
        // basic data to retry.
        if (underlier.isNullOrEmpty()) return
        if (MarketUtil.isWrnt(contractBean) && associationIndexContract == null) {
            ContractDataManger.queryContractByInstrCode(underlier)?.firstOrNull()?.let { associationIndexContract = it }
        }
        if (MarketUtil.isShareOption(contractBean.marketType) && subjectMatterContract == null) {
            ContractDataManger.queryContractByInstrCode(underlier)?.firstOrNull()?.let { subjectMatterContract = it }
        }
    }

    /**
     * Fills the price head, forex price, snapshot grid and chart from one snapshot. It then makes
     * the previous close the colour reference for ticks and for both order book views.
     */
    private fun showSnapshot(helper: SnapDataHelper) {
        val snapshot = helper.snapshot
        val binding = fragment.getBinding()
        val price = snapshot.last
        val priceStr = ThirtyTwoUtils.showQuotedPrice(contractBean, PrecisionHelper.getRealValue(price, contractBean),
            MarketUtil.getStringValue(price, contractBean))
        val riseFallStr = ThirtyTwoUtils.showQuotedPrice(contractBean, PrecisionHelper.getRealValue(snapshot.riseFall, contractBean),
            MarketUtil.getStringValue(snapshot.riseFall, contractBean))
        val rfRatioStr = PrecisionHelper.getStringValue(snapshot.rfRatio, 2, 2)
        binding.prfWidget.setData(priceStr, riseFallStr, rfRatioStr, snapshot.riseFall)
        binding.forexPrice.setData(priceStr, riseFallStr, rfRatioStr, snapshot.riseFall)
        binding.snapView.update(SnapShotDataUtil.getData(contractBean, helper))
        fragment.mChartFragment.setCalculatePrice(helper.basicData, snapshot)
        // TickWidget only stores this value; it takes effect when the next tick list arrives or
        // reUpdate runs.
        binding.tickWidget.setBasicData(snapshot.preclose)
        binding.appointWidgetView.setCalculatePrice(snapshot.preclose)
        fragment.mPagerFragmentAppointWidget?.setCalculatePrice(snapshot.preclose)
    }
}
