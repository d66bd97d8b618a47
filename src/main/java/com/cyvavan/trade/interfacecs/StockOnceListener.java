package com.cyvavan.trade.interfacecs;

import com.google.protobuf.ByteString;

import cyvavan.ayers_gateway.TradeMsgCarrier;
import cyvavan.ayers_gateway.TradeRetCode;

/**
 * The one reply to a request sent on the securities or fund channel.
 */
public interface StockOnceListener {

    /** The reply's data, to be parsed as the response message of the request type. */
    void onSuccess(ByteString body);

    void onFail(TradeRetCode retCode);

    /** The whole reply carrier. */
    void onCompleteBody(TradeMsgCarrier body);

    void onTimeout();
}
