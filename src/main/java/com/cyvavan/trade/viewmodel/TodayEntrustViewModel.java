package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.utils.FuturesRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import cyvavan.trade_gateway.FutureOrderInfo;
import cyvavan.trade_gateway.FutureOrderInfos;
import cyvavan.trade_gateway.TradeMsgType;

/** Today's orders of a trade account list. */
public class TodayEntrustViewModel extends BaseTradeViewModel {

    public final MutableLiveData<List<FutureOrderInfo>> mQueryFuturesOrdersLiveData = new MutableLiveData<>();

    /** Today's orders of the logged-in futures account. */
    public void queryFuturesOrders() {
        ByteString body = FuturesRequestBodyFactory.buildQueryAccount(TradeDataDepository.getInstance().getFuturesAccount());
        sendFuturesOnceMessage(TradeMsgType.QUERY_ORDER_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mQueryFuturesOrdersLiveData.postValue(FutureOrderInfos.parseFrom(data).getInfosList());
            }
        });
    }
}
