// Stand-in for the app's backend API (not served): the fund market page's advertising banners and
// fund news (open/fund/market/...), as published; news newest first, cut to the request's size.
// Fund quotes: each fund's net asset values by day; a quote is the latest value, its change from the
// one before and that change in percent.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FundMarketApi {
    private final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    private final List<JsonObject> news = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> funds = new ConcurrentHashMap<>();
    private final Map<String, List<Double>> navs = new ConcurrentHashMap<>();
    private int newsSeq = 1;

    FundMarketApi(Backend b) {
        b.on("GET", "/open/fund/market/banner", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : banners) a.add(o);
            return Reply.ok(a);
        });
        b.on("GET", "/open/fund/market/news", c -> {
            int size = Integer.parseInt(c.query.getOrDefault("size", "10"));
            // "yyyy-MM-dd HH:mm:ss" sorts by time as text
            List<JsonObject> sorted = new ArrayList<>(news);
            sorted.sort(Comparator.comparing((JsonObject o) -> o.get("sendTime").getAsString()).reversed());
            JsonArray a = new JsonArray();
            for (int i = 0; i < Math.min(size, sorted.size()); i++) a.add(sorted.get(i));
            return Reply.ok(a);
        });
        // {instrCodes: [isin...], period}: the quotes of the known funds among them, in request order
        b.on("POST", "/open/fund/market/quote", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement code : c.json().getAsJsonArray("instrCodes")) {
                JsonObject fund = funds.get(code.getAsString());
                if (fund == null) continue;
                List<Double> values = navs.get(code.getAsString());
                BigDecimal last = BigDecimal.valueOf(values.get(values.size() - 1));
                BigDecimal before = BigDecimal.valueOf(values.size() > 1 ? values.get(values.size() - 2) : values.get(0));
                BigDecimal change = last.subtract(before);
                JsonObject o = fund.deepCopy();
                o.addProperty("latestPrice", last.toPlainString());
                o.addProperty("latestChange", change.toPlainString());
                o.addProperty("latestChangePercent", change.multiply(BigDecimal.valueOf(100))
                        .divide(before, 2, RoundingMode.HALF_UP).toPlainString());
                a.add(o);
            }
            return Reply.ok(a);
        });
    }

    // --- what tests set up ---

    /** A fund with its net asset values, oldest first. */
    public void addFund(String isin, String classType, String nameCn, String nameHk, String nameUs, double... values) {
        JsonObject o = new JsonObject();
        o.addProperty("isin", isin);
        o.addProperty("classType", classType);
        JsonObject name = new JsonObject();
        name.addProperty("cn", nameCn);
        name.addProperty("hk", nameHk);
        name.addProperty("us", nameUs);
        o.add("name", name);
        funds.put(isin, o);
        List<Double> list = new CopyOnWriteArrayList<>();
        for (double v : values) list.add(v);
        navs.put(isin, list);
    }

    public void addBanner(String pictureUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("banner", pictureUrl);
        banners.add(o);
    }

    /** Publishes a fund news item sent at sendTime ("yyyy-MM-dd HH:mm:ss"); returns its id. */
    public synchronized String addNews(String title, String author, String sendTime) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(newsSeq++);
        o.addProperty("realtimeId", id);
        o.addProperty("realtimeSource", "CYVAVAN");
        o.addProperty("realtimeTitle", title);
        o.addProperty("realtimeAuthor", author);
        o.addProperty("sendTime", sendTime);
        news.add(o);
        return id;
    }
}
