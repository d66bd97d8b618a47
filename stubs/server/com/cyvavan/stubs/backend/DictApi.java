// Stand-in for the app's backend API (not served): the server dictionaries (open/account/cyvavan/dict), e.g. "/H5_URLs",
// the H5 page of each key.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DictApi {
    /** dictName to its entries, keyText to valueText, in the order they were set. */
    private final Map<String, Map<String, String>> dicts = new ConcurrentHashMap<>();

    DictApi(Backend b) {
        b.on("GET", "/open/account/cyvavan/dict", b.authed(true, (c, s) -> {
            String name = c.query.get("dictName");
            if (name == null || name.isEmpty()) return Reply.fail(2010000, "invalid request: dictName");
            JsonArray list = new JsonArray();
            Map<String, String> entries = dicts.get(name);
            if (entries != null) {
                synchronized (entries) {
                    for (Map.Entry<String, String> e : entries.entrySet()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("keyText", e.getKey());
                        o.addProperty("valueText", e.getValue());
                        list.add(o);
                    }
                }
            }
            return Reply.ok(list);
        }));
    }

    void put(String dictName, String keyText, String valueText) {
        Map<String, String> entries = dicts.computeIfAbsent(dictName, k -> new LinkedHashMap<>());
        synchronized (entries) {
            entries.put(keyText, valueText);
        }
    }
}
