// Stand-in for the app's backend API (not served): user info and account status (open/account/...).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class AccountApi {
    private final Backend b;

    AccountApi(Backend backend) {
        b = backend;
        b.on("GET", "/open/account/cyvavan/info/new", b.authed(true, this::info));
        b.on("GET", "/open/account/trade/structured-product/status", b.authed(false, (c, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("isOpenStructuredProduct", s.user.structuredProduct);
            return Reply.ok(o);
        }));
        b.on("GET", "/open/account/fund/sub-account/invite", b.authed(false, (c, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("isInvite", s.user.fundInviteUrl != null);
            o.addProperty("inviteUrl", s.user.fundInviteUrl);
            return Reply.ok(o);
        }));
    }

    /** User {user, market, tradingAccountList}; a guest gets user null, guest rights and no accounts. */
    private Reply info(Call c, Sessions.Session s) {
        JsonObject o = new JsonObject();
        o.add("user", s == null ? JsonNull.INSTANCE : userBean(s));
        o.add("market", b.marketRights.marketBean(s == null ? null : s.user, MarketRightsApi.deviceOf(c)));
        JsonArray accounts = new JsonArray();
        if (s != null) {
            for (BackendUser.TradingAccount t : s.user.tradingAccounts) {
                JsonObject a = new JsonObject();
                a.addProperty("type", t.type);
                a.addProperty("tradeAccountNumber", t.tradeAccountNumber);
                a.addProperty("tradeAccountStatus", t.tradeAccountStatus);
                a.addProperty("isDormant", t.dormant);
                accounts.add(a);
            }
        }
        o.add("tradingAccountList", accounts);
        return Reply.ok(o);
    }

    private static JsonObject userBean(Sessions.Session s) {
        BackendUser u = s.user;
        JsonObject o = new JsonObject();
        o.addProperty("cyvavan", u.userNo);
        o.addProperty("no", u.userNo);
        o.addProperty("type", s.company != null ? "COMPANY" : "PERSONAL");
        o.addProperty("name", s.company != null ? s.company.name : null);
        o.addProperty("nickName", u.nickName);
        o.addProperty("phoneAreaCode", u.phoneAreaCode);
        o.addProperty("mobile", u.mobile);
        o.addProperty("email", u.email);
        o.addProperty("address", u.address);
        o.addProperty("displayPhoto", u.displayPhoto == null ? "" : u.displayPhoto);
        o.addProperty("isAccountOpening", u.accountOpening);
        o.addProperty("isNeedDueDiligence", u.needDueDiligence);
        o.addProperty("issuingCountry", u.issuingCountry);
        o.addProperty("isProfessionalInvestor", u.isProfessionalInvestor);
        return o;
    }
}
