// Stands in for the futures trading gateway's order and deal records (not served): the orders and
// deals of each account, the history queries by trade date that FuturesGateway answers, queued
// orders filled at the quote server's last price, and the positions the deals leave.
package com.cyvavan.stubs.trade;

import com.cyvavan.stubs.quote.QuoteInstrument;
import com.cyvavan.stubs.quote.QuoteServer;
import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.HisMatchInfo;
import cyvavan.trade_gateway.HisOrderInfo;
import cyvavan.trade_gateway.OrderTypeType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FuturesBook {

    private final Map<String, List<HisOrderInfo>> orders = new ConcurrentHashMap<>();
    private final Map<String, List<HisMatchInfo>> matches = new ConcurrentHashMap<>();
    private volatile QuoteServer quotes;

    /** The quote server whose last prices orders fill at. */
    public FuturesBook usePrices(QuoteServer quotes) {
        this.quotes = quotes;
        return this;
    }

    /**
     * Fills every queued order (state 1) that the contract's last price reaches: a market order at
     * once, a limit order when the price is at or better than its limit. Each fill is a deal at the
     * last price and the order's state becomes filled (3).
     */
    public synchronized void match() {
        QuoteServer q = quotes;
        if (q == null) return;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (Map.Entry<String, List<HisOrderInfo>> e : orders.entrySet()) {
            List<HisOrderInfo> list = e.getValue();
            for (int i = 0; i < list.size(); i++) {
                HisOrderInfo o = list.get(i);
                QuoteInstrument in = q.instrument(o.getInstrCode());
                if (o.getOrderStatusType() != 1 || in == null) continue;
                double last = in.last() / Math.pow(10, in.precision);
                double limit = o.getOrderPrice() / Math.pow(10, o.getPrecision());
                boolean crosses = o.getOrderType() != OrderTypeType.LIMIT
                        || (o.getOrderSide() == BSDirectType.SELL ? last >= limit - 1e-9 : last <= limit + 1e-9);
                if (!crosses) continue;
                list.set(i, o.toBuilder().setOrderStatusType(3).build());
                match(e.getKey(), HisMatchInfo.newBuilder().setInstrCode(o.getInstrCode()).setMatchSide(o.getOrderSide())
                        .setMatchQty(o.getOrderQty()).setMatchPrice(in.last()).setPrecision(in.precision).setMatchDateTime(now).build());
            }
        }
    }

    /** Records an order of the account (its time "yyyy-MM-dd HH:mm:ss" gives its trade date). */
    public void order(String account, HisOrderInfo order) {
        orders.computeIfAbsent(account, k -> new CopyOnWriteArrayList<>()).add(order);
    }

    /** Records a deal of the account (its time "yyyy-MM-dd HH:mm:ss" gives its trade date). */
    public void match(String account, HisMatchInfo match) {
        matches.computeIfAbsent(account, k -> new CopyOnWriteArrayList<>()).add(match);
    }

    /** The account's orders from begin to end (yyyyMMdd, both included; empty: open-ended). */
    public List<HisOrderInfo> orders(String account, String begin, String end) {
        List<HisOrderInfo> out = new ArrayList<>();
        for (HisOrderInfo o : orders.getOrDefault(account, new ArrayList<>())) {
            if (within(o.getOrderInsertTime(), begin, end)) out.add(o);
        }
        return out;
    }

    /** The account's deals from begin to end (yyyyMMdd, both included; empty: open-ended). */
    public List<HisMatchInfo> matches(String account, String begin, String end) {
        List<HisMatchInfo> out = new ArrayList<>();
        for (HisMatchInfo m : matches.getOrDefault(account, new ArrayList<>())) {
            if (within(m.getMatchDateTime(), begin, end)) out.add(m);
        }
        return out;
    }

    /** The account's net position per contract from its deals (buys add, sells take off); flat contracts are left out. */
    public Map<String, Long> positions(String account) {
        Map<String, Long> net = new LinkedHashMap<>();
        for (HisMatchInfo m : matches.getOrDefault(account, new ArrayList<>())) {
            net.merge(m.getInstrCode(), m.getMatchSide() == BSDirectType.SELL ? -m.getMatchQty() : m.getMatchQty(), Long::sum);
        }
        net.values().removeIf(qty -> qty == 0);
        return net;
    }

    /** The average price of the account's deals in the contract on the side of its net position (buys when long). */
    public double averagePrice(String account, String code, long net) {
        double amount = 0;
        long qty = 0;
        for (HisMatchInfo m : matches.getOrDefault(account, new ArrayList<>())) {
            if (m.getInstrCode().equals(code) && (m.getMatchSide() == BSDirectType.SELL) == (net < 0)) {
                amount += m.getMatchQty() * m.getMatchPrice() / Math.pow(10, m.getPrecision());
                qty += m.getMatchQty();
            }
        }
        return qty == 0 ? 0 : amount / qty;
    }

    private static boolean within(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10).replace("-", "") : time;
        return (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }
}
