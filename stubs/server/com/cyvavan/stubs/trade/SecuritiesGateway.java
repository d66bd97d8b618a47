// Stands in for the securities trading gateway (not served): the ayers-schema WebSocket channel at
// /ayers that tests start in-process; accounts, sessions kept alive by heartbeats, currency rates.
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
import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class SecuritiesGateway {

    /** A securities or fund trading account. */
    public static final class Account {
        final String code;
        volatile String password;
        final String email;
        final String mobile;
        volatile boolean forceChangePwd;
        /** When set, a password login waits for CLIENT_2ND_AUTH_REQ with this token. */
        volatile String secondFactorToken;
        volatile long pwdDateUpdated;

        Account(String code, String password, String email, String mobile) {
            this.code = code;
            this.password = password;
            this.email = email;
            this.mobile = mobile;
        }

        public String password() {
            return password;
        }
    }

    static final class Session {
        final long no;
        final Account account;
        volatile boolean verified;
        volatile long lastBeat;

        Session(long no, Account account, boolean verified, long now) {
            this.no = no;
            this.account = account;
            this.verified = verified;
            this.lastBeat = now;
        }
    }

    public static final String PATH = "/ayers";
    public static final long BEAT_INTERVAL_MS = 10_000;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    private final Map<CurrencyType, Double> rates = new LinkedHashMap<>();
    private final AtomicLong sessionSeq = new AtomicLong(880001);
    private volatile long expiryMs = 3 * BEAT_INTERVAL_MS;

    public SecuritiesGateway() {
        rates.put(CurrencyType.HKD, 1.0);
        rates.put(CurrencyType.USD, 7.8);
        rates.put(CurrencyType.CNY, 1.08);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!PATH.equals(request.getPath())) return new MockResponse().setResponseCode(404);
                return new MockResponse()
                        .addHeader("Client-Ip", server.getHostName())
                        .withWebSocketUpgrade(new Connection());
            }
        });
    }

    public SecuritiesGateway start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The base URL the app's "env_trade_url_" setting takes. */
    public String baseUrl() {
        return "ws://" + server.getHostName() + ":" + server.getPort() + "/";
    }

    public Account addAccount(String code, String password, String email, String mobile) {
        Account a = new Account(code, password, email, mobile);
        accounts.put(code, a);
        return a;
    }

    public Account account(String code) {
        return accounts.get(code);
    }

    /** Heartbeat periods (10 s each) a session survives without a heartbeat. */
    public void setExpiryBeats(int beats) {
        expiryMs = beats * BEAT_INTERVAL_MS;
    }

    public void setRate(CurrencyType ccy, double rate) {
        synchronized (rates) {
            rates.put(ccy, rate);
        }
    }

    /** The live, verified session of the account, or null. */
    public Long sessionOf(String code) {
        long now = System.currentTimeMillis();
        for (Session s : sessions.values()) {
            if (s.account.code.equals(code) && s.verified && now - s.lastBeat <= expiryMs) return s.no;
        }
        return null;
    }

    private final class Connection extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            TradeMsgCarrier in;
            try {
                in = TradeMsgCarrier.parseFrom(bytes.toByteArray());
            } catch (InvalidProtocolBufferException e) {
                webSocket.send(okio.ByteString.of(fail(TradeMsgCarrier.getDefaultInstance(),
                        TreadeRetCode.PARSE_PROTO_FAILED, "bad carrier").toByteArray()));
                return;
            }
            TradeMsgCarrier out;
            try {
                out = handle(in);
            } catch (InvalidProtocolBufferException e) {
                out = fail(in, TreadeRetCode.PARSE_PROTO_FAILED, "bad request body");
            }
            if (out != null) webSocket.send(okio.ByteString.of(out.toByteArray()));
        }
    }

    TradeMsgCarrier handle(TradeMsgCarrier in) throws InvalidProtocolBufferException {
        ByteString data = in.getData();
        long now = System.currentTimeMillis();
        sessions.values().removeIf(s -> now - s.lastBeat > expiryMs);
        switch (in.getType()) {
            case CLIENT_AUTH_REQ: {
                ClientAuthReq req = ClientAuthReq.parseFrom(data);
                Account a = accounts.get(req.getClientAccCode());
                if (a == null) return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Account not found");
                String pwd = RsaKeys.decrypt(req.getPwd());
                if (pwd == null || !pwd.equals(a.password)) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Invalid account or password");
                }
                ClientAuthRsp.Builder rsp = ClientAuthRsp.newBuilder().setClientAccCode(a.code);
                if (a.forceChangePwd) return ok(in, rsp.setForceChangePwd(true).build().toByteString());
                boolean twoFactor = a.secondFactorToken != null;
                Session s = newSession(a, !twoFactor, now);
                rsp.setSessionNo(s.no);
                if (twoFactor) rsp.setMode(TwoFactorMode.SECOND_PWD);
                return ok(in, rsp.build().toByteString());
            }
            case CLIENT_2ND_AUTH_REQ: {
                Client2ndAuthReq req = Client2ndAuthReq.parseFrom(data);
                Session s = sessions.get(req.getSessionNo());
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
                Session s = live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                s.lastBeat = now;
                return ok(in, ByteString.EMPTY);
            }
            case CCY_ENQ_REQ: {
                CcyEnqReq req = CcyEnqReq.parseFrom(data);
                if (!loggedIn(req.getClientAccCode())) {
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
                Session s = live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                sessions.remove(s.no);
                return ok(in, ClientLogoutRsp.newBuilder().setClientAccCode(s.account.code).build().toByteString());
            }
            case CHG_PWD_REQ: {
                ChangePasswordReq req = ChangePasswordReq.parseFrom(data);
                Account a = accounts.get(req.getClientAccCode());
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
                Account a = accounts.get(req.getClientAccCode());
                if (a == null || !a.email.equals(req.getEmail()) || !a.mobile.equals(req.getMobile())) {
                    return fail(in, TreadeRetCode.AYERS_SERVER_ERROR, "Account details do not match");
                }
                a.password = String.valueOf(100000 + (now % 900000));
                a.forceChangePwd = true;
                sessions.values().removeIf(s -> s.account == a);
                return ok(in, ByteString.EMPTY);
            }
            case UPDATE_PWD_DATE_REQ: {
                UpdatePasswordDateReq req = UpdatePasswordDateReq.parseFrom(data);
                Session s = live(req.getSessionNo(), req.getClientAccCode());
                if (s == null) return fail(in, TreadeRetCode.ACCOUNT_NOT_LOGIN, "Account not logged in");
                s.account.pwdDateUpdated = now;
                return ok(in, ByteString.EMPTY);
            }
            default:
                return fail(in, TreadeRetCode.UNDEFINE_REQUEST_TYPE, "Unsupported request " + in.getType());
        }
    }

    private Session newSession(Account a, boolean verified, long now) {
        Session s = new Session(sessionSeq.incrementAndGet(), a, verified, now);
        sessions.put(s.no, s);
        return s;
    }

    private Session live(long no, String code) {
        Session s = sessions.get(no);
        return s != null && s.verified && s.account.code.equals(code) ? s : null;
    }

    private boolean loggedIn(String code) {
        for (Session s : sessions.values()) {
            if (s.verified && s.account.code.equals(code)) return true;
        }
        return false;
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
