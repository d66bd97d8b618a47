// Stands in for the futures trading gateway (not served): the trade_gateway-schema channel at
// /trade_gateway with password login (and change on login), a second login step by verification
// code, heartbeat-kept sessions, logout, currencies, password change and reset, orders placed,
// positions, today's orders and history orders and deals (FuturesBook). A new login to an account ends
// its earlier session with a duplicate-login push.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.backend.RsaKeys;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import cyvavan.common.ExchangeType;
import cyvavan.trade_gateway.AccountHeartbeatReq;
import cyvavan.trade_gateway.FutureOrderInfo;
import cyvavan.trade_gateway.FutureOrderInfos;
import cyvavan.trade_gateway.HisOrderInfo;
import cyvavan.trade_gateway.HisMatchInfos;
import cyvavan.trade_gateway.HisOrderInfos;
import cyvavan.trade_gateway.ModPassWordReq;
import cyvavan.trade_gateway.NotificationDuplicateRsp;
import cyvavan.trade_gateway.OrderInsertReq;
import cyvavan.trade_gateway.OrderTypeType;
import cyvavan.trade_gateway.PositionInfo;
import cyvavan.trade_gateway.PositionInfos;
import cyvavan.trade_gateway.QueryAccountReq;
import cyvavan.trade_gateway.QueryHisReq;
import cyvavan.trade_gateway.QueryCurrencyReq;
import cyvavan.trade_gateway.QueryCurrencyRsp;
import cyvavan.trade_gateway.QueryCurrencyRsps;
import cyvavan.trade_gateway.ResetPassWordReq;
import cyvavan.trade_gateway.SetVertificateCodeReq;
import cyvavan.trade_gateway.TradeMsgCarrier;
import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.TreadeRetCode;
import cyvavan.trade_gateway.UsrLoginReq;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutReq;
import cyvavan.trade_gateway.UsrLogoutRsp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Answers each TradeMsgCarrier frame in onFrame and handle, which first expire sessions and fill
 * any queued orders that the book can match, then dispatch on the message type and reply with a
 * carrier echoing the request's series id, type, platform and device id. A frame or request body
 * that fails to parse gets a BAD_REQUEST reply instead of an exception. Login checks the
 * RSA-decrypted password against TradeAccounts and may ask for a password change or a verification
 * code before a verified session is opened; for each session that endLive ends, it sends a
 * duplicate-login frame through pusher. Heartbeat, logout, the queries, order insert and password
 * change need a session that accounts.live finds for the session id and account, while reset needs
 * only a known account. Orders are queued in the shared FuturesBook and matched at once, and
 * positions, today's orders and history are read back from that book, with currency rates kept in
 * a map guarded by its own lock.
 */
public final class FuturesGateway {

    public static final String PATH = "/trade_gateway";
    /** Return codes of failed replies (the schema names only SUCCESSED). */
    public static final int BAD_REQUEST = 1;
    public static final int NOT_LOGGED_IN = 2;
    public static final int BAD_PASSWORD = 3;
    public static final int BAD_VERIFICATION_CODE = 4;

    /**
     * Codes a login reply carries in UsrLoginRsp.ret (the carrier itself succeeds): no session is
     * given yet, the app must send the verification code or change the password first.
     */
    public static final int NEED_VERIFICATION_CODE = TreadeRetCode.NEED_VERTIFICATE_CODE_VALUE;
    public static final int NEED_CHANGE_PASSWORD = TreadeRetCode.NEED_CHANGE_PWD_VALUE;

    /** Sessions expire without heartbeats (ACCOUNT_HEARTBEAT_REQ every 10 s). */
    public final TradeAccounts accounts = new TradeAccounts(770000);
    private final Map<String, Double> rates = new LinkedHashMap<>();
    public final FuturesBook book = new FuturesBook();
    volatile Consumer<byte[]> pusher = frame -> { };

    FuturesGateway() {
        rates.put("HKD", 1.0);
        rates.put("USD", 7.8);
        rates.put("CNY", 1.08);
    }

    public void setRate(String ccy, double rate) {
        synchronized (rates) {
            rates.put(ccy, rate);
        }
    }

    byte[] onFrame(byte[] frame) {
        TradeMsgCarrier in;
        try {
            in = TradeMsgCarrier.parseFrom(frame);
        } catch (InvalidProtocolBufferException e) {
            return fail(TradeMsgCarrier.getDefaultInstance(), BAD_REQUEST, "bad carrier").toByteArray();
        }
        try {
            return handle(in).toByteArray();
        } catch (InvalidProtocolBufferException e) {
            return fail(in, BAD_REQUEST, "bad request body").toByteArray();
        }
    }

    TradeMsgCarrier handle(TradeMsgCarrier in) throws InvalidProtocolBufferException {
        ByteString data = in.getData();
        long now = System.currentTimeMillis();
        accounts.expire();
        // queued orders fill as the quote server's prices reach them, on each request and heartbeat
        book.match();
        switch (in.getType()) {
            case LOGIN_REQ: {
                UsrLoginReq req = UsrLoginReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getAccount());
                String pwd = RsaKeys.decrypt(req.getPwd());
                if (a == null || pwd == null || !pwd.equals(a.password)) {
                    return fail(in, BAD_PASSWORD, "Invalid account or password");
                }
                if (req.getChangePwd()) {
                    String newPwd = RsaKeys.decrypt(req.getNewPwd());
                    if (newPwd == null || newPwd.length() < 6) return fail(in, BAD_PASSWORD, "Invalid new password");
                    a.password = newPwd;
                    a.forceChangePwd = false;
                    a.pwdDateUpdated = now;
                } else if (a.forceChangePwd) {
                    return ok(in, loginRsp(NEED_CHANGE_PASSWORD, "Password must be changed", a.code, 0));
                }
                endEarlierSessions(a);
                if (a.secondFactorToken != null) {
                    accounts.open(a, false);
                    return ok(in, loginRsp(NEED_VERIFICATION_CODE, "Verification code required", a.code, 0));
                }
                TradeAccounts.Session s = accounts.open(a, true);
                return ok(in, loginRsp(TreadeRetCode.SUCCESSED_VALUE, "", a.code, s.no));
            }
            case SET_VERTIFICATE_CODE_REQ: {
                SetVertificateCodeReq req = SetVertificateCodeReq.parseFrom(data);
                TradeAccounts.Session s = accounts.pendingOf(req.getAccount());
                if (s == null) return fail(in, NOT_LOGGED_IN, "No login is waiting for a verification code");
                if (!req.getVertificateCode().equals(s.account.secondFactorToken)) {
                    return fail(in, BAD_VERIFICATION_CODE, "Invalid verification code");
                }
                s.verified = true;
                s.lastBeat = now;
                return ok(in, loginRsp(TreadeRetCode.SUCCESSED_VALUE, "", s.account.code, s.no));
            }
            case ACCOUNT_HEARTBEAT_REQ: {
                AccountHeartbeatReq req = AccountHeartbeatReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionId(), req.getAccount());
                if (s == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                s.lastBeat = now;
                return ok(in, ByteString.EMPTY);
            }
            case LOGOUT_REQ: {
                UsrLogoutReq req = UsrLogoutReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionId(), req.getAccount());
                if (s == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                accounts.close(s);
                return ok(in, UsrLogoutRsp.getDefaultInstance().toByteString());
            }
            case QUERY_CURRENCY_REQ: {
                QueryCurrencyReq req = QueryCurrencyReq.parseFrom(data);
                if (accounts.live(req.getSessionId(), req.getAccount()) == null) {
                    return fail(in, NOT_LOGGED_IN, "Account not logged in");
                }
                QueryCurrencyRsps.Builder rsp = QueryCurrencyRsps.newBuilder();
                synchronized (rates) {
                    for (Map.Entry<String, Double> e : rates.entrySet()) {
                        rsp.addCurrencys(QueryCurrencyRsp.newBuilder().setCurrency(e.getKey()).setRate(e.getValue()));
                    }
                }
                return ok(in, rsp.build().toByteString());
            }
            case MOD_PWD_REQ: {
                ModPassWordReq req = ModPassWordReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionId(), req.getAccount());
                if (s == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                String oldPwd = RsaKeys.decrypt(req.getOldPwd());
                String newPwd = RsaKeys.decrypt(req.getNewPwd());
                if (oldPwd == null || !oldPwd.equals(s.account.password)) {
                    return fail(in, BAD_PASSWORD, "Old password is incorrect");
                }
                if (newPwd == null || newPwd.length() < 6) return fail(in, BAD_PASSWORD, "Invalid new password");
                s.account.password = newPwd;
                s.account.pwdDateUpdated = now;
                return ok(in, ByteString.EMPTY);
            }
            case RESET_PWD_REQ: {
                ResetPassWordReq req = ResetPassWordReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getAccount());
                if (a == null) return fail(in, BAD_REQUEST, "Account not found");
                a.forceChangePwd = true;
                accounts.resetPassword(a);
                return ok(in, ByteString.EMPTY);
            }
            case QUERY_HIS_ORDER_REQ:
            case QUERY_HIS_MATCH_REQ: {
                QueryHisReq req = QueryHisReq.parseFrom(data);
                if (accounts.live(req.getSessionId(), req.getAccount()) == null) {
                    return fail(in, NOT_LOGGED_IN, "Account not logged in");
                }
                return ok(in, in.getType() == TradeMsgType.QUERY_HIS_ORDER_REQ
                        ? HisOrderInfos.newBuilder().addAllInfos(book.orders(req.getAccount(), req.getBeginDate(), req.getEndDate())).build().toByteString()
                        : HisMatchInfos.newBuilder().addAllInfos(book.matches(req.getAccount(), req.getBeginDate(), req.getEndDate())).build().toByteString());
            }
            case ORDER_INSERT_REQ: {
                OrderInsertReq req = OrderInsertReq.parseFrom(data);
                if (accounts.live(req.getSessionId(), req.getAccount()) == null) {
                    return fail(in, NOT_LOGGED_IN, "Account not logged in");
                }
                if (req.getOrderQty() <= 0) return fail(in, BAD_REQUEST, "Invalid quantity");
                if (req.getOrderType() == OrderTypeType.LIMIT && req.getOrderPrice() <= 0) {
                    return fail(in, BAD_REQUEST, "Invalid price");
                }
                // a new order is queued (state 1) in today's orders
                book.order(req.getAccount(), HisOrderInfo.newBuilder().setInstrCode(req.getInstrCode())
                        .setOrderSide(req.getOrderSide()).setOrderType(req.getOrderType()).setOrderStatusType(1)
                        .setOrderQty(req.getOrderQty()).setOrderPrice(req.getOrderPrice()).setPrecision(req.getPrecision())
                        .setOrderInsertTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now))).build());
                book.match();
                return ok(in, FutureOrderInfo.newBuilder().setState(1).build().toByteString());
            }
            case QUERY_POSITION_REQ: {
                QueryAccountReq req = QueryAccountReq.parseFrom(data);
                if (accounts.live(req.getSessionId(), req.getAccount()) == null) {
                    return fail(in, NOT_LOGGED_IN, "Account not logged in");
                }
                // the gateway trades HKFE contracts
                PositionInfos.Builder rsp = PositionInfos.newBuilder();
                for (Map.Entry<String, Long> e : book.positions(req.getAccount()).entrySet()) {
                    rsp.addInfos(PositionInfo.newBuilder().setExchange(ExchangeType.HKFE).setInstrCode(e.getKey()).setPosition(e.getValue())
                            .setAvgPrice(book.averagePrice(req.getAccount(), e.getKey(), e.getValue())));
                }
                return ok(in, rsp.build().toByteString());
            }
            case QUERY_ORDER_REQ: {
                QueryAccountReq req = QueryAccountReq.parseFrom(data);
                if (accounts.live(req.getSessionId(), req.getAccount()) == null) {
                    return fail(in, NOT_LOGGED_IN, "Account not logged in");
                }
                String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
                FutureOrderInfos.Builder rsp = FutureOrderInfos.newBuilder();
                for (HisOrderInfo o : book.orders(req.getAccount(), today, today)) {
                    rsp.addInfos(FutureOrderInfo.newBuilder().setState(o.getOrderStatusType()).setInstrCode(o.getInstrCode())
                            .setOrderSide(o.getOrderSide()).setOrderType(o.getOrderType()).setOrderQty(o.getOrderQty())
                            .setOrderPrice(o.getOrderPrice()).setPrecision(o.getPrecision()));
                }
                return ok(in, rsp.build().toByteString());
            }
            default:
                return fail(in, BAD_REQUEST, "Unsupported request " + in.getType());
        }
    }

    /** One session an account: the one logged in before hears that it was taken over. */
    private void endEarlierSessions(TradeAccounts.Account a) {
        for (TradeAccounts.Session old : accounts.endLive(a)) {
            pusher.accept(TradeMsgCarrier.newBuilder().setType(TradeMsgType.PUSH_DUPLICATE_LOGIN)
                    .setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED))
                    .setData(NotificationDuplicateRsp.newBuilder().setAccount(a.code).setSessionId(old.no).build().toByteString())
                    .build().toByteArray());
        }
    }

    private static ByteString loginRsp(int code, String msg, String account, long session) {
        return UsrLoginRsp.newBuilder().setRet(TradeRetCode.newBuilder().setCodeValue(code).setMsg(msg))
                .setAccount(account).setSessionId(session).build().toByteString();
    }

    private static TradeMsgCarrier ok(TradeMsgCarrier in, ByteString data) {
        return reply(in).setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED)).setData(data).build();
    }

    private static TradeMsgCarrier fail(TradeMsgCarrier in, int code, String msg) {
        return reply(in).setRet(TradeRetCode.newBuilder().setCodeValue(code).setMsg(msg)).build();
    }

    private static TradeMsgCarrier.Builder reply(TradeMsgCarrier in) {
        return TradeMsgCarrier.newBuilder()
                .setSeriesId(in.getSeriesId())
                .setType(in.getType())
                .setPlatform(in.getPlatform())
                .setDeviceId(in.getDeviceId());
    }
}
