// Stand-in for the app's backend API (not served): e-mail verification codes (open/auth/v2/email-code signed out,
// open/account/cyvavan/code-email for the logged-in account). Each code goes to the same code log as the SMS codes,
// keyed by the address, and is checked by the retrieval and account calls like an SMS code.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;

final class EmailCodeApi {
    private final Backend b;

    EmailCodeApi(Backend backend) {
        b = backend;
        b.on("GET", "/open/auth/v2/email-code", c -> send(c.query.get("email"), c.query.get("send_type"), c.query.get("device_id")));
        b.on("POST", "/open/account/cyvavan/code-email", b.authed(false, (c, s) -> {
            String email = c.param("email");
            // bind_email goes to the new address the account is changing to; other codes to the account's own
            if ("bind_email".equals(c.param("send_type"))) {
                if (b.user(email) != null) return Reply.fail(2010000, "invalid request: email already bound");
            } else if (email != null && !email.equalsIgnoreCase(s.user.email)) {
                return Reply.fail(2011100, "e-mail is not the account's");
            }
            return send(email, c.param("send_type"), MarketRightsApi.deviceOf(c));
        }));
    }

    /** find_pwd and delete_account need an account with that address; 2011210 for a malformed one. */
    private Reply send(String email, String sendType, String deviceId) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(2011210, "malformed email");
        if (("find_pwd".equals(sendType) || "delete_account".equals(sendType)) && b.user(email) == null) {
            return Reply.fail(2011100, "user not found");
        }
        b.sms.issue(email, sendType, deviceId);
        return Reply.ok(new JsonObject());
    }
}
