// Stand-in for the app's backend API (not served): login (password, SMS code, third party, one-key with the
// carrier's token), token refresh and logout (open/auth/v2/token...);
// a device's login ends the user's sessions on other devices, whose refresh then answers isEvicted.
package com.cyvavan.stubs.backend;

import com.cmic.sso.sdk.auth.CarrierTokens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class AuthApi {
    private static final String LOCKED_MSG = "too many wrong passwords, retrieve the password to log in";
    private final Backend b;

    AuthApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/auth/v2/token", this::token);
        b.on("POST", "/open/auth/v2/token/logout", this::logout);
    }

    /** JSON body: login by grant_type; form body from the app's refresh client: grant_type=refresh_token. */
    private Reply token(Call c) {
        Reply r = grant(c);
        JsonElement data = r.body.get("data");
        if (data.isJsonObject() && data.getAsJsonObject().has("access_token") && !data.getAsJsonObject().get("access_token").isJsonNull()) {
            Sessions.Session s = b.sessions.byAccess(data.getAsJsonObject().get("access_token").getAsString());
            s.device = c.param("device_id");
            if (!"refresh_token".equals(c.param("grant_type"))) {
                b.me.loggedIn(s.user, c);
                b.sessions.evictOtherDevices(s, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            }
        }
        return r;
    }

    private Reply grant(Call c) {
        String grant = c.param("grant_type");
        if ("refresh_token".equals(grant)) return refresh(c.param("refresh_token"));
        if ("password".equals(grant)) return passwordLogin(c);
        if ("third_login".equals(grant)) return thirdLogin(c);
        if ("phone_auth".equals(grant)) return phoneAuth(c);
        return Reply.fail(2010000, "invalid request: grant_type " + grant);
    }

    private Reply passwordLogin(Call c) {
        String loginType = c.param("login_type");
        String username = c.param("username");
        if (!"phone".equals(loginType) && !"email".equals(loginType)) return Reply.fail(2010000, "invalid request: login_type");
        String pwdType = c.param("pwd_type");
        if ("sms_code".equals(pwdType)) return smsLogin(c, loginType, username);
        BackendUser u = b.user(username);
        if (u == null || ("phone".equals(loginType) ? !username.equals(u.phone()) : !username.equalsIgnoreCase(u.email))) {
            return Reply.fail(2011100, "user not found");
        }
        if (!"secret".equals(pwdType)) return Reply.fail(2011103, "unsupported pwd_type " + pwdType);
        if (u.password == null) return Reply.fail(2011215, "password not set");
        if (u.failedPasswords >= BackendUser.MAX_FAILED_PASSWORDS) return Reply.fail(2011227, LOCKED_MSG);
        if (!u.password.equals(c.param("password"))) {
            if (++u.failedPasswords >= BackendUser.MAX_FAILED_PASSWORDS) return Reply.fail(2011227, LOCKED_MSG);
            return Reply.fail(2011104, "username or password mismatch");
        }
        u.failedPasswords = 0;
        String device = c.param("device_id");
        if (b.newDeviceCheck && !u.devices.contains(device)) return Reply.fail(2011102, "uncertified device, log in with an sms code");
        return companyLogin(u, c.param("company_id"));
    }

    /**
     * password = the last SMS code sent to the phone; an unknown phone registers a new user (isRegister).
     * The code is used up by a login that gives tokens, not by one that asks for the company first.
     */
    private Reply smsLogin(Call c, String loginType, String phone) {
        if (!"phone".equals(loginType)) return Reply.fail(2011103, "unsupported pwd_type sms_code for " + loginType);
        int error = SmsApi.phoneError(phone);
        if (error != 0) return Reply.fail(error, SmsApi.phoneErrorMsg(error));
        String code = c.param("password");
        if (!b.sms.matches(phone, code)) return Reply.fail(2011213, "sms code mismatch");
        String companyId = c.param("company_id");
        BackendUser u = b.user(phone);
        boolean register = u == null;
        if (register) {
            if (companyId != null && !companyId.isEmpty()) return Reply.fail(2011100, "user not found in company " + companyId);
            String[] parts = SmsApi.split(phone);
            u = b.addUser(new BackendUser(parts[0], parts[1], null));
        }
        Reply reply = companyLogin(u, companyId);
        JsonElement data = reply.body.get("data");
        if (data.isJsonObject() && !data.getAsJsonObject().get("access_token").isJsonNull()) {
            b.sms.consume(phone, code);
            if (c.param("device_id") != null) u.devices.add(c.param("device_id"));
            data.getAsJsonObject().addProperty("isRegister", register);
        }
        return reply;
    }

    /**
     * One-key login: password = the carrier's token, whose number the carrier gives once; a known number logs in,
     * an unknown one registers (isRegister, need_pwd) as the SMS login does.
     */
    private Reply phoneAuth(Call c) {
        String number = CarrierTokens.redeem(c.param("password"));
        if (number == null) return Reply.fail(2011213, "one-key login token unknown or used");
        String phone = "86" + number;
        BackendUser u = b.user(phone);
        boolean register = u == null;
        if (register) u = b.addUser(new BackendUser("86", number, null));
        Reply reply = companyLogin(u, c.param("company_id"));
        JsonElement data = reply.body.get("data");
        if (data.isJsonObject() && !data.getAsJsonObject().get("access_token").isJsonNull()) {
            if (c.param("device_id") != null) u.devices.add(c.param("device_id"));
            data.getAsJsonObject().addProperty("isRegister", register);
        }
        return reply;
    }

    /**
     * code (from the WeChat/Weibo sign-in) of a bound open id logs its user in; of an unbound one answers
     * the open_id without tokens. open_id + username + password (SMS code) binds the phone's user
     * (a new phone registers) to that open id and logs in.
     */
    private Reply thirdLogin(Call c) {
        String type = c.param("third_type");
        String openId = c.param("open_id");
        if (openId == null || openId.isEmpty()) {
            openId = b.thirdOpenId(type, c.param("code"));
            if (openId == null) return Reply.fail(2010000, "invalid request: third-party code");
            BackendUser u = b.thirdUser(type, openId);
            if (u != null) return companyLogin(u, null);
            JsonObject data = loginBean(null, new JsonArray());
            data.addProperty("open_id", openId);
            return Reply.ok(data);
        }
        String phone = c.param("username");
        int error = SmsApi.phoneError(phone);
        if (error != 0) return Reply.fail(error, SmsApi.phoneErrorMsg(error));
        String code = c.param("password");
        if (!b.sms.matches(phone, code)) return Reply.fail(2011213, "sms code mismatch");
        BackendUser bound = b.thirdUser(type, openId);
        BackendUser u = b.user(phone);
        if (bound != null && bound != u) return Reply.fail(2010000, "invalid request: open id bound to another user");
        boolean register = u == null;
        if (register) {
            String[] parts = SmsApi.split(phone);
            u = b.addUser(new BackendUser(parts[0], parts[1], null));
        }
        Reply reply = companyLogin(u, c.param("company_id"));
        JsonElement data = reply.body.get("data");
        if (data.isJsonObject() && !data.getAsJsonObject().get("access_token").isJsonNull()) {
            b.sms.consume(phone, code);
            u.thirdIds.put(type, openId);
            data.getAsJsonObject().addProperty("isRegister", register);
        }
        return reply;
    }

    /** After the credential check: pick the company (none, the only one, or company_id), or ask for one. */
    private Reply companyLogin(BackendUser u, String companyId) {
        BackendUser.Company company = null;
        if (companyId != null && !companyId.isEmpty()) {
            for (BackendUser.Company co : u.companies) if (co.uuid.equals(companyId)) company = co;
            if (company == null) return Reply.fail(2011100, "user not found in company " + companyId);
        } else if (u.companies.size() == 1) {
            company = u.companies.get(0);
        } else if (u.companies.size() > 1) {
            JsonArray list = new JsonArray();
            for (BackendUser.Company co : u.companies) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", co.uuid);
                o.addProperty("id", co.id);
                o.addProperty("name", co.name);
                list.add(o);
            }
            return Reply.ok(loginBean(null, list));
        }
        return Reply.ok(loginBean(b.sessions.open(u, company), new JsonArray()));
    }

    private Reply refresh(String refreshToken) {
        Sessions.Session old = b.sessions.byRefresh(refreshToken);
        if (old == null && b.sessions.evictedAt(refreshToken) != null) {
            // the fields the app's refresh reads to tell the user when the account logged in elsewhere
            Reply r = Reply.fail(2010113, "logged in on another device");
            JsonObject o = new JsonObject();
            o.addProperty("isEvicted", 1);
            o.addProperty("evictedName", b.sessions.evictedAt(refreshToken));
            r.body.add("data", o);
            return r;
        }
        if (old == null) return Reply.fail(2010113, "invalid refresh token");
        if (old.refreshExpired()) return Reply.fail(2010115, "refresh token expired");
        b.sessions.revoke(old);
        return Reply.ok(loginBean(b.sessions.open(old.user, old.company), new JsonArray()));
    }

    private Reply logout(Call c) {
        b.sessions.revoke(b.sessions.byAccess(c.param("access_token")));
        b.sessions.revoke(b.sessions.byRefresh(c.param("refresh_token")));
        return Reply.ok(null);
    }

    /** LoginBean; s null (company choice pending) leaves the token fields null. */
    private JsonObject loginBean(Sessions.Session s, JsonArray companyList) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s == null ? null : s.access);
        o.addProperty("refresh_token", s == null ? null : s.refresh);
        o.addProperty("user_no", s == null ? null : s.user.userNo);
        o.addProperty("expires_in", s == null ? null : b.sessions.accessTtlSeconds);
        o.add("company_list", companyList);
        o.add("open_id", JsonNull.INSTANCE);
        o.addProperty("isRegister", false);
        o.addProperty("need_pwd", s != null && s.user.password == null);
        return o;
    }
}
