// Stand-in for the app's backend API (not served): the broker table download, the HK brokers (number and name)
// changed since the app's last update time (open/market/broker/update), as the contract table is served.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class BrokerApi {
    /** Broker number to {name, the time it last changed (yyyy-MM-dd'T'HH:mm:ss.SSSSSS)}. */
    private final Map<String, String[]> rows = new LinkedHashMap<>();

    BrokerApi(Backend b) {
        b.on("GET", "/open/market/broker/update", b.authed(true, (c, s) -> {
            String since = c.query.get("lastUpdateTime");
            boolean full = since == null || since.isEmpty();
            JsonArray changed = new JsonArray();
            String latest = full ? null : since;
            synchronized (rows) {
                for (Map.Entry<String, String[]> row : rows.entrySet()) {
                    String time = row.getValue()[1];
                    if (full || time.compareTo(since) > 0) {
                        JsonObject o = new JsonObject();
                        o.addProperty("brokerNo", row.getKey());
                        o.addProperty("name", row.getValue()[0]);
                        changed.add(o);
                    }
                    if (latest == null || time.compareTo(latest) > 0) latest = time;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("updateTime", latest);
            o.addProperty("fullUpdate", full);
            o.add("brokers", changed);
            return Reply.ok(o);
        }));
    }

    void put(String brokerNo, String name, String updateTime) {
        synchronized (rows) {
            rows.put(brokerNo, new String[]{name, updateTime});
        }
    }
}
