// Stand-in for the ESOP service (not served), on its own base <backend>/esop/: the app token buys an
// ESOP access token or a one-time H5 login token, the H5 auto-login page, the real-name state, and
// repurchases the employee agrees to or rejects; the document real-name check (ID types, reading a bank card
// photo, a code to the phone once ID, card and phone match the employee's records, the code checked (a third wrong
// one fails the check), a face check recorded for the name and mainland ID on record); each employee's plan with
// its grants (each with its vestings), vestings, exercises and repurchase offers, and withdrawing an exercise that waits for approval.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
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
        public String currencyCode = "HKD";
        public String remark;
        public volatile String repurchaseStatus = "ONGOING";
        public volatile String operateTime;

        public Repurchase(int planId, int id) {
            this.planId = planId;
            this.id = id;
        }
    }

    /** An employee's plan: its grants, vestings and exercise requests. */
    public static final class Plan {
        public final int planId;
        public String incentiveType = "RSU";
        public boolean virtualAccount;
        public final java.util.List<Grant> grants = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Vesting> vestings = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Exercise> exercises = new java.util.concurrent.CopyOnWriteArrayList<>();

        Plan(int planId) {
            this.planId = planId;
        }
    }

    public static final class Grant {
        public final String number, date, grantQty;
        public final double vestedQty, unvestedQty;

        public Grant(String number, String date, String grantQty, double vestedQty, double unvestedQty) {
            this.number = number;
            this.date = date;
            this.grantQty = grantQty;
            this.vestedQty = vestedQty;
            this.unvestedQty = unvestedQty;
        }
    }

    public static final class Vesting {
        public final String grantNumber, status, statusDisplay, date;
        public final double vestedQty;
        public String expiredDate, remarks;

        public Vesting(String grantNumber, String status, String statusDisplay, String date, double vestedQty) {
            this.grantNumber = grantNumber;
            this.status = status;
            this.statusDisplay = statusDisplay;
            this.date = date;
            this.vestedQty = vestedQty;
        }
    }

    /** An exercise request; PENDING_TO_APPROVE until approved, or withdrawn by the employee. */
    public static final class Exercise {
        public final String number, date, exerciseQty, methodDisplay;
        public volatile String status = "PENDING_TO_APPROVE";
        public volatile String statusDisplay = "待审批";

        public Exercise(String number, String date, String exerciseQty, String methodDisplay) {
            this.number = number;
            this.date = date;
            this.exerciseQty = exerciseQty;
            this.methodDisplay = methodDisplay;
        }
    }

    private final Map<String, Plan> plans = new ConcurrentHashMap<>();
    private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    private final Map<String, BackendUser> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, BackendUser> h5Tokens = new ConcurrentHashMap<>();
    private final Map<String, Repurchase> repurchases = new ConcurrentHashMap<>();
    /** userNo to {idType, idCode, bankCard} as the employee's records hold them. */
    private final Map<String, String[]> identities = new ConcurrentHashMap<>();
    /** SHA-256 (hex) of a card photo to the card number it shows. */
    private final Map<String, String> cardPhotos = new ConcurrentHashMap<>();
    /** mobile to the last real-name code sent to it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** key of a code sent to {userNo, mobile, certification id, wrong codes so far}. */
    private final Map<String, String[]> checks = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger certificationSeq = new java.util.concurrent.atomic.AtomicInteger(1);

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
            return Reply.ok(realName(u));
        });
        b.on("POST", "/esop/api/real-name/bankcard/verify", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            JsonObject in = c.json();
            String key = in.get("key").getAsString();
            String[] check = checks.get(key);
            if (check == null || !check[0].equals(u.userNo) || !check[2].equals(in.get("partyCertificationId").getAsString())) {
                return Reply.fail(40004, "认证已失效，请重新获取验证码");
            }
            if (in.get("code").getAsString().equals(codes.get(check[1]))) {
                checks.remove(key);
                codes.remove(check[1]);
                verified.put(u.userNo, true);
            } else if ((check[3] = String.valueOf(Integer.parseInt(check[3]) + 1)).equals("3")) {
                checks.remove(key);
            } else {
                return Reply.fail(40003, "验证码错误");
            }
            return Reply.ok(realName(u));
        });
        b.on("POST", "/esop/api/real-name/face", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            JsonObject in = c.json();
            String[] id = identities.get(u.userNo);
            if (id == null || !"0".equals(id[0]) || !id[1].equals(in.get("idCode").getAsString())
                    || !String.valueOf(u.nickName).equals(in.get("name").getAsString())) {
                return Reply.fail(40005, "姓名或证件号码与记录不一致");
            }
            verified.put(u.userNo, true);
            return Reply.ok(realName(u));
        });
        b.on("GET", "/esop/api/real-name/id-types", c -> {
            if (esopUser(c) == null) return Reply.fail(30001, "ESOP login required");
            JsonArray list = new JsonArray();
            for (String[] t : new String[][]{{"1", "香港身份证"}, {"2", "护照"}, {"3", "澳门身份证"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("value", t[0]);
                o.addProperty("label", t[1]);
                list.add(o);
            }
            return Reply.ok(list);
        });
        b.on("POST", "/esop/api/real-name/bankcard/ocr", c -> {
            if (esopUser(c) == null) return Reply.fail(30001, "ESOP login required");
            String number = cardPhotos.get(sha256(Base64.getDecoder().decode(c.json().get("image").getAsString())));
            if (number == null) return Reply.fail(40002, "no bank card found in the photo");
            JsonObject o = new JsonObject();
            o.addProperty("bankcardNumber", number);
            return Reply.ok(o);
        });
        b.on("POST", "/esop/api/real-name/bankcard/sms-code", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            JsonObject in = c.json();
            String[] id = identities.get(u.userNo);
            if (id == null || !id[0].equals(in.get("idType").getAsString()) || !id[1].equals(in.get("idCode").getAsString())
                    || !id[2].equals(in.get("bankCard").getAsString())) {
                return Reply.fail(40001, "证件或银行卡信息不一致");
            }
            String mobile = in.get("mobile").getAsString();
            codes.put(mobile, String.format("%06d", new java.util.Random().nextInt(1000000)));
            JsonObject o = new JsonObject();
            String key = UUID.randomUUID().toString();
            int certificationId = certificationSeq.getAndIncrement();
            checks.put(key, new String[]{u.userNo, mobile, String.valueOf(certificationId), "0"});
            o.addProperty("key", key);
            o.addProperty("partyCertificationId", certificationId);
            return Reply.ok(o);
        });
        b.on("GET", "/esop/api/plan/detail", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            Plan p = plans.get(u.userNo);
            if (p == null) return Reply.fail(40402, "no plan");
            JsonObject plan = Reply.GSON.toJsonTree(p).getAsJsonObject();
            JsonArray offers = new JsonArray();
            for (Repurchase r : repurchases.values()) {
                if (r.planId == p.planId) offers.add(Reply.GSON.toJsonTree(r));
            }
            plan.add("repurchases", offers);
            return Reply.ok(plan);
        });
        b.on("GET", "/esop/api/grant/detail", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            Plan p = plans.get(u.userNo);
            if (p == null || !String.valueOf(p.planId).equals(c.query.get("planId"))) return Reply.fail(40402, "no plan");
            for (Grant g : p.grants) {
                if (!g.number.equals(c.query.get("number"))) continue;
                JsonArray vestings = new JsonArray();
                for (Vesting v : p.vestings) {
                    if (v.grantNumber.equals(g.number)) vestings.add(Reply.GSON.toJsonTree(v));
                }
                JsonObject o = new JsonObject();
                o.addProperty("number", g.number);
                o.add("vestings", vestings);
                return Reply.ok(o);
            }
            return Reply.fail(40404, "grant not found");
        });
        b.on("POST", "/esop/api/exercise/withdraw", c -> {
            BackendUser u = esopUser(c);
            if (u == null) return Reply.fail(30001, "ESOP login required");
            Plan p = plans.get(u.userNo);
            if (p == null || !String.valueOf(p.planId).equals(c.query.get("planId"))) return Reply.fail(40402, "no plan");
            for (Exercise e : p.exercises) {
                if (!e.number.equals(c.query.get("number"))) continue;
                synchronized (e) {
                    if (!"PENDING_TO_APPROVE".equals(e.status)) return Reply.fail(40902, "exercise can no longer be withdrawn");
                    e.status = "WITHDRAWN";
                    e.statusDisplay = "已撤回";
                }
                return Reply.ok(null);
            }
            return Reply.fail(40403, "exercise not found");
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

    /** The document, its number and the bank card of u as the employee's records hold them. */
    public void identity(BackendUser u, String idType, String idCode, String bankCard) {
        identities.put(u.userNo, new String[]{idType, idCode, bankCard});
    }

    /** A photo (its exact bytes) of the bank card numbered number. */
    public void cardPhoto(byte[] photo, String number) {
        cardPhotos.put(sha256(photo), number);
    }

    /** The last real-name code sent to mobile, or null. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plan planId of employee u (made on first call). */
    public Plan plan(BackendUser u, int planId) {
        return plans.computeIfAbsent(u.userNo, k -> new Plan(planId));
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

    /** u's real-name state: verified or not, name and document on record. */
    private JsonObject realName(BackendUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("verifyFlag", Boolean.TRUE.equals(verified.get(u.userNo)) ? "Y" : "N");
        o.addProperty("userName", u.nickName);
        String[] id = identities.get(u.userNo);
        if (id != null) {
            o.addProperty("idType", id[0]);
            o.addProperty("idCode", id[1]);
        }
        return o;
    }

    /** Whether u's real-name check is done. */
    public boolean realNameVerified(BackendUser u) {
        return Boolean.TRUE.equals(verified.get(u.userNo));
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
