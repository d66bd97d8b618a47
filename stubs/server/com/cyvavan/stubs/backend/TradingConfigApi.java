// Stand-in for the app's backend API (not served): the trading config (open/info/api/trading/config/all), the HK
// stock spread table (category "A": the price bands and each band's price step) that the order page steps prices by.
package com.cyvavan.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TradingConfigApi {
    /** HK spread table A: from, to, step. */
    private static final double[][] TABLE_A = {{0.01, 0.25, 0.001}, {0.25, 0.5, 0.005}, {0.5, 10, 0.01}, {10, 20, 0.02},
            {20, 100, 0.05}, {100, 200, 0.1}, {200, 500, 0.2}, {500, 1000, 0.5}, {1000, 2000, 1}, {2000, 5000, 2}, {5000, 9995, 5}};

    TradingConfigApi(Backend b) {
        b.on("GET", "/open/info/api/trading/config/all", c -> {
            JsonArray ranges = new JsonArray();
            for (double[] band : TABLE_A) {
                JsonObject r = new JsonObject();
                r.addProperty("minPrice", band[0]);
                r.addProperty("maxPrice", band[1]);
                r.addProperty("spread", band[2]);
                ranges.add(r);
            }
            JsonObject a = new JsonObject();
            a.add("priceRanges", ranges);
            JsonObject all = new JsonObject();
            all.add("A", a);
            return Reply.ok(all);
        });
    }
}
