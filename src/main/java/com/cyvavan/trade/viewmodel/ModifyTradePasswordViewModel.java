/*
 * Drives the screen that changes passwords for futures, securities, fund and MT5 trading accounts.
 * It also logs those accounts and the forex account out, and can log futures back in. Each method
 * either builds a request for the base class's one-shot senders or delegates to the singleton
 * login helper, and its callback posts to a per-operation success LiveData. Every failure and
 * timeout of every operation lands in the single mErrorMessage field, so the screen gets one error
 * stream and cannot tell from it which call failed. postValue is used because callbacks may arrive
 * off the main thread.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.trade.interfacecs.ForexLogoutCallBack;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.interfacecs.StockLogoutCallBack;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.selnerex.common.config.SettingConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.ModPassWordReq;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutRsp;

/**
 * 修改期货、证券、基金界面 VM
 */
public class ModifyTradePasswordViewModel extends BaseTradeViewModel {

    /**
     * Success flags, one per account type. The code here only ever posts true to them, so an
     * observer reacts to the posting itself rather than to the value.
     */
    public MutableLiveData<Boolean> mModFuturesPwdSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> mModSecuritiesPwdSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> mModFundPwdSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> mModMt5PwdSuccess = new MutableLiveData<>();

    /**
     * Carries the whole UsrLoginRsp from loginFuturesAccount rather than a boolean flag like the
     * other success fields.
     */
    public MutableLiveData<UsrLoginRsp> mFuturesLoginSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> mFuturesLogoutSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> mSecuritiesLogoutSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> mFundLogoutSuccess = new MutableLiveData<>();

    /**
     * Shared error text for every operation in this class: the server message on failure, or the
     * localized connection_time_out string on timeout.
     */
    public MutableLiveData<String> mErrorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> mLogoutForexAccount = new MutableLiveData<>();

    public void modifyFuturesPassword(String account, String oldPwd, String newPwd) {
        // The session id is read from TradeDataDepository at call time, so the request carries
        // whatever futures session is stored at that moment. Both passwords go through
        // SettingConfig.encrypt before being set, whereas the stock paths hand their arguments to
        // StockRequestBodyFactory unchanged.
        ModPassWordReq req = ModPassWordReq.newBuilder()
                .setSessionId(TradeDataDepository.getInstance().getFuturesSessionId())
                .setAccount(account).setOldPwd(SettingConfig.encrypt(oldPwd)).setNewPwd(SettingConfig.encrypt(newPwd)).build();
        // The futures path serializes the protobuf itself and sends it under TradeMsgType, whereas
        // the securities and fund paths use RequestType from the ayers gateway.
        sendFuturesOnceMessage(TradeMsgType.MOD_PWD_REQ, req.toByteString(), new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) {
                mModFuturesPwdSuccess.postValue(true);
            }

            @Override
            public void onceFuturesFail(TradeRetCode tradeRetCode, String msg) {
                // The TradeRetCode is not used; only the message text reaches the screen.
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                // A timeout carries no server message, so the localized connection_time_out
                // resource is resolved through the application context and posted instead.
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    public void modifySecuritiesPassword(String account, String oldPwd, String newPwd) {
        // Builds exactly the same CHG_PWD_REQ body as modifyFundPassword. The two methods differ
        // only in which success LiveData they post to, so the caller's choice of method is what
        // routes the result.
        ByteString byteString = StockRequestBodyFactory.buildChangePassword(account, oldPwd, newPwd);
        sendStockOnceMessage(RequestType.CHG_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                mModSecuritiesPwdSuccess.postValue(true);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    public void modifyFundPassword(String account, String oldPwd, String newPwd) {
        ByteString byteString = StockRequestBodyFactory.buildChangePassword(account, oldPwd, newPwd);
        sendStockOnceMessage(RequestType.CHG_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) {
                mModFundPwdSuccess.postValue(true);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    public void loginFuturesAccount(String account, String password, boolean saveData, String otp){
        // Delegates to the singleton login helper with saveData and otp forwarded unchanged, and
        // posts the full response on success.
        TradeSocketManager.getInstance().getTradeLoginHelper().loginFuturesAccount(account, password, saveData, otp, new FuturesLoginCallBack() {
            @Override
            public void onSuccess(UsrLoginRsp response) {
                mFuturesLoginSuccess.postValue(response);
            }

            @Override
            public void onFail(TradeRetCode tradeRetCode, String exceptionMessage) {
                mErrorMessage.postValue(exceptionMessage);
            }

            @Override
            public void onTimeOut() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    public void logoutFuturesAccount(){
        // Each logout reads its account from TradeDataDepository when called rather than from an
        // argument, so it acts on whichever futures account is stored at that moment.
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutFuturesAccount(TradeDataDepository.getInstance().getFuturesAccount(), new FuturesLogoutCallBack() {

            @Override
            public void onSuccess(UsrLogoutRsp usrLogoutRsp) {
                mFuturesLogoutSuccess.postValue(true);
            }

            @Override
            public void onFail(String exceptionMessage) {
                mErrorMessage.postValue(exceptionMessage);
            }

            @Override
            public void onTimeOut() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    public void logoutSecuritiesAccount(){
        // The securities and fund logouts share the StockLogoutCallBack shape but call different
        // helper methods and read different stored accounts.
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutSecuritiesAccount(TradeDataDepository.getInstance().getStockAccount(), new StockLogoutCallBack() {

            @Override
            public void onSuccess(ClientLogoutRsp logoutRsp) {
                mSecuritiesLogoutSuccess.postValue(true);
            }

            @Override
            public void onFail(TreadeRetCode code, String msg) {
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onTimeOut() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    public void logoutFundAccount(){
        // Uses the stored fund account, which may differ from the account passed to
        // modifyFundPassword earlier.
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutFundAccount(TradeDataDepository.getInstance().getFundAccount(), new StockLogoutCallBack() {

            @Override
            public void onSuccess(ClientLogoutRsp logoutRsp) {
                mFundLogoutSuccess.postValue(true);
            }

            @Override
            public void onFail(TreadeRetCode code, String msg) {
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onTimeOut() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    /**
     * The cyvavan.mt5 types are written fully qualified because RequestType and TradeRetCode are
     * already imported from the gateway packages. readOnly is passed through to the body factory
     * unchanged.
     */
    public void modifyMt5Password(String traderId, String oldPwd, String newPwd, boolean readOnly) {
        ByteString byteString = Mt5RequestBodyFactory.buildChangeMt5PasswordBody(traderId,oldPwd, newPwd, readOnly);
        // Sent through the base class's MT5 channel. Failures arrive in onceMt5Fail with an MT5
        // return code, of which only the message is passed on.
        sendMt5OnceMessage(cyvavan.mt5.RequestType.CHG_PWD_REQ, byteString, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) {
                mModMt5PwdSuccess.postValue(true);
            }

            @Override
            public void onceMt5Fail(cyvavan.mt5.TradeRetCode mt5TradeRetCode, String msg) {
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onceTimeout() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    /**
     * Takes no account argument, and its response and return code are the cyvavan.mt5 variants.
     */
    public void logoutForexAccount() {
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutForexAccount(new ForexLogoutCallBack() {
            @Override
            public void onSuccess(cyvavan.mt5.ClientLogoutRsp response) {
                // Success posts to mLogoutForexAccount, the one logout flag whose name does not
                // follow the mXxxLogoutSuccess pattern of the other three.
                mLogoutForexAccount.postValue(true);
            }

            @Override
            public void onFail(cyvavan.mt5.TradeRetCode code, String msg) {
                mErrorMessage.postValue(msg);
            }

            @Override
            public void onTimeOut() {
                mErrorMessage.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

}
