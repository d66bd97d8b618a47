// Stand-in for the app's backend API (not served): the contract table (码表) download, rows changed since the
// app's last update time (open/market/contract/update).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;

final class ContractApi {
    /** "marketType/exchangeType/instrCode" to {row, the time it last changed (yyyy-MM-dd'T'HH:mm:ss.SSSSSS)}. */
    private final Map<String, Object[]> rows = new LinkedHashMap<>();

    ContractApi(Backend b) {
        b.on("GET", "/open/market/contract/update", b.authed(true, (c, s) ->
                Reply.ok(changedSince(c.query.get("lastUpdateTime"), rows, "contracts"))));
    }

    /** The rows ({JSON object, time}) changed since the app's last update time (all for none) under key, with the latest time. */
    static JsonObject changedSince(String since, Map<String, Object[]> rows, String key) {
        boolean full = since == null || since.isEmpty();
        JsonArray changed = new JsonArray();
        String latest = full ? null : since;
        synchronized (rows) {
            for (Object[] row : rows.values()) {
                String time = (String) row[1];
                if (full || time.compareTo(since) > 0) changed.add(((JsonObject) row[0]).deepCopy());
                if (latest == null || time.compareTo(latest) > 0) latest = time;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("updateTime", latest);
        o.addProperty("fullUpdate", full);
        o.add(key, changed);
        return o;
    }

    /** Adds or replaces the rows of contractsJson (a JSON array of contracts), changed at updateTime. */
    void put(String contractsJson, String updateTime) {
        synchronized (rows) {
            for (JsonElement e : JsonParser.parseString(contractsJson).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String key = row.get("marketType").getAsString() + "/" + row.get("exchangeType").getAsString()
                        + "/" + row.get("instrCode").getAsString();
                rows.put(key, new Object[]{row, updateTime});
            }
        }
    }
}
