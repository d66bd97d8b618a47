// Stands in for the securities trading gateway (not served): the ayers-schema channel at /ayers
// (securities and fund accounts) with password checks, heartbeat-kept sessions and currency rates;
// each account's books (SecuritiesBook) answer the trading requests, and order changes are pushed.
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
import cyvavan.ayers_gateway.NotificationDuplicateRsp;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.ResetPasswordReq;
import cyvavan.ayers_gateway.TradeMsgCarrier;
import cyvavan.ayers_gateway.TradeRetCode;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.ayers_gateway.TwoFactorMode;
import cyvavan.ayers_gateway.UpdatePasswordDateReq;
import cyvavan.ayers_gateway.ClientBalanceReq;
import cyvavan.ayers_gateway.ClientOrderReq;
import cyvavan.ayers_gateway.MultiOrderReq;
import cyvavan.ayers_gateway.MultiOrderRsp;
import cyvavan.ayers_gateway.MultiTradeRsp;
import cyvavan.ayers_gateway.OrderActionAddReq;
import cyvavan.ayers_gateway.OrderActionCancelReq;
import cyvavan.ayers_gateway.OrderActionRsp;
import cyvavan.ayers_gateway.OrderActionUpdateReq;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.OrderChargeReq;
import cyvavan.ayers_gateway.PortfolioReq;
import cyvavan.ayers_gateway.QryClientOrderRsp;
import cyvavan.ayers_gateway.QryClientTradeRsp;
import cyvavan.ayers_gateway.RequestType;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public final class SecuritiesGateway {

    public static final String PATH = "/ayers";
    private static final long DAY_MS = 24 * 3600_000L;

    public final TradeAccounts accounts = new TradeAccounts(880000);
    private final Map<CurrencyType, Double> rates = new LinkedHashMap<>();
    public final SecuritiesBook book = new SecuritiesBook(ccy -> {
        synchronized (rates) {
            return rates.get(ccy);
        }
    });
    /** Sends a push frame to the channel's connections (set by TradeServer). */
    volatile Consumer<byte[]> pusher = frame -> { };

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
        if (in.getType() != RequestType.CCY_ENQ_REQ && in.getType().getNumber() >= RequestType.CLIENT_BALANCE_REQ_VALUE) {
            return trade(in, data);
        }
        switch (in.getType()) {
            case CLIENT_AUTH_REQ: {
                ClientAuthReq req = ClientAuthReq.parseFrom(data);
                TradeAccounts.Account a = accounts.get(req.getClientAccCode());
                if (a == null) return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Account not found");
                String pwd = RsaKeys.decrypt(req.getPwd());
                if (pwd == null || !pwd.equals(a.password)) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Invalid account or password");
                }
                ClientAuthRsp.Builder rsp = passwordExpiry(ClientAuthRsp.newBuilder().setClientAccCode(a.code), a, now);
                if (a.forceChangePwd) return ok(in, rsp.setForceChangePwd(true).build().toByteString());
                boolean twoFactor = a.secondFactorToken != null;
                // one session an account: the one logged in before hears that it was taken over
                for (TradeAccounts.Session old : accounts.endLive(a)) {
                    pusher.accept(TradeMsgCarrier.newBuilder().setType(RequestType.PUSH_DUPLICATE_LOGIN)
                            .setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED))
                            .setData(NotificationDuplicateRsp.newBuilder().setClientAccCode(a.code).setSessionNo(old.no)
                                    .build().toByteString()).build().toByteArray());
                }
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
                return ok(in, passwordExpiry(ClientAuthRsp.newBuilder(), s.account, now).setClientAccCode(s.account.code)
                        .setSessionNo(s.no).build().toByteString());
            }
            case ACCT_HEART_BEATING_REQ: {
                AccountHeartBeatReq req = AccountHeartBeatReq.parseFrom(data);
                TradeAccounts.Session s = accounts.live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                s.lastBeat = now;
                // resting orders fill as the quote server's prices reach them
                match();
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
                a.forceChangePwd = true;
                accounts.resetPassword(a);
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

    /** An expiring password's date, with the reminder in its last week (a postpone or a change dates it anew). */
    private static ClientAuthRsp.Builder passwordExpiry(ClientAuthRsp.Builder rsp, TradeAccounts.Account a, long now) {
        if (a.pwdValidDays <= 0) return rsp;
        long expiry = a.pwdDateUpdated + a.pwdValidDays * DAY_MS;
        return rsp.setPwdExpiryDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(expiry)))
                .setAlertChangePwd(now > expiry - 7 * DAY_MS);
    }

    /** Releases and fills what the quote server's prices now reach and pushes the changed orders and their trades. */
    public void match() {
        for (SecuritiesBook.Order o : book.match()) push(o, o.status == OrderStatus.FEX);
    }

    private void push(SecuritiesBook.Order o, boolean traded) {
        pusher.accept(TradeMsgCarrier.newBuilder().setType(RequestType.PUSH_ORDER)
                .setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED))
                .setData(book.toToday(o).toByteString()).build().toByteArray());
        if (traded) {
            pusher.accept(TradeMsgCarrier.newBuilder().setType(RequestType.PUSH_TRADE)
                    .setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED))
                    .setData(book.tradeNotice(o).toByteString()).build().toByteArray());
            // the fill moved the account's cash: its new balance
            pusher.accept(TradeMsgCarrier.newBuilder().setType(RequestType.PUSH_CASH_IO)
                    .setRet(TradeRetCode.newBuilder().setCode(TreadeRetCode.SUCCESSED))
                    .setData(book.balance(o.account).toByteString()).build().toByteArray());
        }
    }

    /** The trading requests: each needs the account's live session and is answered from its books. */
    private TradeMsgCarrier trade(TradeMsgCarrier in, ByteString data) throws InvalidProtocolBufferException {
        String account;
        long session;
        switch (in.getType()) {
            case CLIENT_BALANCE_REQ: {
                ClientBalanceReq r = ClientBalanceReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case PORTFOLIO_REQ: {
                PortfolioReq r = PortfolioReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case ORDER_CHARGE_REQ: {
                OrderChargeReq r = OrderChargeReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case ORDER_ACTION_ADD_REQ: {
                OrderActionAddReq r = OrderActionAddReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case ORDER_ACTION_UPDATE_REQ: {
                OrderActionUpdateReq r = OrderActionUpdateReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case ORDER_ACTION_CANCEL_REQ: {
                OrderActionCancelReq r = OrderActionCancelReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case CLIENT_ORDER_REQ:
            case CLIENT_TRADE_REQ: {
                ClientOrderReq r = ClientOrderReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            case MULTI_ORDER_REQ:
            case MULTI_TRADE_REQ: {
                MultiOrderReq r = MultiOrderReq.parseFrom(data);
                account = r.getClientAccCode();
                session = r.getSessionNo();
                break;
            }
            default:
                return fail(in, TreadeRetCode.UNDEFINE_REQUEST_TYPE, "Unsupported request " + in.getType());
        }
        TradeAccounts.Session s = accounts.live(session, account);
        if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
        s.lastBeat = System.currentTimeMillis();
        match();
        try {
            switch (in.getType()) {
                case CLIENT_BALANCE_REQ:
                    return ok(in, book.balance(account).toByteString());
                case PORTFOLIO_REQ:
                    return ok(in, book.portfolio(account).toByteString());
                case ORDER_CHARGE_REQ: {
                    OrderChargeReq r = OrderChargeReq.parseFrom(data);
                    return ok(in, book.charge(account, r.getBsFlag(), r.getExchangeCode(), r.getPrice(), r.getQty()).toByteString());
                }
                case ORDER_ACTION_ADD_REQ:
                    return orderReply(in, book.add(account, OrderActionAddReq.parseFrom(data)));
                case ORDER_ACTION_UPDATE_REQ: {
                    OrderActionUpdateReq r = OrderActionUpdateReq.parseFrom(data);
                    return orderReply(in, book.update(account, r.getOrderNo(), r.getPrice(), r.getQty(), r.getHoldReleaseCondition()));
                }
                case ORDER_ACTION_CANCEL_REQ:
                    return orderReply(in, book.cancel(account, OrderActionCancelReq.parseFrom(data).getOrderNo()));
                case CLIENT_ORDER_REQ:
                    return ok(in, QryClientOrderRsp.newBuilder().setClientAccCode(account)
                            .addAllOrders(book.today(account, false)).build().toByteString());
                case CLIENT_TRADE_REQ:
                    return ok(in, QryClientTradeRsp.newBuilder().setClientAccCode(account)
                            .addAllOrders(book.today(account, true)).build().toByteString());
                default: {
                    MultiOrderReq r = MultiOrderReq.parseFrom(data);
                    boolean trades = in.getType() == RequestType.MULTI_TRADE_REQ;
                    List<cyvavan.ayers_gateway.MultiOrderSubRsp> orders =
                            book.history(account, r.getFromTradeDate(), r.getToTradeDate(), trades);
                    return ok(in, trades ? MultiTradeRsp.newBuilder().setClientAccCode(account).addAllOrders(orders).build().toByteString()
                            : MultiOrderRsp.newBuilder().setClientAccCode(account).addAllOrders(orders).build().toByteString());
                }
            }
        } catch (SecuritiesBook.Refused e) {
            return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, e.getMessage());
        }
    }

    /** Answers an order action, pushes the order's new state, and fills it if the price already reaches it. */
    private TradeMsgCarrier orderReply(TradeMsgCarrier in, SecuritiesBook.Order o) {
        TradeMsgCarrier reply = ok(in, OrderActionRsp.newBuilder().setClientAccCode(o.account).setOrderNo(o.no)
                .setOrderStatus(o.status).build().toByteString());
        push(o, false);
        match();
        return reply;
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
