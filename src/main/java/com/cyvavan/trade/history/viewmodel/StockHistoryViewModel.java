/*
 * Sends the securities multi-order and multi-trade queries for a date range. Each returned record
 * is wrapped with the stock contract found by its exchange and product codes, and the lists are
 * posted to mHisOrders and mHisDeals. Both queries report failures through the shared mErrorMsg.
 * Timeouts are not overridden and post nothing.
 */
package com.cyvavan.trade.history.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.trade.bean.WrappedMultiOrderSubRspBean;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import cyvavan.ayers_gateway.MultiOrderRsp;
import cyvavan.ayers_gateway.MultiOrderSubRsp;
import cyvavan.ayers_gateway.MultiTradeRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;

/**
 * History orders and deals of the logged-in securities account between two trade dates (yyyyMMdd), each
 * with its local contract; failures post the message.
 */
public class StockHistoryViewModel extends BaseTradeViewModel {

    public MutableLiveData<List<WrappedMultiOrderSubRspBean>> mHisOrders = new MutableLiveData<>();
    public MutableLiveData<List<WrappedMultiOrderSubRspBean>> mHisDeals = new MutableLiveData<>();
    public MutableLiveData<String> mErrorMsg = new MutableLiveData<>();

    public void queryHisOrders(String beginDate, String endDate) {
        ByteString body = StockRequestBodyFactory.buildMultiOrder(beginDate, endDate);
        // When the factory gives no body, the query is skipped without a message and no LiveData
        // changes.
        if (body == null) return;
        sendStockOnceMessage(RequestType.MULTI_ORDER_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mHisOrders.postValue(wrap(MultiOrderRsp.parseFrom(data).getOrdersList()));
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mErrorMsg.postValue(msg);
            }
        });
    }

    public void queryHisDeals(String beginDate, String endDate) {
        ByteString body = StockRequestBodyFactory.buildMultiTrade(beginDate, endDate);
        if (body == null) return;
        sendStockOnceMessage(RequestType.MULTI_TRADE_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // The trade reply's records are also MultiOrderSubRsp, so deals and orders share
                // the same wrapper and wrap method.
                mHisDeals.postValue(wrap(MultiTradeRsp.parseFrom(data).getOrdersList()));
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mErrorMsg.postValue(msg);
            }
        });
    }

    /**
     * Keeps the reply's order. Turns the exchange code into a string for the contract lookup and
     * passes whatever the lookup returns to the wrapper unchecked.
     */
    private static List<WrappedMultiOrderSubRspBean> wrap(List<MultiOrderSubRsp> orders) {
        List<WrappedMultiOrderSubRspBean> list = new ArrayList<>();
        for (MultiOrderSubRsp order : orders) {
            list.add(new WrappedMultiOrderSubRspBean(order,
                    ContractDataManger.queryStockContract(order.getExchangeCode().toString(), order.getProductCode())));
        }
        return list;
    }
}
