package com.cyvavan.trade.interfacecs;

import com.google.protobuf.ByteString;

import cyvavan.mt5.TradeMsgCarrier;
import cyvavan.mt5.TradeRetCode;

/**
 * The one reply to a request sent on the MT5 channel.
 */
public interface Mt5OnceListener {

    /** The reply's data, to be parsed as the response message of the request type. */
    void onSuccess(ByteString body);

    /** The whole reply carrier. */
    void onCompleteBody(TradeMsgCarrier body);

    void onFail(TradeRetCode retCode, String msg);

    void onTimeout();
}
