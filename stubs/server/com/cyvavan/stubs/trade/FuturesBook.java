// Stands in for the futures trading gateway's order and deal records (not served): the orders and
// deals of each account, the history queries by trade date that FuturesGateway answers, and the
// positions the deals leave.
package com.cyvavan.stubs.trade;

import cyvavan.trade_gateway.BSDirectType;
import cyvavan.trade_gateway.HisMatchInfo;
import cyvavan.trade_gateway.HisOrderInfo;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FuturesBook {

    private final Map<String, List<HisOrderInfo>> orders = new ConcurrentHashMap<>();
    private final Map<String, List<HisMatchInfo>> matches = new ConcurrentHashMap<>();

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

    private static boolean within(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10).replace("-", "") : time;
        return (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }
}
