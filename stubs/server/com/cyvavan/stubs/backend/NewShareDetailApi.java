// Stand-in for the app's backend API (not served): the detail of a new share (open/market/new-shares/detail), its
// offer price, board lot and listing day, looked up by its stock code or its grey-market code (stock code + ".GM").
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NewShareDetailApi {
    private static final String DARK_SUFFIX = ".GM";
    /** "marketType/stockCode" to its detail. */
    private final Map<String, JsonObject> shares = new ConcurrentHashMap<>();

    NewShareDetailApi(Backend b) {
        b.on("GET", "/open/market/new-shares/detail", c -> {
            String code = String.valueOf(c.query.get("instrCode"));
            if (code.toUpperCase().endsWith(DARK_SUFFIX)) code = code.substring(0, code.length() - DARK_SUFFIX.length());
            JsonObject share = shares.get(c.query.get("marketType") + "/" + code);
            return share == null ? Reply.fail(3010404, "no new share " + code) : Reply.ok(share);
        });
    }

    // --- what tests set up ---

    /** A new share of an HK stock: offer price (e.g. "8.50"), board lot, listing day (yyyy-MM-dd). */
    public void addHkNewShare(String stockCode, String issuePrice, long lotSize, String listingDate) {
        JsonObject o = new JsonObject();
        o.addProperty("issuePrice", issuePrice);
        o.addProperty("lotSize", lotSize);
        o.addProperty("listingDate", listingDate);
        shares.put("HK_STOCK/" + stockCode, o);
    }
}
