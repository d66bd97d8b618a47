// Stand-in for the app's backend API (not served): SMS codes (open/auth/v2/sms-code), checked by the login, password and phone calls.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class SmsApi {
    static final long CODE_TTL_MILLIS = 5 * 60 * 1000;
    /** Area codes of the app's region list, longest first. */
    private static final String[] AREA_CODES = {"852", "853", "886", "86", "65", "60", "1"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Backend b;
    private final List<Sms> log = new CopyOnWriteArrayList<>();
    private final Map<String, Sms> last = new ConcurrentHashMap<>();

    SmsApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/auth/v2/sms-code", this::send);
    }

    /**
     * Query {device_id, send_type, phone}, body {sign: RSA of the query as k=v&k=v in any order}.
     * Failures answer HTTP 400: the app reads the code and msg of an error body only.
     */
    private Reply send(Call c) {
        String sign = c.param("sign");
        String plain = sign == null ? null : RsaKeys.decrypt(sign);
        if (plain == null || !pairs(plain).equals(pairs(c.query))) return Reply.http(400, 2010000, "invalid request: sign");
        String phone = c.query.get("phone");
        String sendType = c.query.get("send_type");
        int error = phoneError(phone);
        if (error != 0) return Reply.http(400, error, phoneErrorMsg(error));
        if (("find_pwd".equals(sendType) || "delete_account".equals(sendType)) && b.user(phone) == null) {
            return Reply.http(400, 2011100, "user not found");
        }
        issue(phone, sendType, c.query.get("device_id"));
        return Reply.ok(new JsonObject());
    }

    /** Sends a new code to target (a login phone or an e-mail address) and logs it. */
    Sms issue(String target, String sendType, String deviceId) {
        long now = System.currentTimeMillis();
        Sms sms = new Sms(target, sendType, deviceId, String.format("%06d", RANDOM.nextInt(1000000)), now, now + CODE_TTL_MILLIS);
        log.add(sms);
        last.put(target, sms);
        return sms;
    }

    /** The last code sent to target is code, unused and not expired. */
    boolean matches(String target, String code) {
        Sms sms = target == null ? null : last.get(target);
        return sms != null && !sms.used && System.currentTimeMillis() < sms.expiresAt && sms.code.equals(code);
    }

    /** As matches, and uses the code up. */
    synchronized boolean consume(String target, String code) {
        if (!matches(target, code)) return false;
        last.get(target).used = true;
        return true;
    }

    List<Sms> log() {
        return new ArrayList<>(log);
    }

    Sms last(String target) {
        return target == null ? null : last.get(target);
    }

    /** 0 for a well-formed login phone (area code + mobile digits), else its error code. */
    static int phoneError(String phone) {
        if (phone == null || phone.isEmpty()) return 2011200;
        if (!phone.matches("\\d{7,16}")) return 2011201;
        return split(phone) == null ? 2011202 : 0;
    }

    static String phoneErrorMsg(int error) {
        return error == 2011200 ? "phone number is empty" : error == 2011202 ? "malformed country code" : "malformed phone number";
    }

    /** {areaCode, mobile}, or null when no known area code leads a 6-11 digit mobile. */
    static String[] split(String phone) {
        for (String area : AREA_CODES) {
            int n = phone.length() - area.length();
            if (phone.startsWith(area) && n >= 6 && n <= 11) return new String[]{area, phone.substring(area.length())};
        }
        return null;
    }

    private static Set<String> pairs(String plain) {
        Set<String> set = new HashSet<>();
        for (String pair : plain.split("&")) if (!pair.isEmpty()) set.add(pair);
        return set;
    }

    private static Set<String> pairs(Map<String, String> query) {
        Set<String> set = new HashSet<>();
        for (Map.Entry<String, String> e : query.entrySet()) set.add(e.getKey() + "=" + e.getValue());
        return set;
    }
}
