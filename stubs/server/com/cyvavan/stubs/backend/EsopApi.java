// Stand-in for the ESOP service (not served), on its own base <backend>/esop/: the app token buys an
// ESOP access token or a one-time H5 login token, the H5 auto-login page, the real-name state, and
// repurchases the employee agrees to or rejects.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class EsopApi {
    /** A repurchase offer of plan planId; status ONGOING until the employee answers. */
    public static final class Repurchase {
        public final int planId;
        public final int id;
        public String grantNumber = "G-0001";
        public String grantQuantity = "1000";
        public String price = "1.00";
        public String repurchaseDate;
        public String repurchaseQuantity = "500";
        public String repurchaseType = "VESTED";
        public String vestingDate;
        public String repurchasePrice = "3.00";
        public String remark;
        public volatile String repurchaseStatus = "ONGOING";
        public volatile String operateTime;

        public Repurchase(int planId, int id) {
            this.planId = planId;
            this.id = id;
        }
    }

    private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    private final Map<String, BackendUser> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, BackendUser> h5Tokens = new ConcurrentHashMap<>();
    private final Map<String, Repurchase> repurchases = new ConcurrentHashMap<>();

    EsopApi(Backend b) {
        b.on("POST", "/esop/api/auth/login", b.authed(false, (c, s) -> {
            Reply refused = refuse(c, s.user);
            if (refused != null) return refused;
            String token = "esop-" + UUID.randomUUID();
            accessTokens.put(token, s.user);
            return Reply.ok(new com.google.gson.JsonPrimitive(token));
        }));
        b.on("POST", "/esop/api/auth/h5-token", b.authed(false, (c, s) -> {
            Reply refused = refuse(c, s.user);
            if (refused != null) return refused;
            String token = UUID.randomUUID().toString();
            h5Tokens.put(token, s.user);
            return Reply.ok(new com.google.gson.JsonPrimitive(token));
        }));
        b.on("GET", "/esop/esop-h5/autoLogin", c -> {
            String token = c.query.get("authToken");
            BackendUser u = token == null ? null : h5Tokens.remove(token);
            if (u == null || !u.mobile.equals(c.query.get("mobile"))) {
                return Reply.html("<html><head><title>ESOP</title></head><body>登录已失效</body></html>");
            }
            return Reply.html("<html><head><title>股权激励</title></head><body>股权激励计划 " + u.mobile + "</body></html>");
        });
        b.on("GET", "/esop/api/real-name/info", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            JsonObject o = new JsonObject();
            boolean ok = Boolean.TRUE.equals(verified.get(u.userNo));
            o.addProperty("verifyFlag", ok ? "Y" : "N");
            o.addProperty("userName", u.nickName);
            return Reply.ok(o);
        });
        b.on("GET", "/esop/api/repurchase/detail", c -> {
            if (esopUser(c) == null) return Reply.fail(30001, "ESOP login required");
            Repurchase r = repurchases.get(c.query.get("planId") + "/" + c.query.get("repurchaseId"));
            if (r == null) return Reply.fail(40401, "repurchase not found");
            return Reply.ok(Reply.GSON.toJsonTree(r));
        });
        b.on("POST", "/esop/api/repurchase/agree", c -> answer(c, "REPURCHASED"));
        b.on("POST", "/esop/api/repurchase/reject", c -> answer(c, "REJECTED"));
    }

    /** u is an employee of a plan (verified: real-name verification done). */
    public void employ(BackendUser u, boolean realNameVerified) {
        verified.put(u.userNo, realNameVerified);
    }

    public Repurchase offer(Repurchase r) {
        repurchases.put(r.planId + "/" + r.id, r);
        return r;
    }

    /** An ESOP access token of u, as api/auth/login hands it out. */
    public String accessToken(BackendUser u) {
        String token = "esop-" + UUID.randomUUID();
        accessTokens.put(token, u);
        return token;
    }

    private Reply refuse(Call c, BackendUser u) {
        if (!verified.containsKey(u.userNo)) return Reply.fail(75, "not a member of any plan");
        if (u.mobile == null || !u.mobile.equals(c.param("mobile"))) return Reply.fail(30, "mobile does not match");
        return null;
    }

    private BackendUser esopUser(Call c) {
        String token = c.header("accessToken");
        return token == null ? null : accessTokens.get(token);
    }

    private Reply answer(Call c, String outcome) {
        if (esopUser(c) == null) return Reply.fail(30001, "ESOP login required");
        Repurchase r = repurchases.get(c.query.get("planId") + "/" + c.query.get("repurchaseId"));
        if (r == null) return Reply.fail(40401, "repurchase not found");
        synchronized (r) {
            if (!"ONGOING".equals(r.repurchaseStatus)) return Reply.fail(40901, "repurchase already answered");
            r.repurchaseStatus = outcome;
            r.operateTime = java.time.LocalDate.now().toString();
        }
        return Reply.ok(null);
    }
}
