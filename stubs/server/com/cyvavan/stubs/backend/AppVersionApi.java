// Stand-in for the app's backend API (not served): the latest app release offered to "check for updates", and its APK.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonObject;

final class AppVersionApi {
    private final Backend b;
    private volatile String version;
    private volatile String notes;
    private volatile boolean force;
    private volatile byte[] apk;

    AppVersionApi(Backend backend) {
        b = backend;
        b.on("POST", "/open/account/app/version/upgrade", this::upgrade);
        b.on("GET", "/download/app.apk", c -> apk == null ? Reply.http(404, 404, "no release") : Reply.file(apk));
    }

    void release(String version, String notes, boolean force, byte[] apk) {
        this.version = version;
        this.notes = notes;
        this.force = force;
        this.apk = apk;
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
