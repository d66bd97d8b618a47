// Stand-in for the app's backend API (not served): the home page's navigation catalogue, flash news, paged news feed,
// article and viewpoint columns, notices, new shares and dark disk, and the PC QR-code login.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeApi {
    /** Newest first. */
    private final List<JsonObject> news = new CopyOnWriteArrayList<>();
    private final List<JsonObject> fastNews = new CopyOnWriteArrayList<>();
    /** businessType to its articles, newest first. */
    private final Map<String, List<JsonObject>> columns = new ConcurrentHashMap<>();
    /** "businessType/marketType" to its viewpoints. */
    private final Map<String, List<JsonObject>> viewpoints = new ConcurrentHashMap<>();
    /** catalogue code to its section codes to their entries. */
    private final Map<String, Map<String, List<JsonObject>>> navigation = new ConcurrentHashMap<>();
    private final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    private final JsonObject newShares = new JsonObject();
    /** PC QR code to [state, userNo]: WAITING, SCANNED, LOGGED_IN or CANCELLED. */
    private final Map<String, String[]> qrCodes = new ConcurrentHashMap<>();
    private int articleSeq = 1;

    HomeApi(Backend b) {
        newShares.add("data", new JsonArray());
        newShares.add("dark", new JsonArray());
        b.on("GET", "/open/info/api/realtime/news", c -> Reply.ok(page(news, c)));
        b.on("GET", "/open/info/api/realtime/fast-news", c -> Reply.ok(array(fastNews)));
        b.on("GET", "/open/info/api/realtime/list", c ->
                Reply.ok(page(columns.getOrDefault(String.valueOf(c.query.get("businessType")), new ArrayList<>()), c)));
        b.on("GET", "/open/info/api/viewpoint/list", c -> {
            JsonObject o = new JsonObject();
            o.add("content", array(viewpoints.getOrDefault(c.query.get("businessType") + "/" + c.query.get("marketType"), new ArrayList<>())));
            return Reply.ok(o);
        });
        b.on("GET", "/open/info/api/home/navigation", c -> Reply.ok(navigation()));
        b.on("GET", "/open/info/api/notice/list", c -> Reply.ok(array(notices)));
        b.on("GET", "/open/market/new-shares/center", c -> Reply.ok(newShares));
        b.on("POST", "/open/auth/v2/qrcode/scan", b.authed(false, (c, s) -> {
            String[] qr = qrCodes.get(String.valueOf(c.param("code")));
            if (qr == null || !"WAITING".equals(qr[0])) return Reply.fail(2011300, "QR code invalid or expired");
            qr[0] = "SCANNED";
            qr[1] = s.user.userNo;
            return Reply.ok(null);
        }));
        b.on("POST", "/open/auth/v2/qrcode/login", b.authed(false, (c, s) -> answer(c, s, "LOGGED_IN")));
        b.on("POST", "/open/auth/v2/qrcode/cancel", b.authed(false, (c, s) -> answer(c, s, "CANCELLED")));
    }

    /** The scanning user confirms or cancels the login of a code they scanned. */
    private Reply answer(Call c, Sessions.Session s, String state) {
        String[] qr = qrCodes.get(String.valueOf(c.param("code")));
        if (qr == null || !"SCANNED".equals(qr[0]) || !s.user.userNo.equals(qr[1])) {
            return Reply.fail(2011300, "QR code invalid or expired");
        }
        qr[0] = state;
        return Reply.ok(null);
    }

    /** Items [page*size, page*size+size) of list as {content}. */
    private static JsonObject page(List<JsonObject> list, Call c) {
        int page = Integer.parseInt(c.query.getOrDefault("page", "0"));
        int size = Integer.parseInt(c.query.getOrDefault("size", "10"));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), page * size + size); i++) content.add(list.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private JsonArray navigation() {
        JsonArray catalogues = new JsonArray();
        for (Map.Entry<String, Map<String, List<JsonObject>>> catalogue : navigation.entrySet()) {
            JsonArray sections = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> section : catalogue.getValue().entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("homeCatalog", section.getKey());
                o.add("navigationList", array(section.getValue()));
                sections.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("homeCatalog", catalogue.getKey());
            o.add("catalogList", sections);
            catalogues.add(o);
        }
        return catalogues;
    }

    private static JsonObject stock(String name, String code, String exchange, String market) {
        JsonObject o = new JsonObject();
        o.addProperty("stockCnSimpleName", name);
        o.addProperty("instrCode", code);
        o.addProperty("exchangeType", exchange);
        o.addProperty("marketType", market);
        return o;
    }

    private synchronized String nextId() {
        return String.valueOf(articleSeq++);
    }

    // --- what tests set up and read ---

    /** Publishes a feed article on top of the feed; stockCode/exchange (may be null) name its related stock. Returns its id. */
    public String addNews(String title, String sendTime, String stockName, String stockCode, String exchange) {
        JsonObject o = new JsonObject();
        String id = nextId();
        o.addProperty("realtimeId", id);
        o.addProperty("realtimeSource", "CYVAVAN");
        o.addProperty("realtimeTitle", title);
        o.addProperty("sendTime", sendTime);
        if (stockCode != null) o.add("stockBean", stock(stockName, stockCode, exchange, "HK_STOCK"));
        news.add(0, o);
        return id;
    }

    public void addFastNews(String content, String sendTime) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("sendTime", sendTime);
        fastNews.add(0, o);
    }

    /** Publishes an article of a column (e.g. "HOTSPOT", "READING", "CYVAVAN_INSTITUTE", "UNSCRAMBLE") on top of it, sent now. */
    public String addArticle(String businessType, String title, String author) {
        JsonObject o = new JsonObject();
        String id = nextId();
        o.addProperty("realtimeId", id);
        o.addProperty("realtimeSource", "CYVAVAN");
        o.addProperty("realtimeTitle", title);
        o.addProperty("realtimeAuthor", author);
        o.addProperty("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        o.add("stockList", new JsonArray());
        columns.computeIfAbsent(businessType, k -> new CopyOnWriteArrayList<>()).add(0, o);
        return id;
    }

    /** A viewpoint (e.g. a daily gold stock pick) recommending one stock. */
    public void addViewpoint(String businessType, String marketType, String title, String stockName, String stockCode, String exchange) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        JsonArray stocks = new JsonArray();
        stocks.add(stock(stockName, stockCode, exchange, marketType));
        o.add("stockList", stocks);
        viewpoints.computeIfAbsent(businessType + "/" + marketType, k -> new CopyOnWriteArrayList<>()).add(o);
    }

    /** An entry of section of catalogue (the home menu is "discovery"/"discovery"). */
    public JsonObject addNavigation(String catalogue, String section, String name, String jumpType, String uri) {
        return addNavigation(catalogue, section, UUID.randomUUID().toString(), name, jumpType, uri);
    }

    /** An entry with its own code (the business menu counts requests in process by code). */
    public JsonObject addNavigation(String catalogue, String section, String code, String name, String jumpType, String uri) {
        JsonObject o = new JsonObject();
        o.addProperty("navigationContentCode", code);
        o.addProperty("navigationContentName", name);
        o.addProperty("jumpType", jumpType);
        o.addProperty("navigationUri", uri);
        navigation.computeIfAbsent(catalogue, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(section, k -> new CopyOnWriteArrayList<>()).add(o);
        return o;
    }

    public void addNotice(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        notices.add(o);
    }

    /** The new-shares notice and one offer of amount (e.g. "3"). */
    public void setNewShares(String noticeText, String noticeAmount, String noticeMarket, String amount) {
        newShares.addProperty("noticeText", noticeText);
        newShares.addProperty("noticeAmount", noticeAmount);
        newShares.addProperty("noticeMarket", noticeMarket);
        JsonObject offer = new JsonObject();
        offer.addProperty("amount", amount);
        newShares.getAsJsonArray("data").add(offer);
    }

    /** A dark-disk (grey market) stock. */
    public void addDarkDisk(String name, String stockCode, String exchangeCode) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("stockCode", stockCode);
        o.addProperty("exchangeCode", exchangeCode);
        newShares.getAsJsonArray("dark").add(o);
    }

    /** A new PC login QR code, as the PC's login page shows it. */
    public String newPcQrCode() {
        String code = UUID.randomUUID().toString().replace("-", "");
        qrCodes.put(code, new String[]{"WAITING", null});
        return code;
    }

    /** WAITING, SCANNED, LOGGED_IN or CANCELLED; null for an unknown code. */
    public String pcLoginState(String code) {
        String[] qr = qrCodes.get(code);
        return qr == null ? null : qr[0];
    }
}
