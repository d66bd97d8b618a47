// Stand-in for the app's backend API (not served): setting a login password and retrieving it with an SMS code (open/auth/v2/password...).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PasswordApi {
    private final Backend b;

    PasswordApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/auth/v2/password", b.authed(false, (c, s) -> {
            String password = c.param("password");
            int error = passwordError(password);
            if (error != 0) return Reply.fail(error, passwordErrorMsg(error));
            s.user.password = password;
            return Reply.ok(null);
        }));
        b.on("POST", "/open/auth/v2/password/retrieve", this::retrieve);
    }

    /**
     * {phone_number | email, validate_type, sms_code, password, [company_id]}. An empty password from
     * the enterprise screen (header UserType: Company) asks for the companies of the account,
     * leaving the code unused for the second step.
     */
    private Reply retrieve(Call c) {
        boolean byEmail = "email".equals(c.param("validate_type"));
        String target = byEmail ? c.param("email") : c.param("phone_number");
        if (target == null || target.isEmpty()) return Reply.fail(2011209, "phone and email cannot both be empty");
        if (byEmail && !target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(2011210, "malformed email");
        int phoneError = byEmail ? 0 : SmsApi.phoneError(target);
        if (phoneError != 0) return Reply.fail(phoneError, SmsApi.phoneErrorMsg(phoneError));
        BackendUser u = b.user(target);
        if (u == null) return Reply.fail(2011100, "user not found");
        String code = c.param("sms_code");
        if (!b.sms.matches(target, code)) return Reply.fail(2011213, "sms code mismatch");
        String password = c.param("password");
        if ((password == null || password.isEmpty()) && "Company".equals(c.header("UserType"))) {
            if (u.companies.isEmpty()) return Reply.fail(2011100, "user not found in any company");
            JsonArray list = new JsonArray();
            for (BackendUser.Company co : u.companies) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", co.uuid);
                o.addProperty("id", co.id);
                o.addProperty("name", co.name);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("company_list", list);
            return Reply.ok(data);
        }
        int error = passwordError(password);
        if (error != 0) return Reply.fail(error, passwordErrorMsg(error));
        String companyId = c.param("company_id");
        if (companyId != null && !companyId.isEmpty()) {
            boolean member = false;
            for (BackendUser.Company co : u.companies) member |= co.uuid.equals(companyId);
            if (!member) return Reply.fail(2011100, "user not found in company " + companyId);
        }
        if (!b.sms.consume(target, code)) return Reply.fail(2011213, "sms code mismatch");
        u.password = password;
        u.failedPasswords = 0;
        return Reply.ok(null);
    }

    /** 0, or 2011203 (length not 6-16), 2011204 (not printable ASCII), 2011205 (no letter or no digit). */
    static int passwordError(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) return 2011203;
        if (!password.matches("[\\x21-\\x7E]+")) return 2011204;
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) return 2011205;
        return 0;
    }

    static String passwordErrorMsg(int error) {
        return error == 2011203 ? "password length should be 6-16" : error == 2011204 ? "password contains unsupported characters" : "malformed password";
    }
}
