// Stand-in for the app's backend API (not served): the fund market page's advertising banners and
// fund news (open/fund/market/...), as published; news newest first, cut to the request's size.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FundMarketApi {
    private final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    private final List<JsonObject> news = new CopyOnWriteArrayList<>();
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
    }

    // --- what tests set up ---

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
