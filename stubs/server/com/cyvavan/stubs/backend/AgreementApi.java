// Stand-in for the app's backend API (not served): agreements, their pages and who agreed (open/account/cyvavan/agreement/...).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class AgreementApi {
    private final Backend b;
    /** clauseCode to the URL (or H5-relative path) of its text. */
    private final Map<String, String> agreements = new ConcurrentHashMap<>();
    /** "user:" + userNo, or "device:" + id for a guest, to the clause codes agreed to. */
    private final Map<String, Set<String>> signed = new ConcurrentHashMap<>();

    AgreementApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/account/cyvavan/agreement/batch-status", b.authed(true, this::batchStatus));
        b.on("POST", "/open/account/agreement/cyvavan/status", b.authed(true, this::agree));
        b.on("POST", "/open/account/cyvavan/agreement/content", b.authed(true, (c, s) -> {
            String clauseCode = c.param("clauseCode");
            String path = clauseCode == null ? null : agreements.get(clauseCode);
            if (path == null) return Reply.fail(2010000, "invalid request: unknown clauseCode " + clauseCode);
            JsonObject o = new JsonObject();
            o.addProperty("clauseCode", clauseCode);
            o.addProperty("path", path);
            return Reply.ok(o);
        }));
    }

    /** {platform, platformVersion, items[{clauseCode}]}: needAgreeAble for a known agreement the holder has not agreed to. */
    private Reply batchStatus(Call c, Sessions.Session s) {
        JsonElement items = c.json().get("items");
        if (items == null || !items.isJsonArray()) return Reply.fail(2010000, "invalid request: items");
        Set<String> agreed = signed.get(holder(c, s));
        JsonArray list = new JsonArray();
        for (JsonElement item : items.getAsJsonArray()) {
            JsonElement code = item.isJsonObject() ? item.getAsJsonObject().get("clauseCode") : null;
            if (code == null || code.isJsonNull()) return Reply.fail(2010000, "invalid request: clauseCode");
            String clauseCode = code.getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("clauseCode", clauseCode);
            o.addProperty("needAgreeAble", agreements.containsKey(clauseCode) && (agreed == null || !agreed.contains(clauseCode)));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("items", list);
        return Reply.ok(data);
    }

    /** {platform, platformVersion, items[{clauseCode}]}: the holder agrees to each known clause. */
    private Reply agree(Call c, Sessions.Session s) {
        JsonElement items = c.json().get("items");
        if (items == null || !items.isJsonArray()) return Reply.fail(2010000, "invalid request: items");
        Set<String> agreed = signed.computeIfAbsent(holder(c, s), k -> ConcurrentHashMap.newKeySet());
        for (JsonElement item : items.getAsJsonArray()) {
            JsonElement code = item.isJsonObject() ? item.getAsJsonObject().get("clauseCode") : null;
            if (code == null || code.isJsonNull() || !agreements.containsKey(code.getAsString())) {
                return Reply.fail(2010000, "invalid request: clauseCode " + code);
            }
            agreed.add(code.getAsString());
        }
        return Reply.ok(null);
    }

    boolean agreed(String holder, String clauseCode) {
        Set<String> agreed = signed.get(holder);
        return agreed != null && agreed.contains(clauseCode);
    }

    void define(String clauseCode, String path) {
        agreements.put(clauseCode, path);
    }

    void sign(BackendUser u, String clauseCode) {
        signed.computeIfAbsent("user:" + u.userNo, k -> ConcurrentHashMap.newKeySet()).add(clauseCode);
    }

    private static String holder(Call c, Sessions.Session s) {
        return s != null ? "user:" + s.user.userNo : "device:" + MarketRightsApi.deviceOf(c);
    }
}
