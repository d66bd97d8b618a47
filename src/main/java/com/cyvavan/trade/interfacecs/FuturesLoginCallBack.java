/*
 * Receives a futures login's outcome: the parsed reply, a failure code with its message, or a
 * timeout.
 */
package com.cyvavan.trade.interfacecs;

import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginRsp;

/**
 * Result of a futures login.
 */
public interface FuturesLoginCallBack {

    void onSuccess(UsrLoginRsp response);

    void onFail(TradeRetCode retCode, String msg);

    void onTimeOut();
}
