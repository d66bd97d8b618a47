/*
 * Loads one contract's minutes for a day and keeps them current over the quote socket.
 * fetchOneDayTrendData records the session and asks for the day; the reply replaces the stored
 * minutes and goes to the request live data. subscribeMinuteData starts or stops minute pushes.
 * Each push is merged into the stored day by minute time and goes to the push live data.
 * prepareMust sets the quote tier that both kinds of request carry, so it belongs before them.
 * Replies for another code or session are ignored.
 */
package com.cyvavan.market.quotation.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvavan.base.utils.DateUitls
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.model.QuoteRequestBodyFactory
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.chart.helper.TrendHelper
import com.cyvavan.market.quotation.view.fragment.Loger
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack
import cyvavan.common.ExchangeType
import cyvavan.quote.QueryOneDayTrendReq
import cyvavan.quote.QuoteMsgType
import cyvavan.quote.QuoteTrendData
import cyvavan.quote.SessionType
import cyvavan.quote.SubQuoteMsgType
import cyvavan.quote.SubscribeInstrBaseInfo
import cyvavan.quote.SubscribeKind
import cyvavan.quote.TrendPoint
import java.util.Date
import java.util.TreeMap

/**
 * The minute chart of one contract over the quote socket: the one-day trend query and the minute
 * push subscription. A push merges its minutes into the day, so both live data carry the whole day.
 */
class ChartViewModel : ViewModel() {
    /** The quote socket's module of the chart's requests; a quote page's chart names its screen first (ChartUtils.cancelAllSubscribe). */
    var moduleName = javaClass.simpleName + hashCode()
    private val oneTrendReqLiveData = MutableLiveData<TrendHelper>()
    private val oneTrendPushLiveData = MutableLiveData<TrendHelper>()

    /** The index overview's small charts; only the quote page's chart records its times in [loger]. */
    var isOverView = false
    var contractBean: ContractBean? = null
    val loger = Loger()

    /**
     * This default tier is used when prepareMust was never called or received a null market.
     */
    private var subQuoteType = SubQuoteMsgType.DELAY_QUOTE_MSG
    private var sessionType = SessionType.INTRADAY
    /**
     * Minutes are keyed by time, so a push for a minute already held replaces it, and values come
     * out in time order for the merged day.
     */
    private val minutes = TreeMap<Long, TrendPoint>()
    private var dayData: QuoteTrendData? = null
    private var subscribed: SubscribeInstrBaseInfo? = null

    fun getOneTrendReqLiveData(): MutableLiveData<TrendHelper> = oneTrendReqLiveData

    fun getOneTrendPushLiveData(): MutableLiveData<TrendHelper> = oneTrendPushLiveData

    /** The quote tier the user's rights give for the market. */
    fun prepareMust(marketType: String?) {
        subQuoteType = if (marketType == null) SubQuoteMsgType.DELAY_QUOTE_MSG else AccountUtil.getRight(marketType)
    }

    /** Asks for today's minutes of the contract; a null session means the regular one. */
    fun fetchOneDayTrendData(sessionType: SessionType?) {
        val contract = contractBean ?: return
        // The session is stored so that isMine drops replies for any other session.
        this.sessionType = sessionType ?: SessionType.INTRADAY
        val req = QueryOneDayTrendReq.newBuilder()
            .setCode(contract.instrCode)
            .setExchange(exchange(contract))
            .setSessionType(this.sessionType)
            .setSubQuoteType(subQuoteType)
            .build()
        if (!isOverView) loger.reqMinuteTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
        // The reply comes back through callBack under moduleName.
        QuoteSocketManager.getInstance().sendMessage(moduleName, QuoteMsgType.QUERY_ONE_DAY_TREND_REQ, req.toByteString(), callBack)
    }

    /** Subscribes the contract's minute pushes, or with [isCancel] drops the subscription. */
    fun subscribeMinuteData(isCancel: Boolean) {
        val contract = contractBean ?: return
        val instr = SubscribeInstrBaseInfo.newBuilder().setExchange(exchange(contract)).setCode(contract.instrCode).build()
        if (isCancel) {
            // Unsubscribing uses the instrument stored at subscribe time, not the current
            // contract. It therefore still drops the old subscription after contractBean has
            // changed.
            subscribed?.let { send(QuoteMsgType.UNSUBSCRIBE_REQ, it) }
            subscribed = null
        } else {
            subscribed = instr
            send(QuoteMsgType.SUBSCRIBE_REQ, instr)
        }
    }

    private fun send(type: QuoteMsgType, instr: SubscribeInstrBaseInfo) {
        val body = QuoteRequestBodyFactory.subscribeReq(listOf(instr), subQuoteType, SubscribeKind.SUB_MINUTE)
        QuoteSocketManager.getInstance().sendMessage(moduleName, type, body.toByteString(), callBack)
    }

    /**
     * valueOf throws on a name outside ExchangeType, and runCatching turns that into UNKNOWN.
     */
    private fun exchange(contract: ContractBean): ExchangeType =
        runCatching { ExchangeType.valueOf(contract.exchangeType) }.getOrDefault(ExchangeType.UNKNOWN)

    /**
     * The code is compared without regard to case.
     */
    private fun isMine(data: QuoteTrendData): Boolean =
        contractBean?.instrCode.equals(data.commonInfo.instrCode, true) && data.sessionType == sessionType

    /**
     * Both handlers lock the view model, so a day reply and a push never touch minutes and dayData
     * at the same time. postValue lets them run off the main thread.
     */
    @Synchronized
    private fun onDay(data: QuoteTrendData) {
        if (!isMine(data)) return
        if (!isOverView) loger.resultMinuteTime = DateUitls.dateToYYYYMMDDHHMMSSString(Date())
        minutes.clear()
        data.itemsList.forEach { minutes[it.time] = it }
        dayData = data
        oneTrendReqLiveData.postValue(TrendHelper(data))
    }

    @Synchronized
    private fun onMinute(data: QuoteTrendData) {
        val day = dayData
        // A push that arrives before the day's reply has no day to merge into, so it is dropped.
        if (day == null || !isMine(data)) return
        data.itemsList.forEach { minutes[it.time] = it }
        // The stored day keeps its other fields, and its items are replaced by all the minutes
        // held. Each push therefore emits the full day.
        val merged = day.toBuilder().clearItems().addAllItems(minutes.values).build()
        dayData = merged
        oneTrendPushLiveData.postValue(TrendHelper(merged))
    }

    private val callBack = object : WebSocketModelCallBack<QuoteMsgType, Any> {
        override fun onMessage(type: QuoteMsgType?, message: Any) {
            when (type) {
                QuoteMsgType.QUERY_ONE_DAY_TREND_RSP -> onDay(message as QuoteTrendData)
                QuoteMsgType.PUSH_MINUTE -> onMinute(message as QuoteTrendData)
                else -> {}
            }
        }

        override fun onError(code: Int, error: String?) {}

        override fun onReconnect(): ByteArray = ByteArray(0)
    }

    override fun onCleared() {
        super.onCleared()
        QuoteSocketManager.getInstance().removeCallback(moduleName)
    }
}
