// Stands in for the securities trading gateway (not served): the ayers-schema channel at /ayers
// (securities and fund accounts) with password checks, heartbeat-kept sessions and currency rates.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.backend.RsaKeys;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import cyvavan.ayers_gateway.AccountHeartBeatReq;
import cyvavan.ayers_gateway.CcyEnqReq;
import cyvavan.ayers_gateway.CcyEnqRsp;
import cyvavan.ayers_gateway.CcyEnqSubRsp;
import cyvavan.ayers_gateway.ChangePasswordReq;
import cyvavan.ayers_gateway.Client2ndAuthReq;
import cyvavan.ayers_gateway.ClientAuthReq;
import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.ClientLogoutReq;
import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.ResetPasswordReq;
import cyvavan.ayers_gateway.TradeMsgCarrier;
import cyvavan.ayers_gateway.TradeRetCode;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.ayers_gateway.TwoFactorMode;
import cyvavan.ayers_gateway.UpdatePasswordDateReq;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SecuritiesGateway {

    public static final String PATH = "/ayers";

    public final TradeAccounts accounts = new TradeAccounts(880000);
    private final Map<CurrencyType, Double> rates = new LinkedHashMap<>();

    SecuritiesGateway() {
        rates.put(CurrencyType.HKD, 1.0);
        rates.put(CurrencyType.USD, 7.8);
        rates.put(CurrencyType.CNY, 1.08);
    }

    public void setRate(CurrencyType ccy, double rate) {
        synchronized (rates) {
            rates.put(ccy, rate);
        }
    }

    byte[] onFrame(byte[] frame) {
        TradeMsgCarrier in;
        try {
            in = TradeMsgCarrier.parseFrom(frame);
        } catch (InvalidProtocolBufferException e) {
            return fail(TradeMsgCarrier.getDefaultInstance(), TreadeRetCode.PARSE_PROTO_FAILED, "bad carrier").toByteArray();
        }
        try {
            return handle(in).toByteArray();
        } catch (InvalidProtocolBufferException e) {
            return fail(in, TreadeRetCode.PARSE_PROTO_FAILED, "bad request body").toByteArray();
        }
    }

    TradeMsgCarrier handle(TradeMsgCarrier in) throws InvalidProtocolBufferException {
        ByteString data = in.getData();
        long now = System.currentTimeMillis();
        accounts.expire();
        switch (in.getType()) {
            case CLIENT_AUTH_REQ: {
                ClientAuthReq req = ClientAuthReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                if (a == null) return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Account not found");
                String pwd = RsaKeys.decrypt(req.getPwd());
                if (pwd == null || !pwd.equals(a.password)) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Invalid account or password");
                }
                ClientAuthRsp.Builder rsp = ClientAuthRsp.newBuilder().setClientAccCode(a.code);
                if (a.forceChangePwd) return ok(in, rsp.setForceChangePwd(true).build().toByteString());
                boolean twoFactor = a.secondFactorToken != null;
                TradeAccounts.Session s = accounts.open(a, !twoFactor);
                rsp.setSessionNo(s.no);
                if (twoFactor) rsp.setMode(TwoFactorMode.SECOND_PWD);
                return ok(in, rsp.build().toByteString());
            }
            case CLIENT_2ND_AUTH_REQ: {
                Client2ndAuthReq req = Client2ndAuthReq.parseFrom(data);
                TradeAccounts.Session s = accounts.pending(req.getSessionNo());
                if (s == null || !s.account.code.equals(req.getClientAccCode())) {
                    return fail(in, TreadeRetCode.VERIFY_SESSION_FAILED, "Session not found");
                }
                if (!req.getToken().equals(s.account.secondFactorToken)) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Invalid verification code");
                }
                s.verified = true;
                s.lastBeat = now;
                return ok(in, ClientAuthRsp.newBuilder().setClientAccCode(s.account.code).setSessionNo(s.no)
                        .build().toByteString());
            }
            case ACCT_HEART_BEATING_REQ: {
                AccountHeartBeatReq req = AccountHeartBeatReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                s.lastBeat = now;
                return ok(in, ByteString.EMPTY);
            }
            case CCY_ENQ_REQ: {
                CcyEnqReq req = CcyEnqReq.parseFrom(data);
                if (!accounts.loggedIn(req.getClientAccCode())) {
                    return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                }
                CcyEnqRsp.Builder rsp = CcyEnqRsp.newBuilder().setClientAccCode(req.getClientAccCode());
                synchronized (rates) {
                    for (Map.Entry<CurrencyType, Double> e : rates.entrySet()) {
                        rsp.addCcy(CcyEnqSubRsp.newBuilder().setCcy(e.getKey()).setBaseCcy("HKD")
                                .setRate(e.getValue()).setBidRate(e.getValue()).setAskRate(e.getValue()));
                    }
                }
                return ok(in, rsp.build().toByteString());
            }
            case CLIENT_LOGOUT_REQ: {
                ClientLogoutReq req = ClientLogoutReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                accounts.close(s);
                return ok(in, ClientLogoutRsp.newBuilder().setClientAccCode(s.account.code).build().toByteString());
            }
            case CHG_PWD_REQ: {
                ChangePasswordReq req = ChangePasswordReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                if (a == null) return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Account not found");
                String oldPwd = RsaKeys.decrypt(req.getOldPwd());
                String newPwd = RsaKeys.decrypt(req.getNewPwd());
                if (oldPwd == null || !oldPwd.equals(a.password)) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Old password is incorrect");
                }
                if (newPwd == null || newPwd.length() < 6) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Invalid new password");
                }
                a.password = newPwd;
                a.forceChangePwd = false;
                a.pwdDateUpdated = now;
                return ok(in, ByteString.EMPTY);
            }
            case RESET_PWD_REQ: {
                ResetPasswordReq req = ResetPasswordReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                if (a == null || !a.email.equals(req.getEmail()) || !a.mobile.equals(req.getMobile())) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Account details do not match");
                }
                a.password = String.valueOf(100000 + (now % 900000));
                a.forceChangePwd = true;
                accounts.closeAll(a);
                return ok(in, ByteString.EMPTY);
            }
            case UPDATE_PWD_DATE_REQ: {
                UpdatePasswordDateReq req = UpdatePasswordDateReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                s.account.pwdDateUpdated = now;
                return ok(in, ByteString.EMPTY);
            }
            default:
                return fail(in, TreadeRetCode.UNDEFINE_REQUEST_TYPE, "Unsupported request " + in.getType());
        }
    }

    private static TradeMsgCarrier ok(TradeMsgCarrier in, ByteString data) {
        return reply(in).setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED)).setData(data).build();
    }

    private static TradeMsgCarrier fail(TradeMsgCarrier in, TreadeRetCode code, String msg) {
        return reply(in).setRet(TradeRetCode.newBuilder().setCode(code).setMsg(msg)).build();
    }

    private static TradeMsgCarrier.Builder reply(TradeMsgCarrier in) {
        return TradeMsgCarrier.newBuilder()
                .setSeriesId(in.getSeriesId())
                .setType(in.getType())
                .setVersion(in.getVersion())
                .setPlatform(in.getPlatform())
                .setDeviceId(in.getDeviceId());
    }
}
