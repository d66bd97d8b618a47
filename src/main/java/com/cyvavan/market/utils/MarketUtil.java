package com.cyvavan.market.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells markets apart by their market type name ("HK_STOCK", "US_STOCK", "HK_FUTURES", …).
 */
public final class MarketUtil {

    private static final Set<String> FUTURES_MARKETS = new HashSet<>(Arrays.asList(
            "HK_FUTURES", "GLOBAL_FUTURES", "CHICAGO_FUTURES", "SINGAPORE_FUTURES"));

    private MarketUtil() {
    }

    public static boolean isHKStock(String marketType) {
        return "HK_STOCK".equals(marketType);
    }

    public static boolean isHkStock(String marketType) {
        return isHKStock(marketType);
    }

    public static boolean isUSStock(String marketType) {
        return "US_STOCK".equals(marketType);
    }

    /** HK or US stock. */
    public static boolean isStock(String marketType) {
        return isHKStock(marketType) || isUSStock(marketType);
    }

    public static boolean isHKFutures(String marketType) {
        return "HK_FUTURES".equals(marketType);
    }

    /** Any futures market: HK, global, Chicago or Singapore. */
    public static boolean isFutures(String marketType) {
        return marketType != null && FUTURES_MARKETS.contains(marketType);
    }

    /** HK share options. */
    public static boolean isShareOption(String marketType) {
        return "HK_OPTIONS".equals(marketType);
    }

    public static boolean isForex(String marketType) {
        return "FOREX".equals(marketType);
    }
}
