/*
 * Requests password resets for futures, securities, fund and MT5 accounts from a forgot-password
 * dialog. Each method builds a reset body with the matching factory and sends it once through the
 * base class's futures, stock or MT5 channel. On success it posts true to that account type's
 * LiveData. Failures and timeouts from all four paths share mErrorMsg, which receives either the
 * server message or the localized timeout string.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.utils.FuturesRequestBodyFactory;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;

/**
 * 忘记密码界面VM
 */
public class ResetPasswordDialogViewModel extends BaseTradeViewModel {

    /**
     * Per-type success flags that are only ever posted true here. The dialog tells which reset
     * finished by which field fires.
     */
    public MutableLiveData<Boolean> mFuturesResetPassword = new MutableLiveData<>();

    public MutableLiveData<Boolean> mSecuritiesResetPassword = new MutableLiveData<>();

    public MutableLiveData<Boolean> mFundResetPassword = new MutableLiveData<>();
    public MutableLiveData<Boolean> mMt5ResetPassword = new MutableLiveData<>();

    /**
     * Common error field for all four resets, so a message posted here does not identify which
     * reset failed.
     */
    public MutableLiveData<String> mErrorMsg = new MutableLiveData<>();

    public void resetFuturesPassword(String account){
        // The futures reset uses its own body factory and TradeMsgType, separate from the stock
        // gateway types used by the securities and fund resets.
        ByteString byteString = FuturesRequestBodyFactory.buildResetPassword(account);
        sendFuturesOnceMessage(TradeMsgType.RESET_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mFuturesResetPassword.postValue(true);
            }

            @Override
            public void onceFuturesFail(TradeRetCode tradeRetCode, String errorMessage) {
                // The return code is dropped, and only errorMessage reaches the dialog.
                mErrorMsg.postValue(errorMessage);
            }

            @Override
            public void onceTimeout() {
                // StringUtils.getString resolves the resource through the application context,
                // giving the same text the other view models build with
                // CyvavanApplication.getContext().
                mErrorMsg.postValue(StringUtils.getString(R.string.connection_time_out));
            }
        });
    }

    public void resetSecuritiesPassword(String account){
        // Securities and fund resets build identical RESET_PWD_REQ bodies from the account alone;
        // only the success field they post to differs.
        ByteString byteString = StockRequestBodyFactory.buildResetPassword(account);
        sendStockOnceMessage(RequestType.RESET_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mSecuritiesResetPassword.postValue(true);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mErrorMsg.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                mErrorMsg.postValue(StringUtils.getString(R.string.connection_time_out));
            }
        });
    }

    public void resetFundPassword(String account){
        ByteString byteString = StockRequestBodyFactory.buildResetPassword(account);
        // Same channel and request type as resetSecuritiesPassword, so the server sees no
        // difference between the two calls for the same account.
        sendStockOnceMessage(RequestType.RESET_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) {
                mFundResetPassword.postValue(true);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mErrorMsg.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                mErrorMsg.postValue(StringUtils.getString(R.string.connection_time_out));
            }
        });
    }

    /**
     * MT5 resets are keyed by trader id instead of account and use the fully qualified cyvavan.mt5
     * request type.
     */
    public void resetMt5Password(String traderId) {
        ByteString byteString = Mt5RequestBodyFactory.buildResetMt5PasswordBody(traderId);
        sendMt5OnceMessage(cyvavan.mt5.RequestType.RESET_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mMt5ResetPassword.postValue(true);
            }

            // Only the message text of the MT5 TradeRetCode is forwarded to mErrorMsg.
            @Override
            public void onceMt5Fail(cyvavan.mt5.TradeRetCode mt5TradeRetCode, String msg) {
                mErrorMsg.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                mErrorMsg.postValue(StringUtils.getString(R.string.connection_time_out));
            }
        });
    }

}
