/*
 * Sends the MT5 multi-order and multi-trade queries for a date range and posts each outcome to its
 * own LiveData. Order results and order failures go to mHistoryOrderRsp and mOrderErrorView. Deal
 * results go to mClientTradeRsp, an empty deal list goes to mEmptyView instead, and deal failures
 * go to mErrorView. A timeout posts null to the matching error LiveData, so observers see a change
 * but get no message. postValue lets the listener callbacks set values from any thread.
 */
package com.cyvavan.trade.history.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import cyvavan.mt5.ClientTradeRsp;
import cyvavan.mt5.ClientTradeRsps;
import cyvavan.mt5.HistoryOrderRsp;
import cyvavan.mt5.HistoryOrderRsps;
import cyvavan.mt5.RequestType;
import cyvavan.mt5.TradeRetCode;

/**
 * MT5 deals of the logged-in forex account between two trade dates (yyyyMMdd): the deals, or the
 * empty state when there are none, or the error state when the query fails; and the orders done
 * (filled or cancelled) between them, or the failure's message.
 */
public class ForexHistoryViewModel extends BaseTradeViewModel {

    /**
     * Holds only non-empty deal lists; an empty answer sets mEmptyView instead.
     */
    public MutableLiveData<List<ClientTradeRsp>> mClientTradeRsp = new MutableLiveData<>();
    public MutableLiveData<Boolean> mEmptyView = new MutableLiveData<>();
    /**
     * Failure message of the deal query, or null after a timeout.
     */
    public MutableLiveData<String> mErrorView = new MutableLiveData<>();
    public MutableLiveData<List<HistoryOrderRsp>> mHistoryOrderRsp = new MutableLiveData<>();
    /**
     * Failure message of the order query, or null after a timeout; the order fragment clears its
     * list in both cases.
     */
    public MutableLiveData<String> mOrderErrorView = new MutableLiveData<>();

    public void queryMultiOrder(String beginDate, String endDate) {
        sendMt5OnceMessage(RequestType.MULTI_ORDER_REQ, Mt5RequestBodyFactory.buildMultiOrderBody(beginDate, endDate),
                new NoLeakOnceListener(this) {
                    @Override
                    public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                        // Unlike deals, an empty order list is posted as is. A parse error is
                        // caught in NoLeakOnceListener, and nothing is posted.
                        mHistoryOrderRsp.postValue(HistoryOrderRsps.parseFrom(data).getOrdersList());
                    }

                    @Override
                    public void onceMt5Fail(TradeRetCode retCode, String msg) {
                        mOrderErrorView.postValue(msg);
                    }

                    @Override
                    public void onceTimeout() {
                        mOrderErrorView.postValue(null);
                    }
                });
    }

    public void queryMultiTrade(String beginDate, String endDate) {
        sendMt5OnceMessage(RequestType.MULTI_TRADE_REQ, Mt5RequestBodyFactory.buildMultiTradeBody(beginDate, endDate),
                new NoLeakOnceListener(this) {
                    @Override
                    public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                        List<ClientTradeRsp> list = ClientTradeRsps.parseFrom(data).getTradesList();
                        // An empty deal answer leaves mClientTradeRsp unchanged, so observers that
                        // watch only that LiveData keep showing the previous list.
                        if (list.isEmpty()) {
                            mEmptyView.postValue(true);
                        } else {
                            mClientTradeRsp.postValue(list);
                        }
                    }

                    @Override
                    public void onceMt5Fail(TradeRetCode retCode, String msg) {
                        mErrorView.postValue(msg);
                    }

                    @Override
                    public void onceTimeout() {
                        mErrorView.postValue(null);
                    }
                });
    }
}
