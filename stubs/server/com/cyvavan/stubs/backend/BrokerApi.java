// Stand-in for the app's backend API (not served): the broker table download, the HK brokers (number and name)
// changed since the app's last update time (open/market/broker/update), as the contract table is served.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class BrokerApi {
    /** Broker number to {its row (brokerNo, name), the time it last changed (yyyy-MM-dd'T'HH:mm:ss.SSSSSS)}. */
    private final Map<String, Object[]> rows = new LinkedHashMap<>();

    BrokerApi(Backend b) {
        b.on("GET", "/open/market/broker/update", b.authed(true, (c, s) ->
                Reply.ok(ContractApi.changedSince(c.query.get("lastUpdateTime"), rows, "brokers"))));
    }

    void put(String brokerNo, String name, String updateTime) {
        JsonObject o = new JsonObject();
        o.addProperty("brokerNo", brokerNo);
        o.addProperty("name", name);
        synchronized (rows) {
            rows.put(brokerNo, new Object[]{o, updateTime});
        }
    }
}
