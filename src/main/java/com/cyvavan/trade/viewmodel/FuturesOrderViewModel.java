/*
 * Places an order for the logged-in futures account. placeOrder builds an ORDER_INSERT_REQ body
 * from the stored futures account with FuturesRequestBodyFactory and sends it through
 * BaseTradeViewModel's sendFuturesOnceMessage, with a NoLeakOnceListener bound to this ViewModel.
 * On success the FutureOrderInfo is parsed and posted to mOrderSuccess. A refusal's message or the
 * timeout text goes to mErrorMessage.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.utils.FuturesRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.FutureOrderInfo;
import cyvavan.trade_gateway.OrderTypeType;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;

/**
 * 期货下单 VM: sends an order of the logged-in futures account (ORDER_INSERT_REQ) and posts the
 * state it was accepted in, or the gateway's message.
 */
public class FuturesOrderViewModel extends BaseTradeViewModel {

    public MutableLiveData<FutureOrderInfo> mOrderSuccess = new MutableLiveData<>();
    public MutableLiveData<String> mErrorMessage = new MutableLiveData<>();

    /**
     * All arguments go to the factory unchanged, and this method does no validation or scaling of
     * quantity or price.
     */
    public void placeOrder(String instrCode, BSDirectType side, OrderTypeType type, long qty, long price, int precision) {
        ByteString body = FuturesRequestBodyFactory.buildOrderInsert(TradeDataDepository.getInstance().getFuturesAccount(),
                instrCode, side, type, qty, price, precision);
        sendFuturesOnceMessage(TradeMsgType.ORDER_INSERT_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // An InvalidProtocolBufferException from parseFrom is not caught here but thrown
                // to the listener's caller.
                mOrderSuccess.postValue(FutureOrderInfo.parseFrom(data));
            }

            @Override
            public void onceFuturesFail(TradeRetCode retCode, String msg) {
                // The message is posted as is and may be null. The retCode is not used.
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                // The timeout text is read through the application context, unlike the StringUtils
                // calls in the other ViewModels.
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }
}
