/*
 * Sends expiry-month and month-chain queries for an option code to the quote server under
 * modelName and passes the parsed replies to one listener. Both send methods hand the same
 * callback to the socket manager. Its onMessage picks the reply class by message type and forwards
 * the code, month and lists. The listener is a single nullable field. A reply that arrives while
 * no listener is set is dropped.
 */
package com.cyvavan.market.model

import com.blankj.utilcode.util.LogUtils
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack
import cyvavan.quote.QueryOptionChainReq
import cyvavan.quote.QueryOptionChainRsp
import cyvavan.quote.QueryOptionExpireDateReq
import cyvavan.quote.QueryOptionExpireDateRsp
import cyvavan.quote.QuoteMsgType

/**
 * Option expiry months and month chains of one option product code, asked of the quote server
 * under modelName; the replies come back on the socket's thread.
 */
class ShareOptionModel(private val modelName: String) {

    interface OnShareOptionsListener {
        /** dates: the distinct expiry months, yyyyMM. */
        fun onGetAllExpireDate(code: String, dates: MutableList<String>)

        /** datas: the option codes of code expiring in month (yyyyMM). */
        fun onGetMonthChains(code: String, month: String, datas: MutableList<String>)
    }

    private var listener: OnShareOptionsListener? = null

    fun setOnShareOptionsListener(listener: OnShareOptionsListener) {
        this.listener = listener
    }

    fun sendQueryOptionAllExpireDateReq(code: String) {
        QuoteSocketManager.getInstance().sendMessage(modelName, QuoteMsgType.QUERY_OPTION_EXPIRE_DATE_REQ,
            QueryOptionExpireDateReq.newBuilder().setCode(code).build().toByteString(), callback)
    }

    fun sendQueryOptionChainReq(code: String, month: String) {
        QuoteSocketManager.getInstance().sendMessage(modelName, QuoteMsgType.QUERY_OPTION_CHAIN_REQ,
            QueryOptionChainReq.newBuilder().setCode(code).setMonth(month).build().toByteString(), callback)
    }

    /**
     * Declared below the send methods but set up at construction, so it exists before any send.
     * Each cast in onMessage relies on the reply type matching its message class.
     */
    private val callback = object : WebSocketModelCallBack<QuoteMsgType, Any> {
        override fun onMessage(type: QuoteMsgType?, message: Any) {
            when (type) {
                QuoteMsgType.QUERY_OPTION_EXPIRE_DATE_RSP -> (message as QueryOptionExpireDateRsp).let {
                    // toMutableList copies the repeated field, so the listener may change the list
                    // without touching the reply.
                    listener?.onGetAllExpireDate(it.code, it.monthsList.toMutableList())
                }
                QuoteMsgType.QUERY_OPTION_CHAIN_RSP -> (message as QueryOptionChainRsp).let {
                    listener?.onGetMonthChains(it.code, it.month, it.codesList.toMutableList())
                }
                else -> {}
            }
        }

        override fun onError(code: Int, error: String) {
            // Errors are only logged, tagged with the model name; the listener hears nothing of
            // them.
            LogUtils.wTag(TAG, "$modelName: $code $error")
        }

        // Returns an empty array, so nothing is re-sent here when the socket reconnects.
        override fun onReconnect(): ByteArray? = byteArrayOf()
    }

    private companion object {
        const val TAG = "tag_share_option"
    }
}
