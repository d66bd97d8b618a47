package com.cyvavan.trade.interfacecs;

import cyvavan.trade_gateway.UsrLogoutRsp;

/**
 * Result of a futures logout.
 */
public interface FuturesLogoutCallBack {

    void onSuccess(UsrLogoutRsp response);

    void onFail(String msg);

    void onTimeOut();
}
