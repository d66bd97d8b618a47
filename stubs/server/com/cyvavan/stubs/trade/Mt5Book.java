// Stands in for the MT5 trade server's books (not served): per account the balance, open positions,
// pending orders, deals and the orders no longer in force (filled or cancelled), with market and pending orders, their change and removal, position SL/TP and
// close priced from the quote server's forex quotes (usePrices; else the gateway's own bid/ask per symbol), and
// pending orders filled when the market reaches them.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.quote.QuoteInstrument;
import com.cyvavan.stubs.quote.QuoteServer;
import cyvavan.mt5.AccountRsp;
import cyvavan.mt5.ClientTradeRsp;
import cyvavan.mt5.EnDealAction;
import cyvavan.mt5.EnDealEntry;
import cyvavan.mt5.EnOrderState;
import cyvavan.mt5.EnOrderType;
import cyvavan.mt5.EnPositionAction;
import cyvavan.mt5.HistoryOrderRsp;
import cyvavan.mt5.PositionRsp;
import cyvavan.mt5.QueryOrderRsp;
import cyvavan.mt5.TradeReq;
import cyvavan.mt5.TradeRsp;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Mt5Book {

    public static final int INVALID_VOLUME = 10;
    public static final int NO_MONEY = 11;
    public static final int INVALID_PRICE = 12;
    public static final int NOT_FOUND = 13;
    public static final int UNKNOWN_SYMBOL = 14;

    /** Lots are carried in 1/10000; one lot is CONTRACT_SIZE units, margined at 1:LEVERAGE. */
    public static final double CONTRACT_SIZE = 100_000;
    public static final double LEVERAGE = 100;
    public static final long MIN_VOLUME = 100;
    public static final long MAX_VOLUME = 1_000_000;
    public static final double START_BALANCE = 10_000;

    /** Refusal of a request, with its return code. */
    public static final class Refused extends Exception {
        public final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final class Position {
        public final long id;
        public final String symbol;
        public final boolean buy;
        public final double priceOpen;
        public final long timeCreate;
        public long volume;
        public double sl;
        public double tp;

        Position(long id, String symbol, boolean buy, double priceOpen, long volume, double sl, double tp) {
            this.id = id;
            this.symbol = symbol;
            this.buy = buy;
            this.priceOpen = priceOpen;
            this.volume = volume;
            this.sl = sl;
            this.tp = tp;
            this.timeCreate = System.currentTimeMillis() / 1000;
        }
    }

    public static final class Order {
        public final long id;
        public final String symbol;
        public final EnOrderType type;
        public double price;
        public double trigger;
        public long volume;
        public double sl;
        public double tp;
        public int typeTime;
        public long expiration;
        public final long timeSetup = System.currentTimeMillis() / 1000;

        Order(long id, String symbol, EnOrderType type) {
            this.id = id;
            this.symbol = symbol;
            this.type = type;
        }
    }

    public static final class Ledger {
        public double balance = START_BALANCE;
        public final List<Position> positions = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<ClientTradeRsp> deals = new ArrayList<>();
        public final List<HistoryOrderRsp> history = new ArrayList<>();
    }

    private final Map<String, double[]> quotes = new ConcurrentHashMap<>();
    private final Map<String, Ledger> ledgers = new ConcurrentHashMap<>();
    private final AtomicLong ticket = new AtomicLong(7_000_000);
    private volatile QuoteServer prices;

    Mt5Book() {
        // The quote server's EURUSD: last 1.08650, spread one tick of 0.00002.
        setQuote("EURUSD", 1.08650, 1.08652);
    }

    public void setQuote(String symbol, double bid, double ask) {
        quotes.put(symbol, new double[]{bid, ask});
    }

    /** The quote server whose forex quotes (bid: the last price, ask: a tick above) the books trade at. */
    public Mt5Book usePrices(QuoteServer prices) {
        this.prices = prices;
        return this;
    }

    /** The symbol's bid and ask, from the quote server when one is set and quotes it; null if unknown. */
    private double[] market(String symbol) {
        QuoteServer server = prices;
        QuoteInstrument in = server == null ? null : server.instrument(symbol);
        if (in == null) return quotes.get(symbol);
        double unit = Math.pow(10, in.precision);
        return new double[]{in.last() / unit, (in.last() + in.tick()) / unit};
    }

    public synchronized Ledger ledger(String account) {
        return ledgers.computeIfAbsent(account, a -> new Ledger());
    }

    private double[] quote(String symbol) throws Refused {
        double[] q = market(symbol);
        if (q == null) throw new Refused(UNKNOWN_SYMBOL, "Unknown symbol " + symbol);
        return q;
    }

    private static double profit(Position p, double[] q) {
        double close = p.buy ? q[0] : q[1];
        return (close - p.priceOpen) * (p.buy ? 1 : -1) * p.volume / 10000.0 * CONTRACT_SIZE;
    }

    private static double margin(long volume, double price) {
        return volume / 10000.0 * CONTRACT_SIZE * price / LEVERAGE;
    }

    public synchronized AccountRsp account(String account) {
        Ledger l = ledger(account);
        double margin = 0;
        double profit = 0;
        for (Position p : l.positions) {
            margin += margin(p.volume, p.priceOpen);
            double[] q = market(p.symbol);
            if (q != null) profit += profit(p, q);
        }
        return AccountRsp.newBuilder().setBalance(round(l.balance)).setMargin(round(margin)).setProfit(round(profit)).build();
    }

    public synchronized List<PositionRsp> positions(String account) {
        List<PositionRsp> out = new ArrayList<>();
        for (Position p : ledger(account).positions) {
            double[] q = market(p.symbol);
            out.add(PositionRsp.newBuilder().setPosition(p.id).setSymbol(p.symbol)
                    .setAction(p.buy ? EnPositionAction.POSITION_BUY : EnPositionAction.POSITION_SELL)
                    .setPriceOpen(p.priceOpen).setPriceCurrent(q == null ? p.priceOpen : p.buy ? q[0] : q[1])
                    .setPriceSl(p.sl).setPriceTp(p.tp).setVolume(p.volume).setRateProfit(1)
                    .setTimeCreate(p.timeCreate).build());
        }
        return out;
    }

    public synchronized List<QueryOrderRsp> orders(String account) {
        List<QueryOrderRsp> out = new ArrayList<>();
        for (Order o : ledger(account).orders) {
            out.add(QueryOrderRsp.newBuilder().setOrder(o.id).setSymbol(o.symbol).setType(o.type)
                    .setPriceOrder(o.price).setPriceTrigger(o.trigger).setPriceSl(o.sl).setPriceTp(o.tp)
                    .setVolumeIntial(o.volume).setTypeTime(o.typeTime).setTimeExpiration(o.expiration).build());
        }
        return out;
    }

    /** Deals between the two trade dates (yyyyMMdd or yyyy-MM-dd, inclusive; a blank or unreadable one is open). */
    public synchronized List<ClientTradeRsp> deals(String account, String from, String to) {
        long start = day(from, false);
        long end = day(to, true);
        List<ClientTradeRsp> out = new ArrayList<>();
        for (ClientTradeRsp d : ledger(account).deals) {
            if (d.getTime() >= start && d.getTime() <= end) out.add(d);
        }
        return out;
    }

    /** Orders done (filled or cancelled) between the two trade dates, read as for deals. */
    public synchronized List<HistoryOrderRsp> historyOrders(String account, String from, String to) {
        long start = day(from, false);
        long end = day(to, true);
        List<HistoryOrderRsp> out = new ArrayList<>();
        for (HistoryOrderRsp o : ledger(account).history) {
            if (o.getTimeDone() >= start && o.getTimeDone() <= end) out.add(o);
        }
        return out;
    }

    private static long day(String s, boolean end) {
        if (s == null || s.trim().isEmpty()) return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        String t = s.trim().replace("-", "").replace("/", "").replace(".", "");
        if (t.length() > 8) t = t.substring(0, 8);
        try {
            LocalDate d = LocalDate.parse(t, DateTimeFormatter.BASIC_ISO_DATE);
            if (end) d = d.plusDays(1);
            long sec = d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            return end ? sec - 1 : sec;
        } catch (Exception e) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
    }

    public synchronized TradeRsp trade(String account, TradeReq req) throws Refused {
        Ledger l = ledger(account);
        switch (req.getAction()) {
            case TA_DEALER_POS_EXECUTE:
                return req.getPosition() != 0 ? close(l, req) : open(l, req);
            case TA_DEALER_ORD_PENDING:
                return pending(l, req);
            case TA_DEALER_ORD_MODIFY: {
                Order o = order(l, req.getOrder());
                if (req.getPriceOrder() <= 0) throw new Refused(INVALID_PRICE, "Invalid price");
                o.price = req.getPriceOrder();
                if (req.getPriceTrigger() > 0) o.trigger = req.getPriceTrigger();
                if (req.getVolume() > 0) o.volume = volume(req.getVolume());
                o.sl = req.getPriceSl();
                o.tp = req.getPriceTp();
                return TradeRsp.newBuilder().setOrder(o.id).setPrice(o.price).setVolume(o.volume).build();
            }
            case TA_DEALER_ORD_REMOVE: {
                Order o = order(l, req.getOrder());
                l.orders.remove(o);
                done(l, o.id, o.symbol, o.type, EnOrderState.ORDER_STATE_CANCELED, o.price, o.volume, o.timeSetup);
                return TradeRsp.newBuilder().setOrder(o.id).build();
            }
            case TA_DEALER_POS_MODIFY: {
                Position p = position(l, req.getPosition());
                double[] q = quote(p.symbol);
                checkStops(p.buy, p.buy ? q[0] : q[1], req.getPriceSl(), req.getPriceTp());
                p.sl = req.getPriceSl();
                p.tp = req.getPriceTp();
                return TradeRsp.newBuilder().setPosition(p.id).build();
            }
            default:
                throw new Refused(Mt5Gateway.BAD_REQUEST, "Unsupported trade action " + req.getAction());
        }
    }

    private static long volume(long v) throws Refused {
        if (v < MIN_VOLUME || v > MAX_VOLUME) throw new Refused(INVALID_VOLUME, "Invalid volume");
        return v;
    }

    /** A buy's stop loss must lie below and its take profit above the price it closes at; a sell's the other way. */
    private static void checkStops(boolean buy, double price, double sl, double tp) throws Refused {
        if (sl < 0 || tp < 0) throw new Refused(INVALID_PRICE, "Invalid stops");
        if (sl > 0 && (buy ? sl >= price : sl <= price)) throw new Refused(INVALID_PRICE, "Invalid stops");
        if (tp > 0 && (buy ? tp <= price : tp >= price)) throw new Refused(INVALID_PRICE, "Invalid stops");
    }

    private TradeRsp open(Ledger l, TradeReq req) throws Refused {
        boolean buy = req.getType() == EnOrderType.OP_BUY;
        if (!buy && req.getType() != EnOrderType.OP_SELL) throw new Refused(INVALID_PRICE, "Invalid order type");
        double[] q = quote(req.getSymbol());
        long vol = volume(req.getVolume());
        double price = buy ? q[1] : q[0];
        checkStops(buy, buy ? q[0] : q[1], req.getPriceSl(), req.getPriceTp());
        AccountRsp acc = accountOf(l);
        if (acc.getBalance() + acc.getProfit() - acc.getMargin() < margin(vol, price)) {
            throw new Refused(NO_MONEY, "Not enough money");
        }
        Position p = new Position(ticket.incrementAndGet(), req.getSymbol(), buy, price, vol, req.getPriceSl(), req.getPriceTp());
        l.positions.add(p);
        long deal = deal(l, p, buy, EnDealEntry.ENTRY_IN, price, vol, 0);
        done(l, p.id, p.symbol, req.getType(), EnOrderState.ORDER_STATE_FILLED, price, vol, p.timeCreate);
        return TradeRsp.newBuilder().setOrder(p.id).setDeal(deal).setPosition(p.id).setPrice(price).setVolume(vol).build();
    }

    private TradeRsp close(Ledger l, TradeReq req) throws Refused {
        Position p = position(l, req.getPosition());
        long vol = req.getVolume() == 0 ? p.volume : req.getVolume();
        if (vol <= 0 || vol > p.volume) throw new Refused(INVALID_VOLUME, "Invalid volume");
        double[] q = quote(p.symbol);
        double price = p.buy ? q[0] : q[1];
        double profit = round((price - p.priceOpen) * (p.buy ? 1 : -1) * vol / 10000.0 * CONTRACT_SIZE);
        l.balance += profit;
        p.volume -= vol;
        if (p.volume == 0) l.positions.remove(p);
        long deal = deal(l, p, !p.buy, EnDealEntry.ENTRY_OUT, price, vol, profit);
        done(l, deal, p.symbol, p.buy ? EnOrderType.OP_SELL : EnOrderType.OP_BUY, EnOrderState.ORDER_STATE_FILLED,
                price, vol, System.currentTimeMillis() / 1000);
        return TradeRsp.newBuilder().setOrder(deal).setDeal(deal).setPosition(p.id).setPrice(price).setVolume(vol).build();
    }

    private TradeRsp pending(Ledger l, TradeReq req) throws Refused {
        quote(req.getSymbol());
        if (req.getType() == EnOrderType.OP_BUY || req.getType() == EnOrderType.OP_SELL) {
            throw new Refused(INVALID_PRICE, "Invalid order type");
        }
        // Only a positive price is checked in this stub. MetaTrader 5 also refuses a pending order
        // priced on the wrong side of the market, such as a buy limit above the ask. Here such an
        // order is accepted and fills on the next match at the current market price.
        if (req.getPriceOrder() <= 0) throw new Refused(INVALID_PRICE, "Invalid price");
        Order o = new Order(ticket.incrementAndGet(), req.getSymbol(), req.getType());
        o.price = req.getPriceOrder();
        o.trigger = req.getPriceTrigger();
        o.volume = volume(req.getVolume());
        o.sl = req.getPriceSl();
        o.tp = req.getPriceTp();
        o.typeTime = req.getTypeTime();
        // The time type and expiration are only stored and reported back, so pending orders in
        // this stub never expire. MetaTrader 5 removes an order whose expiration time has passed.
        o.expiration = req.getTimeExpiration();
        l.orders.add(o);
        return TradeRsp.newBuilder().setOrder(o.id).setPrice(o.price).setVolume(o.volume).build();
    }

    /**
     * Fills each pending limit or stop order that the market reaches (a buy at the ask, a sell at the bid: a limit
     * at or better than its price, a stop at or past it) into a position; returns the deals made.
     */
    public synchronized List<ClientTradeRsp> match() {
        List<ClientTradeRsp> made = new ArrayList<>();
        for (Ledger l : ledgers.values()) {
            for (Order o : new ArrayList<>(l.orders)) {
                double[] q = market(o.symbol);
                // Stop-limit orders are skipped here, so they stay pending and never fill in this
                // stub. MetaTrader 5 instead places a limit order at the order price once the
                // market reaches the stop (trigger) price.
                if (q == null || o.type == EnOrderType.OP_BUY_STOP_LIMIT || o.type == EnOrderType.OP_SELL_STOP_LIMIT) continue;
                boolean buy = o.type == EnOrderType.OP_BUY_LIMIT || o.type == EnOrderType.OP_BUY_STOP;
                boolean limit = o.type == EnOrderType.OP_BUY_LIMIT || o.type == EnOrderType.OP_SELL_LIMIT;
                double price = buy ? q[1] : q[0];
                if (limit == buy ? price > o.price + 1e-9 : price < o.price - 1e-9) continue;
                l.orders.remove(o);
                Position p = new Position(o.id, o.symbol, buy, price, o.volume, o.sl, o.tp);
                l.positions.add(p);
                deal(l, p, buy, EnDealEntry.ENTRY_IN, price, o.volume, 0);
                done(l, o.id, o.symbol, o.type, EnOrderState.ORDER_STATE_FILLED, price, o.volume, o.timeSetup);
                made.add(l.deals.get(l.deals.size() - 1));
            }
        }
        return made;
    }

    private long deal(Ledger l, Position p, boolean buy, EnDealEntry entry, double price, long vol, double profit) {
        long id = ticket.incrementAndGet();
        l.deals.add(ClientTradeRsp.newBuilder().setDeal(id).setOrder(id).setPositionId(p.id).setSymbol(p.symbol)
                .setTime(System.currentTimeMillis() / 1000).setAction(buy ? EnDealAction.DEAL_BUY : EnDealAction.DEAL_SELL)
                .setEntry(entry).setPrice(price).setVolume(vol).setProfit(profit).build());
        return id;
    }

    private static void done(Ledger l, long id, String symbol, EnOrderType type, EnOrderState state, double price,
                             long vol, long setup) {
        l.history.add(HistoryOrderRsp.newBuilder().setOrder(id).setSymbol(symbol).setType(type).setState(state)
                .setPriceOrder(price).setVolumeInitial(vol).setTimeSetup(setup)
                .setTimeDone(System.currentTimeMillis() / 1000).build());
    }

    private AccountRsp accountOf(Ledger l) {
        for (Map.Entry<String, Ledger> e : ledgers.entrySet()) {
            if (e.getValue() == l) return account(e.getKey());
        }
        return AccountRsp.getDefaultInstance();
    }

    private static Order order(Ledger l, long id) throws Refused {
        for (Order o : l.orders) if (o.id == id) return o;
        throw new Refused(NOT_FOUND, "Order not found");
    }

    private static Position position(Ledger l, long id) throws Refused {
        for (Position p : l.positions) if (p.id == id) return p;
        throw new Refused(NOT_FOUND, "Position not found");
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
