// Stand-in for the app's backend API (not served): one HTTP request as the handlers and the request log see it.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Headers headers;
    public final String body;
    private JsonObject json;
    private Map<String, String> form;

    Call(RecordedRequest r) {
        method = r.getMethod();
        HttpUrl url = r.getRequestUrl();
        path = url.encodedPath().replaceAll("/{2,}", "/");
        Map<String, String> q = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) q.put(name, url.queryParameter(name));
        query = Collections.unmodifiableMap(q);
        headers = r.getHeaders();
        body = r.getBody().readUtf8();
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The Bearer token; null when Authorization is missing or carries no token (a guest). */
    String bearer() {
        String a = header("Authorization");
        if (a == null) return null;
        a = a.trim();
        if (a.regionMatches(true, 0, "Bearer", 0, 6)) a = a.substring(6).trim();
        return a.isEmpty() ? null : a;
    }

    boolean isForm() {
        String type = header("Content-Type");
        return (type != null && type.contains("x-www-form-urlencoded")) || !body.trim().startsWith("{");
    }

    /** Body as a JSON object (empty for an empty body); JsonParseException when it is not one. */
    JsonObject json() {
        if (json == null) {
            if (body.trim().isEmpty()) return json = new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) throw new JsonParseException("body is not a JSON object");
            json = e.getAsJsonObject();
        }
        return json;
    }

    Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return form;
    }

    /** A body field from a form or JSON body, as a string; null when absent or JSON null. */
    String param(String name) {
        if (isForm()) return form().get(name);
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
    }
}
