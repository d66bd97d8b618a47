// Stand-in for the app's backend API (not served): access/refresh token pairs and their expiry; a device's
// login ends the sessions of the user's other devices.
package com.cyvavan.stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Sessions {
    static final class Session {
        final BackendUser user;
        final BackendUser.Company company;
        final String access;
        final String refresh;
        /** The device_id of the login (null: none sent). */
        volatile String device;
        volatile long accessExpiresAt;
        volatile long refreshExpiresAt;

        Session(BackendUser user, BackendUser.Company company, String access, String refresh) {
            this.user = user;
            this.company = company;
            this.access = access;
            this.refresh = refresh;
        }

        boolean accessExpired() {
            return System.currentTimeMillis() >= accessExpiresAt;
        }

        boolean refreshExpired() {
            return System.currentTimeMillis() >= refreshExpiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    /** Refresh token of a session that another device's login ended, to the time of that login. */
    private final Map<String, String> evicted = new HashMap<>();
    volatile long accessTtlSeconds = 2 * 60 * 60;
    volatile long refreshTtlSeconds = 30 * 24 * 60 * 60;

    synchronized Session open(BackendUser user, BackendUser.Company company) {
        Session s = new Session(user, company, newToken(), newToken());
        long now = System.currentTimeMillis();
        s.accessExpiresAt = now + accessTtlSeconds * 1000;
        s.refreshExpiresAt = now + refreshTtlSeconds * 1000;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    synchronized Session byAccess(String token) {
        return token == null ? null : byAccess.get(token);
    }

    synchronized Session byRefresh(String token) {
        return token == null ? null : byRefresh.get(token);
    }

    synchronized void revoke(Session s) {
        if (s == null) return;
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    /** Ends the sessions of kept's user on other devices; their refresh tokens then tell the time "at". */
    synchronized void evictOtherDevices(Session kept, String at) {
        if (kept.device == null) return;
        for (Session s : of(kept.user)) {
            if (s.device == null || s.device.equals(kept.device)) continue;
            revoke(s);
            evicted.put(s.refresh, at);
        }
    }

    /** When another device's login ended the session of this refresh token, else null. */
    synchronized String evictedAt(String refresh) {
        return refresh == null ? null : evicted.get(refresh);
    }

    synchronized List<Session> of(BackendUser user) {
        List<Session> list = new ArrayList<>();
        for (Session s : byAccess.values()) if (s.user == user) list.add(s);
        return list;
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
