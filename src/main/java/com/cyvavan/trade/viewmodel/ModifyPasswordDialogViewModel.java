/*
 * Sends password-change and password-expiry requests for stock accounts over the trade socket, and
 * runs a futures login again to refresh a futures password date. Each outcome is reported through
 * LiveData fields that a dialog observes. Each request method builds a body and hands it to a
 * one-shot send in the base class. Its listener then posts true on success or the server message
 * on failure. postValue lets these callbacks run off the main thread, and observers still receive
 * the values on the main thread.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginRsp;

public class ModifyPasswordDialogViewModel extends BaseTradeViewModel {

    public MutableLiveData<Boolean> mFuturesLoginSuccess = new MutableLiveData<>();
    public MutableLiveData<String> mFuturesLoginFailure = new MutableLiveData<>();
    public MutableLiveData<String> mFuturesSMSValidation = new MutableLiveData<>();
    public MutableLiveData<String> mFuturesEmailValidation = new MutableLiveData<>();

    public MutableLiveData<Boolean> mModSecuritiesPwdSuccess = new MutableLiveData<>();
    public MutableLiveData<String> mModSecuritiesPwdFailure = new MutableLiveData<>();

    public MutableLiveData<Boolean> mUpdatePasswordDateSuccess = new MutableLiveData<>();
    public MutableLiveData<String> mUpdatePasswordDateFailure = new MutableLiveData<>();



    /**
     * The parameter order here is oldPwd, newPwd, account, unlike the account-first order of the
     * same-named method in ModifyTradePasswordViewModel; the body factory itself takes account
     * first.
     */
    public void modifySecuritiesPassword(String oldPwd, String newPwd, String account) {
        ByteString byteString = StockRequestBodyFactory.buildChangePassword(account, oldPwd, newPwd);
        sendStockOnceMessage(RequestType.CHG_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mModSecuritiesPwdSuccess.postValue(true);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mModSecuritiesPwdFailure.postValue(msg);
            }
        });
    }

    /**
     * The expiry value and trader id go straight into the factory body. The futures date refresh
     * below posts to the same LiveData pair, so an observer of these two fields sees results from
     * both paths.
     */
    public void updatePasswordDate(long expire, String traderID){
        ByteString byteString = StockRequestBodyFactory.buildUpdatePasswordDateBody(expire, traderID);
        sendStockOnceMessage(RequestType.UPDATE_PWD_DATE_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mUpdatePasswordDateSuccess.postValue(true);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mUpdatePasswordDateFailure.postValue(msg);
            }
        });
    }

    public void updateFuturePasswordDate(String account, String password, boolean savePwd, String token){
        // The futures date refresh is done by logging in again through the shared login helper
        // with the given token. A successful login is reported only as true on
        // mUpdatePasswordDateSuccess, and the UsrLoginRsp itself is not kept.
        TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesAccount(account, password, savePwd, token, new FuturesLoginCallBack() {

            @Override
            public void onSuccess(UsrLoginRsp usrLoginRsp) {
                mUpdatePasswordDateSuccess.postValue(true);
            }

            @Override
            public void onFail(TradeRetCode tradeRetCode, String exceptionMessage) {
                mUpdatePasswordDateFailure.postValue(exceptionMessage);
            }

            @Override
            public void onTimeOut() {

            }
        });
    }
}
