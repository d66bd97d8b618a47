// Stand-in for the app's backend API (not served): the in-process HTTP server tests start and point the app at.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonParseException;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {
    interface Route {
        Reply handle(Call c);
    }

    /** A route behind a Bearer token; s is null for a guest where guests are let in. */
    interface UserRoute {
        Reply handle(Call c, Sessions.Session s);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Call> log = new CopyOnWriteArrayList<>();
    private final List<BackendUser> users = new CopyOnWriteArrayList<>();
    private final AtomicInteger userSeq = new AtomicInteger(10000001);
    private final Map<String, String> guestRights = new LinkedHashMap<>();
    private final Map<String, String[]> thirdCodes = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile String quoteUrl;
    volatile boolean newDeviceCheck;
    final Sessions sessions = new Sessions();
    final MarketRightsApi marketRights;
    final SmsApi sms;
    final AgreementApi agreements;
    final MessageApi messages;
    final MsgApi msgs;
    final AppVersionApi appVersion;
    final DictApi dicts;
    final MeApi me;
    final OptionalApi optionals;
    public final OpenAccountApi openAccount;
    public final FundApi funds;
    public final EsopApi esop;
    final ContractApi contracts;
    final BrokerApi brokers;
    public final HomeApi home;
    public final FundsFlowApi fundsFlow;
    public final FundMarketApi fundMarket;
    public final TradeCalendarApi calendar;
    public final NewShareDetailApi newShares;

    public Backend() {
        guestRights.put("HK_STOCK", "DELAY_QUOTE_MSG");
        guestRights.put("US_STOCK", "DELAY_QUOTE_MSG");
        guestRights.put("HK_FUTURES", "DELAY_QUOTE_MSG");
        new AuthApi(this);
        new AccountApi(this);
        marketRights = new MarketRightsApi(this);
        sms = new SmsApi(this);
        new EmailCodeApi(this);
        dicts = new DictApi(this);
        new PasswordApi(this);
        new PhoneApi(this);
        new EmailApi(this);
        agreements = new AgreementApi(this);
        messages = new MessageApi(this);
        appVersion = new AppVersionApi(this);
        me = new MeApi(this);
        optionals = new OptionalApi(this);
        openAccount = new OpenAccountApi(this);
        funds = new FundApi(this);
        esop = new EsopApi(this);
        home = new HomeApi(this);
        contracts = new ContractApi(this);
        brokers = new BrokerApi(this);
        msgs = new MsgApi(this);
        fundsFlow = new FundsFlowApi(this);
        fundMarket = new FundMarketApi(this);
        calendar = new TradeCalendarApi(this);
        newShares = new NewShareDetailApi(this);
        new TradingConfigApi(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(new Call(request)).toResponse();
            }
        });
    }

    public Backend start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** "http://127.0.0.1:PORT/": the app's common base URL (its paths are appended to it). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    // --- users and settings ---

    public BackendUser addUser(BackendUser u) {
        if (u.userNo == null) u.userNo = String.valueOf(userSeq.getAndIncrement());
        users.add(u);
        return u;
    }

    /** The user whose phone login name (e.g. "8613800000000") or e-mail is loginName, or null. */
    public BackendUser user(String loginName) {
        if (loginName == null) return null;
        for (BackendUser u : users) {
            if (loginName.equals(u.phone()) || loginName.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    /** Quote-socket address handed to the app in User.market (url, and its host as each right's ip). */
    public void setQuoteUrl(String url) {
        quoteUrl = url;
    }

    public String quoteUrl() {
        return quoteUrl;
    }

    /** Rights of guests, and of users for markets they have no own right for (mutable). */
    public Map<String, String> guestRights() {
        return guestRights;
    }

    /** On: password logins from a device the user never logged in from with an SMS code get 2011102. */
    public void setNewDeviceCheck(boolean on) {
        newDeviceCheck = on;
    }

    /** The uuid of the company the session of accessToken is logged in to, or null. */
    public String sessionCompany(String accessToken) {
        Sessions.Session s = sessions.byAccess(accessToken);
        return s == null || s.company == null ? null : s.company.uuid;
    }

    /** The app release that "check for updates" offers, with its notes and the APK it downloads. */
    public void releaseApp(String version, String notes, boolean force, byte[] apk) {
        appVersion.release(version, notes, force, apk);
    }

    public void setAccessTtlSeconds(long seconds) {
        sessions.accessTtlSeconds = seconds;
    }

    public void setRefreshTtlSeconds(long seconds) {
        sessions.refreshTtlSeconds = seconds;
    }

    public void expireAccessTokens(BackendUser u) {
        for (Sessions.Session s : sessions.of(u)) s.accessExpiresAt = System.currentTimeMillis() - 1;
    }

    public void expireRefreshTokens(BackendUser u) {
        for (Sessions.Session s : sessions.of(u)) s.refreshExpiresAt = System.currentTimeMillis() - 1;
    }

    /** Access tokens of u that are neither revoked nor expired. */
    public List<String> liveAccessTokens(BackendUser u) {
        List<String> list = new ArrayList<>();
        for (Sessions.Session s : sessions.of(u)) if (!s.accessExpired()) list.add(s.access);
        return list;
    }

    /** How many device/login/check/id calls came from deviceId (refresh null: any, else "TIMER"/"MANUAL"). */
    public int realTimeChecks(String deviceId, String refresh) {
        return marketRights.checks(deviceId, refresh);
    }

    /** Closes u's account: it can no longer log in and its sessions end. */
    void removeUser(BackendUser u) {
        users.remove(u);
        for (Sessions.Session s : sessions.of(u)) sessions.revoke(s);
    }

    /** A coupon of u, e.g. type "NOTCONVERT". */
    public void addCoupon(BackendUser u, String type, String name) {
        me.coupons.computeIfAbsent(u.userNo, k -> new CopyOnWriteArrayList<>()).add(new String[]{type, name});
    }

    /** Names of the devices u logged in from, in first-login order. */
    public List<String> deviceNames(BackendUser u) {
        List<String> list = new ArrayList<>();
        for (MeApi.Device d : me.devices.getOrDefault(u.userNo, new ArrayList<>())) list.add(d.name);
        return list;
    }

    /** A row ({name, value}: phone or e-mail) of the customer-service contacts of contactId. */
    public void contact(String contactId, String name, String value) {
        me.contacts.computeIfAbsent(contactId, k -> new CopyOnWriteArrayList<>()).add(new String[]{name, value});
    }

    /** Feedback texts u sent, oldest first. */
    public List<String> feedbackOf(BackendUser u) {
        List<String> list = new ArrayList<>();
        for (String[] f : me.feedback) if (f[0].equals(u.userNo)) list.add(f[1]);
        return list;
    }

    /** The due-diligence answer u last gave, or null. */
    public String dueDiligence(BackendUser u) {
        return me.dueDiligence.get(u.userNo);
    }

    /** Whether u must update the account-opening info (account) or the client info (employment). */
    public void infoOutdated(BackendUser u, boolean account, boolean employment) {
        if (account) me.accountInfoOutdated.add(u.userNo); else me.accountInfoOutdated.remove(u.userNo);
        if (employment) me.employmentInfoOutdated.add(u.userNo); else me.employmentInfoOutdated.remove(u.userNo);
    }

    /** Whether u (a US-market user) has filed the W-8 form. */
    public void w8Filed(BackendUser u, boolean filed) {
        if (filed) me.w8Filed.add(u.userNo); else me.w8Filed.remove(u.userNo);
    }

    /** Adds a fund request of u in process: kind "DEPOSIT", "WITHDRAWAL", "TRANSFER" or "CURRENCY_EXCHANGE". */
    public void fundInProcess(BackendUser u, String kind) {
        me.inProcess.computeIfAbsent(u.userNo, k -> new CopyOnWriteArrayList<>()).add(kind);
    }

    /** The date of the standing authorization u granted, or null. */
    public String standingAuthorization(BackendUser u) {
        return me.authorizations.get(u.userNo);
    }

    /** Whether u has the "Pro" real-time quotes activated. */
    public void pro(BackendUser u, boolean on) {
        if (on) me.pro.add(u.userNo); else me.pro.remove(u.userNo);
    }

    /** The text of operation noun key (e.g. "activateCyvavanPro") of type (e.g. "POPUP"). */
    public void operationNoun(String key, String type, String text) {
        me.nouns.put(key + "/" + type, text);
    }

    /** An item of advertising position code (e.g. "MY_BANNER"). */
    public void operationItem(String positionCode, String activityName, String picturesUri, String jumpType, String jumpUrl) {
        me.positions.computeIfAbsent(positionCode, k -> new CopyOnWriteArrayList<>())
                .add(new String[]{activityName, picturesUri, jumpType, jumpUrl});
    }

    public boolean hasUser(BackendUser u) {
        return users.contains(u);
    }

    // --- third-party sign-in ---

    /** A one-time code the WeChat/Weibo sign-in hands the app for openId (the server resolves it). */
    public String thirdAuthCode(String thirdType, String openId) {
        String code = thirdType + "-" + java.util.UUID.randomUUID();
        thirdCodes.put(code, new String[]{thirdType, openId});
        return code;
    }

    /** The open id that code gives for thirdType (once), or null. */
    String thirdOpenId(String thirdType, String code) {
        // Weibo's sign-in hands the app a uid and an access token, sent as "uid_token"
        String uid = null;
        if ("weibo".equals(thirdType) && code != null && code.indexOf('_') > 0) {
            uid = code.substring(0, code.indexOf('_'));
            code = code.substring(code.indexOf('_') + 1);
        }
        String[] t = code == null ? null : thirdCodes.remove(code);
        return t != null && t[0].equals(thirdType) && (uid == null || uid.equals(t[1])) ? t[1] : null;
    }

    /** The user bound to openId for thirdType, or null. */
    public BackendUser thirdUser(String thirdType, String openId) {
        for (BackendUser u : users) if (openId != null && openId.equals(u.thirdIds.get(thirdType))) return u;
        return null;
    }

    // --- SMS and agreements ---

    /** Every SMS code sent, oldest first. */
    public List<Sms> smsLog() {
        return sms.log();
    }

    /** The code of the last SMS sent to phone (area code + mobile), or null. */
    public String lastSmsCode(String phone) {
        Sms last = sms.last(phone);
        return last == null ? null : last.code;
    }

    public void expireSmsCode(String phone) {
        Sms last = sms.last(phone);
        if (last != null) last.expiresAt = System.currentTimeMillis() - 1;
    }

    /** An agreement users must agree to; path is the URL (or H5-relative path) of its text. */
    public void agreement(String clauseCode, String path) {
        agreements.define(clauseCode, path);
    }

    /** The instrument codes on the user's watchlist, in order. */
    public List<String> watchlist(BackendUser u) {
        return optionals.codes(u);
    }

    public void signAgreement(BackendUser u, String clauseCode) {
        agreements.sign(u, clauseCode);
    }

    public boolean agreed(BackendUser u, String clauseCode) {
        return agreements.agreed("user:" + u.userNo, clauseCode);
    }

    /** An entry of a server dictionary, e.g. dict("/H5_URLs", "website", url). */
    public void dict(String dictName, String keyText, String valueText) {
        dicts.put(dictName, keyText, valueText);
    }

    /** Contracts (a JSON array, e.g. QuoteServer.contractsJson()) the contract table download hands out as changed at updateTime. */
    public void contracts(String contractsJson, String updateTime) {
        contracts.put(contractsJson, updateTime);
    }

    /** An HK broker of the broker table download, its name as changed at updateTime. */
    public void broker(String brokerNo, String name, String updateTime) {
        brokers.put(brokerNo, name, updateTime);
    }

    // --- messages and push ---

    /** An unread message to u (esop: in the ESOP channel). */
    public void sendMessage(BackendUser u, boolean esop) {
        messages.send(u, esop);
    }

    /** A message titled title in channel ("EDXY" news, "SYSTEM", "ESOP") to u; instrCodes are its related stocks. */
    public void sendMessage(BackendUser u, String channel, String title, String... instrCodes) {
        msgs.send(u, channel, title, instrCodes);
    }

    /** Whether u has read the message titled title. */
    public boolean messageRead(BackendUser u, String title) {
        return msgs.read(u, title);
    }

    /** The content shares recorded, oldest first: {title, url}. */
    public List<String[]> contentShares() {
        return new ArrayList<>(msgs.shares);
    }

    /** The push client id deviceId reported, or null. */
    public String pushCid(String deviceId) {
        return messages.pushCids.get(deviceId);
    }

    // --- request log ---

    public List<Call> requests() {
        return new ArrayList<>(log);
    }

    /** Logged requests to path, e.g. "/open/auth/v2/token". */
    public List<Call> requests(String path) {
        List<Call> list = new ArrayList<>();
        for (Call c : log) if (c.path.equals(path)) list.add(c);
        return list;
    }

    public void clearRequests() {
        log.clear();
    }

    // --- routing ---

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    Route authed(final boolean guestOk, final UserRoute route) {
        return new Route() {
            @Override
            public Reply handle(Call c) {
                String token = c.bearer();
                if (token == null) return guestOk ? route.handle(c, null) : Reply.http(401, 2010112, "invalid access token");
                Sessions.Session s = sessions.byAccess(token);
                if (s == null) return Reply.http(401, 2010112, "invalid access token");
                if (s.accessExpired()) return Reply.http(401, 2010114, "access token expired");
                return route.handle(c, s);
            }
        };
    }

    private Reply handle(Call c) {
        log.add(c);
        Route route = routes.get(c.method + " " + c.path);
        if (route == null) {
            for (String key : routes.keySet()) {
                if (key.endsWith(" " + c.path)) return Reply.http(405, 405, "method not allowed");
            }
            return Reply.http(404, 404, "not found: " + c.path);
        }
        try {
            return route.handle(c);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return Reply.fail(2010000, "invalid request");
        } catch (RuntimeException e) {
            return Reply.http(500, 500, String.valueOf(e));
        }
    }

    /** Puts a contract on the user's watchlist in a category ("ALL", "FOREX", "FUND"). */
    public void watch(BackendUser u, String exchange, String code, String category) {
        optionals.put(u, exchange, code, category);
    }
}
