package com.cyvavan.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.bean.RotationSubscribeBean
import com.cyvavan.market.model.SnapShotModel
import cyvavan.common.WRNTIssuer
import cyvavan.common.WRNTSortField
import cyvavan.quote.QueryInstrSortType
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SubscribeInstrBaseInfo
import cyvavan.quote.SubscribeKind

/**
 * Warrant and CBBC rotation: the issuers, the codes a filtered and sorted query returns, and the
 * snapshots of the underlying stock and of the visible rows.
 */
class RotationViewModel : ViewModel() {
    val mWarrantsIssuerList = MutableLiveData<List<WRNTIssuer>>()
    val mRotationCodeList = MutableLiveData<List<String>>()
    val mQuoteSnapshot = MutableLiveData<QuoteSnapshot>()
    val mQuoteBasicInfo = MutableLiveData<QuoteBasicInfo>()

    private val model = SnapShotModel("Rotation@" + System.identityHashCode(this))

    private val listener = object : SnapShotModel.QuoteSnapshotListener() {
        override fun onSnapshot(snapshot: QuoteSnapshot) {
            mQuoteSnapshot.postValue(snapshot)
        }

        override fun onBasic(basic: QuoteBasicInfo) {
            mQuoteBasicInfo.postValue(basic)
        }
    }

    fun subscribeStockSnapshot(list: List<SubscribeInstrBaseInfo>) {
        if (list.isNotEmpty()) model.subscribe(list, AccountUtil.getRight(HK_STOCK), listener, SubscribeKind.SUB_SNAPSHOT)
    }

    fun unSubscribeStockSnapshot(list: List<SubscribeInstrBaseInfo>) {
        if (list.isNotEmpty()) model.unsubscribe(list, AccountUtil.getRight(HK_STOCK), SubscribeKind.SUB_SNAPSHOT)
    }

    fun subscribeRotationSnapshot(list: List<RotationSubscribeBean>) {
        if (list.isNotEmpty()) model.subscribe(list.map { it.subscribeInstrBaseInfo }, AccountUtil.getRight(HK_STOCK),
            listener, SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO)
    }

    fun unSubscribeRotationSnapshot(list: List<RotationSubscribeBean>) {
        if (list.isNotEmpty()) model.unsubscribe(list.map { it.subscribeInstrBaseInfo }, AccountUtil.getRight(HK_STOCK),
            SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO)
    }

    /** Drops this module's subscriptions and callback on the quote socket. */
    fun removeCallback() {
        model.release()
    }

    /**
     * The issuers of warrants and CBBCs. The quote schema (quote.proto) has no issuer query yet,
     * so nothing is posted and the screen keeps its empty issuer list.
     */
    fun queryIssuerList() {
        LogUtils.wTag(TAG, "queryIssuerList: no issuer query in the quote schema")
    }

    /**
     * The codes of the warrants/CBBCs of underlying instrCode that pass the filters, sorted by
     * sortField. The quote schema has no rotation query yet, so nothing is posted and the screen
     * shows its time-out state.
     */
    fun queryRotationData(
        sortField: WRNTSortField, sortType: QueryInstrSortType, type: Int, issuerId: Int, maturityDate: Int,
        inOutPrice: Int, leverageRatio: Int, premium: Int, outstandingRatio: Int,
        strikePrice: LongArray, conversion: LongArray, callPrice: LongArray, impliedVolatility: LongArray,
        instrCode: String
    ) {
        LogUtils.wTag(TAG, "queryRotationData($instrCode, $sortField, $sortType, type=$type): no rotation query in the quote schema")
    }

    override fun onCleared() {
        model.release()
    }

    private companion object {
        const val TAG = "tag_rotation"
        const val HK_STOCK = "HK_STOCK"
    }
}
