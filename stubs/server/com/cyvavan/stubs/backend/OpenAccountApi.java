// Stand-in for the app's backend API (not served): the Trade tab's open-account page and the user's application status.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OpenAccountApi {
    /** Pictures per position ("OPEN_ACC_UP", "OPEN_ACC_MIDDLE", "OPEN_ACC_DOWN"); none: the app shows its own. */
    public final Map<String, List<String>> pictures = new ConcurrentHashMap<>();
    /** Where the page's button goes (navigationUri): the account-opening page, or null for none. */
    public volatile String buttonUri = "account/open";
    /** A user's application that is not pending: "start" (begun, not handed in) or "rejected". */
    public final Map<BackendUser, String> applications = new ConcurrentHashMap<>();

    OpenAccountApi(Backend b) {
        b.on("GET", "/open/info/api/trade/open-account/page", b.authed(true, (c, s) -> Reply.ok(page())));
        b.on("GET", "/open/account/cyvavan/open-account/status", b.authed(true, (c, s) -> Reply.ok(status(s == null ? null : s.user))));
    }

    private JsonObject page() {
        JsonObject o = new JsonObject();
        JsonArray banners = new JsonArray();
        for (String position : new String[]{"OPEN_ACC_UP", "OPEN_ACC_MIDDLE", "OPEN_ACC_DOWN"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("positionType", position);
            JsonArray items = new JsonArray();
            for (String uri : pictures.getOrDefault(position, new CopyOnWriteArrayList<>())) {
                JsonObject item = new JsonObject();
                item.addProperty("picturesUri", uri);
                item.addProperty("positionType", position);
                item.addProperty("redId", 0);
                items.add(item);
            }
            banner.add("activitys", items);
            banners.add(banner);
        }
        o.add("banner", banners);
        if (buttonUri != null) {
            JsonObject button = new JsonObject();
            button.addProperty("jumpType", "H5");
            button.addProperty("navigationUri", buttonUri);
            o.add("button", button);
        }
        return o;
    }

    /** passed once the user holds a securities account, else the user's application (toAudit while pending), else none. */
    private JsonObject status(BackendUser u) {
        JsonObject o = new JsonObject();
        if (u == null) return o;
        for (BackendUser.TradingAccount a : u.tradingAccounts) {
            if ("STOCK".equals(a.type)) {
                o.addProperty("auditStatus", "passed");
                return o;
            }
        }
        String application = applications.get(u);
        if (application != null) o.addProperty("auditStatus", application);
        else if (u.accountOpening) o.addProperty("auditStatus", "toAudit");
        return o;
    }
}
