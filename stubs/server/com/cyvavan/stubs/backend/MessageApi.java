// Stand-in for the app's backend API (not served): the message centre's unread count and the push id a device reports.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class MessageApi {
    static final class Message {
        final boolean esop;
        volatile boolean read;

        Message(boolean esop) {
            this.esop = esop;
        }
    }

    /** userNo to the user's messages. */
    private final Map<String, List<Message>> inbox = new ConcurrentHashMap<>();
    /** deviceId to the push client id it reported. */
    final Map<String, String> pushCids = new ConcurrentHashMap<>();

    MessageApi(Backend b) {
        b.on("GET", "/open/info/api/message/unread-count", b.authed(false, (c, s) -> {
            boolean esop = Boolean.parseBoolean(c.query.get("esop"));
            int unread = 0;
            for (Message m : inbox.getOrDefault(s.user.userNo, new CopyOnWriteArrayList<>())) {
                if (!m.read && (esop || !m.esop)) unread++;
            }
            return Reply.ok(new JsonPrimitive(unread));
        }));
        b.on("POST", "/open/account/device/reportInfo", b.authed(false, (c, s) -> {
            String deviceId = c.param("deviceId");
            String cid = c.param("pushCid");
            if (deviceId == null || cid == null) return Reply.fail(2010000, "invalid request: deviceId and pushCid");
            pushCids.put(deviceId, cid);
            return Reply.ok(null);
        }));
    }

    Message send(BackendUser u, boolean esop) {
        Message m = new Message(esop);
        inbox.computeIfAbsent(u.userNo, k -> new CopyOnWriteArrayList<>()).add(m);
        return m;
    }
}
