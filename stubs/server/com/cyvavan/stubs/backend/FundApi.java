// Stand-in for the app's backend API (not served): fund accounts' holdings and cash per currency, and
// the users' fund risk assessments (open/fund/...).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FundApi {
    /** One fund held: quantity at today's and yesterday's net asset value, and what it cost. */
    public static final class Holding {
        public final String isin;
        public final String currency;
        public String nameCn;
        public String nameHk;
        public String nameUs;
        public String assetClassType = "MIXED";
        public double quantity;
        public double availableQuantity;
        public double nav;
        public double previousNav;
        public double cost;
        public int riskLevel = 3;
        public boolean buyFlag = true;
        public boolean sellFlag = true;
        public boolean displayFlag = true;
        public boolean complexProductFlag;
        public boolean professionalInvestorFlag;

        public Holding(String isin, String currency, String name, double quantity, double nav, double previousNav, double cost) {
            this.isin = isin;
            this.currency = currency;
            this.nameCn = this.nameHk = this.nameUs = name;
            this.quantity = this.availableQuantity = quantity;
            this.nav = nav;
            this.previousNav = previousNav;
            this.cost = cost;
        }

        double amount() {
            return quantity * nav;
        }
    }

    /** A user's latest fund risk assessment, e.g. result "R3", status "Normal", "ExpiringSoon" or "Expired". */
    public static final class Assessment {
        public String result;
        public String assessmentStatus;
        public String expiryDate;
        public boolean derivative;

        public Assessment(String result, String assessmentStatus, String expiryDate, boolean derivative) {
            this.result = result;
            this.assessmentStatus = assessmentStatus;
            this.expiryDate = expiryDate;
            this.derivative = derivative;
        }
    }

    private final Backend b;
    private final Map<String, List<Holding>> holdings = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Double>> cash = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Double>> inTransit = new ConcurrentHashMap<>();
    private final Map<String, Assessment> assessments = new ConcurrentHashMap<>();

    FundApi(Backend backend) {
        b = backend;
        b.on("GET", "/open/fund/account/asset", b.authed(false, this::asset));
        b.on("GET", "/open/fund/account/balance", b.authed(false, this::balance));
        b.on("GET", "/open/fund/risk-assessment/result", b.authed(false, (c, s) -> {
            Assessment a = assessments.get(s.user.userNo);
            if (a == null) return Reply.fail(2030404, "no risk assessment");
            JsonObject o = new JsonObject();
            o.addProperty("result", a.result);
            o.addProperty("assessmentStatus", a.assessmentStatus);
            o.addProperty("expiryDate", a.expiryDate);
            o.addProperty("isDerivative", a.derivative);
            return Reply.ok(o);
        }));
    }

    public Holding hold(String account, Holding h) {
        holdings.computeIfAbsent(account, k -> new CopyOnWriteArrayList<>()).add(h);
        return h;
    }

    public void cash(String account, String currency, double amount) {
        cash.computeIfAbsent(account, k -> new ConcurrentHashMap<>()).put(currency, amount);
    }

    /** Money of account in currency on its way (e.g. a redemption not yet settled). */
    public void inTransit(String account, String currency, double amount) {
        inTransit.computeIfAbsent(account, k -> new ConcurrentHashMap<>()).put(currency, amount);
    }

    public void assess(BackendUser u, Assessment a) {
        assessments.put(u.userNo, a);
    }

    /** The fund account named by the call's accountNo if the session's user holds it, else null. */
    private static String ownAccount(Call c, Sessions.Session s) {
        String no = c.query.get("accountNo");
        for (BackendUser.TradingAccount t : s.user.tradingAccounts) {
            if ("FUND".equals(t.type) && t.tradeAccountNumber.equals(no)) return no;
        }
        return null;
    }

    private Reply asset(Call c, Sessions.Session s) {
        String account = ownAccount(c, s);
        if (account == null) return Reply.fail(2030401, "not a fund account of this user");
        Map<String, JsonObject> byCurrency = new TreeMap<>();
        Map<String, double[]> totals = new TreeMap<>();
        for (Map.Entry<String, Double> e : cash.getOrDefault(account, java.util.Collections.<String, Double>emptyMap()).entrySet()) {
            totals.computeIfAbsent(e.getKey(), k -> new double[4])[0] += e.getValue();
        }
        for (Map.Entry<String, Double> e : inTransit.getOrDefault(account, java.util.Collections.<String, Double>emptyMap()).entrySet()) {
            double[] t = totals.computeIfAbsent(e.getKey(), k -> new double[4]);
            t[0] += e.getValue();
            t[3] += e.getValue();
        }
        Map<String, JsonArray> positions = new TreeMap<>();
        for (Holding h : holdings.getOrDefault(account, java.util.Collections.<Holding>emptyList())) {
            double[] t = totals.computeIfAbsent(h.currency, k -> new double[4]);
            double newGain = h.quantity * (h.nav - h.previousNav);
            double totalReturn = h.amount() - h.cost;
            t[0] += h.amount();
            t[1] += newGain;
            t[2] += totalReturn;
            JsonObject p = new JsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("cn", h.nameCn);
            name.addProperty("hk", h.nameHk);
            name.addProperty("us", h.nameUs);
            p.add("fundName", name);
            p.addProperty("fundIsin", h.isin);
            p.addProperty("assetClassType", h.assetClassType);
            p.addProperty("amount", money(h.amount()));
            p.addProperty("availableQuantity", plain(h.availableQuantity));
            p.addProperty("totalYield", h.cost == 0 ? "0.00" : money(totalReturn / h.cost * 100));
            p.addProperty("totalReturn", money(totalReturn));
            p.addProperty("newGains", money(newGain));
            p.addProperty("riskLevel", h.riskLevel);
            p.add("supportRegions", new JsonArray());
            p.addProperty("buyFlag", h.buyFlag);
            p.addProperty("sellFlag", h.sellFlag);
            p.addProperty("displayFlag", h.displayFlag);
            p.addProperty("complexProductFlag", h.complexProductFlag);
            p.addProperty("professionalInvestorFlag", h.professionalInvestorFlag);
            positions.computeIfAbsent(h.currency, k -> new JsonArray()).add(p);
        }
        JsonArray assets = new JsonArray();
        for (Map.Entry<String, double[]> e : totals.entrySet()) {
            double[] t = e.getValue();
            JsonObject a = new JsonObject();
            a.addProperty("currencyCode", e.getKey());
            a.addProperty("totalAsset", money(t[0]));
            a.addProperty("newGains", money(t[1]));
            a.addProperty("accountReturns", money(t[2]));
            a.addProperty("fundsTransit", money(t[3]));
            a.add("positions", positions.getOrDefault(e.getKey(), new JsonArray()));
            assets.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("assets", assets);
        return Reply.ok(o);
    }

    private Reply balance(Call c, Sessions.Session s) {
        String account = ownAccount(c, s);
        if (account == null) return Reply.fail(2030401, "not a fund account of this user");
        JsonArray balances = new JsonArray();
        for (Map.Entry<String, Double> e : new TreeMap<>(cash.getOrDefault(account, java.util.Collections.<String, Double>emptyMap())).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("currency", e.getKey());
            o.addProperty("cashAmount", money(e.getValue()));
            balances.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("balances", balances);
        return Reply.ok(o);
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
