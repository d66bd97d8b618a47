/*
 * Sends one page of an index's constituent query over the quote socket and turns the reply into
 * ConstituentBean rows for constituentLiveData. Paging and sorting travel in the request, so rows
 * are posted in the reply's order. Each reply replaces the posted list rather than adding to it.
 */
package com.cyvavan.market.quotation.constituent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.model.QuoteSocketManager
import com.cyvavan.market.quotation.constituent.model.ConstituentBean
import com.cyvavan.widget.newlinkage.model.SortField
import com.cyvavan.widget.newlinkage.model.SortType
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack
import cyvavan.common.ExchangeType
import cyvavan.quote.QueryConstituentStockReq
import cyvavan.quote.QueryConstituentStockRsp
import cyvavan.quote.QuoteMsgType

/** Queries an index's constituent stocks over the quote socket and posts the sorted rows. */
class ConstituentViewModel : ViewModel() {
    /**
     * The class name plus the hash code gives each view model its own module on the shared socket
     * manager. The same name is used to remove its callback in onCleared.
     */
    private val moduleName = javaClass.simpleName + hashCode()
    val constituentLiveData = MutableLiveData<List<ConstituentBean>>()

    fun queryConstituentStock(startNum: Long, count: Long, indexBean: ContractBean, sortType: SortType, sortField: SortField) {
        val req = QueryConstituentStockReq.newBuilder()
            .setCode(indexBean.instrCode)
            .setExchange(runCatching { ExchangeType.valueOf(indexBean.exchangeType) }.getOrDefault(ExchangeType.UNKNOWN))
            .setStart(startNum)
            .setCount(count)
            .setSortType(sortType.sortNo)
            .setSortField(sortField.fieldNo)
            .build()
        QuoteSocketManager.getInstance().sendMessage(moduleName, QuoteMsgType.QUERY_CONSTITUENT_STOCK_REQ, req.toByteString(), callBack)
    }

    private val callBack = object : WebSocketModelCallBack<QuoteMsgType, Any> {
        override fun onMessage(type: QuoteMsgType?, message: Any) {
            // Other message types arriving on this module are ignored.
            if (type != QuoteMsgType.QUERY_CONSTITUENT_STOCK_RSP) return
            val rsp = message as QueryConstituentStockRsp
            // postValue is used because the reply may arrive off the main thread.
            constituentLiveData.postValue(rsp.itemsList.map {
                ConstituentBean().apply {
                    instrCode = it.instrCode
                    // The exchange is stored by its enum name, the same form that the query reads
                    // back with ExchangeType.valueOf.
                    exchangeType = it.exchange.name
                    name = it.name
                    precision = it.precision
                    lastPrice = it.lastPrice
                    riseFall = it.riseFall
                    rfRatio = it.rfRatio
                    volume = it.volume
                    turnover = it.turnover
                    peRatio = it.peRatio
                    quantityRatio = it.quantityRatio
                    pbRatio = it.pbRatio
                    totalMarketVal = it.totalMarketVal
                    turnoverRate = it.turnoverRate
                }
            })
        }

        override fun onError(code: Int, error: String?) {}

        override fun onReconnect(): ByteArray = ByteArray(0)
    }

    override fun onCleared() {
        super.onCleared()
        QuoteSocketManager.getInstance().removeCallback(moduleName)
    }
}
