package com.cyvavan.market.quotation.chart.model;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of the last data time stamps the chart pages have seen, per contract and
 * chart kind. A quote page clears it when it is destroyed.
 */
public class TimeTampCacheManger {
    private static volatile TimeTampCacheManger instance;
    private final ConcurrentHashMap<String, Long> timeStamps = new ConcurrentHashMap<>();

    private TimeTampCacheManger() {
    }

    public static TimeTampCacheManger getInstance() {
        if (instance == null) {
            synchronized (TimeTampCacheManger.class) {
                if (instance == null) {
                    instance = new TimeTampCacheManger();
                }
            }
        }
        return instance;
    }

    public void clear() {
        timeStamps.clear();
    }
}
