/*
 * Receives an MT5 logout's outcome: the parsed reply, a failure code with its message, or a
 * timeout.
 */
package com.cyvavan.trade.interfacecs;

import cyvavan.mt5.ClientLogoutRsp;
import cyvavan.mt5.TradeRetCode;

/**
 * Result of an MT5 logout.
 */
public interface ForexLogoutCallBack {

    void onSuccess(ClientLogoutRsp response);

    void onFail(TradeRetCode retCode, String msg);

    void onTimeOut();
}
