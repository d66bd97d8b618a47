/*
 * Fetches the day's stock or futures orders and cancels a stock order, publishing each outcome
 * through LiveData that the UI observes. Each method builds a protobuf body with a request-body
 * factory and sends it as a one-shot message through the base class. The listener then parses the
 * reply and posts the result. Stock orders are kept only when their exchange code maps to the
 * requested market. Futures orders are posted unfiltered. postValue is used, so the listener's
 * calling thread does not matter.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.utils.FuturesRequestBodyFactory;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import cyvavan.ayers_gateway.QryClientOrderRsp;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.FutureOrderInfo;
import cyvavan.trade_gateway.FutureOrderInfos;
import cyvavan.trade_gateway.TradeMsgType;

/** Today's orders of a trade account list, and the cancel of one of them. */
public class TodayEntrustViewModel extends BaseTradeViewModel {

    /**
     * Orders from the last queryTodayEntrust for the requested market only; it can be an empty
     * list when the account's orders are all on other markets.
     */
    public final MutableLiveData<List<QryClientOrderSubRsp>> mQueryTodayEntrustLiveData = new MutableLiveData<>();
    /** The cancel's result: true once the gateway took it. */
    public final MutableLiveData<Boolean> mCancelOrderLiveData = new MutableLiveData<>();

    /** Today's stock orders of the market. */
    public void queryTodayEntrust(MarketType marketType) {
        ByteString body = StockRequestBodyFactory.buildQueryTodayEntrustBody();
        // With a null body nothing is sent and no LiveData changes, so an observer waiting for a
        // result gets no update.
        if (body == null) return;
        sendStockOnceMessage(RequestType.CLIENT_ORDER_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                List<QryClientOrderSubRsp> orders = new ArrayList<>();
                for (QryClientOrderSubRsp order : QryClientOrderRsp.parseFrom(data).getOrdersList()) {
                    // An order whose exchange code maps to any other MarketType is dropped, so one
                    // query returns the orders of a single market.
                    if (MarketUtil.getMarketType(order.getExchangeCode().toString()) == marketType) orders.add(order);
                }
                mQueryTodayEntrustLiveData.postValue(orders);
            }
        });
    }

    /**
     * The outcome reaches the UI only through mCancelOrderLiveData; a null body posts neither true
     * nor false.
     */
    public void cancelOrder(String orderNo) {
        ByteString body = StockRequestBodyFactory.buildCancelBody(orderNo);
        if (body == null) return;
        sendStockOnceMessage(RequestType.ORDER_ACTION_CANCEL_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) {
                mCancelOrderLiveData.postValue(true);
            }

            // A gateway rejection posts false; the return code and message are not passed on.
            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mCancelOrderLiveData.postValue(false);
            }
        });
    }

    public final MutableLiveData<List<FutureOrderInfo>> mQueryFuturesOrdersLiveData = new MutableLiveData<>();

    /** Today's orders of the logged-in futures account. */
    public void queryFuturesOrders() {
        // The body uses the futures account held in TradeDataDepository at call time, so the
        // account must be set before this query.
        ByteString body = FuturesRequestBodyFactory.buildQueryAccount(TradeDataDepository.getInstance().getFuturesAccount());
        sendFuturesOnceMessage(TradeMsgType.QUERY_ORDER_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // The parsed list is posted as it is, with no market filter and no copy into
                // TradeDataDepository.
                mQueryFuturesOrdersLiveData.postValue(FutureOrderInfos.parseFrom(data).getInfosList());
            }
        });
    }
}
