/*
 * Exposes the MT5 account's balance query, the forex logout and the gateway's push messages to the
 * page as LiveData. The push listener is registered with the TradeSocketManager singleton when the
 * ViewModel is created and removed in onCleared, so pushes reach mPushInformation only while this
 * instance lives. queryClientBalance sends one CLIENT_BALANCE_REQ and routes either the parsed
 * AccountRsp or an error text to separate LiveData. Logout is delegated to the socket manager's
 * login helper. Every result is delivered with postValue, so the callbacks may run on any thread.
 */
package com.cyvavan.trade.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.trade.interfacecs.ForexLogoutCallBack
import com.cyvavan.trade.interfacecs.Mt5OnceListener
import com.cyvavan.trade.model.TradeSocketManager
import com.cyvavan.trade.utils.Mt5RequestBodyFactory
import com.google.protobuf.ByteString
import cyvavan.mt5.AccountRsp
import cyvavan.mt5.ClientLogoutRsp
import cyvavan.mt5.RequestType
import cyvavan.mt5.TradeMsgCarrier
import cyvavan.mt5.TradeRetCode

/**
 * Forex account page: the MT5 account's balance and margin (CLIENT_BALANCE_REQ), the forex logout, and the
 * gateway's pushes (each one asks the page to query again).
 */
class ForexAccountViewModel : ViewModel() {

    val mAccountRsp = MutableLiveData<AccountRsp>()
    val mClientBalanceError = MutableLiveData<String>()
    val mLogoutSuccess = MutableLiveData<Boolean>()
    val mLogoutError = MutableLiveData<String>()
    val mPushInformation = MutableLiveData<TradeMsgCarrier>()

    /**
     * The listener is kept in a field so that onCleared can remove the same instance it
     * registered.
     */
    private val mPushListener = TradeSocketManager.Mt5PushListener { mPushInformation.postValue(it) }

    init {
        TradeSocketManager.getInstance().addMt5PushListener(mPushListener)
    }

    fun queryClientBalance() {
        TradeSocketManager.getInstance().sendMt5OnceMessage(
            RequestType.CLIENT_BALANCE_REQ, Mt5RequestBodyFactory.buildClientBalanceBody(),
            object : Mt5OnceListener {
                override fun onSuccess(body: ByteString) {
                    try {
                        // A body that fails to parse is reported through the same error LiveData
                        // as a gateway refusal, with the exception message or an empty string.
                        mAccountRsp.postValue(AccountRsp.parseFrom(body))
                    } catch (e: Exception) {
                        mClientBalanceError.postValue(e.message ?: "")
                    }
                }

                // The carrier is not used here, because the balance is read from the body passed
                // to onSuccess.
                override fun onCompleteBody(body: TradeMsgCarrier) {
                }

                override fun onFail(retCode: TradeRetCode, msg: String?) {
                    // A null message becomes an empty string, so observers of mClientBalanceError
                    // never receive null.
                    mClientBalanceError.postValue(msg ?: "")
                }

                override fun onTimeout() {
                    // A timeout is posted as the localized connection-timeout text, on the same
                    // LiveData as a refusal, so observers get a String in both cases.
                    mClientBalanceError.postValue(StringUtils.getString(R.string.connection_time_out))
                }
            })
    }

    fun logoutForexAccount() {
        TradeSocketManager.getInstance().tradeLoginHelper.logoutForexAccount(object : ForexLogoutCallBack {
            override fun onSuccess(response: ClientLogoutRsp) {
                // The ClientLogoutRsp is not read, so observers only learn that the logout
                // succeeded.
                mLogoutSuccess.postValue(true)
            }

            override fun onFail(retCode: TradeRetCode, msg: String?) {
                mLogoutError.postValue(msg ?: "")
            }

            override fun onTimeOut() {
                mLogoutError.postValue(StringUtils.getString(R.string.connection_time_out))
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Without this call the singleton would keep the listener, and through it this ViewModel's
        // LiveData, after the page is gone.
        TradeSocketManager.getInstance().removeMt5PushListener(mPushListener)
    }
}
