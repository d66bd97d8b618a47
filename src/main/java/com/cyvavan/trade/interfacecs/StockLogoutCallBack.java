package com.cyvavan.trade.interfacecs;

import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.TreadeRetCode;

/**
 * Result of a securities or fund logout.
 */
public interface StockLogoutCallBack {

    void onSuccess(ClientLogoutRsp response);

    void onFail(TreadeRetCode code, String msg);

    void onTimeOut();
}
