// Stand-in for the app's backend API (not served): e-mail codes and changing the bound e-mail (open/account/cyvavan/...).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EmailApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Backend b;
    /** Ticket of a verified old e-mail to the user number that may change it. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();

    EmailApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/account/cyvavan/code-email", this::codeEmail);
        b.on("POST", "/open/account/cyvavan/code-mobile", b.authed(false, (c, s) -> {
            b.sms.issue(s.user.phone(), "verify_email", c.param("device_id"));
            return Reply.ok(null);
        }));
        b.on("POST", "/open/account/cyvavan/verify-email", b.authed(false, this::verifyOld));
        b.on("POST", "/open/account/cyvavan/change/email", b.authed(false, this::change));
        b.on("POST", "/open/account/cyvavan/change/email/record", b.authed(false, (c, s) -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (String email : s.user.emailHistory) list.add(email);
            o.addProperty("email", s.user.email);
            o.add("history", list);
            return Reply.ok(o);
        }));
    }

    /** {email, send_type}: a code to that address, which the SMS log shows as the mail gateway would deliver it. */
    private Reply codeEmail(Call c) {
        String email = c.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(2011210, "malformed email");
        b.sms.issue(email.toLowerCase(), c.param("send_type"), c.param("device_id"));
        return Reply.ok(null);
    }

    /** {email: the current e-mail, code: sent to the user's phone}: data is a ticket for change/email. */
    private Reply verifyOld(Call c, Sessions.Session s) {
        String old = c.param("email");
        String current = s.user.email == null ? "" : s.user.email;
        if (!current.equalsIgnoreCase(old == null ? "" : old)) return Reply.fail(2011210, "email mismatch");
        if (!b.sms.consume(s.user.phone(), c.param("code"))) return Reply.fail(2011213, "verification code mismatch");
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder ticket = new StringBuilder();
        for (byte x : bytes) ticket.append(String.format("%02x", x));
        tickets.put(ticket.toString(), s.user.userNo);
        return Reply.ok(new JsonPrimitive(ticket.toString()));
    }

    /** {email: the new e-mail, code: sent to it, ticket}. */
    private Reply change(Call c, Sessions.Session s) {
        String ticket = c.param("ticket");
        if (ticket == null || !s.user.userNo.equals(tickets.get(ticket))) return Reply.fail(2011213, "verification expired");
        String email = c.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(2011210, "malformed email");
        if (b.user(email) != null) return Reply.fail(2010000, "invalid request: email already bound");
        if (!b.sms.consume(email.toLowerCase(), c.param("code"))) return Reply.fail(2011213, "verification code mismatch");
        tickets.remove(ticket);
        synchronized (s.user) {
            if (s.user.email != null) s.user.emailHistory.add(s.user.email);
            s.user.email = email;
        }
        return Reply.ok(null);
    }
}
