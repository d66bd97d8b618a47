// Stand-in for the app's backend API (not served): changing the phone number (open/auth/v2/check-phone, update-phone).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PhoneApi {
    static final long TICKET_TTL_MILLIS = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Backend b;
    /** Ticket to "phone:" + old phone (or "email:" + e-mail) and its expiry. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final Map<String, Long> ticketExpiry = new ConcurrentHashMap<>();

    PhoneApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/auth/v2/check-phone", this::checkPhone);
        b.on("POST", "/open/auth/v2/update-phone", c -> updatePhone(c, false));
        b.on("POST", "/open/auth/v2/update-phone/close-account", c -> updatePhone(c, true));
    }

    /** {phone_number, sms_code, device_id}: the code proves the old phone; data.code is a ticket for update-phone. */
    private Reply checkPhone(Call c) {
        String phone = c.param("phone_number");
        int error = SmsApi.phoneError(phone);
        if (error != 0) return Reply.fail(error, SmsApi.phoneErrorMsg(error));
        if (b.user(phone) == null) return Reply.fail(2011100, "user not found");
        if (!b.sms.consume(phone, c.param("sms_code"))) return Reply.fail(2011213, "sms code mismatch");
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder ticket = new StringBuilder();
        for (byte x : bytes) ticket.append(String.format("%02x", x));
        tickets.put(ticket.toString(), "phone:" + phone);
        ticketExpiry.put(ticket.toString(), System.currentTimeMillis() + TICKET_TTL_MILLIS);
        JsonObject data = new JsonObject();
        data.addProperty("code", ticket.toString());
        return Reply.ok(data);
    }

    /**
     * {old_phone, auth_type "phone"|"email", [auth_email], code = ticket, new_phone, sms_code = code sent to
     * new_phone}. A new phone that another account holds answers 20210210 (the app then offers to close that account);
     * with closeHolder (update-phone/close-account) that account is closed and the phone moves.
     */
    private Reply updatePhone(Call c, boolean closeHolder) {
        String oldPhone = c.param("old_phone");
        BackendUser u = b.user(oldPhone);
        if (u == null || !oldPhone.equals(u.phone())) return Reply.fail(2011100, "user not found");
        String proof = "email".equals(c.param("auth_type")) ? "email:" + (u.email == null ? "" : u.email.toLowerCase())
                : "phone:" + oldPhone;
        if ("email".equals(c.param("auth_type")) && (u.email == null || !u.email.equalsIgnoreCase(c.param("auth_email")))) {
            return Reply.fail(2011213, "verification code mismatch");
        }
        String ticket = c.param("code");
        Long expiry = ticket == null ? null : ticketExpiry.get(ticket);
        if (expiry == null || System.currentTimeMillis() >= expiry || !proof.equals(tickets.get(ticket))) {
            return Reply.fail(2011213, "verification code mismatch");
        }
        String newPhone = c.param("new_phone");
        int error = SmsApi.phoneError(newPhone);
        if (error != 0) return Reply.fail(error, SmsApi.phoneErrorMsg(error));
        if (newPhone.equals(oldPhone)) return Reply.fail(2011207, "new phone number already exists");
        BackendUser holder = b.user(newPhone);
        if (holder != null && !closeHolder) return Reply.fail(20210210, "new phone number is registered to another account");
        if (!b.sms.consume(newPhone, c.param("sms_code"))) return Reply.fail(2011213, "sms code mismatch");
        if (holder != null) b.removeUser(holder);
        tickets.remove(ticket);
        ticketExpiry.remove(ticket);
        String[] parts = SmsApi.split(newPhone);
        synchronized (u) {
            u.phoneAreaCode = parts[0];
            u.mobile = parts[1];
        }
        return Reply.ok(null);
    }
}
