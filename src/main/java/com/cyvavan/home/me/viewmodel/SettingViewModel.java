/*
 * Sends the logout of the user's futures account and securities account to the trade gateway. Each
 * call goes through the login helper of the shared TradeSocketManager and uses the account held by
 * TradeDataDepository. Every callback is empty, so success, failure and timeout alike leave
 * nothing here for a caller to wait on or read.
 */
package com.cyvavan.home.me.viewmodel;

import androidx.lifecycle.ViewModel;

import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.interfacecs.StockLogoutCallBack;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;

import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.UsrLogoutRsp;

/**
 * Settings and "Me": logs the trade sessions out of the trade gateway before the app logout. The
 * results need no answer on screen; the gateway's logout clears the session state itself.
 */
public class SettingViewModel extends ViewModel {

    /**
     * Passes the futures account that TradeDataDepository holds now. Whichever of the three
     * outcomes arrives, nothing here changes.
     */
    public void logoutFuturesAccount() {
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutFuturesAccount(
                TradeDataDepository.getInstance().getFuturesAccount(), new FuturesLogoutCallBack() {
                    @Override
                    public void onSuccess(UsrLogoutRsp response) {
                    }

                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                });
    }

    /**
     * The securities logout uses its own callback type, whose failure also carries a
     * TreadeRetCode. That code is dropped like the message.
     */
    public void logoutStockAccount() {
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutSecuritiesAccount(
                TradeDataDepository.getInstance().getStockAccount(), new StockLogoutCallBack() {
                    @Override
                    public void onSuccess(ClientLogoutRsp response) {
                    }

                    @Override
                    public void onFail(TreadeRetCode code, String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                });
    }
}
