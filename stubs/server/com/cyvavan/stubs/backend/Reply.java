// Stand-in for the app's backend API (not served): the {code, msg, data} envelope every answer uses.
package com.cyvavan.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;

final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final JsonObject body = new JsonObject();
    /** A download's bytes, sent instead of the envelope. */
    private byte[] file;

    private Reply(int status, int code, String msg, JsonElement data) {
        this.status = status;
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
    }

    static Reply ok(JsonElement data) {
        return new Reply(200, 200, "success", data);
    }

    /** A failed call: HTTP 200, the error code in the body and data always null. */
    static Reply fail(int code, String msg) {
        return new Reply(200, code, msg, null);
    }

    static Reply http(int status, int code, String msg) {
        return new Reply(status, code, msg, null);
    }

    static Reply file(byte[] bytes) {
        Reply r = new Reply(200, 200, "success", null);
        r.file = bytes;
        return r;
    }

    MockResponse toResponse() {
        if (file != null) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(new okio.Buffer().write(file));
        }
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(GSON.toJson(body));
    }
}
