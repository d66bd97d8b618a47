// Stand-in for the app's backend API (not served): the Me tab's calls: coupons, login devices, due diligence,
// standing authorization and closing the account, the US W-8 form reminder and the fund requests in process;
// the display photo a user uploads, kept and served.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class MeApi {
    /** One device a user logged in from, with its logins (newest last). */
    static final class Device {
        final String id;
        String name;
        String model;
        final List<Long> logins = new CopyOnWriteArrayList<>();

        Device(String id) {
            this.id = id;
        }
    }

    private final Backend b;
    /** userNo to coupon types ("NOTCONVERT", ...) with their names. */
    final Map<String, List<String[]>> coupons = new ConcurrentHashMap<>();
    /** userNo to its devices, in first-login order. */
    final Map<String, List<Device>> devices = new ConcurrentHashMap<>();
    /** userNo to its last due-diligence answer ("IDENTICAL"/"INCONSISTENT"). */
    final Map<String, String> dueDiligence = new ConcurrentHashMap<>();
    /** userNo to the date of the standing authorization it granted. */
    final Map<String, String> authorizations = new ConcurrentHashMap<>();
    /** userNo of users whose account-opening info (account) or client info (employment) must be updated. */
    final java.util.Set<String> accountInfoOutdated = ConcurrentHashMap.newKeySet();
    final java.util.Set<String> employmentInfoOutdated = ConcurrentHashMap.newKeySet();
    /** userNo of users with the "Pro" real-time quotes activated. */
    final java.util.Set<String> pro = ConcurrentHashMap.newKeySet();
    /** key + "/" + type to the text of an operation noun (pop-up copy). */
    final Map<String, String> nouns = new ConcurrentHashMap<>();
    /** Position code ("MY_BANNER", ...) to its items {activityName, picturesUri, jumpType, jumpUrl}. */
    final Map<String, List<String[]>> positions = new ConcurrentHashMap<>();
    /** Contact id ("CONTACT_HOME", ...) to its rows {name, value}. */
    final Map<String, List<String[]>> contacts = new ConcurrentHashMap<>();
    /** Feedback received: {userNo, content, videoUrl, imgUrls}. */
    final List<String[]> feedback = new CopyOnWriteArrayList<>();
    /** userNo of US-market users who have filed their W-8 form. */
    final java.util.Set<String> w8Filed = ConcurrentHashMap.newKeySet();
    /** userNo to the kinds of its fund requests in process ("DEPOSIT", "WITHDRAWAL", "TRANSFER", "CURRENCY_EXCHANGE"). */
    final Map<String, List<String>> inProcess = new ConcurrentHashMap<>();
    /** Uploaded files by URL, with their sizes. */
    final Map<String, Integer> files = new ConcurrentHashMap<>();
    /** Display photos by id (userNo-n), served at files/photo?id=. */
    final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    MeApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/account/coupon/user/list", b.authed(false, this::coupons));
        b.on("GET", "/open/auth/v2/devices", b.authed(false, this::deviceList));
        b.on("PUT", "/open/auth/v2/devices", b.authed(false, this::renameDevice));
        b.on("POST", "/open/auth/v2/devices/delete", b.authed(false, this::deleteDevice));
        b.on("GET", "/open/auth/v2/device-login-logs", b.authed(false, this::deviceLogs));
        b.on("POST", "/open/account/cyvavan/due-diligence/application", b.authed(false, this::dueDiligence));
        b.on("GET", "/open/account/cyvavan/userAuthorization/isNeedAuth", b.authed(false, (c, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("isNeedAuth", !authorizations.containsKey(s.user.userNo));
            o.addProperty("date", today());
            return Reply.ok(o);
        }));
        b.on("POST", "/open/account/cyvavan/userAuthorization/submitUserAuthorization", b.authed(false, (c, s) -> {
            if (!"true".equals(c.param("isAgree"))) return Reply.fail(2010000, "invalid request: isAgree");
            authorizations.put(s.user.userNo, c.param("date") == null ? today() : c.param("date"));
            return Reply.ok(null);
        }));
        b.on("POST", "/open/account/cyvavan/delete/account", b.authed(false, this::deleteAccount));
        b.on("GET", "/open/info/api/help-center/contact", this::contact);
        b.on("POST", "/open/info/api/operation/cyvavan-pro/status", b.authed(false,
                (c, s) -> Reply.ok(new com.google.gson.JsonPrimitive(pro.contains(s.user.userNo)))));
        b.on("GET", "/open/info/api/operation-noun", c -> {
            String text = nouns.get(c.query.get("key") + "/" + c.query.get("type"));
            if (text == null) return Reply.fail(2010000, "invalid request: no such operation noun");
            JsonObject o = new JsonObject();
            o.addProperty("key", c.query.get("key"));
            o.addProperty("type", c.query.get("type"));
            o.addProperty("contentDetail", text);
            return Reply.ok(o);
        });
        b.on("POST", "/open/info/api/operation/position", c -> {
            JsonArray list = new JsonArray();
            for (String[] item : positions.getOrDefault(String.valueOf(c.param("positionCode")), new ArrayList<>())) {
                JsonObject o = new JsonObject();
                o.addProperty("activityName", item[0]);
                o.addProperty("picturesUri", item[1]);
                o.addProperty("jumpType", item[2]);
                o.addProperty("jumpUrl", item[3]);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("content", list);
            return Reply.ok(o);
        });
        b.on("GET", "/open/account/cyvavan/account-info/isUpdate", b.authed(false, (c, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("isUpdate", accountInfoOutdated.contains(s.user.userNo));
            return Reply.ok(o);
        }));
        b.on("GET", "/open/account/cyvavan/employment-info/isUpdate", b.authed(false, (c, s) -> {
            JsonObject o = new JsonObject();
            o.addProperty("isUpdate", employmentInfoOutdated.contains(s.user.userNo));
            return Reply.ok(o);
        }));
        b.on("POST", "/open/info/api/file/upload", b.authed(false, this::upload));
        b.on("POST", "/open/info/api/help-center/feedback", b.authed(false, this::addFeedback));
        b.on("PUT", "/open/account/cyvavan/change/nickname", b.authed(false, (c, s) -> {
            String name = c.param("nickName");
            if (name == null || name.trim().isEmpty()) return Reply.fail(2010000, "invalid request: nickName");
            s.user.nickName = name.trim();
            return Reply.ok(null);
        }));
        b.on("PUT", "/open/account/cyvavan/change/display", b.authed(false, this::changeDisplayPhoto));
        b.on("GET", "/files/photo", c -> photos.containsKey(c.query.getOrDefault("id", ""))
                ? Reply.file(photos.get(c.query.get("id"))) : Reply.http(404, 404, "no photo"));
        b.on("GET", "/open/auth/v2/bind-info", b.authed(false, (c, s) -> {
            JsonObject info = new JsonObject();
            info.addProperty("wechat", s.user.thirdIds.containsKey("wechat"));
            info.addProperty("weibo", s.user.thirdIds.containsKey("weibo"));
            JsonObject o = new JsonObject();
            o.add("bind_info", info);
            return Reply.ok(o);
        }));
        b.on("POST", "/open/auth/v2/third-bind", b.authed(false, this::bindThird));
        b.on("GET", "/open/account/popout/query/irsForm/w8/p4", b.authed(true, this::usWEight));
        b.on("GET", "/open/account/fund/processing-number", b.authed(false, (c, s) -> {
            List<String> kinds = inProcess.getOrDefault(s.user.userNo, new ArrayList<>());
            JsonObject o = new JsonObject();
            o.addProperty("depositCount", java.util.Collections.frequency(kinds, "DEPOSIT"));
            o.addProperty("withdrawalCount", java.util.Collections.frequency(kinds, "WITHDRAWAL"));
            o.addProperty("transferCount", java.util.Collections.frequency(kinds, "TRANSFER"));
            o.addProperty("currencyExchangeCount", java.util.Collections.frequency(kinds, "CURRENCY_EXCHANGE"));
            return Reply.ok(o);
        }));
        b.on("POST", "/open/auth/v2/third-unbind", b.authed(false, (c, s) -> {
            if (s.user.thirdIds.remove(c.param("third_type")) == null) return Reply.fail(2011301, "not bound");
            return Reply.ok(null);
        }));
    }

    /** The reminder for a user with a US market right who has not filed the W-8 form; no data otherwise. */
    private Reply usWEight(Call c, Sessions.Session s) {
        if (s == null || w8Filed.contains(s.user.userNo)) return Reply.ok(null);
        boolean us = false;
        for (String market : s.user.rights.keySet()) us |= market.startsWith("US");
        if (!us) return Reply.ok(null);
        JsonObject o = new JsonObject();
        o.addProperty("title", "W-8BEN");
        o.addProperty("content", "Your W-8BEN form for US securities is due. Are your details below still correct?");
        o.addProperty("nameCn", s.user.nickName);
        o.addProperty("nationalityStr", s.user.issuingCountry);
        o.addProperty("addressCn", s.user.address);
        o.addProperty("yesUrl", b.baseUrl() + "h5/w8?user=" + s.user.userNo + "&confirm=yes");
        o.addProperty("noUrl", b.baseUrl() + "h5/w8?user=" + s.user.userNo + "&confirm=no");
        return Reply.ok(o);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Called for each login that gave tokens: the device of the request gets a login. */
    void loggedIn(BackendUser u, Call c) {
        String id = c.param("device_id");
        if (id == null || id.isEmpty()) return;
        List<Device> list = devices.computeIfAbsent(u.userNo, k -> new CopyOnWriteArrayList<>());
        Device d = device(u, id);
        if (d == null) {
            d = new Device(id);
            d.name = c.param("device_name");
            list.add(d);
        }
        if (c.param("device_model") != null) d.model = c.param("device_model");
        d.logins.add(System.currentTimeMillis());
    }

    Device device(BackendUser u, String id) {
        for (Device d : devices.getOrDefault(u.userNo, new ArrayList<>())) if (d.id.equals(id)) return d;
        return null;
    }

    private Reply coupons(Call c, Sessions.Session s) {
        String type = c.param("type");
        JsonArray list = new JsonArray();
        for (String[] coupon : coupons.getOrDefault(s.user.userNo, new ArrayList<>())) {
            if (type != null && !type.equals(coupon[0])) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", coupon[0]);
            o.addProperty("name", coupon[1]);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private Reply deviceList(Call c, Sessions.Session s) {
        JsonArray list = new JsonArray();
        for (Device d : devices.getOrDefault(s.user.userNo, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("device_id", d.id);
            o.addProperty("device_name", d.name);
            o.addProperty("device_model", d.model);
            o.addProperty("operated_at", time(d.logins.get(d.logins.size() - 1)));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("device_list", list);
        return Reply.ok(o);
    }

    private Reply renameDevice(Call c, Sessions.Session s) {
        Device d = device(s.user, c.param("device_id"));
        if (d == null) return Reply.fail(2011300, "device not found");
        String name = c.param("device_name");
        if (name == null || name.trim().isEmpty()) return Reply.fail(2010000, "invalid request: device_name");
        d.name = name.trim();
        return Reply.ok(null);
    }

    /** A device's logins are forgotten; its sessions end and it must log in with an SMS code again. */
    private Reply deleteDevice(Call c, Sessions.Session s) {
        Device d = device(s.user, c.param("device_id"));
        if (d == null) return Reply.fail(2011300, "device not found");
        devices.get(s.user.userNo).remove(d);
        s.user.devices.remove(d.id);
        return Reply.ok(null);
    }

    private Reply deviceLogs(Call c, Sessions.Session s) {
        Device d = device(s.user, c.query.get("device_id"));
        if (d == null) return Reply.fail(2011300, "device not found");
        JsonArray list = new JsonArray();
        for (int i = d.logins.size() - 1; i >= 0; i--) {
            JsonObject o = new JsonObject();
            o.addProperty("create_time", time(d.logins.get(i)));
            o.addProperty("area", "127.0.0.1");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return Reply.ok(o);
    }

    /** Body {fileDiff} (or the bare answer): IDENTICAL or INCONSISTENT; either ends the user's due diligence. */
    private Reply dueDiligence(Call c, Sessions.Session s) {
        String answer = c.body.contains("INCONSISTENT") ? "INCONSISTENT" : c.body.contains("IDENTICAL") ? "IDENTICAL" : null;
        if (answer == null) return Reply.fail(2010000, "invalid request: fileDiff");
        dueDiligence.put(s.user.userNo, answer);
        s.user.needDueDiligence = false;
        return Reply.ok(null);
    }

    /** {code, type "phone"|"email"}: the code last sent to that phone or e-mail closes the account. */
    private Reply deleteAccount(Call c, Sessions.Session s) {
        BackendUser u = s.user;
        String target = "email".equals(c.param("type")) ? (u.email == null ? null : u.email.toLowerCase()) : u.phone();
        if (target == null) return Reply.fail(2010000, "invalid request: type");
        if (!b.sms.consume(target, c.param("code"))) return Reply.fail(2011213, "verification code mismatch");
        b.removeUser(u);
        return Reply.ok(null);
    }

    /** Query contactId: its rows as {contactList: [{name, value}]}. */
    private Reply contact(Call c) {
        List<String[]> rows = contacts.get(String.valueOf(c.query.get("contactId")));
        if (rows == null) return Reply.fail(2010000, "invalid request: contactId");
        JsonArray list = new JsonArray();
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("name", row[0]);
            o.addProperty("value", row[1]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("contactList", list);
        return Reply.ok(o);
    }

    /** Multipart {bucket, type, file}: the file is kept and data.ossUrl names it. */
    private Reply upload(Call c, Sessions.Session s) {
        String type = c.header("Content-Type");
        if (type == null || !type.startsWith("multipart/") || !c.body.contains("name=\"file\"")) {
            return Reply.fail(2010000, "invalid request: no file");
        }
        String url = b.baseUrl() + "files/" + (files.size() + 1);
        files.put(url, c.body.length());
        JsonObject o = new JsonObject();
        o.add("type", null);
        o.addProperty("ossUrl", url);
        return Reply.ok(o);
    }

    /** {image: the picture in Base64}: kept and served at its own address, which becomes the user's displayPhoto. */
    private Reply changeDisplayPhoto(Call c, Sessions.Session s) {
        byte[] image;
        try {
            image = java.util.Base64.getDecoder().decode(c.param("image") == null ? "" : c.param("image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) return Reply.fail(2010000, "invalid request: image");
        String id = s.user.userNo + "-" + (photos.size() + 1);
        photos.put(id, image);
        s.user.displayPhoto = b.baseUrl() + "files/photo?id=" + id;
        return Reply.ok(null);
    }

    /** {content, videoUrl, contactInfo, imgUrls}: content is required; file URLs must be uploaded ones. */
    private Reply addFeedback(Call c, Sessions.Session s) {
        JsonObject o = c.json();
        String content = o.has("content") && !o.get("content").isJsonNull() ? o.get("content").getAsString() : "";
        if (content.trim().isEmpty()) return Reply.fail(2010000, "invalid request: content");
        String video = o.has("videoUrl") && !o.get("videoUrl").isJsonNull() ? o.get("videoUrl").getAsString() : "";
        List<String> imgs = new ArrayList<>();
        if (o.has("imgUrls") && o.get("imgUrls").isJsonArray()) {
            for (com.google.gson.JsonElement e : o.getAsJsonArray("imgUrls")) imgs.add(e.getAsString());
        }
        for (String url : imgs) if (!files.containsKey(url)) return Reply.fail(2010000, "invalid request: unknown file " + url);
        if (!video.isEmpty() && !files.containsKey(video)) return Reply.fail(2010000, "invalid request: unknown file " + video);
        feedback.add(new String[]{s.user.userNo, content, video, String.join(",", imgs)});
        return Reply.ok(null);
    }

    /** {third_type, code}: the open id the code gives is bound to the user, unless another user holds it. */
    private Reply bindThird(Call c, Sessions.Session s) {
        String type = c.param("third_type");
        String openId = b.thirdOpenId(type, c.param("code"));
        if (openId == null) return Reply.fail(2010000, "invalid request: third-party code");
        BackendUser holder = b.thirdUser(type, openId);
        if (holder != null && holder != s.user) return Reply.fail(2011302, "bound to another account");
        s.user.thirdIds.put(type, openId);
        return Reply.ok(null);
    }
}
