/*
 * Sends capital-flow and capital-distribution queries for a contract as protobuf messages over the
 * shared quote socket, and posts the responses to two LiveData fields. Both queries use the same
 * module name and callback, so the response's message type decides which field gets the value. The
 * callback is unregistered from the socket manager when the view model is cleared.
 */
package com.cyvavan.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.model.QuoteSocketManager
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack
import cyvavan.common.CapitalFlowPeriod
import cyvavan.quote.QueryCapitalDistributionReq
import cyvavan.quote.QueryCapitalDistributionRsp
import cyvavan.quote.QueryCapitalFlowReq
import cyvavan.quote.QueryCapitalFlowRsp
import cyvavan.quote.QuoteMsgType

/** Capital flow (by minute or day) and fund distribution of a stock, queried over the quote socket. */
class CashModel : ViewModel() {
    /**
     * hashCode keeps the module name distinct per instance, so each instance's callback is
     * registered and removed on its own.
     */
    private val moduleName = javaClass.simpleName + hashCode()
    val cashFlowLiveData = MutableLiveData<QueryCapitalFlowRsp>()
    val mFundDistributionLiveData = MutableLiveData<QueryCapitalDistributionRsp>()

    fun queryCashFlow(contractBean: ContractBean, period: CapitalFlowPeriod) {
        val req = QueryCapitalFlowReq.newBuilder().setCode(contractBean.instrCode).setPeriod(period).build()
        // The response arrives later through callBack, not as a return value.
        QuoteSocketManager.getInstance().sendMessage(moduleName, QuoteMsgType.QUERY_CAPITAL_FLOW_REQ, req.toByteString(), callBack)
    }

    fun queryFundDistribution(contractBean: ContractBean) {
        val req = QueryCapitalDistributionReq.newBuilder().setCode(contractBean.instrCode).build()
        QuoteSocketManager.getInstance().sendMessage(moduleName, QuoteMsgType.QUERY_CAPITAL_DISTRIBUTION_REQ, req.toByteString(), callBack)
    }

    /**
     * Although declared after the query methods, this property is initialized in the constructor,
     * so it is set before any query can be sent.
     */
    private val callBack = object : WebSocketModelCallBack<QuoteMsgType, Any> {
        override fun onMessage(type: QuoteMsgType?, message: Any) {
            when (type) {
                // The cast relies on the socket layer delivering the decoded response class for
                // this message type.
                QuoteMsgType.QUERY_CAPITAL_FLOW_RSP -> cashFlowLiveData.postValue(message as QueryCapitalFlowRsp)
                QuoteMsgType.QUERY_CAPITAL_DISTRIBUTION_RSP -> mFundDistributionLiveData.postValue(message as QueryCapitalDistributionRsp)
                else -> {}
            }
        }

        // Errors are dropped, and neither LiveData is posted.
        override fun onError(code: Int, error: String?) {}

        // Returns an empty payload for reconnect, so this module supplies no message of its own
        // then.
        override fun onReconnect(): ByteArray = ByteArray(0)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the callback under moduleName, so later responses are not routed to this
        // cleared instance.
        QuoteSocketManager.getInstance().removeCallback(moduleName)
    }
}
