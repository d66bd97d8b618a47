package com.cyvavan.trade.interfacecs;

import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.TradeRetCode;

/**
 * Result of a securities or fund login; onSuccess gets every parsed reply, so the caller checks
 * its return code and forced password change.
 */
public interface StockLoginCallBack {

    void onSuccess(ClientAuthRsp response);

    void onFail(TradeRetCode retCode);

    void onTimeOut();
}
