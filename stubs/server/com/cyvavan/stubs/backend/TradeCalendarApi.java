// Stand-in for the app's backend API (not served): the trading calendar (open/market/trade-time), each day's
// theoretical and actual sessions of HK stocks, US stocks and HK futures, computed from the days the markets close
// (weekends, holidays) or close early (half days); and the information centre's calendar
// (open/info/api/calendar/day): the HK market's latest trading days, newest first.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TradeCalendarApi {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    /** Days served before and after today. */
    private static final int DAYS_BEFORE = 30, DAYS_AFTER = 14;
    /** Sessions as minute offsets from the day's midnight: HK 09:30-12:00 and 13:00-16:00, US 21:30-04:00. */
    private static final int[][] HK = {{570, 720}, {780, 960}}, HK_HALF = {{570, 720}};
    private static final int[][] US = {{1290, 1680}};
    /** HK index futures: 09:15-12:00, 13:00-16:30; a half day ends at noon. */
    private static final int[][] HKFE = {{555, 720}, {780, 990}}, HKFE_HALF = {{555, 720}};
    /** The HK futures products with these sessions: Hang Seng Index and Mini Hang Seng Index futures. */
    private static final String[] HKFE_PRODUCTS = {"HSI", "MHI"};

    private final Set<LocalDate> hkHolidays = ConcurrentHashMap.newKeySet();
    private final Set<LocalDate> hkHalfDays = ConcurrentHashMap.newKeySet();
    private final Set<LocalDate> usHolidays = ConcurrentHashMap.newKeySet();

    TradeCalendarApi(Backend b) {
        b.on("GET", "/open/market/trade-time", c -> Reply.ok(calendar(LocalDate.now())));
        b.on("GET", "/open/info/api/calendar/day", c -> {
            int count = Integer.parseInt(c.query.getOrDefault("day", "1"));
            JsonArray days = new JsonArray();
            for (LocalDate d = LocalDate.now(ZoneId.of("Asia/Hong_Kong")); days.size() < count; d = d.minusDays(1)) {
                if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || hkHolidays.contains(d)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("date", Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE)));
                o.addProperty("week", "星期" + WEEK[d.getDayOfWeek().getValue() - 1]);
                days.add(o);
            }
            return Reply.ok(days);
        });
    }

    /** The weekdays around today on which some market trades, newest first. */
    private JsonArray calendar(LocalDate today) {
        JsonArray days = new JsonArray();
        for (LocalDate d = today.plusDays(DAYS_AFTER); !d.isBefore(today.minusDays(DAYS_BEFORE)); d = d.minusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            boolean hkOpen = !hkHolidays.contains(d), usOpen = !usHolidays.contains(d);
            if (!hkOpen && !usOpen) continue;
            boolean half = hkHalfDays.contains(d);
            JsonObject day = new JsonObject();
            day.addProperty("date", d.format(DateTimeFormatter.BASIC_ISO_DATE));
            day.add("hkStock", market("SEHK", new String[]{""}, HK, hkOpen ? (half ? HK_HALF : HK) : null));
            day.add("usStock", market("NASDAQ", new String[]{""}, US, usOpen ? US : null));
            day.add("future", market("HKFE", HKFE_PRODUCTS, HKFE, hkOpen ? (half ? HKFE_HALF : HKFE) : null));
            days.add(day);
        }
        return days;
    }

    /** One exchange's products, each with its theoretical (origin) and actual (real, empty when closed) sessions. */
    private static JsonArray market(String exchange, String[] products, int[][] origin, int[][] real) {
        JsonArray tradeDates = new JsonArray();
        for (String product : products) {
            JsonObject tradeDate = new JsonObject();
            tradeDate.addProperty("productCode", product);
            tradeDate.add("origin", sessions(origin));
            tradeDate.add("real", sessions(real == null ? new int[0][] : real));
            tradeDates.add(tradeDate);
        }
        JsonObject o = new JsonObject();
        o.addProperty("exchangeType", exchange);
        o.add("tradeDate", tradeDates);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonArray sessions(int[][] sessions) {
        JsonArray a = new JsonArray();
        for (int[] s : sessions) {
            JsonArray pair = new JsonArray();
            pair.add(s[0]);
            pair.add(s[1]);
            a.add(pair);
        }
        return a;
    }

    // --- what tests set up ---

    /** The HK market (stocks and futures) is closed that day. */
    public void hkHoliday(LocalDate day) {
        hkHolidays.add(day);
    }

    /** The HK market closes at noon that day. */
    public void hkHalfDay(LocalDate day) {
        hkHalfDays.add(day);
    }

    /** The US market is closed that day. */
    public void usHoliday(LocalDate day) {
        usHolidays.add(day);
    }
}
