package com.cyvavan.market.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the time zone abbreviations that quote sources report to time zone ids.
 */
public final class TimeAbbreviationUtil {

    private static final Map<String, String> ZONES = new HashMap<>();

    static {
        ZONES.put("CCT", "Asia/Shanghai");
        ZONES.put("HKT", "Asia/Hong_Kong");
        ZONES.put("SGT", "Asia/Singapore");
        ZONES.put("JST", "Asia/Tokyo");
        ZONES.put("EST", "America/New_York");
        ZONES.put("EDT", "America/New_York");
        ZONES.put("CST", "America/Chicago");
        ZONES.put("CDT", "America/Chicago");
        ZONES.put("BST", "Europe/London");
        ZONES.put("GMT", "GMT");
        ZONES.put("UTC", "UTC");
    }

    private TimeAbbreviationUtil() {
    }

    /** The id for an abbreviation such as "CCT"; anything else is returned as given. */
    public static String getTimeZone(String abbreviation) {
        if (abbreviation == null) {
            return "GMT";
        }
        String zone = ZONES.get(abbreviation.toUpperCase());
        return zone != null ? zone : abbreviation;
    }
}
