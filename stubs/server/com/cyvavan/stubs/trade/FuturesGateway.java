// Stands in for the futures trading gateway (not served): the trade_gateway-schema channel at
// /trade_gateway with password login (and change on login), logout, currencies and password change.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.backend.RsaKeys;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import cyvavan.trade_gateway.ModPassWordReq;
import cyvavan.trade_gateway.QueryCurrencyReq;
import cyvavan.trade_gateway.QueryCurrencyRsp;
import cyvavan.trade_gateway.QueryCurrencyRsps;
import cyvavan.trade_gateway.TradeMsgCarrier;
import cyvavan.trade_gateway.TradeRetCode;
import cyvavan.trade_gateway.TreadeRetCode;
import cyvavan.trade_gateway.UsrLoginReq;
import cyvavan.trade_gateway.UsrLoginRsp;
import cyvavan.trade_gateway.UsrLogoutReq;
import cyvavan.trade_gateway.UsrLogoutRsp;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FuturesGateway {

    public static final String PATH = "/trade_gateway";
    /** Return codes of failed replies (the schema names only SUCCESSED). */
    public static final int BAD_REQUEST = 1;
    public static final int NOT_LOGGED_IN = 2;
    public static final int BAD_PASSWORD = 3;

    /**
     * The schema has no heartbeat body yet, so heartbeats cannot be checked and sessions do not
     * expire by default (setExpiryBeats turns expiry on).
     */
    public final TradeAccounts accounts = new TradeAccounts(770000);
    private final Map<String, Double> rates = new LinkedHashMap<>();

    FuturesGateway() {
        accounts.setExpiryBeats(0);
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
        accounts.expire();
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
                    a.pwdDateUpdated = System.currentTimeMillis();
                }
                TradeAccounts.Session s = accounts.open(a, true);
                return ok(in, UsrLoginRsp.newBuilder().setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED))
                        .setAccount(a.code).setSessionId(s.no).build().toByteString());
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
                s.account.pwdDateUpdated = System.currentTimeMillis();
                return ok(in, ByteString.EMPTY);
            }
            default:
                return fail(in, BAD_REQUEST, "Unsupported request " + in.getType());
        }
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
