/*
 * Handles login, second-step checks and logout for futures, stock, fund and forex accounts through
 * TradeSocketManager's one-shot request calls, parsing each protobuf reply and handing it to the
 * caller's callback. A login reply that counts as success goes to handleLoginSuccess, which writes
 * the flag, session id and account into the TradeDataDepository singleton and starts that kind's
 * heartbeat timer. For futures, stock and fund it also queries currencies, and it then posts a
 * LoginState to LoginStateManager. A parsed logout reply goes to handleLogoutSuccess, which first
 * clears stored state and stops the heartbeat through resetLoginStateMemoryData, then posts a
 * logged-out LoginState. Each heartbeat has its own timer, started-flag and prebuilt payload, so a
 * second start is ignored until the matching stop clears the flag.
 */
package com.cyvavan.trade.model;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyvavan.trade.bean.LoginState;
import com.cyvavan.trade.common.LoginType;
import com.cyvavan.trade.interfacecs.ForexLoginCallBack;
import com.cyvavan.trade.interfacecs.ForexLogoutCallBack;
import com.cyvavan.trade.interfacecs.FuturesLoginCallBack;
import com.cyvavan.trade.interfacecs.FuturesLogoutCallBack;
import com.cyvavan.trade.interfacecs.FuturesOnceListener;
import com.cyvavan.trade.interfacecs.Mt5OnceListener;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.interfacecs.StockLogoutCallBack;
import com.cyvavan.trade.interfacecs.StockOnceListener;
import com.cyvavan.trade.net.AuthChannel;
import com.cyvavan.trade.receiver.LoginStateManager;
import com.cyvavan.trade.receiver.RealTimeSingleLoginManager;
import com.cyvavan.trade.receiver.SingleLogin;
import com.cyvavan.trade.utils.FuturesRequestBodyFactory;
import com.cyvavan.trade.utils.Mt5RequestBodyFactory;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.RxTimerUtil;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cyvavan.ayers_gateway.CcyEnqRsp;
import cyvavan.ayers_gateway.CcyEnqSubRsp;
import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TwoFactorMode;
import cyvavan.mt5.ClientLoginRsp;
import cyvavan.mt5.ELoginStatus;
import cyvavan.trade_gateway.QueryCurrencyReq;
import cyvavan.trade_gateway.QueryCurrencyRsps;
import cyvavan.trade_gateway.TradeMsgCarrier;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.TreadeRetCode;
import cyvavan.trade_gateway.UsrLoginReq;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutReq;
import cyvavan.trade_gateway.UsrLogoutRsp;

import java.util.HashMap;
import java.util.List;

/**
 * All heartbeat and first-query state lives in instance fields, so two instances of this helper
 * would run separate timers and separate first-currency flags.
 */
public class TradeLoginHelper {
    //10s
    private static final long HEART_BEAT_RATE = 10000;
    /**
     * Heartbeat payloads are built once by the matching start method from the account passed there
     * and resent unchanged on every tick; each stays null until its start method runs.
     */
    private ByteString mFuturesAccountHearData;
    private ByteString mStockAccountHearData;
    private ByteString mFundAccountHearData;
    private ByteString mForeignExchangeAccountHearData;

    /**
     * Each timer is paired with the volatile flag below it. The start method sets the flag and
     * schedules the timer, and the stop method clears it and cancels, so a start made while the
     * flag is set does nothing.
     */
    private final RxTimerUtil mFuturesAccountHeartTimer = new RxTimerUtil();
    private volatile boolean mIsStaredFuturesHeart = false;

    private final RxTimerUtil mStockAccountHeartTimer = new RxTimerUtil();
    private volatile boolean mIsStaredStockHeart = false;

    /**
     * True until the first stock currency reply with a non-empty list. Only that reply posts
     * mQueryStockCurrencySuccess, and nothing here sets the flag back, so a logout and a later
     * login do not post it again.
     */
    private volatile boolean mFirstQueryStockCurrency = true;

    private final RxTimerUtil mForeignExchangeAccountHeartTimer = new RxTimerUtil();
    private volatile boolean mIsStartForeignExchangeHeart = false;

    private final RxTimerUtil mFundAccountHeartTimer = new RxTimerUtil();
    private volatile boolean mIsStartFundHeart = false;

    /**
     * Futures heartbeat tick: when NetworkUtils reports no connection, the tick returns at once,
     * so nothing is sent or queued for that interval.
     */
    private final RxTimerUtil.IRxNext mFuturesAccountHeartRunnable = new RxTimerUtil.IRxNext() {
        @Override
        public void doNext(long number) {
            if (!NetworkUtils.isConnected()) return;
            TradeSocketManager.getInstance().sendFuturesMessage(TradeMsgType.ACCOUNT_HEARTBEAT_REQ, mFuturesAccountHearData);
        }
    };


    /**
     * Stock heartbeat tick: it sends the stock payload with the ayers_gateway heartbeat request
     * type and skips the tick while offline.
     */
    private final RxTimerUtil.IRxNext mStockAccountHeartRunnable = new RxTimerUtil.IRxNext() {
        @Override
        public void doNext(long number) {
            if (!NetworkUtils.isConnected()) return;
            TradeSocketManager.getInstance().sendStockMessage(RequestType.ACCT_HEART_BEATING_REQ, mStockAccountHearData);
        }
    };

    /**
     * Fund heartbeat tick: it goes through sendStockMessage with the same request type as the
     * stock tick and carries only the fund account's payload.
     */
    private final RxTimerUtil.IRxNext mFundAccountHeartRunnable = new RxTimerUtil.IRxNext() {
        @Override
        public void doNext(long number) {
            if (!NetworkUtils.isConnected()) return;
            TradeSocketManager.getInstance().sendStockMessage(RequestType.ACCT_HEART_BEATING_REQ, mFundAccountHearData);
        }
    };

    /**
     * Forex heartbeat tick: it uses sendMt5Message with the mt5 RequestType heartbeat value, which
     * is why that enum is written out in full.
     */
    private final RxTimerUtil.IRxNext mForeignExchangeAccountHeartRunnable = new RxTimerUtil.IRxNext() {
        @Override
        public void doNext(long number) {
            if (!NetworkUtils.isConnected()) return;
            TradeSocketManager.getInstance().sendMt5Message(cyvavan.mt5.RequestType.HEART_BEATING_REQ, mForeignExchangeAccountHearData);
        }
    };


    /**
     * 期货账户登陆请求，updatePassword 为 true 时同时修改密码
     */
    public void loginFuturesAccount(String account, String password, boolean updatePassword,
                                    String newPassword, FuturesLoginCallBack listener) {
        // Both branches pass the password through SettingConfig.encrypt. Only the change branch
        // sets changePwd and the encrypted new password, so newPassword is read only when
        // updatePassword is true.
        UsrLoginReq req;
        if (updatePassword) {
            req = UsrLoginReq.newBuilder()
                    .setAccount(account)
                    .setPwd(SettingConfig.encrypt(password))
                    .setIpAddress(AuthChannel.getInstance().getClientIp())
                    .setChangePwd(true)
                    .setNewPwd(SettingConfig.encrypt(newPassword)).build();
        } else {
            req = UsrLoginReq.newBuilder()
                    .setAccount(account)
                    .setPwd(SettingConfig.encrypt(password))
                    .setIpAddress(AuthChannel.getInstance().getClientIp())
                    .build();
        }
        // Only a SUCCESSED code records the session, but the caller gets onSuccess with the parsed
        // response for any code and must check getRet() itself. If parsing throws, the stack trace
        // is printed and the listener gets no call at all.
        TradeSocketManager.getInstance().sendFuturesOnceMessage(TradeMsgType.LOGIN_REQ, req.toByteString(), new FuturesOnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    UsrLoginRsp rsp = UsrLoginRsp.parseFrom(body);
                    if (rsp.getRet().getCode() == TreadeRetCode.SUCCESSED) {
                        handleLoginSuccess(rsp.getAccount(), rsp.getSessionId(), LoginType.FUTURES);
                    }
                    listener.onSuccess(rsp);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                listener.onFail(retCode, msg);
            }

            @Override
            public void onTimeout() {
                listener.onTimeOut();
            }

            @Override
            public void onCompleteBody(TradeMsgCarrier body) {

            }
        });
    }


    /**
     * The code is sent as a futures verification request. The reply is parsed and handled exactly
     * like loginFuturesAccount, so a SUCCESSED reply here also starts the futures heartbeat and
     * the currency query.
     */
    public void loginFuturesSecondaryValidation(String account, String secondVerificationCode, FuturesLoginCallBack listener) {
        ByteString byteString = FuturesRequestBodyFactory.buildSetVertificateCode(account, secondVerificationCode);
        TradeSocketManager.getInstance().sendFuturesOnceMessage(TradeMsgType.SET_VERTIFICATE_CODE_REQ, byteString, new FuturesOnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    // Only a SUCCESSED response is passed to handleLoginSuccess.
                    UsrLoginRsp rsp = UsrLoginRsp.parseFrom(body);
                    if (rsp.getRet().getCode() == TreadeRetCode.SUCCESSED) {
                        handleLoginSuccess(rsp.getAccount(), rsp.getSessionId(), LoginType.FUTURES);
                    }
                    listener.onSuccess(rsp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleteBody(TradeMsgCarrier body) {

            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                listener.onFail(retCode, msg);
            }

            @Override
            public void onTimeout() {
                listener.onTimeOut();
            }
        });
    }

    /**
     * 退出
     */
    public void logoutFuturesAccount(String account, FuturesLogoutCallBack listener) {
        // The session id is read from the depository when this is called. After a futures reset it
        // has been set to 0, and that is the value that would be sent.
        UsrLogoutReq req = UsrLogoutReq.newBuilder()
                .setSessionId(TradeDataDepository.getInstance().getFuturesSessionId())
                .setAccount(account).build();
        TradeSocketManager.getInstance().sendFuturesOnceMessage(TradeMsgType.LOGOUT_REQ, req.toByteString(), new FuturesOnceListener() {
            @Override
            public void onCompleteBody(TradeMsgCarrier body) {
            }

            @Override
            public void onSuccess(ByteString body) {
                try {
                    UsrLogoutRsp rsp = UsrLogoutRsp.parseFrom(body);
                    // Any reply that parses clears the local futures state before the caller's
                    // onSuccess runs, whatever code it carries. Failure and timeout leave the
                    // stored state untouched.
                    handleLogoutSuccess(LoginType.FUTURES);
                    listener.onSuccess(rsp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                // The futures logout callback receives only the message; retCode is not passed on.
                listener.onFail(msg);
            }

            @Override
            public void onTimeout() {
                listener.onTimeOut();
            }
        });
    }

    /**
     * Called from handleLoginSuccess. If a futures heartbeat is already running, the new account
     * is ignored and the old payload keeps going out until stopFuturesAccountHeart clears the
     * flag.
     */
    public void startSendFuturesAccountHeart(String futureAccount) {
        if (mIsStaredFuturesHeart) return;
        mIsStaredFuturesHeart = true;
        mFuturesAccountHearData = FuturesRequestBodyFactory.buildAccountHeart(futureAccount);
        mFuturesAccountHeartTimer.interval(HEART_BEAT_RATE, mFuturesAccountHeartRunnable);
    }

    /**
     * Clearing the flag lets the next start rebuild the payload for whatever account it is given.
     * resetLoginStateMemoryData calls this during a futures reset.
     */
    public void stopFuturesAccountHeart() {
        mIsStaredFuturesHeart = false;
        mFuturesAccountHeartTimer.cancel();
    }

    /**
     * Only handleLoginSuccess calls this, with the session id straight from the login reply rather
     * than from the depository. Failure and timeout are ignored, so the stored list keeps its old
     * value, which is null after a futures reset.
     */
    private void queryFuturesCurrency(String account, long sessionId) {
        QueryCurrencyReq req = QueryCurrencyReq.newBuilder().setAccount(account).setSessionId(sessionId).build();
        TradeSocketManager.getInstance().sendFuturesOnceMessage(TradeMsgType.QUERY_CURRENCY_REQ, req.toByteString(), new FuturesOnceListener() {
            @Override
            public void onCompleteBody(TradeMsgCarrier body) {
            }

            @Override
            public void onSuccess(ByteString body) {
                try {
                    QueryCurrencyRsps rsps = QueryCurrencyRsps.parseFrom(body);
                    TradeDataDepository.getInstance().setFuturesCcyInfoList(rsps.getCurrencysList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {

            }

            @Override
            public void onTimeout() {

            }
        });
    }


    /**
     * 请求登陆证券账户
     */
    public void loginSecuritiesAccount(String account, String password, StockLoginCallBack callBack) {
        // The reply's forceChangePwd and mode fields decide whether a session is recorded. A
        // failure hands the ayers_gateway TradeRetCode through unchanged.
        ByteString body = StockRequestBodyFactory.buildLoginBody(account, password);
        TradeSocketManager.getInstance().sendStockOnceMessage(RequestType.CLIENT_AUTH_REQ, body, new StockOnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    ClientAuthRsp clientAuthRsp = ClientAuthRsp.parseFrom(body);
                    // A response with forceChangePwd, or one that waits for the second factor,
                    // records no session and starts no heartbeat. It is still passed to the
                    // callback so the caller can handle the password change or the second step.
                    if (!clientAuthRsp.getForceChangePwd() && clientAuthRsp.getMode() != TwoFactorMode.SECOND_PWD) {
                        handleLoginSuccess(clientAuthRsp.getClientAccCode(), clientAuthRsp.getSessionNo(), LoginType.STOCK);
                    }
                    callBack.onSuccess(clientAuthRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                callBack.onFail(retCode);
            }

            @Override
            public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });
    }

    /**
     * 请求登录基金账户
     */
    public void loginFundAccount(String account, String password, StockLoginCallBack callBack) {
        // This is the stock login body sent over sendFundOnceMessage. Only forceChangePwd stops
        // the session from being recorded; the two-factor mode is not checked here, unlike in
        // loginSecuritiesAccount.
        ByteString body = StockRequestBodyFactory.buildLoginBody(account, password);
        TradeSocketManager.getInstance().sendFundOnceMessage(RequestType.CLIENT_AUTH_REQ, body, new StockOnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    ClientAuthRsp clientAuthRsp = ClientAuthRsp.parseFrom(body);
                    if (!clientAuthRsp.getForceChangePwd()) {
                        handleLoginSuccess(clientAuthRsp.getClientAccCode(), clientAuthRsp.getSessionNo(), LoginType.FUND);
                    }
                    callBack.onSuccess(clientAuthRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                callBack.onFail(retCode);
            }

            @Override
            public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });
    }

    /**
     * 请求登出基金账户
     *
     * @param account  退出账户
     */
    public void logoutFundAccount(String account, StockLogoutCallBack callBack) {
        // The fund session id is read at call time and is 0 once the fund state has been reset.
        long memorySessionId = TradeDataDepository.getInstance().getFundSessionId();
        ByteString body = StockRequestBodyFactory.buildLogoutBody(account, memorySessionId);
        TradeSocketManager.getInstance().sendFundOnceMessage(RequestType.CLIENT_LOGOUT_REQ, body, new StockOnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    ClientLogoutRsp clientLogoutRsp = ClientLogoutRsp.parseFrom(body);
                    // Any parsed reply clears the fund state before the callback runs. A parse
                    // failure prints the stack trace and leaves both the state and the callback
                    // untouched.
                    handleLogoutSuccess(LoginType.FUND);
                    callBack.onSuccess(clientLogoutRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                // The logout callback takes the code and message separately, so they are pulled
                // out of retCode here.
                callBack.onFail(retCode.getCode(), retCode.getMsg());
            }

            @Override
            public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });
    }

    /**
     * 特殊登录的第二次请求校验
     */
    public void loginSecuritiesSecondaryValidation(String account, String vertifyCode, long memorySessionId, StockLoginCallBack callBack) {
        // The session id comes from the caller, not the depository, because a first stock step
        // that waited for the second factor recorded no session. On reply, only forceChangePwd is
        // checked before the stock session is recorded.
        ByteString body = StockRequestBodyFactory.buildSecondaryVerificationBody(account, vertifyCode, memorySessionId);
        TradeSocketManager.getInstance().sendStockOnceMessage(RequestType.CLIENT_2ND_AUTH_REQ, body, new StockOnceListener() {

            @Override
            public void onSuccess(ByteString body) {
                try {
                    ClientAuthRsp clientAuthRsp = ClientAuthRsp.parseFrom(body);
                    if (!clientAuthRsp.getForceChangePwd()) {
                        handleLoginSuccess(clientAuthRsp.getClientAccCode(), clientAuthRsp.getSessionNo(), LoginType.STOCK);
                    }
                    callBack.onSuccess(clientAuthRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                callBack.onFail(retCode);
            }

            @Override
            public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });
    }

    /**
     * 请求登出证券账户
     */
    public void logoutSecuritiesAccount(String account, StockLogoutCallBack callBack) {
        // The stock session id is read at call time and is 0 after a stock reset.
        long memorySessionId = TradeDataDepository.getInstance().getStockSessionId();
        ByteString body = StockRequestBodyFactory.buildLogoutBody(account, memorySessionId);
        TradeSocketManager.getInstance().sendStockOnceMessage(RequestType.CLIENT_LOGOUT_REQ, body, new StockOnceListener() {

            @Override
            public void onSuccess(ByteString body) {
                try {
                    ClientLogoutRsp clientLogoutRsp = ClientLogoutRsp.parseFrom(body);
                    // Any reply that parses clears the stock state, whatever it contains, before
                    // the caller sees it.
                    handleLogoutSuccess(LoginType.STOCK);
                    callBack.onSuccess(clientLogoutRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
                callBack.onFail(retCode.getCode(), retCode.getMsg());
            }

            @Override
            public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });
    }

    /**
     * Called for both stock and fund logins and always sent through sendStockOnceMessage, so a
     * fund reply fills the same stock currency map. Failures and timeouts are ignored, and a parse
     * error leaves the map as it was.
     */
    public void queryStockCurrency(String account) {
        ByteString body = StockRequestBodyFactory.buildCcyEnqBody(account);
        TradeSocketManager.getInstance().sendStockOnceMessage(RequestType.CCY_ENQ_REQ, body, new StockOnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    CcyEnqRsp ccyEnqRsp = CcyEnqRsp.parseFrom(body);
                    List<CcyEnqSubRsp> dataList = ccyEnqRsp.getCcyList();
                    // The map is keyed by getCcy().toString() with the rate as value. For example,
                    // entries A with 1.0 and B with 7.8 give two keys; a second B entry with 7.7
                    // would replace 7.8, because later entries overwrite earlier ones.
                    HashMap<String, Double> dataMap = new HashMap<>();
                    // An empty or null list skips both the map update and the first-query signal,
                    // so the stored map keeps its previous contents.
                    if (CollectionUtils.isNotEmpty(dataList)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataMap.put(dataList.get(i).getCcy().toString(), dataList.get(i).getRate());
                        }
                        TradeDataDepository.getInstance().setStockCcyHashMap(dataMap);
                        // The success signal is posted only after the map has been stored, so
                        // observers reacting to it can already read the rates.
                        if (mFirstQueryStockCurrency) {
                            TradeSocketManager.getInstance().mQueryStockCurrencySuccess.postValue(true);
                            mFirstQueryStockCurrency = false;
                        }
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {

            }

            @Override
            public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {

            }

            @Override
            public void onTimeout() {

            }
        });


    }

    /**
     * Called from handleLoginSuccess on stock login. A repeat start is ignored, so a second stock
     * account keeps the first account's payload until stopStockAccountHeart runs.
     */
    public void startSendStockAccountHeart(String stockAccount) {
        if (mIsStaredStockHeart) return;
        mIsStaredStockHeart = true;
        mStockAccountHearData = StockRequestBodyFactory.buildAccountHeartBody(stockAccount);
        mStockAccountHeartTimer.interval(HEART_BEAT_RATE, mStockAccountHeartRunnable);
    }

    public void stopStockAccountHeart() {
        mIsStaredStockHeart = false;
        mStockAccountHeartTimer.cancel();
    }

    /**
     * Called from the fund branch of handleLoginSuccess. Its payload is built by the same
     * StockRequestBodyFactory method that the stock heartbeat uses.
     */
    public void startSendFundAccountHeart(String fundAccount) {
        if (mIsStartFundHeart) return;
        mIsStartFundHeart = true;
        mFundAccountHearData = StockRequestBodyFactory.buildAccountHeartBody(fundAccount);
        mFundAccountHeartTimer.interval(HEART_BEAT_RATE, mFundAccountHeartRunnable);
    }

    /**
     * Cancels the fund timer and clears its flag. resetLoginStateMemoryData calls this for FUND.
     */
    public void stopSendFundAccountHear() {
        mIsStartFundHeart = false;
        mFundAccountHeartTimer.cancel();
    }

    /**
     * 外汇账户请求登陆
     */
    public void loginForexAccount(String account, String password, ForexLoginCallBack callBack) {
        // Only a LOGIN_SUCCESS status records the forex session; every parsed reply, whatever its
        // status, still reaches callBack.onSuccess.
        ByteString body = Mt5RequestBodyFactory.buildClientLogin(account, password);
        TradeSocketManager.getInstance().sendMt5OnceMessage(cyvavan.mt5.RequestType.LOGIN_REQ, body, new Mt5OnceListener() {

            @Override
            public void onSuccess(ByteString body) {
                try {
                    ClientLoginRsp clientLoginRsp = ClientLoginRsp.parseFrom(body);
                    if (clientLoginRsp.getStatus() == ELoginStatus.LOGIN_SUCCESS) {
                        handleLoginSuccess(clientLoginRsp.getClientAccCode(), clientLoginRsp.getSessionNo(), LoginType.FOREX);
                    }
                    callBack.onSuccess(clientLoginRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onCompleteBody(cyvavan.mt5.TradeMsgCarrier body) {
            }

            @Override
            public void onFail(cyvavan.mt5.TradeRetCode retCode, String msg) {
                callBack.onFail(retCode, msg);
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });
    }

    public void logoutForexAccount(ForexLogoutCallBack callBack) {
        // The logout body is built without an account or session id. Any parsed reply clears the
        // forex state before the callback runs.
        ByteString body = Mt5RequestBodyFactory.buildClientLogout();
        TradeSocketManager.getInstance().sendMt5OnceMessage(cyvavan.mt5.RequestType.LOGOUT_REQ, body, new Mt5OnceListener() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    cyvavan.mt5.ClientLogoutRsp clientLogoutRsp = cyvavan.mt5.ClientLogoutRsp.parseFrom(body);
                    handleLogoutSuccess(LoginType.FOREX);
                    callBack.onSuccess(clientLogoutRsp);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(cyvavan.mt5.TradeRetCode retCode, String msg) {
                callBack.onFail(retCode, msg);
            }

            @Override
            public void onCompleteBody(cyvavan.mt5.TradeMsgCarrier body) {
            }

            @Override
            public void onTimeout() {
                callBack.onTimeOut();
            }
        });


    }


    /**
     * Called from the forex branch of handleLoginSuccess. While its flag is set, further starts
     * are ignored and the first account's payload keeps going out.
     */
    public void startSendForeignExchangeAccountHeart(String forexAccount) {
        if (mIsStartForeignExchangeHeart) return;
        mIsStartForeignExchangeHeart = true;
        mForeignExchangeAccountHearData = Mt5RequestBodyFactory.buildAccountHeartBody(forexAccount);
        mForeignExchangeAccountHeartTimer.interval(HEART_BEAT_RATE, mForeignExchangeAccountHeartRunnable);
    }

    public void stopForeignExchangeAccountHeart() {
        mIsStartForeignExchangeHeart = false;
        mForeignExchangeAccountHeartTimer.cancel();
    }

    /**
     * Public and also reached from every login reply handler above. In each branch the depository
     * flag, session id and account are written first, then the SingleLogin handle flag is cleared,
     * and then the heartbeat and currency query start. Any LoginType other than FUTURES, STOCK and
     * FOREX falls into default and is treated as a fund login.
     */
    public void handleLoginSuccess(String account, long sessionId, LoginType loginType) {
        LoginState loginState = new LoginState();
        loginState.setType(loginType);
        switch (loginType) {
            case FUTURES:
                TradeDataDepository.getInstance().setFuturesLogin(true);
                TradeDataDepository.getInstance().setFuturesSessionId(sessionId);
                TradeDataDepository.getInstance().setFuturesAccount(account);
                SingleLogin.getInstance().setHandleFuturesSingleLogin(false);
                loginState.setFuturesLogin(true);
                loginState.setFutureAccount(account);
                startSendFuturesAccountHeart(account);
                queryFuturesCurrency(account, sessionId);
                // RealTimeSingleLoginManager is told to squeeze only in the futures and stock
                // branches, not for forex or fund.
                RealTimeSingleLoginManager.INSTANCE.squeeze();
                break;
            case STOCK:
                TradeDataDepository.getInstance().setStockLogin(true);
                TradeDataDepository.getInstance().setStockSessionId(sessionId);
                TradeDataDepository.getInstance().setStockAccount(account);
                SingleLogin.getInstance().setHandleStockSingleLogin(false);
                loginState.setStockLogin(true);
                loginState.setStockAccount(account);
                startSendStockAccountHeart(account);
                queryStockCurrency(account);
                RealTimeSingleLoginManager.INSTANCE.squeeze();
                break;
            case FOREX:
                TradeDataDepository.getInstance().setForexLogin(true);
                TradeDataDepository.getInstance().setForexSessionId(sessionId);
                TradeDataDepository.getInstance().setForexAccount(account);
                SingleLogin.getInstance().setHandleForeignExchangeSingleLogin(false);
                loginState.setForexLogin(true);
                loginState.setForexAccount(account);
                startSendForeignExchangeAccountHeart(account);
                // The forex branch starts a heartbeat but makes no currency query.
                break;
            default:
                TradeDataDepository.getInstance().setFundLogin(true);
                TradeDataDepository.getInstance().setFundSessionId(sessionId);
                TradeDataDepository.getInstance().setFundAccount(account);
                SingleLogin.getInstance().setHandleFundSingleLogin(false);
                loginState.setFundLogin(true);
                loginState.setFundAccount(account);
                startSendFundAccountHeart(account);
                // The fund branch reuses queryStockCurrency with the fund account, so its reply
                // replaces the stock currency map.
                queryStockCurrency(account);
                break;
        }
        // Posted once per call, after the branch, carrying only the fields of this login kind;
        // observers tell the kinds apart by getType().
        LoginStateManager.getInstance().mLoginLiveData.postValue(loginState);
    }

    /**
     * The reset runs first, so the depository already holds cleared values when the LoginState is
     * filled. The futures and forex branches read their account back only after that reset has
     * run.
     */
    public void handleLogoutSuccess(LoginType loginType) {
        resetLoginStateMemoryData(loginType);
        LoginState loginState = new LoginState();
        loginState.setType(loginType);
        switch (loginType) {
            case FUTURES:
                loginState.setFuturesLogin(false);
                loginState.setFutureAccount(TradeDataDepository.getInstance().getFuturesAccount());
                break;
            case STOCK:
                loginState.setStockLogin(false);
                // The stock and fund branches write an empty account again before reading it back,
                // so the posted state carries that same empty value.
                TradeDataDepository.getInstance().setStockAccount("");
                loginState.setStockAccount(TradeDataDepository.getInstance().getStockAccount());
                break;
            case FOREX:
                loginState.setForexLogin(false);
                loginState.setForexAccount(TradeDataDepository.getInstance().getForexAccount());
                break;
            default:
                loginState.setFundLogin(false);
                TradeDataDepository.getInstance().setFundAccount("");
                loginState.setFundAccount(TradeDataDepository.getInstance().getFundAccount());
                break;
        }
        LoginStateManager.getInstance().mLoginLiveData.postValue(loginState);
    }


    /**
     * Also called directly by sendDiscountMessage, with no logout request involved. Futures and
     * stock also drop their account type and cached holdings, futures also drops its currency
     * list, forex drops its account type, and fund clears only flag, session and account. There is
     * no default branch, so any other LoginType changes nothing. The stock currency map is not
     * cleared by any case.
     */
    public void resetLoginStateMemoryData(LoginType loginType) {
        switch (loginType) {
            case FUTURES:
                TradeDataDepository.getInstance().setFuturesLogin(false);
                TradeDataDepository.getInstance().setFuturesSessionId(0);
                TradeDataDepository.getInstance().setFuturesAccount("");
                TradeDataDepository.getInstance().setFuturesAccountType("");
                stopFuturesAccountHeart();
                TradeDataDepository.getInstance().setFuturesCcyInfoList(null);
                TradeDataDepository.getInstance().setFuturesHoldingsList(null);
                break;
            case STOCK:
                TradeDataDepository.getInstance().setStockLogin(false);
                TradeDataDepository.getInstance().setStockSessionId(0);
                TradeDataDepository.getInstance().setStockAccount("");
                TradeDataDepository.getInstance().setStockAccountType("");
                stopStockAccountHeart();
                TradeDataDepository.getInstance().setHKHoldingsList(null);
                TradeDataDepository.getInstance().setUSHoldingsList(null);
                break;
            case FOREX:
                TradeDataDepository.getInstance().setForexLogin(false);
                TradeDataDepository.getInstance().setForexSessionId(0);
                TradeDataDepository.getInstance().setForexAccount("");
                TradeDataDepository.getInstance().setForexAccountType("");
                stopForeignExchangeAccountHeart();
                break;
            case FUND:
                TradeDataDepository.getInstance().setFundLogin(false);
                TradeDataDepository.getInstance().setFundSessionId(0);
                TradeDataDepository.getInstance().setFundAccount("");
                stopSendFundAccountHear();
                break;
        }
    }

    /**
     * Acts only when the given kind is currently marked as logged in; any LoginType outside the
     * four checked leaves the flag false and does nothing. It clears local state and stops the
     * heartbeat without a logout request, then posts the LoginType to SingleLogin's
     * mAccountNotLogin. It never posts a LoginState to LoginStateManager.
     */
    public void sendDiscountMessage(LoginType loginType) {
        boolean isNeedSendMessage = false;
        if (loginType == LoginType.FUTURES) {
            isNeedSendMessage = TradeDataDepository.getInstance().isFuturesLogin();
        } else if (loginType == LoginType.STOCK) {
            isNeedSendMessage = TradeDataDepository.getInstance().isStockLogin();
        } else if (loginType == LoginType.FOREX) {
            isNeedSendMessage = TradeDataDepository.getInstance().isForexLogin();
        } else if (loginType == LoginType.FUND) {
            isNeedSendMessage = TradeDataDepository.getInstance().isFundLogin();
        }
        if (isNeedSendMessage) {
            resetLoginStateMemoryData(loginType);
            SingleLogin.getInstance().mAccountNotLogin.postValue(loginType);
        }
    }

}
