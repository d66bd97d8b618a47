/*
 * Receives an MT5 login's outcome: the parsed reply, a failure code with its message, or a
 * timeout.
 */
package com.cyvavan.trade.interfacecs;

import cyvavan.mt5.ClientLoginRsp;
import cyvavan.mt5.TradeRetCode;

/**
 * Result of an MT5 login.
 */
public interface ForexLoginCallBack {

    void onSuccess(ClientLoginRsp response);

    void onFail(TradeRetCode retCode, String msg);

    void onTimeOut();
}
