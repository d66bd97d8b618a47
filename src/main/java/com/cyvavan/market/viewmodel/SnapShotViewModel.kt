package com.cyvavan.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.bean.SubscribeBean
import com.cyvavan.market.model.SnapShotModel
import cyvavan.common.ExchangeType
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SubQuoteMsgType
import cyvavan.quote.SubscribeInstrBaseInfo
import cyvavan.quote.SubscribeKind

/**
 * Quote subscriptions of one screen (named by setModelName): snapshots and basic info of lists of
 * instruments per market, at the quote tier the user has for that market, and their order books.
 * Snapshots go to snapshotLiveData unless the caller passes its own listener.
 */
class SnapShotViewModel : ViewModel() {

    val snapshotLiveData = MutableLiveData<QuoteSnapshot>()

    private var model: SnapShotModel? = null
    private var modelName = javaClass.simpleName

    private val defaultListener = object : SnapShotModel.QuoteSnapshotListener() {
        override fun onSnapshot(snapshot: QuoteSnapshot) = snapshotLiveData.postValue(snapshot)
    }

    fun setModelName(name: String) {
        if (name == modelName && model != null) return
        model?.release()
        modelName = name
        model = null
    }

    private fun model(): SnapShotModel = model ?: SnapShotModel(modelName).also { model = it }

    fun getInstrBaseInfo(exchangeType: String?, instrCode: String?): SubscribeInstrBaseInfo {
        val exchange = try {
            ExchangeType.valueOf(exchangeType ?: "")
        } catch (e: IllegalArgumentException) {
            ExchangeType.UNKNOWN
        }
        return SubscribeInstrBaseInfo.newBuilder().setExchange(exchange).setCode(instrCode ?: "").build()
    }

    /** The instruments grouped by market type. */
    fun getInstrBaseInfoListByMarket(set: Set<SubscribeBean>): Map<String, List<SubscribeInstrBaseInfo>> =
        set.groupBy({ it.marketType ?: "" }, { getInstrBaseInfo(it.exchangeType, it.instrCode) })

    /** Snapshots and basic info of list; tier null means the user's tier for marketType. */
    @JvmOverloads
    fun sendSubscribeByList(
        list: List<SubscribeInstrBaseInfo>?, marketType: String, tier: SubQuoteMsgType? = null,
        listener: SnapShotModel.QuoteSnapshotListener? = null
    ) {
        if (list.isNullOrEmpty()) return
        model().subscribe(list, tier ?: AccountUtil.getRight(marketType), listener ?: defaultListener,
            SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO)
    }

    @JvmOverloads
    fun cancelSubscribeByList(list: List<SubscribeInstrBaseInfo>?, marketType: String, tier: SubQuoteMsgType? = null) {
        if (list.isNullOrEmpty()) return
        model().unsubscribe(list, tier ?: AccountUtil.getRight(marketType), SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO)
    }

    fun subscribeOrderBook(list: List<SubscribeInstrBaseInfo>, marketType: String) {
        if (list.isEmpty()) return
        model().subscribe(list, AccountUtil.getRight(marketType), null, SubscribeKind.SUB_ORDER_BOOK)
    }

    fun unSubscribeOrderBook(list: List<SubscribeInstrBaseInfo>, marketType: String) {
        if (list.isEmpty()) return
        model().unsubscribe(list, AccountUtil.getRight(marketType), SubscribeKind.SUB_ORDER_BOOK)
    }

    override fun onCleared() {
        super.onCleared()
        model?.release()
    }
}
