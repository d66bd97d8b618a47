package com.cyvavan.trade.interfacecs;

import com.google.protobuf.ByteString;

import cyvavan.trade_gateway.TradeMsgCarrier;
import cyvavan.trade_gateway.TradeRetCode;

/**
 * The one reply to a request sent on the futures channel.
 */
public interface FuturesOnceListener {

    /** The reply's data, to be parsed as the response message of the request type. */
    void onSuccess(ByteString body);

    void onFail(TradeRetCode retCode, String msg);

    void onTimeout();

    /** The whole reply carrier. */
    void onCompleteBody(TradeMsgCarrier body);
}
