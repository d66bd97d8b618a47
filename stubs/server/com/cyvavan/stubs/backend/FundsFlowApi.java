// Stand-in for the app's backend API (not served): the funds flow statement of securities and futures
// accounts (open/fund-record/...): each account's cash records, listed, summed and broken down by the
// date range, business type, currency, direction and code of the request.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FundsFlowApi {
    /** Business types: code, names (cn, tw, en) and the kind of transaction (txnTyp) its records are. */
    private static final String[][] TYPES = {
            {"ALL", "全部", "全部", "All", null},
            {"DEPOSIT", "存入资金", "存入資金", "Deposit", "FUND"},
            {"WITHDRAW", "提取资金", "提取資金", "Withdrawal", "FUND"},
            {"STOCK_TRADE", "股票买卖", "股票買賣", "Stock trade", "STOCK"},
            {"DIVIDEND", "派息", "派息", "Dividend", "STOCK"},
            {"IPO", "新股认购", "新股認購", "IPO", "IPO"},
            {"FUTURES_TRADE", "期货交易", "期貨交易", "Futures trade", "FUTURES"},
            {"FEE", "费用", "費用", "Fee", "FUND"},
    };
    private static final String[][] KINDS = {
            {"FUND", "资金", "資金", "Funds"},
            {"STOCK", "股票", "股票", "Stocks"},
            {"IPO", "新股", "新股", "IPO"},
            {"FUTURES", "期货", "期貨", "Futures"},
    };
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One cash record of an account; amount is signed (money in is positive, money out negative). */
    public static final class Record {
        public final int id;
        public final String account;
        public final String businessType;
        public final String currency;
        public final double amount;
        public final LocalDateTime time;
        public String txnAct;
        public String code;
        public String market;
        public String instrName;
        public double qty;
        public double price;
        public double fee;

        Record(int id, String account, String businessType, String currency, double amount, LocalDateTime time) {
            this.id = id;
            this.account = account;
            this.businessType = businessType;
            this.currency = currency;
            this.amount = amount;
            this.time = time;
            boolean trade = businessType.endsWith("_TRADE");
            this.txnAct = trade ? (amount < 0 ? "BUY" : "SELL") : businessType;
        }

        String fundInOut() {
            return amount >= 0 ? "IN" : "OUT";
        }
    }

    private final Backend b;
    private final List<Record> records = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1);

    FundsFlowApi(Backend backend) {
        b = backend;
        b.on("GET", "/open/fund-record/business-type", b.authed(false, (c, s) -> {
            JsonArray list = new JsonArray();
            for (String[] t : TYPES) list.add(names(new JsonObject(), "fundBusinessName", t, "code"));
            return Reply.ok(list);
        }));
        b.on("GET", "/open/fund-record/list", b.authed(false, this::list));
        b.on("GET", "/open/fund-record/detail", b.authed(false, this::detail));
        b.on("GET", "/open/fund-record/statistics", b.authed(false, this::statistics));
    }

    /** Keeps a record of account at time (local, e.g. LocalDateTime.now().minusDays(2)); businessType is a code of TYPES. */
    public Record record(String account, String businessType, String currency, double amount, LocalDateTime time) {
        type(businessType);
        Record r = new Record(ids.getAndIncrement(), account, businessType, currency, amount, time);
        records.add(r);
        return r;
    }

    private static String[] type(String code) {
        for (String[] t : TYPES) if (t[0].equals(code)) return t;
        throw new IllegalArgumentException("unknown business type " + code);
    }

    private static JsonObject names(JsonObject o, String prefix, String[] row, String codeName) {
        if (codeName != null) o.addProperty(codeName, row[0]);
        o.addProperty(prefix + "Cn", row[1]);
        o.addProperty(prefix + "Tw", row[2]);
        o.addProperty(prefix + "En", row[3]);
        return o;
    }

    private static boolean ownAccount(Sessions.Session s, String no) {
        for (BackendUser.TradingAccount t : s.user.tradingAccounts) {
            if (("STOCK".equals(t.type) || "FUTURES".equals(t.type)) && t.tradeAccountNumber.equals(no)) return true;
        }
        return false;
    }

    private static boolean given(String v) {
        return v != null && !v.isEmpty();
    }

    /** The account's records in the call's range that pass its filters, newest first. */
    private List<Record> select(Call c, boolean withTypeAndCode) {
        String account = c.query.get("tradeAccountNumber");
        LocalDateTime from = LocalDateTime.parse(c.query.get("transactionStartTime"));
        LocalDateTime to = LocalDateTime.parse(c.query.get("transactionEndTime"));
        String currency = c.query.get("currency");
        String inOut = c.query.get("fundInOut");
        String type = c.query.get("businessType");
        String code = c.query.get("code");
        List<Record> out = new ArrayList<>();
        for (Record r : records) {
            if (!r.account.equals(account) || r.time.isBefore(from) || r.time.isAfter(to)) continue;
            if (given(currency) && !currency.equals(r.currency)) continue;
            if (given(inOut) && !inOut.equals(r.fundInOut())) continue;
            if (withTypeAndCode && given(type) && !"ALL".equals(type) && !type.equals(r.businessType)) continue;
            if (withTypeAndCode && given(code) && !code.equals(r.code)) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing((Record r) -> r.time).reversed());
        return out;
    }

    private Reply list(Call c, Sessions.Session s) {
        if (!ownAccount(s, c.query.get("tradeAccountNumber"))) return Reply.fail(2040401, "not a trading account of this user");
        Map<String, Double> in = new LinkedHashMap<>();
        Map<String, Double> out = new LinkedHashMap<>();
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (Record r : select(c, true)) {
            (r.amount >= 0 ? in : out).merge(r.currency, r.amount, Double::sum);
            days.computeIfAbsent(r.time.format(DAY), k -> new JsonArray()).add(json(r));
        }
        JsonObject data = new JsonObject();
        data.add("fundRecordInAmountList", totals(in));
        data.add("fundRecordOutAmountList", totals(out));
        JsonArray details = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("transactionTimeStr", e.getKey());
            day.add("recordList", e.getValue());
            details.add(day);
        }
        data.add("fundRecordDetails", details);
        return Reply.ok(data);
    }

    private static JsonArray totals(Map<String, Double> byCurrency) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : byCurrency.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("currency", e.getKey());
            o.addProperty("amount", e.getValue());
            list.add(o);
        }
        return list;
    }

    private Reply detail(Call c, Sessions.Session s) {
        for (Record r : records) {
            if (String.valueOf(r.id).equals(c.query.get("id")) && ownAccount(s, r.account)) return Reply.ok(json(r));
        }
        return Reply.fail(2040404, "no such record");
    }

    private Reply statistics(Call c, Sessions.Session s) {
        if (!ownAccount(s, c.query.get("tradeAccountNumber"))) return Reply.fail(2040401, "not a trading account of this user");
        Map<String, Double> byType = new LinkedHashMap<>();
        for (String[] t : TYPES) byType.put(t[0], null);
        double total = 0;
        for (Record r : select(c, false)) {
            total += r.amount;
            byType.merge(r.businessType, r.amount, Double::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : byType.entrySet()) {
            if (e.getValue() == null) continue;
            JsonObject o = names(new JsonObject(), "fundBusinessName", type(e.getKey()), null);
            o.addProperty("amount", e.getValue());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currency", c.query.get("currency"));
        data.addProperty("amount", total);
        data.add("businessStatisticsList", list);
        return Reply.ok(data);
    }

    private static JsonObject json(Record r) {
        String[] type = type(r.businessType);
        JsonObject o = names(new JsonObject(), "fundBusinessName", type, null);
        for (String[] k : KINDS) if (k[0].equals(type[4])) names(o, "typeName", k, null);
        o.addProperty("id", r.id);
        o.addProperty("txnTyp", type[4]);
        o.addProperty("txnAct", r.txnAct);
        o.addProperty("fundInOut", r.fundInOut());
        o.addProperty("currency", r.currency);
        o.addProperty("amount", r.amount);
        o.addProperty("market", r.market);
        o.addProperty("code", r.code);
        o.addProperty("instrNameCn", r.instrName);
        o.addProperty("instrNameTw", r.instrName);
        o.addProperty("instrNameEn", r.instrName);
        o.addProperty("qty", r.qty);
        o.addProperty("price", r.price);
        o.addProperty("fee", r.fee);
        o.addProperty("transactionTime", r.time.format(TIME));
        return o;
    }
}
