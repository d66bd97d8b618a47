/*
 * Serves the warrant and CBBC rotation screen through two channels on the quote socket. Issuer and
 * sort queries go through QuoteSocketManager under queryModule, and queryCallback posts their
 * responses. Snapshot and basic-info subscriptions go through a SnapShotModel with its own name,
 * and a listener sets their LiveData on the main thread. Every subscription here uses the user's
 * HK_STOCK tier. removeCallback and onCleared each release the model and unregister queryModule.
 */
package com.cyvavan.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.market.bean.RotationSubscribeBean
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.model.SnapShotModel
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack
import cyvavan.common.PriceRange
import cyvavan.common.WRNTIssuer
import cyvavan.common.WRNTSortField
import cyvavan.quote.QueryInstrSortType
import cyvavan.quote.QueryWRNTIssuerReq
import cyvavan.quote.QueryWRNTIssuerRsp
import cyvavan.quote.QueryWRNTSortReq
import cyvavan.quote.QueryWRNTSortRsp
import cyvavan.quote.QuoteBasicInfo
import cyvavan.quote.QuoteMsgType
import cyvavan.quote.QuoteSnapshot
import cyvavan.quote.SubscribeInstrBaseInfo
import cyvavan.quote.SubscribeKind

/**
 * Warrant and CBBC rotation: the issuers, the codes a filtered and sorted query returns, and the
 * snapshots of the underlying stock and of the visible rows.
 */
class RotationViewModel : ViewModel() {
    /**
     * Replaced as a whole by each issuer response.
     */
    val mWarrantsIssuerList = MutableLiveData<List<WRNTIssuer>>()
    val mRotationCodeList = MutableLiveData<List<String>>()
    /**
     * Shared by the underlying's snapshots and the rows' snapshots, so observers tell instruments
     * apart from the snapshot itself.
     */
    val mQuoteSnapshot = MutableLiveData<QuoteSnapshot>()
    val mQuoteBasicInfo = MutableLiveData<QuoteBasicInfo>()

    /**
     * identityHashCode keeps each instance's subscriptions under a name of its own.
     */
    private val model = SnapShotModel("Rotation@" + System.identityHashCode(this))

    /** Each row's push reaches the screen: postValue would keep only the last of pushes coming together. */
    private val listener = object : SnapShotModel.QuoteSnapshotListener() {
        override fun onSnapshot(snapshot: QuoteSnapshot) {
            ThreadUtils.runOnUiThread { mQuoteSnapshot.value = snapshot }
        }

        override fun onBasic(basic: QuoteBasicInfo) {
            ThreadUtils.runOnUiThread { mQuoteBasicInfo.value = basic }
        }
    }

    fun subscribeStockSnapshot(list: List<SubscribeInstrBaseInfo>) {
        // An empty list sends nothing.
        if (list.isNotEmpty()) model.subscribe(list, AccountUtil.getRight(HK_STOCK), listener, SubscribeKind.SUB_SNAPSHOT)
    }

    fun unSubscribeStockSnapshot(list: List<SubscribeInstrBaseInfo>) {
        if (list.isNotEmpty()) model.unsubscribe(list, AccountUtil.getRight(HK_STOCK), SubscribeKind.SUB_SNAPSHOT)
    }

    /**
     * Rows also subscribe basic info, unlike the underlying, so mQuoteBasicInfo is fed only by the
     * rows.
     */
    fun subscribeRotationSnapshot(list: List<RotationSubscribeBean>) {
        if (list.isNotEmpty()) model.subscribe(list.map { it.subscribeInstrBaseInfo }, AccountUtil.getRight(HK_STOCK),
            listener, SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO)
    }

    fun unSubscribeRotationSnapshot(list: List<RotationSubscribeBean>) {
        // Unsubscribes the same two kinds the rows were subscribed with.
        if (list.isNotEmpty()) model.unsubscribe(list.map { it.subscribeInstrBaseInfo }, AccountUtil.getRight(HK_STOCK),
            SubscribeKind.SUB_SNAPSHOT, SubscribeKind.SUB_BASIC_INFO)
    }

    /** Drops this module's subscriptions and callback on the quote socket. */
    fun removeCallback() {
        // Does the same as onCleared, so the screen can drop its subscriptions before the view
        // model itself is cleared.
        model.release()
        QuoteSocketManager.getInstance().removeCallback(queryModule)
    }

    /** The issuers of warrants and CBBCs. */
    fun queryIssuerList() {
        // The issuer request has no fields set, so its default instance is sent.
        QuoteSocketManager.getInstance().sendMessage(queryModule, QuoteMsgType.QUERY_WRNT_ISSUER_REQ,
            QueryWRNTIssuerReq.getDefaultInstance().toByteString(), queryCallback)
    }

    /**
     * The codes of the warrants/CBBCs of underlying instrCode that pass the filters, sorted by
     * sortField.
     */
    fun queryRotationData(
        sortField: WRNTSortField, sortType: QueryInstrSortType, type: Int, issuerId: Int, maturityDate: Int,
        inOutPrice: Int, leverageRatio: Int, premium: Int, outstandingRatio: Int,
        strikePrice: LongArray, conversion: LongArray, callPrice: LongArray, impliedVolatility: LongArray,
        instrCode: String
    ) {
        // Each filter value and range is sent as given; this method does not check them.
        val req = QueryWRNTSortReq.newBuilder().setUnderlier(instrCode).setSortField(sortField).setSortType(sortType)
            .setType(type).setIssuerId(issuerId).setMaturityDate(maturityDate).setInOutPrice(inOutPrice)
            .setLeverageRatio(leverageRatio).setPremium(premium).setOutstandingRatio(outstandingRatio)
            .setStrikePrice(range(strikePrice)).setConversion(range(conversion)).setCallPrice(range(callPrice))
            .setImpliedVolatility(range(impliedVolatility)).build()
        QuoteSocketManager.getInstance().sendMessage(queryModule, QuoteMsgType.QUERY_WRNT_SORT_REQ, req.toByteString(), queryCallback)
    }

    /**
     * bounds[0] is the minimum and bounds[1] the maximum. For example, longArrayOf(100, 500) gives
     * min 100 and max 500. An array shorter than two elements throws
     * ArrayIndexOutOfBoundsException, and extra elements are ignored.
     */
    private fun range(bounds: LongArray) = PriceRange.newBuilder().setMin(bounds[0]).setMax(bounds[1]).build()

    /** The queries' module: the snapshot model keeps its own callback under its name. */
    private val queryModule = "RotationQuery@" + System.identityHashCode(this)

    /**
     * Responses are posted with postValue. Each one replaces the whole list in its field.
     */
    private val queryCallback = object : WebSocketModelCallBack<QuoteMsgType, Any> {
        override fun onMessage(type: QuoteMsgType?, message: Any) {
            when (type) {
                QuoteMsgType.QUERY_WRNT_ISSUER_RSP -> mWarrantsIssuerList.postValue((message as QueryWRNTIssuerRsp).issuersList)
                // Only the codes are posted. The rows' quotes come from subscribing those codes
                // afterwards.
                QuoteMsgType.QUERY_WRNT_SORT_RSP -> mRotationCodeList.postValue((message as QueryWRNTSortRsp).codesList)
                else -> {}
            }
        }

        // Errors are only logged, so both lists keep their last results.
        override fun onError(code: Int, error: String) {
            LogUtils.wTag(TAG, "rotation query: $code $error")
        }

        // Returns an empty payload for reconnect, so this module supplies no message of its own
        // then.
        override fun onReconnect(): ByteArray? = byteArrayOf()
    }

    /**
     * Releases the same two resources as removeCallback.
     */
    override fun onCleared() {
        model.release()
        QuoteSocketManager.getInstance().removeCallback(queryModule)
    }

    private companion object {
        const val TAG = "tag_rotation"
        /**
         * The market type passed to AccountUtil.getRight for every subscription here.
         */
        const val HK_STOCK = "HK_STOCK"
    }
}
