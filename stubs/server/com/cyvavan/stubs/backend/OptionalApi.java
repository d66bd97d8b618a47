// Stand-in for the app's backend API (not served): the logged-in user's watchlist (open/market/optional/...).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class OptionalApi {
    /** userNo to the entries in list order: {no, code (exchange), instrCode, category}. */
    private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1);

    OptionalApi(Backend b) {
        b.on("GET", "/open/market/optional/list", b.authed(false, this::list));
        b.on("POST", "/open/market/optional/add", b.authed(false, this::add));
        b.on("POST", "/open/market/optional/delete", b.authed(false, this::delete));
    }

    private List<JsonObject> of(Sessions.Session s) {
        return lists.computeIfAbsent(s.user.userNo, k -> new CopyOnWriteArrayList<>());
    }

    /** ?category=: the user's entries of that category (all when absent). */
    private Reply list(Call c, Sessions.Session s) {
        String category = c.query.get("category");
        JsonArray out = new JsonArray();
        for (JsonObject o : of(s)) {
            if (category == null || category.equals(o.get("category").getAsString())) out.add(o);
        }
        return Reply.ok(out);
    }

    /** {exchangeType, instrCode, category}: appends the contract once; answers its entry number. */
    private Reply add(Call c, Sessions.Session s) {
        String exchange = c.param("exchangeType");
        String code = c.param("instrCode");
        String category = c.param("category") == null ? "ALL" : c.param("category");
        if (exchange == null || code == null) return Reply.fail(2010000, "invalid request: exchangeType, instrCode");
        List<JsonObject> list = of(s);
        for (JsonObject o : list) {
            if (code.equals(o.get("instrCode").getAsString()) && exchange.equals(o.get("code").getAsString())
                    && category.equals(o.get("category").getAsString())) {
                return Reply.fail(2030001, "already in the watchlist");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("no", String.valueOf(seq.getAndIncrement()));
        o.addProperty("code", exchange);
        o.addProperty("instrCode", code);
        o.addProperty("category", category);
        list.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("no", o.get("no").getAsString());
        return Reply.ok(data);
    }

    /** {no}: removes that entry of the user's. */
    private Reply delete(Call c, Sessions.Session s) {
        String no = c.param("no");
        for (JsonObject o : of(s)) {
            if (o.get("no").getAsString().equals(no)) {
                of(s).remove(o);
                return Reply.ok(null);
            }
        }
        return Reply.fail(2030002, "not in the watchlist: " + no);
    }

    /** Appends a contract to u's list, as the app's add does. */
    void put(BackendUser u, String exchange, String code, String category) {
        JsonObject o = new JsonObject();
        o.addProperty("no", String.valueOf(seq.getAndIncrement()));
        o.addProperty("code", exchange);
        o.addProperty("instrCode", code);
        o.addProperty("category", category);
        lists.computeIfAbsent(u.userNo, k -> new CopyOnWriteArrayList<>()).add(o);
    }

    /** The instrument codes on the user's list, in order. */
    List<String> codes(BackendUser u) {
        List<String> out = new ArrayList<>();
        List<JsonObject> list = lists.get(u.userNo);
        if (list != null) for (JsonObject o : list) out.add(o.get("instrCode").getAsString());
        return out;
    }
}
