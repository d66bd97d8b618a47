// Stand-in for the app's backend API (not served): the information centre's trading calendar
// (open/info/api/calendar/day): a market's latest trading days, newest first, weekdays not closed.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CalendarApi {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private final Set<LocalDate> closed = ConcurrentHashMap.newKeySet();

    CalendarApi(Backend b) {
        b.on("GET", "/open/info/api/calendar/day", c -> {
            int count = Integer.parseInt(c.query.getOrDefault("day", "1"));
            JsonArray days = new JsonArray();
            LocalDate d = LocalDate.now(ZoneId.of("Asia/Hong_Kong"));
            while (days.size() < count) {
                if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY && !closed.contains(d)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE)));
                    o.addProperty("week", "星期" + WEEK[d.getDayOfWeek().getValue() - 1]);
                    days.add(o);
                }
                d = d.minusDays(1);
            }
            return Reply.ok(days);
        });
    }

    /** A weekday the market is closed (a holiday): it is no trading day. */
    public void close(LocalDate day) {
        closed.add(day);
    }
}
