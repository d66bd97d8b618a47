// Stand-in for the app's backend API (not served): the message centre's channels, each channel's messages and marking one read;
// content shares (recorded, answered with the link to share).
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class MsgApi {
    static final class Msg {
        final long id;
        final String channel;
        final String title;
        final String[] instrCodes;
        final long time = System.currentTimeMillis();
        final MessageApi.Message state;

        Msg(long id, String channel, String title, String[] instrCodes, MessageApi.Message state) {
            this.id = id;
            this.channel = channel;
            this.title = title;
            this.instrCodes = instrCodes;
            this.state = state;
        }
    }

    /** Channel code to its display name, in the order the centre lists them. */
    static final Map<String, String> CHANNELS = new LinkedHashMap<>();

    static {
        CHANNELS.put("EDXY", "新闻");
        CHANNELS.put("SYSTEM", "系统通知");
        CHANNELS.put("ESOP", "股权激励");
    }

    private final MessageApi messages;
    /** userNo to the user's messages, newest last. */
    private final Map<String, List<Msg>> inbox = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);
    /** Recorded content shares: {title, url}. */
    final List<String[]> shares = new CopyOnWriteArrayList<>();

    MsgApi(Backend b) {
        messages = b.messages;
        b.on("GET", "/open/info/api/message/channels", b.authed(false, (c, s) -> {
            boolean esop = Boolean.parseBoolean(c.query.get("esop"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> ch : CHANNELS.entrySet()) {
                if (ch.getKey().equals("ESOP") && !esop) continue;
                List<Msg> msgs = of(s.user, ch.getKey());
                int unread = 0;
                for (Msg m : msgs) if (!m.state.read) unread++;
                JsonObject o = new JsonObject();
                o.addProperty("channel", ch.getKey());
                o.addProperty("name", ch.getValue());
                o.addProperty("unreadCount", unread);
                o.addProperty("title", msgs.isEmpty() ? null : msgs.get(msgs.size() - 1).title);
                list.add(o);
            }
            return Reply.ok(list);
        }));
        b.on("GET", "/open/info/api/message/list", b.authed(false, (c, s) -> {
            List<Msg> msgs = of(s.user, c.query.get("channel"));
            int page = Integer.parseInt(c.query.getOrDefault("page", "1"));
            int size = Integer.parseInt(c.query.getOrDefault("size", "20"));
            JsonArray content = new JsonArray();
            // newest first
            for (int i = msgs.size() - 1 - (page - 1) * size; i >= 0 && content.size() < size; i--) {
                Msg m = msgs.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("title", m.title);
                o.addProperty("createTime", m.time);
                o.addProperty("read", m.state.read);
                JsonObject meta = new JsonObject();
                JsonArray exchange = new JsonArray();
                for (String code : m.instrCodes) exchange.add(code);
                meta.add("exchange", exchange);
                o.add("metadata", meta);
                content.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("content", content);
            data.addProperty("last", page * size >= msgs.size());
            return Reply.ok(data);
        }));
        b.on("POST", "/open/info/api/message/read", b.authed(false, (c, s) -> {
            String id = c.query.get("id");
            for (Msg m : inbox.getOrDefault(s.user.userNo, new ArrayList<>())) {
                if (String.valueOf(m.id).equals(id)) {
                    m.state.read = true;
                    return Reply.ok(null);
                }
            }
            return Reply.fail(2010000, "no such message: " + id);
        }));
        b.on("POST", "/open/info/api/content/share", c -> {
            String url = c.param("url");
            if (url == null) return Reply.fail(2010000, "invalid request: url");
            shares.add(new String[]{c.param("title"), url});
            return Reply.ok(new JsonPrimitive(url + (url.contains("?") ? "&" : "?") + "shareNo=" + shares.size()));
        });
    }

    private List<Msg> of(BackendUser u, String channel) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : inbox.getOrDefault(u.userNo, new ArrayList<>())) if (m.channel.equals(channel)) list.add(m);
        return list;
    }

    Msg send(BackendUser u, String channel, String title, String... instrCodes) {
        Msg m = new Msg(ids.getAndIncrement(), channel, title, instrCodes, messages.send(u, channel.equals("ESOP")));
        inbox.computeIfAbsent(u.userNo, k -> new CopyOnWriteArrayList<>()).add(m);
        return m;
    }

    boolean read(BackendUser u, String title) {
        for (Msg m : inbox.getOrDefault(u.userNo, new ArrayList<>())) if (m.title.equals(title)) return m.state.read;
        return false;
    }
}
