// Stand-in for the app's backend API (not served): the latest app release offered to "check for updates", and its APK;
// the version history with each release's notes.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AppVersionApi {
    private final Backend b;
    private volatile String version;
    private volatile String notes;
    private volatile boolean force;
    private volatile byte[] apk;
    /** Every release {version, date, text}, newest first. */
    private final java.util.List<JsonObject> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    AppVersionApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/account/app/version/upgrade", this::upgrade);
        b.on("GET", "/download/app.apk", c -> apk == null ? Reply.http(404, 404, "no release") : Reply.file(apk));
        b.on("GET", "/open/account/app/version/log", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject entry : log) list.add(entry);
            JsonObject o = new JsonObject();
            o.add("content", list);
            return Reply.ok(o);
        });
    }

    void release(String version, String notes, boolean force, byte[] apk) {
        this.version = version;
        this.notes = notes;
        this.force = force;
        this.apk = apk;
        JsonObject entry = new JsonObject();
        entry.addProperty("version", version);
        entry.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
        entry.addProperty("text", notes);
        log.add(0, entry);
    }

    /** {platform, version}: the release, flagged as an upgrade when it is newer than the app's version. */
    private Reply upgrade(Call c) {
        String latest = version == null ? c.param("version") : version;
        boolean newer = version != null && compare(version, c.param("version")) > 0;
        JsonObject o = new JsonObject();
        o.addProperty("version", latest);
        o.addProperty("path", b.baseUrl() + "download/app.apk");
        o.addProperty("isNoticeUpgrade", newer);
        o.addProperty("isForceUpgrade", newer && force);
        o.addProperty("isTextUpgrade", newer && notes != null);
        o.addProperty("text", newer ? notes : null);
        return Reply.ok(o);
    }

    /** Dotted versions compared number by number ("1.10.0" > "1.9.2"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
