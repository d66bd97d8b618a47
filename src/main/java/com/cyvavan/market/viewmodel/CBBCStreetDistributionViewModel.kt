/*
 * Fetches two data sets for the CBBC distribution screen and publishes each through its own
 * LiveData. Calendar days arrive through an Rx subscription whose disposable joins
 * mCompositeDisposable. The outstanding distribution is requested over the shared quote socket,
 * and the reply comes back through mWebSocketModelCallBack, which is registered under MODULE_NAME.
 * onCleared clears the subscriptions and unregisters that key, and removeCallback can unregister
 * it sooner. Results are published with postValue, so callbacks may run on any thread.
 */
package com.cyvavan.market.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils
import com.cyvavan.base.bean.BaseObjectBean
import com.cyvavan.home.bean.QueryCalendarDayBean
import com.cyvavan.home.model.InformationCenterModel
import com.cyvavan.market.model.QuoteSocketManager
import com.selnerex.common.socket.interfaces.WebSocketModelCallBack

import cyvavan.common.CBBCOutstandingDistribute
import cyvavan.quote.QueryCBBCOutstandingDistributeReq
import cyvavan.quote.QueryCBBCOutstandingDistributeRsp
import cyvavan.quote.QuoteMsgType

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CBBCStreetDistributionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Adding the instance hash code to the class name gives each instance its own key in most
     * cases, so removing one instance's callback leaves the others registered.
     */
    private val MODULE_NAME = javaClass.simpleName + hashCode()
    private val mCompositeDisposable = CompositeDisposable()
    private var informationCenterModel = InformationCenterModel()

    val queryCalendarDayBeanList = MutableLiveData<List<QueryCalendarDayBean>>()
    val cbbcOutstandingDistribute = MutableLiveData<CBBCOutstandingDistribute>()


    fun queryCalendarDay(day: Int) {
        informationCenterModel.queryCalendarDay("HK_STOCK", day)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Collected so that onCleared can clear a request that is still running.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: Any) {
                    onNext(t as BaseObjectBean<List<QueryCalendarDayBean>>)
                }

                // The response is published only when code is 200 and data is non-empty, so an
                // empty or failed reply leaves the last posted list in place.
                private fun onNext(listBaseObjectBean: BaseObjectBean<List<QueryCalendarDayBean>>) {
                    if (listBaseObjectBean.code==200 && CollectionUtils.isNotEmpty(listBaseObjectBean.data)){
                        queryCalendarDayBeanList.postValue(listBaseObjectBean.data)
                    }
                }

                // Errors are dropped, and observers get no update.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }


    fun queryCBBCOutstandingDistribute(code: String, date: String, interval: Int) {
        var req = QueryCBBCOutstandingDistributeReq.newBuilder().setCode(code)
            .setDate(date)
            .setInterval(interval*10000)
            .setItemCount(10)
            .setStartTimeStamp(System.currentTimeMillis())
            .build()
        QuoteSocketManager.getInstance()
            .sendMessage(
                MODULE_NAME,
                QuoteMsgType.QUERY_CBBC_OUTSTANDING_DISTRIBUTE_REQ,
                req.toByteString(), mWebSocketModelCallBack
            )
    }


    private val mWebSocketModelCallBack: WebSocketModelCallBack<QuoteMsgType, Any> =
        object : WebSocketModelCallBack<QuoteMsgType, Any> {
            override fun onMessage(type: QuoteMsgType?, message: Any) {
                // Only the distribution response is handled here, and every other message type is
                // ignored.
                if (type == QuoteMsgType.QUERY_CBBC_OUTSTANDING_DISTRIBUTE_RSP) {
                    val rsp = message as QueryCBBCOutstandingDistributeRsp
                    cbbcOutstandingDistribute.postValue(rsp.value)
                }

            }

            override fun onError(code: Int, error: String) {
            }

            override fun onReconnect(): ByteArray? {
                return byteArrayOf()
            }

        }


    override fun onCleared() {
        mCompositeDisposable.clear()
        QuoteSocketManager.getInstance().removeCallback(MODULE_NAME)
    }

    fun removeCallback(){
        // Detaches from socket replies before onCleared, without touching the calendar
        // subscription.
        QuoteSocketManager.getInstance().removeCallback(MODULE_NAME)
    }


}
