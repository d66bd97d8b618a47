// Stand-in for the app's backend API (not served): quote rights, the real-time single-device check and HK level-1 counts.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class MarketRightsApi {
    private final Backend b;
    private final Map<String, AtomicInteger> checks = new ConcurrentHashMap<>();

    MarketRightsApi(Backend backend) {
        b = backend;
        b.on("GET", "/open/account/cyvavan/market-right/new",
                b.authed(true, (c, s) -> Reply.ok(marketBean(s == null ? null : s.user, deviceOf(c)))));
        b.on("POST", "/open/account/device/login/check/id", b.authed(false, this::check));
        b.on("GET", "/open/account/cyvavan/hk-stock/level-1/info", b.authed(false, (c, s) -> Reply.ok(new JsonPrimitive(s.user.level1Remaining))));
        b.on("GET", "/open/account/cyvavan/hk-stock/level-1/use", b.authed(false, (c, s) -> {
            synchronized (s.user) {
                if (s.user.level1Remaining > 0) s.user.level1Remaining--;
                return Reply.ok(new JsonPrimitive(s.user.level1Remaining));
            }
        }));
    }

    static String deviceOf(Call c) {
        String d = c.header("deviceId");
        return d != null ? d : c.header("Device-Id");
    }

    /** User.MarketBean: url = quote socket, sub = rights of u (guest when null) on that device. */
    JsonObject marketBean(BackendUser u, String device) {
        JsonObject o = new JsonObject();
        o.addProperty("url", b.quoteUrl());
        o.add("sub", sub(u, device));
        return o;
    }

    /**
     * MANUAL claims real-time quotes for the device. TIMER from another device than the claimant
     * answers newDeviceAccess=true with the rights left to it: the app then keeps that sub and stops polling.
     */
    private Reply check(Call c, Sessions.Session s) {
        String device = c.param("deviceId");
        String refresh = c.param("refresh");
        if (device == null || device.isEmpty()) return Reply.fail(2010000, "invalid request: deviceId");
        count(device, null);
        if (refresh != null) count(device, refresh);
        BackendUser u = s.user;
        boolean lost;
        if ("MANUAL".equals(refresh)) {
            u.realTimeDevice = device;
            lost = false;
        } else if ("TIMER".equals(refresh)) {
            lost = u.realTimeDevice != null && !u.realTimeDevice.equals(device);
        } else {
            return Reply.fail(2010000, "invalid request: refresh " + refresh);
        }
        JsonObject o = new JsonObject();
        o.addProperty("newDeviceAccess", lost);
        o.add("sub", sub(u, device));
        return Reply.ok(o);
    }

    /** [{marketType, right, ip}]; real-time rights held by another device drop to BMP (HK stocks) or delayed. */
    private JsonArray sub(BackendUser u, String device) {
        Map<String, String> rights = new LinkedHashMap<>(b.guestRights());
        if (u != null) rights.putAll(u.rights);
        boolean elsewhere = u != null && u.realTimeDevice != null && !u.realTimeDevice.equals(device);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : rights.entrySet()) {
            String right = e.getValue();
            if (elsewhere && "REAL_QUOTE_MSG".equals(right)) right = "HK_STOCK".equals(e.getKey()) ? "BMP_QUOTE_MSG" : "DELAY_QUOTE_MSG";
            JsonObject o = new JsonObject();
            o.addProperty("marketType", e.getKey());
            o.addProperty("right", right);
            o.addProperty("ip", host(b.quoteUrl()));
            list.add(o);
        }
        return list;
    }

    private static String host(String url) {
        try {
            return url == null ? null : URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void count(String device, String refresh) {
        checks.computeIfAbsent(device + "|" + refresh, k -> new AtomicInteger()).incrementAndGet();
    }

    int checks(String device, String refresh) {
        AtomicInteger n = checks.get(device + "|" + refresh);
        return n == null ? 0 : n.get();
    }
}
