// Stands in for the forex (MT5) trading gateway (not served): the mt5-schema channel at /mt5 with
// password checks, heartbeat-kept sessions, logout and password change/reset, balance, positions, orders,
// deals, history orders and trade requests on the accounts' books (Mt5Book). A new login to an account ends its
// earlier session with a duplicate-login push.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.backend.RsaKeys;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import cyvavan.mt5.ChangePasswordReq;
import cyvavan.mt5.ClientBalanceReq;
import cyvavan.mt5.ClientTradeRsp;
import cyvavan.mt5.ClientTradeRsps;
import cyvavan.mt5.HistoryOrderRsps;
import cyvavan.mt5.MultiOrderReq;
import cyvavan.mt5.MultiTradeReq;
import cyvavan.mt5.NotificationDuplicateRsp;
import cyvavan.mt5.PositionRsps;
import cyvavan.mt5.QueryOrderRsps;
import cyvavan.mt5.RequestType;
import cyvavan.mt5.TradeReq;
import cyvavan.mt5.TradeRsp;
import cyvavan.mt5.ClientHeartReq;
import cyvavan.mt5.ClientLoginReq;
import cyvavan.mt5.ClientLoginRsp;
import cyvavan.mt5.ClientLogoutReq;
import cyvavan.mt5.ClientLogoutRsp;
import cyvavan.mt5.ELoginStatus;
import cyvavan.mt5.EPasswordType;
import cyvavan.mt5.ResetPasswordReq;
import cyvavan.mt5.TradeMsgCarrier;
import cyvavan.mt5.TradeRetCode;
import java.util.function.Consumer;

public final class Mt5Gateway {

    public static final String PATH = "/mt5";
    /** Return codes of failed replies. */
    public static final int BAD_REQUEST = 1;
    public static final int NOT_LOGGED_IN = 2;
    public static final int BAD_PASSWORD = 3;

    public final TradeAccounts accounts = new TradeAccounts(550000);
    public final Mt5Book book = new Mt5Book();
    volatile Consumer<byte[]> pusher = frame -> { };

    Mt5Gateway() {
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
        // pending orders fill as the market reaches them, on each request and heartbeat
        match();
        switch (in.getType()) {
            case LOGIN_REQ: {
                ClientLoginReq req = ClientLoginReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                String pwd = RsaKeys.decrypt(req.getPassword());
                if (a == null || pwd == null || !pwd.equals(a.password)) {
                    return fail(in, BAD_PASSWORD, "Invalid account or password");
                }
                endEarlierSessions(a);
                TradeAccounts.Session s = accounts.open(a, true);
                return ok(in, ClientLoginRsp.newBuilder().setStatus(ELoginStatus.LOGIN_SUCCESS)
                        .setClientAccCode(a.code).setSessionNo(s.no).build().toByteString());
            }
            case HEART_BEATING_REQ: {
                ClientHeartReq req = ClientHeartReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                s.lastBeat = System.currentTimeMillis();
                return ok(in, ByteString.EMPTY);
            }
            case LOGOUT_REQ: {
                ClientLogoutReq req = ClientLogoutReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                accounts.close(s);
                return ok(in, ClientLogoutRsp.getDefaultInstance().toByteString());
            }
            case CHG_PWD_REQ: {
                ChangePasswordReq req = ChangePasswordReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                if (a == null) return fail(in, BAD_REQUEST, "Account not found");
                boolean main = req.getPasswordType() == EPasswordType.PASSWORD_MAIN;
                String oldPwd = RsaKeys.decrypt(req.getOldPassword());
                String newPwd = RsaKeys.decrypt(req.getNewPassword());
                // the app asks for the master password as the old one for either change
                if (oldPwd == null || !oldPwd.equals(a.password)) {
                    return fail(in, BAD_PASSWORD, "Old password is incorrect");
                }
                if (newPwd == null || newPwd.length() < 6) return fail(in, BAD_PASSWORD, "Invalid new password");
                if (main) {
                    a.password = newPwd;
                } else {
                    a.investorPassword = newPwd;
                }
                return ok(in, ByteString.EMPTY);
            }
            case RESET_PWD_REQ: {
                ResetPasswordReq req = ResetPasswordReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                if (a == null) return fail(in, BAD_REQUEST, "Account not found");
                accounts.resetPassword(a);
                return ok(in, ByteString.EMPTY);
            }
            case CLIENT_BALANCE_REQ: {
                ClientBalanceReq req = ClientBalanceReq.parseFrom(data);
                if (accounts.live(req.getSessionNo(), req.getClientAccCode()) == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                return ok(in, book.account(req.getClientAccCode()).toByteString());
            }
            case QUERY_POSITION_REQ:
            case QUERY_ORDER_REQ: {
                ClientBalanceReq req = ClientBalanceReq.parseFrom(data);
                if (accounts.live(req.getSessionNo(), req.getClientAccCode()) == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                return ok(in, in.getType() == RequestType.QUERY_POSITION_REQ
                        ? PositionRsps.newBuilder().addAllPositions(book.positions(req.getClientAccCode())).build().toByteString()
                        : QueryOrderRsps.newBuilder().addAllOrders(book.orders(req.getClientAccCode())).build().toByteString());
            }
            case MULTI_TRADE_REQ: {
                MultiTradeReq req = MultiTradeReq.parseFrom(data);
                if (accounts.live(req.getSessionNo(), req.getClientAccCode()) == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                return ok(in, ClientTradeRsps.newBuilder().addAllTrades(book.deals(req.getClientAccCode(),
                        req.getFromTradeDate(), req.getToTradeDate())).build().toByteString());
            }
            case MULTI_ORDER_REQ: {
                MultiOrderReq req = MultiOrderReq.parseFrom(data);
                if (accounts.live(req.getSessionNo(), req.getClientAccCode()) == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                return ok(in, HistoryOrderRsps.newBuilder().addAllOrders(book.historyOrders(req.getClientAccCode(),
                        req.getFromTradeDate(), req.getToTradeDate())).build().toByteString());
            }
            case TRADE_REQ: {
                TradeReq req = TradeReq.parseFrom(data);
                if (accounts.live(req.getSessionNo(), req.getClientAccCode()) == null) return fail(in, NOT_LOGGED_IN, "Account not logged in");
                try {
                    TradeRsp rsp = book.trade(req.getClientAccCode(), req);
                    match();
                    return ok(in, rsp.toByteString());
                } catch (Mt5Book.Refused e) {
                    return fail(in, e.code, e.getMessage());
                }
            }
            default:
                return fail(in, BAD_REQUEST, "Unsupported request " + in.getType());
        }
    }

    /** Fills the pending orders the market reaches and pushes each deal made. */
    private void match() {
        for (ClientTradeRsp deal : book.match()) {
            pusher.accept(TradeMsgCarrier.newBuilder().setType(RequestType.PUSH_TRADE).setRet(TradeRetCode.newBuilder().setCode(0))
                    .setData(deal.toByteString()).build().toByteArray());
        }
    }

    /** One session an account: the one logged in before hears that it was taken over. */
    private void endEarlierSessions(TradeAccounts.Account a) {
        for (TradeAccounts.Session old : accounts.endLive(a)) {
            pusher.accept(TradeMsgCarrier.newBuilder().setType(RequestType.PUSH_DUPLICATE_LOGIN).setRet(TradeRetCode.newBuilder().setCode(0))
                    .setData(NotificationDuplicateRsp.newBuilder().setClientAccCode(a.code).setSessionNo(old.no).build().toByteString())
                    .build().toByteArray());
        }
    }

    private static TradeMsgCarrier ok(TradeMsgCarrier in, ByteString data) {
        return reply(in).setRet(TradeRetCode.newBuilder().setCode(0)).setData(data).build();
    }

    private static TradeMsgCarrier fail(TradeMsgCarrier in, int code, String msg) {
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
