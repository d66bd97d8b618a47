// Stands in for the securities gateway's back office (not served): each account's books — cash per
// currency, holdings, buying power, orders accepted against them, modified, cancelled and filled at the
// quote server's last price, fees, and the day's and past orders and trades. Not an exchange.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.quote.QuoteInstrument;
import com.cyvavan.stubs.quote.QuoteServer;
import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ClientBalanceRsp;
import cyvavan.ayers_gateway.ClientBalanceSubRsp;
import cyvavan.ayers_gateway.ClientOrderTradeRsp;
import cyvavan.ayers_gateway.CurrencyType;
import cyvavan.ayers_gateway.ExchangeCode;
import cyvavan.ayers_gateway.MultiOrderSubRsp;
import cyvavan.ayers_gateway.MultiOrderTradeRsp;
import cyvavan.ayers_gateway.MultiTradeChargeRsp;
import cyvavan.ayers_gateway.NotiOrderTradeRsp;
import cyvavan.ayers_gateway.OrderActionAddReq;
import cyvavan.ayers_gateway.OrderChargeRsp;
import cyvavan.ayers_gateway.OrderChargeSubRsp;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;
import cyvavan.ayers_gateway.PortfolioCashRsp;
import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.ayers_gateway.PortfolioRsp;
import cyvavan.ayers_gateway.QryClientOrderSubRsp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class SecuritiesBook {

    /** A request the books refuse; the message goes back to the app. */
    public static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    static final class Holding {
        final ExchangeCode exchange;
        final String code;
        final CurrencyType ccy;
        int qty;
        double avgCost;

        Holding(ExchangeCode exchange, String code, CurrencyType ccy) {
            this.exchange = exchange;
            this.code = code;
            this.ccy = ccy;
        }
    }

    static final class Fill {
        final String id;
        final double price;
        final int qty;
        final long time;
        final Map<String, Double> charges;

        Fill(String id, double price, int qty, long time, Map<String, Double> charges) {
            this.id = id;
            this.price = price;
            this.qty = qty;
            this.time = time;
            this.charges = charges;
        }
    }

    static final class Order {
        final String no;
        final String account;
        final ExchangeCode exchange;
        final String code;
        final BSFlag side;
        final OrderType type;
        final CurrencyType ccy;
        final OrderValidity validity;
        final String expiry;
        double price;
        int qty;
        String releaseCondition = "";
        /** A condition order's trigger, "<condition> PRICE>=<price>" (UT) or "<=" (DT, SL); empty for a plain order. */
        String lastReleaseCondition = "";
        OrderStatus status = OrderStatus.QUEUED;
        long created;
        long updated;
        final List<Fill> fills = new ArrayList<>();

        Order(String no, String account, OrderActionAddReq req, CurrencyType ccy, long now) {
            this.no = no;
            this.account = account;
            exchange = req.getExchangeCode();
            code = req.getProductCode();
            side = req.getBsFlag();
            type = req.getOrderType();
            validity = req.getOrderValidity();
            expiry = req.getOrderExpiryDate();
            price = req.getPrice();
            qty = req.getQty();
            this.ccy = ccy;
            created = updated = now;
            String cond = req.getConditionCode2();
            if (req.getTriggerPrice() > 0 && (cond.equals("UT") || cond.equals("DT") || cond.equals("SL"))) {
                // held as NEW until the last price reaches the trigger
                lastReleaseCondition = cond + " PRICE" + (cond.equals("UT") ? ">=" : "<=") + req.getTriggerPrice();
                status = OrderStatus.NEW;
            }
        }

        /** Whether a held condition order's trigger is reached at the last price. */
        boolean triggered(double last) {
            double trigger = Double.parseDouble(lastReleaseCondition.substring(lastReleaseCondition.indexOf('=') + 1));
            return lastReleaseCondition.contains(">=") ? last >= trigger - 1e-9 : last <= trigger + 1e-9;
        }

        int execQty() {
            int n = 0;
            for (Fill f : fills) n += f.qty;
            return n;
        }

        double execAmt() {
            double a = 0;
            for (Fill f : fills) a += f.price * f.qty;
            return a;
        }

        double charge() {
            double c = 0;
            for (Fill f : fills) for (double v : f.charges.values()) c += v;
            return round(c);
        }

        boolean open() {
            return status == OrderStatus.NEW || status == OrderStatus.QUEUED || status == OrderStatus.PEX;
        }
    }

    static final class Ledger {
        final Map<CurrencyType, Double> cash = new LinkedHashMap<>();
        final Map<String, Holding> holdings = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
    }

    private final Map<String, Ledger> ledgers = new ConcurrentHashMap<>();
    private final Function<CurrencyType, Double> rates;
    private volatile QuoteServer quotes;
    private long orderSeq = 7000;
    private long fillSeq = 9000;

    SecuritiesBook(Function<CurrencyType, Double> rates) {
        this.rates = rates;
    }

    /** The quote server whose last prices orders fill at. */
    public SecuritiesBook usePrices(QuoteServer quotes) {
        this.quotes = quotes;
        return this;
    }

    public synchronized SecuritiesBook deposit(String account, CurrencyType ccy, double amount) {
        ledger(account).cash.merge(ccy, amount, Double::sum);
        return this;
    }

    public synchronized SecuritiesBook hold(String account, ExchangeCode exchange, String code, CurrencyType ccy, int qty, double avgCost) {
        Holding h = ledger(account).holdings.computeIfAbsent(code, c -> new Holding(exchange, c, ccy));
        h.qty = qty;
        h.avgCost = avgCost;
        return this;
    }

    public synchronized double cash(String account, CurrencyType ccy) {
        return ledger(account).cash.getOrDefault(ccy, 0.0);
    }

    public synchronized int held(String account, String code) {
        Holding h = ledger(account).holdings.get(code);
        return h == null ? 0 : h.qty;
    }

    /** Moves an order's times back by days (an order of an earlier day, for history screens). */
    public synchronized void backdate(String account, String orderNo, int days) {
        Order o = find(ledger(account), orderNo);
        if (o == null) return;
        long shift = days * 86_400_000L;
        o.created -= shift;
        o.updated -= shift;
    }

    private Ledger ledger(String account) {
        return ledgers.computeIfAbsent(account, a -> new Ledger());
    }

    // ---------------------------------------------------------------- prices, fees, power

    private double last(String code) throws Refused {
        QuoteServer q = quotes;
        QuoteInstrument in = q == null ? null : q.instrument(code);
        if (in == null) throw new Refused("No price for " + code);
        return in.last() / Math.pow(10, in.precision);
    }

    private static CurrencyType currencyOf(ExchangeCode exchange) {
        return exchange == ExchangeCode.NASDAQ || exchange == ExchangeCode.NYSE ? CurrencyType.USD : CurrencyType.HKD;
    }

    private double rate(CurrencyType ccy) {
        Double r = rates.apply(ccy);
        return r == null ? 0 : r;
    }

    /** Fees of a trade of qty at price, by the gateway's charge codes. */
    static Map<String, Double> fees(CurrencyType ccy, BSFlag side, double price, int qty) {
        double amt = price * qty;
        Map<String, Double> f = new LinkedHashMap<>();
        if (ccy == CurrencyType.USD) {
            f.put("_COMM_", round(Math.max(0.0049 * qty, 0.99)));
            f.put("A P FEE", round(Math.max(0.005 * qty, 1.0)));
            f.put("A CLEAR (US)", round(0.003 * qty));
            if (side == BSFlag.SELL) {
                f.put("A TRADE", round(Math.max(0.000166 * qty, 0.01)));
                f.put("A EX FEE", round(Math.max(0.0000278 * amt, 0.01)));
            }
        } else {
            f.put("_COMM_", round(Math.max(0.0003 * amt, 3.0)));
            f.put("1TFEE", round(Math.max(0.0000565 * amt, 0.01)));
            f.put("2LEVY", round(Math.max(0.000027 * amt, 0.01)));
            f.put("3STAMP", Math.ceil(0.001 * amt));
            f.put("4CCASS", round(Math.min(Math.max(0.00002 * amt, 2.0), 100.0)));
            f.put("5.platformfee", 15.0);
            f.put("6FRCLevy", round(0.0000015 * amt));
        }
        return f;
    }

    private static double sum(Map<String, Double> fees) {
        double s = 0;
        for (double v : fees.values()) s += v;
        return round(s);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Cash of the currency that open buy orders keep (their outstanding amount plus fees). */
    private static double onHold(Ledger l, CurrencyType ccy) {
        double held = 0;
        for (Order o : l.orders) {
            if (o.open() && o.side == BSFlag.BUY && o.ccy == ccy) {
                int left = o.qty - o.execQty();
                held += o.price * left + sum(fees(ccy, BSFlag.BUY, o.price, left));
            }
        }
        return held;
    }

    /** Shares of the code that open sell orders keep. */
    private static int sellOnHold(Ledger l, String code) {
        int n = 0;
        for (Order o : l.orders) {
            if (o.open() && o.side == BSFlag.SELL && o.code.equals(code)) n += o.qty - o.execQty();
        }
        return n;
    }

    /** Buying power in HKD: every currency's cash less what open buys keep, at its rate. */
    private double buyingPower(Ledger l) {
        double pp = 0;
        for (Map.Entry<CurrencyType, Double> e : l.cash.entrySet()) {
            pp += (e.getValue() - onHold(l, e.getKey())) * rate(e.getKey());
        }
        return round(pp);
    }

    // ---------------------------------------------------------------- queries

    public synchronized OrderChargeRsp charge(String account, BSFlag side, ExchangeCode exchange, double price, int qty) {
        Map<String, Double> f = fees(currencyOf(exchange), side, price, qty);
        OrderChargeRsp.Builder rsp = OrderChargeRsp.newBuilder().setClientAccCode(account).setCharge(sum(f));
        for (Map.Entry<String, Double> e : f.entrySet()) {
            rsp.addCharges(OrderChargeSubRsp.newBuilder().setName(e.getKey()).setAmt(e.getValue()));
        }
        return rsp.build();
    }

    public synchronized PortfolioRsp portfolio(String account) {
        Ledger l = ledger(account);
        PortfolioRsp.Builder rsp = PortfolioRsp.newBuilder().setClientAccCode(account);
        double totalCash = 0, totalAvail = 0, totalMv = 0;
        for (Map.Entry<CurrencyType, Double> e : l.cash.entrySet()) {
            double avail = e.getValue() - onHold(l, e.getKey());
            double r = rate(e.getKey());
            rsp.addCash(PortfolioCashRsp.newBuilder().setCcy(e.getKey()).setRate(r).setAmt(round(e.getValue()))
                    .setAvailAmt(round(avail)));
            totalCash += e.getValue() * r;
            totalAvail += avail * r;
        }
        for (Holding h : l.holdings.values()) {
            if (h.qty == 0) continue;
            double price;
            try {
                price = last(h.code);
            } catch (Refused e) {
                price = h.avgCost;
            }
            double mv = round(price * h.qty);
            int avail = h.qty - sellOnHold(l, h.code);
            rsp.addProduct(PortfolioProductRsp.newBuilder().setExchangeCode(h.exchange).setProductCode(h.code)
                    .setProductName(h.code).setQty(h.qty).setAvailQty(avail).setAvailSellQty(avail)
                    .setOsSellQty(h.qty - avail).setCcy(h.ccy).setRate(rate(h.ccy)).setAvgCost(h.avgCost)
                    .setPrice(price).setMv(mv).setPl(round(mv - h.avgCost * h.qty)).setClientAccCode(account));
            totalMv += mv * rate(h.ccy);
        }
        double pp = buyingPower(l);
        return rsp.setTotalCash(round(totalCash)).setTotalAvailCash(round(totalAvail)).setTotalMktValue(round(totalMv))
                .setAvailPp(pp).setAvailPpE(pp).build();
    }

    public synchronized ClientBalanceRsp balance(String account) {
        Ledger l = ledger(account);
        ClientBalanceRsp.Builder rsp = ClientBalanceRsp.newBuilder().setClientAccCode(account).setBaseCcy(CurrencyType.HKD);
        double cash = 0, withdraw = 0, mv = 0;
        for (Map.Entry<CurrencyType, Double> e : l.cash.entrySet()) {
            CurrencyType ccy = e.getKey();
            double held = onHold(l, ccy);
            double ccyMv = 0;
            for (Holding h : l.holdings.values()) {
                if (h.ccy != ccy) continue;
                try {
                    ccyMv += last(h.code) * h.qty;
                } catch (Refused ignored) {
                    ccyMv += h.avgCost * h.qty;
                }
            }
            rsp.addBals(ClientBalanceSubRsp.newBuilder().setCcy(ccy).setCash(round(e.getValue())).setMv(round(ccyMv))
                    .setCashOnHold(round(held)).setCashWithdraw(round(e.getValue() - held))
                    .setBuyPwr(round(e.getValue() - held)));
            double r = rate(ccy);
            cash += e.getValue() * r;
            withdraw += (e.getValue() - held) * r;
            mv += ccyMv * r;
        }
        return rsp.setCash(round(cash)).setCashWithdraw(round(withdraw)).setMv(round(mv)).setBuyPwr(buyingPower(l)).build();
    }

    private static boolean isToday(long time) {
        return day(time).equals(day(System.currentTimeMillis()));
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    private static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** Today's orders; tradesOnly: only those with fills. */
    public synchronized List<QryClientOrderSubRsp> today(String account, boolean tradesOnly) {
        List<QryClientOrderSubRsp> out = new ArrayList<>();
        for (Order o : ledger(account).orders) {
            if (!isToday(o.created) || (tradesOnly && o.fills.isEmpty())) continue;
            out.add(toToday(o));
        }
        return out;
    }

    /** Orders created between the days (yyyyMMdd, either may be empty); tradesOnly: only those with fills. */
    public synchronized List<MultiOrderSubRsp> history(String account, String from, String to, boolean tradesOnly) {
        List<MultiOrderSubRsp> out = new ArrayList<>();
        for (Order o : ledger(account).orders) {
            String d = day(o.created);
            String f = from.replace("-", ""), t = to.replace("-", "");
            if ((!f.isEmpty() && d.compareTo(f) < 0) || (!t.isEmpty() && d.compareTo(t) > 0)) continue;
            if (tradesOnly && o.fills.isEmpty()) continue;
            MultiOrderSubRsp.Builder b = MultiOrderSubRsp.newBuilder().setOrderNo(o.no).setClientAccCode(o.account)
                    .setExchangeCode(o.exchange).setProductCode(o.code).setBsFlag(o.side).setOrderType(o.type)
                    .setOrderValidity(o.validity).setOrderExpiryDate(o.expiry).setCcy(o.ccy).setPrice(o.price)
                    .setQty(o.qty).setExecQty(o.execQty()).setOutstandQty(o.open() ? o.qty - o.execQty() : 0)
                    .setExecPrice(o.execQty() == 0 ? 0 : o.execAmt() / o.execQty()).setOrderStatus(o.status)
                    .setCreateTime(time(o.created)).setUpdatedTime(time(o.updated)).setReference("Android")
                    .setHoldReleaseCondition(o.releaseCondition).setLastReleaseCondition(o.lastReleaseCondition).setCharge(o.charge());
            for (Fill fl : o.fills) {
                b.addTrade(MultiOrderTradeRsp.newBuilder().setTradeId(fl.id).setPrice(fl.price).setQty(fl.qty)
                        .setCreateTime(time(fl.time)).setCharge(sum(fl.charges)).setExchangeCode(o.exchange)
                        .setProductCode(o.code).setBsFlag(o.side));
            }
            for (Map.Entry<String, Double> e : totals(o).entrySet()) {
                b.addCharges(MultiTradeChargeRsp.newBuilder().setEng(e.getKey()).setBig5(e.getKey()).setGb(e.getKey())
                        .setAmt(e.getValue()));
            }
            out.add(b.build());
        }
        return out;
    }

    private static Map<String, Double> totals(Order o) {
        Map<String, Double> t = new LinkedHashMap<>();
        for (Fill f : o.fills) for (Map.Entry<String, Double> e : f.charges.entrySet()) t.merge(e.getKey(), e.getValue(), Double::sum);
        t.replaceAll((k, v) -> round(v));
        return t;
    }

    QryClientOrderSubRsp toToday(Order o) {
        int exec = o.execQty();
        QryClientOrderSubRsp.Builder b = QryClientOrderSubRsp.newBuilder().setOrderNo(o.no).setClientAccCode(o.account)
                .setExchangeCode(o.exchange).setProductCode(o.code).setProductName(o.code).setBsFlag(o.side)
                .setOrderType(o.type).setOrderValidity(o.validity).setOrderExpiryDate(o.expiry).setCcy(o.ccy)
                .setPrice(o.price).setQty(o.qty).setExecQty(exec).setOutstandQty(o.open() ? o.qty - exec : 0)
                .setExecPrice(exec == 0 ? 0 : o.execAmt() / exec).setExecAmt(round(o.execAmt())).setOrderStatus(o.status)
                .setCreateTime(time(o.created)).setUpdatedTime(time(o.updated)).setReference("Android")
                .setHoldReleaseCondition(o.releaseCondition).setLastReleaseCondition(o.lastReleaseCondition).setCharge(o.charge());
        if (!o.fills.isEmpty()) {
            Fill f = o.fills.get(o.fills.size() - 1);
            b.setTrade(ClientOrderTradeRsp.newBuilder().setTradeId(f.id).setPrice(f.price).setQty(f.qty)
                    .setCreateTime(time(f.time)).setCharge(sum(f.charges)).setExchangeCode(o.exchange)
                    .setProductCode(o.code).setBsFlag(o.side));
        }
        for (Map.Entry<String, Double> e : totals(o).entrySet()) {
            b.addCharges(MultiTradeChargeRsp.newBuilder().setEng(e.getKey()).setBig5(e.getKey()).setGb(e.getKey())
                    .setAmt(e.getValue()));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- orders

    private static Order find(Ledger l, String no) {
        for (Order o : l.orders) if (o.no.equals(no)) return o;
        return null;
    }

    /** Checks that the books cover an order side of qty at price (beyond what the order itself already keeps). */
    private void cover(Ledger l, String code, CurrencyType ccy, BSFlag side, double price, int qty, Order replacing) throws Refused {
        if (qty <= 0) throw new Refused("Invalid quantity");
        if (side == BSFlag.SELL) {
            Holding h = l.holdings.get(code);
            int kept = replacing == null ? 0 : replacing.qty - replacing.execQty();
            int avail = (h == null ? 0 : h.qty) - sellOnHold(l, code) + kept;
            if (qty > avail) throw new Refused("Insufficient sellable quantity: " + Math.max(avail, 0));
        } else {
            if (price <= 0) throw new Refused("Invalid price");
            double kept = 0;
            if (replacing != null) {
                int left = replacing.qty - replacing.execQty();
                kept = replacing.price * left + sum(fees(ccy, BSFlag.BUY, replacing.price, left));
            }
            double need = price * qty + sum(fees(ccy, BSFlag.BUY, price, qty));
            double avail = l.cash.getOrDefault(ccy, 0.0) - onHold(l, ccy) + kept;
            if (need > avail + 1e-6) throw new Refused("Insufficient buying power");
        }
    }

    /** Accepts an order into the books, or refuses it. */
    public synchronized Order add(String account, OrderActionAddReq req) throws Refused {
        Ledger l = ledger(account);
        CurrencyType ccy = currencyOf(req.getExchangeCode());
        double price = req.getPrice();
        if (req.getOrderType() == OrderType.AT_AUCTION_MKT) price = last(req.getProductCode());
        else last(req.getProductCode());
        cover(l, req.getProductCode(), ccy, req.getBsFlag(), price, req.getQty(), null);
        Order o = new Order(String.valueOf(++orderSeq), account, req, ccy, System.currentTimeMillis());
        o.price = price;
        l.orders.add(o);
        return o;
    }

    public synchronized Order update(String account, String orderNo, double price, int qty, String releaseCondition) throws Refused {
        Ledger l = ledger(account);
        Order o = find(l, orderNo);
        if (o == null) throw new Refused("Order not found");
        if (!o.open()) throw new Refused("Order can no longer be modified");
        if (qty <= o.execQty()) throw new Refused("Quantity must exceed the filled quantity");
        cover(l, o.code, o.ccy, o.side, price, qty - o.execQty(), o);
        if (o.status == OrderStatus.NEW && !o.lastReleaseCondition.isEmpty() && releaseCondition != null
                && releaseCondition.contains("=") && releaseCondition.startsWith(o.lastReleaseCondition.substring(0, o.lastReleaseCondition.indexOf(' ') + 1))) {
            // a held condition order's new trigger ("<condition> ...=<price>" of the same condition)
            double trigger;
            try {
                trigger = Double.parseDouble(releaseCondition.substring(releaseCondition.indexOf('=') + 1));
            } catch (NumberFormatException e) {
                throw new Refused("Invalid trigger price");
            }
            if (trigger <= 0) throw new Refused("Invalid trigger price");
            o.lastReleaseCondition = o.lastReleaseCondition.substring(0, o.lastReleaseCondition.indexOf('=') + 1) + trigger;
        } else if (releaseCondition != null && !releaseCondition.isEmpty()) o.releaseCondition = releaseCondition;
        o.price = price;
        o.qty = qty;
        o.updated = System.currentTimeMillis();
        return o;
    }

    public synchronized Order cancel(String account, String orderNo) throws Refused {
        Order o = find(ledger(account), orderNo);
        if (o == null) throw new Refused("Order not found");
        if (!o.open()) throw new Refused("Order can no longer be cancelled");
        o.status = OrderStatus.CAN;
        o.updated = System.currentTimeMillis();
        return o;
    }

    /**
     * Releases every held condition order whose trigger the last price reaches, then fills every open order
     * whose limit it reaches; returns the orders released or filled.
     */
    public synchronized List<Order> match() {
        List<Order> filled = new ArrayList<>();
        for (Ledger l : ledgers.values()) {
            for (Order o : l.orders) {
                if (!o.open()) continue;
                double last;
                try {
                    last = last(o.code);
                } catch (Refused e) {
                    continue;
                }
                if (o.status == OrderStatus.NEW) {
                    if (!o.triggered(last)) continue;
                    o.status = OrderStatus.QUEUED;
                    o.updated = System.currentTimeMillis();
                    filled.add(o);
                }
                boolean crosses = o.side == BSFlag.BUY ? last <= o.price + 1e-9 : last >= o.price - 1e-9;
                if (!crosses) continue;
                int qty = o.qty - o.execQty();
                if (o.side == BSFlag.SELL) {
                    Holding h = l.holdings.get(o.code);
                    if (h == null || h.qty < qty) continue;
                }
                Map<String, Double> f = fees(o.ccy, o.side, last, qty);
                long now = System.currentTimeMillis();
                o.fills.add(new Fill(String.valueOf(++fillSeq), last, qty, now, f));
                o.status = OrderStatus.FEX;
                o.updated = now;
                double amt = last * qty;
                Holding h = l.holdings.computeIfAbsent(o.code, c -> new Holding(o.exchange, c, o.ccy));
                if (o.side == BSFlag.BUY) {
                    l.cash.merge(o.ccy, -(amt + sum(f)), Double::sum);
                    h.avgCost = (h.avgCost * h.qty + amt + sum(f)) / (h.qty + qty);
                    h.qty += qty;
                } else {
                    l.cash.merge(o.ccy, amt - sum(f), Double::sum);
                    h.qty -= qty;
                }
                if (!filled.contains(o)) filled.add(o);
            }
        }
        return filled;
    }

    NotiOrderTradeRsp tradeNotice(Order o) {
        Fill f = o.fills.get(o.fills.size() - 1);
        return NotiOrderTradeRsp.newBuilder().setTradeId(f.id).setPrice(f.price).setQty(f.qty).setCreateTime(time(f.time))
                .setCharge(sum(f.charges)).setExchangeCode(o.exchange).setProductCode(o.code).setBsFlag(o.side)
                .setTradeDate(day(f.time)).build();
    }
}
